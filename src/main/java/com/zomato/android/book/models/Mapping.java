/*
 * Plain label, name, option label and option value strings bound from JSON, with a getter and
 * setter per field. Nothing is derived or validated, so empty or null strings pass through
 * unchanged and a missing key leaves its field null.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Mapping implements Serializable {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("option_label")
    private String optionLabel;

    @Expose
    @SerializedName("option_value")
    private String optionValue;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getOptionLabel() {
        return optionLabel;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionLabel(String optionLabel) {
        this.optionLabel = optionLabel;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
