/*
 * Binds the received error banner data, which may be null, and shows the error banner only when
 * that data is non-null.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData

internal class ChatMainWindowFragmentSetupObservers13(private val fragment: ChatMainWindowFragment) : (ErrorStateBannerData?) -> Unit {
    override fun invoke(it: ErrorStateBannerData?) {
        fragment.`errorStateBanner`.setData(it)
        fragment.`setErrorStateBannerVisibility`(it != null)
    }
}
