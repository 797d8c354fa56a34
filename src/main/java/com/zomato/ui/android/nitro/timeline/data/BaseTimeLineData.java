/*
 * Holds the plain data for one timeline row; BaseTimeLineItem.bindData reads it and
 * TimeLineViewModel holds it for binding.
 */
package com.zomato.ui.android.nitro.timeline.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class BaseTimeLineData extends CustomRecyclerViewData {

    public String title;

    public String subtitle;

    public String headerSubtitle;

    /**
     * Selects the row style in bindData from 0 to 4; any other value keeps the previous style.
     */
    public int state;

    public boolean hideTopLine;

    public boolean hideDot;

    public int lineStyle;

    public String actionButtonText;

    public boolean showActionButton;

    public String actionButtonUrl;

    public String description;

    public boolean hideBottomLine;

    /**
     * The type argument is stored in state, while the inherited type field is set to a fixed 8.
     * description and hideBottomLine are not set here and stay null and false until assigned.
     */
    public BaseTimeLineData(String title, String subtitle, String headerSubtitle,
                            int type, boolean hideTopLine, boolean hideDot, int lineStyle,
                            String actionButtonText, boolean showActionButton, String actionButtonUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.headerSubtitle = headerSubtitle;
        this.state = type;
        this.hideTopLine = hideTopLine;
        this.hideDot = hideDot;
        this.lineStyle = lineStyle;
        this.actionButtonText = actionButtonText;
        this.showActionButton = showActionButton;
        this.actionButtonUrl = actionButtonUrl;
        this.type = 8;
    }

}
