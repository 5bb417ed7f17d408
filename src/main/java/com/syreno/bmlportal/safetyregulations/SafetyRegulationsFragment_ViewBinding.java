/*
 * Connects SafetyRegulationsFragment to its inflated layout. The constructor looks up each
 * required view by id in source, casts it and stores it in the fragment's fields, and gives the
 * four clickable views listeners that forward to onViewClicked. It keeps its own references to
 * those four views so that unbind can detach their listeners after the fragment's fields are
 * cleared. The fragment creates this binding through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView, and unbind works only once.
 */
package com.syreno.bmlportal.safetyregulations;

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

public class SafetyRegulationsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private SafetyRegulationsFragment target;

  private View ivDrawerView;

  private View ivOptionBtnView;

  private View tvSafetyView;

  private View tvRegulationsView;

  @UiThread
  public SafetyRegulationsFragment_ViewBinding(final SafetyRegulationsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, with the quoted description in the
    // message, so a layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title, the toolbar and both WebViews have no click handler, so each is looked up and
    // cast in a single step.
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
    target.wvSafety = Utils.findRequiredViewAsType(source, R.id.wvSafety, "field 'wvSafety'", WebView.class);
    target.wvRegulations = Utils.findRequiredViewAsType(source, R.id.wvRegulations, "field 'wvRegulations'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvSafety, "field 'tvSafety' and method 'onViewClicked'");
    target.tvSafety = Utils.castView(view, R.id.tvSafety, "field 'tvSafety'", TextView.class);
    tvSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegulations, "field 'tvRegulations' and method 'onViewClicked'");
    target.tvRegulations = Utils.castView(view, R.id.tvRegulations, "field 'tvRegulations'", TextView.class);
    tvRegulationsView = view;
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
    SafetyRegulationsFragment target = this.target;
    // A second unbind throws here instead of running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.wvSafety = null;
    target.wvRegulations = null;
    target.tvSafety = null;
    target.tvRegulations = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
    tvSafetyView.setOnClickListener(null);
    tvSafetyView = null;
    tvRegulationsView.setOnClickListener(null);
    tvRegulationsView = null;
  }
}
