package com.zomato.ui.atomiclib.data.button;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

import java.io.Serializable;

/**
 * A ZUKButton row: title and subtitle, the action it stands for (type and deeplink), the button
 * type (corner radius), whether it is enabled or still clickable while disabled, and its colour
 * index (see ZUKButton).
 */
public class ButtonData2 implements RecyclerItem, Serializable {

    /** View type of the row in multi-type lists (EditorialReviewAdapter). */
    public static final int TYPE = 1016;

    public String text;
    public String subText;
    public String actionType;
    public int buttonType;
    public boolean enabled;
    public boolean clickableIfDisabled;
    public String deeplink;
    public int color;

    public ButtonData2(String text, String subText, String actionType, int buttonType, boolean enabled,
                       boolean clickableIfDisabled, String deeplink, int color) {
        this.text = text;
        this.subText = subText;
        this.actionType = actionType;
        this.buttonType = buttonType;
        this.enabled = enabled;
        this.clickableIfDisabled = clickableIfDisabled;
        this.deeplink = deeplink;
        this.color = color;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
