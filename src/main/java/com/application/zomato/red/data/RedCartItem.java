/*
 * Describes one priced line of a cart, mapped from JSON keys by Gson, with plain getters and
 * setters.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedCartItem implements Serializable {

    @SerializedName("item_name")
    @Expose
    public String itemName;
    /**
     * The raw amount. displayCost carries its shown form and is not derived from this value here.
     */
    @SerializedName("cost")
    @Expose
    public double cost;
    @SerializedName("display_cost")
    @Expose
    public String displayCost;
    @SerializedName("type")
    @Expose
    public String type;

    /**
     * Gson uses this no-argument constructor when it exists, so any key missing from the JSON
     * keeps these empty or zero defaults instead of null.
     */
    public RedCartItem() {
        itemName = "";
        cost = 0.0;
        displayCost = "";
        type = "";
    }

    public double getCost() {
        return cost;
    }

    public String getDisplayCost() {
        return displayCost;
    }

    public String getItemName() {
        return itemName;
    }

    public String getType() {
        return type;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDisplayCost(String displayCost) {
        this.displayCost = displayCost;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
