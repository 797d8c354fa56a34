/*
 * Routes one click to one of many screens, views or sheets, chosen by the integer actionType. Each
 * branch casts target to the type it expects, so pairing an actionType with a different target
 * type fails with a ClassCastException only when the click happens, not at construction. The
 * listener holds no state beyond its two constructor values, and every branch reads the target's
 * fields at click time, so the current data decides what happens. Any actionType without its own
 * branch falls to the last one, which treats the target as an AgentDetailsView.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.toPostBodyMap
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.InputTextResponseCallback
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zStories.ZStoriesParentFragment
import com.library.zomato.ordering.zStories.ZStoryFragmentType1
import com.library.zomato.ordering.zStories.ZStoryFragmentType2
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.TransactionItemView
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.goBack
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.utils.getActivityFromContext
import org.json.JSONObject

/**
 * Dispatches a click to the owning view or screen, selected by [actionType].
 */
class ClickDispatchListener(val target: Any, val actionType: Int) : View.OnClickListener {

    /**
     * The clicked view v is read only by branch 7; every other branch acts on target alone.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 ->{
                target as QuickNavFreebieView

                // Nothing happens unless both currentData and listener are non-null at the moment
                // of the click.
                target.currentData?.let { target.listener?.onItemAdded(it) }
            }
            1 -> {
                target as CartItemViewHolder
                val dataVal = target.cartOrderItemData
                if (dataVal != null) {
                    // bindingAdapterPosition is read at click time, so it reflects any moves since
                    // binding; RecyclerView gives -1 (NO_POSITION) when the holder is not bound to
                    // an adapter position.
                    target.listener?.onImageClick(dataVal.orderItem, target.bindingAdapterPosition)
                }
            }
            2 -> {
                target as CartItemViewHolder2
                target.listener.onPrimaryAction()
            }
            3 -> {
                target as CartOnTimeOrFreeViewHolder
                if (!TextUtils.isEmpty(target.data?.itemName) && !TextUtils.isEmpty(
                        target.data?.itemName
                    )
                ) {
                    // The new check state is true only when the item is not selected now and has
                    // no applyPopupObject. For example, selected=false with no popup gives true,
                    // selected=true gives false, and a popup object present gives false whatever
                    // the selection.
                    target.checkBox.isChecked =
                        !(target.data?.selected ?: false) && target.data?.applyPopupObject == null
                    // The listener gets the checkbox state just set above, with amount falling
                    // back to 0.0 and the item name to an empty string when data is null.
                    target.listener.onDeliveryFeaturePopupRequested(
                        target.checkBox.isChecked,
                        target.data?.amount ?: 0.0,
                        target.data?.itemName ?: "",
                        target.data?.applyPopupObject,
                        target.data?.snippetType!!
                    )
                }
            }
            4 -> {
                target as PromoFragmentV2
                // activity is null when the fragment is not attached, and then the click does
                // nothing.
                target.activity?.onBackPressed()
            }
            5 -> {
                target as LocationMapFragment
                // The my-location button: camera to the original location, a permission request,
                // or a fresh location fetch, as onMyLocationClicked decides.
                target.onMyLocationClicked()
            }
            6 -> {
                target as OrderSummaryActivity

                target.onBackPressed()
            }
            7 -> {
                target as OrderSchedulingTabFragment

                // The clicked view is expected to be an item view of rvTimeSlots; its adapter
                // position becomes the target of the smooth scroll, which brings the chosen slot
                // fully into view.
                target.rvTimeSlots.smoothScrollToPosition(
                    target.rvTimeSlots.getChildAdapterPosition(v)
                )
            }
            8 -> {
                target as PersonalDetailsFragment

                // Android delivers the chosen country back to this fragment's onActivityResult
                // under request code 1037, so the handler there must check the same code.
                target.startActivityForResult(Intent(target.activity, CountryChooserActivity::class.java), 1037)
            }
            9 -> {
                target as ReferralScratchCardDetailActivity

                target.onBackPressed()
            }
            10 -> {
                target as ClearCartBottomSheet
                // Tracking runs first, then the top button's click action is forwarded; a null
                // listener or a missing topButton skips only the forwarding.
                target.trackAbandonTapped("1")
                target.listener?.onButtonClicked(target.clearCartData?.topButton?.clickAction)
                // The flag is cleared before dismiss() so that any dismiss-time tracking that
                // reads it sees false for this tap.
                target.shouldTrackDismiss = false
                target.dismiss()
            }
            11 -> {
                target as InputTextBottomSheet

                // The keyboard is hidden only while the sheet still has a root view.
                target.view?.let { KeyboardPaddingHelper.hideKeyboard(target.context, it) }
                val bottomButton = target.inputData?.bottomButton
                val trackingPayload = hashMapOf(
                    "var3" to (target.feedbackViewHolder?.reviewData?.text?.trim()?.toString() ?: "")
                )
                // The tap is tracked with the trimmed input text even when no click action
                // follows.
                UIKitDataTrackerProviderImpl.trackAll(bottomButton, "tap", trackingPayload, null, null)
                val clickAction = target.inputData?.bottomButton?.clickAction
                if (clickAction != null) {
                    val activity = target.activity
                    // The action runs only while the hosting activity is alive; a finishing or
                    // destroyed activity makes the tap a no-op after tracking.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val actionData = clickAction.actionData
                        if (actionData is ApiCallActionData) {
                            // Overlay type 2 is set before the request starts, and the response
                            // goes to InputTextResponseCallback, which holds this same sheet.
                            target.overlay?.setOverlayType(2)
                            // Send the typed text along with the configured post body
                            val postBodyMap = actionData.postBody.toPostBodyMap()
                            // This key overwrites any text_input already in the configured body.
                            // For example, {"a":"1"} with typed "  good " is sent as
                            // {"a":"1","text_input":"good"}.
                            postBodyMap["text_input"] =
                                target.feedbackViewHolder?.reviewData?.text?.trim()?.toString() ?: ""
                            val postBody = JSONObject(postBodyMap).toString()
                            ApiCallHelper.callApi(
                                ApiCallActionData(actionData.url, actionData.postParams, postBody),
                                InputTextResponseCallback(target)
                            )
                        } else if (actionData != null) {
                            // Action data that is not an API call is resolved against the
                            // activity; a null actionData does nothing.
                            resolveActionItemIfPresent(clickAction, activity, null, null)
                        }
                    }
                }
            }
            12 -> {
                target as GenericFormBottomSheet
                // The content is reloaded only when the current bottom-sheet data has parent data,
                // and it uses that parent data.
                target.viewModel?.getBottomSheetData?.parentData?.let {
                    target.viewModel?.loadBottomSheetContent(it)
                }
            }
            13 -> {
                FullScreenVideoPlayer2Activity.shareVideo(target as FullScreenVideoPlayer2Activity)
            }
            14 -> {
                target as ZStoriesParentFragment
                // The whole behaviour lives in loadPiggybackStory.
                target.loadPiggybackStory()
            }
            15 -> {
                target as ZStoryFragmentType1
                // Marks view A as tapped, clears view B and stops the progress animation.
                // GUESS: view A is the left (backward) tap view; B is the right (forward) one.
                target.isGoingBackward = true
                // Both flags are written on every tap so they never keep a stale pairing, and the
                // animator is cancelled after them.
                target.isGoingForward = false
                target.progressAnimator?.cancel()
            }
            16 -> {
                target as ZStoryFragmentType2
                // Same flag-and-cancel sequence as branch 15, using this fragment's two tap flags
                // and storyAnimator.
                target.whichViewAIsTapped = true
                target.whichViewBIsTapped = false
                target.storyAnimator?.cancel()
            }
            17 -> {
                target as ZomatoAwardsActivity
                // Finishing happens only when the resolved activity is a ZomatoAwardsActivity that
                // is neither finishing nor destroyed; in every other case the click is ignored.
                val activity = getActivityFromContext(target)
                if (activity is ZomatoAwardsActivity && !activity.isFinishing && !activity.isDestroyed) {
                    getActivityFromContext(activity)?.finish()
                }
            }
            18 -> {
                target as TransactionItemView
                // target.data is passed even when it is null; the interaction decides what to do
                // with it.
                target.interaction?.onGiftCardsTransactionClicked(target.data)
            }
            19 -> {
                target as CameraActivity
                target.onBackPressed()
            }
            20 -> {
                target as CameraPreviewView
                // The interaction is called only when a preview item is set.
                target.previewItem?.let { target.interaction.onPreviewClicked(it) }
            }
            21 -> {
                target as MediaPreviewFragment
                target.activity?.onBackPressed()
            }
            22 -> {
                target as AudioInputBottomSheetChatSDKFragment
                // The view model builds the submit data (file path, size, name and duration) and
                // gives null while no finished recording exists.
                val submitData = target.viewModel?.onSubmitClick(target.fragmentData?.parentMessageId)
                if (submitData != null) {
                    target.listener?.let { listener ->
                        val replyData = target.replyData
                        // A missing arguments bundle gives null and an absent key gives -1; both
                        // reach the listener as null.
                        val quickReplyPillId = target.arguments?.getInt("QUICK_REPLY_PILL_ID", -1)
                        listener.onAudioSubmit(
                            submitData,
                            target.initialInputText,
                            replyData,
                            if (quickReplyPillId == -1) null else quickReplyPillId
                        )
                    }
                }
                // The recording length (ms, from the file's metadata) goes in the event's source
                // field; "null" when nothing was recorded.
                ChatEventTracker.trackEvent(
                    "audio_recording_submit_clicked",
                    submitData?.metaData?.duration.toString()
                )
                // The sheet is dismissed and the event tracked whether or not anything was
                // submitted, so a tap with no recording still closes it.
                target.dismiss()
            }
            23 -> {
                (target as ExpandedImageActivity).onBackPressed()
            }
            24 -> {
                target as NewTicketActivity
                // The order is fixed: track, hide the keyboard, then let the view model validate
                // and submit.
                ChatEventTracker.trackEvent("TICKET_PAGE_RIGHT_BUTTON_CLICKED")
                target.hideKeyboard(target)
                target.viewModel?.validateAndSubmit()
            }
            25 -> {
                target as ChatMainWindowFragment
                ChatEventTracker.trackEvent("CONVERSATION_SESSION_RESTART_INITIATED")
                // A null viewModel leaves only the tracking event.
                target.viewModel?.restartIssue()
            }
            26 -> {
                target as ItemSelectionV2Fragment
                ChatEventTracker.trackEvent("CLICKED_ITEM_SELECTION_V2_SUBMIT")
                // One submit is built from the repository's options. Only an option with a nonzero
                // stepper count and non-null type and id is included, as one selection plus a
                // "count x label" summary line.
                target.viewModel?.let { viewModel ->
                    val repository = viewModel.repository
                    val summaryItems = ArrayList<String>()
                    val selectedOptions = ArrayList<OptionsItemSelectionV2>()
                    repository.options?.forEach { option ->
                        val count = ItemSelectionV2Repo.currentStepperValue(option)
                        if (count != 0) {
                            val type = option.type
                            val id = option.id
                            if (type != null && id != null) {
                                selectedOptions.add(
                                    OptionsItemSelectionV2(id.toLong(), type, ZiaStepperRequestActionContent(count))
                                )
                                val label = (option.content as? StepperV2Data)?.labels
                                    ?.let { CommonExtensions.getOrNull(0, it) }?.text ?: ""
                                // Example: counts 2 and 0 on options labelled "Fries" and "Coke"
                                // give one selection and the summary "2 x Fries". A missing label
                                // gives "2 x ".
                                summaryItems.add("$count x $label")
                            }
                        }
                    }
                    val submitData = ItemSelectionV2Repo.ItemSelectionV2SubmitData(
                        summaryItems.joinToString(),
                        selectedOptions
                    )
                    target.listener?.onSubmit(submitData)
                }
                // The back stack is popped even when viewModel is null and nothing was submitted.
                ChatUtils.popFragmentBackStack(target)
            }
            27 -> {
                target as VideoPreviewFragment
                target.goBack()
            }
            28 -> {
                target as ChatFormButton
                // The button's own action is passed; a null interaction makes the tap a no-op.
                target.interaction?.onPrimaryAction(target.action)
            }
            else -> {
                // This branch catches every actionType from 29 upward and any negative value, so
                // each of them needs an AgentDetailsView target.
                target as AgentDetailsView
                target.interaction?.onChatClicked()
            }
        }
    }
}
