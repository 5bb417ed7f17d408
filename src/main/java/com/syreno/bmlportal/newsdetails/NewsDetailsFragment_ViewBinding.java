/*
 * Connects NewsDetailsFragment's view fields to the views in its inflated layout, looked up by id,
 * and routes clicks on ivDrawer and ivOptionBtn to onViewClicked. The constructor finds each
 * required view and casts it to the field's type. unbind reverses all of this exactly once.
 */
package com.syreno.bmlportal.newsdetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  /**
   * Holds the ivDrawer view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131296554;

  /**
   * Holds the ivOptionBtn view for the same reason as the field above.
   */
  private View view2131296558;

  public NewsDetailsFragment_ViewBinding(final NewsDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tvCat, "field 'tvCat'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPubDate = Utils.findRequiredViewAsType(source, R.id.tvPubDate, "field 'tvPubDate'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    view2131296554 = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another one, so a
    // double tap does not open two dialogs or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOptionBtn, "field 'ivOptionBtn' and method 'onViewClicked'");
    target.ivOptionBtn = Utils.castView(view, R.id.ivOptionBtn, "field 'ivOptionBtn'", ImageView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNews = null;
    target.tvCat = null;
    target.tvTitle = null;
    target.tvPubDate = null;
    target.webView = null;
    target.llMain = null;
    target.scrollview = null;
    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;

    // Removing the listeners stops these views from holding on to the fragment after unbinding.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
