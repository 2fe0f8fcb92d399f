/*
 * Holds typed references to 26 views of the fragment_speed layout and offers static entry points
 * that inflate that layout or bind an already inflated view of it. Each entry point passes
 * R.layout.fragment_speed to the library and casts the result to this abstract type. So whatever
 * binding the library makes for that layout must extend this class. The constructor copies each
 * argument into the field of the same name and checks nothing; finding the views is left to a
 * subclass.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mg.subtitle.R;

public abstract class SpeedBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView backIcon;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    @androidx.annotation.NonNull
    public final TextView speedValueText;

    @androidx.annotation.NonNull
    public final RelativeLayout speedSourceLayout;

    @androidx.annotation.NonNull
    public final ImageView speedSourceIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout speedSettingLayout;

    @androidx.annotation.NonNull
    public final TextView speedSourceTitle;

    @androidx.annotation.NonNull
    public final TextView speedSourceSummary;

    @androidx.annotation.NonNull
    public final RelativeLayout autoSaveLayout;

    @androidx.annotation.NonNull
    public final TextView autoSaveText;

    @androidx.annotation.NonNull
    public final RelativeLayout typefaceLayout;

    @androidx.annotation.NonNull
    public final TextView typefaceText;

    /**
     * A ScrollView holds at most one direct child, so views added to it at run time must go inside
     * that child.
     */
    @androidx.annotation.NonNull
    public final ScrollView rootScrollView;

    @androidx.annotation.NonNull
    public final ImageView colorIcon;

    @androidx.annotation.NonNull
    public final TextView colorText;

    @androidx.annotation.NonNull
    public final RelativeLayout backgroundLayout;

    @androidx.annotation.NonNull
    public final ImageView backgroundIcon;

    /**
     * optionLayout, sourceLayout and footerLayout are LinearLayouts while the other containers are
     * RelativeLayouts. LayoutParams built for their children must therefore be
     * LinearLayout.LayoutParams.
     */
    @androidx.annotation.NonNull
    public final LinearLayout optionLayout;

    @androidx.annotation.NonNull
    public final TextView optionText;

    @androidx.annotation.NonNull
    public final LinearLayout sourceLayout;

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final TextView footerText;

    protected SpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , TextView titleText
        , RelativeLayout titleLayout
        , TextView speedValueText
        , RelativeLayout speedSourceLayout
        , ImageView speedSourceIcon
        , RelativeLayout speedSettingLayout
        , TextView speedSourceTitle
        , TextView speedSourceSummary
        , RelativeLayout autoSaveLayout
        , TextView autoSaveText
        , RelativeLayout typefaceLayout
        , TextView typefaceText
        , ScrollView rootScrollView
        , ImageView colorIcon
        , TextView colorText
        , RelativeLayout backgroundLayout
        , ImageView backgroundIcon
        , LinearLayout optionLayout
        , TextView optionText
        , LinearLayout sourceLayout
        , TextView hintText
        , TextView subtitleText
        , ImageView arrowIcon
        , LinearLayout footerLayout
        , TextView footerText
    ) {
        // The 26 views arrive by position, and several neighbours share a type; speedSourceTitle
        // and speedSourceSummary are both TextView. A call with two of them swapped still compiles
        // and fills the wrong fields, so the parameter order must stay matched to the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.speedValueText = speedValueText;
        this.speedSourceLayout = speedSourceLayout;
        this.speedSourceIcon = speedSourceIcon;
        this.speedSettingLayout = speedSettingLayout;
        this.speedSourceTitle = speedSourceTitle;
        this.speedSourceSummary = speedSourceSummary;
        this.autoSaveLayout = autoSaveLayout;
        this.autoSaveText = autoSaveText;
        this.typefaceLayout = typefaceLayout;
        this.typefaceText = typefaceText;
        this.rootScrollView = rootScrollView;
        this.colorIcon = colorIcon;
        this.colorText = colorText;
        this.backgroundLayout = backgroundLayout;
        this.backgroundIcon = backgroundIcon;
        this.optionLayout = optionLayout;
        this.optionText = optionText;
        this.sourceLayout = sourceLayout;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public static SpeedBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component from DataBindingUtil, which is null unless the app set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeedBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this view is
        // not a SpeedBinding.
        return (SpeedBinding)bind(component, view, R.layout.fragment_speed);
    }

    @androidx.annotation.NonNull
    public static SpeedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, so the root carries no LayoutParams
        // until it is added to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SpeedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies LayoutParams for the layout's
        // root; the view is not attached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SpeedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // Inflates fragment_speed through the library, which builds the binding and fills every
        // field from the new views.
        return (SpeedBinding)inflateInternal(inflater, R.layout.fragment_speed, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SpeedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (SpeedBinding)inflateInternal(inflater, R.layout.fragment_speed, null, false, component);
    }
}
