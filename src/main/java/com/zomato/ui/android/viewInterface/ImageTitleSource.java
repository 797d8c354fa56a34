/*
 * Supplies an image URL plus a title and subtitle for display.
 */
package com.zomato.ui.android.viewInterface;

public interface ImageTitleSource {
    String getImageUrl();

    CharSequence getSubtitle();

    CharSequence getTitle();
}
