package com.mg.subtitle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The binding name the data-binding compiler gives R.layout.activity_common_dialog. The views are
 * those of CommonDialogBinding; CommonDialogBindingImpl extends this class, so the binding
 * inflated for the layout is both.
 */
public abstract class ActivityCommonDialogBinding extends CommonDialogBinding {

  protected ActivityCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView confirmText, RelativeLayout rootLayout, ImageView imageView,
      View spaceCenter, View spaceView, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount, cancelText, confirmText, rootLayout,
        imageView, spaceCenter, spaceView, tipText);
  }
}
