package com.zomato.crystal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Distance parsed by Gson from the "text" and "value" keys. The value is a boxed Long, so it stays
 * null when "value" is absent; check it before unboxing.
 */
public class Distance implements Serializable {

    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("value")
    private Long value;

    /**
     * @return The text
     */
    public String getText() {
        return text;
    }

    /**
     * @return The value
     */
    public Long getValue() {
        return value;
    }

    /**
     * @param text The text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @param value The value
     */
    public void setValue(Long value) {
        this.value = value;
    }

}
