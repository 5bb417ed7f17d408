/*
 * Connects a TenantsFragment's view fields to the views in its inflated layout, in Butter Knife's
 * generated style. Each required lookup fails with the quoted field text if the id is missing or
 * the view has the wrong type. The drawer and option icons share one debouncing listener that
 * forwards to target.onViewClicked. unbind may be called only once; it nulls the fragment's fields
 * and detaches both click listeners.
 */
package com.syreno.bmlportal.tenants;

import android.view.View;
import android.widget.EditText;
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

public class TenantsFragment_ViewBinding implements Unbinder {
  private TenantsFragment target;

  /**
   * Kept so that unbind can still reach the view and clear its listener after the fragment's own
   * field has been set to null.
   */
  private View ivDrawerView;

  private View ivOptionBtnView;

  @UiThread
  public TenantsFragment_ViewBinding(final TenantsFragment target, View source) {
    this.target = target;

    View view;
    // One listener instance serves both icons. DebouncingOnClickListener drops taps that arrive
    // before the previous tap has been handled, so a quick double tap calls onViewClicked once.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
    target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
    ivOptionBtnView = view;
    view.setOnClickListener(onClick);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvTenantsType = Utils.findRequiredViewAsType(source, R.id.rvTenantsType, "field 'rvTenantsType'", RecyclerView.class);
    target.rvTenants = Utils.findRequiredViewAsType(source, R.id.rvTenants, "field 'rvTenants'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantsFragment target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.ivDrawer = null;
    target.ivOptionBtn = null;
    target.edtSearch = null;
    target.rvTenantsType = null;
    target.rvTenants = null;
    target.llNoDataFound = null;

    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
  }
}
