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

/**
 * Exposes the views of fragment_vip as final fields. Subclasses locate the views and hand them to
 * the constructor.
 */
public abstract class VipFragmentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Parameters are positional and many share a type, e.g. several TextViews in a row. Passing two
   * of them in the wrong order compiles but wires the wrong view to a field.
   */
  protected VipFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleTextView, RelativeLayout titleLayout, TextView vipTitleTextView, ImageView iconImageView,
      TextView vipTipsTextView, LinearLayout benefitsLayout,
      TextView expireTextView, RelativeLayout payLayout, ProgressBar progressBar, RecyclerView recyclerView, ScrollView scrollView, ImageView vipIconImageView, TextView footerTextView,
      TextView dayTextView, ImageView arrowImageView,
      ImageView checkImageView, TextView priceTextView,
      TextView subtitleTextView, TextView moreTextView, ImageView closeImageView,
      TextView tipsTextView) {
    // The superclass is set up before any field is assigned. localFieldCount is passed through
    // unchanged.
    super(bindingComponent, root, localFieldCount);
    this.titleTextView = titleTextView;
    this.titleLayout = titleLayout;
    this.vipTitleTextView = vipTitleTextView;
    this.iconImageView = iconImageView;
    this.vipTipsTextView = vipTipsTextView;
    this.benefitsLayout = benefitsLayout;
    this.expireTextView = expireTextView;
    this.payLayout = payLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.vipIconImageView = vipIconImageView;
    this.footerTextView = footerTextView;
    this.dayTextView = dayTextView;
    this.arrowImageView = arrowImageView;
    this.checkImageView = checkImageView;
    this.priceTextView = priceTextView;
    this.subtitleTextView = subtitleTextView;
    this.moreTextView = moreTextView;
    this.closeImageView = closeImageView;
    this.tipsTextView = tipsTextView;
  }

  /**
   * Every field is final and marked NonNull, so each view must exist in every configuration of
   * fragment_vip.
   */
  @androidx.annotation.NonNull
  public final TextView titleTextView;

  @androidx.annotation.NonNull
  public final RelativeLayout titleLayout;

  @androidx.annotation.NonNull
  public final TextView vipTitleTextView;

  @androidx.annotation.NonNull
  public final ImageView iconImageView;

  @androidx.annotation.NonNull
  public final TextView vipTipsTextView;

  @androidx.annotation.NonNull
  public final LinearLayout benefitsLayout;

  @androidx.annotation.NonNull
  public final TextView expireTextView;

  @androidx.annotation.NonNull
  public final RelativeLayout payLayout;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  @androidx.annotation.NonNull
  public final ImageView vipIconImageView;

  @androidx.annotation.NonNull
  public final TextView footerTextView;

  @androidx.annotation.NonNull
  public final TextView dayTextView;

  @androidx.annotation.NonNull
  public final ImageView arrowImageView;

  @androidx.annotation.NonNull
  public final ImageView checkImageView;

  @androidx.annotation.NonNull
  public final TextView priceTextView;

  @androidx.annotation.NonNull
  public final TextView subtitleTextView;

  @androidx.annotation.NonNull
  public final TextView moreTextView;

  @androidx.annotation.NonNull
  public final ImageView closeImageView;

  @androidx.annotation.NonNull
  public final TextView tipsTextView;

  /**
   * Binds a view already inflated from fragment_vip, using the app-wide default component.
   */
  public static VipFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFragmentBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id decides which binding is built, and the cast holds only when the view came
    // from fragment_vip.
    return (VipFragmentBinding)bind(component, view, R.layout.fragment_vip);
  }

  @androidx.annotation.NonNull
  public static VipFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout params are not
    // resolved against a container.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static VipFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VipFragmentBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (VipFragmentBinding)inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VipFragmentBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent the caller has to add the returned root to a container itself.
    return (VipFragmentBinding)inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }
}
