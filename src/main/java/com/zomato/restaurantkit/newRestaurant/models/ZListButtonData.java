package com.zomato.restaurantkit.newRestaurant.models;

import java.io.Serializable;

/**
 * The action button of the photo gallery, passed in its intent: primary and secondary text, and
 * a type naming the button colour ("disabled" turns the button off), and an identifier that picks
 * what a tap does (3 binds the gallery's red data, 1 shows the menu error).
 */
public class ZListButtonData implements Serializable {

    private String buttonTitle;
    private String buttonSubTitle;
    private String buttonType;
    private int identifier;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonSubTitle() {
        return buttonSubTitle;
    }

    public String getButtonType() {
        return buttonType;
    }

    public int getIdentifier() {
        return identifier;
    }
}
