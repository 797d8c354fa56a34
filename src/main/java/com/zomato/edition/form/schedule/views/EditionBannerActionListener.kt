/*
 * Handles taps on the generic banner in the schedule form. A banner click passes its action to the
 * dialog helper's verification listener and then removes the banner row from the adapter.
 * Selecting an action item and dismissing one both go through EditionTSPHelper.handleActionItem
 * with the fragment's activity.
 */
package com.zomato.edition.form.schedule.views

import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionGenericBannerData
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class EditionBannerActionListener(val fragment: EditionScheduleFormFragment) : EditionGenericBannerView.Interaction {
    override fun onItemClick(
        bannerView: EditionGenericBannerView,
        data: ActionItemData?,
        position: Int?
    ) {
        fragment?.takeIf { it.isAdded }?.let {
            // Stops here when there is no activity or it is finishing or destroyed, so neither the
            // action nor the banner removal happens.
            val activity = it.activity?.takeIf { !it.isFinishing and !it.isDestroyed } ?: return@let
            data?.run {
                EditionDialogHelper.verificationListener?.performAction(activity, this, true)
            }
            val bannerPosition = it.adapter.items.indexOfFirst { it is EditionGenericBannerData }
            it.adapter.removeAt(bannerPosition)
        }
    }

    override fun onItemSelected(data: ActionItemData?, item: EditionActionItemData) {
        EditionTSPHelper.handleActionItem(fragment.activity, data, item)
    }

    override fun onItemDismissed(data: ActionItemData?, item: EditionActionItemData) {
        EditionTSPHelper.handleActionItem(fragment.activity, data, item)
    }
}
