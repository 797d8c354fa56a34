/*
 * Mutable holder for the texts, action color and listener that ShowcaseDialog.showDialog reads;
 * the constructor sets each text to empty and the listener to null.
 */
package com.zomato.ui.android.dialogs;

import com.zomato.ui.atomiclib.data.interfaces.ActionListener;

public final class ShowcaseConfig {

    /** title for the dialog */
    public String title;
    /** description for the dialog */
    public CharSequence description;

    public String actionText;
    public int actionColor;
    public ActionListener actionListener;

    public ShowcaseConfig() {
        title = "";
        description = "";
        actionText = "";
        actionListener = null;
    }
}
