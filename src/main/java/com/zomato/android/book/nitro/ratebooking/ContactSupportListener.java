/*
 * Click handler for the toolbar support action: it opens the chat deep link that ChatHelper builds
 * for "tr", launched from the held rate-booking activity.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.view.View;

import com.zomato.ui.android.chat.ChatHelper;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class ContactSupportListener implements View.OnClickListener {

    public final RateBookingActivity activity7;

    public ContactSupportListener(RateBookingActivity activity) {
        activity7 = activity;
    }

    @Override
    public final void onClick(View view) {
        // Show contact support
        AppIntentUtils.openDeepLink(activity7, ChatHelper.getChatDeeplink("tr"), null);
    }
}
