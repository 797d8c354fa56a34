/*
 * Routes taps from many unrelated screens through one View.OnClickListener: the constructor pairs
 * a target object with an integer actionId, and onClick runs the branch for that id. Each branch
 * casts target to the single type it expects, then calls that object's own listener, presenter,
 * view model or lifecycle methods. The listener keeps no state of its own, and everything it
 * changes lives on the target. Callers must build the listener with an id that matches the
 * target's type, because a mismatch makes the unchecked cast throw ClassCastException on the first
 * tap.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.application.zomato.R
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralViewImpl
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl.trackAll
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesParentFragment
import com.library.zomato.ordering.zStories.ZStoryFragmentType1
import com.library.zomato.ordering.zStories.ZStoryFragmentType2
import com.library.zomato.ordering.zStories.ZStoryFragmentType3
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.helpers.goBack
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardInView
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubbleView
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubbleView
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.setIconDataSimple

/**
 * Shared click listener that dispatches to the screen or view passed as [target], selected by [actionId].
 */
class MultiActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * The clicked view v is read only by branch 22. Every other branch acts on target alone.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val targetView = target as QuickNavFreebieView
                // Nothing is forwarded while the freebie view has no bound data.
                targetView.currentData?.let { targetView.listener?.onItemSelected(it) }
            }
            1 -> {
                val targetView = target as CartLocationViewHolder
                // Flips the checkbox directly, so a tap anywhere on the row acts like a tap on the
                // box.
                targetView.checkBox.isChecked = targetView.checkBox.isChecked.not()
            }
            2 -> {
                val targetView = target as CartItemViewHolder
                val data = targetView.cartOrderItemData
                if (data != null) {
                    // Customized items shown with a compact image open the customization editor.
                    // Every other bound item treats the tap as an image click. If no item data is
                    // bound, the tap does nothing.
                    if (data.shouldShowCustomized && data.showImage && !data.useExpandedImage)
                        targetView.listener?.onClickEditCustomizations(data.orderItem, targetView.getItemPosition(), false)
                    else
                        targetView.listener?.onImageClick(data.orderItem, targetView.position)
                }
            }
            3 -> {
                val targetView = target as CartItemViewHolder2.CartItemListener
                targetView.onSecondaryAction()
            }
            4 -> {
                val targetView = target as SpecialInstructionsBottomSheet
                val keyboardHelper = targetView.keyboardHelper
                // The global layout listener is detached before the sheet goes away, so the view
                // tree no longer calls back into the helper.
                keyboardHelper.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardHelper.layoutListener)
                // Clearing both references leaves the helper holding no view or listener after
                // dismissal.
                keyboardHelper.rootView = null
                keyboardHelper.layoutListener = null
                // The state-loss-tolerant dismiss is used so the sheet still closes if the tap
                // lands after the host has saved its state.
                targetView.dismissAllowingStateLoss()
            }
            5 -> {
                val targetView = target as MenuButton
                targetView.collapse(false)
            }
            6 -> {
                val targetView = target as LocationMapFragment
                // Each link is null-checked, so a released listener reference or a missing view
                // model makes the tap a no-op.
                targetView.listenerRef?.get()?.getSearchViewModel()?.triggerDismiss()
            }
            7 -> {
                val targetView = target as OrderSummaryActivity
                val presenter = targetView.presenter
                if (presenter != null) {
                    // Navigation needs the presenter's weak view reference to still be alive.
                    if (presenter.view?.get() != null) {
                        val tab = presenter.zTab
                        val restaurant = tab?.restaurant
                        // The menu opens only when the restaurant id is non-zero and the tab has
                        // an id. For example, restaurant.id = 0 skips navigation.
                        if (tab != null && restaurant != null && restaurant.id != 0 && tab.id != null) {
                            val bundle = Bundle()
                            bundle.putInt("res_id", restaurant.id)
                            bundle.putString("order_id", tab.id)
                            presenter.view?.get()?.openMenuPage(bundle)
                        }
                    }
                    // This runs whenever a presenter exists, even when navigation was skipped
                    // above, so the reorder tap is tracked either way.
                    OrderSummaryActivity.trackAction(
                        targetView.tabId,
                        targetView.resId,
                        "reorder_button"
                    )
                }
            }
            8 -> {
                val targetView = target as ReferralActivity
                val listener = targetView.presenter.listener
                // Sharing runs only while the presenter is active and has a listener attached.
                if (targetView.presenter.active && listener != null) {
                    // The flag is written before the share sheet opens, so it is set even if the
                    // user cancels the share.
                    SharedPrefs.putBoolean("share_promo_button_already_clicked", true)
                    // The listener must be a ReferralViewImpl, because the cast throws for any
                    // other implementation.
                    OrderUtils.shareText((listener as ReferralViewImpl).activity, targetView.presenter.shareMessage)
                    JumboLogger.trackEvent("share_promo_code_tapped", "referral_page", "", "", "button_tap")
                    CleverTapUtils.sendEvent(CleverTapTracker.createEvent("Get_Free_Meals_Promo_Code_Shared"))
                }
            }
            9 -> {
                val targetView = target as DetailedScratchCardActivity
                targetView.finishActivitySafely()
                // The transition override comes right after finishing, so the closing screen uses
                // these fade animations instead of the default.
                targetView.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            10 -> {
                val targetView = target as ClearCartBottomSheet
                targetView.trackAbandonTapped("0")
                // The bottom button's click action is passed through, and it may be null when the
                // sheet data or button is missing.
                targetView.listener?.onButtonClicked(
                    targetView.clearCartData?.bottomButton?.clickAction)
                // The flag is cleared before dismiss(), so any code that reads it during dismissal
                // sees false.
                targetView.shouldTrackDismiss = false
                targetView.dismiss()
            }
            11 -> {
                val targetView = target as GenericFormBottomSheet
                // When any link to the bottom button's click action is null, the elvis branch runs
                // dismissIfNotAttached instead.
                targetView.viewModel?.getBottomSheetData?.bottomButton?.clickAction?.let { clickAction ->
                    com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let { trackingProvider ->
                        trackingProvider.trackClick(
                            targetView.viewModel?.getBottomSheetData?.bottomButton
                        )
                    }
                    // The flag is reset before handleAction, so the action is treated as coming
                    // from the primary button.
                    targetView.useSecondButton = false
                    targetView.handleAction(clickAction)
                } ?: targetView.dismissIfNotAttached()
            }
            12 -> {
                val targetView = target as FullScreenVideoPlayer1Activity
                targetView.finishWithResult()
            }
            13 -> {
                val targetView = target as TvShowDetailActivity
                // Nothing happens if the view model is not yet set.
                targetView.viewModel?.openFirstVideo()
            }
            14 -> {
                val targetView = target as ZStoriesActivity
                // The pager's current index is lowered by one before tracking. For example, page 3
                // is reported as var4 = 2.
                val currentPosition = targetView.storiesPager2?.currentItem?.minus(1)

                if (currentPosition != null) {
                    val currentFragment =
                        (targetView.findCollectionFragment() as? ZStoriesParentFragment)?.currentFragment
                    // Only a type-4 story fragment is tracked. Other fragment types, or a missing
                    // pager, skip tracking.
                    if (currentFragment is ZStoryFragmentType4) {
                        trackAll(
                            BaseTrackingData.getBaseTrackingDataObject(currentFragment.storyData?.trackingDataList),
                            "tap4",
                            mapOf("var4" to currentPosition),
                            null,
                            null
                        )
                    }
                }

                // The activity finishes on every tap, whether or not tracking ran.
                targetView.finish()
            }
            15 -> {
                val targetView = target as ZStoriesParentFragment
                // Finishes the host activity, and does nothing if the fragment is detached.
                targetView.activity?.finish()
            }
            16 -> {
                val targetView = target as ZStoryFragmentType1
                // Direction flags are set before the animator is cancelled, so cancellation
                // handling sees a forward move.
                targetView.isGoingForward = true
                targetView.isGoingBackward = false
                targetView.progressAnimator?.cancel()
            }
            17 -> {
                val targetView = target as ZStoryFragmentType2
                targetView.wasTimerPausedA = true
                targetView.wasTimerPausedB = false
                // The animator is cancelled before tracking and paused again further down.
                targetView.storyAnimator?.cancel()
                trackAll(
                    targetView.storyData,
                    "tap3",
                    mapOf(
                        "var3" to (targetView.videoLifecycleObserver?.playerHelper?.getPlaybackInfo()?.resumePosition ?: 0L),
                        "var7" to (targetView.videoLifecycleObserver?.getCurrentPosition()).toString()
                    ),
                    null,
                    null
                )
                // The observer is removed from the lifecycle before onDestroy is called by hand,
                // so later lifecycle events no longer reach it.
                targetView.videoLifecycleObserver?.let { targetView.lifecycle.removeObserver(it) }
                targetView.videoLifecycleObserver?.onDestroy()
                targetView.storyAnimator?.pause()
                // The listener is told the next story is starting only after video and animation
                // teardown.
                targetView.listener?.onStoryStarted()
            }
            18 -> {
                val targetView = target as ZStoryFragmentType3
                targetView.closeStory()
            }
            19 -> {
                val targetView = target as GiftCardClaimFragment
                targetView.isExpanded = true
                // Toggles masking of the second input fields. While isInputEnabled is true, the
                // text is shown in plain form and the flag flips to false. Otherwise the text is
                // masked again and the flag flips back to true.
                if (targetView.isInputEnabled) {
                    targetView.secondInputFields.forEach {
                        it.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                    targetView.isInputEnabled = false
                    // The mask icon is swapped so its glyph matches the new masking state.
                    targetView.maskIcon.setIconDataSimple(ZIconData.create(IconData(
                        code = "e844",
                        color = ColorData("red", "500")
                    )))
                } else {
                    targetView.secondInputFields.forEach {
                        it.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    targetView.isInputEnabled = true
                    targetView.maskIcon.setIconDataSimple(ZIconData.create(IconData(
                        code = "e843",
                        color = ColorData("red", "500")
                    )))
                }
                targetView.isExpanded = false
            }
            20 -> {
                val targetView = target as ChatSdkShareLocationActivity
                // Back handling runs first, then the keyboard is hidden and the event tracked.
                targetView.onBackPressed()
                targetView.hideKeyboard(targetView)
                ChatEventTracker.trackEvent("LOCATION_ON_BACK_PRESSED")
            }
            21 -> {
                val targetView = target as TextInputBottomSheetChatSDKFragment
                // Submission happens only when a listener is set. It is still called when
                // fragmentData is null, and then it receives null.
                targetView.listener?.let { listener ->
                    val data = targetView.fragmentData
                    if (data != null) {
                        // The typed text is trimmed before it is stored. For example, "  hi "
                        // becomes "hi". A missing edit text stores null.
                        data.editableText = targetView.editText?.text?.toString()?.trim()
                    }
                    listener.onSubmit(data)
                }
                val activity = targetView.activity
                // The keyboard is hidden only while the activity is alive. requireView throws if
                // the fragment has no view.
                if (activity != null && activity.isFinishing.not() && !activity.isDestroyed) {
                    hideKeyboardInView(activity, targetView.requireView())
                }
                // Dismissal happens on every tap, even without a listener.
                targetView.dismiss()
            }
            22 -> {
                val targetView = target as ChatMainWindowFragment
                targetView.chatWindow.scrollToLast(ScrollType.BETTER_SMOOTH)
                // After scrolling to the newest message, the tapped view hides itself.
                v?.visibility = View.GONE
            }
            23 -> {
                val targetView = target as ImagePreviewFragment
                val context = targetView.context
                // The keyboard is hidden before the fragment is popped. Without an activity, only
                // the pop happens.
                targetView.activity?.let { activity -> activity.hideKeyboard(context) }
                ChatUtils.popFragmentBackStack(targetView)
            }
            24 -> {
                val targetView = target as ItemSelectionV2Fragment
                // Tracking is recorded before navigation.
                ChatEventTracker.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED")
                targetView.goBack()
            }
            25 -> {
                val targetView = target as ChatSDKDialogFragment
                // GUESS: the dialog has no dismiss listener; the tap just closes it.
                targetView.dismiss()
            }
            26 -> {
                val targetView = target as AgentDetailsView
                // Forwards the tap only when an interaction handler is attached.
                targetView.interaction?.onChatClicked()
            }
            27 -> {
                val targetView = target as BaseChatBubbleView
                // Unbound bubbles ignore the tap.
                targetView.bubbleData?.let {targetView.interaction?.onBubbleClicked(it)}
            }
            28 -> {
                val targetView = target as DocBubbleView
                // A null isDownloading counts as not downloading, so only an explicit true blocks
                // the tap.
                if (targetView.currentData?.isDownloading !=true){
                    targetView.currentData?.key?.let {key ->
                        targetView.interaction?.apply {
                            // No resolved URL means the file is not available yet, so a download
                            // starts. Otherwise the document opens directly.
                            if (this.resolveFileUrl(key) == null) {
                                targetView.currentData?.let {
                                    targetView.interaction?.downloadMediaAndCache(it)
                                }
                                // Both the view and the data are marked as downloading, so repeat
                                // taps are ignored until someone resets the flag.
                                targetView.setDownloading(true)
                                targetView.currentData?.isDownloading = true
                            } else {
                                this.openDocument(key)
                            }
                        }
                    }
                }
            }
            else -> {
                // Every id not matched above lands here, so target must be a ZiaBaseChatBubbleView
                // or the cast throws.
                val targetView = target as ZiaBaseChatBubbleView
                targetView.listener?.onChildClicked(null, targetView.bubbleData) }
            }
    }
}
