/*
 * Fills HealthActivity's toolbar title and WebView fields from its window and clears them again in
 * unbind. ButterKnife.bind(activity) arrives through the one-argument constructor, which searches
 * the decor view so that every view of the content layout can be found.
 */
package com.syreno.bmlportal.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class HealthActivity_ViewBinding implements Unbinder {
  private HealthActivity target;

  @UiThread
  public HealthActivity_ViewBinding(HealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthActivity_ViewBinding(HealthActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the layout lacks the id or the view there
    // has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthActivity target = this.target;
    // Nulling the target before clearing the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.webView = null;
  }
}
