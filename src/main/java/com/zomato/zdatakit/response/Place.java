/*
 * Gson-mapped place model holding a type, an id, a name, a delivery subzone id, a cell id and a
 * serviceability flag. getPlaceParams turns the string fields into a key-value map, and setters
 * exist only for type, id and name.
 */
package com.zomato.zdatakit.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Place implements Serializable{

    @Expose
    @SerializedName("place_type")
    private String placeType;

    @Expose
    @SerializedName("place_id")
    private String placeId;

    @Expose
    @SerializedName("place_name")
    private String placeName;

    /**
     * Declared as an int, so a missing value reads as 0.
     */
    @Expose
    @SerializedName("delivery_subzone_id")
    private int deliverySubzoneId;

    @Expose
    @SerializedName("cell_id")
    private String cellId;

    @Expose
    @SerializedName("o2_serviceablity")
    private boolean o2Serviceablity;

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    /**
     * Returns cellId, although the getter name differs from the field name.
     */
    public String getPlaceCellId() {
        return cellId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * Builds a new map on each call, with an entry for each of placeId, placeType, placeName and
     * cellId that is non-null and non-empty; deliverySubzoneId and the flag are never added. With
     * only placeId set to 12 and placeName empty, the map holds one entry, place_id mapped to 12.
     */
    public Map<String, String> getPlaceParams() {
        Map<String, String> placeParams = new HashMap<>(6);
        if (!TextUtils.isEmpty(placeId)) {
            placeParams.put("place_id", placeId);
        }

        if (!TextUtils.isEmpty(placeType)) {
            placeParams.put("place_type", placeType);
        }

        if(!TextUtils.isEmpty(placeName))
            placeParams.put("place_name", placeName);

        if(!TextUtils.isEmpty(cellId))
            placeParams.put("cell_id", cellId);

        return placeParams;
    }

    public String getPlaceType() {
        return placeType;
    }

    public boolean isO2Serviceablity() {
        return o2Serviceablity;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }
}
