package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.application.zomato.newRestaurant.viewholders.SnippetClickListener
import com.application.zomato.newRestaurant.viewholders.ViewClickDispatcher
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.zdatakit.utils.AppIntentUtils

object GoldActionHandler {

    fun handleAction(context: Context?,
                     communicator: GoldPlanActionListener?,
                     data: GoldActionWithTrackingData) {
        // A missing action payload ends the call here, before any interaction id is recorded.
        val actionData = data.data ?: return
        actionData.let {
            // Recorded for every action that carries an interaction id, whichever branch handles
            // it.
            actionData.actionItemData?.interactionId?.let {
                OrderPrefsHelper.addInteractionId(it)
            }
            if (actionData.actionItemData?.actionData is AlertActionData) {
                (actionData.actionItemData?.actionData as? AlertActionData)?.let { alertData ->
                    // "@@" in the alert title and message is a placeholder for replaceWithText
                    val replaceWithText = actionData.replaceWithText.orEmptyString()
                    // Both dialog styles share these listeners, built from the unmodified
                    // alertData and the whole action. Only the CustomDialog branch wires the
                    // negative one.
                    val posButtonListener = ViewClickDispatcher(alertData, 4, communicator, actionData)
                    val negButtonListener = SnippetClickListener(alertData, 4, communicator, actionData)
                    // Copies the alert with each "@@" in the title and message replaced. For
                    // example, "Save @@" with replaceWithText "50" becomes "Save 50", and a null
                    // replaceWithText just deletes the placeholder. The image and both button
                    // items pass through unchanged.
                    val updatedAction = AlertActionData(
                        alertData.title?.replace("@@", replaceWithText),
                        alertData.message?.replace("@@", replaceWithText),
                        alertData.image,
                        alertData.postivedialogActionItem,
                        alertData.negativedialogActionItem
                    )
                    // With no negative item, a custom single-button layout is shown. Otherwise the
                    // two-button CustomDialog is used.
                    if (updatedAction.negativedialogActionItem == null) {
                        // A null context means no dialog is shown at all, in either style.
                        context?.let {
                            AlertDialog.Builder(context).apply {
                                val view = LayoutInflater.from(context).inflate(R.layout.layout_gold_dialog, null, false)
                                setView(view)
                                val actionButton = view.findViewById<ZTextView>(R.id.action_button)
                                setTextOrHide(view.findViewById<TextView>(R.id.title),
                                    updatedAction.title)
                                setTextOrHide(view.findViewById<TextView>(R.id.message),
                                    updatedAction.message)
                                // The button text is set directly, so a missing positive item
                                // leaves the button empty rather than falling back to a default.
                                actionButton.text = updatedAction.postivedialogActionItem?.text
                                val root = view.findViewById<View>(R.id.root)
                                val bgColor = ResourceHelper.getColor(R.color.z_color_background)
                                ViewUtils.setCornerBackground(
                                    ResourceHelper.getDimension(R.dimen.sushi_corner_radius), bgColor, root
                                )
                                // create() makes the dialog's window available, so its background
                                // can be changed before show().
                                val dialog = create()
                                dialog.window?.let {
                                    BrandReferralHelper.setWindowBackgroundColor(0, it)
                                }
                                dialog.show()
                                // The only button in this layout routes to the positive
                                // dispatcher, and the dialog itself is passed along to the click
                                // listener.
                                actionButton.setOnClickListener(
                                    ActionClickListener(posButtonListener, 14, dialog)
                                )
                            }

                        }
                    } else {
                        context?.let {
                            CustomDialog.CustomDialogBuilder(context).apply {
                                message = updatedAction.message.orEmpty()
                                title = updatedAction.title.orEmpty()
                                // Falls back to the stock "ok" string when the positive item or
                                // its text is missing.
                                positiveText = updatedAction.postivedialogActionItem?.text
                                    ?: ResourceHelper.getString(R.string.small_ok)
                                if (updatedAction.negativedialogActionItem != null) {
                                    // Falls back to the stock cancel string when the negative item
                                    // has no text.
                                    negativeText = updatedAction.negativedialogActionItem?.text
                                        ?: ResourceHelper.getString(R.string.cancel)
                                }
                                // DialogClickListener runs the matching dispatcher and then
                                // dismisses the dialog.
                                actionListener =
                                    DialogClickListener(posButtonListener, negButtonListener)
                                val dialog = show()
                                dialog.setCancelable(true)
                            }
                        }
                    }
                }
            } else if (actionData.actionItemData?.actionData is AuthActionData) {
                // Reads data.data again; it is the same object as actionData.
                data.data?.let { goldActionData ->
                    val action = goldActionData.actionItemData?.actionData
                    if (action is AuthActionData) {
                        // Wraps the success action so that handleAction dispatches it once login
                        // is settled.
                        val loginlessCallback = PostLoginLambda(action.successAction, context, communicator, data, goldActionData)
                        // Already logged in: the follow-up runs immediately. Logged out with a
                        // context that can request login: the follow-up becomes the login
                        // callback. Any other context drops the action silently.
                        if (OrderUtils.isLoggedIn()) {
                            loginlessCallback.invoke()
                        } else if (context is LoginlessCallback) {
                            context.requestLogin(LoginCallbackLambda(loginlessCallback), null)
                        }
                    }
                }
            } else if (actionData.actionItemData?.actionData is GoldPlanPageActionData) {
                data.data?.let { goldActionData ->
                    val resId = data.resId
                    val userGold = data.userGold
                    val source = goldActionData.source
                    // The click is tracked before the plan page opens. The source-to-screen
                    // mapping matches the one in GoldTrackingHelper: 0, 1 and 8 map to "menu", 2,
                    // 7 and 9 to "cart", and anything else to an empty screen.
                    CustomEventMetric.TrackingEvent().apply {
                        eventName = "O2GoldPlanPageClicked"
                        firstId = resId.toString()
                        // Sends userGold as "1" or "0".
                        secondId = if (userGold) "1" else "0"
                        screen = when (source) {
                            0, 1, 8 -> {
                                "menu"
                            }
                            2, 7, 9 -> {
                                "cart"
                            }
                            else -> ""
                        }
                        send()
                    }
                    (goldActionData.actionItemData?.actionData as? GoldPlanPageActionData)?.let { goldPlanPageActionData ->
                        communicator?.openGoldPlanPage(
                            GoldPlanBottomSheetFragment.InitModel(
                                data = goldPlanPageActionData,
                                resultRequired = true,
                                source = goldActionData.source
                            )
                        )
                    }
                }
            } else if (actionData.actionItemData?.actionData is DeeplinkActionData) {
                // A null url is passed straight to openDeepLink; nothing happens when context is
                // null.
                val deeplinkActionData = actionData.actionItemData?.actionData as? DeeplinkActionData
                context?.let {
                    AppIntentUtils.openDeepLink(context, deeplinkActionData?.url, null)
                }
            } else if (actionData.actionItemData?.actionData is ArrayList<*>) {
                // Entries that are not RefreshPagesData, and refresh types other than "menu" and
                // "cart", are skipped. Each matching entry triggers its own refresh, so repeated
                // entries refresh more than once.
                val list: ArrayList<*> = (actionData.actionItemData?.actionData as ArrayList<*>)
                for (action in list) {
                    if (action is RefreshPagesData) {
                        if (action.refreshPageType == "menu") {
                            communicator?.refreshMenu()
                        } else if (action.refreshPageType == "cart") {
                            communicator?.refreshCart(source = null)
                        }
                    }
                }

            } else if (actionData.actionItemData?.actionData is ProOrderBuyProResult) {
                communicator?.run {
                    // Missing fields default to plan id 0 and cost 0.0, and the plan cost is
                    // widened to Double.
                    val result = actionData.actionItemData?.actionData as? ProOrderBuyProResult
                    val goldPlanResult = GoldPlanResult(
                        result?.planId ?: 0,
                        result?.planCost?.toDouble() ?: 0.0,
                        result?.popupId,
                        result?.source
                    )
                    updateGoldPlan(goldPlanResult)
                }
            } else if (actionData.actionItemData?.actionType == "open_menu_page") {
                communicator?.openMenuPage()
            } else {
                // Fallback for everything else, passing along the action's source.
                communicator?.onGoldActionButtonClicked(actionData.source)
            }
        }
    }
}
