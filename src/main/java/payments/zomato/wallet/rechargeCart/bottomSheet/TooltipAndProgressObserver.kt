/*
 * Updates the cart sheet from LiveData in one of two ways. One mode points a tooltip at the first
 * snippet item whose subtitle has a suffix icon. The other shows the refresh progress container
 * with its text and hides it when the value is null. The tooltip goes through
 * TrackerHolder.tracker, cast to EditionWalletCommunicatorImpl, and is skipped when no tracker is
 * set.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.payments.EditionWalletCommunicatorImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import payments.zomato.wallet.TrackerHolder

// mode 0 shows the tooltip on the first item with a subtitle suffix icon, any other mode updates the refresh progress
class TooltipAndProgressObserver(val fragment: ZWalletCartBottomSheetFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val tooltip = data as TooltipActionData?
                val fallbackPosition = fragment.adapter.items.withIndex().
                    firstOrNull { (_, value) ->
                    val itemData = value as? V2ImageTextSnippetType66Data
                    // Items that are not V2ImageTextSnippetType66Data, or that have no subtitle,
                    // count as having no icon and are passed over.
                    itemData?.subtitleData?.suffixIcon != null
                }

                fallbackPosition?.let {
                    // findViewByPosition returns null when that row is not laid out, so the
                    // tooltip can receive a null anchor and context.
                    val targetView = fragment.recyclerView
                        .layoutManager
                        ?.findViewByPosition(it.index)

                    val tracker = TrackerHolder.tracker
                    // A null delayInSec becomes a delay of 0 seconds, and the button label comes
                    // from the ok string resource.
                    if (tracker != null) {
                        (tracker as EditionWalletCommunicatorImpl).showTooltip(
                            targetView?.context,
                            targetView,
                            (tooltip!!.delayInSec ?: 0).toLong(),
                            tooltip.title?.text,
                            ResourceHelper.getString(R.string.ok)
                        )
                    }
                }
            }
            else -> {
                val progressData = data as ZTextData?

                if (progressData == null) {
                    // A null value means no refresh is in progress.
                    fragment.refreshProgressContainer.visibility = View.GONE
                }
                else {
                    fragment.refreshProgressContainer.visibility = View.VISIBLE
                    fragment.processingPaymentText.bindTextDataWithDefaults(progressData)
                }
            }
        }
    }
}
