/*
 * Gson-mapped selection settings for a combo: a title held as ComboLabels, a plain subtitle, an
 * onward text and onward state string, and the ErrorPopups bundle. Each field comes from its
 * @SerializedName key and stays null when that key is missing, until a setter replaces it.
 */
package com.library.zomato.ordering.deprecated.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComboSelectionDetails implements Serializable {
    @Expose
    @SerializedName("error_popups")
    private ErrorPopups errorPopups;
    /**
     * Kept as a free-form string, and nothing here limits which state values are accepted.
     */
    @Expose
    @SerializedName("onward_state")
    private String onwardState;
    @Expose
    @SerializedName("onward_text")
    private String onwardText;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Unlike subtitle, the title is a ComboLabels object, so its text is reached through one of
     * the ComboLabels getters rather than read directly.
     */
    @Expose
    @SerializedName("title")
    private ComboLabels title;

    public ErrorPopups getErrorPopups() {
        return errorPopups;
    }

    public String getOnwardState() {
        return onwardState;
    }

    public String getOnwardText() {
        return onwardText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ComboLabels getTitle() {
        return title;
    }

    public void setErrorPopups(ErrorPopups errorPopups) {
        this.errorPopups = errorPopups;
    }

    public void setOnwardState(String onwardState) {
        this.onwardState = onwardState;
    }

    public void setOnwardText(String onwardText) {
        this.onwardText = onwardText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(ComboLabels title) {
        this.title = title;
    }
}
