/*
 * Shows a list of MapBean names in a RecyclerView, with one inflated row per entry, and reports a
 * tapped row's position and bean to a listener set by the caller. The adapter stores the reference
 * to the list passed in and reads from it directly. Changes to that list therefore appear only
 * after the caller notifies the adapter.
 */
package com.syreno.bmlportal.map;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.MapBean;

import java.util.ArrayList;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.RecyclerVH> {

    ArrayList<MapBean> arrMapList = new ArrayList<>();

    Context context;
    OnMapSelectedListner onMapSelectedListner;

    public interface OnMapSelectedListner {
        void onMapSelected(int position, MapBean mapBean);
    }

    public MapAdapter(Context context, ArrayList<MapBean> arrMapList) {
        this.context = context;
        this.arrMapList = arrMapList;
    }

    /**
     * Must be set before any row is tapped, because the row click handler calls this listener
     * directly.
     */
    public void setOnMapSelectedListner(OnMapSelectedListner onMapSelectedListner) {
        this.onMapSelectedListner = onMapSelectedListner;
    }

    @NonNull
    @Override
    public RecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tenants, parent, false);
        return new RecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerVH holder, int position) {

        // Names are parsed as HTML, so markup in them is rendered as formatting and entities such
        // as &amp; are decoded before display.
        holder.tvTitle.setText(Html.fromHtml(arrMapList.get(position).getName()));

        // The listener captures the position passed to this bind and reports that index together
        // with the bean at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onMapSelectedListner.onMapSelected(position, arrMapList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrMapList.size();
    }

    public class RecyclerVH extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public RecyclerVH(View itemView) {
            super(itemView);

            // The title view is looked up once per holder, so rebinding reuses it without
            // searching the row again.
            tvTitle = itemView.findViewById(R.id.tvTitle);

        }
    }


}
