/*
 * Wraps the two views of R.layout.speed_style_item_view, an ImageView and a LinearLayout, as final
 * fields. The inflate overloads go through ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads cast the binding of an existing view.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class SpeedStyleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Fields are set once here from positional arguments, with img first and rootLayout second.
   */
  protected SpeedStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut that inflates with no parent, so no parent layout params are
    // applied to the item root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies the parent's layout params without adding
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeedStyleItemBinding>inflateInternal(inflater, R.layout.speed_style_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpeedStyleItemBinding>inflateInternal(inflater, R.layout.speed_style_item_view, null, false, component);
  }

  public static SpeedStyleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a speed_style_item_view inflation.
    return (SpeedStyleItemBinding)bind(component, view, R.layout.speed_style_item_view);
  }
}
