/*
 * Holds the settings for one text row in a recycler list: text, alpha, background color, paddings,
 * line spacing, a text-to-deeplink map, and a text color given either as a type or as a direct
 * value.
 */
package com.zomato.ui.android.nitro.item_nitrotextview;

import com.application.zomato.R;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.HashMap;

public class NitroTextViewRvData implements RecyclerItem, UniversalRvData {
    private int backgroundColor;
    private float alpha;
    private String text;
    private int sidePadding;
    private int bottomPadding;
    private int topPadding;
    private int lineSpacing;
    private HashMap<String, String> textToDeeplinkMap;

    /**
     * Stays -1 until setType is called; getType returns it.
     */
    private int type = -1;
    private int nitroTextViewType;
    private int textViewColor = 0x00000000;
    /**
     * The color type and the color value are set as a pair. setTextViewColor derives the value
     * from the type through NitroTextView.colorForType, and setTextColorValue stores a value
     * directly.
     */
    private int textColorValue = NitroTextView.colorForType(0x00000000);

    public NitroTextViewRvData() {
        // The map starts empty rather than null, so getTextToDeeplinkMap returns a usable map
        // until a setter replaces it, possibly with null.
        textToDeeplinkMap = new HashMap<>(0);
        alpha = 1;
        // Stores a color resource id, not a resolved color, and getItemBackgroundColor returns it
        // as stored.
        backgroundColor = R.color.color_transparent;
    }

    @Override
    public int getType() {
        return type;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNitroTextViewType() { return nitroTextViewType; }

    public void setNitroTextViewType(int nitroTextViewType) { this.nitroTextViewType = nitroTextViewType; }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextViewColor() {
        return textViewColor;
    }

    public void setTextViewColor(int textViewColor) {
        this.textColorValue = NitroTextView.colorForType(textViewColor);
        this.textViewColor = textViewColor;
    }

    public int getTextColorValue() {
        return textColorValue;
    }

    public void setTextColorValue(int textColorValue) {
        // Overwrites the type with -Integer.MAX_VALUE, so getTextViewColor no longer reports the
        // type that the old value came from.
        this.textViewColor = -Integer.MAX_VALUE;
        this.textColorValue = textColorValue;
    }

    public HashMap<String, String> getTextToDeeplinkMap() {
        return textToDeeplinkMap;
    }

    public void setTextToDeeplinkMap(HashMap<String, String> textToDeeplinkMap) {
        this.textToDeeplinkMap = textToDeeplinkMap;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getItemBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The four item padding getters return 0 whatever the top, bottom and side padding fields
     * hold; those fields are read only through their own getters.
     */
    public int getItemEndPadding() {
        return 0;
    }

    public int getItemStartPadding() {
        return 0;
    }

    public int getItemBottomPadding() {
        return 0;
    }

    public int getItemTopPadding() {
        return 0;
    }
}
