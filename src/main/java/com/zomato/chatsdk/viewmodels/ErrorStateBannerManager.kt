/*
 * Keeps a keyed set of error banners and publishes the one with the highest key to bannerLiveData
 * whenever the set changes. setBannerVisible either builds a retry banner and adds it, or removes
 * its key. Every add, and every removal of a key that was present, also sends a tracking event
 * with the keys held before the change and the count after.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.ui.atomiclib.data.text.TextData

class ErrorStateBannerManager {

    val bannerLiveData = MutableLiveData<ErrorStateBannerData?>()
    val banners = HashMap<Int, ErrorStateBannerData>()

    fun addBanner(bannerData: ErrorStateBannerData) {
        // The keys are copied before the put, so beforeState shows the set as it was. Adding a key
        // that is already held replaces that banner and leaves the count unchanged.
        val oldBanners = HashMap<Int, ErrorStateBannerData>()
        oldBanners.putAll(banners)
        banners[bannerData.key] = bannerData
        val latestBanner = getLatestBanner()
        bannerLiveData.postValue(latestBanner)
        // The retry flag reflects the banner now shown, which is not always the one just added.
        // Adding key 2 while key 5 is held reports whether banner 5 has a retry button.
        val eventData = mapOf(
            "beforeState" to oldBanners.keys.toString(),
            "ADDED_BANNER" to bannerData.key.toString(),
            "bannerCount" to banners.size.toString(),
            "ERROR_STATE_BANNER_RETRY_ENABLED" to (latestBanner?.rightButtonData != null).toString()
        )
        ChatEventTracker.TRACKER.trackNamedEvent("ERROR_STATE_BANNER_SHOWN", eventData)
    }

    fun getLatestBanner(): ErrorStateBannerData? {
        var latestBanner: ErrorStateBannerData? = null
        for (entry in banners.entries) {
            val key = entry.value.key
            // The comparison starts at 0, so a banner with key 0 or below is never chosen. Keys
            // {3, 7} give 7, and keys {0, -2} give null.
            if (key > (latestBanner?.key ?: 0)) {
                latestBanner = entry.value
            }
        }
        return latestBanner
    }

    fun removeBanner(bannerKey: Int) {
        // An unknown key posts nothing and sends no event.
        if (!banners.containsKey(bannerKey)) return
        val oldBanners = HashMap<Int, ErrorStateBannerData>()
        oldBanners.putAll(banners)
        banners.remove(bannerKey)
        bannerLiveData.postValue(getLatestBanner())
        val eventData = mapOf(
            "beforeState" to oldBanners.keys.toString(),
            "REMOVED_BANNER" to bannerKey.toString(),
            "bannerCount" to banners.size.toString()
        )
        ChatEventTracker.TRACKER.trackNamedEvent("ERROR_STATE_BANNER_REMOVED", eventData)
    }

    fun setBannerVisible(updatedKey: Int, isVisible: Boolean) {
        if (isVisible) {
            val errorTitle =
                ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry_toast)
            val errorTitleData = TextData(
                errorTitle,
                ChatColors.getErrorBannerTitleColor()
            )
            val right_action_text =
                ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_try_again)
            val rightButton = CommonUtils3.createRetryButton(right_action_text)
            val bgColor = ChatColors.getErrorBannerBgColor()
            val bannerInfo = ErrorStateBannerData(
                updatedKey,
                errorTitleData,
                null,
                rightButton,
                bgColor
            )
            addBanner(bannerInfo)
        } else {
            removeBanner(updatedKey)
        }
    }

}
