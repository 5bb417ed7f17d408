/*
 * Shows a list of TenantsBean staff entries in a RecyclerView, one inflated row per entry, and
 * passes taps to an optional listener. The list given to the constructor is kept by reference and
 * read by getItemCount and onBindViewHolder, so changes to it show only after the adapter is
 * notified. The listener can be set at any time; a tap before it is set does nothing.
 */
package com.syreno.bmlportal.tenantsdetails;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.TenantsBean;

import java.util.ArrayList;

public class TenantsStaffAdapter extends RecyclerView.Adapter<TenantsStaffAdapter.RecyclerVH> {

    Context context;
    /**
     * The empty list is replaced by the constructor argument, so a null argument would make
     * getItemCount throw.
     */
    ArrayList<TenantsBean> arrStaffList = new ArrayList<>();
    OnStaffSelectedListner onStaffSelectedListner;

    public TenantsStaffAdapter(Context context, ArrayList<TenantsBean> arrStaffList) {
        this.context = context;
        this.arrStaffList = arrStaffList;
    }

    public void setOnStaffSelectedListner(OnStaffSelectedListner onStaffSelectedListner) {
        this.onStaffSelectedListner = onStaffSelectedListner;
    }

    @NonNull
    @Override
    public TenantsStaffAdapter.RecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tenants, parent, false);
        return new TenantsStaffAdapter.RecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TenantsStaffAdapter.RecyclerVH holder, int position) {

        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this get stays in
        // range.
        final TenantsBean tenantsBean = arrStaffList.get(position);

        // Set staff name
        if (tenantsBean.getNamestaff() != null && !tenantsBean.getNamestaff().isEmpty()) {
            Log.d("TenantsStaffAdapter", "Position: " + position + ", Staff: " + tenantsBean.getNamestaff());
            // The name is parsed as HTML, so entities such as &amp; show as their characters and
            // markup is rendered rather than printed.
            holder.tvTitle.setText(Html.fromHtml(tenantsBean.getNamestaff()));
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setText("");
            holder.tvTitle.setVisibility(View.GONE);
        }

        // On item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again at click time because rows can move after binding;
                // NO_POSITION means the holder is no longer tied to an item, and the tap is
                // dropped.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onStaffSelectedListner != null) {
                    onStaffSelectedListner.onStaffSelected(position,
                            arrStaffList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrStaffList.size();
    }

    public class RecyclerVH extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public RecyclerVH(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            // All-caps is set once per holder and applies to every name bound into it later.
            tvTitle.setAllCaps(true);
        }
    }

    /**
     * Receives the adapter position at click time and the bean found at that position.
     */
    public interface OnStaffSelectedListner {
        void onStaffSelected(int position, TenantsBean tenantsBean);
    }
}
