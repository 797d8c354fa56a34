/*
 * Wrapper pairing a merchant post with its "post_type" string, with a custom Gson deserializer
 * that picks the concrete MerchantPost subclass from that string. Deserialization reads
 * "post_type" first, maps it to a class in deserializeMerchantPost, then parses the nested "post"
 * object as that class with the Gson instance from ZomatoNetworkHelper.getGson2() rather than the
 * passed context. The one-argument constructor runs the mapping the other way, deriving type from
 * the runtime class.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.commonskit.ZomatoNetworkHelper;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * This class enables the hierarchical polymorphic deserialization of MerchantPost class and its
 * sub-classes.<br/>
 * Usage example: response json string json have "post_type" with value If "post_type" = "event",
 * use ZEvent class
 */

@JsonAdapter(ZMerchantPost.ZMerchantPostTypeAdapter.class)
public class ZMerchantPost implements Serializable {
    /**
     * Both keys are shared with ZMerchantPostHeavy's adapter, which reads the same two fields.
     */
    public static final String POST_KEY = "post";
    public static final String TYPE_KEY = "post_type";

    @SerializedName(POST_KEY)
    public MerchantPost merchantPost;

    @SerializedName(TYPE_KEY)
    public String type;

    // No-arguments constructor is used by the type adapter while deserializing from json
    public ZMerchantPost() {
        super();
    }

    /**
     * Sets type only for ZEvent, ZPromo and ZSpecialMenu; any other MerchantPost leaves type null.
     * A ZPromo always gets "promo", even when it was parsed from "discount".
     */
    public ZMerchantPost(MerchantPost merchantPost) {
        this.merchantPost = merchantPost;

        if (merchantPost instanceof ZEvent) {
            this.type = "event";
        } else if (merchantPost instanceof ZPromo) {
            this.type = "promo";
        } else if (merchantPost instanceof ZSpecialMenu) {
            this.type = "special_menu";
        }
    }

    public MerchantPost getMerchantPost() {
        return merchantPost;
    }

    public String getType() {
        return type;
    }

    /**
     * "promo" and "discount" both map to ZPromo, "event" to ZEvent, "special_menu" to ZSpecialMenu
     * and "generic" to GenericPost. Any other string leaves the class null and returns null
     * without parsing. Only the "post" member of jsonObject is parsed, so the whole wrapper object
     * must be passed in.
     */
    public static MerchantPost deserializeMerchantPost(String type, JsonObject jsonObject) {
        Class<? extends MerchantPost> merchantPostClass = null;
        MerchantPost merchantPost = null;
        switch (type) {
            case ZEvent.POST_TYPE:
                merchantPostClass = ZEvent.class;
                break;
            case "promo":
            case "discount":
                merchantPostClass = ZPromo.class;
                break;
            case "special_menu":
                merchantPostClass = ZSpecialMenu.class;
                break;
            case "generic":
                merchantPostClass = GenericPost.class;
                break;
            default:
                break;
        }
        if (merchantPostClass != null) {
            merchantPost = ZomatoNetworkHelper.getGson2()
                                              .fromJson(jsonObject.get(POST_KEY), merchantPostClass);
        }
        return merchantPost;
    }

    public void setMerchantPost(MerchantPost merchantPost) {
        this.merchantPost = merchantPost;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Requires "post_type" to be present as a string, because it is read before the post itself is
     * parsed.
     */
    public static class ZMerchantPostTypeAdapter implements JsonDeserializer<ZMerchantPost> {
        @Override
        public ZMerchantPost deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            ZMerchantPost zMerchantPost = new ZMerchantPost();

            JsonObject jsonObject = json.getAsJsonObject();

            zMerchantPost.type = jsonObject.get(TYPE_KEY).getAsString();
            zMerchantPost.merchantPost =
                    ZMerchantPost.deserializeMerchantPost(zMerchantPost.type, jsonObject);

            return zMerchantPost;
        }
    }
}
