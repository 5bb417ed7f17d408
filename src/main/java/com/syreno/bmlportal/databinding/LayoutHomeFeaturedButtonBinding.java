/*
 * Gives typed access to the seven views of layout_home_featured_button: a BadgeView, a background
 * view, two AppCompatImageViews, a FrameLayout, the root LinearLayout and a TextView. The static
 * methods either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one, which hand off to ViewDataBinding with R.layout.layout_home_featured_button. A
 * concrete subclass finds the views and passes them in through the protected constructor, so
 * callers only read these fields.
 */
package com.syreno.bmlportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.BadgeView;

public abstract class LayoutHomeFeaturedButtonBinding extends ViewDataBinding {
  /**
   * The fields are final and non-null once the constructor has run. They are kept in alphabetical
   * order, which is also the constructor's parameter order.
   */
  @NonNull
  public final BadgeView badge;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View bgImageView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final FrameLayout lockContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  protected LayoutHomeFeaturedButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView badge, View bgImageView, AppCompatImageView image1,
      AppCompatImageView imgLock, FrameLayout lockContainer, LinearLayout rootLayout,
      TextView text1) {
    // The component, root view and local field count go to ViewDataBinding before the seven views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.bgImageView = bgImageView;
    this.image1 = image1;
    this.imgLock = imgLock;
    this.lockContainer = lockContainer;
    this.rootLayout = rootLayout;
    this.text1 = text1;
  }

  @NonNull
  public static LayoutHomeFeaturedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view joins root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_featured_button, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeFeaturedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFeaturedButtonBinding>inflateInternal(inflater, R.layout.layout_home_featured_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFeaturedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned binding's
    // root in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_featured_button, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeFeaturedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFeaturedButtonBinding>inflateInternal(inflater, R.layout.layout_home_featured_button, null, false, component);
  }

  public static LayoutHomeFeaturedButtonBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static LayoutHomeFeaturedButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from layout_home_featured_button.
    return (LayoutHomeFeaturedButtonBinding)bind(component, view, R.layout.layout_home_featured_button);
  }
}
