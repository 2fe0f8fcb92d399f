package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mg.subtitle.R;

/**
 * Typed holder for the views of R.layout.activity_main. rootLayout is the root view itself, and
 * the other fields are its descendants.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  /*
   * view pager's container
   */
  @androidx.annotation.NonNull
  public final ViewPager2 containerPager;

  /*
   * help view
   */
  @androidx.annotation.NonNull
  public final ImageView helpView;

  /*
   * root layout
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view with id tablayout.
   */
  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  /*
   * toolbar
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout toolbar;

  /*
   * user info view
   */
  @androidx.annotation.NonNull
  public final ImageView userInfoView;

  /**
   * Parameter order must match the slot casts in the subclass. A mismatch assigns views to the
   * wrong fields or fails a cast.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 containerPager, ImageView helpView, ConstraintLayout rootLayout,
      TabLayout tabLayout, ConstraintLayout toolbar, ImageView userInfoView) {
    // The subclass passes zero observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPager = containerPager;
    this.helpView = helpView;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.userInfoView = userInfoView;
  }

  /**
   * Inflate the view in the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The binding.
   */
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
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
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToParent) {
    // If attachToParent is false, root only supplies layout parameters and the tree is returned
    // unattached.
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
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // All inflate overloads end here, and the layout id selects the concrete binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToParent, bindingComponent);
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
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // No parent is given, so the root gets no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  /**
   * Bind a view to an already inflated View.
   *
   * @param view The root view of the inflated layout.
   * @return The binding.
   */
  public static ActivityMainBinding bind(@androidx.annotation.NonNull View view) {
    // The view must be the root of an activity_main tree, matching rootLayout.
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
  public static ActivityMainBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The layout id decides which binding is created, so the cast matches.
    return (ActivityMainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
  }
}
