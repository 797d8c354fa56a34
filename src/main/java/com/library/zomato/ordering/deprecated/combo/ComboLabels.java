/*
 * Read-only set of label strings parsed from the JSON keys "active", "default", "selected" and
 * "label_txt". The class has no setters, so only Gson reflection fills the private fields, and any
 * key absent from the payload makes its getter return null.
 */
package com.library.zomato.ordering.deprecated.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ComboLabels implements java.io.Serializable {
    @Expose
    @SerializedName("active")
    private String activeLabel;

    @Expose
    @SerializedName("default")
    private String defaultLabel;

    @Expose
    @SerializedName("selected")
    private String selectedLabel;

    @Expose
    @SerializedName("label_txt")
    private String labelText;

    public final String getActiveLabel() {
        return activeLabel;
    }

    public final String getDefaultLabel() {
        return defaultLabel;
    }

    public final String getLabelText() {
        return labelText;
    }

    public final String getSelectedLabel() {
        return selectedLabel;
    }
}
