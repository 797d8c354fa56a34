/*
 * Holds one side-menu payload in drawerData and exposes many LiveData slices derived from it: the
 * header, the footer, and individual sections or footer items picked by position. The interface
 * getters hand these slices out. Click callbacks from the listing, tag and action-bar renderers,
 * and several interface callbacks, wrap a data object or click action in an Event and post it to
 * one of four click streams. Most of them then call SideMenuTracker with the item's title text.
 * Until drawerData has a value, handlers that read drawerData.value either post an Event wrapping
 * null or return early. All posting uses postValue, so it works from any thread but is delivered
 * later.
 */
package com.application.zomato.user.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.SideMenuData
import com.application.zomato.user.drawer.tracking.SideMenuTracker
import com.library.zomato.ordering.utils.mediate as map
import com.library.zomato.ordering.views.actionBar.ActionBarItemData
import com.library.zomato.ordering.views.actionBar.ActionBarViewHolder
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemRenderer
import com.zomato.zdatakit.userModals.UserCompact

class DrawerViewModel2: ViewModel(),
    DrawerView,
    DrawerViewModel,
    TextListingViewRenderer.TextListingClickListener,
    TextTagItemRenderer.TagClickListener,
    ActionBarViewHolder.ActionBarItemClickListener {

    /**
     * Every derived stream below is computed from this value, so setting it is the only way to
     * feed data to the drawer.
     */
    val drawerData = MutableLiveData<SideMenuData>()

    val headerData = drawerData.map {
        it?.headerData
    }

    val footerData = drawerData.map {
        it?.footerData
    }

    private val contentDescription = drawerData.map {
        it.headerData?.contentDescription
    }

    val topBanner = drawerData.map {
        it?.headerData?.topContainer
    }

    val walletData = drawerData.map {
        it?.headerData?.bottomContainer
    }

    private val headerTitle = drawerData.map {
        it?.headerData?.title
    }

    val sideBarData = drawerData.map {
        it?.headerData?.subtitle
    }

    val supportData = drawerData.map {
        // Footer items are chosen by position, and index 2 feeds supportData. getOrNull yields
        // null rather than throwing when the footer has fewer than three items.
        it.footerData?.items?.getOrNull(2)
    }

    init {
        // These mappings are created but their results are not kept
        drawerData.map {
            it?.sections
        }
        drawerData.map {
            it?.footerData?.items
        }
    }

    val logoutData = drawerData.map {
        it.footerData?.items?.getOrNull(3)
    }
    val profileData = drawerData.map {
        // profileData and ratingData both read section 0, so they always carry the same value.
        it.sections?.getOrNull(0)
    }
    val membershipData = drawerData.map {
        it?.sections?.getOrNull(4)
    }
    val ratingData = drawerData.map {
        it?.sections?.getOrNull(0)
    }

    val favouritesData = drawerData.map {
        it?.footerData?.items?.getOrNull(0)
    }
    val ordersData = drawerData.map {
        it?.sections?.getOrNull(1)
    }
    val addressData = drawerData.map {
        it?.sections?.getOrNull(2)
    }
    val settingsData = drawerData.map {
        it?.sections?.getOrNull(3)
    }
    val helpData = drawerData.map {
        it?.sections?.getOrNull(5)
    }
    val walletBalanceData = drawerData.map {
        it?.footerData?.items?.getOrNull(4)
    }
    val legalData = drawerData.map {
        // Unlike the other slices, this one unwraps the sixth footer item down to its clickAction.
        it?.footerData?.items?.getOrNull(5)?.clickAction
    }

    /**
     * These are the four outgoing click streams. The handlers below wrap their payload in Event
     * and post it here.
     */
    val userClickLiveData = MutableLiveData<Event<UserCompact>>()
    val listingClickLiveData = MutableLiveData<Event<TextListingData>>()
    val tagClickLiveData = MutableLiveData<Event<TextTagItemData>>()
    val actionClickLiveData = MutableLiveData<Event<ActionItemData?>>()

    override fun hideProgress() {
        // If drawerData or the bottom button is unset, this posts an Event wrapping null, which
        // the nullable type of actionClickLiveData allows.
        actionClickLiveData.postValue(Event(drawerData.value?.headerData?.bottomButton?.clickAction))
        // orEmpty turns a missing button text into an empty string, so the tracker never receives
        // null here.
        SideMenuTracker.trackSideMenuTap(drawerData.value?.headerData?.bottomButton?.text.orEmpty(), "", "")
    }

    override fun headerVisibility(): MediatorLiveData<*> {
        // Each getter returns whichever derived stream it is paired with in this class; for
        // example, this one returns the section-0 stream.
        return ratingData
    }

    override fun onRetry() {
        // This returns early when there is no data or no footer item list. It posts only when the
        // first item exists and has a clickAction, so an empty list posts nothing.
        val items = drawerData.value?.footerData?.items ?: return
        getItemAt(0, items)?.clickAction?.let {
            actionClickLiveData.postValue(Event(it))
        }
    }

    override fun footerText(): MediatorLiveData<*> {
        return favouritesData
    }

    override fun onItemClick(data: TextListingData) {
        listingClickLiveData.postValue(Event(data))
        SideMenuTracker.trackSideMenuTap(data.title?.text.orEmpty(), "", "")
    }

    fun onHeaderImageClicked() {
        actionClickLiveData.postValue(Event(drawerData.value?.headerData?.image?.clickAction))
    }

    override fun getPrimaryAction(): MediatorLiveData<*> {
        return profileData
    }

    override fun bannerData(): MediatorLiveData<*> {
        return walletBalanceData
    }

    override fun onRefresh() {
        actionClickLiveData.postValue(Event(drawerData.value?.headerData?.clickAction))
        // Uses the fixed label "header" and the two-argument tracker call, unlike the other taps,
        // which pass three arguments.
        SideMenuTracker.trackSideMenuTap("header", null)
    }

    override fun userData(): MediatorLiveData<*> {
        return settingsData
    }

    override fun getSecondaryTitle(): MediatorLiveData<*> {
        return supportData
    }

    override fun emptyState(): MediatorLiveData<*> {
        return ordersData
    }

    override fun getIcon(): MediatorLiveData<*> {
        return walletData
    }

    override fun getDescription(): MediatorLiveData<*> {
        return logoutData
    }

    override fun errorState(): MediatorLiveData<*> {
        return helpData
    }

    override fun onDismiss() {
        val items = drawerData.value?.footerData?.items ?: return
        // Works the same way as onRetry, but reads the second footer item (index 1).
        getItemAt(1, items)?.clickAction?.let {
            actionClickLiveData.postValue(Event(it))
        }
    }

    override fun getBadge(): MediatorLiveData<*> {
        return topBanner
    }

    override fun getContentDescription(): MediatorLiveData<*> {
        return contentDescription
    }

    /**
     * This is the only getter typed LiveData<TextData?>. It exposes the private headerTitle
     * stream.
     */
    override fun getHeaderTitle(): LiveData<TextData?> {
        return headerTitle
    }

    override fun getFooter(): MediatorLiveData<*> {
        return footerData
    }

    override fun onTextTagClicked(data: TextTagItemData) {
        tagClickLiveData.postValue(Event(data))
        SideMenuTracker.trackSideMenuTap(data.title?.text.orEmpty(), "", "")
    }

    override fun onActionItemClicked(data: ActionBarItemData) {
        // The clickAction is posted as is, even when it is null.
        actionClickLiveData.postValue(Event(data.clickAction))
        SideMenuTracker.trackSideMenuTap(data.title?.text.orEmpty(), "", "")
    }

    override fun cartCount(): MediatorLiveData<*> {
        return legalData
    }

    override fun getSecondaryText(): MediatorLiveData<*> {
        return sideBarData
    }

    override fun profileImage(): MediatorLiveData<*> {
        return addressData
    }

    override fun getStatus(): MediatorLiveData<*> {
        return membershipData
    }
}
