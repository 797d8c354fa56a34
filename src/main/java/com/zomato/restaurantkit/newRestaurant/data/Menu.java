/*
 * Wraps the "menu_classified" list of RestaurantMenuType entries, which starts empty and is
 * returned by reference from getMenus; textMenus has no JSON annotations.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Menu implements Serializable {

    @Expose
    @SerializedName("menu_classified")
    public ArrayList<RestaurantMenuType> menus = new ArrayList<>();

    private ArrayList<TextMenu> textMenus = new ArrayList<>();

    public ArrayList<RestaurantMenuType> getMenus() {
        return menus;
    }

}
