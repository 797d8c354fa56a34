/*
 * Holds one menu category: an id, a name and its dishes wrapped in Dish.Container, with a static
 * Container that maps the "text_menu_category" key. It is the middle level between TextMenu and
 * Dish.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMenuCategory implements Serializable {

    @Expose
    @SerializedName("category_id")
    public int id = 0;

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("dishes")
    public ArrayList<Dish.Container> dishContainers = new ArrayList<>();

    /**
     * Unwraps each Dish.Container into a fresh list in the same order, rebuilt on every call.
     */
    public ArrayList<Dish> getDishes() {
        ArrayList<Dish> collections = new ArrayList<>();
        for (Dish.Container container: dishContainers) {
            collections.add(container.getDish());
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

    public TextMenuCategory() {}

    /**
     * Unboxing the Integer id means a null id throws NullPointerException; the dish list is kept
     * by reference, so later changes to it show through.
     */
    public TextMenuCategory(Integer id, String name, ArrayList<Dish.Container> dishContainers) {
        this.id = id;
        this.name = name;
        this.dishContainers = dishContainers;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("text_menu_category")
        public TextMenuCategory textMenuCategory;

        public Container() {}

        /**
         * Wraps an existing category; the no-argument form leaves textMenuCategory null until Gson
         * or a caller sets it.
         */
        public Container(TextMenuCategory category) {
            this.textMenuCategory = category;
        }

        public TextMenuCategory getTextMenuCategory() {
            return textMenuCategory;
        }
    }

}
