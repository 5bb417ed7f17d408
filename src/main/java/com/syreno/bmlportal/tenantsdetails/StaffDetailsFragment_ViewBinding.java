/*
 * Connects StaffDetailsFragment's view fields to views found by id in the given layout root and
 * sends clicks on four of them to onViewClicked. The constructor looks up each required view,
 * casts it to the field's type, and keeps the four clickable views so unbind can detach their
 * listeners. unbind clears the target reference first, so a second call throws, then nulls all ten
 * bound fields and the four listeners.
 */
package com.syreno.bmlportal.tenantsdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class StaffDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private StaffDetailsFragment target;

  private View ivDrawerView;

  private View ivOptionBtnView;

  private View tvnextView;

  private View tvpreView;

  public StaffDetailsFragment_ViewBinding(final StaffDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one call and need no stored view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
    target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
    ivOptionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvnext, "field 'tvnext' and method 'onViewClicked'");
    target.tvnext = Utils.castView(view, R.id.tvnext, "field 'tvnext'", TextView.class);
    tvnextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpre, "field 'tvpre' and method 'onViewClicked'");
    target.tvpre = Utils.castView(view, R.id.tvpre, "field 'tvpre'", TextView.class);
    tvpreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffDetailsFragment target = this.target;
    // A second unbind, for example from a repeated onDestroyView, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvnext = null;
    target.tvpre = null;
    target.tvPhone = null;
    target.tvEmail = null;

    // Clearing each listener drops the anonymous listener objects, which hold a reference to the
    // fragment.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
    tvnextView.setOnClickListener(null);
    tvnextView = null;
    tvpreView.setOnClickListener(null);
    tvpreView = null;
  }
}
