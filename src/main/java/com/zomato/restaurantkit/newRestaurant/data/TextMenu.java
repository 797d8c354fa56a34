/*
 * Holds a named text menu with an id and categories wrapped in TextMenuCategory.Container, plus a
 * static Container for the "text_menu" key. getCategories unwraps the wrappers the same way
 * TextMenuCategory.getDishes unwraps dishes.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMenu implements Serializable {

    @Expose
    @SerializedName("text_menu_id")
    public int id = 0;

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("text_menu_categories")
    public ArrayList<TextMenuCategory.Container> categoryContainers = new ArrayList<>();

    /**
     * Returns a new list in container order; adding or removing entries there leaves
     * categoryContainers unchanged.
     */
    public ArrayList<TextMenuCategory> getCategories() {
        ArrayList<TextMenuCategory> collections = new ArrayList<>();
        for (TextMenuCategory.Container container: categoryContainers) {
            collections.add(container.getTextMenuCategory());
        }
        return collections;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TextMenu() {}

    /**
     * The Integer id is unboxed into the int field, so passing null throws NullPointerException;
     * the list is stored by reference, not copied.
     */
    public TextMenu(Integer id, String name, ArrayList<TextMenuCategory.Container> categoryContainers) {
        this.id = id;
        this.name = name;
        this.categoryContainers = categoryContainers;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("text_menu")
        public TextMenu textMenu;

        public TextMenu getTextMenu() {
            return textMenu;
        }
    }
}
