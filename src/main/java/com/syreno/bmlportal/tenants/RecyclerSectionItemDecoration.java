/*
 * Reserves headerOffset pixels above every row that the callback marks as a section start, then
 * paints one shared TextView into each gap in onDrawOver. The header is reused for every section
 * by changing its text and translating the canvas. getItemOffsets and onDrawOver must use the same
 * headerOffset, because the drawn header fills exactly the space the offset opened. When sticky is
 * set, the first attached child always gets a header, held at y 0 until the row scrolls down.
 */
package com.syreno.bmlportal.tenants;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header above each row where a section starts, with the section's text. When sticky, the
 * header of the top row's section stays at the top of the list.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private TextView headerView;

    public interface SectionCallback {
        boolean isSection(int position);

        @Nullable
        CharSequence getSectionHeader(int position);
    }

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Built on the first draw, when the parent already has a width. It is measured and laid
        // out by hand because it is never attached to a window, and it keeps that first width for
        // as long as the decoration lives.
        if (headerView == null) {
            headerView = new TextView(parent.getContext());
            headerView.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), headerOffset));
            headerView.setBackgroundColor(Color.LTGRAY);
            headerView.setTextColor(Color.BLACK);
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            headerView.setPadding(24, 0, 0, 0);
            headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY));
            headerView.layout(0, 0, parent.getWidth(), headerOffset);
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Only child index 0 counts as the sticky row, so getSectionHeader must return a
            // section title for any position, not just for section starts.
            boolean stickyTop = sticky && i == 0;
            if (stickyTop || sectionCallback.isSection(position)) {
                headerView.setText(sectionCallback.getSectionHeader(position));
                // With headerOffset 40, a section row at top 100 gets its header at 60. A sticky
                // top row at top 10 would give -30, which is clamped to 0 so the header stays in
                // view.
                int top = stickyTop ? Math.max(0, child.getTop() - headerOffset) : child.getTop() - headerOffset;
                // Saving and restoring the canvas around the translate keeps later drawing on the
                // canvas from being shifted.
                c.save();
                c.translate(0, top);
                headerView.draw(c);
                c.restore();
            }
        }
    }
}
