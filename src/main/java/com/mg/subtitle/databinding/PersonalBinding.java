/*
 * Holds typed references to 27 views of the personal_fragment layout and gives static entry points
 * that inflate that layout or bind an existing view of it. Every entry point passes
 * R.layout.personal_fragment to the library and casts the result to this abstract type. So the
 * binding the library creates for that layout has to extend this class. The constructor stores
 * each argument in the field of the same name, and a subclass is the part that finds the views and
 * sets their order.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public abstract class PersonalBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Typed only as View, so callers get no layout-specific methods on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View profileLayout;

    /**
     * The four Guideline fields are ConstraintLayout positioning helpers that draw nothing. Moving
     * one, for example with setGuidelinePercent, shifts every view constrained to it.
     */
    @androidx.annotation.NonNull
    public final Guideline guidelineStart;

    @androidx.annotation.NonNull
    public final Guideline guidelineEnd;

    @androidx.annotation.NonNull
    public final Guideline guidelineTopEdge;

    @androidx.annotation.NonNull
    public final Guideline guidelineBottom;

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final View separatorView;

    @androidx.annotation.NonNull
    public final ImageView vipIcon;

    @androidx.annotation.NonNull
    public final TextView messageText;

    /**
     * A TextView rather than a Button; clicks are still handled through setOnClickListener, as on
     * any view.
     */
    @androidx.annotation.NonNull
    public final TextView openVipButton;

    /**
     * Shows no rows until a LayoutManager and an adapter are set on it, and neither is set in this
     * class.
     */
    @androidx.annotation.NonNull
    public final RecyclerView menuRecyclerView;

    @androidx.annotation.NonNull
    public final ConstraintLayout voiceDurationLayout;

    @androidx.annotation.NonNull
    public final TextView privacyTextview;

    @androidx.annotation.NonNull
    public final TextView coinText;

    @androidx.annotation.NonNull
    public final TextView inviteText;

    @androidx.annotation.NonNull
    public final TextView subtitleItemTipsTextview;

    @androidx.annotation.NonNull
    public final TextView vipTitleText;

    @androidx.annotation.NonNull
    public final ConstraintLayout taskLayout;

    @androidx.annotation.NonNull
    public final TextView idText;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final ImageView vipBadgeIcon;

    @androidx.annotation.NonNull
    public final TextView voiceItemBuyBtn;

    @androidx.annotation.NonNull
    public final TextView vipDescText;

    @androidx.annotation.NonNull
    public final TextView vipPriceText;

    @androidx.annotation.NonNull
    public final TextView voiceItemTipsTextview;

    @androidx.annotation.NonNull
    public final TextView voiceItemTitleTextview;

    /**
     * All 27 view arguments are positional. Long runs share a type, such as voiceItemBuyBtn through
     * voiceItemTitleTextview, all TextView, so an order slip compiles and swaps fields. Keep the order
     * matched to the field declarations.
     */
    protected PersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View profileLayout
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , Guideline guidelineTopEdge
        , Guideline guidelineBottom
        , ImageView avatarImage
        , View separatorView
        , ImageView vipIcon
        , TextView messageText
        , TextView openVipButton
        , RecyclerView menuRecyclerView
        , ConstraintLayout voiceDurationLayout
        , TextView privacyTextview
        , TextView coinText
        , TextView inviteText
        , TextView subtitleItemTipsTextview
        , TextView vipTitleText
        , ConstraintLayout taskLayout
        , TextView idText
        , TextView nameText
        , ImageView arrowIcon
        , ImageView vipBadgeIcon
        , TextView voiceItemBuyBtn
        , TextView vipDescText
        , TextView vipPriceText
        , TextView voiceItemTipsTextview
        , TextView voiceItemTitleTextview
    ) {
        // NonNull on the fields is only an annotation: each argument is stored exactly as passed,
        // with no check.
        super(_bindingComponent, _root, _localFieldCount);
        this.profileLayout = profileLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTopEdge = guidelineTopEdge;
        this.guidelineBottom = guidelineBottom;
        this.avatarImage = avatarImage;
        this.separatorView = separatorView;
        this.vipIcon = vipIcon;
        this.messageText = messageText;
        this.openVipButton = openVipButton;
        this.menuRecyclerView = menuRecyclerView;
        this.voiceDurationLayout = voiceDurationLayout;
        this.privacyTextview = privacyTextview;
        this.coinText = coinText;
        this.inviteText = inviteText;
        this.subtitleItemTipsTextview = subtitleItemTipsTextview;
        this.vipTitleText = vipTitleText;
        this.taskLayout = taskLayout;
        this.idText = idText;
        this.nameText = nameText;
        this.arrowIcon = arrowIcon;
        this.vipBadgeIcon = vipBadgeIcon;
        this.voiceItemBuyBtn = voiceItemBuyBtn;
        this.vipDescText = vipDescText;
        this.vipPriceText = vipPriceText;
        this.voiceItemTipsTextview = voiceItemTipsTextview;
        this.voiceItemTitleTextview = voiceItemTitleTextview;
    }

    public static PersonalBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component from DataBindingUtil, which is null unless the app set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this view is
        // not a PersonalBinding.
        return (PersonalBinding)bind(component, view, R.layout.personal_fragment);
    }

    @androidx.annotation.NonNull
    public static PersonalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component. The inflated root has no parent, so it carries no
        // LayoutParams until it is added to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PersonalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false lets the layout's root take LayoutParams from
        // that parent without being added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PersonalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (PersonalBinding)inflateInternal(inflater, R.layout.personal_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PersonalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (PersonalBinding)inflateInternal(inflater, R.layout.personal_fragment, null, false, component);
    }
}
