/*
 * Handles taps on transaction rows: the title's left icon, its right icon, and the row itself.
 * Each callback returns first unless the fragment is added and its activity exists and is neither
 * finishing nor destroyed. Right-icon actions carrying tooltip data show a tooltip anchored to the
 * tapped view. Other icon actions go to the shared verification listener, and row taps go to the
 * edition action helper.
 */
package com.zomato.library.editiontsp.reward

import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.EditionTooltipController
import com.zomato.library.editiontsp.dashboard.viewholders.EditionTransactionViewHolder
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import java.lang.ref.WeakReference

class RewardTransactionClickListener(
    val fragment: EditionRewardFragment
) : EditionTransactionViewHolder.TransactionInteraction {

    override fun onTitleRightClick(view: ZTextView, data: EditionTransactionModel?) {
        if (!fragment.isAdded) {
            return
        }
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (data == null) {
            return
        }
        val titleData = data.titleData ?: return
        val suffixIcon = titleData.suffixIcon ?: return
        val clickAction = suffixIcon.clickAction ?: return
        // The check is made on the action data's type. The activity reaches the tooltip controller
        // wrapped in a WeakReference.
        if (clickAction.actionData is TooltipActionData) {
            val actionData = clickAction.actionData
            EditionTooltipController().showTooltip(WeakReference(activity), view, actionData as? TooltipActionData)
        } else {
            // A null verification listener makes this a no-op.
            EditionDialogHelper.verificationListener?.performAction(activity, clickAction, true)
        }
    }

    override fun onItemClick(data: EditionTransactionModel?) {
        if (!fragment.isAdded) {
            return
        }
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The click action may be null here and is passed on unchanged.
        val data1 = data?.clickAction
        EditionTSPHelper.handleEditionAction(activity, data1)
    }

    override fun onTitleLeftClick(view: ZTextView, data: EditionTransactionModel?) {
        if (!fragment.isAdded) {
            return
        }
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (data == null) {
            return
        }
        val titleData = data.titleData ?: return
        val prefixIcon = titleData.prefixIcon ?: return
        val clickAction = prefixIcon.clickAction ?: return
        // Unlike the right icon, the prefix icon has no tooltip branch and always goes to the
        // verification listener when one is set.
        EditionDialogHelper.verificationListener?.performAction(activity, clickAction, true)
    }
}
