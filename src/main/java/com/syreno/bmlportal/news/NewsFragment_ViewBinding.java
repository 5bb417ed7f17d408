/*
 * Connects NewsFragment's view fields and click handler to the inflated layout for
 * ButterKnife.bind. The constructor looks up each required view by id in source, checks its type
 * and assigns it to the target's field; the three clickable views forward their clicks to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and a
 * second unbind throws.
 */
package com.syreno.bmlportal.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewsFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View ivDrawerView;

  private View ivOptionBtnView;

  private View tvAllView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is missing from the layout, so a missing view
    // shows up at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerView = view;
    // Debouncing filters rapid repeated clicks, so a double tap on the drawer icon calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
    target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
    ivOptionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.settextitemall = Utils.findRequiredViewAsType(source, R.id.settextitemall, "field 'settextitemall'", TextView.class);
    target.rr123 = Utils.findRequiredViewAsType(source, R.id.rr123, "field 'rr123'", LinearLayout.class);
    target.rvNewsByCat = Utils.findRequiredViewAsType(source, R.id.rvNewsByCat, "field 'rvNewsByCat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // NewsFragment calls unbind once, in onDestroyView; a second call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.rvCategory = null;
    target.settextitemall = null;
    target.rr123 = null;
    target.rvNewsByCat = null;
    target.tvAll = null;

    // Removing listeners stops clicks on the old views from reaching a fragment whose fields are
    // now null.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
