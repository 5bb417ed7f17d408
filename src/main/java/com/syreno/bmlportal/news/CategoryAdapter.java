/*
 * Shows each CategoriesBean as a chip row from layout_tenants, with its name and colours chosen by
 * isSelected. The list is held by reference and selection lives in the beans, so the owner changes
 * them and notifies the adapter. The adapter never changes selection itself. A tap reports the
 * position and bean to the listener, if one is set.
 */
package com.syreno.bmlportal.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.CategoriesBean;

import java.util.ArrayList;

/**
 * The news category chips; the selected one is filled, and a tap is reported to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.RecyclerVH> {

    Context context;
    /**
     * Shared with the owner, so changes made there show after a notify.
     */
    ArrayList<CategoriesBean> arrCateList;
    /**
     * Stays null until setOnCategorySelectedListner is called, and while it is null taps do
     * nothing.
     */
    OnCategorySelectedListner onCategorySelectedListner;

    public interface OnCategorySelectedListner {
        void setOnCategorySelatedListner(int position, CategoriesBean CatBean);
    }

    public CategoryAdapter(Context context, ArrayList<CategoriesBean> arrCateList) {
        this.context = context;
        this.arrCateList = arrCateList;
    }

    public void setOnCategorySelectedListner(OnCategorySelectedListner onCategorySelectedListner) {
        this.onCategorySelectedListner = onCategorySelectedListner;
    }

    @NonNull
    @Override
    public RecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tenants, parent, false);
        return new RecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerVH holder, int position) {
        CategoriesBean bean = arrCateList.get(position);
        holder.tvTitle.setText(bean.getName());
        // A selected chip gets white text on the filled background, and an unselected one gets
        // app-colour text on the unselected background. Both text colour and background are set on
        // every bind because holders are reused.
        holder.tvTitle.setTextColor(ContextCompat.getColor(context, bean.isSelected() ? R.color.ColorWhite : R.color.appColor));
        holder.itemView.setBackgroundResource(bean.isSelected() ? R.drawable.bg_marketuserbtn : R.drawable.bg_marketuserbtn_unselected);
        // The listener receives the position and bean as they were at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (onCategorySelectedListner != null) {
                onCategorySelectedListner.setOnCategorySelatedListner(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrCateList.size();
    }

    /**
     * The title view is looked up once per holder, not on every bind.
     */
    public class RecyclerVH extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public RecyclerVH(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
