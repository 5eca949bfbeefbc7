/*
 * Plain data holder for one bottom navigation entry: a title, colors and an icon from whichever
 * source its constructor received, which is a resource id, a Drawable or a URL. Active-state icons
 * can only be set through setters. Equality looks only at the icon sources, so items are matched
 * by icon rather than by title or color.
 */
package com.renlenor.mybuilder.ui.widgets.BottomNavigation;

import android.graphics.drawable.Drawable;

public class BottomNavigationItem {
    /**
     * 0 means no resource; it is set by the first constructor or by setImageResource.
     */
    private int imageResource = 0;
    private int imageResourceActive = 0;
    private String iconUrl = null;
    private String title = null;
    /**
     * Stored separately from activeColor and inactiveColor; each constructor sets all three.
     */
    private int color = 0;

    private Drawable imageDrawable = null;
    private Drawable imageDrawableActive = null;
    private int activeColor;
    private int inactiveColor;

    /**
     * Each constructor fills exactly one icon source and leaves the other two at 0 or null.
     */
    public BottomNavigationItem(String title, int color, int imageResource, int inactiveColor, int activeColor) {
        this.title = title;
        this.color = color;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.imageResource = imageResource;
    }

    public BottomNavigationItem(String title, int color, Drawable imageDrawable, int inactiveColor, int activeColor) {
        this.title = title;
        this.color = color;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.imageDrawable = imageDrawable;
    }

    public BottomNavigationItem(String title, int color, String iconUrl, int inactiveColor, int activeColor) {
        this.title = title;
        this.color = color;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;

        this.iconUrl = iconUrl;
    }


    public int getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResourceActive() {
        return imageResourceActive;
    }

    public void setImageResourceActive(int imageResourceActive) {
        this.imageResourceActive = imageResourceActive;
    }

    public void setImageDrawableActive(Drawable imageDrawableActive) {
        this.imageDrawableActive = imageDrawableActive;
    }

    public Drawable getImageDrawableActive(){
        return this.imageDrawableActive;
    }

    /**
     * Two items are equal when their resource ids and icon URLs match and they hold the same
     * Drawable instance. Title, colors and the active-state icons are ignored, so two items built
     * from the same resource with different titles compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        // The icon URL comparison handles null on either side; Drawables are compared by
        // reference, not by content.
        if(obj instanceof BottomNavigationItem)
            return imageResource == ((BottomNavigationItem) obj).getImageResource()
                    && (iconUrl == null ? ((BottomNavigationItem) obj).getIconUrl() == null : iconUrl.equals(((BottomNavigationItem) obj).getIconUrl()))
                    && imageDrawable == ((BottomNavigationItem) obj).getImageDrawable();
        // For any object that is not a BottomNavigationItem, including null, Object identity
        // decides, which gives false.
        return super.equals(obj);
    }
}
