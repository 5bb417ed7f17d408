/*
 * Connects the settings layout's views to SettingsFragment's fields and sends clicks on the drawer
 * button, option button, push switch and about row to onViewClicked. Each view is looked up by id
 * in source and cast to its field's type, failing if it is absent or has another type. The four
 * clickable views are also kept in view7f09012a, view7f09012e, view7f0901c4 and view7f090138 so
 * unbind can detach their listeners. unbind nulls all ten view fields and the four listeners, and
 * it can succeed only once.
 */
package com.syreno.bmlportal.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view7f09012a;

  private View view7f09012e;

  private View view7f0901c4;

  private View view7f090138;

  /**
   * Runs during ButterKnife.bind in onCreateView, before the fragment reads any of these fields.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
    view7f09012a = view;
    // Each clickable view gets its own debouncing listener, and each one forwards the clicked view
    // so onViewClicked can switch on its id.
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
    target.txtpushnotify = Utils.findRequiredViewAsType(source, R.id.txtpushnotify, "field 'txtpushnotify'", TextView.class);
    // The switch gets this click listener as well as the checked-change listener from
    // onCreateView, so a tap reaches both.
    view = Utils.findRequiredView(source, R.id.pushswitch, "field 'pushswitch' and method 'onViewClicked'");
    target.pushswitch = Utils.castView(view, R.id.pushswitch, "field 'pushswitch'", Switch.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linpush = Utils.findRequiredViewAsType(source, R.id.linpush, "field 'linpush'", LinearLayout.class);
    target.aboutus = Utils.findRequiredViewAsType(source, R.id.aboutus, "field 'aboutus'", TextView.class);
    target.imgabouterrow = Utils.findRequiredViewAsType(source, R.id.imgabouterrow, "field 'imgabouterrow'", ImageView.class);
    // The listener sits on the whole about row, so a tap anywhere in it, including on the text or
    // the arrow image, opens the about page.
    view = Utils.findRequiredView(source, R.id.linabout, "field 'linabout' and method 'onViewClicked'");
    target.linabout = Utils.castView(view, R.id.linabout, "field 'linabout'", LinearLayout.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivOptionBtn = null;
    target.toolbar = null;
    target.txtpushnotify = null;
    target.pushswitch = null;
    target.linpush = null;
    target.aboutus = null;
    target.imgabouterrow = null;
    target.linabout = null;

    // Listeners are removed through the stored views, because the fragment's own fields were
    // nulled just above.
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
