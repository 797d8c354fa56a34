/*
 * Maps the card type strings sent by the server onto enum constants and falls back to INVALID for
 * anything it does not recognise.
 */
package com.application.zomato.nitro.home.data;

import java.util.HashMap;

public enum HomeCardType {
    COLLECTION("CARD_TYPE_COLLECTIONS_SCROLLER"),
    CUISINE("CARD_TYPE_CUISINE_SCROLLER"),
    SINGLE("CARD_TYPE_SINGLE_CARD"),
    BRAND("CARD_TYPE_BRANDTILE_SCROLLER"),
    RESTAURANT("CARD_TYPE_RESTAURANT_SCROLLER"),
    AD("CARD_TYPE_AD_ITEM_SCROLLER"),
    EXPANDED_COLLECTION("EXPANDED_COLLECTION_TYPE_RECOMMENDATION_CARD"),
    VIDEOS("CARD_TYPE_LOCATION_VIDEOS_SCROLLER"),
    INFINITY("CARD_TYPE_OVERLAY_RESTAURANT_SCROLLER"),
    INVALID("");

    private String type;
    /**
     * Filled in the static block because an enum constructor cannot read static fields. Each
     * constant's string is distinct, so no entry is overwritten, and INVALID is stored under the
     * empty string.
     */
    public static HashMap typesByValue = new HashMap<>();

    static {
        for (HomeCardType type : HomeCardType.values()) {
            typesByValue.put(type.getType(), type);
        }
    }

    public String getType() {
        return type;
    }

    HomeCardType(String type) {
        this.type = type;
    }

    /**
     * CARD_TYPE_CUISINE_SCROLLER gives CUISINE, and an unknown or null name finds no entry and
     * gives INVALID. The catch turns any other failure into INVALID, such as a foreign value put
     * into the public map.
     */
    public static HomeCardType getType(String name) {
        try {
            HomeCardType cardType = (HomeCardType) typesByValue.get(name);
            if (cardType == null) {
                return INVALID;
            }
            return cardType;
        } catch (Exception e) {
            return INVALID;
        }
    }
}
