/*
 * Binds ContactUsFragment's annotated views and its click handler when constructed, and undoes
 * both in unbind. The constructor looks up each id in the inflated view and fails with the given
 * description if an id is missing or the view has the wrong type. It routes clicks on all three
 * buttons to onViewClicked through one shared listener.
 */
package com.syreno.bmlportal.contactus;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * The click-only views are held here rather than in the fragment, so that unbind can detach
   * their listeners.
   */
  private View ivDrawerView;

  private View ivOptionBtnView;

  private View tvSubmitView;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    // One listener serves all three views and dispatches by view id. As a
    // DebouncingOnClickListener, it ignores a tap that arrives before the previous tap's reset has
    // run on the main thread.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    ivDrawerView = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onViewClicked'");
    ivDrawerView.setOnClickListener(onClick);
    ivOptionBtnView = Utils.findRequiredView(source, R.id.ivOptionBtn, "method 'onViewClicked'");
    ivOptionBtnView.setOnClickListener(onClick);
    tvSubmitView = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind is an error, which also catches onDestroyView running twice for the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be collected while the fragment itself
    // lives on, for example on the back stack.
    target.tvToolbarTitle = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtMessage = null;

    // The listeners are removed because the anonymous listener holds a reference to the fragment.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivOptionBtnView.setOnClickListener(null);
    ivOptionBtnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
