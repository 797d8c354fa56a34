/*
 * Describes a renewal prompt with a title, a subtitle, an action label and a deeplink string, read
 * by Gson from JSON and editable through setters. Each field is a plain string that stays null
 * when its key is missing.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RenewalData implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("action_text")
    private String actionText;

    /**
     * Stored as received; nothing here checks or opens the link.
     */
    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getActionText() {
        return actionText;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
