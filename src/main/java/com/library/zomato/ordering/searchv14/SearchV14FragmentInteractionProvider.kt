/*
 * Routes taps and other snippet callbacks on the search screen to the owning SearchV14Fragment. It
 * handles some actions itself: closing the bottom sheet after a menu-refresh or dismiss action,
 * running action lists, placing a Lottie animation, and opening a nested search bottom sheet. Any
 * other action goes to the base provider, and a search-result tap event is then logged. It also
 * expands and collapses sections, spreads mute changes, adds ratings to feedback deeplinks, and
 * shows icon popups and tooltips. Popups and tooltips share fragment.popupWindow, so at most one
 * is tracked at a time.
 */
package com.library.zomato.ordering.searchv14

import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCartRefreshListener
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.TooltipUtils
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.action.PopupMenuItemData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The fragment gives access to its view model, adapter, views, handler and popup state. The
 * activity and the two fixed strings are passed to the base provider.
 */
class SearchV14FragmentInteractionProvider(private val fragment: SearchV14Fragment, activity: FragmentActivity) : SnippetInteractionProvider(activity, "key_interaction_source_search", "search") {
    /**
     * The if/else chain runs at most one branch, chosen by actionType or by the actionData type.
     * The tracking block at the end runs after every branch, including ones that dismiss the
     * sheet.
     */
    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        apiCallActionListener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?
    ) {
        // True only inside a SearchV14BottomSheetFragment for a "dismiss_page" action whose
        // actionData is an ActionItemData whose own actionData is a list whose first item is a
        // RefreshPagesData with refreshPageType "menu". The && chain short-circuits, so the hard
        // cast to List<*> runs only after the `is List<*>` check has passed.
        val isUnifiedInitialDataMenuRefresh = fragment.parentFragment is SearchV14BottomSheetFragment &&
                data?.actionType == "dismiss_page" &&
                (data?.actionData as? ActionItemData)?.actionData is List<*> &&
                getItemAt(0, (data?.actionData as? ActionItemData)?.actionData as List<*>) is RefreshPagesData &&
                (((data?.actionData as? ActionItemData)?.actionData as? List<*>)?.let { getItemAt(0, it) } as? RefreshPagesData)?.refreshPageType == "menu"

        if(isUnifiedInitialDataMenuRefresh) {
            // Extracts the same first-list RefreshPagesData the condition above checked, this time
            // through safe casts.
            val refreshPagesData = getOrNull(0, (data?.actionData as? ActionItemData)?.actionData as? List<*>) as? RefreshPagesData
            val refreshPageData = refreshPagesData?.refreshPageData as? MenuRefreshPageData
            // Missing ids are logged as empty strings, so the event is sent even without menu
            // refresh data.
            val currentResId = refreshPageData?.currentResId ?: ""
            val updatedResId = refreshPageData?.updatedResId ?: ""

            // Logs the outlet switch with the current and updated restaurant ids before the
            // refresh and the dismissal.
            JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
                    eventName = "O2MenuOutletSwitcherOptionTapped"
                    this.value1 = currentResId
                    this.value2 = updatedResId
                }.build()
            )

            (fragment.activity as? MenuCartActivity)?.let {
                // The inner ActionItemData, not the outer dismiss_page item, is dispatched. This
                // happens only when the host activity is a MenuCartActivity. Otherwise no refresh
                // is sent, but the sheet is still dismissed.
                RefreshDispatcher.dispatchRefresh((data?.actionData as? ActionItemData), MenuCartRefreshListener(it))
            }

            (fragment.parentFragment as? SearchV14BottomSheetFragment)?.dismissAllowingStateLoss()
        }
        else if (data?.actionType == "dismiss") {
            // A non-DismissActionData payload becomes null, and the listener then receives a null
            // successAction.
            val actionData = data.actionData as? DismissActionData
            // This local shadows the `fragment` property inside this branch, so `fragment` here
            // means the parent bottom sheet, not the search fragment.
            val fragment = fragment.parentFragment as? SearchV14BottomSheetFragment
            // Outside a bottom sheet a "dismiss" action does nothing here and is not passed to the
            // base provider.
            if (fragment != null) {
                // The success action goes to the sheet's listener before the sheet closes.
                fragment.actionListener?.onAction(actionData?.successAction)
                fragment.dismissAllowingStateLoss()
            }

        } else if (data?.actionType == "action_list") {
            (data?.actionData as? List<*>)?.forEach {
                (it as? ActionItemData)?.let { actionItemData ->
                    handleClickActionEvent(
                        actionItemData,
                        clickHandlerData,
                        apiCallActionListener,
                        actionItemsCallback
                    )
                }
            }

        } else if (data?.actionType == "trigger_animation") {
            (data?.actionData as? TriggerAnimationActionData)?.let {
                // Lottie width and height in the action are converted with toPixels. Each is null
                // when missing, and that null drives the fallbacks below.
                val sizeWidth = it.lottie?.width?.toInt()?.toPixels()
                val sizeHeight = it.lottie?.height?.toInt()?.toPixels()

                // A missing size falls back to WRAP_CONTENT for that dimension.
                fragment.animationView?.layoutParams?.width = sizeWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
                fragment.animationView?.layoutParams?.height = sizeHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT

                // x and y give the animation's centre, defaulting to the screen centre. For
                // example, x = 500 with a 200px width places view.x at 500 - 100 = 400. Without a
                // size the offset is 0, so the top-left corner sits on the point.
                val x = it.x?.toInt() ?: (getScreenWidth() / 2)
                fragment.animationView?.x = (x - (sizeWidth ?: 0) / 2).toFloat()

                val y = it.y?.toInt() ?: (getScreenHeight() / 2)
                fragment.animationView?.y = (y - (sizeHeight ?: 0) / 2).toFloat()

                // Clears everything pending on the fragment handler, including an earlier
                // trigger's end callback, so only this trigger's onAnimationEnd stays scheduled.
                // It then fires after maxDuration, or after 1000 ms if none is given.
                fragment.handler.removeCallbacksAndMessages(null)
                fragment.handler.postDelayed(
                    fragment.onAnimationEnd,
                    it.maxDuration ?: 1000L
                )

                // Listeners are removed before one is added again, so repeated triggers do not
                // stack animationListener.
                fragment.animationView?.removeAllAnimatorListeners()
                fragment.animationView?.visibility = View.VISIBLE

                // A null or empty URL hides the view at once, though onAnimationEnd is still
                // scheduled above.
                val isShow = !it.lottie?.url.isNullOrEmpty()
                if (isShow) {
                    // Loads from the URL, starts playback, then attaches the fragment's listener.
                    fragment.animationView?.setAnimationFromUrl(it.lottie?.url)
                    fragment.animationView?.playAnimation()
                    fragment.animationView?.addAnimatorListener(fragment.animationListener)
                } else {
                    fragment.animationView?.visibility = View.GONE
                }
            }

        } else if (data?.actionData is OpenSearchResultBottomsheetData) {
            // The preceding `is` check guarantees this cast succeeds. The safe cast only keeps the
            // later accesses null-tolerant.
            val actionData = data.actionData as? OpenSearchResultBottomsheetData
            // The sheet is shown only while the fragment is added and its activity is neither
            // finishing nor destroyed. Otherwise the action is silently dropped.
            if (fragment.isAdded) {
                fragment.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // A null or blank URL leaves apiData null instead of building an
                        // ApiCallActionData.
                        val postBodyApiData = actionData?.url?.takeIf { it.isNotBlank() }?.let {
                            ApiCallActionData(it)
                        }

                        // screenFailureType is derived from the same URL and is carried in the
                        // tracking data of the new sheet.
                        val sourceType = ChatDataMapper.getScreenFailureType(actionData?.url)
                        // The post body and header from the action go into the new sheet's init
                        // model, together with the API data and tracking data.
                        val initModel = SearchV14Activity.InitModel(
                            postBodyParams = actionData?.postBody,
                            header = actionData?.header,
                            apiData = postBodyApiData,
                            searchPageTrackingData = SearchV14Activity.SearchPageTrackingData(
                                screenFailureType = sourceType
                            )
                        )

                        // Set after construction because it is not a constructor argument. A null
                        // heightRatio is passed on as is.
                        initModel.fixHeightRatioForBottomSheet = actionData?.heightRatio

                        // The new sheet's listener wraps this fragment, so actions from the nested
                        // sheet come back to it. That is the actionListener the dismiss branch
                        // above calls.
                        val bottomSheetFragment = SearchV14BottomSheetFragment.newInstance(initModel)
                        bottomSheetFragment.actionListener = SearchV14FragmentBottomSheetListener(fragment)
                        bottomSheetFragment.show(activity.supportFragmentManager, "SearchV14BottomSheetFragment")
                    }
                }
            }

        } else {
            // Every other action type goes to the base provider, which also receives the view.
            super.handleClickActionEvent(
                data,
                clickHandlerData,
                apiCallActionListener,
                actionItemsCallback,
                view
            )
        }

        // Tracking values are read after the action has been handled, from the search fragment's
        // page source and view model.
        val searchPageSource = fragment.pageSource
        val searchId = fragment.getViewModel().searchID
        val searchKeyword = fragment.getViewModel().searchKeyword
        val title = clickHandlerData?.title
        val subtitle = clickHandlerData?.subtitle
        // deeplink is set only when actionData is a DeeplinkActionData and is null for other
        // payloads.
        val deeplink = (data?.actionData as? DeeplinkActionData)?.url

        run {
            // Product-page sources (PRODUCT and PRODUCT_PAGE_SDK) send no SearchResultTapped
            // event. Every other source does.
            if (!(searchPageSource == AutoSuggestionPageSource.PRODUCT
                        || searchPageSource == AutoSuggestionPageSource.PRODUCT_PAGE_SDK)
            ) {
                // value1 through value5 carry the search id, keyword, snippet title, subtitle and
                // deeplink, in that order.
                val searchResultTappedEvent = CustomEventMetric.TrackingEvent().apply {
                    eventName = "SearchResultTapped"
                    value1 = searchId
                    value2 = searchKeyword
                    value3 = title
                    value4 = subtitle
                    value5 = deeplink
                }.build()

                JumboLogger.logEvent(searchResultTappedEvent)
            }
        }
    }

    /**
     * The base handling runs first. The view model's isExpanded for the snippet identifier then
     * decides whether this call inserts the hidden rows or removes them.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        super.onCollapsibleItemClicked(data)
        // Without a snippet identifier nothing is toggled beyond the base handling.
        val snippetIdentifier = data?.clickAction?.snippetIdentifier ?: return
        if (!fragment.getViewModel().isExpanded(snippetIdentifier)) {
            val expandedData = fragment.getViewModel().getExpandedData(snippetIdentifier)
            expandedData?.let { expandedList ->
                val buttonData: ZCollapsibleButtonRendererData? = fragment.getAdapter().items.firstOrNull {
                    it is ZCollapsibleButtonRendererData && it.clickAction?.snippetIdentifier == snippetIdentifier
                } as? ZCollapsibleButtonRendererData

                // The flag is flipped before updateItem so the rebind shows the new state.
                buttonData?.isExpanded = true

                buttonData?.let {
                    fragment.getAdapter().updateItem(it)
                    val index = fragment.getAdapter().items.indexOf(it)
                    // If the button is no longer in the list, nothing is inserted and no expand
                    // event is tracked.
                    if (index < 0) {
                        return
                    }
                    // Expanded rows go in at the button's index, so they end up above it.
                    fragment.getAdapter().insertItems(index, expandedList)
                    fragment.getViewModel().trackExpandCollapse(true, null, snippetIdentifier)
                }
            }
        } else {
            // getCollapsedData must return a non-empty list when present, because last() below
            // throws on an empty list.
            val collapsedList = fragment.getViewModel().getCollapsedData(snippetIdentifier)
            collapsedList?.let { dataList ->
                val startIndex = fragment.getAdapter().items.indexOf(dataList.last())
                val buttonData: ZCollapsibleButtonRendererData? =
                    fragment.getAdapter().items.firstOrNull {
                        it is ZCollapsibleButtonRendererData && it.clickAction?.snippetIdentifier == snippetIdentifier
                    } as? ZCollapsibleButtonRendererData
                buttonData?.isExpanded = false
                buttonData?.let {
                    fragment.getAdapter().updateItem(it)
                    val endIndex = fragment.getAdapter().items.indexOf(it)
                    // If either item is missing, the button state is updated but no rows are
                    // removed or tracked.
                    if (startIndex < 0 || endIndex < 0) return
                    // Removes the rows strictly between the two items. For example, the last
                    // collapsed item at 4 and the button at 8 give arguments (5, 3), dropping
                    // positions 5, 6 and 7.
                    fragment.getAdapter().removeRange(startIndex + 1, endIndex - startIndex - 1)
                    fragment.getViewModel().trackExpandCollapse(false, null, snippetIdentifier)
                }
            }
        }
    }

    /**
     * Only rails whose listType text equals "MIXED_PILLS", ignoring case, are logged. A null
     * listType becomes the text "null" and does not match.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        if ("MIXED_PILLS".equals(horizontalRvData.listType.toString(), ignoreCase = true)) {
            // Any exception during building or logging is reported to CrashReporter and the
            // impression is skipped.
            try {
                // Items that are not PillData wrapping a FilterItem with text add an empty entry.
                // For example, pills "Veg", an icon and "Rating" give "Veg,,Rating".
                val list = horizontalRvData.horizontalListItems?.map {
                    (((it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem)?.textData?.text ?: "")
                }
                val filters = list?.joinToString(",")
                // The applied filters are logged through their toString form.
                val appliedFilters = fragment.getViewModel().currentlyAppliedFilters.toString()

                JumboLogger.logEvent(
                    CustomEventMetric.TrackingEvent().apply {
                        eventName = "FilterRailImpression"
                        value1 = ""
                        value2 = "SEARCH"
                        value3 = filters
                        value4 = ""
                        // Place id and type are null when LocationController has no place.
                        value5 = LocationController.place?.placeId
                        value6 = LocationController.place?.placeType
                        // Extra slots 9 and 10 hold an empty string and the applied filters text.
                        setExtra(9, "")
                        setExtra(10, appliedFilters)
                    }.build()
                )
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * The base handling runs before the tap is tracked through UIKit trackers.
     */
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        super.onImageTextType30Click(type)
        UIKitDataTrackerProviderImpl.trackAll(
            type,
            "tap",
            null,
            null,
            null
        )
    }

    /**
     * The mute preference is saved first, so it is stored even when the list is not redrawn.
     * Redraws happen only when the RecyclerView uses a LinearLayoutManager.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMute: Boolean) {
        VideoPreferences.setMuted(isMute)
        val layoutManager = fragment.recyclerView?.layoutManager

        if (layoutManager is LinearLayoutManager) {
            val dataList = fragment.getAdapter().items
            // Each adapter item that implements CompletelyVisibleScrollListener receives a
            // SoundChangedPayload. A payload notify lets the bound view update its sound state
            // without a full rebind.
            dataList.mapIndexedNotNull { index, item ->
                index.takeIf { item is CompletelyVisibleScrollListener }
            }.forEach { i: Int ->
                fragment.getAdapter().notifyItemChanged(i, SoundChangedPayload(isMute))
            }
        }
    }

    /**
     * Adds the chosen rating to feedback deeplinks. Any other action is passed to the base
     * provider unchanged.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int) {
        // Starts as the original, so a missing deeplink or a zero rating passes it on untouched.
        var modifiedActionItemData = actionItemData
        val deeplinkData = (actionItemData?.actionData as? DeeplinkActionData)

        if (actionItemData != null && deeplinkData != null) {
            val uri = Uri.parse(deeplinkData.url)

            if (uri.authority == "zfeedback" && rating > 0) {
                // copy() builds new action objects, so the original actionItemData passed in is
                // not modified.
                modifiedActionItemData = actionItemData.copy(
                    actionData = deeplinkData.copy(
                        url = uri.buildUpon()
                            .appendQueryParameter("rating", rating.toString())
                            .build()
                            .toString()
                    )
                )
            }
        }

        // The base provider receives the rewritten action, or the original when no rewrite
        // applied.
        super.onOrderHistoryType2RatingChanged(data, modifiedActionItemData, rating)
    }

    /**
     * The base handling runs first. Only the first adapter item that is an
     * ImageTextSnippetDataType24 equal to the dismissed one is removed.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        super.onSnippetDismissed(type)
        val items = fragment.getAdapter().items
        // This removes the ImageTextSnippetDataType24 in the adapter that was dismissed.
        val index = items.indexOfFirst { it is ImageTextSnippetDataType24 && it == type }
        // No removal happens when the dismissed snippet is no longer in the adapter.
        if (index != -1) {
            fragment.getAdapter().removeAt(index)
        }
    }

    /**
     * Tapping an icon while a popup or tooltip is showing closes it first. If that popup's content
     * tag equals this icon id, the tap only closes it. A tap on a different icon goes on to open
     * that icon's content.
     */
    override fun onTopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        data: IconData?
    ) {
        if (fragment.popupWindow?.isShowing == true) {
            fragment.popupWindow?.dismiss()
            if (fragment.popupWindow?.contentView?.tag == id) {
                // Clearing the reference makes the next tap on the same icon open the popup again
                // instead of closing it.
                fragment.popupWindow = null
                return
            }
        }

        // Tracking and icon state changes happen before the popup is built. resetIconStates and
        // then updateIconState are called with the adapter and this id, in that order.
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        fragment.rescardHelper.resetIconStates(fragment.getAdapter(), id)
        fragment.rescardHelper.updateIconState(fragment.getAdapter(), id)

        val clickAction = data?.clickAction
        val popupMenuActionData = clickAction?.actionData
        // The popup menu is used only when the click action carries PopupMenuActionData. Any other
        // click action goes to the view model with the icon as its view.
        if (popupMenuActionData is PopupMenuActionData) {
            // The popup is not shown when the fragment is detached or its activity is finishing or
            // destroyed.
            if (!fragment.isAdded) return
            val activity = fragment.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            // The RecyclerView's context is needed, so no popup appears when the list view is
            // gone. The third argument receives the built PopupWindow and the fourth receives the
            // tapped menu item.
            fragment.recyclerView?.context?.let {
                ViewStyleUtils.showPopupMenu(
                    it,
                    popupMenuActionData,
                    popupItemClickCallback(fragment, id, anchorView),
                    popupDismissCallback(fragment, this, id)
                )
            }
        } else {
            fragment.getViewModel().handleClickActionEvent(data?.clickAction, view = anchorView)
        }
    }

    /**
     * A tooltip is skipped when it has no data, while any tracked popup is showing, or when the
     * RecyclerView is missing or not attached to a window. The && binds before both ||.
     */
    override fun showToolTip(id: String?, anchorView: View?, toolTip: ToolTip) {
        if (toolTip.data == null) return
        if (fragment.popupWindow != null && fragment.popupWindow?.isShowing == true || fragment.recyclerView == null || fragment.recyclerView?.isAttachedToWindow == false) return
        // The two callbacks store the shown tooltip on the fragment and ignore a tap on its row.
        TooltipUtils.showTooltip(fragment, id, anchorView, toolTip, showToolTipAction(fragment, id), showToolTipDismiss(fragment))
    }

    /**
     * Receives the built icon popup: keeps it on the fragment, tags its content with the icon id
     * (the check in onTopRightCircularIconClicked reads it) and shows it under the icon.
     */
    private fun popupItemClickCallback(fragment: SearchV14Fragment, id: String?, anchorView: View): (PopupWindow) -> Unit = { popupWindow ->
        fragment.popupWindow = popupWindow
        popupWindow.isOutsideTouchable = false
        popupWindow.contentView?.tag = id
        popupWindow.showAsDropDown(anchorView)
    }

    /** A tapped item of the icon popup goes to the shared popup-item handling, with the icon id. */
    private fun popupDismissCallback(
        fragment: SearchV14Fragment,
        provider: SearchV14FragmentInteractionProvider,
        id: String?
    ): (PopupMenuItemData?) -> Unit = { item ->
        provider.onPopupMenuItemClicked(item, id, fragment.getAdapter(), fragment.recyclerView)
    }

    /**
     * The shown tooltip is kept on the fragment, so showToolTip skips another while it is up, and
     * forgotten once dismissed (unless another popup has replaced it). The id is already the
     * popup's content tag (TooltipPopupShownListener sets it).
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showToolTipAction(fragment: SearchV14Fragment, id: String?): (PopupWindow) -> Unit = { popupWindow ->
        fragment.popupWindow = popupWindow
        popupWindow.setOnDismissListener {
            // The identity check stops a late dismiss of an older tooltip from clearing a newer
            // popup stored after it.
            if (fragment.popupWindow === popupWindow) fragment.popupWindow = null
        }
    }

    /** A tap on the tooltip's only row needs nothing more: the popup closes itself. */
    @Suppress("UNUSED_PARAMETER")
    private fun showToolTipDismiss(fragment: SearchV14Fragment): (PopupMenuItemData?) -> Unit = { }

    /**
     * Same mute handling as the ZV2ResCardVideoData11 overload: save the preference, then send a
     * SoundChangedPayload to each CompletelyVisibleScrollListener row.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMute: Boolean) {
        VideoPreferences.setMuted(isMute)
        val layoutManager = fragment.recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val items = fragment.getAdapter().items
            val indices = items.mapIndexedNotNull { index, item ->
                if (item is CompletelyVisibleScrollListener) index else null
            }
            indices.forEach { originalIndex ->
                fragment.getAdapter().notifyItemChanged(originalIndex, SoundChangedPayload(isMute))
            }
        }
    }

    /**
     * The player callbacks from here to the end of the class have empty bodies, so playback events
     * cause no action in this provider.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * onEvents is empty too, so batched player events also change nothing here.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Player errors are neither reported nor shown here.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * Both onPositionDiscontinuity overloads are empty, so a seek or transition reason is ignored.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    /**
     * Both onTracksChanged overloads are empty, whichever form the player calls.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    /**
     * Volume changes from the player are ignored. Mute state is driven only by onMuteButtonClicked
     * and VideoPreferences.
     */
    override fun onVolumeChanged(volume: Float) {
    }
}
