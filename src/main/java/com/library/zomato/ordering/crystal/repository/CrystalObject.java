/*
 * One status step on the crystal screen: title, subtitle, numeric state, action title, footer text
 * and deeplink. Gson fills it from JSON through the serialized names. It can also be built field
 * by field, or read from an Android Parcel. The Parcel constructor reads five values in a fixed
 * order and does not read the footer text, so footerText stays null on that path.
 */
package com.library.zomato.ordering.crystal.repository;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrystalObject implements Serializable {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("sub_title")
    @Expose
    public String subtitle;
    @SerializedName("state")
    @Expose
    public int state;

    @SerializedName("action_title")
    @Expose
    public String actionTitle;

    @SerializedName("footer_text")
    @Expose
    public String footerText;

    @SerializedName("deeplink")
    @Expose
    public String deeplink;

    /**
     * Sets five of the six fields; footerText stays null until setFooterText is called.
     */
    public CrystalObject(String title, String subtitle, int state, String actionTitle, String deeplink) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.actionTitle = actionTitle;
        this.deeplink = deeplink;
    }

    public String getActionTitle() {
        return this.actionTitle;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public String getFooterText() {
        return this.footerText;
    }

    public int getState() {
        return this.state;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The reads follow the order title, subtitle, state, actionTitle, deeplink. Whatever wrote the
     * Parcel must use that same order, or the values shift into the wrong fields.
     */
    public CrystalObject(Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.state = parcel.readInt();
        this.actionTitle = parcel.readString();
        this.deeplink = parcel.readString();
    }
}
