/*
 * Base AlertDialog offering three window layouts: a centred dialog whose width is a share of the
 * screen width, a bottom sheet that is full width in portrait, and a bottom sheet sized in both
 * width and height from the screen. Each layout sets width, gravity, a 0.3 dim, the
 * take_photo_anim animation and a transparent background, and makes the dialog cancelable by back
 * press or outside touch. The layouts act on the existing window, so subclasses call one after
 * setContentView in onCreate, as ContactDialog and ExpireTipsDialog do.
 */
package com.mg.subtitle.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.translation.utils.ScaleConstants;

public class BaseDialog extends AlertDialog {

  /**
   * Stored by every constructor so the layout methods can read the current orientation and screen
   * size.
   */
  private Context context;

  protected BaseDialog(@NonNull Context context) {
    super(context);
    this.context = context;
  }

  public BaseDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  public BaseDialog(@NonNull Context context, boolean cancelable,
      @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.context = context;
  }

  public void setCenterWindow() {
    if (getWindow() == null) return;

    int mWidth;
    // The width ratio is chosen by orientation, and the int cast truncates its product with the
    // screen width to whole pixels.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      mWidth = (int) (ScreenUtils.getScreenWidth(context) * ScaleConstants.PORTRAIT_WIDTH_RATIO);
    } else {
      mWidth = (int) (ScreenUtils.getScreenWidth(context) * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
    }
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.width = mWidth;
    // Assigning FLAG_DIM_BEHIND replaces every other flag, and it is what lets
    // setDimAmount(0.3f) dim the screen behind.
    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    getWindow().setAttributes(lp);
    getWindow().setGravity(Gravity.CENTER);
    getWindow().setWindowAnimations(R.style.take_photo_anim);
    setCanceledOnTouchOutside(true);
    getWindow().setDimAmount(0.3f);
    setCancelable(true);
    // A transparent window background leaves only the content layout's own background visible.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }

  public void setBottomWindow() {

    if (getWindow() == null) return;

    int mWidth;
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // In portrait the sheet spans the full screen width; only landscape narrows it by the
    // landscape ratio.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      mWidth = ScreenUtils.getScreenWidth(context);
    } else {
      mWidth = (int) (ScreenUtils.getScreenWidth(context) * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
    }

    lp.width = mWidth;
    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    getWindow().setAttributes(lp);
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setDimAmount(0.3f);
    getWindow().setWindowAnimations(R.style.take_photo_anim);
    setCanceledOnTouchOutside(true);
    setCancelable(true);
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }

  public void setSizedBottomWindow() {
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();

    int mweith;
    int mHeight;
    int[] display = ScreenUtils.getScreenSize(context);
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      mweith = display[0];
      // On a 1080 x 2340 portrait screen this gives 1080 wide and (int)(2340 * 0.7) = 1638 tall;
      // landscape uses 80% of the height instead.
      mHeight = (int) (display[1] * 0.7);
    } else {
      mweith = (int) (display[0] * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
      mHeight = (int) (display[1] * 0.8);
    }

    lp.width = mweith;
    lp.height = mHeight;
    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    this.getWindow().setAttributes(lp);
    this.getWindow().setGravity(Gravity.BOTTOM);
    this.getWindow().setDimAmount(0.3f);

    this.getWindow().setWindowAnimations(R.style.take_photo_anim);
    this.setCanceledOnTouchOutside(true);
    this.setCancelable(true);
    this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }


}
