/*
 * Runs a recycler-backed page for unlocking a restaurant offer and serves as the presenter's view.
 * At construction it registers itself with the presenter, reads the arguments bundle and either
 * renders data already passed in or starts a fetch. Presenter callbacks rebuild the whole item
 * list through UnlockItemsBuilder, or show a progress or retry overlay. Clicks from cards, buttons
 * and snippets either call back into the presenter (unlock, fetch, submit) or are handed to the
 * host through Interaction. The loading, unlockEnabled and requestCallbackVisible flags are shared
 * across these paths, and each change is followed by a notifyPropertyChanged call so bound views
 * re-read it.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.red.nitro.unlockflow.UnlockFlowPresenter
import com.application.zomato.red.nitro.unlockflow.UnlockItemsBuilder
import com.application.zomato.red.nitro.unlockflow.view.GoldItemDecoration
import com.library.zomato.commonskit.commons.CleverTapEvent
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.buttons.viewHolder.ButtonActionListener
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewData
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

class UnlockFlowViewModel(internal val repository: UnlockFlowPresenter, val interaction: Interaction) : RecyclerOverlayViewModel<UnlockFlowAdapter>(), UnlockFlowPresenter.UnlockFlowView, DeprecatedInteractions, WideButton.OnButtonClickListener, GoldCardViewModel.GoldCardListener, GoldRenewalViewModel.GoldRenewalListener, ActionButtonViewModel.ActionButtonClickListener, ButtonActionListener, ZImageTextSnippetType15.SnippetClickListener, UnlockFlowActions {

    /**
     * Set in onButtonAction when the user taps unlock and the button is hidden, so
     * showUnlockFailure can show that same button again. It stays null until the first tap, and a
     * failure before then restores nothing.
     */
    var unlockButtonHolder: ZButtonViewData? = null

    /**
     * Exposed as isUnlocked. showRedeemLoading turns it off, and only showOffer or onRedeemFailed
     * turn it back on.
     */
    private var unlockEnabled: Boolean = true

    /**
     * Set to true only from the chat action when the current page data asks for a request-callback
     * option. showOffer, onRedeemFailed, onDismiss and onRefresh set it back to false.
     */
    var requestCallbackVisible: Boolean = false

    /**
     * Shares the presenter with this class, and buildItems reads the presenter's current state.
     * Each rebuild therefore shows whatever data the presenter holds at that moment.
     */
    private val dataHelper: UnlockItemsBuilder = UnlockItemsBuilder(repository)

    /**
     * bind may run more than once. This flag keeps GoldItemDecoration from being added again,
     * which would stack its spacing.
     */
    private var itemDecorationAdded: Boolean = false

    private var loading: Boolean = false

    override val isLoading: Boolean get() {
        return loading
    }

    override val isUnlocked: Boolean get() {
        return unlockEnabled
    }

    init {
        // Must come first: each branch below reaches this object through repository.view?, and
        // those calls would be skipped silently if view were still null.
        repository.view = this

        // With no arguments bundle, nothing is read, nothing is fetched and no items are built.
        repository.arguments?.also {
            repository.redData = it.getSerializable("red_data") as RedData?
            repository.unlockedPageData = it.getSerializable("unlocked_page_data") as UnlockedPageData?
            repository.visitId = it.getInt("visit_id", UnlockFlowViewModel.NO_VALUE)
            repository.cityId = it.getInt("cityId", -1)
            repository.pageId = it.getInt("resID", -1)

            // Only the first matching branch runs. For example, a bundle holding both red_data and
            // visit_id 12 renders red_data at once and never fetches visit 12. Only the visit-id
            // branch and the city-plus-page branch go to the network, and their results or
            // failures come back later through presenter callbacks.
            when {
                repository.redData != null -> {
                    repository.refreshPageData()
                    repository.trackGoldConfirmViewed()
                    repository.view?.onRedDataReady()

                }
                repository.unlockedPageData != null -> {
                    // Marks the page as already unlocked. Tracking, help notes and the callback
                    // flow later read unlockedPageData instead of the pre-unlock data.
                    repository.preUnlock = false
                    repository.view?.onRedDataReady()

                }
                repository.visitId != UnlockFlowViewModel.NO_VALUE -> {
                    repository.preUnlock = false
                    repository.fetchUnlockedPage()
                }
                repository.cityId != -1 && repository.pageId != -1 -> {
                    repository.fetchRedData()
                    repository.trackGoldConfirmViewed()
                }
                else -> {
                    // Nothing identifies what to load. Items are still built from whatever the
                    // presenter holds.
                    repository.view?.onRedDataReady()
                }
            }
        }
    }

    interface Interaction {
        fun openWebUrl(url: String)
        fun onDismiss()
        fun onNoMoreVisits()
        fun onPageLoaded()
        fun shareCode(code: String)
        fun onRefresh()
        fun openDeeplink(deeplink: String)
        fun onSnippetAction(clickAction: ActionItemData)
        fun onUnlockSuccess(title: String, subtitle: String)
        fun getOverlayView(): View
        fun onItemIndexTapped(itemIndexTapped: Int)
        fun onDataUpdated()
        fun onChatRequested()
        fun showHelpNotes(title: String?, helpNotes: java.util.ArrayList<String>)
        fun getResId(): Int
        fun requestCallback(name: String, countryCode: String, countryId: String)

        // The page binding reads the toolbar's top margin (what getResId gives: the status bar
        // height) and the bottom sheet view (getOverlayView) under these names.
        fun getTopMargin(): Int = getResId()
        fun getBottomSheetView(): View? = getOverlayView()
    }

    /**
     * Ends a redeem attempt: clears loading, re-enables unlock and hides the request-callback
     * option, then passes the offer text to the host.
     */
    override fun showOffer(title: String, description: String) {
        loading = false
        notifyPropertyChanged(560)
        unlockEnabled = true
        notifyPropertyChanged(559)

        requestCallbackVisible = false
        notifyPropertyChanged(565)
        if (title == null || description == null) {
            return
        }
        interaction.onUnlockSuccess(title, description)
    }

    /**
     * Dismisses, then makes the unlock button hidden by onButtonAction visible again. Only that
     * button's row is refreshed, and only if it is still an adapter item. Finally the host is
     * asked to refresh.
     */
    override fun showUnlockFailure() {
        interaction.onDismiss()

        unlockButtonHolder?.visibility = View.VISIBLE

        unlockButtonHolder?.also {
            val index: Int = indexOfItem(it)
            if (index >= 0) {
                adapter.notifyItemChanged(index)
            }
        }

        interaction.onRefresh()
    }

    override fun showVisitLoading() {
        // No overlay is shown here; the host is simply told there are no more visits.
        interaction.onNoMoreVisits()

    }

    override fun showLoading() {
        // Reuses the shared progressOverlay. setProgressOverlay must be called so the changed type
        // reaches the bound view.
        progressOverlay.overlayType = 2
        setProgressOverlay(progressOverlay)
    }

    /**
     * Button index 0 starts the unlock through the presenter, and index 1 opens a deeplink. Any
     * other index is ignored.
     */
    override fun onWideButtonClick(buttonIndex: Int) {
        when (buttonIndex) {
            0 -> repository.unlockVisit()
            1 -> {
                // Stays empty unless the page is pre-unlock and its data has a non-empty deeplink.
                // In every other case openDeeplink receives "".
                var deeplink: String = ""
                JumboLogger.trackUserEvent("see_gold_restaurants", "red_preunlock_page", "button", "", "button_tap")
                val unlockPageData = repository.unlockPageData
                if (repository.preUnlock) {
                    if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData.deeplink)) {
                        deeplink = unlockPageData.deeplink
                    }
                }
                interaction.openDeeplink(deeplink)
            }
        }
    }

    override fun onRedDataFailed() {
        progressOverlay.overlayType = 1

        progressOverlay.ncvType = 1

        // The retry action calls fetchRedData, the same load whose failure led here.
        // onUnlockPageFailed follows the same pattern with fetchUnlockedPage.
        progressOverlay.setNcvRefreshClickListener {
            repository.fetchRedData()
        }

        setProgressOverlay(progressOverlay)

    }

    override fun onUnlockPageFailed() {
        progressOverlay.overlayType = 1

        progressOverlay.ncvType = 1

        progressOverlay.setNcvRefreshClickListener {
            repository.fetchUnlockedPage()
        }

        setProgressOverlay(progressOverlay)

    }

    /**
     * Hides the tapped button and remembers it for showUnlockFailure, logs the tap to both
     * trackers, then refreshes that row. INVISIBLE keeps the button's layout space, so the row
     * does not resize. If the button is not an adapter item, the index is -1 and that -1 is still
     * passed to onItemIndexTapped.
     */
    override fun onButtonAction(button: ZButtonViewData){
        unlockButtonHolder = button
        button.visibility = View.INVISIBLE
        trackUnlockButtonEvent()
        logUnlockCleverTap()
        val index:Int = indexOfItem(button)
        if(index >= 0){
            adapter.notifyItemChanged(index)
        }
        interaction.onItemIndexTapped(index)
    }

    private fun logUnlockCleverTap() {
        val resId = repository.resId
        // title and text both come from getUnlockButtonText, so the Title and Text properties
        // carry the same value.
        val title = repository.getUnlockButtonText()
        val text = repository.getUnlockButtonText()
        val isLoggedIn = OrderUtils.isLoggedIn()
        val placeId = LocationController.place?.placeId
        val placeName = LocationController.place?.placeName
        val restaurantName = repository.restaurantName

        // Restaurant details are taken from the unlocked page first, then from the pre-unlock page
        val unlockedPageData = repository.unlockedPageData
        val unlockPageData = repository.unlockPageData
        // Each restaurant field falls back per field. For example, if unlockedPageData exists but
        // has no restaurantCompact, the rating comes from unlockPageData.
        val rating = if (unlockedPageData != null && unlockedPageData.restaurantCompact != null) {
            unlockedPageData.restaurantCompact.getRedRatingText()
        } else if (unlockPageData != null && unlockPageData.restaurantCompact != null) {
            unlockPageData.restaurantCompact.getRedRatingText()
        } else {
            ""
        }
        val cuisines = repository.cuisines2
        var costForTwo: String? = ""
        // Unlike rating, cost has no fallback when the unlocked page has a restaurant with an
        // empty cost: it stays "". The pre-unlock branch copies the value unchecked, so it may be
        // empty or null.
        if (unlockedPageData != null && unlockedPageData.restaurantCompact != null) {
            if (!TextUtils.isEmpty(unlockedPageData.restaurantCompact.averageCostOfTwo)) {
                costForTwo = unlockedPageData.restaurantCompact.averageCostOfTwo
            }
        } else if (unlockPageData != null && unlockPageData.restaurantCompact != null) {
            costForTwo = unlockPageData.restaurantCompact.averageCostOfTwo
        }
        val deliveringNow: Boolean = if (unlockedPageData != null && unlockedPageData.restaurantCompact != null) {
            unlockedPageData.restaurantCompact.isDeliveringNow()
        } else if (unlockPageData != null && unlockPageData.restaurantCompact != null) {
            unlockPageData.restaurantCompact.isDeliveringNow()
        } else {
            false
        }

        val event: CleverTapEvent = CleverTapTracker.createEvent("Gold_Unlock_Tapped")
        event.addProperty(resId, "Res_ID")
        event.addProperty(title, "Title")
        event.addProperty(text, "Text")
        event.addProperty(isLoggedIn, "User_Logged_In")
        event.addProperty("GoldUnlockFlow", "Page")
        event.addProperty(placeId, "Place_ID")
        event.addProperty(placeName, "Place_Name")
        event.addProperty(restaurantName, "Restaurant_Name")
        event.addProperty(rating, "Rating")
        event.addProperty(cuisines, "Cuisines")
        event.addProperty(costForTwo, "cft")
        event.addProperty(deliveringNow, "Open_Now")
        CleverTapUtils.sendEvent(event)
    }

    /**
     * Scans the adapter items in order, compares them with ==, and returns the first match, or -1
     * when nothing matches.
     */
    fun indexOfItem(item: RecyclerItem): Int {
        adapter.items.forEachIndexed { index, recyclerItem ->
            if (recyclerItem == item){
                return index
            }
        }
        return  -1
    }

    override fun createAdapter2(): UnlockFlowAdapter {
        return UnlockFlowAdapter(this)
    }

    override fun bind(recyclerView: RecyclerView) {
        super.bind(recyclerView)
        if (!itemDecorationAdded) {
            recyclerView.addItemDecoration(GoldItemDecoration())
            itemDecorationAdded = true
        }
    }
    /**
     * Replaces the entire list rather than diffing it, so every row rebinds.
     */
    override fun onRedDataReady() {
        notifyPropertyChanged(492)
        adapter.replaceItems(dataHelper.buildItems())
    }

    /**
     * Hides the progress or retry overlay before the rebuilt items are shown.
     */
    override fun onDataLoaded() {
        notifyPropertyChanged(441)
        notifyPropertyChanged(436)
        notifyPropertyChanged(440)
        notifyPropertyChanged(439)
        hideOverlay()
        notifyPropertyChanged(492)
        adapter.replaceItems(dataHelper.buildItems())
    }

    /**
     * The passed data is not used directly: buildItems reads the presenter's copy, which is
     * assumed to be already updated.
     */
    override fun onUnlockSuccess(unlockedPageData: UnlockedPageData) {
        interaction.onPageLoaded()
        interaction.onDataUpdated()
        adapter.replaceItems(dataHelper.buildItems())
    }

    override fun showRedeemLoading() {
        // Disables unlock while a redeem is in flight, which keeps a second unlock from starting
        // until showOffer or onRedeemFailed resets these flags.
        loading = true
        notifyPropertyChanged(560)
        unlockEnabled = false
        notifyPropertyChanged(559)
    }

    override fun onRedeemFailed() {
        loading = false
        notifyPropertyChanged(560)
        unlockEnabled = true
        notifyPropertyChanged(559)
        requestCallbackVisible = false
        notifyPropertyChanged(565)
        interaction.onRefresh()
    }

    override fun onRenewClicked(deeplink: String) {
        interaction.openDeeplink(deeplink)
    }

    override fun onCancelClicked(deeplink: String) {
        interaction.openDeeplink(deeplink)
    }

    override fun onUnlockClicked(code: String) {
        val customEvent = CustomEventMetric.TrackingEvent()
        customEvent.eventName = "RedShareCode"
        JumboLogger.logEvent(customEvent.build())
        interaction.shareCode(code)
    }

    /**
     * A non-empty deeplink takes priority over type. Only "notes" and "chat" are handled
     * otherwise; other types do nothing.
     */
    override fun onActionButtonClicked(deeplink: String?, type: String?, id: String?, data: ActionItemData?) {
        if (!deeplink.isNullOrEmpty()) {
            interaction.openDeeplink(deeplink)
        } else if (type == "notes") {
            // Help text comes from the pre-unlock data when it exists, otherwise from the unlocked
            // data. The notes title is id, or type when id is null.
            var helpTextList: java.util.ArrayList<String>? = null
            val unlockPageData = repository.unlockPageData
            if (unlockPageData != null) {
                helpTextList = unlockPageData.helpTextList
            } else {
                val unlockedPageData = repository.unlockedPageData
                if (unlockedPageData != null) {
                    helpTextList = unlockedPageData.helpTextList
                }
            }
            interaction.showHelpNotes(id ?: type, helpTextList!!)

        } else if (type == "chat") {
            // This local shadows the field. Only when it turns out true is the field set and
            // notified, which shows the callback option instead of opening chat.
            var requestCallbackVisible = false
            if (repository.preUnlock) {
                JumboLogger.trackUserEvent("gold_chat_coaster_tapped", "red_preunlock_page", "button", "", "button_tap")
                val customEvent = CustomEventMetric.TrackingEvent()
                customEvent.eventName = "GoldUnlockFlowPreUnlockChatClick"
                customEvent.source = "GoldUnlockFlow"
                customEvent.resId = repository.resId.toString()
                customEvent.send()
            } else {
                JumboLogger.trackUserEvent("gold_chat_coaster_tapped", "red_unlocked_page", "button", "", "button_tap")
                val customEvent = CustomEventMetric.TrackingEvent()
                customEvent.eventName = "GoldUnlockFlowPostUnlockChatClick"
                customEvent.source = "GoldUnlockFlow"
                customEvent.resId = repository.resId.toString()
                customEvent.visitInfo = repository.getVisitIdString()
                customEvent.send()
            }
            // Checks the data for the current phase. For example, with preUnlock true and
            // unlockPageData asking for a callback, the option is shown and onChatRequested is not
            // called.
            if (repository.preUnlock) {
                requestCallbackVisible = repository.unlockPageData?.isShowRequestCallback() == true
            } else {
                requestCallbackVisible = repository.unlockedPageData?.isShowRequestCallback() == true
            }
            if (requestCallbackVisible) {
                this.requestCallbackVisible = true
                notifyPropertyChanged(565)
            } else {
                if (repository.preUnlock) {
                    JumboLogger.trackUserEvent("zomato_red_chat_tapped", "red_preunlock_page", "button", "", "button_tap")
                } else {
                    JumboLogger.trackUserEvent("zomato_red_chat_tapped", "red_unlocked_page", "button", "", "button_tap")
                }
                interaction.onChatRequested()
            }
        }
    }

    private fun trackUnlockButtonEvent() {
        val customEvent = CustomEventMetric.TrackingEvent()
        customEvent.eventName = "GoldUnlockFlowUnlockButtonTapped"
        customEvent.source = "GoldUnlockFlow"
        customEvent.resId = repository.resId.toString()
        customEvent.visitInfo = repository.getVisitIdString()
        customEvent.send()
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        type?.clickAction?.let {
            interaction.onSnippetAction(it)
        }
        // Every click action goes to the host, but tracking happens only for deeplink actions. A
        // missing title or subtitle is sent as "".
        val deeplink: DeeplinkActionData? = (type?.clickAction?.actionData as? DeeplinkActionData)
        if (deeplink != null && type != null) {
            CleverTapTracker.sendTextImageTapped(type.titleData?.text ?: "", type.subtitleData1?.text ?: "", deeplink.url)
        }
    }

    override fun onTermsClicked(url: String) {
        interaction.openWebUrl(url)
    }

    companion object {
        /**
         * Sentinel meaning no visit_id was passed, so a real visit id of 0 is treated as absent.
         */
        const val NO_VALUE = 0
    }

    /**
     * Text supplied through the overridden properties, loaded from string resources on each read.
     */
    override val title: String get() {
        return ResourceHelper.getString(R.string.close)
    }

    override val subtitle: String get() {
        return ResourceHelper.getString(R.string.app_help)
    }

    override val buttonText: String get() {
        return ResourceHelper.getString(R.string.app_chat_with_zomato_support)
    }

    /**
     * Hides the callback option and goes on to chat. It logs the same event as the direct-chat
     * path in onActionButtonClicked.
     */
    override fun onDismiss() {
        requestCallbackVisible = false
        notifyPropertyChanged(565)
        if (repository.preUnlock) {
            JumboLogger.trackUserEvent("zomato_red_chat_tapped", "red_preunlock_page", "button", "", "button_tap")
        } else {
            JumboLogger.trackUserEvent("zomato_red_chat_tapped", "red_unlocked_page", "button", "", "button_tap")
        }
        interaction.onChatRequested()
    }

    /**
     * Only hides the callback option; it does not reload any data.
     */
    override fun onRefresh() {
        requestCallbackVisible = false
        notifyPropertyChanged(565)
    }

    override val footerText: String get() {
        return ResourceHelper.getString(R.string.app_request_a_callback)
    }

    /**
     * Logs the request, then reads the page data for the current phase. If that page says a phone
     * number is on file, the stored phone is submitted directly; otherwise the host collects
     * details, prefilled with name, country code and id.
     */
    override fun onPrimaryAction() {
        val customEvent = CustomEventMetric.TrackingEvent()
        customEvent.eventName = "RedRequestCallback"
        customEvent.platform = "android"
        customEvent.source = SharedPrefs.getString("app_id", "")
        customEvent.userId = UserPrefsHelper.getUid2().toString()
        customEvent.resId = repository.resId.toString()
        customEvent.visitInfo = if (repository.preUnlock) "pre_unlock" else "post_unlock"
        JumboLogger.logEvent(customEvent.build())

        var useDefault = false
        val isPreUnlock = repository.preUnlock
        val unlockPageData = repository.unlockPageData
        val unlockedPageData = repository.unlockedPageData


        // If the current phase's data is missing, useDefault stays false and every field below is
        // "". For example, preUnlock with a null unlockPageData asks the host with empty values.
        if (isPreUnlock && unlockPageData != null) {
            useDefault = unlockPageData.isHasPhoneNumber
        } else if (!isPreUnlock && unlockedPageData != null) {
            useDefault = unlockedPageData.isHasPhoneNumber
        }
        val name = if (isPreUnlock && unlockPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockPageData.userData.name)) unlockPageData.userData.name else ""
        else if (!isPreUnlock && unlockedPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockedPageData.userData.name)) unlockedPageData.userData.name else ""
        else ""

        val countryCode = if (isPreUnlock && unlockPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockPageData.userData.countryCode)) unlockPageData.userData.countryCode else ""
        else if (!isPreUnlock && unlockedPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockedPageData.userData.countryCode)) unlockedPageData.userData.countryCode else ""
        else ""

        val countryId = if (isPreUnlock && unlockPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockPageData.userData.countryId)) unlockPageData.userData.countryId else ""
        else if (!isPreUnlock && unlockedPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockedPageData.userData.countryId)) unlockedPageData.userData.countryId else ""
        else ""

        val phone = if (isPreUnlock && unlockPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockPageData.userData.phone)) unlockPageData.userData.phone else ""
        else if (!isPreUnlock && unlockedPageData?.userData != null)
            if (!TextUtils.isEmpty(unlockedPageData.userData.phone)) unlockedPageData.userData.phone else ""
        else ""
        if (useDefault) {
            repository.submitUnlock(phone)
        } else {
            interaction.requestCallback(name, countryCode, countryId)
        }
    }
}
