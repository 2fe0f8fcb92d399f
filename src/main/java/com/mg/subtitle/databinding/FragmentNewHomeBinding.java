package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

/**
 * Typed holder for the views of R.layout.fragment_new_home. Each field is set once in the
 * constructor and never reassigned, so it points at the same inflated view for the whole life of
 * the binding.
 */
public abstract class FragmentNewHomeBinding extends ViewDataBinding {

  /**
   * Filled from the view with id main_ocr_imageview, so the field name does not match the layout
   * id.
   */
  @androidx.annotation.NonNull
  public final ImageView ocrImageView;

  /**
   * Filled from the view with id main_ocr_textview.
   */
  @androidx.annotation.NonNull
  public final TextView ocrTextView;

  @androidx.annotation.NonNull
  public final RelativeLayout mainResultLayout;

  @androidx.annotation.NonNull
  public final TextView mainSourceTitleTextView;

  /*
   * 源语言选择view
   */
  @androidx.annotation.NonNull
  public final RelativeLayout mainSourceView;

  @androidx.annotation.NonNull
  public final TextView mainToTitleTextView;

  /*
   * 目标语言选择view
   */
  @androidx.annotation.NonNull
  public final RelativeLayout mainToView;

  /*
   * 翻译按钮
   */
  @androidx.annotation.NonNull
  public final ImageView mainTranslateImageView;

  /*
   * 点击翻译
   */
  @androidx.annotation.NonNull
  public final RelativeLayout mainTranslateLayout;

  /*
   * 翻译按钮
   */
  @androidx.annotation.NonNull
  public final TextView mainTranslateTextView;

  @androidx.annotation.NonNull
  public final TextView ocrTypeTextView;

  /*
   * 滚动视图
   */
  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  /*
   * 邀请
   */
  @androidx.annotation.NonNull
  public final LinearLayout inviteLayout;

  /*
   * 源语言标志
   */
  @androidx.annotation.NonNull
  public final ImageView sourceFlag;

  /**
   * Filled from the view with id subtitle_start_btn. It is a LinearLayout, not a Button, so treat
   * it only as a clickable container.
   */
  @androidx.annotation.NonNull
  public final LinearLayout subtitleStartButton;

  @androidx.annotation.NonNull
  public final TextView subtitleTextView;

  @androidx.annotation.NonNull
  public final LinearLayout taskLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout textLanguageView;

  /*
   * 目标语言标志
   */
  @androidx.annotation.NonNull
  public final ImageView toFlag;

  @androidx.annotation.NonNull
  public final LinearLayout translationSettingRootLayout;

  @androidx.annotation.NonNull
  public final TextView translationSourceTextView;

  @androidx.annotation.NonNull
  public final LinearLayout translationStartNewLayout;

  @androidx.annotation.NonNull
  public final LinearLayout translationTimeRootLayout;

  @androidx.annotation.NonNull
  public final TextView translationToTextView;

  @androidx.annotation.NonNull
  public final TextView translationTypeTextView;

  /**
   * The subclass passes views in this exact order, casting each one from a slot index. Reordering
   * or retyping a parameter here without matching those casts puts views in the wrong fields or
   * throws ClassCastException at construction.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ocrImageView, TextView ocrTextView, RelativeLayout mainResultLayout,
      TextView mainSourceTitleTextView, RelativeLayout mainSourceView,
      TextView mainToTitleTextView, RelativeLayout mainToView, ImageView mainTranslateImageView,
      RelativeLayout mainTranslateLayout, TextView mainTranslateTextView,
      TextView ocrTypeTextView, ScrollView scrollView, LinearLayout inviteLayout,
      ImageView sourceFlag, LinearLayout subtitleStartButton, TextView subtitleTextView,
      LinearLayout taskLayout, RelativeLayout textLanguageView, ImageView toFlag,
      LinearLayout translationSettingRootLayout, TextView translationSourceTextView,
      LinearLayout translationStartNewLayout, LinearLayout translationTimeRootLayout,
      TextView translationToTextView, TextView translationTypeTextView) {
    // _localFieldCount is the number of observable fields the subclass tracks. The only subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrImageView = ocrImageView;
    this.ocrTextView = ocrTextView;
    this.mainResultLayout = mainResultLayout;
    this.mainSourceTitleTextView = mainSourceTitleTextView;
    this.mainSourceView = mainSourceView;
    this.mainToTitleTextView = mainToTitleTextView;
    this.mainToView = mainToView;
    this.mainTranslateImageView = mainTranslateImageView;
    this.mainTranslateLayout = mainTranslateLayout;
    this.mainTranslateTextView = mainTranslateTextView;
    this.ocrTypeTextView = ocrTypeTextView;
    this.scrollView = scrollView;
    this.inviteLayout = inviteLayout;
    this.sourceFlag = sourceFlag;
    this.subtitleStartButton = subtitleStartButton;
    this.subtitleTextView = subtitleTextView;
    this.taskLayout = taskLayout;
    this.textLanguageView = textLanguageView;
    this.toFlag = toFlag;
    this.translationSettingRootLayout = translationSettingRootLayout;
    this.translationSourceTextView = translationSourceTextView;
    this.translationStartNewLayout = translationStartNewLayout;
    this.translationTimeRootLayout = translationTimeRootLayout;
    this.translationToTextView = translationToTextView;
    this.translationTypeTextView = translationTypeTextView;
  }

  /**
   * Inflate the view in the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The binding.
   */
  @androidx.annotation.NonNull
  public static FragmentNewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with the default binding component. The deprecated overload below does the actual
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view in the given {@link LayoutInflater} with the given parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent.
   * @param attachToParent true to attach the inflated view to the parent.
   * @return The binding.
   */
  @androidx.annotation.NonNull
  public static FragmentNewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view in the given {@link LayoutInflater} with the given parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent.
   * @param attachToParent true to attach the inflated view to the parent.
   * @param bindingComponent The previously created binding component if one exists.
   * @return The binding.
   * @deprecated This version uses a deprecated binding component. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentNewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Every inflate path ends here. The layout id selects which binding class is built, so the
    // return type matches fragment_new_home.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_home, root, attachToParent, bindingComponent);
  }

  /**
   * Inflate the view in the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The previously created binding component if one exists.
   * @return The binding.
   * @deprecated This version uses a deprecated binding component.
   *     Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentNewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // No parent is given, so the root view has no layout parameters from a container until
    // something adds it to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_home, null, false, bindingComponent);
  }

  /**
   * Bind a view to an already inflated View.
   *
   * @param view The root view of the inflated layout.
   * @return The binding.
   */
  public static FragmentNewHomeBinding bind(@androidx.annotation.NonNull View view) {
    // The view must be the root of a tree inflated from fragment_new_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to an already inflated View.
   *
   * @param view The root view of the inflated layout.
   * @param bindingComponent The previously created binding component if one exists.
   * @return The binding.
   * @deprecated This version uses a deprecated binding component. Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentNewHomeBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The layout id decides the binding class that is created, which is why the cast matches.
    return (FragmentNewHomeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_new_home);
  }
}
