/*
 * Keeps typed references to the two views of the history_fragment layout: a SlideRecyclerView for
 * the list and a TextView for the empty state. Static factories either inflate
 * R.layout.history_fragment or bind to a tree already inflated from it. Factories without a
 * component pass DataBindingUtil's default on to the variants marked @Deprecated. Those call
 * ViewDataBinding.inflateInternal or bind and cast the binding the library builds for that layout
 * id.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.subtitle.R;
import com.mg.subtitle.view.SlideRecyclerView;

public abstract class HistoryFragmentBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView emptyView;

  @androidx.annotation.NonNull
  public final SlideRecyclerView recyclerView;

  /**
   * A subclass passes both views already resolved, and they are stored in final fields.
   * _localFieldCount is how many observable fields that subclass tracks.
   */
  protected HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, SlideRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public static HistoryFragmentBinding createFromView(@androidx.annotation.NonNull View view) {
    // The default component may be null when none was set.
    return createFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFragmentBinding createFromViewWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of a history_fragment tree so that the layout id matches the
    // binding being built.
    return (HistoryFragmentBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.history_fragment);
  }

  @androidx.annotation.NonNull
  public static HistoryFragmentBinding createFromInflater(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout params of the root are not kept.
    return createFromInflaterWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HistoryFragmentBinding createFromInflaterWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards the parent and attach flag unchanged.
    return createFromInflaterWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HistoryFragmentBinding createFromInflaterWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    // With attachToParent false, the parent only shapes the root's layout params, and the caller
    // adds the view.
    return (HistoryFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_fragment, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HistoryFragmentBinding createFromInflaterWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
    // Without a parent, the caller must supply layout params when attaching the returned root.
    return (HistoryFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_fragment, null, false, _bindingComponent);
  }
}
