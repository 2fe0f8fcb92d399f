/*
 * Holds typed, final references to the views of the speed setting panel, so calling code can reach
 * its checkboxes, seek bars, labels and RecyclerViews directly. The static inflate overloads all
 * route to ViewDataBinding.inflateInternal with R.layout.speed_setting_view. The bind overloads
 * cast the binding of an existing view. SpeedSettingBindingImpl maps the views and passes them to
 * the protected constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

/**
 * Gives typed access to the 26 views of R.layout.speed_setting_view. The layout root is
 * containerLayout, while rootLayout is a child mapped by id. Field names need not match the ids:
 * speedSettingTitleText is bound to R.id.apha_textsize and queueSpinner to R.id.queque_spanner.
 */
public abstract class SpeedSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView speedSettingTitleText;

  /**
   * Being the layout root, this is the same view getRoot returns; the Impl clears its tag after
   * mapping.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Bound to R.id.close_btn, which is slot 4 in the Impl's id table.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Bound to R.id.play_option_switch. Like speedOptionSwitch and hideSourceSwitch, it is an
   * AppCompatCheckBox, so its state is read with isChecked.
   */
  @NonNull
  public final AppCompatCheckBox playOptionSwitch;

  /**
   * This is a RecyclerView, as are rateSpinner, recyclerView and textColorRecyclerView, so its
   * items come from an adapter.
   */
  @NonNull
  public final RecyclerView queueSpinner;

  /**
   * Bound to R.id.queque_textview at slot 22, which sits next to queueSpinner at slot 23 in the id
   * table.
   */
  @NonNull
  public final TextView queueText;

  /**
   * Bound to R.id.rate_spanner at slot 25, the last entry of the id table.
   */
  @NonNull
  public final RecyclerView rateSpinner;

  @NonNull
  public final TextView rateText;

  /**
   * Bound to R.id.recyclerview at slot 17. textColorRecyclerView is a separate list, bound to
   * R.id.textcolorrecyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to R.id.setting_title_textiew; the field name keeps the id's spelling.
   */
  @NonNull
  public final TextView settingTitleTextiew;

  /**
   * Bound to R.id.size_textsize at slot 12, listed right after textsize_seekbar in the id table.
   */
  @NonNull
  public final TextView sizeTextSize;

  /**
   * cancelButton is the blank space_view above the panel; typed as a plain View, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final AppCompatCheckBox speedOptionSwitch;

  @NonNull
  public final TextView speedOptionView;

  @NonNull
  public final AppCompatCheckBox hideSourceSwitch;

  @NonNull
  public final TextView hideSourceText;

  /**
   * Bound to R.id.speed_top_view, slot 2.
   */
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView textAphaTextview;

  @NonNull
  public final TextView textBackgroundTextview;

  @NonNull
  public final TextView textSizeTextview;

  /**
   * Bound to R.id.textapha_seekbar at slot 14, while textSizeSeekBar is bound to
   * R.id.textsize_seekbar at slot 11.
   */
  @NonNull
  public final SeekBar textAlphaSeekBar;

  @NonNull
  public final TextView textcolorTextview;

  @NonNull
  public final RecyclerView textColorRecyclerView;

  @NonNull
  public final TextView textplayTextview;

  @NonNull
  public final SeekBar textSizeSeekBar;

  /**
   * Bound to R.id.translation_result_root_view at slot 1, so it is not the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * All 26 views arrive as positional arguments and many share the TextView type. The order here
   * must therefore stay in step with the argument list in SpeedSettingBindingImpl: a swap of two
   * TextViews compiles and silently wires the wrong label.
   */
  protected SpeedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView speedSettingTitleText, LinearLayout containerLayout, ImageView closeButton,
      AppCompatCheckBox playOptionSwitch, RecyclerView queueSpinner, TextView queueText,
      RecyclerView rateSpinner, TextView rateText, RecyclerView recyclerView,
      TextView settingTitleTextiew, TextView sizeTextSize, View cancelButton,
      AppCompatCheckBox speedOptionSwitch, TextView speedOptionView,
      AppCompatCheckBox hideSourceSwitch, TextView hideSourceText,
      ImageView topImage, TextView textAphaTextview, TextView textBackgroundTextview,
      TextView textSizeTextview, SeekBar textAlphaSeekBar, TextView textcolorTextview,
      RecyclerView textColorRecyclerView, TextView textplayTextview, SeekBar textSizeSeekBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedSettingTitleText = speedSettingTitleText;
    this.containerLayout = containerLayout;
    this.closeButton = closeButton;
    this.playOptionSwitch = playOptionSwitch;
    this.queueSpinner = queueSpinner;
    this.queueText = queueText;
    this.rateSpinner = rateSpinner;
    this.rateText = rateText;
    this.recyclerView = recyclerView;
    this.settingTitleTextiew = settingTitleTextiew;
    this.sizeTextSize = sizeTextSize;
    this.cancelButton = cancelButton;
    this.speedOptionSwitch = speedOptionSwitch;
    this.speedOptionView = speedOptionView;
    this.hideSourceSwitch = hideSourceSwitch;
    this.hideSourceText = hideSourceText;
    this.topImage = topImage;
    this.textAphaTextview = textAphaTextview;
    this.textBackgroundTextview = textBackgroundTextview;
    this.textSizeTextview = textSizeTextview;
    this.textAlphaSeekBar = textAlphaSeekBar;
    this.textcolorTextview = textcolorTextview;
    this.textColorRecyclerView = textColorRecyclerView;
    this.textplayTextview = textplayTextview;
    this.textSizeSeekBar = textSizeSeekBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut that ends in inflateInternal with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeedSettingBinding>inflateInternal(inflater, R.layout.speed_setting_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpeedSettingBinding>inflateInternal(inflater, R.layout.speed_setting_view, null, false, component);
  }

  public static SpeedSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library bind, which assumes view is the root of a speed_setting_view
    // inflation.
    return (SpeedSettingBinding)bind(component, view, R.layout.speed_setting_view);
  }
}
