/*
 * Shows tenant names and switches between the list it was given and the result of the last search.
 * The Filter builds its matches on a worker thread from a copy of the full list. publishResults
 * then swaps in the result and rebinds every row. A tap hands the listener the list that was shown
 * when the row was bound, so while a search is active the position counts within the filtered
 * results.
 */
package com.syreno.bmlportal.tenants;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.TenantsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tenant rows. The search filter narrows them to names holding the search text; a tap reports the
 * list shown and the row's position in it.
 */
public class TenantsAdapter extends RecyclerView.Adapter<TenantsAdapter.RecyclerVH> implements Filterable {

    Context context;
    /**
     * Held by reference, not copied, so the owner's later changes reach the next search and, when
     * no search is active, the shown rows once the adapter is notified.
     */
    ArrayList<TenantsBean> tenantsBeans;
    /**
     * The rows the last search left, or null when no search text is given.
     */
    private ArrayList<TenantsBean> tenantsBeansFiltered;
    private OnTenantSelectedListner onTenantSelectedListner;

    public interface OnTenantSelectedListner {
        void onTenantSelected(ArrayList<TenantsBean> tenantslist, int position, TenantsBean bean);
    }

    public TenantsAdapter(Context context, ArrayList<TenantsBean> tenantsBeans) {
        this.context = context;
        this.tenantsBeans = tenantsBeans;
    }

    public void setOnTenantSelectedListner(OnTenantSelectedListner onTenantSelectedListner) {
        this.onTenantSelectedListner = onTenantSelectedListner;
    }

    /**
     * Null until a search with text has run, and null again after the text is cleared.
     */
    public List<TenantsBean> getTenantsBeansFilteredList() {
        return tenantsBeansFiltered;
    }

    /**
     * Counting, binding and taps all go through this, so a filtered list, when present, fully
     * replaces the original.
     */
    private ArrayList<TenantsBean> shownList() {
        return tenantsBeansFiltered != null ? tenantsBeansFiltered : tenantsBeans;
    }

    @NonNull
    @Override
    public RecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tenants, parent, false);
        return new RecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerVH holder, int position) {
        ArrayList<TenantsBean> list = shownList();
        TenantsBean bean = list.get(position);
        holder.tvTitle.setText(bean.getName());
        // The lambda captures the list and position as they were at bind time.
        // notifyDataSetChanged after each filter rebinds the visible rows, which refreshes what
        // they captured.
        holder.itemView.setOnClickListener(v -> {
            if (onTenantSelectedListner != null) {
                onTenantSelectedListner.onTenantSelected(list, position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownList().size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Empty or null text leaves results.values null, which publishResults turns back
                // into showing the full list.
                if (!TextUtils.isEmpty(constraint)) {
                    // Both sides are lowercased with Locale.ROOT, so "apex" matches "Apex Fruit
                    // Co" whatever the device's language.
                    String text = constraint.toString().toLowerCase(Locale.ROOT);
                    ArrayList<TenantsBean> filtered = new ArrayList<>();
                    // Loops over a snapshot, because performFiltering runs off the main thread
                    // while the main thread may still use tenantsBeans.
                    for (TenantsBean bean : new ArrayList<>(tenantsBeans)) {
                        if (bean.getName().toLowerCase(Locale.ROOT).contains(text)) {
                            filtered.add(bean);
                        }
                    }
                    results.values = filtered;
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; a null value from an empty search clears the filter.
                tenantsBeansFiltered = (ArrayList<TenantsBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class RecyclerVH extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public RecyclerVH(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
