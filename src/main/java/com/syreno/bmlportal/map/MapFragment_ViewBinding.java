/*
 * Connects MapFragment's view fields to views in its inflated layout and routes clicks from the
 * drawer, option and three tab views to onViewClicked. unbind reverses this by clearing the
 * fragment's fields and the listeners, and can run only once.
 */
package com.syreno.bmlportal.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private MapFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the five fields are named as
   * they stand.
   */
  private View view7f09012a;

  private View view7f09012e;

  private View view7f090271;

  private View view7f09026f;

  private View view7f09026e;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView.
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    view7f09012a = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one call.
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
    view = Utils.findRequiredView(source, R.id.tvparking, "field 'tvparking' and method 'onViewClicked'");
    target.tvparking = Utils.castView(view, R.id.tvparking, "field 'tvparking'", TextView.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvmarketusers, "field 'tvmarketusers' and method 'onViewClicked'");
    target.tvmarketusers = Utils.castView(view, R.id.tvmarketusers, "field 'tvmarketusers'", TextView.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvflowermarket, "field 'tvflowermarket' and method 'onViewClicked'");
    target.tvflowermarket = Utils.castView(view, R.id.tvflowermarket, "field 'tvflowermarket'", TextView.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.rvMap = Utils.findRequiredViewAsType(source, R.id.rvMap, "field 'rvMap'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check.
    this.target = null;

    // Nulling these lets the fragment outlive its destroyed view without holding on to it.
    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.tvparking = null;
    target.tvmarketusers = null;
    target.tvflowermarket = null;
    target.tvBottom = null;
    target.rvMap = null;

    // Removing listeners drops the anonymous classes that still reference the fragment.
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
  }
}
