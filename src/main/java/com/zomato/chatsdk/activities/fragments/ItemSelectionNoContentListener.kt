/*
 * Lets the no-content view of ItemSelectionV2Fragment retry: the bottom button reloads the
 * options, the center button does nothing.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class ItemSelectionNoContentListener(val fragment: ItemSelectionV2Fragment) :
    ChatSDKNoContentView.NoContentInteraction {

    override fun onCenterButtonClick() {
        // No action needed
    }

    override fun onBottomButtonClick() {
        fragment.loadOptions()
    }
}
