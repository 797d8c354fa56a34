/*
 * Opens the platform chooser with a title and no IntentSender callback.
 */
package com.library.zomato.ordering.utils;

import android.content.Intent;

public final class IntentChooser {

    public static  Intent createChooser(final Intent target, final String title) {
        return Intent.createChooser(target, title, null);
    }
}
