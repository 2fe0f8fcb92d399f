/*
 * Abstract binding for a row of the bottom language list, holding seven view references that a
 * subclass supplies once in the constructor. The fields are final, so each reference is fixed for
 * the binding's lifetime, and callers switch between the title form and the language form by
 * changing visibility on these views.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for translate_bottom_language_item_view: a section title row or a language row.
 */
public abstract class TranslateBottomLanguageItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView buyFlagView;
    @NonNull
    public final ImageView downloadView;
    @NonNull
    public final TextView englishTitle;
    /**
     * The language row; hidden on section title rows.
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView sourceTextview;
    @NonNull
    public final TextView textview;
    @NonNull
    public final TextView titleTextview;

    /**
     * The _localFieldCount value goes to ViewDataBinding unchanged; the view arguments arrive in
     * alphabetical order of field name.
     */
    protected TranslateBottomLanguageItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buyFlagView, ImageView downloadView, TextView englishTitle, RelativeLayout layout
        , TextView sourceTextview, TextView textview, TextView titleTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyFlagView = buyFlagView;
        this.downloadView = downloadView;
        this.englishTitle = englishTitle;
        this.layout = layout;
        this.sourceTextview = sourceTextview;
        this.textview = textview;
        this.titleTextview = titleTextview;
    }
}
