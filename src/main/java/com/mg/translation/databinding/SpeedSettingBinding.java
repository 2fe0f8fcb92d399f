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
 * containerLayout, while translationResultRootView is a child mapped by id. Field names need not
 * match the ids: apha is bound to R.id.apha_textsize and qequeSpanner to R.id.queque_spanner.
 */
public abstract class SpeedSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView apha;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The three switches are AppCompatCheckBox, so their state is read with isChecked.
   */
  @NonNull
  public final AppCompatCheckBox playOptionSwitch;

  /**
   * This is a RecyclerView, as are rateSpanner, recyclerview and textcolorrecyclerview, so its
   * items come from an adapter.
   */
  @NonNull
  public final RecyclerView qequeSpanner;

  @NonNull
  public final TextView qequeTextview;

  @NonNull
  public final RecyclerView rateSpanner;

  @NonNull
  public final TextView rateTextview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView settingTitleTextiew;

  @NonNull
  public final TextView sizeTextsize;

  /**
   * spaceView is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatCheckBox speedOptionSwitch;

  @NonNull
  public final TextView speedOptionView;

  @NonNull
  public final AppCompatCheckBox speedSettingHideSourceSwitch;

  @NonNull
  public final TextView speedSettingHideSourceTextview;

  @NonNull
  public final ImageView speedTopView;

  @NonNull
  public final TextView textAphaTextview;

  @NonNull
  public final TextView textBackgroundTextview;

  @NonNull
  public final TextView textSizeTextview;

  @NonNull
  public final SeekBar textaphaSeekbar;

  @NonNull
  public final TextView textcolorTextview;

  @NonNull
  public final RecyclerView textcolorrecyclerview;

  @NonNull
  public final TextView textplayTextview;

  @NonNull
  public final SeekBar textsizeSeekbar;

  @NonNull
  public final ConstraintLayout translationResultRootView;

  /**
   * Parameters follow field-name order, not layout order. Many share the TextView, RecyclerView or
   * AppCompatCheckBox type, so a swapped argument compiles and binds the wrong view.
   */
  protected SpeedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apha, LinearLayout containerLayout, ImageView closeBtn,
      AppCompatCheckBox playOptionSwitch, RecyclerView qequeSpanner, TextView qequeTextview,
      RecyclerView rateSpanner, TextView rateTextview, RecyclerView recyclerview,
      TextView settingTitleTextiew, TextView sizeTextsize, View spaceView,
      AppCompatCheckBox speedOptionSwitch, TextView speedOptionView,
      AppCompatCheckBox speedSettingHideSourceSwitch, TextView speedSettingHideSourceTextview,
      ImageView speedTopView, TextView textAphaTextview, TextView textBackgroundTextview,
      TextView textSizeTextview, SeekBar textaphaSeekbar, TextView textcolorTextview,
      RecyclerView textcolorrecyclerview, TextView textplayTextview, SeekBar textsizeSeekbar,
      ConstraintLayout translationResultRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apha = apha;
    this.containerLayout = containerLayout;
    this.closeBtn = closeBtn;
    this.playOptionSwitch = playOptionSwitch;
    this.qequeSpanner = qequeSpanner;
    this.qequeTextview = qequeTextview;
    this.rateSpanner = rateSpanner;
    this.rateTextview = rateTextview;
    this.recyclerview = recyclerview;
    this.settingTitleTextiew = settingTitleTextiew;
    this.sizeTextsize = sizeTextsize;
    this.spaceView = spaceView;
    this.speedOptionSwitch = speedOptionSwitch;
    this.speedOptionView = speedOptionView;
    this.speedSettingHideSourceSwitch = speedSettingHideSourceSwitch;
    this.speedSettingHideSourceTextview = speedSettingHideSourceTextview;
    this.speedTopView = speedTopView;
    this.textAphaTextview = textAphaTextview;
    this.textBackgroundTextview = textBackgroundTextview;
    this.textSizeTextview = textSizeTextview;
    this.textaphaSeekbar = textaphaSeekbar;
    this.textcolorTextview = textcolorTextview;
    this.textcolorrecyclerview = textcolorrecyclerview;
    this.textplayTextview = textplayTextview;
    this.textsizeSeekbar = textsizeSeekbar;
    this.translationResultRootView = translationResultRootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied until the view is
   * attached.
   */
  @NonNull
  public static SpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot as true with a null root makes LayoutInflater throw.
   */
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

  /**
   * The view must be the root of speed_setting_view, which is the containerLayout view, and the
   * result is cast to this class.
   */
  public static SpeedSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpeedSettingBinding)bind(component, view, R.layout.speed_setting_view);
  }
}
