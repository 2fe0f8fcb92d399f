package com.mg.translation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type of translation_close_view under its layout name, as CloseView declares it. The
 * mapper creates CloseViewBindingImpl, whose parent CloseViewBinding extends this class.
 */
public abstract class TranslationCloseViewBinding extends ViewDataBinding {

    protected TranslationCloseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
