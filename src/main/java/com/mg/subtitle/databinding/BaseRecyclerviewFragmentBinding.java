/*
 * Holds typed references to the empty-state TextView and the RecyclerView of the
 * base_recyclerview_fragment layout, and offers static bind and inflate entry points for that
 * layout. Every overload funnels into ViewDataBinding's bind or inflateInternal with
 * R.layout.base_recyclerview_fragment and casts the result to this abstract type. The overloads
 * without a component argument pass DataBindingUtil's default component. A concrete subclass such
 * as RecyclerViewWithEmptyBinding finds the two views and hands them to the protected constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

/**
 * 公共的RecyclerView布局
 */
public abstract class BaseRecyclerviewFragmentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Subclasses pass the two views they located in the inflated hierarchy. localFieldCount goes
   * unchanged to ViewDataBinding as the number of observable fields it tracks.
   */
  protected BaseRecyclerviewFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      TextView emptyView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @androidx.annotation.NonNull
  public final TextView emptyView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * Attaches to a view that is already inflated rather than inflating a new one. The cast in
   * bindWithComponent throws ClassCastException if the view's layout maps to an unrelated binding
   * class.
   */
  public static BaseRecyclerviewFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRecyclerviewFragmentBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (BaseRecyclerviewFragmentBinding)bind(component, view, R.layout.base_recyclerview_fragment);
  }

  @androidx.annotation.NonNull
  public static BaseRecyclerviewFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following LayoutInflater rules, root supplies layout params for the inflated root and becomes
   * its parent only when attachToRoot is true.
   */
  @androidx.annotation.NonNull
  public static BaseRecyclerviewFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BaseRecyclerviewFragmentBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (BaseRecyclerviewFragmentBinding)inflateInternal(inflater, R.layout.base_recyclerview_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BaseRecyclerviewFragmentBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null root with false inflates the view with no parent, so root-level layout params from
    // the XML are not resolved against a container.
    return (BaseRecyclerviewFragmentBinding)inflateInternal(inflater, R.layout.base_recyclerview_fragment, null, false, component);
  }
}
