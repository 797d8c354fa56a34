/*
 * Handles the outcome of the reclaim submission. A status other than "success", or a failure
 * callback, shows the stored next-error screen. A success shows the response's own screen when it
 * has a title, reports the stored action item to the host listener, and can schedule a delayed
 * SnippetActionRunnable.
 */
package payments.zomato.upibind.flows.reclaim

import android.os.Handler
import android.os.Looper
import payments.npci.ReclaimListener
import payments.zomato.paymentkit.paymentspagev5.snippets.SnippetActionRunnable
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData

class ReclaimSubmitResultCallback(
    private val flowState: ReclaimFlowState
) : ReclaimListener {

    override fun onReclaimSuccess(response: ReclaimResponse) {
        flowState.getBottomSheet()?.stopState = 2
        // The comparison is exact, so a null status or a different case counts as failure.
        if (response.status != "success") {
            flowState.flowResponse?.nextErrorScreen?.let { screen ->
                flowState.getBottomSheet()?.showImageText(
                    ImageTextData(
                        screen.title,
                        screen.subtitle,
                        screen.image,
                        false,
                        screen.footerData
                    )
                )
            }
        } else {
            // A success without a title leaves the current screen in place but still notifies the
            // listener.
            response.takeIf { it.title != null }?.let {
                flowState.getBottomSheet()?.showImageText(
                    ImageTextData(it.title, it.subtitle, it.image, null, null)
                )
            }
            flowState.listener?.onAction(flowState.actionItem)
            // The delay is timeInSeconds converted to Int and multiplied by 1000, so 3 posts the
            // runnable on the main looper after 3000 ms; with no value nothing is scheduled.
            response.autoDismissData?.timeInSeconds?.toInt()?.let { time ->
                Handler(Looper.getMainLooper()).postDelayed(
                    SnippetActionRunnable(flowState, 2),
                    time.times(1000).toLong()
                )
            }
        }
    }

    override fun onReclaimFailure() {
        flowState.getBottomSheet()?.stopState = 2
        flowState.flowResponse?.nextErrorScreen?.let { screen ->
            flowState.getBottomSheet()?.showImageText(
                ImageTextData(
                    screen.title,
                    screen.subtitle,
                    screen.image,
                    false,
                    screen.footerData
                )
            )
        }
    }

}
