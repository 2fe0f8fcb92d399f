/*
 * Gives typed access to the avatar icon, VIP icon, menu container, and title and tips texts of the
 * personal_item_menu layout. It also exposes static bind and inflate factories. Each factory
 * delegates to ViewDataBinding's bind or inflateInternal with R.layout.personal_item_menu and
 * casts the result to this abstract type. Those without a component parameter use
 * DataBindingUtil's default component. Subclasses supply the views through the protected
 * constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.subtitle.R;

/**
 * 个人中心的item
 */
public abstract class PersonalItemMenuBinding extends androidx.databinding.ViewDataBinding {

  /**
   * avatarImageView and vipIconImageView share a type, as do titleTextView and tipsTextView.
   * Passing either pair in the wrong order compiles but swaps which view each field refers to.
   */
  protected PersonalItemMenuBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView avatarImageView, ImageView vipIconImageView, ConstraintLayout menuLayout, TextView titleTextView,
      TextView tipsTextView) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImageView = avatarImageView;
    this.vipIconImageView = vipIconImageView;
    this.menuLayout = menuLayout;
    this.titleTextView = titleTextView;
    this.tipsTextView = tipsTextView;
  }

  @androidx.annotation.NonNull
  public final ImageView avatarImageView;

  @androidx.annotation.NonNull
  public final ImageView vipIconImageView;

  @androidx.annotation.NonNull
  public final ConstraintLayout menuLayout;

  @androidx.annotation.NonNull
  public final TextView titleTextView;

  @androidx.annotation.NonNull
  public final TextView tipsTextView;

  /**
   * Binds to a view inflated elsewhere, such as an existing item view. The cast fails with
   * ClassCastException when that view's layout maps to a different binding class.
   */
  public static PersonalItemMenuBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalItemMenuBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (PersonalItemMenuBinding)bind(component, view, R.layout.personal_item_menu);
  }

  /**
   * Inflates without a parent, so root-level layout params in the XML are not applied. The
   * three-argument overload with a parent keeps them.
   */
  @androidx.annotation.NonNull
  public static PersonalItemMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PersonalItemMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller or a RecyclerView
    // adds the view later.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalItemMenuBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (PersonalItemMenuBinding)inflateInternal(inflater, R.layout.personal_item_menu, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalItemMenuBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Both the parent and the attachment are fixed to none here. The resulting root view stays
    // detached until a caller adds it to a container.
    return (PersonalItemMenuBinding)inflateInternal(inflater, R.layout.personal_item_menu, null, false, component);
  }
}
