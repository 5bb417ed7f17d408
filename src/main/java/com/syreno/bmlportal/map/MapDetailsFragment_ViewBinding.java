/*
 * Binds the views of a MapDetailsFragment's inflated layout to its fields and sends clicks on the
 * drawer and option buttons to the fragment's onViewClicked method. It is built with the fragment
 * and the fragment's root view, which serves as the search root for every lookup. unbind runs
 * through the Unbinder the fragment stores, from its onDestroyView. It nulls every bound field and
 * detaches both listeners, and it throws if called a second time.
 */
package com.syreno.bmlportal.map;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class MapDetailsFragment_ViewBinding implements Unbinder {
    private MapDetailsFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View view7f09012a;
    private View view7f09012e;

    @UiThread
    public MapDetailsFragment_ViewBinding(final MapDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the inflated layout lacks this id.
        view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
        target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one step, and no extra reference to
        // them is kept.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
        target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.wvImage = Utils.findRequiredViewAsType(source, R.id.wvImage, "field 'wvImage'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapDetailsFragment target = this.target;
        // A second call fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDrawer = null;
        target.tvToolbarTitle = null;
        target.ivOptionBtn = null;
        target.toolbar = null;
        target.wvImage = null;
        target.tvTitle = null;

        // The listeners hold the fragment, so removing them stops the old views from keeping it
        // reachable.
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
    }
}
