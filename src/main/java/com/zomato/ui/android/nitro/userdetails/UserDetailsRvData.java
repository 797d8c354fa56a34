package com.zomato.ui.android.nitro.userdetails;

/**
 * One details card: a title, a text line, a description and whether the tick icon shows.
 */
public class UserDetailsRvData {
    public final String title;
    public final String text;
    public final String description;
    public final boolean showTickIcon;

    public UserDetailsRvData(String title, String text, String description, boolean showTickIcon) {
        this.title = title;
        this.text = text;
        this.description = description;
        this.showTickIcon = showTickIcon;
    }
}
