/*
 * Keeps typed references to the thirteen views of the fragment_bottom_buy layout: text views, two
 * RelativeLayout buttons each with a flag image, a label and an AppCompatCheckBox, and the toolbar
 * row. Static factories either inflate R.layout.fragment_bottom_buy or bind to a tree already
 * inflated from it. The factories without a component pass the default component on to the
 * variants marked @Deprecated. Those call ViewDataBinding.inflateInternal or bind, which build the
 * concrete subclass for the layout id. This class casts the result. The subclass resolves every
 * view and passes it to the protected constructor, which stores it.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mg.subtitle.R;

public abstract class BottomBuyBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView buyButton;

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final TextView moneyText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final RelativeLayout toolbarRoot;

  @androidx.annotation.NonNull
  public final RelativeLayout wxButton;

  @androidx.annotation.NonNull
  public final AppCompatCheckBox wxCheck;

  @androidx.annotation.NonNull
  public final ImageView wxFlag;

  @androidx.annotation.NonNull
  public final TextView wxText;

  @androidx.annotation.NonNull
  public final AppCompatCheckBox zdbCheck;

  @androidx.annotation.NonNull
  public final RelativeLayout zfbButton;

  @androidx.annotation.NonNull
  public final ImageView zfbFlag;

  @androidx.annotation.NonNull
  public final TextView zfbText;

  protected BottomBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyButton, TextView cancelButton, TextView moneyText, TextView titleText,
      RelativeLayout toolbarRoot, RelativeLayout wxButton, AppCompatCheckBox wxCheck,
      ImageView wxFlag, TextView wxText, AppCompatCheckBox zdbCheck, RelativeLayout zfbButton,
      ImageView zfbFlag, TextView zfbText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.cancelButton = cancelButton;
    this.moneyText = moneyText;
    this.titleText = titleText;
    this.toolbarRoot = toolbarRoot;
    this.wxButton = wxButton;
    this.wxCheck = wxCheck;
    this.wxFlag = wxFlag;
    this.wxText = wxText;
    this.zdbCheck = zdbCheck;
    this.zfbButton = zfbButton;
    this.zfbFlag = zfbFlag;
    this.zfbText = zfbText;
  }

  public static BottomBuyBinding createFromView(@androidx.annotation.NonNull View view) {
    // Passes the default component, which may be null, to the variant that takes a component.
    return createFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomBuyBinding createFromViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of a fragment_bottom_buy tree, or the library cannot build the
    // matching binding for it.
    return (BottomBuyBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_bottom_buy);
  }

  @androidx.annotation.NonNull
  public static BottomBuyBinding createFromInflater(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not applied.
    return createFromInflaterWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BottomBuyBinding createFromInflaterWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeps the caller's parent and attach choice, and fills in only the default component.
    return createFromInflaterWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BottomBuyBinding createFromInflaterWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // With a non-null parent and attachToParent false, the parent supplies layout params, but the
    // caller still has to add the root itself.
    return (BottomBuyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_buy, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BottomBuyBinding createFromInflaterWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // A null parent makes LayoutInflater drop the root's layout params, so whoever places the view
    // must size it.
    return (BottomBuyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_buy, null, false, _bindingComponent);
  }
}
