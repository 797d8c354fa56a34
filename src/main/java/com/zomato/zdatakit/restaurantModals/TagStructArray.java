package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The users tagged in a photo caption or comment: tagged user id -> display text.
 */
public class TagStructArray implements Serializable {

    private Map<Integer, String> tagStructArray = new HashMap<>();

    public Map<Integer, String> getTagStructArray() {
        return tagStructArray;
    }

    public void setTagStructArray(Map<Integer, String> tagStructArray) {
        this.tagStructArray = tagStructArray;
    }
}
