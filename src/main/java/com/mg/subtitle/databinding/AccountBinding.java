/*
 * Holds typed references to four views of the mg_account_layout layout and gives static entry
 * points that either inflate that layout or bind an already inflated view of it. Every entry point
 * ends in the library's bind or inflateInternal with R.layout.mg_account_layout and casts what
 * comes back to this abstract type. So the binding the library creates for that layout has to
 * extend this class; InviteAccountBinding is such a subclass. The constructor only stores the
 * views it is handed, and the subclass decides which view goes to which field.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.subtitle.R;

public abstract class AccountBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final RelativeLayout fuliQqLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout inviteLayout;

    @androidx.annotation.NonNull
    public final TextView inviteStateText;

    @androidx.annotation.NonNull
    public final Button userinfoLoginoutButton;

    protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout fuliQqLayout
        , RelativeLayout inviteLayout
        , TextView inviteStateText
        , Button userinfoLoginoutButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fuliQqLayout = fuliQqLayout;
        this.inviteLayout = inviteLayout;
        this.inviteStateText = inviteStateText;
        this.userinfoLoginoutButton = userinfoLoginoutButton;
    }

    public static AccountBinding bind(@androidx.annotation.NonNull View view) {
        // Uses whatever default component is set on DataBindingUtil, which is null unless the app
        // set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this layout is
        // not an AccountBinding.
        return (AccountBinding)bind(component, view, R.layout.mg_account_layout);
    }

    @androidx.annotation.NonNull
    public static AccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static AccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // As with LayoutInflater, a non-null root with attachToRoot false only supplies
        // LayoutParams for the layout's root; the view is not added to it.
        return (AccountBinding)inflateInternal(inflater, R.layout.mg_account_layout, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // With no parent, the inflated root carries no LayoutParams from the layout file until the
        // caller adds it to a container.
        return (AccountBinding)inflateInternal(inflater, R.layout.mg_account_layout, null, false, component);
    }
}
