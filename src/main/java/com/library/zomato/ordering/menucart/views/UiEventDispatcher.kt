/*
 * Routes each value from an observed stream to one of many screens, view holders or view models,
 * picking the handler by a fixed integer kind. One dispatcher instance is bound to one target and
 * one kind, and every change runs the branch for that kind. Each branch casts the target and the
 * value to the types that branch expects, then updates views, adapters, overlays or connection
 * state on that target. Most branches read fields or call methods of the target, so the target
 * must already have created its views or adapters before values arrive.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatchListener
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.rvdialog.GenericPopupDialogProvider
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.v2.rv.AddressFieldViewHolder
import com.library.zomato.ordering.order.address.v2.rv.LocationTagViewRenderer
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.ActivityBackPressClickListener
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEvent2
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.address.views.EditionAddressFragment
import com.zomato.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.animations.ViewAnimations
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/**
 * Observer whose behaviour is set entirely by kind. The target must be an instance of the class
 * named in the matching branch, otherwise the cast throws ClassCastException on the first change.
 * Any kind not listed, including negative values, falls through to the last branch.
 */
class UiEventDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Observer<Any?> {

    /**
     * Runs once per emitted value. Every branch casts value unchecked, so a value of the wrong
     * type fails at the cast or at first use. Most branches ignore a null value or treat it as
     * false or empty.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as AddOnRecommendationFragment).run {
                // First is the button text, second its style and action data. The text alone
                // decides visibility, so a button with data but empty text stays hidden.
                val pair = value as Pair<CharSequence?, ButtonData?>
                pair.second?.apply {
                    // Mutates the incoming ButtonData in place before it is applied, so the
                    // default size of "large" also stays on that shared object.
                    size = size ?: "large"
                }
                actionButton?.setButtonData(pair.second)
                actionButton?.text = pair.first
                // Null and "" both count as empty. For example, a pair of ("", data) hides the
                // button.
                actionButton?.visibility = if (pair.first.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (isFullPage) {
                    // INVISIBLE rather than GONE, so the separator keeps its space on a full page.
                    rvBottomSeparator?.visibility = View.INVISIBLE
                } else {
                    rvBottomSeparator?.visibility = if (pair.first.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // Secondary button if it's full page and filters has been applied.
                if (isFullPage) {
                    if (viewModel?.let { it.helper.isFilterApplied() > 0 } == true) {
                        applySecondaryButtonStyle()
                    } else {
                        applyPrimaryButtonStyle()
                    }
                }
                val buttonData = pair.second
                // Secondary button if no filters are applied and the button type asks for it
                if (viewModel?.let { it.helper.isFilterApplied() > 0 } == false) {
                    if (ZButton.SECONDARY_BUTTON_TYPES.contains(buttonData?.type)) {
                        applySecondaryButtonStyle()
                    } else {
                        applyPrimaryButtonStyle()
                    }
                } else {
                    applyPrimaryButtonStyle()
                }
            }

            1 -> (target as BaseCartFragment).run {
                // The model and listener are passed through unchanged to the navigator, which
                // opens order scheduling.
                val pair = value as Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>
                navigator.openOrderScheduling(
                    pair.first,
                    pair.second
                )
            }

            2 -> (target as CartFragment).run {
                val popupData = value as GenericPopupData?
                val fragmentContext = context
                val manager = fragmentManager
                val hostActivity = activity
                // The dialog is shown only when there is popup data, the fragment is attached with
                // a context and fragment manager, and the host activity is not finishing.
                // Otherwise the value is dropped silently.
                if (popupData != null && fragmentContext != null && manager != null && hostActivity != null &&
                    !hostActivity.isFinishing
                ) {
                    val fragment = RvDialogFragment()
                    fragment.contentProvider = GenericPopupDialogProvider(popupData)
                    // Each qualifying value shows a new dialog instance under the same tag.
                    fragment.show(manager, "RvDialogFragmentTag")
                }
            }

            3 -> (target as CartOosRecommendationFragment).run {
                val list = value as List<UniversalRvData>
                // Clears the adapter and then replaces its items with the new list, so the adapter
                // ends up holding only this list.
                adapter?.clearItems()
                adapter?.replaceItems(list)
            }

            4 -> (target as ChangeCustomizationFragment).run {
                val data = value as CustomizationHelperData
                // Data with a blank or whitespace-only item id is ignored, so no repeat action is
                // sent.
                if (data.itemId.isNotBlank()) {
                    communicator.onRepeatAction(data)
                }
            }

            5 -> (target as CustomizationContainerFragment).run {
                val model = value as DishSearchCartDataModel

                // Non-null cast: this branch requires the fragment to be attached to a
                // FragmentActivity when the value arrives.
                val mActivity = activity as FragmentActivity
                // A supplied add-button action wins. Without one, the menu cart opens for the
                // repository's restaurant id, or 0 when the view model or repository is null.
                if (model.addButtonClickAction != null)
                    resolveActionItemWithDefaults(model.addButtonClickAction!!, mActivity)
                else OrderSDK.openMenuCart(
                    viewModel?.repository?.resId ?: 0,
                    mActivity,
                    model.getMenuCartBundle(mActivity),
                    null,
                    "",
                )
            }

            6 -> (target as MenuCartActivity).run {
                // A null map becomes an empty HashMap, so the listener always receives a map.
                val map = value as HashMap<String, String>? ?: HashMap()
                // The cart slide-in animation carries a listener built from this activity and the
                // map.
                animateCartIn(
                    AnalyticsAnimatorListener(
                        this,
                        map
                    )
                )
            }

            7 -> (target as MenuCustomizationFragment).run {
                ((value as Boolean?) ?: false).let {
                    // Null counts as false. The same flag drives the view's own visibility and its
                    // connectivity state, so both stay in step.
                    noContentView.visibility = if (it) View.VISIBLE else View.GONE
                    NoContentView.setConnectivityVisibility(
                        noContentView,
                        it
                    )
                }
            }

            8 -> (target as MenuSearchFragment).run {
                // Refreshes the list items, and the children of horizontal lists, affected by the payload
                value?.let { payload ->
                    val currentAdapter = adapter
                    val menuViewModel = viewModel as? MenuFragmentViewModelImpl
                    // Scans every adapter row against the payload. For a horizontal row, each
                    // child is checked on its own, and one notification is sent per matching
                    // child. For example, two matching children in row 4 produce two
                    // notifyItemChanged(4, ...) calls.
                    currentAdapter?.items?.forEachIndexed { index, item ->
                        if (item is HorizontalRvData) {
                            item.horizontalListItems?.forEachIndexed { childIndex, childItem ->
                                if (menuViewModel?.cartHelper?.shouldUpdateItem(childItem, payload) == true) {
                                    // CustomPayload pairs the child's position inside the
                                    // horizontal list with the original payload, so the row can
                                    // update just that child.
                                    currentAdapter.notifyItemChanged(
                                        index,
                                        AdapterChange.Payload.CustomPayload(childIndex, payload)
                                    )
                                }
                            }
                        } else if (menuViewModel?.cartHelper?.isItemUnchanged(item, payload) == true) {
                            // Rebinding takes precedence: an item that needs both a rebind and an
                            // update is only rebound.
                            // (the helper's first payload check; the row is rebound in full, without the payload)
                            currentAdapter.notifyItemChanged(index)
                        } else if (menuViewModel?.cartHelper?.shouldUpdateItem(item, payload) == true) {
                            // Partial update: the payload is passed to the adapter, so the row can
                            // apply the change without a full rebind.
                            currentAdapter.notifyItemChanged(index, payload)
                        }
                    }
                }
            }

            9 -> (target as MenuFragmentViewModelImpl).run {
                // Only the FAB list data is used; the string half of the pair is not read.
                val pair = value as Pair<MenuFab.FabListData, String>
                showFabList(pair.first)
            }

            10 -> (target as UserAddressesActivity).run {
                // The value is ignored; any change triggers a fresh address fetch.
                fetchAddresses()
            }

            11 -> (target as LocationTagViewRenderer).run {
                // Only true shows the error and shakes it. Null and false both hide it.
                if (value as Boolean? == true) {
                    binding?.textViewTagError?.apply {
                        visibility = View.VISIBLE
                        ViewAnimations.shake(this, LocationTagViewRenderer.ANIMATION_DELAY_MS)
                    }
                } else {
                    binding?.textViewTagError?.visibility = View.GONE
                }
            }

            12 -> (target as AddressFieldViewHolder).run {
                // Null is treated as false, which clears all four relative drawables.
                val showDrawables = value as Boolean? == true
                binding?.editTextOtherAddress?.editText?.let { editText ->
                    if (showDrawables) {
                        // Restores drawables in start, top, end, bottom order from the saved list.
                        // getOrNull leaves any missing slot empty, so a two-element list sets
                        // start and top and clears end and bottom.
                        editText.setCompoundDrawablesRelative(
                            compoundDrawables?.getOrNull(0),
                            compoundDrawables?.getOrNull(1),
                            compoundDrawables?.getOrNull(2),
                            compoundDrawables?.getOrNull(3),
                        )
                    } else {
                        editText.setCompoundDrawablesRelative(null, null, null, null)
                    }
                }
            }

            13 -> (target as ReferralScratchCardFragment).run {
                val resource = value as Resource<*>

                // Each status is split by the view model's current request type. LOAD_MORE changes
                // only the adapter's load-more footer state, and NORMAL changes the whole list and
                // the full-screen overlay. Any other request type or status is ignored.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        (resource.data as List<UniversalRvData>?)?.let {
                            referralFragmentNitroOverlay.setOverlayType(0)
                            adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            when (viewModel?.getNetworkRequestType()) {
                                RequestType.LOAD_MORE -> {
                                    // Pagination: new items go after the existing rows.
                                    adapter?.appendAll(it)
                                }
                                RequestType.NORMAL -> {
                                    adapter?.setItems(it, true)
                                    // Sends the position of the first sticky snippet to the scroll
                                    // trigger. indexOfFirst yields -1 when the list has none.
                                    scrollToTopTrigger?.value =
                                        it.indexOfFirst { item -> item is StickySnippetType1Data }
                                }
                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        when (viewModel?.getNetworkRequestType()) {
                            RequestType.LOAD_MORE -> {
                                adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            }
                            RequestType.NORMAL -> {
                                // A normal reload empties the list before the overlay is shown, so
                                // old rows are not visible behind it.
                                adapter?.clearItems()
                                referralFragmentNitroOverlay.setOverlayType(3)
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        when (viewModel?.getNetworkRequestType()) {
                            RequestType.LOAD_MORE -> {
                                adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            RequestType.NORMAL -> {
                                val nitroOverlay = referralFragmentNitroOverlay
                                // Updates the overlay's existing data object in place and sets it
                                // back on the overlay.
                                nitroOverlay.setItem(nitroOverlay.data?.apply {
                                    overlayType = 1
                                    noContentViewData = noContentViewData
                                })
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            14 -> (target as AutoSuggestionV14Fragment).run {
                val snippet = value as BaseTabSnippet?
                if (isUserVisible) {
                    parentListener?.setTabSnippet(snippet)
                }
            }

            15 -> (target as SearchV14Fragment).run {
                val data = value as SearchBarData?
                searchBarData = data
                // Null hides the search bar, and the rest of the setup is skipped.
                if (data == null) {
                    searchBar?.visibility = View.GONE
                } else {
                    searchBar?.visibility = View.VISIBLE
                    data.leadingIcon?.let {
                        searchBar?.setupLeftIcon(it)
                    }

                    val bg =
                        ResourceHelper.getDrawable(R.drawable.nitro_toolbar_feedback)
                    searchBar?.setLeftIconBackground(bg)

                    // Falls back to the default search hint string when the data has no
                    // placeholder of its own.
                    val placeHolder: String? = if (data.placeHolder != null) {
                        data.placeHolder
                    } else {
                        ResourceHelper.getString(R.string.tabbed_order_search_hint)
                    }
                    searchBar?.setHint(placeHolder.orEmpty())

                    // A missing search text clears the field to "".
                    updateSearchText(data.searchText?.text ?: "")

                    data.trackingDataList?.let {
                        // Logs an impression for the bar's tracking data, but only when that
                        // tracking list is present.
                        UIKitDataTrackerProviderImpl.trackAll(
                            BaseTrackingData.getBaseTrackingDataObject(it),
                            "impression",
                            null,
                            null,
                            null
                        )
                    }

                    // Logs an impression for the trailing icon data; here the call is made even
                    // when that data is null.
                    UIKitDataTrackerProviderImpl.trackAll(
                        data.trailingIconData,
                        "impression",
                        null,
                        null,
                        null
                    )

                    // setting right icon
                    searchBar?.setRightIconData(data.trailingIconData)
                    // The filter click listener receives the trailing icon's action data only when
                    // it is a FilterActionData; any other action type passes null.
                    searchBar?.setRightFilterClickListener(
                        ClickDispatchListener(
                            data,
                            7,
                            this,
                            data.trailingIconData?.clickAction?.actionData as? FilterActionData
                        )
                    )
                }
            }

            16 -> (target as FullScreenVideoPlayer2Activity).run {
                val recyclerView = videoContainer

                layoutManager.findFirstVisibleItemPosition()

                // Advances to the next video.
                val newIndex = currentIndex + 1
                val count = recyclerView.adapter?.itemCount ?: 0
                // newIndex is one past currentIndex. With no adapter the count is 0, so any
                // newIndex leaves the player where it is.
                if (newIndex < count) {
                    recyclerView.smoothScrollToPosition(newIndex)
                    // After a smooth scroll starts, the target view may not be laid out yet.
                    // findViewByPosition then returns null, and playback is not updated for this
                    // event.
                    layoutManager.findViewByPosition(newIndex)?.let {
                        // The adapter position is read from the view itself, so playback follows
                        // the row that is actually bound there.
                        updatePlayback(recyclerView.getChildAdapterPosition(it))
                    }
                }
            }

            17 -> (target as GiftCardBalanceFragment).run {
                val list = value as ArrayList<UniversalRvData>?

                if (swipeRefreshLayout?.isRefreshing == true) {
                    // Any pull-to-refresh spinner is stopped on every emission, even when the list
                    // is null.
                    swipeRefreshLayout?.isRefreshing = false
                }
                list?.let {
                    // Inserts at position 0, so the new items appear above any rows already in the
                    // adapter.
                    adapter?.insertItems(0, it)
                    // The overlay is hidden only when a list arrives; a null value leaves it as it
                    // was.
                    overlay?.visibility = View.GONE
                }
            }
            18 -> (target as GiftCardLandingPageActivity).run {
                // Any emission closes the activity; the value is not read.
                finish()
            }
            19 -> (target as GiftCardLandingPageFragment).run {
                val buttonData = value as ButtonData?
                var showBottomButtonLayout = false
                // The flag is set only when both the data and the button view exist. Otherwise the
                // layout ends up GONE, even though it was first made visible when the button view
                // is missing.
                buttonData?.let {
                    bottomButtonLayout?.visibility = View.VISIBLE
                    bottomButton?.let {
                        it.setButtonData(buttonData, R.dimen.dimen_0)
                        showBottomButtonLayout = true
                    }
                }
                if (!showBottomButtonLayout) {
                    bottomButtonLayout?.visibility = View.GONE
                }
            }
            20 -> (target as GiftCardOrderSummaryFragment).run {
                val headerData = value as HeaderData?
                val hostActivity = if (isAdded) activity else null
                // The back listener is attached only when the fragment is added and its activity
                // is neither finishing nor destroyed.
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    backArrow?.setOnClickListener(ActivityBackPressClickListener(hostActivity))
                }

                // The title is set even when the header data is null, in which case the title text
                // is null.
                headerTitle?.setTextData(ZTextData.create(35, headerData?.title))

                // Only the first entry of the header's button list is used; an absent list or
                // missing first entry leaves the button untouched.
                headerData?.buttonList?.let { getItemAt(0, it) }?.let { buttonData ->
                    actionButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                    actionButton?.setOnClickListener(
                        RestaurantViewHolderClickListener(
                            this,
                            8,
                            buttonData
                        )
                    )
                }
            }
            21 -> (target as GiftCartFragment).run {
                // The posted task runs 1000 ms after each emission.
                var timeoutDelay: Long = 1000
                if (cleanupHandler == null) {
                    // Created lazily on first use and then reused. Handler() with no argument
                    // binds to the calling thread's Looper.
                    cleanupHandler = Handler()
                }
                // Each emission posts another task; earlier pending posts are not removed.
                cleanupHandler?.postDelayed(com.google.firebase.firestore.remote.q(this, 19), timeoutDelay)
            }
            22 -> (target as CallbackActivityVM).run {
                ((value as EventMessage).data as? MqttEvent2)?.let { event ->
                    when (event) {
                        is MqttEvent2.ConnectSucceeded -> {
                            // A successful connect resets the failure counter and publishes
                            // presence as true.
                            reconnectAttempts = 0
                            ChatSdkUtils.publishPresence(true)
                        }
                        is MqttEvent2.ConnectFailed -> {
                            // Reconnection starts only once failures exceed the configured retry
                            // count. With a count of 3, the fourth consecutive failure triggers
                            // it, and every failure after that does too, until a success resets
                            // the counter.
                            reconnectAttempts = reconnectAttempts.inc()
                            if (reconnectAttempts > ChatSdkConfig.mqttRetriesCount)
                                startMqttReconnection()
                        }
                        is MqttEvent2.ConnectionStatus -> {
                            // Presence is published only if the connection was up, and the session
                            // flag is passed as the presence value.
                            if (event.wasConnected)
                                ChatSdkUtils.publishPresence(event.cleanSession)
                        }
                        is MqttEvent2.Disconnected -> {
                            // The callback flow flag is cleared on every disconnect. Reconnection
                            // is attempted only while the window is not loaded; otherwise the
                            // disconnect is reported to the messaging side.
                            hasStartedCallbackFlow = false
                            if (!isWindowLoaded()) {
                                startMqttReconnection()
                            } else {
                                onMessagingDisconnected()
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }

            23 -> (target as EditionAddressFragment).run {
                (value as List<UniversalRvData>?)?.let {
                    // Clears the adapter and then appends the new list, so the adapter ends up
                    // holding only the new items; a null list leaves the adapter unchanged.
                    adapter.clearItems()
                    adapter.appendAll(it)
                }
            }

            24 -> (target as EditionCardSuccessFragment).run {
                (value as List<UniversalRvData>?)?.let {
                    // Clears the adapter and then appends the new list, so the adapter ends up
                    // holding only the new items; a null list leaves the adapter unchanged.
                    adapter.clearItems()
                    adapter.appendAll(it)
                }
            }

            25 -> (target as EditionConfirmAddressActivity).run {
                // Passes the overlay data straight through, including null, to the full-size
                // overlay helper.
                EditionTSPHelper.showOverlayFullSize(
                    overlay,
                    value as NitroOverlayData?
                )
            }

            26 -> (target as EditionFormAdditionalFragment).run {

                (value as EditionFormGetResponseModel?)?.let { model ->
                    model.toolbarModel?.let {
                        // Each optional part is applied only when present, so the stored toolbar
                        // and stepper values from earlier emissions stay unless they are replaced.
                        activityCallback?.setToolbarModel(ZEditionToolbarModel.fromEditionToolbarModel(it))
                    }

                    model.timelineStepperModel?.let {
                        activityCallback?.setTimelineProgressStepperData(
                            ZTimelineProgressStepperData.from(it)
                        )
                    }

                    // The footer text and submit button are set from the model each time, even
                    // when those fields are null.
                    footerText?.setTextData(ZTextData.create(13, model.footerText))

                    submitButton?.setButtonData(model.submitButton)
                }
            }

            27 -> (target as EditionBasicFormFragment).run {
                // Passes the overlay data straight through, including null, to the full-size
                // overlay helper.
                EditionTSPHelper.showOverlayFullSize(overlay, value as NitroOverlayData?)
            }

            // The target is cast only when the error code is non-null, so a null value does
            // nothing, even with a mismatched target.
            28 -> (value as EditionErrorCodes?)?.let { (target as EditionOnboardingFragment).showErrorOverlay(it) }

            else -> (target as EditionDashboardFragment).handleRefreshEvent(value as EventMessage?)
        }
    }
}
