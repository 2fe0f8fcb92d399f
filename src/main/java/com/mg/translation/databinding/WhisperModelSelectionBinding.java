/*
 * Holds typed, final references to twelve views of R.layout.whisper_model_selection_dialog: two
 * RadioButtons, a RadioGroup, two Buttons, three TextViews, a RecyclerView, two LinearLayouts and
 * a RelativeLayout. The static inflate overloads route to ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads cast the binding of an existing view. A subclass supplies
 * the views through the protected constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

public abstract class WhisperModelSelectionBinding extends ViewDataBinding {
  /**
   * A RadioButton, while checkBoxButton below is a plain Button.
   */
  @NonNull
  public final RadioButton checkBox1;

  @NonNull
  public final Button checkBoxButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RadioButton optionRadioBtn;

  /**
   * A LinearLayout, not a RadioGroup. whipserRadioGroup is the only RadioGroup field, and only a
   * RadioGroup keeps its direct RadioButton children mutually exclusive.
   */
  @NonNull
  public final LinearLayout optionRadioGroup;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textview;

  @NonNull
  public final RadioGroup whipserRadioGroup;

  @NonNull
  public final RelativeLayout whipserRelativeLayout;

  @NonNull
  public final LinearLayout whipserTopButtonView;

  /**
   * Views are assigned by position. checkBox1 and optionRadioBtn are both RadioButtons, and
   * checkBoxButton and confirmButton are both Buttons, so swapped arguments compile but wire the
   * wrong views.
   */
  protected WhisperModelSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton checkBox1, Button checkBoxButton, Button confirmButton,
      TextView dialogTitle, TextView messageText, RadioButton optionRadioBtn,
      LinearLayout optionRadioGroup, RecyclerView recyclerview, TextView textview,
      RadioGroup whipserRadioGroup, RelativeLayout whipserRelativeLayout,
      LinearLayout whipserTopButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBoxButton = checkBoxButton;
    this.confirmButton = confirmButton;
    this.dialogTitle = dialogTitle;
    this.messageText = messageText;
    this.optionRadioBtn = optionRadioBtn;
    this.optionRadioGroup = optionRadioGroup;
    this.recyclerview = recyclerview;
    this.textview = textview;
    this.whipserRadioGroup = whipserRadioGroup;
    this.whipserRelativeLayout = whipserRelativeLayout;
    this.whipserTopButtonView = whipserTopButtonView;
  }

  @NonNull
  public static WhisperModelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WhisperModelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the view the root's layout params without
    // adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhisperModelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhisperModelSelectionBinding>inflateInternal(inflater, R.layout.whisper_model_selection_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WhisperModelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhisperModelSelectionBinding>inflateInternal(inflater, R.layout.whisper_model_selection_dialog, null, false, component);
  }

  public static WhisperModelSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhisperModelSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a whisper_model_selection_dialog inflation.
    return (WhisperModelSelectionBinding)bind(component, view, R.layout.whisper_model_selection_dialog);
  }
}
