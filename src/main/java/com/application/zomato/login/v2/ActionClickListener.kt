/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance holds
 * a receiver, an integer case id and a payload. On a click, onClick casts the receiver and payload
 * to the types that case expects. It then passes the click to an interaction callback, view model,
 * fragment or host action handler, often after a tracking call. Cases share no state: anything
 * changed lives on the cast objects, such as CartOrderItemsData.expanded or the bottom sheet's
 * button. Pairing an id with the wrong object types throws ClassCastException when the view is
 * clicked, not when the listener is built.
 */
package com.application.zomato.login.v2

import android.animation.ObjectAnimator
import android.view.View

import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.databinding.LoginOtpBinding
import com.application.zomato.views.customViews.CustomOtpEditText
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoPay.success.viewRenderer.ZomatoPaySecureVerifyRenderer
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPaySuccessVerifyData
import com.application.zomato.zomatoPayV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.zomatoPayV2.statusPage.data.BottomContainerData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.FeatureData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileView
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.CustomEvent
import com.library.zomato.ordering.crystal.viewholder.RefundViewHolder
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationActionHandler
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.TopSearchViewModel
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * Shared click listener; [caseId] selects which screen's click handling runs
 * for the given [receiver] and [payload].
 */
class ActionClickListener(
    val receiver: Any?,
    val caseId: Int,
    val payload: Any?
) : View.OnClickListener {
    /**
     * The caseId is checked once per click and exactly one branch runs. Plain casts throw on a
     * wrong type, while casts to nullable types let a null receiver or payload through so the
     * branch can skip its work.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val binding = receiver as LoginOtpBinding
                val fragment = payload as EmailOtpFragment
                val otpEditText = binding.c
                // This test fires whenever the typed length differs from OTP_LENGTH. Three typed
                // characters give getOrNull(3), the fourth box, which is shaken through decaying
                // offsets back to 0 over 400 ms. If no box exists at that index, the let body is
                // skipped and the entry is submitted anyway.
                if (CustomOtpEditText.OTP_LENGTH != otpEditText.inputEditText.text.length) {
                    // The active box is the first empty one.
                    otpEditText.otpBoxes.getOrNull(otpEditText.inputEditText.text.length)?.let { box ->
                        // Shake the OTP box while the entered OTP is incomplete
                        ObjectAnimator.ofFloat(
                            box,
                            "translationX",
                            0f,
                            25f,
                            -25f,
                            25f,
                            -25f,
                            15f,
                            -15f,
                            6f,
                            -6f,
                            0f
                        )
                            .setDuration(400)
                            .start()

                        // Returning here means an incomplete OTP that found a box sends no
                        // analytics and no login event.
                        return
                    }
                }

                // The view model is read from the fragment at click time, not captured when the
                // listener was built.
                val viewModel = fragment.viewModel
                // The tap is tracked only on the submit path, before the event reaches the view
                // model.
                LoginAnalytics.trackEvent("tapped_login_continue")
                // Continue carries the entered otp and the view model's source.
                viewModel.mutableEvents.value = LoginEvent2.HandleLoginButtonClick(otpEditText.inputEditText.text.toString(), viewModel.source)
            }
            // The receiver's button is tracked first, then its clickAction is handed to the menu
            // cart activity.
            1 -> {
                val buttonData = receiver as ButtonData
                val activity = payload as ResMenuCartActivity
                // With no logger or tracking provider, the safe calls skip tracking but the action
                // below still runs.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
                activity.handleClickAction(buttonData.clickAction)
            }
            2 -> {
                val viewHolder = receiver as RestaurantRatingViewHolder
                val actionItemData = payload as ActionItemData
                // The action item is passed unchanged to the holder's interaction.
                viewHolder.interaction.onRatingInfoClicked(actionItemData)
            }
            3 -> {
                val activity = receiver as RefundGoldFeedbackActivity
                val actionItem = payload as ActionItemData
                // The activity is the context for resolving the item, and the third argument is
                // always null here.
                resolveActionItem(activity, actionItem, null)
            }
            4 -> {
                val bottomContainer = receiver as BottomContainer
                val fragment = payload as DrawerFragment
                // Tracking uses the receiver, but the action posted below is read again from the
                // view model's drawer data.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(bottomContainer)
                // With no view model nothing is posted. Any null link in drawerData through
                // bottomContainer wraps a null action in the Event.
                fragment.viewModel?.let { viewModel ->
                    val actionClickLiveData = viewModel.actionClickLiveData
                    // postValue delivers the Event to observers on the main thread later, not
                    // during this call.
                    actionClickLiveData.postValue(
                        Event(viewModel.drawerData.value?.headerData?.bottomContainer?.clickAction)
                    )
                }
            }
            5 -> {
                val data = receiver as ZomatoPaySuccessVerifyData
                val viewHolder = payload as ZomatoPaySecureVerifyRenderer.SecureVerifyViewHolder
                // With no button or no clickAction, nothing happens, and this case does no
                // tracking.
                data.buttonData?.clickAction?.let { clickAction ->
                    viewHolder.interaction?.handleButtonClickInteraction(clickAction)
                }
            }
            6 -> {
                val containerData = receiver as BottomContainerData
                val fragment = payload as ZPayDiningStatusFragment
                // The click is tracked even when the fragment has no view model and the action is
                // then dropped.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(containerData.bottomButtonContainer)
                fragment.viewModel?.let { viewModel ->
                    val bottomButtonContainer = containerData.bottomButtonContainer
                    // A null bottomButtonContainer passes a null action; the second argument is
                    // always null.
                    viewModel.onActionClicked(bottomButtonContainer?.clickAction, null)
                }
            }
            7 -> {
                val instructionView = receiver as CartDeliveryInstructionView
                // A null payload makes the elvis on the next line return before the callback.
                val instructionData = payload as CartDeliveryInstructionData?
                instructionView.interaction?.onCartDeliveryInstructionSnippetClicked(instructionData ?: return)
            }
            8 -> {
                val introductionView = receiver as PrintIntroductionView
                val featureData = payload as FeatureData
                // The know-more data is taken from the feature data and passed on as is.
                introductionView.interaction?.onPrintKnowMoreClicked(featureData.bottomSheetKnowMore)
            }
            9 -> {
                val snippetView = receiver as CrystalSnippetType2View
                val snippetData = payload as CrystalSnippetDataType2
                // The interaction callback runs before tracking.
                snippetView.interaction?.onCrystalSnippetType2SecondButtonClicked(snippetData)
                val rightButton = snippetData.rightButton
                // Tracking runs only when a right button exists and its disableClickTracking() is
                // false.
                if (rightButton != null && !rightButton.disableClickTracking()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData.rightButton)
                }
            }
            10 -> {
                val settingView = receiver as PrintSettingView
                // A null choice passes a null choiceType to the orientation callback.
                val choiceData = payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                settingView.interaction?.onOrientationSettingClicked(choiceData?.choiceType)
            }
            11 -> {
                val uploadFileView = receiver as UploadFileView
                // Upload data may be null and is forwarded as is. With no interaction, neither
                // tracking nor selection runs.
                val uploadFileData = payload as UploadFileData?
                uploadFileView.interaction?.let { interaction ->
                    val eventProperties = hashMapOf<String, Any>("event_name" to AnalyticsEvent.PrintFileUpload)
                    // The name is stored in the map and read back as a String. Any exception from
                    // the cast or the track call is caught and logged, so file selection below
                    // still runs.
                    try {
                        val eventName = eventProperties["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.track(CustomEvent(eventName as String, eventProperties))
                        }
                    } catch (e: Exception) {
                        CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                    }
                    // Selection runs after tracking whether or not tracking threw.
                    interaction.onSelectFileClicked(Unit, uploadFileData)
                }
            }
            12 -> {
                (receiver as RefundViewHolder).listener
            }
            13 -> {
                val bottomSheet = receiver as DineTableSanitizationBottomSheet
                val stateButton = payload as DineTableStateButton
                // The action comes from the button currently bound on the sheet, not from the
                // payload. Without action data the click does nothing.
                val clickAction = bottomSheet.button.currentData?.clickAction
                val actionData = clickAction?.actionData
                if (actionData != null) {
                    // Stateful API actions take this path; any other action data is handed
                    // directly to the host below.
                    if (actionData is ApiActionDataWithState) {
                        val states = stateButton.states
                        // When the state button has no states map, nothing happens: no rebind and
                        // no API call.
                        if (states != null) {
                            // The button is rebound to the success state's look before the API
                            // call, only if the map holds an entry for successState.
                            states[actionData.successState]?.let { nextState ->
                                bottomSheet.bindButton(nextState.buttonData)
                            }
                            // The completion listener is attached before the request is sent, so
                            // the handler can receive its result.
                            actionData.apiData?.completionListener =
                                DineTableSanitizationActionHandler(stateButton, actionData, bottomSheet)
                            // takeIf on isAdded skips a detached sheet, and a finishing or
                            // destroyed activity is also skipped. The rebind above has still
                            // happened in those cases.
                            bottomSheet.takeIf { it.isAdded }?.activity?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    // The API data is wrapped in an action item of type "api" for
                                    // the host to run.
                                    val apiActionItem = ActionItemData("api", actionData.apiData)
                                    OrderingUtils.orderingHost?.handleItemAction(activity, apiActionItem, null)
                                }
                            }
                        }
                    } else {
                        // The same guards apply, and the original clickAction is passed as is.
                        bottomSheet.takeIf { it.isAdded }?.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                OrderingUtils.orderingHost?.handleItemAction(activity, clickAction, null)
                            }
                        }
                    }
                }
            }
            14 -> {
                val viewHolder = receiver as FeedSnippetType11ViewHolder
                val clickAction = payload as ActionItemData
                // The second callback argument is always null.
                viewHolder.callbacks?.onFeedType11Clicked(clickAction, null)
            }
            15 -> {
                val viewHolder = receiver as PersonCardViewHolder
                val actionItemData = payload as ActionItemData
                // Person data comes from the holder's view model and may be null.
                viewHolder.listener?.onFeedSnippetType3PersonDetailsClicked(
                    actionItemData,
                    viewHolder.viewModel?.personData
                )
            }
            16 -> {
                val pageFetchResponse = receiver as GiftingPageFetchResponse
                val fragment = payload as GiftingFragment
                // The bottom button's action takes precedence. completeGifting runs only when
                // bottomButton or its clickAction is null.
                var shouldCallGetData = true
                pageFetchResponse.bottomButton?.clickAction?.let {
                    fragment.handleClickAction(it)
                    shouldCallGetData = false
                }
                if (shouldCallGetData) {
                    fragment.completeGifting(pageFetchResponse.postbackParams)
                }
            }
            17 -> {
                val fragment = receiver as InstructionsFragment
                val button = payload as ZUKButton
                // A fragment whose view is gone leaves the keyboard alone. The button is used only
                // for its context.
                val fragmentView = fragment.view
                if (fragmentView != null) {
                    KeyboardPaddingHelper.hideKeyboard(button.context, fragmentView)
                }
            }
            18 -> {
                val headerData = receiver as LBTopHeaderData?
                val fragment = payload as LeaderBoardFragment
                val actionData = headerData?.rightIcon?.clickAction?.actionData
                // Both the header and its right icon's action data must be present. The "tap"
                // tracking then runs for any action type.
                if (headerData != null && actionData != null) {
                    UIKitDataTrackerProviderImpl.trackAll(headerData.rightIcon, "tap", null, null, null)
                    // Only an API call action with a URL reloads the board; other action types
                    // stop after tracking.
                    if (actionData is ApiCallActionData) {
                        val url = actionData.url
                        if (url != null) {
                            // The request type is set to INITIAL before the request starts, so the
                            // view model holds that value when requestFromStartWithEndpoint runs.
                            fragment.viewModel.requestType = RequestType.INITIAL
                            fragment.viewModel.requestFromStartWithEndpoint(url, actionData.postParams)
                        }
                    }
                }
            }
            19 -> {
                val topSnippetViewModel = receiver as TopSearchViewModel
                val adapter = payload as LocationSearchAdapter
                // The action type is compared as a plain string, and a null snippet or action
                // falls to the else branch.
                val actionType = topSnippetViewModel.snippet?.clickAction?.actionType
                // For "use_current_location", listener.showError is called with "search" and the
                // action is not resolved.
                if (actionType == "use_current_location") {
                    adapter.listener?.showError("search")
                } else {
                    // Every other action goes to resolveActionItemIfPresent with null for the
                    // remaining three arguments.
                    resolveActionItemIfPresent(topSnippetViewModel.snippet?.clickAction, null, null, null)
                }
            }
            20 -> {
                // The generic type argument is not checked at runtime; only the holder class is.
                val viewHolder = receiver as ExpandableHeaderViewHolder<BaseExpandableHeaderData>
                val headerData = payload as BaseExpandableHeaderData
                // The holder is bound again with the payload's header data.
                viewHolder.onHeaderBound(headerData)
            }
            21 -> {
                val headerItemData = receiver as DeliveryMenuHeaderItemData
                val viewHolder = payload as DeliveryMenuHeaderViewHolder
                // The header item is tracked before its clickAction goes to the listener.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(headerItemData)
                viewHolder.listener?.onMenuHeaderButtonClicked(headerItemData.clickAction)
            }
            22 -> {
                val viewHolder = receiver as ItemsCardViewHolder
                val cardData = payload as ItemsCardRVData
                // Nothing happens without a right icon button. adapterPosition can be
                // RecyclerView.NO_POSITION if the holder is not bound.
                cardData.header?.rightIconButton?.let {
                    viewHolder.listener.orderItemRightAction(it, viewHolder.adapterPosition)
                }
            }
            23 -> {
                val viewHolder = receiver as CustomisationGroupViewHolder2
                val groupData = payload as MenuCustomisationGroupTemplateWithImage1Data
                // The group data is sent to the communicator as the chosen group.
                viewHolder.communicator.onGroupSelected(groupData)
            }
            24 -> {
                val viewHolder = receiver as PaymentErrorViewHolder
                val buttonData = payload as ButtonData
                // The payload button is passed to the change callback when a listener exists.
                viewHolder.listener?.onChangeClicked(buttonData)
            }
            25 -> {
                val buttonData = receiver as ButtonData?
                val viewHolder = payload as CartOnTimeOrFreeViewHolder2
                // A null button skips both the "tap" tracking and the action.
                if (buttonData != null) {
                    UIKitDataTrackerProviderImpl.trackEvent(buttonData, "tap")
                    viewHolder.listener.onActionClicked(buttonData.clickAction)
                }
            }
            26 -> {
                val data = receiver as CartOrderItemsData
                val viewHolder = payload as CartOrderItemsViewHolder
                // The flag is flipped on the shared data first, then the icon and listener follow
                // it. From false, expanded becomes true, the up triangle is shown and
                // onSelectionChanged(true) is called.
                data.expanded = !data.expanded

                viewHolder.iconFont.text = if (data.expanded) {
                    ResourceHelper.getString(R.string.icon_font_up_triangle)
                } else {
                    ResourceHelper.getString(R.string.icon_font_down_triangle)
                }

                // The listener gets the new state, not the old one.
                viewHolder.listener?.onSelectionChanged(data.expanded)
            }
            27 -> {
                val viewHolder = receiver as CartRemovableBillItemViewHolder
                val billItemData = payload as CartRemovableBillItemData
                // The bill item is passed to the listener to be removed.
                viewHolder.listener.onRemoveClicked(billItemData)
            }
            28 -> {
                val buttonData = receiver as ButtonData
                val viewHolder = payload as CartOnTimeOrFreeViewHolder
                // Tracking uses the receiver button, but the action sent below comes from the
                // holder's current data. That action may be null or belong to another button.
                UIKitDataTrackerProviderImpl.trackEvent(buttonData, "tap")
                val listener = viewHolder.listener
                // Any null link from data through suffixButton passes a null action.
                listener.onSuffixActionClicked(viewHolder.data?.subtitleData?.suffixButton?.clickAction)
            }
            else -> {
                // Every other caseId ends here, including negative ids, and expects an
                // ActionItemData and a menu customisation fragment.
                val actionItemData = receiver as ActionItemData
                val fragment = payload as BaseMenuCustomizationFragment
                val bottomSheetData = actionItemData.actionData as? GenericBottomSheetData
                // Only GenericBottomSheetData opens a sheet; any other action data makes the click
                // do nothing.
                if (bottomSheetData != null) {
                    // The sheet is shown on the fragment's child manager under the tag
                    // "GenericBottomSheet".
                    GenericBottomSheet.newInstance(bottomSheetData).show(
                        fragment.childFragmentManager,
                        "GenericBottomSheet"
                    )
                }
            }
        }
    }
}
