/*
 * Plain data holder for one row of the profile menu: an icon resource, a title, a type number and
 * three display flags. MineFragment creates items with the three-argument constructor and sets the
 * badge or dot flag afterwards; every flag starts as false.
 */
package com.mg.subtitle.module.userinfo.my;

/**
 * 我的页面菜单项：图标、标题、类型、角标状态等。
 */
public class MineMenuItem {

    /**
     * Drawable resource id shown as the row icon.
     */
    private int iconRes;
    /**
     * Set by the menu builder, but click dispatch in MineFragment goes by list position instead.
     */
    private int type;
    private String title;
    private boolean showBadge;
    private boolean showDot;
    private boolean selected;

    public MineMenuItem() {
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets type, icon and title only; every flag keeps its default of false.
     */
    public MineMenuItem(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }
}
