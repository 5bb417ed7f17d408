/*
 * Connects three views of a StartupActivity to its fields and sends their clicks to its
 * onViewClicked method, then clears those links on unbind. Each view is found by id in the source
 * view and cast to TextView. A private reference to each is kept only so unbind can detach its
 * listener. unbind may run once; because it clears the target, a repeated call throws.
 */
package com.syreno.bmlportal.home.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syreno.bmlportal.R;

public class StartupActivity_ViewBinding implements Unbinder {
    private StartupActivity target;

    private View view7f090082;
    private View view7f090081;
    private View view7f090261;

    @UiThread
    public StartupActivity_ViewBinding(StartupActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartupActivity_ViewBinding(final StartupActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, so a renamed or removed view fails at bind time
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btnRegistration, "field 'btnRegistration' and method 'onViewClicked'");
        target.btnRegistration = Utils.castView(view, R.id.btnRegistration, "field 'btnRegistration'", TextView.class);
        view7f090082 = view;
        // Debounced, so a tap arriving while an earlier click is still pending is ignored; this
        // keeps a quick double tap from starting the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoback, "field 'tvGoback' and method 'onViewClicked'");
        target.tvGoback = Utils.castView(view, R.id.tvGoback, "field 'tvGoback'", TextView.class);
        view7f090261 = view;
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
        StartupActivity target = this.target;
        // Fails fast on a second call, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRegistration = null;
        target.btnLogin = null;
        target.tvGoback = null;

        // The listeners hold the activity, so removing them lets it be released along with its
        // views.
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
    }
}
