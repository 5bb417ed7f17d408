/*
 * Wires ContactUsSuccessActivity's btnCancle field and click handler to its views, and undoes that
 * wiring on unbind. The constructor finds the button, stores it in the target and in view7f09007f,
 * and attaches a listener that forwards clicks to onViewClicked. unbind clears the same references
 * so the activity can be released.
 */
package com.syreno.bmlportal.contactus;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class ContactUsSuccessActivity_ViewBinding implements Unbinder {
  private ContactUsSuccessActivity target;

  private View view7f09007f;

  @UiThread
  public ContactUsSuccessActivity_ViewBinding(ContactUsSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsSuccessActivity_ViewBinding(final ContactUsSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnCancle view; the description string is used to name the
    // missing view in the error.
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", Button.class);
    view7f09007f = view;
    // The debouncing listener lets only one of several rapid taps reach onViewClicked, so a double
    // tap does not start the home page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsSuccessActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
