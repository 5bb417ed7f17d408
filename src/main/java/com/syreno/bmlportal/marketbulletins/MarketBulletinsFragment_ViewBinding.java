/*
 * Wires MarketBulletinsFragment to its layout. The constructor stores the toolbar title and the
 * bulletin list into the fragment and routes the drawer and option buttons to onViewClicked
 * through one shared listener. unbind nulls those fields and detaches the listeners once, and a
 * second call throws.
 */
package com.syreno.bmlportal.marketbulletins;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class MarketBulletinsFragment_ViewBinding implements Unbinder {
  private MarketBulletinsFragment target;

  private View ivDrawerView;

  private View ivOptionBtnView;

  @UiThread
  public MarketBulletinsFragment_ViewBinding(final MarketBulletinsFragment target, View source) {
    this.target = target;

    // One debouncing listener serves both buttons, and onViewClicked branches on the clicked
    // view's id.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The fragment's response callback checks this field for null to tell whether its view still
    // exists.
    target.rvBulletins = Utils.findRequiredViewAsType(source, R.id.rvBulletins, "field 'rvBulletins'", RecyclerView.class);
    ivDrawerView = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onViewClicked'");
    ivDrawerView.setOnClickListener(onClick);
    ivOptionBtnView = Utils.findRequiredView(source, R.id.ivOptionBtn, "method 'onViewClicked'");
    ivOptionBtnView.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketBulletinsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvBulletins = null;

    // Detaching the listeners stops clicks from reaching the fragment after its view is gone.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
  }
}
