/*
 * Connects bottom sheet events to the reclaim flow. When the sheet is shown, it displays the
 * toggle error screen if one is present. Action clicks start SIM detection for send-SMS deeplinks,
 * open other deeplinks, or pass non-deeplink actions to UpiUtils. Hiding or dismissing the sheet
 * cancels the onboarding client.
 */
package payments.zomato.upibind.flows.reclaim

import android.content.DialogInterface
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.SheetListener
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData
import payments.zomato.upibind.utils.SimDetector
import payments.zomato.upibind.utils.UpiUtils

class ReclaimSheetListener(
    private val flowState: ReclaimFlowState,
    private val flowResponse: ReclaimFlowResponse
) : SheetListener {

    override fun onSheetShown() {
        flowResponse.toggleErrorScreen?.let { screen ->
            flowState.getBottomSheet()?.showImageText(
                ImageTextData(screen.title, screen.subtitle, screen.image, false, screen.footerData)
            )
        }
    }

    override fun onActionItemClick(data: ActionItemData?) {
        data ?: return
        if (data.actionData is DeeplinkActionData) {
            val actionData = data.actionData as DeeplinkActionData
            // Any deeplink URL containing "send_sms" starts SIM detection on the application
            // context, and SendSmsCallback then builds and sends the SMS request.
            if (actionData.url?.contains("send_sms") == true) {
                SimDetector.detectSims(
                    flowState.context!!.applicationContext,
                    SendSmsCallback(flowState, actionData)
                )
            } else {
                // A deeplink with a null URL does nothing.
                actionData.url?.let { url ->
                    val activity = flowState.context!!
                    ResourceHelper.logger
                        ?.openDeepLink(activity, url)
                }
            }
        } else {
            // Non-deeplink actions are skipped when the activity is missing, finishing or
            // destroyed.
            flowState.context?.also { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    UpiUtils.handleActionItem(activity, data)
                }
            }
        }
    }

    /**
     * Hiding and dismissing both call onCancelled on the client, if one is attached.
     */
    override fun onSheetHidden() {
        flowState.npciClient?.onCancelled()
    }

    override fun shouldFixSheetHeight(): Boolean = true

    override fun onSheetDismissed(dialog: DialogInterface?) {
        flowState.npciClient?.onCancelled()
    }


}
