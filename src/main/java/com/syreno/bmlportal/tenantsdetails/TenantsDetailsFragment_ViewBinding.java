/*
 * Connects the fragment's annotated fields to views found in the inflated layout and routes clicks
 * on eight of them to onViewClicked. The constructor does all lookups at once, and unbind undoes
 * them. The fragment calls ButterKnife.bind to create this object and later calls unbind on it,
 * and each instance can be unbound only once.
 */
package com.syreno.bmlportal.tenantsdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class TenantsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which uses it to detect a second unbind call.
   */
  private TenantsDetailsFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener after the target's own
   * fields are cleared.
   */
  private View ivDrawerClickView;

  private View ivOptionBtnClickView;

  private View tvnextClickView;

  private View tvpreClickView;

  private View tvContactClickView;

  private View tvProductClickView;

  private View tvRegisterClickView;

  private View tvLoginClickView;

  public TenantsDetailsFragment_ViewBinding(final TenantsDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerClickView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call, because no separate view
    // reference is needed to unregister a listener.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
    target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
    ivOptionBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvnext, "field 'tvnext' and method 'onViewClicked'");
    target.tvnext = Utils.castView(view, R.id.tvnext, "field 'tvnext'", TextView.class);
    tvnextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvpre, "field 'tvpre' and method 'onViewClicked'");
    target.tvpre = Utils.castView(view, R.id.tvpre, "field 'tvpre'", TextView.class);
    tvpreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    tvContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProduct, "field 'tvProduct' and method 'onViewClicked'");
    target.tvProduct = Utils.castView(view, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    tvProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLogReg = Utils.findRequiredViewAsType(source, R.id.llLogReg, "field 'llLogReg'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvFacsimile = Utils.findRequiredViewAsType(source, R.id.tvFacsimile, "field 'tvFacsimile'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rvStaff is bound last; every view listed here must exist in fragment_tenants_details or the
    // constructor throws.
    target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rvStaff, "field 'rvStaff'", RecyclerView.class);
  }

  /**
   * Calling unbind a second time throws an IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    TenantsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the guard above catches any later call.
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view hierarchy.
    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvnext = null;
    target.tvpre = null;
    target.tvContact = null;
    target.tvProduct = null;
    target.llLogReg = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvFacsimile = null;
    target.tvTime = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.rvStaff = null;

    // Removing each listener stops the views from keeping a reference to the fragment through the
    // anonymous listener classes.
    ivDrawerClickView.setOnClickListener(null);
    ivDrawerClickView = null;
    ivOptionBtnClickView.setOnClickListener(null);
    ivOptionBtnClickView = null;
    tvnextClickView.setOnClickListener(null);
    tvnextClickView = null;
    tvpreClickView.setOnClickListener(null);
    tvpreClickView = null;
    tvContactClickView.setOnClickListener(null);
    tvContactClickView = null;
    tvProductClickView.setOnClickListener(null);
    tvProductClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
