/*
 * Describes a plan-page section for a suspended plan, as a Sections subtype whose fields Gson
 * fills from JSON keys. Beside text and image fields, it carries nested objects for an action
 * button, a country, the user, a timer and popup data, each left null when its key is absent. The
 * getters and setters only read and write the public fields, which callers may also reach
 * directly.
 */
package com.application.zomato.red.data;

import com.application.zomato.data.User;
import com.application.zomato.nitro.home.data.timer.TimerConfig;
import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.helpers.Country;

public class SuspendedPlanSection extends Sections
{

    @Expose
    @SerializedName("action_button")
    public ActionButton actionButton;
    @Expose
    @SerializedName("country")
    public Country country;
    @Expose
    @SerializedName("heading")
    public String heading;
    /**
     * Kept as the raw string from the JSON. Nothing here parses or checks it as a colour, so a
     * malformed value passes through unchanged to whatever renders it.
     */
    @Expose
    @SerializedName("heading_color")
    public String headingColor;
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("subheading")
    public String subheading;
    @Expose
    @SerializedName("subtitle")
    public String subtitle;
    @Expose
    @SerializedName("title")
    public String title;
    /**
     * Read from the "user_data" key, not "user".
     */
    @Expose
    @SerializedName("user_data")
    public User user;
    /**
     * Read from "timer_data". This class only stores the config and runs no timer itself.
     */
    @SerializedName("timer_data")
    @Expose
    public TimerConfig timerConfig;
    @Expose
    @SerializedName("popup_data")
    public PlanSectionBottomSheetData planSectionBottomSheetData;

    public ActionButton getActionButton() {
        return actionButton;
    }

    public Country getCountry() {
        return country;
    }

    public String getHeading() {
        return heading;
    }

    public String getHeadingColor() {
        return headingColor;
    }

    public String getImage() {
        return image;
    }

    public PlanSectionBottomSheetData getPlanSectionBottomSheetData() {
        return planSectionBottomSheetData;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public TimerConfig getTimerConfig() {
        return timerConfig;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public void setActionButton(ActionButton actionButton) {
        this.actionButton = actionButton;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setHeadingColor(String headingColor) {
        this.headingColor = headingColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlanSectionBottomSheetData(PlanSectionBottomSheetData planSectionBottomSheetData) {
        this.planSectionBottomSheetData = planSectionBottomSheetData;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimerConfig(TimerConfig timerConfig) {
        this.timerConfig = timerConfig;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
