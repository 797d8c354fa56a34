/*
 * Opens the detailed scratch-card screen from a tapped action. It pulls ScratchCardDetailData out
 * of the action and records the blocker's repeat count when one exists. It then copies the card's
 * fields into a DetailedScratchCardData and starts DetailedScratchCardActivity for a result with
 * that model. If the action does not carry ScratchCardDetailData, neither step runs.
 */
package com.library.zomato.ordering.referralScratchCard

import android.app.Activity
import android.content.Intent
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.utils.GeneralUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

object ScratchCardNavigator {

    @JvmStatic
    fun launchDetailedScratchCard(from : Activity, data: ActionItemData?, sourceName: String?) {
        // Both safe casts give null for other action or piggyback types, so the method quietly
        // does nothing for them.
        val item = data?.actionData as? ScratchCardDetailData
        val dataX = item?.piggybackNetworkData as? BlockerItemData
        // Only a non-empty count for the blocker's config id is kept. A missing config or an empty
        // result leaves it null and skips the write below.
        val blockerMaxRepeatCount = dataX?.blockerConfig?.let { config ->
            GeneralUtils.getBlockerMaxRepeatCount(config.id).takeIf { !it.isEmpty() }
        }
        if (blockerMaxRepeatCount != null) {
            SharedPrefs.putInt(1, blockerMaxRepeatCount)
        }
        if (item != null) {
            // The top and bottom containers are always built, even when the item lacks them, in
            // which case all their fields are null.
            val model = DetailedScratchCardData(
                snippetData = item.snippetData,
                successActionData = item.successAction,
                bottomContainerData = DetailedScratchCardData.BottomContainerData(
                    item.bottomContainer?.titleData,
                    item.bottomContainer?.subtitleData,
                    item.bottomContainer?.subtitle2Data,
                    item.bottomContainer?.bgColor,
                    item.bottomContainer?.button
                ),
                topContainerData = DetailedScratchCardData.TopContainerData(
                        item.topContainer?.titleData,
                        item.topContainer?.subtitleData,
                        item.topContainer?.subtitle2Data
                ),
                scratchThreshold = item.scratchThreshold,
                bgImage = item.bgImage,
                pageHeaderData = item.pageHeaderData,
                shouldHideCross = item.shouldHideCross,
                bottomSnippetList = item.bottomSnippetList,
            ).apply {
                // Tracking data is assigned after construction rather than passed to the
                // constructor.
                trackingDataList = item.trackingDataList
            }
            val intent = Intent(from, DetailedScratchCardActivity::class.java).apply {
                // The whole model travels under the key init_model with a null id, so the screen
                // receives the card's content directly.
                putExtra("init_model", DetailedScratchCardActivity.InitModel(id = null, src = sourceName, data = model))
            }

            intent.let {
                // The caller's activity-result handling must match this same request code to pick
                // up the outcome.
                from.startActivityForResult(intent, 2727278)
            }
        }
    }
}
