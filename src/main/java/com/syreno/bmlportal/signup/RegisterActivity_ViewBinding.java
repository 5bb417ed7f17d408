/*
 * Wires RegisterActivity to its layout. The constructors find the five required input fields and
 * store them in the activity. They also route the register and cancel buttons through one
 * debouncing listener to onViewClicked. unbind clears those fields and listeners exactly once, and
 * a second call throws.
 */
package com.syreno.bmlportal.signup;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvRegisterView;

  private View tvCancelView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the source, the form of binding used for an activity as a
    // whole.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One listener serves both buttons, and onViewClicked branches on the clicked view's id.
    // Debouncing drops rapid repeat clicks, so Register is not sent twice by a double tap.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // Each lookup fails with the quoted field name if the view is missing or is not an EditText.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.edtFirstname = Utils.findRequiredViewAsType(source, R.id.edtFirstname, "field 'edtFirstname'", EditText.class);
    target.edtLastname = Utils.findRequiredViewAsType(source, R.id.edtLastname, "field 'edtLastname'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    tvRegisterView = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView.setOnClickListener(onClick);
    tvCancelView = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer shows.
    target.edtUsername = null;
    target.edtFirstname = null;
    target.edtLastname = null;
    target.edtEmail = null;
    target.edtPassword = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
