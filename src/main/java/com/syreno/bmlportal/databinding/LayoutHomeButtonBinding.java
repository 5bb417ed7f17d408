/*
 * Gives typed access to the icon, layoutMain and title views of layout_home_button, plus static
 * entry points that inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Those overloads hand off to ViewDataBinding with
 * R.layout.layout_home_button. A concrete subclass supplies the three view instances through the
 * protected constructor.
 */
package com.syreno.bmlportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syreno.bmlportal.R;

public abstract class LayoutHomeButtonBinding extends ViewDataBinding {
  /**
   * Each view reference is set once in the constructor and cannot be reassigned, since the fields
   * are final.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView title;

  protected LayoutHomeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout layoutMain, TextView title) {
    // The parent receives the component, root view and local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layoutMain = layoutMain;
    this.title = title;
  }

  @NonNull
  public static LayoutHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is only used to
    // build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_button, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeButtonBinding>inflateInternal(inflater, R.layout.layout_home_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_button, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeButtonBinding>inflateInternal(inflater, R.layout.layout_home_button, null, false, component);
  }

  public static LayoutHomeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static LayoutHomeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from layout_home_button.
    return (LayoutHomeButtonBinding)bind(component, view, R.layout.layout_home_button);
  }
}
