/*
 * Gson mapping for establishment types. OuterContainer holds the establishment_types list, each
 * Container wraps one establishment under establishment_type, and getEstablishments strips the
 * wrappers.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Class Establishment.
 */
public class Establishment implements Serializable {

    @Expose
    @SerializedName("name")
    public String establishmentName = "";

    @Expose
    @SerializedName("id")
    public int establishmentId = 0;


    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("establishment_types")
        public ArrayList<Container> establishmentContainer = new ArrayList<>();

        public ArrayList<Establishment> getEstablishments() {
            // The public list may be null, from an explicit JSON null or a direct assignment; it
            // is then replaced with an empty list, so later calls take the loop path.
            if (establishmentContainer != null) {
                ArrayList<Establishment> establishments = new ArrayList<>();
                for (Container container : establishmentContainer) {
                    // A container without an establishment adds a null element, so the result
                    // length always matches the container count.
                    establishments.add(container.getEstablishment());
                }
                return establishments;
            } else {
                establishmentContainer = new ArrayList<>();
                return new ArrayList<>();
            }
        }
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("establishment_type")
        public Establishment establishment;

        public Establishment getEstablishment() {
            return establishment;
        }
    }
}
