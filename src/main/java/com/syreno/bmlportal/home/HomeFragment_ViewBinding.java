/*
 * Wires HomeFragment's toolbar, banner, hero and grid views into its fields, and sends clicks on
 * the drawer, option, induction and fresh news views to onViewClicked. A view that is both a field
 * and a click target is looked up once with findRequiredView and then cast, so one lookup serves
 * both purposes. Click-only views are kept in private fields of this binding. unbind reverses all
 * of it and may run only once per binding.
 */
package com.syreno.bmlportal.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Private copies of the click views, kept so that unbind can still detach their listeners after
   * the fragment's own fields have been nulled.
   */
  private View ivDrawerView;

  private View ivOptionBtnView;

  private View llInductionView;

  private View llFreshNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each lookup below; it always holds the view found most recently.
    View view;
    // Shared by all four click views, so every tap reaches onViewClicked, which tells the views
    // apart by id.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // The description names both the field and the method, so a missing drawer icon reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    // castView checks the type on its own, so an id that exists but is not an ImageView fails here
    // instead of causing a ClassCastException later.
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerView = view;
    view.setOnClickListener(onClick);
    // Display-only views need no listener, so one call both finds and casts them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
    target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
    ivOptionBtnView = view;
    view.setOnClickListener(onClick);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.bannerImageView, "field 'bannerImageView'", ImageView.class);
    target.heroImageBgView = Utils.findRequiredViewAsType(source, R.id.heroImageBgView, "field 'heroImageBgView'", FrameLayout.class);
    target.heroDescriptionView = Utils.findRequiredViewAsType(source, R.id.heroDescriptionView, "field 'heroDescriptionView'", TextView.class);
    target.heroTitleView = Utils.findRequiredViewAsType(source, R.id.heroTitleView, "field 'heroTitleView'", TextView.class);
    target.heroImageView = Utils.findRequiredViewAsType(source, R.id.heroImageView, "field 'heroImageView'", ImageView.class);
    target.heroLayout = Utils.findRequiredViewAsType(source, R.id.heroLayout, "field 'heroLayout'", LinearLayout.class);
    target.quickLinkListLayout = Utils.findRequiredViewAsType(source, R.id.quickLinkListLayout, "field 'quickLinkListLayout'", GridLayout.class);
    target.featuredButtonListLayout = Utils.findRequiredViewAsType(source, R.id.featuredButtonListLayout, "field 'featuredButtonListLayout'", GridLayout.class);
    // Induction and fresh news are click targets only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.llInduction, "method 'onViewClicked'");
    llInductionView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.llFreshNews, "method 'onViewClicked'");
    llFreshNewsView = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment holds none of these views, so it must not touch these fields
    // between onDestroyView and the next onCreateView.
    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivLock = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.bannerImageView = null;
    target.heroImageBgView = null;
    target.heroDescriptionView = null;
    target.heroTitleView = null;
    target.heroImageView = null;
    target.heroLayout = null;
    target.quickLinkListLayout = null;
    target.featuredButtonListLayout = null;

    // The listeners are detached last, through the private fields, which still point at the views
    // after the target's fields have been cleared.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
    llInductionView.setOnClickListener(null);
    llInductionView = null;
    llFreshNewsView.setOnClickListener(null);
    llFreshNewsView = null;
  }
}
