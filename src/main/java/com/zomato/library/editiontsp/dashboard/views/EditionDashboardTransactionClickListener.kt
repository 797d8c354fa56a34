/*
 * Handles taps on a dashboard transaction row. Each callback returns unless the fragment is added
 * and has an activity, and acts only while that activity is neither finishing nor destroyed.
 * Prefix icon taps and non-tooltip suffix icon taps go to
 * EditionDialogHelper.verificationListener, and nothing happens when that listener is null.
 * Tooltip actions are shown next to the tapped view, and row taps go to
 * EditionTSPHelper.handleEditionAction.
 */
package com.zomato.library.editiontsp.dashboard.views

import androidx.fragment.app.Fragment
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.EditionTooltipController
import com.zomato.library.editiontsp.dashboard.viewholders.EditionTransactionViewHolder
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import java.lang.ref.WeakReference

class EditionDashboardTransactionClickListener(
    private val fragment: EditionDashboardFragment,
) : EditionTransactionViewHolder.TransactionInteraction {

    override fun onTitleLeftClick(view: ZTextView, item: EditionTransactionModel?) {
        val addedFragment: Fragment = fragment.takeIf { it.isAdded } ?: return
        val activity = addedFragment.activity ?: return
        if (!activity.isFinishing and !activity.isDestroyed && item != null) {
            val clickAction = item.titleData?.prefixIcon?.clickAction
            if (clickAction != null) {
                EditionDialogHelper.verificationListener?.performAction(
                    activity,
                    clickAction,
                    true
                )
            }
        }

    }

    override fun onTitleRightClick(view: ZTextView, item: EditionTransactionModel?) {
        val addedFragment: Fragment = fragment.takeIf { it.isAdded } ?: return
        val activity = addedFragment.activity ?: return
        if (!activity.isFinishing and !activity.isDestroyed && item != null) {
            val clickAction = item.titleData?.suffixIcon?.clickAction
            if (clickAction != null) {
                // A tooltip action is shown anchored to the tapped title view, with the activity
                // passed inside a WeakReference. Any other action type goes to the verification
                // listener.
                if (clickAction.actionData is TooltipActionData) {
                    val tooltipController = EditionTooltipController()
                    tooltipController.showTooltip(WeakReference(activity),
                        view, clickAction.actionData as? TooltipActionData)
                } else EditionDialogHelper.verificationListener?.performAction(
                    activity,
                    clickAction,
                    true
                )
            }

        }
    }

    override fun onItemClick(item: EditionTransactionModel?) {
        val addedFragment: Fragment = fragment.takeIf { it.isAdded } ?: return
        val activity = addedFragment.activity ?: return
        if (!activity.isFinishing and !activity.isDestroyed) {
            // Unlike the title callbacks, this one has no null check on item, so a null item
            // passes a null click action on.
            EditionTSPHelper.handleEditionAction(activity, item?.clickAction)
        }
    }

}
