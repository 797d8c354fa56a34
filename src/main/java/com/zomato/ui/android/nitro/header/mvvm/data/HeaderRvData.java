/*
 * Holds a header row's title, subtitle, action text, divider flag and action text color. Each
 * shorter constructor passes empty strings for the missing text, so the text fields start
 * non-null.
 */
package com.zomato.ui.android.nitro.header.mvvm.data;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class HeaderRvData extends CustomRecyclerViewData {
    public String title;
    public String subTitle;
    public String actionText;
    public boolean showDivider;
    public int textColor;

    public HeaderRvData() {
        this("", "", "");
    }

    public HeaderRvData(String title) {
        this(title, "", "");
    }

    public HeaderRvData(String title, String subTitle) {
        this(title, subTitle, "");
    }

    public HeaderRvData(String title, String subTitle, String actionText) {
        // Every constructor ends here, so each instance starts with the green color resource
        // resolved to a color value.
        this.textColor = ResourceHelper.getColor(R.color.z_color_green);
        this.title = title;
        this.subTitle = subTitle;
        this.actionText = actionText;
    }
}
