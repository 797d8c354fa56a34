/*
 * Extends the merchant-post wrapper with the restaurant the post belongs to, parsed from a
 * "restaurant" key beside "post" and "post_type". Its own @JsonAdapter takes the place of the
 * parent's, so its deserializer repeats the parent's steps: read "post_type", delegate the "post"
 * object to ZMerchantPost.deserializeMerchantPost, then parse "restaurant" as RestaurantCompact
 * using the same ZomatoNetworkHelper Gson.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.commonskit.ZomatoNetworkHelper;

import java.lang.reflect.Type;

/**
 * This class enables the hierarchical polymorphic deserialization of ZMerchantPost class
 * along with its nested MerchantPost and its sub-classes, plus the {@link RestaurantCompact}.
 */

@JsonAdapter(ZMerchantPostHeavy.ZMerchantPostTypeAdapter.class)
public class ZMerchantPostHeavy extends ZMerchantPost {

    public static final String RES_KEY = "restaurant";

    @Expose
    @SerializedName(RES_KEY)
    private RestaurantCompact restaurantCompact;

    public ZMerchantPostHeavy() {
        super();
    }

    public RestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public void setRestaurantCompact(RestaurantCompact restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }

    /**
     * Static helper that writes the private field; the adapter uses it to set the restaurant on
     * the object it builds.
     */
    public static void assignRestaurantCompact(ZMerchantPostHeavy zMerchantPostHeavy,
            RestaurantCompact restaurantCompact) {
        zMerchantPostHeavy.restaurantCompact = restaurantCompact;
    }

    /**
     * Handles only ZMerchantPostHeavy targets; plain ZMerchantPost values still go through the
     * parent's adapter, which ignores "restaurant".
     */
    public static class ZMerchantPostTypeAdapter implements JsonDeserializer<ZMerchantPostHeavy> {
        @Override
        public ZMerchantPostHeavy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            ZMerchantPostHeavy zMerchantPostHeavy = new ZMerchantPostHeavy();

            JsonObject jsonObject = json.getAsJsonObject();

            zMerchantPostHeavy.type = jsonObject.get(TYPE_KEY).getAsString();

            zMerchantPostHeavy.merchantPost =
                    ZMerchantPost.deserializeMerchantPost(zMerchantPostHeavy.type, jsonObject);

            // When "restaurant" is absent, jsonObject.get returns null and Gson's fromJson returns
            // null for a null element, so restaurantCompact stays null.
            assignRestaurantCompact(zMerchantPostHeavy, ZomatoNetworkHelper.getGson2()
                    .fromJson(jsonObject.get(RES_KEY), RestaurantCompact.class));

            return zMerchantPostHeavy;
        }
    }

}
