/*
 * Exposes the views of R.layout.speed_result_view as typed final fields: a ConstraintLayout root,
 * a RecyclerView, a LinearLayout and four ImageViews. The static inflate overloads all funnel into
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads cast the binding of a
 * view that is already inflated. The concrete subclass, SpeedResultViewBindingImpl, supplies the
 * views to the protected constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

public abstract class SpeedResultViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView optionAddView;

  @NonNull
  public final ImageView optionMinusView;

  @NonNull
  public final ImageView optionMoveView;

  @NonNull
  public final ImageView optionSettingView;

  @NonNull
  public final LinearLayout optionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Fields are assigned by position, so a subclass must pass the views in exactly this parameter
   * order. Four parameters share the ImageView type, so swapping two of them still compiles but
   * wires the wrong view.
   */
  protected SpeedResultViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView optionAddView, ImageView optionMinusView, ImageView optionMoveView,
      ImageView optionSettingView, LinearLayout optionView, RecyclerView recyclerView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionAddView = optionAddView;
    this.optionMinusView = optionMinusView;
    this.optionMoveView = optionMoveView;
    this.optionSettingView = optionSettingView;
    this.optionView = optionView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, then delegates to the overload that inflates with no
    // parent and attachToRoot false. As a result, no parent layout params are applied to the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater read layout params from
    // root, without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeedResultViewBinding>inflateInternal(inflater, R.layout.speed_result_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpeedResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpeedResultViewBinding>inflateInternal(inflater, R.layout.speed_result_view, null, false, component);
  }

  public static SpeedResultViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedResultViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a speed_result_view inflation.
    return (SpeedResultViewBinding)bind(component, view, R.layout.speed_result_view);
  }
}
