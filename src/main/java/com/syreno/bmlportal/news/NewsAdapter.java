/*
 * Shows news rows from a shared list in which null entries stand for a loading row, and drives
 * paging. The constructor attaches a scroll listener to the given RecyclerView. That listener
 * calls onLoadMore when the last row is visible and then sets isLoading until the owner calls
 * setLoaded. The owner adds and removes entries in arrNewsList and notifies. getItemViewType
 * chooses the loading layout for null entries, and onBindViewHolder fills only item rows.
 */
package com.syreno.bmlportal.news;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.NewsBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * News rows (title, date, category, featured image); a null entry is the loading row. Scrolling
 * to the end asks the load-more listener for the next page, once until setLoaded is called, only
 * while the list shows this adapter, and only when rows came since the last ask or the reader
 * scrolls down to the end again: a page past the last brings none, and the list ends there.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    Context context;
    ArrayList<NewsBean> arrNewsList;
    /**
     * True from an ask until setLoaded. It is public, so the owner can also read or set it.
     */
    public boolean isLoading;
    /**
     * Item count at the last ask. Starting at -1 lets the first count check always pass.
     */
    private int rowsAtLastAsk = -1;
    private OnLoadMoreListener onLoadMoreListener;
    private OnNewsidSelectedListner onNewsidSelectedListner;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnNewsidSelectedListner {
        void setOnNewsidSelatedListner(int position, NewsBean newsBean);
    }

    public NewsAdapter(Context context, ArrayList<NewsBean> arrNewsList, RecyclerView recyclerView) {
        this.context = context;
        this.arrNewsList = arrNewsList;
        // The recycler view must already have a LinearLayoutManager, because the cast happens
        // here, once.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Several adapters can leave listeners on one RecyclerView, since
                // MarketBulletinsFragment builds a new adapter for each answer, so only the
                // current adapter may ask. Example: an ask at 10 rows that brings nothing leaves
                // the count at 10. After that only a downward scroll (dy > 0) asks again. If it
                // brings 10 rows, 20 > 10 lets even a layout pass with dy 0 ask.
                if (!isLoading && onLoadMoreListener != null && recyclerView.getAdapter() == NewsAdapter.this
                        && (getItemCount() > rowsAtLastAsk || dy > 0)
                        && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    // The count is recorded before the call, so the next comparison measures rows
                    // added by this ask.
                    rowsAtLastAsk = getItemCount();
                    onLoadMoreListener.onLoadMore();
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnNewsidSelectedListner(OnNewsidSelectedListner onNewsidSelectedListner) {
        this.onNewsidSelectedListner = onNewsidSelectedListner;
    }

    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the only way to get the loading layout.
        return arrNewsList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            // ViewHolder is abstract, so an empty anonymous subclass holds the loading view.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_loading, parent, false)) {
            };
        }
        return new RecyclerVH(inflater.inflate(R.layout.layout_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Loading holders have nothing to fill.
        if (!(viewHolder instanceof RecyclerVH)) {
            return;
        }
        RecyclerVH holder = (RecyclerVH) viewHolder;
        NewsBean bean = arrNewsList.get(position);
        // The title may carry HTML markup or entities, which Html.fromHtml turns into styled text.
        holder.tvTitle.setText(Html.fromHtml(bean.getTitle()));
        holder.tvPubDate.setText(bean.getDate());
        holder.tvCat.setText(bean.getCategoryTitle());
        // The image is hidden when the URL is null or empty. Visibility is set in both branches
        // because holders are reused.
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            holder.ivNews.setVisibility(View.GONE);
        } else {
            holder.ivNews.setVisibility(View.VISIBLE);
            // The placeholder shows until Glide finishes loading the image.
            Glide.with(context).load(bean.getImageUrl()).placeholder(R.drawable.ic_bg_img).into(holder.ivNews);
        }
        // The listener receives the position and bean as they were at this bind. With no listener
        // set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onNewsidSelectedListner != null) {
                onNewsidSelectedListner.setOnNewsidSelatedListner(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrNewsList.size();
    }

    public class RecyclerVH extends RecyclerView.ViewHolder {

        ImageView ivNews;
        TextView tvTitle;
        TextView tvPubDate;
        TextView tvCat;

        public RecyclerVH(View itemView) {
            super(itemView);
            ivNews = itemView.findViewById(R.id.ivNews);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPubDate = itemView.findViewById(R.id.tvPubDate);
            tvCat = itemView.findViewById(R.id.tvCat);
        }
    }
}
