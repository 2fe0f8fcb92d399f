/*
 * Inflates the close layout into this LinearLayout through data binding when the view is
 * constructed, attaching the inflated views as its children and keeping the binding so they can be
 * reached later.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationCloseViewBinding;

public class CloseView extends LinearLayout {
    private Context context;

    private TranslationCloseViewBinding binding;


    public CloseView(Context context) {
        super(context);
        this.context=context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_close_view, this, true);

    }
}
