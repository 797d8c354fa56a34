/*
 * Describes one kind of restaurant menu: a type, a label, its pages, a subtitle, a bottom button,
 * and start and end dates kept as raw strings. Pages are stored wrapped in
 * RestaurantMenu.Container; getMenus unwraps them and setMenus rewraps a plain list. A static
 * Container maps the "menu_type" wrapper key.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.zdatakit.restaurantModals.RestaurantMenu;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantMenuType implements Serializable {

    @Expose
    @SerializedName("type")
    public String type = "";

    @Expose
    @SerializedName("label")
    public String label = "";

    /**
     * Starts empty, so getMenus and setMenus can iterate it even when "pages" is absent from the
     * payload.
     */
    @Expose
    @SerializedName("pages")
    public ArrayList<RestaurantMenu.Container> menuContainers = new ArrayList<>();

    @Expose
    @SerializedName("subtitle")
    public String subtitle;

    @Expose
    @SerializedName("bottom_button")
    public ButtonData bottomButton;

    /**
     * Kept as the raw strings from the payload; this class does no date parsing.
     */
    @Expose
    @SerializedName("start_date")
    public String start_date;

    @Expose
    @SerializedName("end_date")
    public String end_date;


    public RestaurantMenuType() {}

    public ButtonData getBottomButton() {
        return bottomButton;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<RestaurantMenu.Container> getMenuContainers() {
        return menuContainers;
    }

    /**
     * Builds a new list in page order holding each container's menu; changes to that list do not
     * alter menuContainers.
     */
    public ArrayList<RestaurantMenu> getMenus() {
        ArrayList<RestaurantMenu> collections = new ArrayList<>();
        for (RestaurantMenu.Container container: menuContainers) {
            collections.add(container.getRestaurantMenu());
        }
        return collections;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public void setBottomButton(ButtonData bottomButton) {
        this.bottomButton = bottomButton;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Clears the existing pages first, then wraps each menu in a new Container in the given order,
     * so the call replaces rather than appends. Example: with two pages set, setMenus([m1]) leaves
     * one page wrapping m1.
     */
    public void setMenus(ArrayList<RestaurantMenu> menus) {
        menuContainers.clear();
        for(RestaurantMenu menu: menus){
            RestaurantMenu.Container container = new RestaurantMenu.Container();
            container.setRestaurantMenu(menu);
            menuContainers.add(container);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("menu_type")
        public RestaurantMenuType restaurantMenuTypeContainers;

        public RestaurantMenuType getRestaurantMenuType() {
            return restaurantMenuTypeContainers;
        }

        /**
         * Despite its name, stores the menu type that getRestaurantMenuType returns.
         */
        public void setRestaurant(RestaurantMenuType restaurantMenuTypeContainers) {
            this.restaurantMenuTypeContainers = restaurantMenuTypeContainers;
        }
    }


}
