/*
 * Exposes the five views of bottom_history_layout as final fields: delete, play and arrow icons
 * plus two linear layouts. It also supplies static bind and inflate overloads. Each overload ends
 * in ViewDataBinding's bind or inflateInternal with R.layout.bottom_history_layout, and the
 * overloads without a component argument use DataBindingUtil's default component. The class is
 * abstract, so a concrete binding for the layout hands the views in through the protected
 * constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mg.subtitle.R;

public abstract class BottomHistoryLayoutBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Three of the parameters are ImageViews. A subclass that passes them in the wrong position
   * still compiles but wires the delete, play and arrow fields to the wrong icons.
   */
  protected BottomHistoryLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView deleteImageView, LinearLayout contentLayout, ImageView playImageView, LinearLayout actionLayout,
      ImageView arrowImageView) {
    super(bindingComponent, root, localFieldCount);
    this.deleteImageView = deleteImageView;
    this.contentLayout = contentLayout;
    this.playImageView = playImageView;
    this.actionLayout = actionLayout;
    this.arrowImageView = arrowImageView;
  }

  @androidx.annotation.NonNull
  public final ImageView deleteImageView;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final ImageView playImageView;

  @androidx.annotation.NonNull
  public final LinearLayout actionLayout;

  @androidx.annotation.NonNull
  public final ImageView arrowImageView;

  /**
   * Wraps a view already inflated from bottom_history_layout. The cast in bindWithComponent throws
   * ClassCastException when the view belongs to a layout bound to another class.
   */
  public static BottomHistoryLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomHistoryLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (BottomHistoryLayoutBinding)bind(component, view, R.layout.bottom_history_layout);
  }

  @androidx.annotation.NonNull
  public static BottomHistoryLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When a container is passed as root, its layout params apply to the inflated row. It becomes
   * the row's parent only if attachToRoot is true.
   */
  @androidx.annotation.NonNull
  public static BottomHistoryLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BottomHistoryLayoutBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (BottomHistoryLayoutBinding)inflateInternal(inflater, R.layout.bottom_history_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BottomHistoryLayoutBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must add the returned binding's root
    // to a container itself.
    return (BottomHistoryLayoutBinding)inflateInternal(inflater, R.layout.bottom_history_layout, null, false, component);
  }
}
