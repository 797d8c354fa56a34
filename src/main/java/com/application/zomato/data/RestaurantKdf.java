/*
 * Gson-mapped holder for one text value from "kdf_text"; its Container wraps one instance under
 * "kdf", the shape that Restaurant's kdfContainers list is parsed into.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantKdf implements Serializable {

    @Expose
    @SerializedName("kdf_text")
    public String kdfText;


    public void setKdfText(String kdfText) {
        this.kdfText = kdfText;
    }

    public String getKdfText() {
        return kdfText;
    }

    public static class Container implements Serializable{
        @Expose
        @SerializedName("kdf")
        public RestaurantKdf kdf = new RestaurantKdf();

        public RestaurantKdf getKdf() {
            return kdf;
        }

        public void setKdf(RestaurantKdf kdf) {
            this.kdf = kdf;
        }
    }
}
