package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Class Dish.
 */
public class Dish implements Serializable {

    @Expose
    @SerializedName("dish_id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("price")
    public String price;

    @Expose
    @SerializedName("description")
    public String description;

    /**
     * Read only from JSON or the constructor. The class has no accessor for it.
     */
    @Expose
    @SerializedName("highlight")
    public boolean highlight;

    /**
     * A null id becomes 0, because the field is a primitive int.
     */
    public Dish(Integer id, String name, String price, String description, boolean highlight) {
        this.id = id == null ? 0 : id;
        this.name = name;
        this.price = price;
        this.description = description;
        this.highlight = highlight;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the price.
     *
     * @return the price
     */
    public String getPrice() {
        return price;
    }

    /**
     * Sets the description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the id.
     *
     * @param id the id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the price.
     *
     * @param price the price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Wraps one dish under the "dish" key.
     */
    public static class Container implements Serializable {
        /**
         * Leaves dish null until it is set or parsed.
         */
        public Container() {

        }

        public Container(Dish dish) {
            this.dish = dish;
        }

        @Expose
        @SerializedName("dish")
        public Dish dish;

        public Dish getDish() {
            return dish;
        }
    }
}
