/*
 * Keeps typed references to the views of the dialog_agreement layout and offers static factories
 * that either inflate that layout or bind to a view that is already inflated. Each factory that
 * takes no component fills in DataBindingUtil.getDefaultComponent() and passes the work on to
 * ViewDataBinding.bind or inflateInternal. The library then builds the concrete subclass for this
 * layout id, and that result is cast here. The subclass finds each view in the tree and passes it
 * to the protected constructor, which stores it in a final field that callers read directly.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.subtitle.R;

public abstract class AgreementDialogBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final View bottomSpaceView;

  @androidx.annotation.NonNull
  public final LinearLayout bottomView;

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final View centerLine;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView okButton;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * must already be resolved from the inflated tree and given in the order of the parameters,
   * because the constructor stores each one blindly.
   */
  protected AgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpaceView, LinearLayout bottomView, TextView cancelButton, View centerLine,
      RelativeLayout rootLayout, TextView okButton, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpaceView = bottomSpaceView;
    this.bottomView = bottomView;
    this.cancelButton = cancelButton;
    this.centerLine = centerLine;
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public static AgreementDialogBinding createFromView(@androidx.annotation.NonNull View view) {
    // The default component comes from DataBindingUtil and may be null when the app never set one.
    return createFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreementDialogBinding createFromViewWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of an inflated dialog_agreement layout, because
    // R.layout.dialog_agreement is what tells the library which binding class to build for it.
    return (AgreementDialogBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_agreement);
  }

  @androidx.annotation.NonNull
  public static AgreementDialogBinding createFromInflater(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return createFromInflaterWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AgreementDialogBinding createFromInflaterWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    return createFromInflaterWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AgreementDialogBinding createFromInflaterWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    // When attachToParent is false and parent is non-null, the parent still supplies layout params
    // for the root, but the root is not added to it.
    return (AgreementDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agreement, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AgreementDialogBinding createFromInflaterWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
    // Because no parent is given, LayoutInflater ignores the root's layout_ attributes, so the
    // caller must size the view when placing it.
    return (AgreementDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agreement, null, false, _bindingComponent);
  }
}
