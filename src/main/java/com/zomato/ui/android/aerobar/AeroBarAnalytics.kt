/*
 * Keeps per-card cool-down records for aerobar cards in AeroBarCacheHelper and sends impression
 * and click events to the tracking provider. recordImpression and recordTap update the stored
 * counts and timestamps, which are keyed by card id and tagged with the current session id.
 * handleCtaTap reads the stored tap count back to decide whether a tapped card is removed through
 * AeroBarManager. Timestamps are kept in whole seconds.
 */
package com.zomato.ui.android.aerobar

import com.library.zomato.jumbo2.pref.PreferencesManager
import com.zomato.ui.atomiclib.utils.orEmptyString

object AeroBarAnalytics {
    @JvmStatic
    fun handleCtaTap(ctaFlags: AeroBarApiDataV2.CTAFlagData?, item: AeroBarData, maxTapCount: Long?) {
        ctaFlags?.let {
            val coolDownData = AeroBarCacheHelper.getCoolDownData(item.id)
            // The card is removed whenever persistOnTap isn't true. A persisting card is removed
            // only once its stored tapCount reaches maxTapCount, unless ignoreMaxCount is true.
            // For example, persistOnTap true, maxTapCount 3 and tapCount 3 removes it, while
            // tapCount 2 or no stored record keeps it.
            if (!(it.persistOnTap == true) ||
                (it.ignoreMaxCount != true && maxTapCount != null && coolDownData != null && coolDownData.tapCount >= maxTapCount)
            ) {
                AeroBarManager.removeData(item)
            }
        }
    }

    @JvmStatic
    fun recordImpression(
        cardData: AeroBarData?
    ) {
        val id = cardData?.id
        if (cardData == null || id.isNullOrEmpty()) {
            return
        }

        val currentSessionId = PreferencesManager.getCurrentSessionID()
        val storedData = AeroBarCacheHelper.getCoolDownData(cardData.id)

        if (storedData != null) {
            // An impression is counted at most once per session for a card. A record already
            // tagged with this session returns early, so no tracking event is sent either.
            if (storedData.sessionId != currentSessionId) {
                storedData.apply {
                    impressionCount = storedData.impressionCount + 1
                    impressionTimeStamp = System.currentTimeMillis() / 1000
                    tapTimeStamp = 0
                    sessionId = currentSessionId
                }
                AeroBarCacheHelper.putCoolDownDataInDb(storedData)
            } else {
                return
            }
        } else {
            AeroBarCacheHelper.putCoolDownDataInDb(AeroBarCoolDownData(cardData.id,System.currentTimeMillis() / 1000,0,1,0,currentSessionId))
        }
        // Reached only after a record was stored, so tracking follows the same once-per-session
        // rule.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
            tracker.trackImpression(
                cardData, mapOf("var3" to cardData.itemPositionInStack)
            )
        }
    }

    @JvmStatic
    fun recordTap(
        cardData: AeroBarData?,
        cardType: String?,
        isOnClick: Boolean,
        previousImpressionNotClear: Boolean
    ) {
        val id = cardData?.id
        if (cardData == null || id.isNullOrEmpty()) {
            return
        }

        val coolDownData = AeroBarCacheHelper.getCoolDownData(cardData.id)
        val currentSessionId = PreferencesManager.getCurrentSessionID()

        if (coolDownData != null) {
            val updatedTapCount = coolDownData.tapCount
            // A tap reported through onClick (isOnClick true) leaves tapCount unchanged; any other
            // tap adds one.
            coolDownData.tapCount = updatedTapCount + if (isOnClick) 0 else 1
            coolDownData.tapTimeStamp = if (previousImpressionNotClear) 0 else System.currentTimeMillis() / 1000
            coolDownData.impressionTimeStamp = 0
            // Tagging the record with the current session also makes recordImpression return early
            // for this card for the rest of the session.
            coolDownData.sessionId = currentSessionId
            AeroBarCacheHelper.putCoolDownDataInDb(coolDownData)
        } else {
            val item = AeroBarCoolDownData(cardData.id,
                0L,
                if(previousImpressionNotClear) 0L else System.currentTimeMillis()/1000,
                if(isOnClick) 0 else 1,
                if(isOnClick) 0 else 1,
                PreferencesManager.getCurrentSessionID())
            AeroBarCacheHelper.putCoolDownDataInDb(item)
        }
        // Unlike impressions, every tap is tracked, with var4 carrying cardType or an empty
        // string.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
            it.trackClick(
                cardData, mapOf("var3" to cardData.itemPositionInStack,"var4" to cardType.orEmptyString())
            )
        }
    }

}
