/*
 * Routes clicks for many screens through one View.OnClickListener. Each instance pairs a target
 * object with an integer actionId, and onClick switches on that id, casts the target to the class
 * that id expects, and runs that screen's click handling. Ids 0 through 28 each have their own
 * branch, and any other id falls to the QuickPillsItemView branch. The casts are unchecked, so the
 * target must be of the type its id expects, or the click throws ClassCastException. Nothing is
 * kept between clicks: the only state is the two constructor values, and each branch reads or
 * changes state held by its target.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.offerwall.view.PromoCardType2View
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.offerwall.view.promoview3.PromoCardType3View
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleViewHolder
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.GeneralHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.webview.WebViewActivity
import com.library.zomato.ordering.zStories.ZStoryFragmentType2
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.video.helper.viewhelper.SoundIconHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackQuitDialogListener
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsItemView
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/**
 * target and actionId are fixed at construction, so every click on a view holding this listener
 * runs the same branch; the clicked view v is read only by the id 28 branch.
 */
class ClickRouter(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // when matches exact values, so id 0 reaches its branch even though it is listed after 28
        // and just before else.
        when (actionId) {
            1 -> (target as BottomSheetHelperActivity).closeBottomSheet()
            2 -> (target as EDVReviewFragment).activity?.finish()
            3 -> {
                val activity = target as MenuCartActivity
                activity.handleToolbarClick()
                // getMenuFragment or menuViewModel may be null, and then tracking is skipped; the
                // toolbar handling above has already run by then.
                val viewModel = activity.getMenuFragment()?.menuViewModel
                if (viewModel != null) {
                    viewModel.getMenuTracker()?.trackToolbarClick(viewModel.menuRepository.initModel.resId.toString())
                }
            }
            4 -> {
                val sheet = target as MenuFilterQuickLinksSheet
                val adapter = sheet.adapter
                // With no adapter, neither the sort callback nor the quick filter tracking runs,
                // but the sheet is still dismissed at the end.
                if (adapter != null) {
                    val listener = sheet.communicator
                    // Without a communicator the sort change isn't reported, yet the tracking
                    // after this block still fires.
                    if (listener != null) {
                        val appliedFilters = sheet.viewModel.getAppliedFilterItems(adapter.items)
                        val appliedFilterItems = sheet.viewModel.getAppliedFilterItems(adapter.items)
                        val items = adapter.items
                        // Sorting comes from the applied pill of the "sort_by" row, if there is one
                        val sortingType: MenuSortingType = if (items != null) run sorting@{
                            // indexOfFirst gives -1 when no row is a HorizontalRvData with
                            // listType sort_by, which maps to NONE.
                            val sortIndex = items.indexOfFirst { it is HorizontalRvData && it.listType == "sort_by" }
                            if (sortIndex == -1) return@sorting MenuSortingType.NONE
                            // The as? cast falls back to NONE unless the item found at sortIndex
                            // is a HorizontalRvData.
                            val sortRow = getItemAt(sortIndex, items) as? HorizontalRvData
                                ?: return@sorting MenuSortingType.NONE
                            val pills = sortRow.horizontalListItems ?: return@sorting MenuSortingType.NONE
                            // The first pill whose data isn't a FilterObject.FilterItem ends the
                            // search with NONE, even if a later pill is applied; otherwise the
                            // first applied pill decides. Example: pills [not applied, applied
                            // with key k] give fromKey(k).
                            for (pill in pills) {
                                val filterItem = (pill as? PillRenderer.PillData)?.data as? FilterObject.FilterItem
                                    ?: return@sorting MenuSortingType.NONE
                                if (filterItem.isApplied) {
                                    return@sorting MenuSortingType.fromKey(filterItem.key)
                                }
                            }
                            // Reached when the pill list is empty or every pill is a FilterItem
                            // and none is applied.
                            MenuSortingType.NONE
                        } else MenuSortingType.NONE
                        val source = sheet.viewModel.searchQuery
                        // A null searchQuery is sent as the fixed text source_not_found, the same
                        // fallback the tracking call below uses.
                        listener.onSortChanged(appliedFilters, appliedFilterItems, sortingType, source ?: "source_not_found")
                    }
                    val initialFilters = sheet.viewModel.filterIds
                    val viewModel = sheet.viewModel
                    // Tracking sends the sheet's initial filter ids, with null sent as an empty
                    // list, next to the ids extracted from the items applied right now.
                    val trackingFilterIds = viewModel.extractFilterIds(sheet.viewModel.getAppliedFilterItems(adapter.items))
                    val pageId = sheet.viewModel.sourceTag
                    val source = sheet.viewModel.searchQuery
                    MenuTrackingImpl.trackQuickFiltersApplied(
                        initialFilters ?: emptyList(),
                        trackingFilterIds,
                        pageId,
                        source ?: "source_not_found"
                    )
                }
                sheet.dismiss()
            }
            5 -> (target as MenuSearchFragment).dismiss()
            6 -> {
                val activity = target as PromoActivity
                // The code is sent only when the view model allows applying and the field has
                // text; TextUtils.isEmpty also treats null as empty.
                if (activity.promoViewModel.isPromoApplyAllowed() && !TextUtils.isEmpty(activity.promoEditText.text)) {
                    KeyboardPaddingHelper.hideKeyboard(activity)
                    activity.promoViewModel.onPromoCodeEntered(activity.promoEditText.text)
                    // The event takes positional arguments: the empty strings fill the positions
                    // between the payment mode and the pickup flag, which comes last.
                    AnalyticsTracker.trackEvent(
                        "PromoPagePromoApplyClicked", activity.resId.toString(), activity.promoEditText.text, "",
                        activity.paymentMethodType, "", activity.paymentMode,
                        "", "", "", "", "",
                        "", "", "", "", "",
                        "", "", "", "", "",
                        activity.isPickupOrder()
                    )
                }
            }
            7 -> {
                val view = target as PromoCardType2View
                // snippetData may be null here; the interaction call is skipped only when
                // interaction itself is null.
                view.interaction?.onKnowMoreClicked(view.snippetData, null)
                UIKitDataTrackerProviderImpl.trackAll(view.snippetData?.topContainer?.knowMoreButton, "tap", null, null, null)
            }
            8 -> {
                val fragment = target as PromoFragmentV2
                if (fragment.viewModel.isPromoApplyAllowed()) {
                    val editText = fragment.editText
                    // editText may be null, and isEmpty treats null text as empty, so nothing is
                    // sent then; the empty-string fallback in the call only satisfies the type.
                    if (!TextUtils.isEmpty(editText?.text)) {
                        KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                        val viewModel = fragment.viewModel
                        viewModel.onPromoCodeEntered(fragment.editText?.text ?: "")
                    }
                }
            }
            9 -> {
                val view = target as PromoCardType3View
                val accordianData = view.promoData?.topContainer?.accordianData
                if (accordianData != null) {
                    // Flips isExpanded, and a null isExpanded becomes true, so the first tap on an
                    // unset accordion expands it.
                    accordianData.isExpanded = view.promoData?.topContainer?.accordianData?.isExpanded?.not() ?: true
                }
                val data = view.promoData
                // The same promoData goes in as both arguments, and rebinded is cleared only after
                // the interaction has run.
                view.interaction?.onKnowMoreClicked(data, data)
                view.promoData?.rebinded = false
                UIKitDataTrackerProviderImpl.trackAll(view.promoData?.topContainer?.accordianData, "tap", null, null, null)
            }
            10 -> (target as UserAddressesActivity).onBackPressed()
            11 -> (target as SaveAddressFragment).communicator.onBackRequested()
            12 -> (target as OrderSummaryActivity).onBackPressed()
            13 -> {
                val fragment = target as UserPreferenceBottomSheetFragment
                // handleDismiss gets the fixed reason cross; a null viewModel skips it, but the
                // sheet is still dismissed.
                fragment.viewModel?.handleDismiss("cross")
                fragment.dismiss()
            }
            14 -> (target as ToggleViewHolder).goldSwitch.toggle()
            // Forwards the click to the inner strip so its own click handling runs; nothing
            // happens if checkableStrip is null.
            15 -> (target as ZCheckableStripWithMultipleImages).checkableStrip?.performClick()
            16 -> {
                val fragment = target as GenericSnippetDialogFragment
                val trackedButton = fragment.dialogData?.footer?.bottomButton
                // Tracking is skipped when there is no bottom button or the button disables click
                // tracking; the action below runs either way.
                if (trackedButton != null && !trackedButton.disableClickTracking()) {
                    // Shared UI kit provider used for click tracking
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(fragment.dialogData?.footer?.bottomButton)
                }
                // Only the dismiss action type closes the dialog here; any other type, a null
                // click action included, goes to actionListener.
                if (fragment.dialogData?.footer?.bottomButton?.clickAction?.actionType == "dismiss") {
                    fragment.dismiss()
                } else {
                    fragment.actionListener?.onActionItemSelected(fragment.dialogData?.footer?.bottomButton?.clickAction)
                }
            }
            17 -> (target as FullScreenVideoPlayer1Activity).onBackPressed()
            18 -> (target as TvShowDetailActivity).finish()
            19 -> (target as WebViewActivity).onBackPressed()
            20 -> {
                val storyFragment = target as ZStoryFragmentType2
                val fragment: Fragment? = if (storyFragment.isAdded) storyFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    // The click is ignored unless the fragment is added and its activity is
                    // neither finishing nor destroyed.
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        val iconData = storyFragment.rightIconData
                        if (iconData != null) {
                            // The icon's action always goes through the resolver first, and only a
                            // dismiss action also finishes the activity afterwards.
                            resolveActionItemIfPresent(iconData.clickAction, activity, null, null)
                            if (iconData.clickAction?.actionType == "dismiss") {
                                activity.finish()
                            }
                        }
                    }
                }
            }
            21 -> {
                val activity = target as Activity
                // Below Android 12 only the first permission is requested
                if (Build.VERSION.SDK_INT < 31) {
                    // Request code 3 is used in both branches and comes back to the activity's
                    // permission result callback.
                    ActivityCompat.requestPermissions(activity, arrayOf(PermissionHelper.LOCATION_PERMISSIONS[0]), 3)
                } else {
                    ActivityCompat.requestPermissions(activity, PermissionHelper.LOCATION_PERMISSIONS, 3)
                }
            }
            22 -> {
                val activity = target as CameraActivity
                val helper = activity.cameraHelper
                if (helper != null) {
                    // A null controller or any mode other than 0, 1 or 2 matches no branch and
                    // leaves the flash unchanged; each matching branch notifies mediaInit, then
                    // sets the new mode and updates the icon to it.
                    val flashMode = helper.cameraController?.imageCaptureFlashMode
                    // Cycles the flash mode: auto (0) -> off (2) -> on (1) -> auto (0)
                    when (flashMode) {
                        0 -> {
                            GeneralHelper.mediaInit?.onFlashModeToggled()
                            activity.cameraHelper?.setFlashMode(2)
                            activity.updateFlashIcon(2)
                        }
                        1 -> {
                            GeneralHelper.mediaInit?.onFlashModeToggled()
                            activity.cameraHelper?.setFlashMode(0)
                            activity.updateFlashIcon(0)
                        }
                        2 -> {
                            GeneralHelper.mediaInit?.onFlashModeToggled()
                            activity.cameraHelper?.setFlashMode(1)
                            activity.updateFlashIcon(1)
                        }
                    }
                }
            }
            23 -> {
                val player = (target as SoundIconHelper).viewModel.player
                // A null player counts as muted, but the safe calls then do nothing; a player at
                // any nonzero volume, such as 0.4, is set to 0, and one at 0 is set to 100.
                if ((player?.volume ?: 0.0f) == 0.0f) {
                    player?.setVolume(100.0f)
                } else {
                    player?.setVolume(0.0f)
                }
            }
            // Reuses the close button's click path; nothing happens if closeButton is null.
            24 -> (target as AudioInputBottomSheetChatSDKFragment).closeButton?.performClick()
            25 -> {
                val activity = target as CallbackActivity
                // The click is logged with the button type before the type is checked, so a null
                // type is logged too.
                ChatEventTracker.trackEvent("CALLBACK_FOOTER_BUTTON_CLICKED", activity.footerAction?.buttonAction?.type)
                val buttonType = activity.footerAction?.buttonAction?.type
                if (buttonType != null) {
                    // retry_callback restarts the request as RETRY, cancel_callback asks for
                    // confirmation in a dialog, and any other non-null type is only logged as
                    // unsupported.
                    if (buttonType == "retry_callback") {
                        activity.viewModel?.retryCallbackRequest(CallbackActivityVM.RestartCallbackType.RETRY)
                    } else if (buttonType == "cancel_callback") {
                        val builder = ChatSDKDialogFragment.ChatSDKDialogBuilder(activity)
                        val alertData = activity.cancelPopup
                        // When cancelPopup is null, every field taken from it is null and the
                        // dialog is not blocking; the third field is always null here.
                        builder.viewData = ChatSDKDialogViewData(
                            alertData?.image,
                            alertData?.title,
                            null,
                            alertData?.positiveAction,
                            alertData?.neutralAction,
                            alertData?.isBlocking ?: false
                        )
                        // CallbackQuitDialogListener is built from this activity and set before
                        // show, so it is in place when the dialog opens.
                        builder.listener = CallbackQuitDialogListener(activity)
                        builder.show()
                    } else {
                        ChatEventTracker.trackEvent("UNSUPPORTED_CALLBACK_ACTION", buttonType)
                    }
                }
            }
            26 -> {
                val activity = target as ChatSdkShareLocationActivity
                ChatEventTracker.trackEvent("LOCATION_MY_LOCATION_CLICKED")
                // The click is logged before location updates start with the flag true.
                activity.startLocationUpdates(true)
            }
            27 -> {
                val view = target as AttachmentIconView
                val iconType = view.attachmentData?.iconType
                // Nothing is sent when attachmentData or its iconType is null.
                if (iconType != null) {
                    view.interaction?.onIconClicked(iconType)
                }
            }
            28 -> {
                val snippet = target as BottomActionBannerSnippet
                // Haptic feedback needs the clicked view, so it is skipped when v is null; the
                // action is still forwarded.
                if (v != null) {
                    v.performHaptic()
                }
                snippet.interaction?.onActionClicked(snippet.data?.actionableButton?.action)
            }
            0 -> {
                val fragment = target as AddOnRecommendationFragment
                // The fragment is dismissed before dismissCallback runs, and a null callback is
                // skipped.
                fragment.dismiss()
                fragment.dismissCallback?.invoke()
            }
            else -> {
                // Every id not matched above lands here and casts the target as
                // QuickPillsItemView; only data is checked for null before interaction is called.
                val view = target as QuickPillsItemView
                val data = view.data
                if (data != null) {
                    view.interaction.onPillClicked(data)
                }
            }
        }
    }
}
