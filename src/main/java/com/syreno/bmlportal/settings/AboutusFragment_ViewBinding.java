/*
 * Connects the views of the about layout to AboutusFragment's fields and sends clicks on the two
 * toolbar buttons to onViewClicked, then undoes this on unbind. The constructor looks up each view
 * by id in source and fails if one is missing or has another type. It keeps the two clickable
 * views in view7f09012a and view7f09012e so unbind can remove their listeners after the fragment's
 * fields are nulled. unbind can succeed only once.
 */
package com.syreno.bmlportal.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class AboutusFragment_ViewBinding implements Unbinder {
  private AboutusFragment target;

  private View view7f09012a;

  private View view7f09012e;

  public AboutusFragment_ViewBinding(final AboutusFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    view7f09012a = view;
    // The debouncing listener drops rapid repeat taps before forwarding them, so a double tap does
    // not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    target.wvabout = Utils.findRequiredViewAsType(source, R.id.wvabout, "field 'wvabout'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutusFragment target = this.target;
    // Clearing target first makes any second call fail here instead of reaching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.wvabout = null;

    // Listeners are removed through the stored views, because the matching fragment fields were
    // nulled just above.
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
  }
}
