/*
 * Holds typed references to ten views of the history_editor_dialog layout: a title, cancel and
 * confirm TextViews, two plain spacer Views, two flag TextViews and two EditTexts for source and
 * translated text. The root RelativeLayout is exposed as dialogLayout. Static factories inflate
 * the layout or bind to an existing view. The plain forms pass DataBindingUtil's default component
 * into the deprecated WithComponent forms. Those forms call ViewDataBinding.inflateInternal or
 * bind with R.layout.history_editor_dialog and cast the result.
 */
package com.mg.subtitle.databinding;

import android.view.View;

import com.mg.subtitle.R;

/**
 * Abstract: HistoryEditorDialogBindingImpl locates the ten views and passes them up.
 */
public abstract class HistoryEditorDialogBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView cancelTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView confirmTextView;
    /**
     * This is the layout root, passed from slot 0 of the subclass's bindings array.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout dialogLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View spaceCenter;
    @androidx.annotation.NonNull
    public final android.view.View spaceView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView translationResultSourceFlagTextview;
    /**
     * An EditText filled from the slot for id translation_result_source_textview, so its text can
     * be edited in place.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText sourceEditText;
    @androidx.annotation.NonNull
    public final android.widget.TextView translationResultTranslateFlagTextview;
    /**
     * An EditText filled from the slot for id translation_result_translate_textview.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText translateEditText;

    /**
     * Ten views in field-name order; the subclass passes each one from its slot, for example
     * confirmTextView from slot 9.
     */
    protected HistoryEditorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelTextView
        , android.widget.TextView confirmTextView
        , android.widget.RelativeLayout dialogLayout
        , android.view.View spaceCenter
        , android.view.View spaceView
        , android.widget.TextView titleView
        , android.widget.TextView translationResultSourceFlagTextview
        , android.widget.EditText sourceEditText
        , android.widget.TextView translationResultTranslateFlagTextview
        , android.widget.EditText translateEditText
    ) {
        // The base class is set up before the view fields, recording the root and the number of
        // observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTextView = cancelTextView;
        this.confirmTextView = confirmTextView;
        this.dialogLayout = dialogLayout;
        this.spaceCenter = spaceCenter;
        this.spaceView = spaceView;
        this.titleView = titleView;
        this.translationResultSourceFlagTextview = translationResultSourceFlagTextview;
        this.sourceEditText = sourceEditText;
        this.translationResultTranslateFlagTextview = translationResultTranslateFlagTextview;
        this.translateEditText = translateEditText;
    }

    @Deprecated
    public static HistoryEditorDialogBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id picks the binding for this view before it is cast to this type.
        return (HistoryEditorDialogBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.history_editor_dialog);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HistoryEditorDialogBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates detached, so the caller must attach the root, for example as a dialog's content
        // view.
        return inflateWithComponent(inflater, null, false, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static HistoryEditorDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The usual entry point: no parent, not attached, default component.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HistoryEditorDialogBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // provides layout parameters.
        return (HistoryEditorDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_editor_dialog,
                    root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static HistoryEditorDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HistoryEditorDialogBinding bind(@androidx.annotation.NonNull View view) {
        // The view must come from history_editor_dialog, or the cast to this type fails.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
