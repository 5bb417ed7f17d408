/*
 * Wires the views of a LoginActivity's layout into that activity's fields and routes clicks on
 * four of them to its single onViewClicked handler, then undoes all of it on unbind. The
 * constructor looks up each view by id in the source view and casts it to its field's type. It
 * keeps a private reference to every clickable view so unbind can later detach its listener.
 * unbind may run once after construction; it clears the target reference, so a second call throws.
 */
package com.syreno.bmlportal.home.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each is set during
     * construction and nulled by unbind.
     */
    private View view7f090263;
    private View view7f09025a;
    private View view7f090262;
    private View view7f090260;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the activity's decor view, so any id in the window's hierarchy is found; the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout missing any of these views
        // fails here at bind time rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.tvLoginlink, "field 'tvLoginlink' and method 'onViewClicked'");
        target.tvLoginlink = Utils.castView(view, R.id.tvLoginlink, "field 'tvLoginlink'", TextView.class);
        view7f090263 = view;
        // All four clickable views share one handler, which must tell them apart by the clicked
        // view's id; the debouncing listener ignores clicks that arrive while an earlier one is
        // still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two text fields get no listener, so no extra reference to them is kept for unbind.
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        view7f09025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotlink, "field 'tvForgotlink' and method 'onViewClicked'");
        target.tvForgotlink = Utils.castView(view, R.id.tvForgotlink, "field 'tvForgotlink'", TextView.class);
        view7f090260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind fail
        // fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginlink = null;
        target.edtUsername = null;
        target.edtPassword = null;
        target.tvCancel = null;
        target.tvLogin = null;
        target.tvForgotlink = null;

        // The anonymous listeners hold the activity, so removing them stops the views from keeping
        // it reachable.
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
    }
}
