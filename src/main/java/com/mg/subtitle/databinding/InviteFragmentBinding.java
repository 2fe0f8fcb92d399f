package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

/**
 * Typed holder for the views of R.layout.invite_fragment. The scrolling root view has no public
 * field here.
 */
public abstract class InviteFragmentBinding extends ViewDataBinding {

  /**
   * 邀请人数
   */
  @androidx.annotation.NonNull
  public final TextView countTextView;

  @androidx.annotation.NonNull
  public final LinearLayout countView;

  @androidx.annotation.NonNull
  public final TextView invateTopsTextView;

  @androidx.annotation.NonNull
  public final TextView userinfoInviteTextView;

  @androidx.annotation.NonNull
  public final TextView userinfoKaivipTextView;

  @androidx.annotation.NonNull
  public final Button userinfoLoginoutButton;

  /**
   * The subclass fills these parameters in this order from slot indexes. Keep both in step when
   * adding or reordering views.
   */
  protected InviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTextView, LinearLayout countView,
      TextView invateTopsTextView, TextView userinfoInviteTextView,
      TextView userinfoKaivipTextView, Button userinfoLoginoutButton) {
    // No observable fields are tracked, so the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextView = countTextView;
    this.countView = countView;
    this.invateTopsTextView = invateTopsTextView;
    this.userinfoInviteTextView = userinfoInviteTextView;
    this.userinfoKaivipTextView = userinfoKaivipTextView;
    this.userinfoLoginoutButton = userinfoLoginoutButton;
  }

  /**
   * 填充布局。
   *
   * @param inflater 布局要填充的 {@link LayoutInflater}。
   * @return 数据绑定对象。
   */
  @androidx.annotation.NonNull
  public static InviteFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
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
  public static InviteFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root
      , boolean attachToParent) {
    // If attachToParent is false, root only provides layout parameters.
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
  public static InviteFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Every inflate path ends here, and the layout id selects the concrete binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.invite_fragment, root, attachToParent, bindingComponent);
  }

  /**
   * 填充布局。
   *
   * @param inflater 布局要填充的 {@link LayoutInflater}。
   * @param bindingComponent 如果存在的话，以前创建的绑定组件。
   * @return 数据绑定对象。
   * @deprecated This version uses a deprecated binding component. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static InviteFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // No parent is given, so the root has no container layout parameters yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.invite_fragment, null, false, bindingComponent);
  }

  /**
   * 将数据绑定关联到已加载的视图。
   *
   * @param view 加载的视图。
   * @return 数据绑定对象。
   */
  public static InviteFragmentBinding bind(@androidx.annotation.NonNull View view) {
    // The view must be the root of an invite_fragment tree.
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
  public static InviteFragmentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast holds because the layout id picks this binding type.
    return (InviteFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.invite_fragment);
  }
}
