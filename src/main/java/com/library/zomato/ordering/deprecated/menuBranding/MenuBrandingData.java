/*
 * Immutable row model for the menu branding block: branding text, branding image, top text and
 * button data, all fixed at construction. getType returns the constant 12 as this item's type.
 * None of the values is checked, so any of them may be null.
 */
package com.library.zomato.ordering.deprecated.menuBranding;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public class MenuBrandingData extends CustomRecyclerViewData {

    private final String brandingText;
    private final String brandingImage;
    private final String topText;
    private final ButtonData buttonData;
    /**
     * Shared by every instance, so all branding rows report the same type.
     */
    private static final int TYPE = 12;

    public MenuBrandingData(String brandingText, String brandingImage, String topText, ButtonData buttonData) {
        this.brandingText = brandingText;
        this.brandingImage = brandingImage;
        this.topText = topText;
        this.buttonData = buttonData;
    }

    public String getBrandingImage() {
        return brandingImage;
    }

    public String getBrandingText() {
        return brandingText;
    }

    public ButtonData getButtonData() {
        return buttonData;
    }

    public String getTopText() {
        return topText;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
