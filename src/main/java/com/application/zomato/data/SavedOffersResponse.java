/*
 * Gson-mapped response for the saved offers, with the offers list and a total count, unwrapped
 * from a "response" key by its nested Container.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import java.io.Serializable;
import java.util.ArrayList;

public class SavedOffersResponse implements Serializable {

    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        public SavedOffersResponse savedOffersResponse;

        public SavedOffersResponse getSavedOffersResponse() {
            return savedOffersResponse;
        }
    }

    @Expose
    @SerializedName("offers")
    public ArrayList<ZPromo.Container> offersContainer;

    @Expose
    @SerializedName("total_saved_offers")
    public int totalSavedOffers;

    /**
     * Returns null when the JSON had no offers key, but an empty list when the key held an empty
     * array; otherwise the promos are unwrapped in order.
     */
    public ArrayList<ZPromo> getOffers() {

        if (offersContainer != null) {
            ArrayList<ZPromo> offers = new ArrayList<>();

            for (ZPromo.Container container : offersContainer) {
                offers.add(container.getPromo());
            }

            return offers;
        }

        return null;
    }

    /**
     * Read straight from "total_saved_offers" and not derived from the offers list, so the two can
     * differ.
     */
    public int getTotalSavedOffers() {
        return totalSavedOffers;
    }

}
