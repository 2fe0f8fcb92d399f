/*
 * Abstract binding for the fragment_setting layout. It holds one final reference per exposed view,
 * and a concrete subclass sets each one once through the protected constructor. The static inflate
 * and bind overloads only forward. The short forms add DataBindingUtil.getDefaultComponent() and
 * call the longer ones, which hand R.layout.fragment_setting to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;
import com.mg.translation.floatview.CropResultView;
import com.mg.translation.floatview.SpeedResultView;

/**
 * Holds no state beyond the view fields; dirty tracking and rebinding come from ViewDataBinding.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView titleTextView;

  @androidx.annotation.NonNull
  public final TextView descriptionTextView;

  @androidx.annotation.NonNull
  public final TextView valueTextView;

  @androidx.annotation.NonNull
  public final TextView hintTextView;

  /**
   * One of two SeekBar fields: this one is the fifth view argument and secondSeekBar the
   * thirty-second.
   */
  @androidx.annotation.NonNull
  public final SeekBar seekBar;

  /**
   * Uses the platform android.widget.Switch. secondSwitch and thirdSwitch share the type, so the
   * three are told apart only by argument position (6th, 25th and 28th).
   */
  @androidx.annotation.NonNull
  public final Switch enableSwitch;

  /**
   * CropResultView and SpeedResultView come from the com.mg.translation.floatview package rather
   * than the platform or AndroidX.
   */
  @androidx.annotation.NonNull
  public final CropResultView cropResultView;

  /**
   * A ConstraintLayout Guideline, held as a field although it shows no content of its own.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  /**
   * Divider fields are typed as plain View, so any view class fits them; seven such dividers
   * appear in the argument list.
   */
  @androidx.annotation.NonNull
  public final View firstDividerView;

  @androidx.annotation.NonNull
  public final RecyclerView listRecyclerView;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final RelativeLayout firstItemLayout;

  @androidx.annotation.NonNull
  public final View secondDividerView;

  @androidx.annotation.NonNull
  public final RelativeLayout secondItemLayout;

  @androidx.annotation.NonNull
  public final View thirdDividerView;

  @androidx.annotation.NonNull
  public final TextView thirdTextView;

  @androidx.annotation.NonNull
  public final View fourthDividerView;

  @androidx.annotation.NonNull
  public final TextView fourthTextView;

  @androidx.annotation.NonNull
  public final RelativeLayout fifthItemLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout sixthItemLayout;

  @androidx.annotation.NonNull
  public final TextView seventhTextView;

  @androidx.annotation.NonNull
  public final TextView eighthTextView;

  @androidx.annotation.NonNull
  public final View fifthDividerView;

  @androidx.annotation.NonNull
  public final Switch secondSwitch;

  @androidx.annotation.NonNull
  public final View sixthDividerView;

  @androidx.annotation.NonNull
  public final View seventhDividerView;

  @androidx.annotation.NonNull
  public final Switch thirdSwitch;

  @androidx.annotation.NonNull
  public final LinearLayout settingsLayout;

  @androidx.annotation.NonNull
  public final SpeedResultView speedResultView;

  @androidx.annotation.NonNull
  public final RecyclerView secondRecyclerView;

  @androidx.annotation.NonNull
  public final SeekBar secondSeekBar;

  @androidx.annotation.NonNull
  public final TextView ninthTextView;

  @androidx.annotation.NonNull
  public final RelativeLayout tenthItemLayout;

  /**
   * Thirty-four views arrive by position, and many share a type, so the compiler cannot catch two
   * swapped TextView or View arguments. For example, passing the hint view third would silently
   * land it in valueTextView, so callers must keep exactly this order.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, TextView descriptionTextView, TextView valueTextView,
      TextView hintTextView, SeekBar seekBar, Switch enableSwitch, CropResultView cropResultView,
      Guideline guideline, LinearLayout contentLayout, View firstDividerView,
      RecyclerView listRecyclerView, NestedScrollView scrollView, RelativeLayout firstItemLayout,
      View secondDividerView, RelativeLayout secondItemLayout, View thirdDividerView,
      TextView thirdTextView, View fourthDividerView, TextView fourthTextView,
      RelativeLayout fifthItemLayout, RelativeLayout sixthItemLayout,
      TextView seventhTextView, TextView eighthTextView, View fifthDividerView, Switch secondSwitch,
      View sixthDividerView, View seventhDividerView, Switch thirdSwitch, LinearLayout settingsLayout,
      SpeedResultView speedResultView, RecyclerView secondRecyclerView, SeekBar secondSeekBar,
      TextView ninthTextView, RelativeLayout tenthItemLayout) {
    // Passes the component, root and local field count to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set exactly once here, so the views held cannot change for the life
    // of the binding.
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.valueTextView = valueTextView;
    this.hintTextView = hintTextView;
    this.seekBar = seekBar;
    this.enableSwitch = enableSwitch;
    this.cropResultView = cropResultView;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.firstDividerView = firstDividerView;
    this.listRecyclerView = listRecyclerView;
    this.scrollView = scrollView;
    this.firstItemLayout = firstItemLayout;
    this.secondDividerView = secondDividerView;
    this.secondItemLayout = secondItemLayout;
    this.thirdDividerView = thirdDividerView;
    this.thirdTextView = thirdTextView;
    this.fourthDividerView = fourthDividerView;
    this.fourthTextView = fourthTextView;
    this.fifthItemLayout = fifthItemLayout;
    this.sixthItemLayout = sixthItemLayout;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.fifthDividerView = fifthDividerView;
    this.secondSwitch = secondSwitch;
    this.sixthDividerView = sixthDividerView;
    this.seventhDividerView = seventhDividerView;
    this.thirdSwitch = thirdSwitch;
    this.settingsLayout = settingsLayout;
    this.speedResultView = speedResultView;
    this.secondRecyclerView = secondRecyclerView;
    this.secondSeekBar = secondSeekBar;
    this.ninthTextView = ninthTextView;
    this.tenthItemLayout = tenthItemLayout;
  }

  /**
   * 填充布局。
   *
   * @param inflater 布局要填充的 {@link LayoutInflater}。
   * @return 数据绑定对象。
   */
  @androidx.annotation.NonNull
  public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 填充布局。
   *
   * @param inflater 布局要填充的 {@link LayoutInflater}。
   * @param root 根 {@link ViewGroup}。
   * @param attachToParent 是否将填充的视图绑定到根视图。
   * @return 数据绑定对象。
   */
  @androidx.annotation.NonNull
  public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToParent) {
    // Adds only the default component; the parent and the attach choice pass through unchanged.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 填充布局。
   *
   * @param inflater 布局要填充的 {@link LayoutInflater}。
   * @param root 根 {@link ViewGroup}。
   * @param attachToParent 是否将填充的视图绑定到根视图。
   * @param bindingComponent 如果存在的话，以前创建的绑定组件。
   * @return 数据绑定对象。
   * @deprecated 该版本使用已弃用的绑定组件。 使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Every inflate path ends here or in the two-argument form, and both name
    // R.layout.fragment_setting, so changing the layout resource means changing both calls.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToParent, bindingComponent);
  }

  /**
   * 填充布局。
   *
   * @param inflater 布局要填充的 {@link LayoutInflater}。
   * @param bindingComponent 如果存在的话，以前创建的绑定组件。
   * @return 数据绑定对象。
   * @deprecated 该版本使用已弃用的绑定组件。 使用 {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Same as the four-argument form with the parent fixed to null and attachToParent to false, so
    // the returned root is not added to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, bindingComponent);
  }

  /**
   * 将数据绑定关联到已加载的视图。
   *
   * @param view 加载的视图。
   * @return 数据绑定对象。
   */
  public static FragmentSettingBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view that is already inflated instead of creating one, adding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 将数据绑定关联到已加载的视图。
   *
   * @param view 加载的视图。
   * @param bindingComponent 如果存在的话，以前创建的绑定组件。
   * @return 数据绑定对象。
   * @deprecated This version uses a deprecated binding component. Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The lookup is keyed by R.layout.fragment_setting and the result is cast to this type, so the
    // view passed in must be the root of that layout for the cast to hold.
    return (FragmentSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_setting);
  }
}
