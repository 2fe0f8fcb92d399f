/*
 * Static helpers for standard AlertDialogs, where each narrower helper fills in defaults and
 * delegates down a chain. The chain runs from showMessageDialog to showMessageDialogWithNegative
 * to showCustomDialog to showFullDialog, which alone builds and shows the dialog. showTitledDialog
 * and showTitleAndMessage also go through showCustomDialog. Button labels come from the activity's
 * ok and cancel strings unless the caller passes its own.
 */
package com.mg.subtitle.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.mg.subtitle.R;

/**
 * 对话框工具类
 */
public class DialogUtils {

    public static AlertDialog showMessageDialog(Activity activity,
                                                String message,
                                                DialogInterface. OnClickListener listener) {
        // Passes no cancel listener, so the Cancel button only closes the dialog.
        return showMessageDialogWithNegative(activity, message, listener, null);
    }

    public static AlertDialog showMessageDialogWithNegative(Activity activity,
                                                            String message,
                                                            DialogInterface.OnClickListener listener,
                                                            DialogInterface.OnClickListener negativeListener) {
        // The null title leaves the dialog untitled, because showFullDialog skips empty titles.
        return showCustomDialog(activity, null, message,
                activity.getString(R.string.ok), activity.getString(R.string.cancel),
                listener, negativeListener);
    }

    public static AlertDialog showTitledDialog(Activity activity,
                                               String title,
                                               String message,
                                               String positiveText,
                                               DialogInterface.OnClickListener listener) {
        // The positive label is the caller's own text, while Cancel gets no listener here.
        return showCustomDialog(activity, title, message, positiveText,
                activity.getString(R.string.cancel), listener, null);
    }

    public static AlertDialog showCustomDialog(Activity activity,
                                               String title,
                                               String message,
                                               String positiveText,
                                               String negativeText,
                                               DialogInterface.OnClickListener listener,
                                               DialogInterface.OnClickListener negativeListener) {

        return showFullDialog(activity, title, message, positiveText, negativeText,
                listener, negativeListener, null);
    }

    public static AlertDialog showFullDialog(Activity activity,
                                             String title,
                                             String message,
                                             String positiveText,
                                             String negativeText,
                                             DialogInterface.OnClickListener listener,
                                             DialogInterface.OnClickListener negativeListener,
                                             DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null or empty title is skipped. Likewise an empty button label below omits that button
        // entirely, so null for both labels gives a dialog with no buttons.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, listener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // A null listener means nothing runs on dismiss.
        builder.setOnDismissListener(onDismissListener);
        // show() creates and displays the dialog in one step; callers can use the returned dialog
        // to dismiss it later.
        return builder.show();
    }

    /**
     * Like showMessageDialog but with a title, and it returns nothing, so the caller cannot
     * dismiss it from code.
     */
    public static void showTitleAndMessage(Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
        showCustomDialog(activity, title, message,
                activity.getString(R.string.ok), activity.getString(R.string.cancel),
                listener, null);
    }
}
