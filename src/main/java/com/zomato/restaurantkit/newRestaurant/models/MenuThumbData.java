package com.zomato.restaurantkit.newRestaurant.models;

import java.util.List;

/**
 * A strip of menu thumbnails for one menu section: the thumb image urls, and per thumb the menu
 * url (menus) and the section label (titles) handed on when a thumb is tapped.
 */
public class MenuThumbData extends BaseRestaurantData implements CustomRestaurantData {

    private final String title;
    private final List<String> imageUrls;
    private final String[] menus;
    private final String[] titles;
    private boolean editEnabled;
    private boolean topPadding;
    private boolean bottomPadding;

    public MenuThumbData(String title, List<String> imageUrls, String[] menus, String[] titles) {
        this.title = title;
        this.imageUrls = imageUrls;
        this.menus = menus;
        this.titles = titles;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String[] getMenus() {
        return menus;
    }

    public String[] getTitles() {
        return titles;
    }

    public boolean isEditEnabled() {
        return editEnabled;
    }

    public boolean isTopPadding() {
        return topPadding;
    }

    public boolean isBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(boolean bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public int getType() {
        return TYPE_RESTAURANT_MENU_THUMB;
    }
}
