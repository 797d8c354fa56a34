/*
 * Serializable cuisine entry with an id, a name and a deeplink, built either by the constructor or
 * by Gson and mutable through setters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CuisineData implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public CuisineData(String id, String name, String deeplink) {
        this.deeplink = deeplink;
        this.id = id;
        this.name = name;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Equal only when all three fields are non-null here and match the other object's; with any
     * null field, an instance is not even equal to itself. Example: the same id and name with
     * different deeplinks gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CuisineData)
                && id != null
                && id.equals(((CuisineData) obj).id)
                && deeplink != null
                && deeplink.equals(((CuisineData) obj).deeplink)
                && name != null
                && name.equals(((CuisineData) obj).name);
    }

    public void setName(String name) {
        this.name = name;
    }
}
