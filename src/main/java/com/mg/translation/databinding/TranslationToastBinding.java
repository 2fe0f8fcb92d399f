/*
 * Wraps R.layout.translation_toast_view with one typed field, textView. The inflate overloads
 * route to ViewDataBinding.inflateInternal with that layout id, and the bind overloads cast the
 * binding of an existing view.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslationToastBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Only textView is a field here. The root LinearLayout is kept privately by the Impl, so callers
   * reach it through getRoot.
   */
  protected TranslationToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TranslationToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and attachToRoot false, so the caller
    // decides where the view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload; the two differ only in the parent and
    // the attach flag.
    return ViewDataBinding.<TranslationToastBinding>inflateInternal(inflater, R.layout.translation_toast_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TranslationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranslationToastBinding>inflateInternal(inflater, R.layout.translation_toast_view, null, false, component);
  }

  public static TranslationToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a translation_toast_view inflation.
    return (TranslationToastBinding)bind(component, view, R.layout.translation_toast_view);
  }
}
