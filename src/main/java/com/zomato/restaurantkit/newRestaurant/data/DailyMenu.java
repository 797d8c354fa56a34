package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Class DailyMenu.
 */
public class DailyMenu implements Serializable {

    /**
     * It is 0 when the key "daily_menu_id" is missing.
     */
    @Expose
    @SerializedName("daily_menu_id")
    public int id = 0;

    @Expose
    @SerializedName("start_date")
    public String startDate = "";

    /**
     * Kept as the raw string from the JSON. Nothing here parses it.
     */
    @Expose
    @SerializedName("end_date")
    public String endDate = "";

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("description")
    public String description = "";

    @Expose
    @SerializedName("cost")
    public String cost = "";

    /**
     * Each element wraps one dish under the "dish" key. getDishes unwraps them.
     */
    @Expose
    @SerializedName("dishes")
    public ArrayList<Dish.Container> dishContainers = new ArrayList<>();

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the list of dishes in the daily menu.
     */
    public ArrayList<Dish> getDishes() {
        // A new list is built on every call, in the order of dishContainers. Changing it does not
        // touch dishContainers.
        ArrayList<Dish> dishes = new ArrayList<>();
        for (Dish.Container container : dishContainers) {
            // A container without a dish adds a null entry.
            dishes.add(container.getDish());
        }
        return dishes;
    }

    /**
     * Gets the end date of the daily menu.
     */
    public String getEndDate() {
        return endDate;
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
     * Gets the start date of the daily menu.
     */
    public String getStartDate() {
        return startDate;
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
     * Sets the end date.
     *
     * @param endDate the end date
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
     * Sets the start date.
     *
     * @param startDate the start date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Wrapper for the "daily_menu" object. dailyMenu is null when the key is missing.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("daily_menu")
        public DailyMenu dailyMenu;

        public DailyMenu getDailyMenu() {
            return dailyMenu;
        }

        public void setDailyMenu(DailyMenu dailyMenu) {
            this.dailyMenu = dailyMenu;
        }
    }

}
