/*
 * Toolbar action of SeatedFlowActivity that opens the chat support deep link, using the activity
 * as the context and passing null as the last argument to openDeepLink.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.view.View;

import com.zomato.ui.android.chat.ChatHelper;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class ChatSupportClickListener implements View.OnClickListener {

    public final SeatedFlowActivity activity;

    public ChatSupportClickListener(SeatedFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppIntentUtils.openDeepLink(activity, ChatHelper.getChatDeeplink("tr"), null);
    }
}
