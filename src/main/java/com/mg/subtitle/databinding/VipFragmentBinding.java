/*
 * Holds final references to 21 views of the fragment_vip layout and provides static bind and
 * inflate factories. The views include purchase and open buttons, user details, VIP status texts
 * and tags, two tabs, a pay list with its RecyclerView and ProgressBar, and the enclosing
 * ScrollView. Every factory goes through ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_vip and casts to this abstract type. The overloads without a component use
 * DataBindingUtil's default one. A concrete subclass locates the views and hands them to the
 * protected constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public abstract class VipFragmentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The 21 parameters map one to one onto fields in the same order. Many share a type: ten
   * TextViews, five ImageViews and two RelativeLayouts. A subclass that misorders same-typed
   * arguments still compiles but binds the wrong view, for example swapping firstTabText with
   * secondTabText.
   */
  protected VipFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      TextView buyButton, RelativeLayout vipInfoLayout, TextView agreementText, ImageView avatarImage,
      TextView nickNameText, LinearLayout vipOpenLayout,
      TextView vipOpenButton, RelativeLayout payListLayout, ProgressBar loadingView, RecyclerView payRecyclerView, ScrollView scrollView, ImageView firstTabIndicator, TextView firstTabText,
      TextView expireDateText, ImageView normalTagView,
      ImageView vipTagView, TextView vipFlagText,
      TextView vipTipsText, TextView vipTitleText, ImageView secondTabIndicator,
      TextView secondTabText) {
    // The parent constructor runs first, and each view field is assigned once here and is final
    // afterwards.
    super(bindingComponent, root, localFieldCount);
    this.buyButton = buyButton;
    this.vipInfoLayout = vipInfoLayout;
    this.agreementText = agreementText;
    this.avatarImage = avatarImage;
    this.nickNameText = nickNameText;
    this.vipOpenLayout = vipOpenLayout;
    this.vipOpenButton = vipOpenButton;
    this.payListLayout = payListLayout;
    this.loadingView = loadingView;
    this.payRecyclerView = payRecyclerView;
    this.scrollView = scrollView;
    this.firstTabIndicator = firstTabIndicator;
    this.firstTabText = firstTabText;
    this.expireDateText = expireDateText;
    this.normalTagView = normalTagView;
    this.vipTagView = vipTagView;
    this.vipFlagText = vipFlagText;
    this.vipTipsText = vipTipsText;
    this.vipTitleText = vipTitleText;
    this.secondTabIndicator = secondTabIndicator;
    this.secondTabText = secondTabText;
  }

  @androidx.annotation.NonNull
  public final TextView buyButton;

  @androidx.annotation.NonNull
  public final RelativeLayout vipInfoLayout;

  @androidx.annotation.NonNull
  public final TextView agreementText;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final TextView nickNameText;

  @androidx.annotation.NonNull
  public final LinearLayout vipOpenLayout;

  @androidx.annotation.NonNull
  public final TextView vipOpenButton;

  @androidx.annotation.NonNull
  public final RelativeLayout payListLayout;

  @androidx.annotation.NonNull
  public final ProgressBar loadingView;

  @androidx.annotation.NonNull
  public final RecyclerView payRecyclerView;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  @androidx.annotation.NonNull
  public final ImageView firstTabIndicator;

  @androidx.annotation.NonNull
  public final TextView firstTabText;

  @androidx.annotation.NonNull
  public final TextView expireDateText;

  @androidx.annotation.NonNull
  public final ImageView normalTagView;

  @androidx.annotation.NonNull
  public final ImageView vipTagView;

  @androidx.annotation.NonNull
  public final TextView vipFlagText;

  @androidx.annotation.NonNull
  public final TextView vipTipsText;

  @androidx.annotation.NonNull
  public final TextView vipTitleText;

  @androidx.annotation.NonNull
  public final ImageView secondTabIndicator;

  @androidx.annotation.NonNull
  public final TextView secondTabText;

  /**
   * Wraps a view already inflated from fragment_vip. The cast in bindWithComponent throws
   * ClassCastException if the view's layout maps to another binding class.
   */
  public static VipFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFragmentBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout resource is fragment_vip while the class is named VipFragmentBinding, so searches
    // should use the resource id rather than the class name.
    return (VipFragmentBinding)bind(component, view, R.layout.fragment_vip);
  }

  @androidx.annotation.NonNull
  public static VipFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This overload goes through the two-argument inflateWithComponent, which passes a null root
    // and false, so the view is created detached.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params to the inflated ScrollView root, and it becomes the parent only
   * when attachToRoot is true.
   */
  @androidx.annotation.NonNull
  public static VipFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VipFragmentBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Casts whatever binding inflateInternal builds for fragment_vip. The cast only succeeds when
    // that binding extends this class.
    return (VipFragmentBinding)inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VipFragmentBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Fixes root to null and attachToRoot to false, leaving the caller to add the returned root
    // view to a container.
    return (VipFragmentBinding)inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }
}
