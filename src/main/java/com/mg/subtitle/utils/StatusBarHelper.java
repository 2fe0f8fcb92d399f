/*
 * Sets up an Activity's status bar through a builder: create() returns an instance, and the
 * setters record a color, a drawable, drawer mode with its content view id, and action-bar
 * padding. apply() first makes the bar transparent and lets the layout draw under it. It then
 * fills that space with the chosen color or drawable, either by padding the content view or, in
 * drawer mode, by wrapping the content in a vertical layout topped by a bar-sized view. The
 * action-bar step runs last, and its top padding replaces the padding set by the color or drawable
 * step. setFullScreen and the size getters are static and work without the builder.
 */
package com.mg.subtitle.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public class StatusBarHelper {
    private Activity activity;
    /**
     * -1 means no color was set, and apply() skips the color step for it.
     */
    private int statusBarColor = -1;
    private Drawable statusBarDrawable;
    private boolean drawerMode;
    /**
     * Read only in drawer mode. It must name the view that becomes the drawer's main content.
     */
    private int contentViewId;
    private boolean actionBarPadding;


    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Casts, so the activity must be an AppCompatActivity. Zero elevation removes the action bar's
     * shadow.
     */
    public StatusBarHelper removeActionBarShadow(){
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if(actionBar != null){
            actionBar.setElevation(0.0F);
        }
        return this;
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels for the current
     * display.
     */
    public static int getActionBarHeight(Context context){
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        return actionBarHeight;
    }


    /**
     * Clears FLAG_TRANSLUCENT_STATUS and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
     * setStatusBarColor needs before it has any effect.
     */
    private void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(uiOptions);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void applyStatusBarColor(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        if (isDrawerMode()) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            View rootView = contentView.getChildAt(0);

            LinearLayout contentLinearLayout = new LinearLayout(activity);
            contentLinearLayout.setOrientation(LinearLayout.VERTICAL);

            View statusView = new View(activity);
            // The spacer is exactly the status bar height, so the content starts right below the
            // bar.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            statusView.setBackgroundColor(statusBarColor);
            contentLinearLayout.addView(statusView, lp);

            // Expects the content frame's first child to be a DrawerLayout and the contentViewId
            // view to be its direct child, since removeView is called on the drawer.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            View content = activity.findViewById(contentViewId);
            drawerLayout.removeView(content);
            contentLinearLayout.addView(content, content.getLayoutParams());
            // Index 0 keeps the wrapper as the main content behind the drawer panels, because
            // DrawerLayout treats its first child as the content.
            drawerLayout.addView(contentLinearLayout, 0);
        } else {
            // The window still draws under the bar, so top padding equal to the bar height keeps
            // the content uncovered while the window color fills the bar.
            ViewGroup rootView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * The drawable goes on a spacer view, because the window's status bar color accepts only a
     * color.
     */
    private void applyStatusBarDrawable(Activity activity, Drawable drawable) {
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setBackground(drawable);
        if (isDrawerMode()) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            View rootView = contentView.getChildAt(0);
            LinearLayout contentLinearLayout = new LinearLayout(activity);
            contentLinearLayout.setOrientation(LinearLayout.VERTICAL);
            contentLinearLayout.addView(statusBarView, lp);

            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            View content = activity.findViewById(contentViewId);
            // The content may sit inside an intermediate parent. That parent is also removed from
            // the drawer unless it is the drawer itself.
            ViewGroup contentParent = (ViewGroup) content.getParent();
            contentParent.removeView(content);
            if (contentParent != drawerLayout) {
                drawerLayout.removeView(contentParent);
            }
            contentLinearLayout.addView(content, content.getLayoutParams());
            drawerLayout.addView(contentLinearLayout, 0);

        } else {
            ((ViewGroup) this.activity.getWindow().getDecorView()).addView(statusBarView, lp);
            // The padding pushes the content below the drawable view that was added to the decor
            // view.
            ViewGroup rootView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
        }
    }

    /**
     * Makes the root view fit system windows. For a DrawerLayout root, clipToPadding false lets
     * its children draw in the padded area.
     */
    private void setupDrawerLayout(Activity activity) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(true);
            if (rootView instanceof DrawerLayout) {
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                drawerLayout.setClipToPadding(false);
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it is absent.
     * Every call logs at error level.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("getStatusBarHeight", result + "");
        return result;
    }

    /**
     * Draws under both system bars and makes both transparent, so the content must handle insets
     * itself.
     */
    public static void setFullScreen(Activity activity) {
        //透明导航栏
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        window.setAttributes(attributes);
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public StatusBarHelper setStatusBarColor2(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public Drawable getStatusBarDrawable() {
        return statusBarDrawable;
    }

    public StatusBarHelper setStatusBarDrawable(Drawable statusBarDrawable) {
        this.statusBarDrawable = statusBarDrawable;
        return this;
    }

    public boolean isDrawerMode() {
        return drawerMode;
    }

    /**
     * The mode and content id are set together because the drawer steps need both.
     */
    public StatusBarHelper setDrawerMode(boolean drawerMode, int contentViewId) {
        this.drawerMode = drawerMode;
        this.contentViewId = contentViewId;
        return this;
    }

    public boolean isActionBarPadding() {
        return actionBarPadding;
    }

    public StatusBarHelper setActionBarPadding(boolean actionBarPadding) {
        this.actionBarPadding = actionBarPadding;
        return this;
    }

    /**
     * Transparency must come first, because the color and drawable steps pad or wrap content on
     * the assumption that the layout now starts under the bar. Color and drawable can both be set,
     * and the drawable step runs after the color step.
     */
    public void apply() {
        makeStatusBarTransparent(activity);
        if (statusBarColor != -1) {
            applyStatusBarColor(activity, statusBarColor);
        }
        if (statusBarDrawable != null) {
            applyStatusBarDrawable(activity, statusBarDrawable);
        }
        if (isDrawerMode()) {
            setupDrawerLayout(activity);
        }
        if (isActionBarPadding()) {
            ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Combines both heights. For a 24 px bar and a 56 px action bar, the content starts 80
            // px down.
            rootView.setPadding(0, getStatusBarHeight(activity)+getActionBarHeight(activity), 0, 0);
        }
    }
}
