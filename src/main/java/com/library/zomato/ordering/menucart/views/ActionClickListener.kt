/*
 * Routes a click to one of many screens, chosen by the integer actionCode fixed at construction,
 * and casts the stored target to the type that code expects. A code paired with the wrong target
 * type therefore throws a ClassCastException only when the click arrives. Most branches hand the
 * click to the target's own methods, listeners or helpers: they dismiss sheets, go back, start
 * network requests, open screens, or log tracking events. Several branches first check that the
 * fragment is added and its activity is neither finishing nor destroyed. No state is kept between
 * clicks, so one instance can be reused for repeated taps.
 */
package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.FavoriteOrderCallback
import com.library.zomato.ordering.api.OrderingApi
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.viewmodels.CDNGCustomisationViewModel
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.offerwall.view.PromoCardType2View
import com.library.zomato.ordering.offerwall.view.promoview3.PromoCardType3View
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterAction
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesParentFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.ClaimResponseCallback
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardInView
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import com.zomato.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.edition.poller.EditionPollerActivity
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingFragment
import com.zomato.library.editiontsp.dashboard.viewholders.EditionDashboardCardInfoBox
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.cell.CellState
import com.zomato.ui.lib.data.cell.ZCellData
import okhttp3.FormBody

/**
 * Holds one target object and the code that selects how a click on it is handled; the target must
 * be of the type cast for that code, and any code without its own branch, including negative ones,
 * treats the target as an EditionDashboardCardInfoBox.
 */
class ActionClickListener(val target: Any, val actionCode: Int) : android.view.View.OnClickListener {
    /**
     * Only codes 7, 18 and 27 read the clicked view; 18 and 27 dereference it with !!, so those
     * codes must always receive a non-null view, while code 7 does nothing when the view or its
     * context is null.
     */
    override fun onClick(view: android.view.View?) {
        when (actionCode) {
            0 -> {
                val viewModel = target as CDNGCustomisationViewModel
                // The customisation action is carried out by the view model's repository, not by
                // the view model itself.
                viewModel.repository.handleCustomisationAction()
            }
            1 -> {
                val sheet = target as MenuFilterQuickLinksSheet
                sheet.dismiss()
            }
            2 -> {
                val sheet = target as OfferItemSelectionSheetFragment
                sheet.dismiss()
            }
            3 -> {
                // Saving and closing go through a static helper that takes the sheet as its
                // argument.
                SpecialInstructionsBottomSheet.saveAndClose(target as SpecialInstructionsBottomSheet)
            }
            4 -> {
                val promoView = target as PromoCardType2View
                // The apply runs before the tap is tracked, so the tap event is logged even if
                // applying changes the card's state.
                promoView.handleApplyClick()
                UIKitDataTrackerProviderImpl.trackAll(promoView.snippetData, "tap", null, null, null)
            }
            5 -> {
                val promoView = target as PromoCardType3View
                promoView.handleClick()
                UIKitDataTrackerProviderImpl.trackAll(promoView.promoData, "tap", null, null, null)
            }
            6 -> {
                val adapter = target as OrderSummaryAdapter
                // With no listener on the adapter the click is ignored; the listener must be an
                // OrderSummaryActivityCallback, because it is cast to one below.
                val listener = adapter.listener
                if (listener != null) {
                    // A missing or empty stored access token sends the user to login with the
                    // ADD_FAVORITE action rather than calling the API.
                    if (!TextUtils.isEmpty(SharedPrefs.getString("access_token", ""))) {
                        val orderSummaryActivity = (listener as OrderSummaryActivity.OrderSummaryActivityCallback).orderSummaryActivity
                        if (NetworkUtils.isNetworkConnected(orderSummaryActivity)) {
                            (orderSummaryActivity.recyclerView?.adapter as OrderSummaryAdapter).toggleFavorite()
                            val presenter = orderSummaryActivity.presenter
                            // The presenter is registered as a status listener before the loop
                            // below, so it is among the listeners notified of the pending change.
                            AddressAndBookmarkManager.addListener(presenter)
                            val tabId = presenter.zTab.id
                            // The request value is the opposite of the tab's current flag: if
                            // zTab.isFavorite is false here, favorite is 1, so the code is 1701
                            // and the action sent is "set".
                            val favorite = if (!presenter.zTab.isFavorite) 1 else 0
                            val zTab = presenter.zTab
                            // 1701 when the favourite is being set, 1702 when it is being removed
                            val statusCode = if (favorite == 1) 1701 else 1702
                            // Every registered listener hears the pending status, with 0 as the
                            // second argument, before the network call is made.
                            for (listener1 in AddressAndBookmarkManager.listeners) {
                                listener1.onStatusChanged(statusCode, 0, null)
                            }
                            val action = if (favorite == 1) "set" else "unset"
                            val failureArgs = arrayOf<Any>(
                                "failed",
                                ResourceHelper.getString(R.string.could_not_connect),
                                false
                            )
                            // The form carries the tab id and "set" or "unset"; the app id and
                            // locale parameters go in as separate arguments of updateTabFavorite.
                            val body1 = FormBody.Builder()
                            body1.add("tab_id", tabId)
                            body1.add("action", action)
                            val locationParams = NetworkUtils.getLocaleParams()
                            RetrofitHelper.createRetrofitService(OrderingApi::class.java, "Zomato")
                                    .updateTabFavorite(SharedPrefs.getString("app_id", ""), locationParams, body1.build())
                                    .enqueue(FavoriteOrderCallback(failureArgs, zTab, tabId, statusCode))
                            val recyclerView = orderSummaryActivity.recyclerView
                            // Tracking logs one event at most: the first item of type 4 that is
                            // also YourOrderData, with its isFavorite value as a string, after
                            // which the loop breaks.
                            if (recyclerView != null && recyclerView.adapter is OrderSummaryAdapter) {
                                val adapterData = (orderSummaryActivity.recyclerView?.adapter as OrderSummaryAdapter).items
                                if (adapterData != null) {
                                    for (rawData in adapterData) {
                                        val sexyData = rawData as CustomRecyclerViewData?
                                        if (sexyData != null && sexyData.getType() == 4 && sexyData is YourOrderData) {
                                            val data = sexyData
                                            val eventBuilder = CustomEventMetric.TrackingEvent()
                                            eventBuilder.eventName = "order_mark_as_favorite_tapped"
                                            eventBuilder.value = data.isFavorite.toString()
                                            JumboLogger.logEvent(eventBuilder.build())
                                            break
                                        }
                                    }
                                }
                            }
                        } else {
                            // When offline, nothing is toggled or sent and only a short toast is
                            // shown.
                            Toast.makeText(orderSummaryActivity, ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val action = UserLoggedInAction.ADD_FAVORITE
                        OrderUtils.launchLoginForAction((listener as OrderSummaryActivity.OrderSummaryActivityCallback).orderSummaryActivity, action)
                    }
                }
            }
            7 -> {
                val fragment = target as SearchV14Fragment
                view?.let { currentView ->
                    currentView.context?.let { safeContext ->
                        val headerData = fragment.viewModel.headerDataLD.value
                        val rightIcons = headerData?.rightIcons
                        // The navigation action is taken from the first right icon of the header;
                        // a missing header, icon list or first icon leads to the auto-suggestion
                        // branch instead.
                        val navigationIconData = if (headerData == null || rightIcons == null) null else CommonExtensions.getOrNull(0, rightIcons)
                        val clickAction = if (navigationIconData == null) null else navigationIconData.clickAction
                        if (clickAction != null) {
                            var safePageFragment: SearchV14Fragment? = fragment
                            // The handler gets the activity only while the fragment is added and
                            // that activity is alive; otherwise the click action is dropped
                            // silently.
                            if (!fragment.isAdded) safePageFragment = null

                            val activityOfPageFragment = safePageFragment?.activity
                            if (activityOfPageFragment != null && !activityOfPageFragment.isFinishing && !activityOfPageFragment.isDestroyed) {
                                OrderingUtils.communicator?.handleItemAction(activityOfPageFragment, clickAction, null)
                            }
                        }
                        else {
                            val searchID = fragment.viewModel.getSearchID()
                            val extraQueryParamsMap = fragment.viewModel.extraQueryParamsMap
                            // The auto-suggestion screen is started with the current search id,
                            // the page_type from the extra query params (null if absent), and
                            // "search_icon" as the source.
                            val trackingInitModel: AutoSuggestionV14Activity.Companion.TrackingInitModel? = AutoSuggestionV14Activity.Companion.TrackingInitModel(searchID, extraQueryParamsMap?.get("page_type"), source = "search_icon")
                            val companion = AutoSuggestionV14Activity.Companion
                            // The stripped filter and piggyback data pass the current search state
                            // to the auto-suggestion screen.
                            val currentQueryParams = fragment.viewModel.createStrippedFilter()
                            val searchPiggyBackData = fragment.viewModel.getSearchPiggybackData()
                            val pageSource = fragment.autoSuggestionPageSource
                            companion.start(safeContext, null, trackingInitModel, currentQueryParams, searchPiggyBackData, null, null, fragment.autoSuggestionExtras, null, pageSource, null, null, null)
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as FilterV14Fragment
                // The Apply action is tracked before the keys are changed, whether or not a state
                // manager exists.
                fragment.trackFilterAction(FilterAction.Apply)
                val stateManager = fragment.stateManager
                if (stateManager != null) {
                    // Removes applied keys from the initial set in place, so it keeps keys that
                    // were set at the start but are no longer applied: initial {a, b} with applied
                    // {b, c} leaves initial {a}.
                    stateManager.initialKeys.removeAll(stateManager.appliedKeys)
                    val listener = stateManager.listener
                    if (listener != null) {
                        // The listener receives the applied keys, the remaining initial keys and
                        // the selected texts together; without a state manager or listener nothing
                        // more happens.
                        listener.onAutoApply(stateManager.appliedKeys, stateManager.initialKeys, stateManager.textStore.selectedTexts)
                    }
                }
            }
            9 -> {
                val sheet = target as TabularBottomSheet
                sheet.dismiss()
            }
            10 -> {
                val sheet = target as GenericFormBottomSheet
                val viewModel = sheet.viewModel

                // The when yields Unit only when the second bottom button has a click action, so
                // null below means that button had none.
                val buttonClickAction = when (val clickAction = viewModel?.getBottomSheetData?.bottomButton2?.clickAction) {
                    null -> null
                    else -> {
                        // The click is tracked before useSecondButton is set and the action is
                        // handled, so handleAction runs with the flag already true.
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(sheet.viewModel?.getBottomSheetData?.bottomButton2)
                        sheet.useSecondButton = true
                        sheet.handleAction(clickAction)
                        Unit
                    }
                }
                // No second button action available: fall back to the sheet's default handling
                if (buttonClickAction == null) {
                    sheet.dismissIfNotAttached()
                }
            }
            11 -> {
                FullScreenVideoPlayer1Activity.share(target as FullScreenVideoPlayer1Activity)
            }
            12 -> {
                val activity = target as TvShowDetailActivity
                val viewModel = activity.viewModel
                // With no view model, the click does nothing.
                viewModel?.openFirstVideo()
            }
            13 -> {
                val activity = target as ZStoriesActivity
                val retryLl = activity.retryContainer
                // Retry hides the retry container, shows the shimmer and re-enters immersive mode
                // before any loading starts.
                retryLl?.visibility = View.GONE
                val shimmerLayout = activity.shimmerLayout
                shimmerLayout?.visibility = View.VISIBLE
                activity.enterImmersiveMode()
                val piggybackWrapper = activity.piggybackWrapper
                // Nothing is requested while piggybackWrapper is null, even though the shimmer is
                // now visible.
                if (piggybackWrapper != null) {
                    piggybackWrapper.currentIndex
                    // A page still in the INITIAL state asks for the first story page; any other
                    // state checks pagination from the current collection index.
                    if (activity.loadState == ZStoriesActivity.State.INITIAL) {
                        activity.requestStoryPage()
                    } else {
                        activity.checkPagination(activity.collectionIndex)
                    }
                }
            }
            14 -> {
                val fragment = target as ZStoriesParentFragment
                // A detached fragment has no activity, so the click returns from onClick without
                // further action.
                val activity = fragment.activity ?: return

                activity.finish()
            }
            15 -> {
                val fragment = target as GiftCardClaimFragment
                // Both steps repeat the added and alive check, so the keyboard is hidden before
                // the codes are read and the request is built.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        KeyboardPaddingHelper.hideKeyboardForActivity(fragment.requireActivity())
                    }
                }
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // getEnteredCodes returns a pair: the first value is sent as input_code
                        // and the second as input_pin.
                        val pins = fragment.getEnteredCodes()
                        val submitAction = fragment.initModel?.data?.expandedButton?.clickAction
                        UIKitDataTrackerProviderImpl.trackAll(fragment.initModel?.data?.expandedButton, "tap", null, null, null)
                        // The comparison is case-sensitive, and a null action or action type is
                        // never equal, so it goes to the generic action resolver.
                        if ((submitAction?.actionType).equals("api_call_on_tap", false)) {
                            val submitApi = submitAction?.actionData as? ApiCallActionData
                            val baseUrl = submitApi?.url
                            val inputP = HashMap<String, Any?>()
                            inputP.put("input_code", pins.first)
                            inputP.put("input_pin", pins.second)
                            val requestBody = GsonHelper.toJson(inputP, "Zomato")
                            // A new ApiCallActionData is built from the URL and post params of the
                            // configured action plus the JSON body of the two codes, and the
                            // response goes to ClaimResponseCallback for this fragment.
                            ApiCallHelper.callApiWithDefaults(ApiCallActionData(baseUrl, submitApi?.postParams, requestBody), ClaimResponseCallback(fragment), false)
                        } else {
                            resolveActionItemIfPresent(submitAction, activity, null, null)
                        }
                    }
                }
            }
            16 -> {
                val activity = target as FeedbackActivity
                activity.onBackPressed()
            }
            17 -> {
                val sheet = target as TextInputBottomSheetChatSDKFragment
                // The listener's submit is called with null before the keyboard is hidden and the
                // sheet dismissed.
                sheet.listener?.onSubmit(null)
                val activity = sheet.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // requireView needs the sheet's view to exist, so the keyboard is hidden
                    // before dismiss.
                    hideKeyboardInView(activity, sheet.requireView())
                }
                sheet.dismiss()
            }
            18 -> {
                val fragment = target as ChatMainWindowFragment
                fragment.chatWindow.scrollToLast(ScrollType.BETTER_SMOOTH)
                // After the chat scrolls to the last message, the clicked view itself is hidden.
                view!!.visibility = View.GONE
            }
            19 -> {
                val fragment = target as ParticipantInfoFragment
                val activity = fragment.activity as? AppCompatActivity
                // Back is pressed only when the host is an AppCompatActivity; otherwise the click
                // is ignored.
                activity?.onBackPressed()
            }
            20 -> {
                val fragment = target as ChatSDKDialogFragment
                val positiveBtnListener = fragment.listener
                // The dialog fragment is passed to its own positive-button listener; with no
                // listener nothing happens.
                positiveBtnListener?.onPositiveButtonClick(fragment)
            }
            21 -> {
                val agentDetailsView = target as AgentDetailsView
                val listener = agentDetailsView.interaction
                listener?.onCallClicked()
            }
            22 -> {
                val baseChatView = target as BaseChatBubbleView
                val bubbleData = baseChatView.bubbleData
                // The interaction is told of the bubble's current data only when both the data and
                // the interaction are set.
                if (bubbleData != null) {
                    val interaction = baseChatView.interaction
                    if (interaction != null) {
                        interaction.onBubbleUpdated(bubbleData)
                    }
                }
            }
            23 -> {
                val expandableBanner = target as ExpandableBanner
                // Expanding or collapsing goes through a static helper that takes the banner as
                // its argument.
                ExpandableBanner.toggleContent(expandableBanner)
            }
            24 -> {
                val messageInputSnippet = target as MessageInputSnippet
                // Passing null to setReplyContainer clears the reply the input was set to answer.
                messageInputSnippet.setReplyContainer(null)
            }
            25 -> {
                val fragment = target as EditionScheduleFormFragment
                // The form is collected and posted only while the fragment is added; flowType
                // falls back to an empty string when kycType is null.
                if (fragment.isAdded) {
                    val viewModel = fragment.viewModel
                    val list = fragment.adapter.currentList
                    val flowType = fragment.kycType ?: ""
                    val editionFormSchedulePostRequestModel = EditionFormSchedulePostRequestModel()
                    // Collect the selected date, time and address from the form items
                    for (item in list) {
                        // Flat cells are grouped by cellGroupID; a selected appointment_time cell
                        // sets the time and a selected appointment_date cell sets the date, and
                        // every flat cell ends that iteration.
                        if (item is ZCellData) {
                            val cellGroupID = item.cellGroupID
                            if (cellGroupID == "appointment_time") {
                                if (item.state == CellState.Selected) {
                                    editionFormSchedulePostRequestModel.time = item.cellData?.id
                                }
                                continue
                            }
                            if (cellGroupID == "appointment_date" && item.state == CellState.Selected) {
                                editionFormSchedulePostRequestModel.date = item.cellData?.id
                            }
                            continue
                        }
                        // Horizontal lists are read by listType; in each one the last selected
                        // ZCellData child wins, and lists of any other type are skipped.
                        if (item is HorizontalRvData) {
                            val listType = item.listType
                            if (listType == "appointment_date") {
                                val horizontalListItems = item.horizontalListItems
                                if (horizontalListItems != null) {
                                    for (child in horizontalListItems) {
                                        if (child is ZCellData && child.state == CellState.Selected) {
                                            editionFormSchedulePostRequestModel.date = child.cellData?.id
                                        }
                                    }
                                }
                                continue
                            }
                            if (listType == "appointment_time") {
                                val horizontalListItems = item.horizontalListItems
                                if (horizontalListItems != null) {
                                    for (child in horizontalListItems) {
                                        if (child is ZCellData && child.state == CellState.Selected) {
                                            editionFormSchedulePostRequestModel.time = child.cellData?.id
                                        }
                                    }
                                }
                            }
                            continue
                        }
                        if (item is EditionRvGridData) {
                            // The address is taken from the first EditionRvGridData in the list,
                            // not the current item, and the last selected radio button in that
                            // grid sets it.
                            val gridIndex = list.indexOfFirst { it is EditionRvGridData }
                            if (gridIndex != -1) {
                                val gridData = list[gridIndex] as? EditionRvGridData
                                val horizontalListItems = gridData?.horizontalListItems
                                if (horizontalListItems != null) {
                                    for (child in horizontalListItems) {
                                        if (child is ZRadioButtonData && child.isSelected) {
                                            editionFormSchedulePostRequestModel.address = child.radioButtonData?.id
                                        }
                                    }
                                }
                            }
                        }
                    }
                    editionFormSchedulePostRequestModel.flowType = flowType
                    // The model is posted even if no date, time or address was selected, with
                    // those fields left as they were.
                    viewModel.formViewModel.repository.postScheduleForm(editionFormSchedulePostRequestModel)
                }
            }
            26 -> {
                val activity = target as EditionPollerActivity
                // With no action item nothing happens; Edition action items go to
                // EditionTSPHelper, and any other action goes to the verification listener with
                // true as its last argument.
                activity.viewModel.actionItemData?.let {
                    if (it is EditionActionItemData) {
                        EditionTSPHelper.handleEditionAction(activity, it)
                    } else {
                        val listener = EditionDialogHelper.verificationListener
                        if (listener != null) {
                            listener.performAction(activity, it, true)
                        }
                    }
                }
            }
            27 -> {
                val toolbar = target as TriviaToolbar
                toolbar.callback?.let { listener ->
                    listener.onRightIconClicked(view!!, toolbar.toolbarData?.rightIconArray?.let { getItemAt(2, it) })
                }
            }
            28 -> {
                val fragment = target as EditionCardTrackingFragment
                val action = fragment.viewModel.submitButtonData?.clickAction
                // A submit action runs only while the fragment is added and its activity is alive;
                // with no submit action the OTP API is called only in the card activation flow,
                // and otherwise the click does nothing.
                if (action != null) {
                    val safeFragment = if (fragment.isAdded) fragment else null
                    val activity = safeFragment?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        EditionDialogHelper.verificationListener?.performAction(activity, action, true)
                    }
                } else if (fragment.viewModel.isCardActivationFlow) {
                    fragment.viewModel.triggerOTPAPI()
                }
            }
            else -> {
                val cardView = target as EditionDashboardCardInfoBox
                // The button data of the card's current data is passed to its interaction; null
                // data passes null, and with no interaction nothing happens.
                cardView.interaction?.onButtonClicked(cardView.mData?.buttonData)
            }
        }
    }
}
