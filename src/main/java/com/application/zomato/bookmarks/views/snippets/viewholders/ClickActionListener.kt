/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer
 * actionType picks a branch, and that branch casts firstArg and secondArg to the two types it
 * expects before acting on them. Most branches pass a click action, a data object or a position to
 * a listener, interaction or view model held by one of the two arguments. A few change views or
 * state directly, such as the mute toggle, the thumbnail selection, the card expand toggle and the
 * drawer banner dismissal. Because both arguments are untyped, whoever builds the listener must
 * pair each code with arguments of the matching types in the matching order, and a mismatch only
 * throws at the cast when the view is tapped. Nothing is kept between clicks except what the
 * branches write into their arguments, shared preferences or the drawer's dismiss counts.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkUiTracker
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResTabHeaderViewHolder
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.application.zomato.user.profile.model.FeedReviewItemRvData
import com.application.zomato.user.profile.viewHolder.ReviewItemViewHolder
import com.application.zomato.user.profile.viewModel.BaseReviewViewModel
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModel
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerView
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextFooterView
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.daldelia.quickdelivery.ui.screens.cart.utils.GiftAddressUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.screens.pdpGallery.ThumbnailAdapter
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.pref.PreferencesManager
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemoveItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder2
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.helpers.orEmpty
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

/**
 * Holds two untyped arguments and a dispatch code; which argument is the data and which is the
 * receiver differs by code, as in 1 versus 2, where the header data sits first in one and second
 * in the other.
 */
class ClickActionListener(
    val firstArg: Any?,
    val actionType: Int,
    val secondArg: Any?,
) : View.OnClickListener {
    /**
     * Each branch opens with bare casts that smart-cast the arguments for the rest of the branch;
     * a cast to a non-null type throws on a wrong type or on null, so only the branches that cast
     * to a nullable type tolerate a missing argument.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                firstArg as BookmarkCollectionActionSnippetData
                secondArg as ActionItemViewHolder
                // A snippet without an action item does nothing: it is neither tracked nor
                // forwarded.
                firstArg.actionItemData?.let {
                    BookmarkUiTracker.trackUiEvent(it.actionData)
                    secondArg.listener?.onActionItemClicked(it)
                }
            }
            1 -> {
                firstArg as com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
                secondArg as com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
                // Only the first right button is used, and its click action is handled through the
                // fragment's view model; if there are no right buttons, null is passed for both
                // the action and the tracking item.
                SnippetClickHandler.SnippetClickHandlerDefaults.handle(
                    secondArg.viewModel,
                    getItemAt(0, firstArg.rightButtons)?.clickAction,
                )
                com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl.trackAll(
                    getItemAt(
                        0,
                        firstArg.rightButtons,
                    ) as com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction?,
                    "tap",
                    null,
                    null,
                    null,
                )
            }
            2 -> {
                secondArg as com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
                (firstArg as SnippetClickHandler?)?.let {
                    SnippetClickHandler.SnippetClickHandlerDefaults.handle(
                        it,
                        secondArg.bottomButton?.clickAction,
                    )
                }
                com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl.trackAll(
                    secondArg.bottomButton,
                    "tap",
                    null,
                    null,
                    null,
                )
            }
            3 -> {
                firstArg as MediaSnippetType1VideoView
                secondArg as ResMenuCartActivity

                // only when no player is attached or the attached one is active
                val shouldNavigateToMenu =
                    !(firstArg.videoVM?.playerHelper?.run { !isActive() } ?: false)
                // When the player check allows it, a hidden content view (or one whose visibility
                // is GONE) triggers the title animation; anything else, including a missing
                // binding, only updates video tracking.
                if (shouldNavigateToMenu) {
                    val binding = secondArg.binding
                    if (binding?.contentView != null &&
                        secondArg.binding?.contentView?.visibility == View.GONE
                    ) {
                        secondArg.startTitleAnimation()
                    } else {
                        secondArg.updateVideoTracking()
                    }
                }
            }
            4 -> {
                firstArg as ButtonData
                secondArg as com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment
                // A button without a click action is ignored.
                firstArg.clickAction?.let {
                    secondArg.handleClickAction(it)
                }
            }
            5 -> {
                firstArg as RestaurantEventItemRendererData
                secondArg as ResEventItemVH

                (firstArg.restaurantEventItemData?.clickAction?.actionData as? DeeplinkActionData)?.let { deeplinkActionData ->
                    deeplinkActionData.url?.let {
                        secondArg.listener?.onEventClicked(it)
                    }
                }
            }
            6 -> {
                firstArg as RestaurantRatingViewHolder
                secondArg as String
                firstArg.interaction.onPostClicked(secondArg)
            }
            7 -> {
                firstArg as ResTabHeaderViewHolder
                secondArg as ResTabsHeaderData
                firstArg.interaction.onActionClicked(secondArg.rightIcon?.clickAction)
            }
            8 -> {
                firstArg as TopContainer
                secondArg as DrawerFragment

                // The presence of a right-icon action on the clicked container picks the branch,
                // but the action that is posted is read again from the view model's current drawer
                // data, not from firstArg.
                if (firstArg.rightIcon?.clickAction != null) {
                    secondArg.viewModel?.let { viewModel ->
                        viewModel.actionClickLiveData.postValue(
                            Event(
                                viewModel.drawerData
                                    .value
                                    ?.headerData
                                    ?.topContainer
                                    ?.rightIcon
                                    ?.clickAction,
                            ),
                        )
                    }
                } else { // banner dismissed: hide it and record the dismissal
                    // Hiding the second drawer item's container is how the banner disappears at
                    // once, before any data refresh.
                    secondArg.binding?.secondDrawerItemBinding?.container?.visibility = View.GONE

                    // remember the session in which the banner was dismissed
                    SharedPrefs.putString(
                        "sidemenu_banner_dismiss_session_id",
                        PreferencesManager.getSessionIdFromPref(),
                    )

                    // update count shared pref
                    DrawerFragment.dismissCounts.run {
                        // The count is stored per user id as a Double, so a user with no entry
                        // goes from 0.0 to 1.0 and one with 2.0 goes to 3.0; the whole map is then
                        // serialized back, so entries for other users are kept.
                        put(SharedPrefs.getUid().toString(), (this[SharedPrefs.getUid().toString()] ?: 0.0) + 1)

                        SharedPrefs.putString(
                            "sidemenu_banner_user_dismiss_count",
                            ZomatoNetworkHelper.serialize(this),
                        )
                    }
                }
                // Runs after both branches, so taps and dismissals alike are reported for the
                // right icon.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(firstArg.rightIcon)
            }
            9 -> {
                firstArg as GenericListingFragment
                secondArg as HeaderData
                // Only the first header button counts; a missing list, an empty list or a button
                // without an action ends the click here.
                val clickAction = secondArg.buttonList?.let { getOrNull(0, it) }?.clickAction
                clickAction?.run {
                    resolveActionItemIfPresent(this, firstArg.activity, null, null)
                }
            }
            10 -> {
                firstArg as ReviewItemViewHolder
                secondArg as FeedReviewItemRvData
                (firstArg.interactions as? BaseReviewViewModel.ReviewItemListener)?.onReviewAction(secondArg.review)
            }
            11 -> {
                firstArg as com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
                secondArg as ButtonData?
                v?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // The commas are stripped, so a typed "1,250" becomes "1250" before it is compared
                // or sent as the form key; a missing edit text yields the literal text "null".
                val instruction =
                    firstArg
                        .binding
                        .inputAmountView.zTextInputField
                        ?.editText
                        ?.text
                        .toString()
                        .replace(",", "")
                val title = firstArg.viewModel.inputAmountLD.value?.middleContainer?.inputData?.titleData?.text
                // The title is turned into a string the same way, so a null title also reads as
                // "null"; a match runs the bottom container's action, otherwise the button's
                // action runs with the entered amount.
                if (title.toString() == instruction) {
                    firstArg.viewModel.handleActionClick(
                        firstArg.viewModel.inputAmountLD.value?.bottomContainer?.bottomClickAction,
                    )
                } else {
                    firstArg.viewModel.handleActionClick(
                        secondArg?.clickAction,
                        formKey = instruction,
                    )
                    // Only the branch that uses the button's own action is tracked.
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(secondArg)
                }
            }
            12 -> {
                firstArg as ButtonData
                secondArg as ZPLFragment

                // The tap is tracked first, whichever branch follows, including the case where no
                // branch matches.
                com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl.trackAll(
                    firstArg,
                    "tap",
                    null,
                    null,
                    null,
                )

                val clickAction = firstArg.clickAction
                // The success action is taken only when the click is an auth action whose data is
                // AuthActionData; otherwise it stays null.
                val authAction =
                    if (clickAction?.actionType == "auth") {
                        clickAction.actionData.let {
                            (it as? AuthActionData)?.successAction
                        }
                    } else {
                        null
                    }

                // A logged-in user skips the login step and runs the success action directly, but
                // only if it is an api_call_multi_action; any other success action does nothing.
                if (clickAction?.actionType == "auth" && OrderUtils.isLoggedIn()) {
                    authAction?.let {
                        if (it.actionType == "api_call_multi_action") {
                            // The button text is cleared, the progress view shown and the button
                            // made unclickable before the call is made, so a second tap cannot
                            // start another request.
                            secondArg.actionButton?.text = null
                            secondArg.progressView?.visibility = View.VISIBLE
                            secondArg.actionButton?.isClickable = false
                            val event = secondArg.buildApiAction(it)
                            (event.actionData as? ApiCallActionData)?.let { agreeActionData ->
                                secondArg.executeApiAction(agreeActionData)
                            }
                            // Returns at once so that no later branch runs for the same tap.
                            return
                        }
                    }
                } else if (clickAction?.actionType == "auth") {
                    // A logged-out user is sent to login with a custom action; nothing else runs
                    // for this click.
                    OrderUtils.launchLoginForAction(
                        secondArg.context,
                        UserLoggedInAction.CUSTOM,
                    )
                } else if (clickAction?.actionType == "api_call_multi_action") {
                    // Here the request is built and run first and the button is set to loading
                    // afterwards, the reverse of the auth path; an action whose built data is not
                    // ApiCallActionData still puts the button into that loading state.
                    val event = secondArg.buildApiAction(clickAction)
                    (event.actionData as? ApiCallActionData)?.let { agreeActionData ->
                        secondArg.executeApiAction(agreeActionData)
                    }
                    secondArg.actionButton?.text = null
                    secondArg.actionButton?.isClickable = false
                    secondArg.progressView?.visibility = View.VISIBLE
                }
            }
            13 -> {
                firstArg as CancelOrderTimerData
                secondArg as CancelOrderTimerView
                // With no click action the timer snippet reports nothing.
                firstArg.clickAction?.let { action ->
                    secondArg.interaction?.onCancelOrderTimerSnippetClicked(action)
                }
            }
            14 -> {
                firstArg as InstructionListSnippetView
                secondArg as ActionItemData
                // The action item is forwarded as-is, with no null or type check beyond the cast.
                firstArg.interaction?.onInstructionListingBottomButtonClicked(secondArg)
            }
            // Codes 15 and 28 stand in ClickActionListenerUnheldCases.kt (nothing builds ClickActionListener for
            // them).
            16 -> {
                firstArg as CartPromoStripData
                secondArg as CartPromoStripViewHolder
                // Only the "select" state reaches the listener; in every other state, or with no
                // promo header, the strip ignores taps.
                val state = firstArg.promoHeaderData?.state
                if (state == "select") {
                    secondArg.listener?.onCartPromoStripClicked(firstArg)
                }
            }
            17 -> {
                firstArg as PrintSettingView
                secondArg as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                firstArg.interaction?.onColorSettingClicked(secondArg?.choiceType)
            }
            18 -> {
                firstArg as ImageTextFooterView.FooterClickListener?
                secondArg as ImageTextFooterView
                // Both a missing listener and missing snippet data make the tap a no-op.
                secondArg.snippetData?.let { firstArg?.onFooterClicked(it) }
            }
            19 -> {
                firstArg as ImageView // inbox mute icon
                secondArg as ExoPlayer? // player
                val volume: Float = secondArg?.volume ?: 0f
                // currently un muted, mute now
                if (volume > 0) {
                    secondArg?.volume = 0f
                    firstArg.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            firstArg.resources,
                            R.drawable.ct_volume_off,
                            null,
                        ),
                    )
                } else if (volume == 0.0f) { // currently muted, un mute now
                    secondArg?.volume = 1f
                    firstArg.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            firstArg.resources,
                            R.drawable.ct_volume_on,
                            null,
                        ),
                    )
                }
            }
            20 -> {
                firstArg as CartFragment
                secondArg as BType115Meta?
                firstArg.onAddressWidgetClick(
                    with(GiftAddressUtils) { secondArg.toGiftActionItemData() },
                )
            }
            21 -> {
                firstArg as ThumbnailAdapter
                secondArg as ThumbnailAdapter.ThumbnailViewHolder
                val listener = firstArg.listener
                // The listener is told about the tapped position before the selection changes.
                listener?.onItemClick(secondArg.adapterPosition)
                val position = secondArg.adapterPosition
                // The old selection is redrawn before selectedPosition moves and the new one is
                // redrawn after it, so both cells refresh; e.g. moving from 2 to 5 redraws 2 and
                // then 5, and tapping the selected cell redraws it twice.
                firstArg.notifyItemChanged(firstArg.selectedPosition)
                firstArg.selectedPosition = position
                firstArg.notifyItemChanged(position)
            }
            22 -> {
                firstArg as InstructionsBottomSheet
                secondArg as InstructionsBottomSheet.InitModel?

                var noEmptyItems: ArrayList<InstructionData?> = arrayListOf()
                // Entries keep the map's iteration order; items that are null, or whose
                // instruction is null or has length 0, are left out.
                firstArg.instructionsByIdentifier.forEach {
                    val item = it.value

                    // The elvis operator binds tighter than the comparison, so this reads as
                    // (length, or 0 if missing) greater than 0.
                    if (item?.instruction?.length ?: 0 > 0) {
                        noEmptyItems.add(item)
                    }
                }

                // The filtered list goes to the view model before the sheet is dismissed, with the
                // bottom sheet type taken from the init model and passed through orEmpty when it
                // is missing.
                firstArg.viewModel?.updateItems(secondArg?.bottomSheetType.orEmpty(), noEmptyItems)

                // Dismissal happens even when there is no view model or no init model.
                firstArg.dismiss()
            }
            23 -> {
                firstArg as DineCartPaymentFailureUIData?
                secondArg as DineCheckoutCartFragment
                // The lambda is optional; the failure view is hidden whether or not it exists.
                firstArg?.changePaymentMethodLambda?.invoke()
                secondArg.pgFailure?.visibility = View.GONE
            }
            24 -> {
                firstArg as ItemsCardRVData
                secondArg as ItemsCardViewHolder
                // The expanded flag lives on the data object, so the new state survives rebinding.
                firstArg.expanded = firstArg.expanded.not()

                // Expanded shows every item (count 0); collapsed uses the configured count, or 0
                // without a config; e.g. with a count of 3, tapping an expanded card collapses it
                // to 3.
                val collapseCount =
                    if (firstArg.expanded) 0 else firstArg.cardCollapseConfig?.collapseCount ?: 0
                secondArg.bindItems(firstArg, collapseCount)
            }
            25 -> {
                firstArg as MenuCustomisationHeaderViewHolder
                secondArg as MenuCustomisationHeaderData
                // The subtitle is replaced with subtitle1 before the position is reported.
                firstArg.subtitle.text = secondArg.subtitle1
                firstArg.interaction.onItemPositionClicked(firstArg.adapterPosition)
            }
            26 -> {
                firstArg as CartHeaderViewHolder
                secondArg as CartHeaderData
                // The header's click action is forwarded even when it is null.
                firstArg.actionListener?.onItemAction(secondArg.clickAction)
            }
            27 -> {
                firstArg as CartItemViewHolder
                secondArg as ButtonData
                // The button's click action is passed on unchecked; a null listener drops the
                // click.
                firstArg.listener?.onClickChangeFreeDishButton(secondArg.clickAction)
            }
            else -> {
                // Every code not matched above lands here, so an unknown or mistyped code fails at
                // these casts rather than being ignored.
                firstArg as CartRemovableBillItemViewHolder2
                secondArg as CartRemovableBillItemWithPopupData

                // The listener is read as non-null here, unlike most other branches, which use a
                // safe call.
                firstArg.listener.onRemovableItemWithPopup(secondArg)
            }
        }
    }
}
