/*
 * Keeps typed references to the views of the history_name_editor_dialog layout: a title, an
 * EditText for the name, cancel and confirm text views, two dividers and a RelativeLayout root.
 * Static factories inflate R.layout.history_name_editor_dialog or bind to a tree already inflated
 * from it. The factories without a component fill in DataBindingUtil's default component and
 * delegate to variants marked @Deprecated. Those call ViewDataBinding.inflateInternal or bind, and
 * the library uses the layout id to build the concrete binding, which is cast here. The protected
 * constructor stores views that a subclass has already resolved.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.subtitle.R;

public abstract class HistoryNameEditorDialogBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final TextView confirmText;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final View topDivider;

  @androidx.annotation.NonNull
  public final View bottomDivider;

  @androidx.annotation.NonNull
  public final EditText nameEdit;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Views are stored in the order of the parameters, so a subclass must pass them in exactly this
   * order. _localFieldCount is the number of observable fields that subclass registers.
   */
  protected HistoryNameEditorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelText, TextView confirmText, RelativeLayout rootLayout,
      View topDivider, View bottomDivider, EditText nameEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.nameEdit = nameEdit;
    this.titleText = titleText;
  }

  public static HistoryNameEditorDialogBinding createFromView(@androidx.annotation.NonNull View view) {
    // Uses the default component, which may be null, and delegates.
    return createFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryNameEditorDialogBinding createFromViewWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of a history_name_editor_dialog tree for the layout id to select
    // this binding.
    return (HistoryNameEditorDialogBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.history_name_editor_dialog);
  }

  @androidx.annotation.NonNull
  public static HistoryNameEditorDialogBinding createFromInflater(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return createFromInflaterWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HistoryNameEditorDialogBinding createFromInflaterWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeps the caller's parent and attach flag, and fills in only the component.
    return createFromInflaterWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HistoryNameEditorDialogBinding createFromInflaterWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    // A non-null parent with attachToParent false gives the root layout params without adding it.
    return (HistoryNameEditorDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_name_editor_dialog, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HistoryNameEditorDialogBinding createFromInflaterWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
    // A null parent means the caller must supply layout params when it attaches the root.
    return (HistoryNameEditorDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_name_editor_dialog, null, false, _bindingComponent);
  }
}
