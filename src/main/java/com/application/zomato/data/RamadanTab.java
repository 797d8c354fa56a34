/*
 * Models one Ramadan tab: a title, a description, an integer price and a list of wrapped sub-tabs.
 * The price is stored as an int but read and written as a string. getRamadanSubTabs unwraps the
 * containers into sub-tabs. setRamadanSubTabs wraps them back, creating the list if needed.
 * Container wraps a tab under the "tab" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class RamadanTab implements Serializable{

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("subtabs")
    public ArrayList<RamadanSubTab.Container> ramadanSubTabContainers;

    @Expose
    @SerializedName("price")
    public int price;

    public String getDescription() {
        return description;
    }

    /**
     * An absent price reads as its int default, so it returns "0".
     */
    public String getPrice() {
        return String.valueOf(price);
    }

    /**
     * Unwraps in order. A null container list gives an empty list.
     */
    public ArrayList<RamadanSubTab> getRamadanSubTabs() {

        ArrayList<RamadanSubTab> list = new ArrayList<>();

        if(ramadanSubTabContainers != null) {
            for(RamadanSubTab.Container container : ramadanSubTabContainers) {
                list.add(container.getSubTab());
            }
        }

        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Integer.valueOf parses the text, so "250" stores 250. Null or non-numeric text throws
     * NumberFormatException and leaves the price unchanged.
     */
    public void setPrice(String price) {
        this.price = Integer.valueOf(price);
    }


    /**
     * Creates the list if it is null, so the field is never null after this call. A null or empty
     * argument leaves an empty list.
     */
    public  void setRamadanSubTabs(ArrayList<RamadanSubTab> subTabs) {

        if(this.ramadanSubTabContainers == null) {
            this.ramadanSubTabContainers = new ArrayList<>();
        }
        ramadanSubTabContainers.clear();

        if(subTabs != null && !subTabs.isEmpty()) {

            for(RamadanSubTab subTab : subTabs) {
                RamadanSubTab.Container container = new RamadanSubTab.Container();
                container.setSubTab(subTab);
                ramadanSubTabContainers.add(container);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("tab")
        public RamadanTab tab;

        public RamadanTab getTab() {
            return tab;
        }

        public void setTab(RamadanTab tab) {
            this.tab = tab;
        }
    }
}
