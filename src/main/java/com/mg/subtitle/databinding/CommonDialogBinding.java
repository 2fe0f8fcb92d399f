/*
 * Keeps typed references to the views of the activity_common_dialog layout: a tip image and text,
 * cancel and confirm text views, two spacer views and a RelativeLayout root. Static factories
 * inflate that layout or bind to one already inflated. Each factory that takes no component fills
 * in the default component and delegates to a variant marked @Deprecated. That variant calls
 * ViewDataBinding.inflateInternal or bind, and the library builds the binding class registered for
 * R.layout.activity_common_dialog. The protected constructor receives views already resolved by a
 * subclass and stores them in final fields.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.subtitle.R;

public abstract class CommonDialogBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final TextView confirmText;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final View spaceCenter;

  @androidx.annotation.NonNull
  public final View spaceView;

  @androidx.annotation.NonNull
  public final TextView tipText;

  /**
   * Arguments are stored in the order given, so a subclass must pass each view in the position of
   * its parameter. _localFieldCount is the number of observable fields it will register.
   */
  protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView confirmText, RelativeLayout rootLayout, ImageView imageView,
      View spaceCenter, View spaceView, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.spaceCenter = spaceCenter;
    this.spaceView = spaceView;
    this.tipText = tipText;
  }

  public static CommonDialogBinding createFromView(@androidx.annotation.NonNull View view) {
    // Passes the default component, which can be null, to the variant that takes a component.
    return createFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBinding createFromViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of an inflated activity_common_dialog tree for the layout id to
    // resolve to a binding.
    return (CommonDialogBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_common_dialog);
  }

  @androidx.annotation.NonNull
  public static CommonDialogBinding createFromInflater(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML are dropped.
    return createFromInflaterWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CommonDialogBinding createFromInflaterWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards the caller's parent and attach flag without changing them, and fills in only the
    // component.
    return createFromInflaterWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CommonDialogBinding createFromInflaterWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // With attachToParent false, a non-null parent supplies layout params only, and the root is
    // not added to it.
    return (CommonDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_dialog, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CommonDialogBinding createFromInflaterWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // With a null parent, whoever hosts the view must give it layout params.
    return (CommonDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_dialog, null, false, _bindingComponent);
  }
}
