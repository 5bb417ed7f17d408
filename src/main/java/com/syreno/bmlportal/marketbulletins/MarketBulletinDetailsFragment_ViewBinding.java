/*
 * Wires MarketBulletinDetailsFragment to its layout. The constructor finds each required view in
 * the source view and stores it in the fragment's fields. It also points the drawer and option
 * buttons at one click listener, which forwards to onViewClicked. unbind reverses all of this
 * exactly once, and a second call throws.
 */
package com.syreno.bmlportal.marketbulletins;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class MarketBulletinDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; the null is what marks the bindings as
   * cleared.
   */
  private MarketBulletinDetailsFragment target;

  private View ivDrawerView;

  private View ivOptionBtnView;

  @UiThread
  public MarketBulletinDetailsFragment_ViewBinding(final MarketBulletinDetailsFragment target, View source) {
    this.target = target;

    // Both buttons share this listener, and onViewClicked tells them apart by view id. The
    // debouncing base drops rapid repeat clicks.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // The quoted description names the field in the error raised when the view is absent or of
    // another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPubDate = Utils.findRequiredViewAsType(source, R.id.tvPubDate, "field 'tvPubDate'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    ivDrawerView = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onViewClicked'");
    ivDrawerView.setOnClickListener(onClick);
    ivOptionBtnView = Utils.findRequiredView(source, R.id.ivOptionBtn, "method 'onViewClicked'");
    ivOptionBtnView.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketBulletinDetailsFragment target = this.target;
    // target is cleared before any field is touched, so a repeated unbind fails here rather than
    // working on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvTitle = null;
    target.tvPubDate = null;
    target.webView = null;

    // Removing the listeners stops clicks from reaching a fragment whose view has been destroyed.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
  }
}
