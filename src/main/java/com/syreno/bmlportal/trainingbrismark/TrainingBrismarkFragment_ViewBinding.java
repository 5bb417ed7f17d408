/*
 * Connects TrainingBrismarkFragment's annotated fields and click handler to views in its inflated
 * layout, and undoes that on unbind. The constructor looks up each id in source, failing with the
 * given description if a view is missing or of the wrong type. It assigns each view to the
 * fragment field and wires the drawer and option buttons to onViewClicked. It keeps those two
 * clickable views so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.syreno.bmlportal.trainingbrismark;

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

public class TrainingBrismarkFragment_ViewBinding implements Unbinder {
  private TrainingBrismarkFragment target;

  /**
   * Held separately from the fragment's field so unbind can still clear the listener after that
   * field is nulled.
   */
  private View ivDrawerClickView;

  private View ivOptionBtnClickView;

  @UiThread
  public TrainingBrismarkFragment_ViewBinding(final TrainingBrismarkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerClickView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call, so a
    // double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
    target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
    ivOptionBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wvEvent = Utils.findRequiredViewAsType(source, R.id.wvEvent, "field 'wvEvent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingBrismarkFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a repeated call is caught by the check above.
    this.target = null;

    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.wvEvent = null;

    ivDrawerClickView.setOnClickListener(null);
    ivDrawerClickView = null;
    ivOptionBtnClickView.setOnClickListener(null);
    ivOptionBtnClickView = null;
  }
}
