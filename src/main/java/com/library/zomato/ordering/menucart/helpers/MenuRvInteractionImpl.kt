/*
 * Routes user interactions on the menu and cart list rows to the menu view model, the shared menu
 * cart repository and the tracking helpers. It implements many row listener interfaces. Most
 * callbacks do one of three things: forward to viewmodel, run an ActionItemData through
 * handleActionData (the base class click path), or log an impression or tap event. Adds to the
 * cart share one gate: repo.isInvalidCartQuantity blocks the add, and
 * repo.getMaxQuantityReachedAction supplies what is shown instead. API call actions refresh the
 * page on success; on failure they re-mark the snippet's impression before running a fallback. The
 * class itself keeps only cardsExpanded; flags such as porItemsAdded, isQuickNavStripTracked,
 * showLikeTutorial and confirmShare live on repo and are shared with other users of it.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.JumboAppEvent
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.PromoTicketViewData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.deprecated.menuBranding.MenuBrandingData
import com.library.zomato.ordering.deprecated.menuBranding.MenuBrandingViewHolder
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.MenuItemDataHelper
import com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.library.zomato.ordering.menucart.rv.data.SuperHitItemDetails
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemCarouselData
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.CategoryHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DishTypeTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DishViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.library.zomato.ordering.menucart.rv.MenuHeaderView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuReviewViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SearchFilterViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCardView
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.V2QuickNavSectionVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFilterQuickLinksSheet
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.CoreFeaturesViewHolder
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.show
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.actionBar.ActionBarItemData
import com.library.zomato.ordering.views.actionBar.ActionBarViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SearchAutoSuggestViewHolder
import java.lang.ref.WeakReference
import java.util.Stack
import org.json.JSONException

/**
 * The activity and intSource go to the base provider. viewmodel is read once at construction for
 * the repository and tracker fields below, and is then the target of most forwarded calls.
 */
open class MenuRvInteractionImpl(
    activity: FragmentActivity,
    val intSource: String,
    val viewmodel: MenuCartViewContract,
) : SnippetInteractionProvider(activity, intSource),
    MenuItemImageViewHolder2.CarouselItemCallbacks,
    UniversalOverlayRenderer.OnRetryClickListener,
    CoreFeaturesViewHolder.CoreFeaturesListener,
    MenuRecommendedItemView.MenuRecommendedItemListener,
    RestaurantBasicInfoViewHolder.RestaurantBasicInfoListener,
    MenuExpandableHeaderViewHolder.HeaderCommunicator,
    GoldPlanActionListener,
    ItemsCardViewHolder.ItemsCardListener,
    SuperHitCardView.Interaction,
    ZHorizontalListActionView.HorizontalListActionListener,
    ActionBarViewHolder.ActionBarItemClickListener,
    MenuPromoViewHolder.MenuPromoListener,
    DeliveryMenuHeaderViewHolder.MenuHeaderListener,
    SearchBarViewHolder.SearchBarListener,
    PreviousOrderRailViewHolder.PreviousOrderRailListener,
    SearchFilterViewHolder.SearchFilterListener,
    PromoViewHolder2.PromoListener,
    DishViewHolder.DishOfferListener,
    MenuReviewViewHolder.ReviewCommunicator,
    PillView.PillListener,
    V2QuickNavSectionVH.QuickNavListener,
    RecommendedItemViewHolder.RecommendedItemListener,
    QuickNavViewHolder.QuickNavListener,
    LocationViewHolder.LocationCommunicator,
    TagLayoutType1View.TagLayoutType1Interaction,
    SearchAutoSuggestViewHolder.OnTextClickListener,
    V2ImageTextSnippetView.Interaction,
    ImageTextSnippetType70View.ZV2ImageTextSnippetType70Interaction,
    ImageTextSnippetType38View.Interaction,
    MenuHeaderView.HeaderActionListener,
    MenuFilterViewHolder.FilterListener,
    MenuBrandingViewHolder.OnMenuBrandingClickListener,
    CategoryHeaderViewHolder.CategoryHeaderListener,
    MenuItemDataHelper.MenuItemDataHelperCallback,
    TabSnippetInteraction,
    DishTypeTagViewHolder.DishTagListener,
    SuperHitCarouselVH.SuperHitInteraction,
    CartItemViewHolder.CartItemActionListener,
    ToggleInteraction,
    AccordionType2Listener,
    V2ImageTextSnippetType34View.Interaction,
    V2ImageTextSnippetType29Interaction,
    ApiCallActionListener {

    // Set true by a see_more action item and false by see_less, and read only as var8 of the
    // curated items card impression. It starts false, so impressions logged before any tap report
    // false.
    private var cardsExpanded = false

    // Read once when the object is built. Some methods below read viewmodel.menuRepository
    // directly instead, so both paths are in use.
    private val repo: MenuCartSharedModel = viewmodel.menuRepository
    // Nullable: when the view model has no tracker, every call made through trackingInterface?. is
    // skipped and the rest of each method still runs.
    private val trackingInterface: MenuCartTracker? = viewmodel.getMenuTracker()
    // Built over repo on first use, which is the offer edit tracking in
    // onClickChangeFreeDishButton.
    private val offerSelectionTrackingHelper: OfferTracker by lazy {
        OfferTracker(repo)
    }

    // Re-tracks the snippet impression marked as an API failure, then runs the failure action if any
    fun handleAPICallActionFailure(data: UniversalRvData?, apiCallActionData: ApiCallActionData?) {
        // Reads the impression JSON of the first tracking entry into a map, sets var3 to
        // API_FAILURE, writes it back, and clears isTracked so the impression can be sent again
        // carrying the failure marker. Any exception while parsing or writing is only logged; the
        // fallback below still runs.
        try {
            val impressionPayload =
                (data as? BaseSnippetData)?.trackingDataList?.firstOrNull()?.eventNames?.impression
            // When the snippet has no tracking entry or payload, the map is null and the put is
            // skipped.
            val map = ZomatoNetworkHelper.deserialize(HashMap<String, Any>().javaClass, impressionPayload) as HashMap<String, Any>?
            map?.put("var3", API_FAILURE)
            (data as? BaseSnippetData)?.isTracked = false
            (data as? BaseSnippetData)?.trackingDataList?.firstOrNull()?.eventNames?.impression =
                ZomatoNetworkHelper.getGson().toJson(map)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // Fallback order: an explicit failureAction always wins. Otherwise a type 32 snippet is
        // redrawn in place through updateUiSnippet with a null replacement, and anything else
        // refreshes the whole page. Example: a type 32 button whose call fails with no
        // failureAction takes the middle branch.
        if (apiCallActionData?.failureAction != null) {
            handleActionData(apiCallActionData.failureAction)
        } else if (data is V2ImageTextSnippetDataType32) {
            repo.updateUiSnippet(data, null)
        } else {
            viewmodel.refreshPage(null)
        }
    }

    // Fires the call as a background call. Success always refreshes the whole page. Failure hands
    // cachedData, null by default, to handleAPICallActionFailure; with no cachedData only the
    // failureAction or a page refresh can follow, since the impression rewrite and the type 32
    // redraw both need the snippet.
    fun triggerApiCallAction(apiCallActionData: ApiCallActionData, cachedData: UniversalRvData? = null) {
        ApiCallHelper.callApi(apiCallActionData, object : ResponseCallback<Any> {
            override fun onSuccess(response: Any) {
                viewmodel.refreshPage(null)
            }

            override fun onFailure(t: Throwable?) {
                handleAPICallActionFailure(cachedData, apiCallActionData)
            }
        }, true, isBackgroundCall = true)
    }

    // Handles API call actions and offer bottom sheets here. Every other action data type,
    // including a null click action, goes to the base class handler.
    override fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13) {
        when (snippetData.clickAction?.actionData) {
            is ApiCallActionData -> {
                val apiCallActionData = snippetData.clickAction?.actionData as ApiCallActionData
                // No snippet is passed as cachedData, so a failed call here cannot re-mark this
                // snippet's impression or redraw it.
                triggerApiCallAction(apiCallActionData)
            }
            is OffersBottomSheetData -> showOffersInGenericBottomsheet(snippetData.clickAction?.actionData as? OffersBottomSheetData)
            else -> super.OnImageTextSnippetClicked13(snippetData)
        }
    }

    // Empty body: this callback changes neither the cart nor tracking.
    override fun addButtonTapped(item: OrderItem, isPor: Boolean) {

    }

    // A null item returns before anything is tracked. The add tap is tracked even when the add is
    // then refused. When the cart quantity is invalid, the global max-quantity action is run and
    // viewmodel.addItem is not called.
    override fun addItem(item: MenuItemData?, orderItem: OrderItem?, position: Int, sourceForDishModification: String) {
        item ?: return
        trackingInterface?.trackAddButtonTap(repo.resId, item.id, item.customizable, item.sourceForDishModification)

        if (repo.isInvalidCartQuantity()) {
            handleActionData(repo.getMaxQuantityReachedAction("global", null))
        } else {
            viewmodel.addItem(item, orderItem, position, sourceForDishModification)
        }
    }

    // No check is made here; quantity limits are checked at the point of adding, in addItem and
    // onV2ImageTextSnippetType69Add.
    override fun canItemBeAdded(orderItem: OrderItem): Boolean {
        return true
    }

    // Needs both ids and a loaded curatorModel. getCategorySection returns a pair whose second
    // element is passed before its first into MenuCollapsibleItemData, together with the new
    // expanded state and priority. A null result aborts the method, so nothing is toggled or
    // tracked. Tracking runs only after the toggle has been forwarded.
    override fun expandOrCollapseMenuCategoryHeader(categoryId: String?, menuId: String?, shouldExpand: Boolean, categoryPriority: Int) {
        if (categoryId == null || menuId == null) return
        val curatorModel = repo.curatorModel ?: return
        val menuList = viewmodel.cartHelper.getCategorySection(
            curatorModel,
            categoryId,
            menuId,
            shouldExpand,
            viewmodel.getSelectedTabName()
        ) ?: return

        viewmodel.onCollapsibleToggled(
            MenuCollapsibleItemData(
                categoryId,
                menuList.second,
                menuList.first,
                shouldExpand,
                categoryPriority,
            )
        )

        trackCollapsibleEvent(shouldExpand, menuId, categoryId)
    }

    // The menu-level version of the method above. The section comes from getMenuHeaderSection with
    // a final false argument, the menu id is used as the item id, and tracking is sent without a
    // category id. The category parameter is not read here.
    override fun expandOrCollapseMenuHeader(menuId: String?, shouldExpand: Boolean, categoryPriority: Int, category: ZMenuCategory?) {
        if (menuId == null) return
        val curatorModel = repo.curatorModel ?: return
        val menuList = viewmodel.cartHelper.getMenuHeaderSection(
            curatorModel,
            menuId,
            shouldExpand,
            viewmodel.getSelectedTabName(),
            false
        ) ?: return

        viewmodel.onCollapsibleToggled(
            MenuCollapsibleItemData(
                menuId,
                menuList.second,
                menuList.first,
                shouldExpand,
                categoryPriority
            )
        )

        trackCollapsibleEvent(shouldExpand, menuId)
    }

    // Finds the offer in offers whose BaseOfferData id equals promo.offer's id, and reads the
    // GenericBottomSheetData behind that offer tag's click action. Each item of a clone of that
    // sheet is appended to genericBottomSheetData, except text type 3 snippets. It returns with no
    // change when offers is null or no offer matches. A missing or non-sheet action leaves the
    // clone null, and then nothing is appended.
    fun appendPromoSnippets(
        offers: List<Offer>?,
        promo: OrderPromo,
        genericBottomSheetData: GenericBottomSheetData,
        index: Int) {

        if (offers == null) return
        val offer = offers.find { (it.offerData as? BaseOfferData)?.id == promo.offer?.id } ?: return
        val promoBottomSheetData = (offer.offerData as? BaseOfferData)?.offerTag?.clickAction?.actionData as? GenericBottomSheetData
        // The clone's items are the ones appended. The source sheet's item at the same index is
        // read alongside them, to take click actions from and to receive tracking data.
        val newPromoBottomSheetData = promoBottomSheetData?.clone() as? GenericBottomSheetData

        // Stays true when nothing was appended: either the clone had no items or every item was a
        // text type 3 snippet. In that case the last-item rewrite below is skipped.
        var isEmpty = true
        newPromoBottomSheetData?.items?.forEachIndexed { itemIndex, data ->
            val firstSnippetItem = data.snippetData
            val secondSnippetItem = promoBottomSheetData?.items?.getOrNull(itemIndex)?.snippetData

            // Only the first entry of each list snippet is matched, and only when the clone and
            // the source hold the same snippet type at that index.
            if (firstSnippetItem is SnippetItemListResponse<*> && secondSnippetItem is SnippetItemListResponse<*>) {
                val firstData = firstSnippetItem.itemList?.getOrNull(0)
                val secondData = secondSnippetItem.itemList?.getOrNull(0)

                if (firstData is V2ImageTextSnippetDataType13 && secondData is V2ImageTextSnippetDataType13) {
                    // Type 13: the clone's right button takes the source item's click action.
                    firstData.rightButton?.clickAction = secondData.rightButton?.clickAction
                } else if (firstData is V2ImageTextSnippetDataType14 && secondData is V2ImageTextSnippetDataType14) {
                    // Type 14: the button takes the source click action, and a view details tail
                    // button is added. Its click action is the offer tag's click action, which is
                    // the same action this sheet was read from.
                    firstData.button?.clickAction = secondData.button?.clickAction
                    val button = ButtonData().apply {
                        this.text = ResourceHelper.getString(R.string.view_details)
                        this.font = TextSizeData("medium", "300")
                        this.color = ColorData("grey", "800")
                        this.clickAction = (offer.offerData as? BaseOfferData)?.offerTag?.clickAction
                    }
                    firstData.subtitleTailButton = button
                    firstData.extractAndSaveBaseTrackingData(promo)
                    // The same tracking data goes on both the cloned and the source item. It is
                    // built from pickup mode, restaurant id, voucher code and index, where index
                    // is the promo's position as counted by showOffersInGenericBottomsheet.
                    firstData.customTrackingData = V2ImageTextSnippetDataType14.CustomTrackingData(
                        repo.initModel.orderType.deliveryModePickup,
                        repo.resId,
                        promo.voucherCode,
                        index
                    )
                    secondData.customTrackingData = V2ImageTextSnippetDataType14.CustomTrackingData(
                        repo.initModel.orderType.deliveryModePickup,
                        repo.resId,
                        promo.voucherCode,
                        index
                    )
                }
            }

            // Text type 3 snippets are left out. Anything else, including list snippets that
            // matched neither branch above, is appended as is.
            if (firstSnippetItem !is TextSnippetType3Data) {
                genericBottomSheetData.items?.add(data)
                isEmpty = false
            }
        }
        if (!isEmpty) {
            // The last snippet is replaced by a copy without a border and with the default separator
            genericBottomSheetData.items?.lastOrNull()?.let { lastSnippet ->
                val newLastSnippet = SnippetResponseData()
                newLastSnippet.id = lastSnippet.id
                newLastSnippet.layoutData = lastSnippet.layoutData
                newLastSnippet.snippetData = lastSnippet.snippetData
                newLastSnippet.snippetConfig = SnippetConfig(
                    "",
                    false,
                    null,
                    SnippetConfigSeparator(SnippetConfigSeparatorType())
                )

                // Removing the old item and appending the new one keeps the replacement in the
                // last position.
                genericBottomSheetData.items?.let { items ->
                    items.remove(lastSnippet)
                    items.add(newLastSnippet)
                }
            }
        }
    }

    // Adds each past order item to the cart as a clone carrying that item's own quantity, with
    // source menu_por_card. viewmodel.onQuantityChanged is called with 4 before the adds and with
    // 2 after them. Items missing from the menu are still added but are not tracked as item adds.
    fun addPreviousOrderItems(cardId: String?, porOrderItems: List<OrderItem>) {
        viewmodel.onQuantityChanged(4, cardId)
        porOrderItems.forEach { porItem ->
            val orderItem = porItem.clone() as OrderItem
            repo.addOrderItemInCart(orderItem, porItem.quantity, source = "menu_por_card")
            // return@forEach only skips tracking for this item; the cart add above has already
            // happened.
            val menuItem = repo.getMenuItem(orderItem.item_id) ?: return@forEach
            val customisations = ArrayList<String>()
            MenuTrackingImpl.populateCustomisationList(menuItem.groups, customisations)
            MenuTrackingImpl.trackItemAdded(
                1,
                repo.resId,
                repo.restaurant?.name,
                orderItem,
                repo.initModel.source,
                repo.initModel.orderType,
                repo.currencyCode,
                customisations,
                repo.proOfferData != null,
                "menu_por_card",
                0,
                menuItem.trackingMetadata,
                MenuItemData.getBookmarkIdToggleState(menuItem),
                repo.selectedFilters
            )
        }
        // The flag on repo is shared state; onPreviousOrderRemoveClicked clears it again.
        viewmodel.onQuantityChanged(2, cardId)
        repo.porItemsAdded = true
        // The total is each total_cost converted with toInt() times its quantity. Example: 120 x 2
        // plus 80 x 1 gives 320.
        var orderTotal = 0
        porOrderItems.forEach {
            orderTotal += it.total_cost.toInt() * it.quantity
        }
        LocationAnalytics.trackO2MenuPorTapped(true, repo.resId.toString(), MenuCartHelper.buildCatalogueJson(porOrderItems), porOrderItems.size.toString(), orderTotal.toString())
    }

    // Only MenuItemData metadata opens the dish page, with source menu_addon_recommendation. Any
    // other metadata is ignored.
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        (data?.metadata as? MenuItemData)?.let {
            viewmodel.openDishDetailPage(
                it,
                selectedTabName = viewmodel.getSelectedTabName(),
                editPartially = false,
                sourceForDishModification = "menu_addon_recommendation"
            )
        }
    }

    // Shared removal path for the stepper decrements of types 69, 70, 78, V3 12 and V3 32. The
    // item's rank is used as its position. Metadata that is not a MenuItemData does nothing.
    fun onV2ImageTextSnippetType69Remove(
            metadata: Any?,
            sourceForDishModification: String
    ) {
        if (metadata is MenuItemData) {
            viewmodel.removeItem(
                    metadata,
                    metadata.rank,
                    sourceForDishModification)
        }
    }

    // Both stepper checks use the same cart-wide quantity test that addItem uses.
    override fun isAddStepperActionAllowed() = !repo.isInvalidCartQuantity()

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed() = !repo.isInvalidCartQuantity()

    // Returns false only when the add is refused, after the global max-quantity action has been
    // run. It returns true otherwise, even when metadata is not a MenuItemData and nothing was
    // added. The type 70 and V3 12 increment callbacks pass this result back to their views.
    fun onV2ImageTextSnippetType69Add(
            metadata: Any?,
            sourceForDishModification: String
    ): Boolean {

        if (repo.isInvalidCartQuantity()) {
            handleActionData(repo.getMaxQuantityReachedAction("global", null))
            return false
        }

        if (metadata is MenuItemData) {
            viewmodel.addItem(
                    metadata,
                    null,
                    metadata.rank,
                    sourceForDishModification)
        }
        return true
    }

    override fun onAccordionButtonClicked(buttonData: ActionItemData?) {
        // A null button is ignored; anything else is resolved by the view model.
        if (buttonData == null) return
        viewmodel.resolveActionItem(buttonData)
    }

    override fun onAccordionClicked(position: Int, item: AccordionType2Data?) {
        if (item == null) return
        // Sends the toggled state, !isExpanded, because the item still holds its old state until
        // viewmodel.onAccordionClicked runs below.
        MenuTrackingImpl.trackFooterRailToggle(
            viewmodel.menuRepository.resId,
            viewmodel.menuRepository.menuTrackingSessionId,
            !item.isExpanded
        )

        viewmodel.onAccordionClicked(position, item)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, shouldRemoveFragment: Boolean) {
        // see_more and see_less update cardsExpanded first, then hand the action data to different
        // view model entry points: onActionResult for more and onRawEvent for less. Other types go
        // to the base class.
        when (actionItemData.actionType) {
            "see_more" -> {
                cardsExpanded = true
                viewmodel.onActionResult(actionItemData.actionData)
            }

            "see_less" -> {
                cardsExpanded = false
                viewmodel.onRawEvent(actionItemData.actionData)
            }

            else -> {
                super.onActionItemClicked(actionItemData, shouldRemoveFragment)
            }
        }
    }

    // Walks every menu for a category whose id equals item.groupId. The first match is expanded,
    // forwarded and tracked, and the method then returns. When no category matches, nothing
    // happens. The last tracking argument is the number of items not yet added: for example 2
    // added of 5 gives 3.
    override fun onAddOnsCollapsibleClicked(categoryId: Int, item: AddOnsCollapsibleData?) {
        item ?: return
        repo.curatorModel?.menuInfo?.menus?.forEach { menu ->
            val category = menu.categories.find { it.id == item.groupId }
            if (category != null) {
                category.setExpanded(true)
                viewmodel.onAddOnsToggled(item)
                trackingInterface?.trackAddOnsExpanded(
                    repo.resId,
                    menu.name,
                    category.name,
                    item.addedItemsCount,
                    item.totalItemCount,
                    viewmodel.menuRepository.menuTrackingSessionId ?: "",
                    item.totalItemCount - item.addedItemsCount
                )
                return
            }
        }
    }

    override fun onAddOnsVisible(clickedAddOnsHeader: ZMenuGroup?, categoryId: Int, item: AddOnsCollapsibleData?) {
        // Same count pair as above (added, then remaining), with empty strings when the session
        // id, menu name or subcategory name is null.
        item ?: return
        trackingInterface?.trackAddOnsVisible(
            viewmodel.menuRepository.menuTrackingSessionId ?: "",
            item.menuName ?: "",
            item.addedItemsCount,
            item.totalItemCount - item.addedItemsCount,
            repo.resId,
            item.subCategoryName ?: ""
        )
    }

    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        // Flips isApplied before handing the filter to removeFilter, so the view model receives
        // the filter in its new state. onSuggestedPillClicked does the same.
        data.isApplied = !data.isApplied
        viewmodel.removeFilter(data)
    }

    override fun onBottomButtonClicked(data: MenuItemData?, actionItemData: ActionItemData?) {
        // With no action type, the dish page opens in partial edit only when the menu item exists
        // and MenuCartHelper.hasGroups is true for it; otherwise nothing happens. The position is
        // the carousel's current page for carousel items and 0 for any other item. Any action type
        // goes to resolveActionItem.
        when {
            actionItemData?.actionType == null -> {
                data?.id?.let {
                    if (viewmodel.menuRepository.getMenuItem(it)?.let { item -> MenuCartHelper.hasGroups(item) } == true) {
                        viewmodel.openDishDetailPage(
                                data,
                                sourceForDishModification = data.sourceForDishModification,
                                editPartially = true,
                                selectedTabName = viewmodel.getSelectedTabName(),
                                position = (data as? MenuItemDataWithCarousel)?.carouselCurrentPosition ?: 0
                        )
                    }
                }
            }
            else -> viewmodel.resolveActionItem(actionItemData)
        }
    }

    override fun onClickChangeFreeDishButton(actionItemData: ActionItemData?) {
        // Only the offer item selection sheet is handled; other action types do nothing. The
        // source is stamped on the sheet data before the activity performs it. When the activity
        // is not a MenuCartActivity, only the edit tracking runs.
        if ("open_offer_item_selection_sheet" == actionItemData?.actionType) {
            offerSelectionTrackingHelper.trackOfferEdit()
            (actionItemData.actionData as? OfferItemSelectionSheetData)?.apply {
                source = "mini_cart_change_offer_button"
            }

            (activity as? MenuCartActivity)?.performAction(actionItemData.actionData as? ActionData)
        }
    }

    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isEditPartially: Boolean) {
        // Opens the customisation screen for an existing cart line, identified by item id and
        // uuid, with source mini_cart. A null category name becomes an empty menu_name.
        val bundle = Bundle().apply {
            putString("item_id", orderItem.item_id)
            putInt("position", position)
            putString("uuid", orderItem.uuid)
            putBoolean("edit_partially", isEditPartially)
            putString("source", "mini_cart")
            putString("menu_name", orderItem.categoryName.orEmpty())
            putSerializable("customisation_config", repo.menuInfo?.customisationConfig)
        }
        (activity as? MenuCartActivity)?.openEditCustomisation(bundle, MenuCustomisationOpenedFrom.MINI_CART)
    }

    override fun onClickMenuBrandingButton(data: MenuBrandingData?) {
        // The action runs first through onActionItemClicked with shouldRemoveFragment true, then
        // the button click is tracked. Both are skipped when the button has no click action.
        if (data != null) {
            data.buttonData?.clickAction?.let {
                onActionItemClicked(it, true)
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data.buttonData)
            }
        }
    }

    override fun onCustomizeAdd(item: OrderItem, position: Int) {
        // Same bundle as for editing, plus category_id and without edit_partially. The repeat
        // screen is opened only from a MenuCartActivity. The tap is tracked as customizable from
        // mini_cart.
        val bundle = Bundle().apply {
            putString("item_id", item.item_id)
            putInt("position", position)
            putString("uuid", item.uuid)
            putString("category_id", item.categoryId)
            putString("source", "mini_cart")
            putString("menu_name", item.categoryName.orEmpty())
            putSerializable("customisation_config", repo.menuInfo?.customisationConfig)
        }
        MenuTrackingImpl.trackAddButtonTap(
            repo.resId,
            item.item_id,
            true,
            "mini_cart"
        )
        (activity as? MenuCartActivity)?.openRepeatMenu(bundle, MenuCustomisationOpenedFrom.MINI_CART)
    }

    override fun onDishTagClicked(filterItem: FilterObject.FilterItem) {
        // A tapped dish tag is treated as removing that filter.
        viewmodel.removeFilter(filterItem)
    }

    override fun onDishVisible(
        itemId: String,
        position: String,
        price: String,
        categoryName: String?,
        metaData: MenuItemData?
    ) {
        // Only recommended-item data carries a parent item. Its menu and associated add-on
        // category bundle are sent along with the visibility event.
        val parentMenuItemData = (metaData as? BaseMenuRecommendedItemData)?.parentMenuItemData

        // The bundle is serialized only when the parent has a menuId. Otherwise an empty string is
        // sent.
        val associatedDishMenuId = if (parentMenuItemData?.menuId != null) {
            ZomatoNetworkHelper.serialize(repo.getAssociatedMenuAddonCategoryBundle(parentMenuItemData.id, parentMenuItemData.menuId!!))
        } else {
            ""
        }

        // An item missing from menuMap is reported as veg, and the last flag is true unless the
        // menu quantity is exactly 0, so a missing item also gives true. A null metaData sends the
        // rating as the text "null", because Kotlin's toString on null gives that.
        trackingInterface?.trackDishVisible(
            repo.resId.toString(),
            itemId,
            categoryName ?: "",
            position,
            price,
            viewmodel.getCartSessionId(),
            associatedDishMenuId,
            metaData?.imageUrl.isNullOrEmpty().not(),
            repo.menuMap[itemId]?.isVeg ?: true,
            metaData?.menuName.orEmpty(),
            parentMenuItemData?.menuName.orEmpty(),
            (metaData as? BaseMenuRecommendedItemData)?.forCardType ?: ForCardType.FOR_TYPE_V1,
            metaData?.rating.toString(),
            !(repo.menuMap[itemId]?.quantity == 0)
        )
    }

    // This listener is passed by onShareButtonClicked. Both success and failure refresh the data.
    override fun onFailure(response: ApiCallActionResponse?, throwable: okhttp3.Request?) {
        viewmodel.refreshData()
    }

    override fun onFavoriteButtonClicked(item: MenuItemData?, position: Int, favoriteButtonData: SocialButtonData?) {
        item ?: return
        // The like tutorial is shown at most once per repo flag. The first favourite tap on an
        // unmarked item that carries button data clears showLikeTutorial and passes the tutorial
        // along; every later tap passes null.
        if (repo.showLikeTutorial && favoriteButtonData != null &&
            item.bookmarkButtonToggleState == ToggleState.STATE_UNMARKED) {
            repo.showLikeTutorial = false
            viewmodel.onItemActionClicked(item, favoriteButtonData.tutorial)
        } else {
            viewmodel.onItemActionClicked(item, null)
        }
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        // Passes null button data, so the like tutorial is never shown from a type 38 favourite
        // tap.
        if (data?.additionalParams != null && data.additionalParams is MenuItemData) {
            val menuItemData = data.additionalParams as MenuItemData
            onFavoriteButtonClicked(menuItemData, menuItemData.rank, null)
        }
    }

    override fun onFilterChanged(filterItem: FilterObject.FilterItem?) {
        viewmodel.removeFilter(filterItem)
    }

    override fun onFilterImpression(filterItems: List<FilterObject.FilterItem>?) {
        // Each filter item is mapped to its diet type; a null list is passed on as null.
        val dietTypeList = filterItems?.mapTo(ArrayList()) { MenuCartHelper.parseFilterItemDishType(it) }
        MenuTrackingImpl.trackFilterImpression(
            viewmodel.menuRepository.resId,
            dietTypeList,
            OrderPrefsHelper.getSelectedFilters().toList()
        )
    }

    override fun onFilterPillClicked(filterId: String?, trackingData: AtomicTrackingInteraction?) {
        // Quick links opens a sheet built from the matching filter container and the menu's filter
        // list, using the context the view model provides for dialogs. Other ids go to the show
        // extension for that filter id. The pill tap is tracked in both cases.
        if (filterId == "quick_links") {
            val container = viewmodel.getFilterDialogObject()?.filterContainerList?.find { it.modelID == filterId }
            UIKitDataTrackerProviderImpl.trackAll(trackingData, "tap", mapOf("var7" to "menu"), null, null)
            val context: Context? = viewmodel.injectDialogContext()
            MenuFilterQuickLinksSheet.show(
                context,
                viewmodel,
                container,
                viewmodel.menuRepository.menuFilter?.filterDTOs,
                "menu",
                repo.resId.toString()
            )
        } else {
            viewmodel.show(filterId)
        }
        trackingInterface?.trackFilterPillClicked(repo.resId, filterId)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        // clear_filters is routed to the retry handler; any other action is resolved normally.
        if (data?.clickAction?.actionType == "clear_filters") {
            viewmodel.onRetryClicked()
        } else {
            viewmodel.resolveActionItem(data?.clickAction)
        }
    }

    override fun onHeaderVisible(categoryId: String?, menuId: String?, categoryName: String?, priority: Int) {
        // Null or empty category ids send no impression. A menu name that cannot be found is sent
        // as an empty string.
        if (categoryId.isNullOrEmpty()) {
            return
        }

        val menuName = MenuCartUIHelper.getMenuName(repo.menuInfo, categoryId)
        MenuTrackingImpl.trackCategoryImpression(
            repo.resId,
            repo.initModel.orderType,
            categoryId,
            menuName ?: ""
        )
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        // Only rails whose first item is a pill carrying a FilterItem are tracked. Pills whose
        // diet type parses to empty are left out of the list. A pure veg menu sends no selected
        // filters.
        if (horizontalRvData.horizontalListItems?.getOrNull(0) is PillRenderer.PillData) {
            val data = horizontalRvData.horizontalListItems?.getOrNull(0) as? PillRenderer.PillData
            if (data?.data is FilterObject.FilterItem) {
                val dietTypeList = ArrayList<String>()
                ((horizontalRvData.horizontalListItems) as? List<PillRenderer.PillData>)?.forEach {
                    if (it.data is FilterObject.FilterItem) {
                        val dietType = MenuCartHelper.parseFilterItemDishType(it.data as FilterObject.FilterItem)
                        if (dietType.isNotEmpty()) dietTypeList.add(dietType)
                    }
                }
                val restId = viewmodel.menuRepository.resId
                MenuTrackingImpl.trackFilterImpression(
                    restId,
                    dietTypeList,
                    if (MenuCartUIHelper.isPureVeg(viewmodel.menuRepository.menuInfo)) emptyList() else OrderPrefsHelper.getSelectedFilters().toList()
                )
            }
        }
    }

    override fun onImageClick(orderItem: OrderItem, position: Int) {

    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: V2ImageTextSnippetDataType32) {
        // The tap is tracked before the action runs. API actions pass the snippet as cachedData,
        // so a failure can re-mark its impression and redraw it in place.
        UIKitDataTrackerProviderImpl.trackAll(snippetData.button, "tap", null, null, null)
        if (snippetData.button?.clickAction?.actionData is ApiCallActionData) {
            triggerApiCallAction(snippetData.button?.clickAction?.actionData as ApiCallActionData, snippetData)
        } else {
            handleActionData(snippetData.button?.clickAction)
        }
    }

    override fun onImageTextSnippetDataType32Clicked(snippetData: V2ImageTextSnippetDataType32) {
        handleActionData(snippetData.clickAction)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(snippetData: V2ImageTextSnippetDataType34BottomContainer?) {
        viewmodel.resolveActionItem(snippetData?.clickAction)
    }

    override fun onImageTextSnippetDataType34Clicked(snippetData: V2ImageTextSnippetDataType34?) {
        viewmodel.resolveActionItem(snippetData?.clickAction)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        viewmodel.resolveActionItem(data?.clickAction)
    }

    override fun onImageTextType43Click(actionData: ActionItemData?) {
        // API actions refresh the page on success. A failure is ignored, with no fallback. Other
        // actions go to the base class.
        if (actionData?.actionData is ApiCallActionData) {
            ApiCallHelper.callApi(actionData.actionData as ApiCallActionData, object : ResponseCallback<Any> {
                override fun onSuccess(response: Any) {
                    viewmodel.refreshPage(null)
                }

                override fun onFailure(t: Throwable?) {
                }
            }, true)
        } else {
            super.onImageTextType43Click(actionData)
        }
    }

    override fun onImageTextType7V10ActionClick(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?) {
        // The base handler always runs first. Then a location change reloads the menu; otherwise a
        // time slot right button is tracked and opens the selector, and any other right button
        // action is resolved.
        super.onImageTextType7V10ActionClick(v2ImageTextSnippetDataType10)
        if (v2ImageTextSnippetDataType10?.clickAction?.actionType == "change_app_location") {
            viewmodel.refreshMenu2()
        } else if (v2ImageTextSnippetDataType10?.rightButton?.clickAction?.actionType == "open_time_slot_selector") {
            UIKitDataTrackerProviderImpl.trackAll(v2ImageTextSnippetDataType10 as? AtomicTrackingInteraction, "tap", null, null, null)
            viewmodel.openTimeSlotSelector(v2ImageTextSnippetDataType10.rightButton?.clickAction)
        } else {
            viewmodel.resolveActionItem(v2ImageTextSnippetDataType10?.rightButton?.clickAction)
        }
    }

    override fun onIncrementFail(item: OrderItem?, cardType: String?) {
        // A null card type does nothing. For item cards the item's own
        // availableQuantityReachedAction is preferred; when it is null, or for any other card
        // type, the repo action for that card type is used.
        cardType ?: return
        val action = if (item != null && cardType == "item") {
            item.availableQuantityReachedAction ?: repo.getMaxQuantityReachedAction(cardType, null)
        } else repo.getMaxQuantityReachedAction(cardType, null)
        viewmodel.resolveActionItem(action)
    }

    override fun onIndividualItemCardTapped(data: MenuItemData, orderItem: OrderItem) {
        // A past order card tap opens the dish page for that order line with source menu_por_card.
        viewmodel.openDishDetailPage(
            data,
            orderItem = orderItem,
            selectedTabName = viewmodel.getSelectedTabName(),
            editPartially = false,
            sourceForDishModification = "menu_por_card"
        )
    }

    override fun onItemQuantityAdded(item: OrderItem, position: Int) {
        // When the quantity is invalid, the global max-quantity action is run and the item is not
        // added. Otherwise the cart refresh is requested before the add. The tap is tracked either
        // way.
        if (repo.isInvalidCartQuantity()) {
            handleActionData(repo.getMaxQuantityReachedAction("global", null))
        } else {
            viewmodel.refreshCart3()

            repo.addOrderItemInCart(
                item,
                source = "mini_cart"
            )
        }
        MenuTrackingImpl.trackAddButtonTap(
            repo.resId,
            item.item_id,
            false,
            "mini_cart"
        )
    }

    override fun onItemQuantityReduced(item: OrderItem, position: Int) {
        // Unlike adding, removal has no quantity check and no tracking.
        viewmodel.refreshCart3()
        repo.removeItemInCart(
            item,
            source = "mini_cart"
        )
    }

    override fun onItemViewed(data: MenuItemData?) {
        viewmodel.onItemViewed(data)
    }

    override fun onLinkButtonClick(sectionId: String?) {
        // Looks up the menu whose id equals sectionId and resolves its offer click action. Nothing
        // happens when curatorModel, the menu or its offer data is missing.
        val menuInfo = repo.curatorModel?.menuInfo

        if (menuInfo != null) {
            val currentMenu = menuInfo.menus?.find { sectionId == it.id }
            currentMenu?.offerData?.let {
                viewmodel.resolveActionItem(it.clickAction)
            }
        }
    }

    override fun onLocationActionClicked() {
        viewmodel.resetScroll()
    }

    override fun onLocationChangeClicked() {
        viewmodel.refreshMenu2()
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        // Metadata that is a MenuItemData takes the per-item path. Otherwise the generic item
        // max-quantity action is run. The V3 12 and type 69 overloads below behave the same way.
        if (data != null && data.metadata is MenuItemData) {
            onMaxQuantityReached((data.metadata as MenuItemData).id)
        } else {
            handleActionData(repo.getMaxQuantityReachedAction("item", null))
        }
    }

    override fun onMaxQuantityReached(itemId: String?) {
        // Returns early when the id is null or the item is not on the menu: no action, no toast
        // and no tracking. The repo action for this item is preferred; without one, a toast is
        // built from the max_cart_limit string and item.maxQuantity.
        itemId ?: return
        val item = repo.getMenuItem(itemId) ?: return
        val maxQuantityReachedAction = repo.getMaxQuantityReachedAction("item", itemId)
        if (maxQuantityReachedAction != null) {
            handleActionData(maxQuantityReachedAction)
        } else {
            viewmodel.showToast(
                String.format(
                    ResourceHelper.getString(R.string.max_cart_limit),
                    item.maxQuantity
                )
            )
        }

        if (trackingInterface != null) {
            // Builds a JSON array of one-key objects whose key counter runs across all groups.
            // Example: groups [a, b] and [c] give [{"var_1":"a"},{"var_2":"b"},{"var_3":"c"}].
            // Tracking is skipped entirely when there is no tracker.
            var maxQuantityItems: String
            try {
                val groupItemArray = JsonArray()
                var varIndex = 1
                item.groups.forEach { group ->
                    group.items.forEach { groupItem ->
                        val gsonJson = JsonObject()
                        gsonJson.addProperty("var_$varIndex", groupItem.id)
                        groupItemArray.add(gsonJson)
                        varIndex++
                    }
                }

                maxQuantityItems = groupItemArray.toString()
            } catch (e: JSONException) {
                CrashReporter.logException(e)
                maxQuantityItems = ""
            }

            trackingInterface.trackMaxQuantityReached(
                repo.resId,
                repo.initModel.orderType,
                itemId,
                maxQuantityItems,
                item.maxQuantity
            )
        }
    }

    override fun onMenuCarouselItemImpression(data: MenuItemDataWithCarousel?, position: Int, isAutoScrolled: Boolean) {
        // The three carousel events send the restaurant, order type, item id, media count (0 when
        // media is null) and the auto-scroll flag. Only the swipe event also sends the position.
        data ?: return
        trackingInterface?.trackCarouselImpression(
            repo.resId,
            repo.initModel.orderType,
            data.id, data.media?.size ?: 0, data.isCarouselAutoScrollEnabled
        )
    }

    override fun onMenuCarouselItemSwiped(data: MenuItemDataWithCarousel?, position: Int) {
        data ?: return
        trackingInterface?.trackCarouselSwiped(
            repo.resId,
            repo.initModel.orderType,
            data.id,
            data.media?.size ?: 0,
            data.isCarouselAutoScrollEnabled, position
        )
    }

    override fun onMenuCarouselItemTap(item: MenuItemDataWithCarousel?, position: Int, isTappedOnItem: Boolean) {
        item ?: return
        trackingInterface?.trackCarouselItemTap(
            repo.resId, repo.initModel.orderType, item.id, item.media?.size ?: 0, item.isCarouselAutoScrollEnabled
        )
    }

    override fun onMenuHeaderButtonClicked(actionData: ActionItemData?) {
        // The time slot selector and the offers sheet are handled here. A null action, or any
        // other action, goes to resolveActionItem.
        when (actionData?.actionType) {
            "open_time_slot_selector" -> viewmodel.openTimeSlotSelector(actionData)
            "open_offers_bottom_sheet" -> {
                showOffersInGenericBottomsheet(actionData.actionData as? OffersBottomSheetData)
            }
            else -> viewmodel.resolveActionItem(actionData)
        }
    }

    override fun onMenuItemClicked(item: MenuItemData?, position: Int) {
        // A null item is ignored. A list tap is never treated as expanded mode.
        item ?: return
        onMenuItemTapped(item, position, false)
    }

    // Recommended and interstitial rows report no position, so -1 is passed.
    override fun onDishClicked(item: MenuItemData) {
        onMenuItemTapped(item, -1, false)
    }

    override fun onItemTapped(item: MenuItemData) {
        onMenuItemTapped(item, -1, false)
    }

    override fun onMenuItemDescClicked(data: MenuItemData?) {
        // Needs both membership data and its description action. The tap is tracked with the
        // savings map, then the action runs as a gold action with index 1.
        val membershipData = data?.membershipData ?: return
        val descClickActionData = membershipData.descClickActionData ?: return
        UIKitDataTrackerProviderImpl.trackEvent(membershipData, "tap", repo.savingsHashMapForProTracking as Map<String, Any>?)
        onGoldActionButtonClicked(GoldActionData(descClickActionData, 1))
    }

    override fun onMenuItemDescriptionExpanded(data: MenuItemData?) {
        // Tracks only; the description itself is expanded by the view.
        data ?: return
        trackingInterface?.trackItemDescriptionExpanded(
            repo.resId,
            repo.initModel.orderType,
            data.id,
            data.menuName,
            data.rank
        )
    }

    override fun onMenuItemEnteredToViewPort(item: MenuItemData?) {
        viewmodel.onMenuItemEnteredToViewPort(item)
    }

    override fun onMenuItemExitedFromViewPort(item: MenuItemData?) {
        viewmodel.onMenuItemExitedFromViewPort(item)
    }

    override fun onMenuItemImageClicked(item: MenuItemData?, position: Int, isExpanded: Boolean) {
        // Passes the image's expanded state, which onMenuItemTapped turns into the scroll update
        // when the item has no detail page.
        item ?: return
        onMenuItemTapped(item, position, isExpanded)
    }

    override fun onOrderAddClicked(porItems: List<OrderItem?>, cardId: String) {
        // Null entries are dropped before the cart add. The same happens on removal in
        // onOrderRemoveClicked.
        addPreviousOrderItems(cardId, porItems.filterNotNull())
    }

    override fun onOrderItemAddClicked(item: MenuItemData, orderItem: OrderItem, position: Int, cardType: String) {
        addItem(item, orderItem, position, cardType)
    }

    override fun onOrderItemRemoveClicked(item: MenuItemData, position: Int, cardType: String) {
        removeItem(item, position, cardType)
    }

    override fun onOrderRemoveClicked(porItems: List<OrderItem?>, cardId: String) {
        onPreviousOrderRemoveClicked(porItems.filterNotNull(), cardId)
    }

    override fun onPreviousOrderAddClicked(porOrderItems: List<OrderItem>, cardId: String?) {
        addPreviousOrderItems(cardId, porOrderItems)
    }

    override fun onPreviousOrderItemAddClicked(
        item: MenuItemData,
        orderItem: OrderItem,
        position: Int
    ) {
        // Single past order items go through the normal add path with source menu_por_card, so the
        // quantity gate and tap tracking apply.
        addItem(item, orderItem, position, "menu_por_card")
    }

    override fun onPreviousOrderItemRemoveClicked(menuItem: MenuItemData, position: Int) {
        removeItem(menuItem, position, "menu_por_card")
    }

    override fun onPreviousOrderRemoveClicked(porOrderItems: List<OrderItem>, cardId: String?) {
        // Every cart line equivalent to a past order item is pushed with that past item's
        // quantity. Lines are then popped and removed, last pushed first.
        // viewmodel.onQuantityChanged is called with 4 before and 3 after. Example: past items A
        // and B each matching one cart line remove B's line and then A's.
        viewmodel.onQuantityChanged(4, cardId)
        val order = Stack<Pair<Int, OrderItem>>()
        porOrderItems.forEach { porItem ->
            repo.selectedItems[porItem.item_id]?.forEach { cartItem ->
                if (MenuCartHelper.areEquivalentItems(cartItem, porItem)) {
                    order.add(Pair(porItem.quantity, cartItem))
                }
            }
        }
        while (!order.isEmpty()) {
            order.pop().let { pair ->
                repo.removeItemInCart(item = pair.second, quantity = pair.first)
            }
        }
        viewmodel.onQuantityChanged(3, cardId)
        repo.porItemsAdded = false
        // The total sums total_cost converted with toInt(), without quantity. Example: 120 x 2
        // plus 80 x 1 gives 200.
        var orderTotal = 0
        porOrderItems.forEach {
            orderTotal += it.total_cost.toInt()
        }
        LocationAnalytics.trackO2MenuPorTapped(false, repo.resId.toString(), MenuCartHelper.buildCatalogueJson(porOrderItems), porOrderItems.size.toString(), orderTotal.toString())
    }

    override fun onPromoClicked(promo: MenuPromoData) {
        // Tracking runs before the details screen opens.
        trackingInterface?.trackPromoClicked(
            repo.resId,
            repo.initModel.orderType,
            promo.promo.voucherCode,
            promo.index,
            promo.promo.titleObj?.text,
            promo.promo?.appsEventMetaDataList
        )

        // An empty or missing heading falls back to the coupon_details string for the title.
        val headingText = promo.promo.heading?.text ?: ""
        val title = if (TextUtils.isEmpty(headingText)) {
            ResourceHelper.getString(R.string.coupon_details)
        } else {
            promo.promo.heading?.text ?: ""
        }
        viewmodel.openPromoDetails(
            PromoDetailsFragment.InitModel(
                promo.promo,
                repo.resId,
                repo.initModel.orderType,
                title
            )
        )
    }

    override fun onPromoViewed(data: MenuPromoData) {
        // Tracks once per promo data object: isTracked is set after the first impression, and
        // later calls do nothing.
        if (!data.isTracked) {
            trackingInterface?.trackPromoViewed(
                repo.resId,
                repo.initModel.orderType,
                data.promo.voucherCode,
                data.index,
                data.promo.titleObj?.text,
                data.promo?.appsEventMetaDataList
            )
            data.isTracked = true

            UIKitDataTrackerProviderImpl.trackAll(data.promo, "impression", null, null, null)
        }
    }

    override fun onQuickNavSectionClicked(actionData: ActionItemData) {
        // Only the offer item selection sheet is handled; any other action does nothing. The
        // overlay is dismissed before the sheet action runs, with source menu_offer_strip.
        if ("open_offer_item_selection_sheet" == actionData?.actionType) {
            val actionType = actionData.actionType
            if (!actionType.isNullOrEmpty()) viewmodel.onOverlayDismissed()
            viewmodel.handleActionData(
                actionData.actionData as? ActionData,
                "menu_offer_strip"
            )
        }
    }

    override fun onQuickNavSectionImpression(data: QuickNavStripData?) {
        // Hides the bottom sheet on the first strip impression only. The flag is on repo and is
        // shared with the V2 strip. A null flag is not equal to false, so it also skips this
        // block.
        if (repo.isQuickNavStripTracked == false) {
            repo.isQuickNavStripTracked = true
            viewmodel.hideBottomSheet()
        }
    }

    override fun onRetryClicked() {
        viewmodel.onRetryClicked()
    }

    override fun onReviewClicked(data: MenuReviewRVData) {
        // A review without a click action does nothing.
        data.reviewData.clickAction?.let {
            viewmodel.resolveActionItem(it)
        }
    }

    override fun onRightButtonClicked(actionData: ActionItemData?) {
        viewmodel.resolveActionItem(actionData)
    }

    /**
     * Runs an action through the base click path, with no snippet data or view; the api listener
     * and the tap callback are optional.
     */
    fun handleActionData(
        data: ActionItemData?,
        apiCallActionListener: ApiCallActionListener? = null,
        tapCallback: ActionItemsCallback? = null
    ) = handleClickActionEvent(data, null, apiCallActionListener, tapCallback, null)

    override fun onSearchBarClicked() {
        viewmodel.onSearchClicked()
    }

    override fun onShareButtonClicked(itemId: String, position: Int, socialButtonData: SocialButtonData?) {
        // The share click is always reported to the view model and tracked. The sharing action
        // runs only when sharing is enabled.
        viewmodel.onItemShareClicked()
        if (viewmodel.isShareEnabled()) {
            // confirmShare is consumed by the first share whose button carries a tutorial. The
            // tutorial then runs with this class as API listener and the data is refreshed, but
            // only when curatorModel is loaded; the flag is cleared either way. Otherwise the
            // ON-state icon's click action runs.
            if (repo.confirmShare && socialButtonData?.tutorial != null) {
                repo.confirmShare = false
                if (repo.curatorModel != null) {
                    handleActionData(socialButtonData.tutorial, apiCallActionListener = this)
                    viewmodel.refreshData()
                }
            } else {
                socialButtonData?.buttonConfig?.buttonStateON?.icon?.let {
                    handleActionData(it.clickAction, apiCallActionListener = this)
                }
            }
        }
        trackingInterface?.trackShareClicked(repo.resId, itemId, "menu_item")
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        viewmodel.refreshData()
    }

    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = !data.isApplied
        viewmodel.removeFilter(data)
    }

    override fun onSuperAddonItemViewed(orderItem: OrderItem?, position: Int) {

    }

    override fun onSuperHitCarouselItemViewed(data: SuperHitMenuItemData, source: String) {
        // Missing fields fall back to empty strings or "0". The name prefers menuName, then
        // categoryName.
        val resId = viewmodel.menuRepository.resId
        val itemId = data?.id ?: ""
        val itemName = data?.menuName ?: data?.categoryName ?: ""
        val itemPrice = data?.price?.toString() ?: "0"
        val itemRating = data?.rating?.toString() ?: "0"
        val nthItem = (data?.rank ?: 0).toString()
        val promoText = data?.headerData?.subtitle1?.text ?: ""
        val eventSource = source ?: "source_superhit"

        val event = JumboAppEvent.Builder()
        // The event name depends on the source: source_superhit gives the super hit rail item
        // impression, and any other source the generic rail impression. The source itself is sent
        // as var8.
        event.ename = if (eventSource == "source_superhit") {
            "O2MenuSuperHitRailItemImpression"
        } else {
            "O2MenuRailImpression"
        }
        event.var1 = resId.toString()
        event.var2 = itemId
        event.var3 = itemName
        event.var4 = itemPrice
        event.var5 = itemRating
        event.var6 = nthItem
        event.setVar(7, promoText)
        event.setVar(8, eventSource)
        event.send()
    }

    override fun onSuperHitViewed(data: SuperHitMenuItemCarouselData?) {
        val resId = viewmodel.menuRepository.resId

        // The count is of all items, and each item's details use the header subtitle text as its
        // name; a missing subtitle becomes the text "null". The source is taken from the first
        // item and defaults to source_superhit.
        val totalItemPresent = (data?.items?.size ?: 0).toString()

        val itemsDetails: ArrayList<SuperHitItemDetails> = arrayListOf()

        data?.items?.forEach {
            val itemId = it.id
            val itemPrice = it.price
            val itemRating = it.rating
            val itemName = it.headerData?.subtitle1?.text.toString()
            itemsDetails.add(SuperHitItemDetails(itemId, itemPrice, itemRating, itemName))
        }

        val source = data?.items?.getOrNull(0)?.source ?: "source_superhit"
        MenuTrackingImpl.trackO2MenuSuperHitViewed(totalItemPresent, resId, source, itemsDetails)
    }

    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        // The click is tracked unless the item opts out, and is forwarded in every case.
        if (item != null && !item.disableClickTracking()) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(item)
        }
        viewmodel.onTabSnippetItemClicked(tabSnippet, item)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        val clickAction = data?.clickAction ?: return
        // The scroll-to-category action scrolls to the matching search result. Other click actions
        // go to the base class. A tag without a click action does nothing.
        if (clickAction.actionType == "SCROLL_TO_CATEGORY_ID_ACTION") {
            viewmodel.scrollToSearchResult(clickAction.actionData as? MenuSearchScrollToAction)
        } else {
            super.onTagLayoutType1Clicked(data)
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        // Bookmark toggles need a legacy session; without one, the login page opens, and only when
        // the activity is present.
        if (SpannableTextUtils.isLegacySessionActive()) {
            viewmodel.checkAndUpdateBookmarkState(data, sourceId.orEmpty())
        } else if (activity != null) {
            OrderSDK.getInstance().openLoginPage(activity, "")
        }
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        // Type 38 add and remove go through addItem and removeItem with the item's rank as
        // position and source menu.
        if (data?.additionalParams != null && data.additionalParams is MenuItemData) {
            val menuItemData = data.additionalParams as MenuItemData
            addItem(menuItemData, null, menuItemData.rank, "menu")
        }
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        if (data?.additionalParams != null && data.additionalParams is MenuItemData) {
            val menuItemData = data.additionalParams as MenuItemData
            removeItem(menuItemData, menuItemData.rank, "menu")
        }
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        handleActionData(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        // Reuses the dish visibility tracking with empty position and category and no metadata.
        // The dish is therefore reported without image or rating, and a null price is sent as the
        // text "null".
        if (data != null && data.metadata is MenuItemData) {
            val menuItemData = data.metadata as? MenuItemData
            onDishVisible(data.id ?: "", "", menuItemData?.price.toString(), "", null)
        }
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        // The stepper callbacks below all share the type 69 add and remove helpers. Addon
        // recommendation snippets use source menu_addon_recommendation, and plain menu snippets
        // (type 70, V3 12) use source menu.
        onV2ImageTextSnippetType69Remove(data?.metadata, "menu_addon_recommendation")
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        onV2ImageTextSnippetType69Add(data?.metadata, "menu_addon_recommendation")
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        (data?.metadata as? MenuItemData)?.let {
            onMenuItemTapped(it, it.rank, false)
        }
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
        viewmodel.onV2ImageTextSnippetType70ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
        onV2ImageTextSnippetType69Remove(data?.metadata, "menu")
    }

    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
        return onV2ImageTextSnippetType69Add(data?.metadata, "menu")
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?) {
        onV2ImageTextSnippetType69Remove(data?.overallData, "menu_addon_recommendation")
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {
        onV2ImageTextSnippetType69Add(data?.overallData, "menu_addon_recommendation")
    }

    override fun onV2QuickNavOrderItemButtonTapped(
        res: V2QuickNavStripData?,
        data: QuickNavOrderItemData?
    ) {
        viewmodel.onQuickNavItemClicked(res, data)
    }

    override fun onV2QuickNavOrderItemTapped(res: V2QuickNavStripData?, data: QuickNavOrderItemData?) {
        // An offer selection strip dismisses the overlay and opens the sheet with source
        // menu_offer_strip. Any other non-empty action also dismisses the overlay before it runs
        // through handleActionData.
        if ("open_offer_item_selection_sheet" == res?.actionData?.actionType) {
            viewmodel.onOverlayDismissed()
            viewmodel.handleActionData(
                res.actionData?.actionData as? OfferItemSelectionSheetData,
                "menu_offer_strip"
            )
        } else {
            if (!res?.actionData?.actionType.isNullOrEmpty()) viewmodel.onOverlayDismissed()
            handleActionData(res?.actionData)
        }
    }

    override fun onV2QuickNavSectionImpression(data: V2QuickNavStripData?) {
        if (repo.isQuickNavStripTracked == false) {
            repo.isQuickNavStripTracked = true
            viewmodel.hideBottomSheet()
        }
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        viewmodel.resolveActionItem(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {
        // A viewed V3 12 item is reported both as viewed and as entered into the viewport. The
        // exit is not reported from here.
        if (data != null && data.metadata is MenuItemData) {
            val menuItemData = data.metadata as MenuItemData
            viewmodel.onItemViewed(menuItemData)
            viewmodel.onMenuItemEnteredToViewPort(menuItemData)
        }
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {
        onV2ImageTextSnippetType69Remove(data?.metadata, "menu")
    }

    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean {
        return onV2ImageTextSnippetType69Add(data?.metadata, "menu")
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        if (data != null && data.metadata is MenuItemData) {
            onMenuItemDescriptionExpanded(data.metadata as MenuItemData)
        }
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        onV2ImageTextSnippetType69Remove(data?.metadata, "menu_addon_recommendation")
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        onV2ImageTextSnippetType69Add(data?.metadata, "menu_addon_recommendation")
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        (data?.metadata as? MenuItemData)?.let {
            onMenuItemTapped(it, it.rank, false)
        }
    }

    override fun openCoreFeaturesBottomSheetWrapperOnActivity(searchText: String) {
        viewmodel.onSearchSubmitted(searchText)
    }

    override fun openInfoCoreFeatures(searchText: String) {
        viewmodel.onSearchSubmitted(searchText)
    }

    override fun openReviewsScreen(triggerPoint: String) {
        // The view model receives the trigger point with the current restaurant. Tracking runs
        // only when the restaurant has a user rating.
        viewmodel.onRestaurantSelected(Pair(triggerPoint, repo.restaurant))
        repo.restaurant?.userRating?.let {
            trackingInterface?.trackReviewsOpened(
                repo.resId,
                repo.initModel.orderType,
                it.aggregateRating.orEmpty(),
                it.ratingVotes.orEmpty()
            )
        }
    }

    override fun orderItemHeaderImageClicked(actionData: ActionItemData) {
        handleActionData(actionData)
    }

    override fun orderItemRightAction(iconData: IconData, position: Int) {
        // The tap callback gets the icon, this class and the position, so it can report back to
        // this class after the action runs.
        iconData?.clickAction?.let {
            handleActionData(
                it,
                tapCallback = MenuRvInteractionTapCallback(iconData, this, position))
        }
    }

    fun onMenuItemTapped(data: MenuItemData, position: Int, isExpandedMode: Boolean) {
        // Items with a detail page open it. Others send a scroll update pairing the position with
        // the inverse of expanded mode. The click is always tracked, and repo.setCartState always
        // gets Triple(true, position, false).
        if (shouldShowItemDetails(data)) {
            viewmodel.openDishDetailPage(
                item = data,
                selectedTabName = viewmodel.getSelectedTabName(),
                editPartially = false,
                position = position,
                sourceForDishModification = data.sourceForDishModification
            )
        } else {
            viewmodel.onScrollStateUpdated(Pair(position, !isExpandedMode))
        }
        trackingInterface?.trackMenuItemClicked(
            repo.resId,
            repo.initModel.orderType,
            data.id,
            data.menuName,
            data.rank
        )

        repo.setCartState(Triple(true, position, false))
    }

    override fun removeItem(item: MenuItemData?, position: Int, sourceForDishModification: String?) {
        viewmodel.removeItem(item, position, sourceForDishModification)
    }

    override fun shouldShowItemDetails(item: MenuItemData): Boolean {
        return item.hasDetailPage
    }

    override fun shouldShowMoreCountView(): Boolean {
        // Every menu type except packages shows the more-count view.
        return "packages" != repo.initModel.getMenuType()
    }

    override fun showLikeShareAnimation(data: MenuItemData?) {
        handleActionData(data?.socialOnBoardingAnimation?.completionApiData)
    }

    fun showOffersInGenericBottomsheet(offersBottomSheetData: OffersBottomSheetData?, useDarkBackground: Boolean = false) {
        // The sheet is built from the given header with an empty list. Example of the choice
        // below: a null offer id list with 3 menu promos takes the multi-offer branch and appends
        // all 3 promos, indexed 0 to 2. A single id, or a menu with exactly one promo, takes the
        // single-offer branch.
        val genericBottomSheetData = GenericBottomSheetData(
            header = offersBottomSheetData?.header,
            items = ArrayList()
        )
        var index = 0

        // The multi-offer branch is taken only when neither the id list nor the menu promos has
        // exactly one entry. So 2 ids with 1 menu promo still take the single branch, using the
        // first id.
        if ((offersBottomSheetData?.offerIdList?.size ?: 0) != 1 &&
            (repo.menuInfo?.promosOnMenu?.promos?.size ?: 0) != 1) {
            // With no ids, every menu promo is appended, searched first in dish offers and then in
            // additional offers. With ids, only promos whose offer id is listed are appended, in
            // id order; ids with no menu promo are skipped and do not advance the index.
            if (offersBottomSheetData?.offerIdList.isNullOrEmpty()) {
                repo.menuInfo?.promosOnMenu?.promos?.forEach {
                    appendPromoSnippets(repo.dishOffers, it, genericBottomSheetData, index)
                    appendPromoSnippets(repo.additionalOffers, it, genericBottomSheetData, index)
                    index++
                }
            } else {
                offersBottomSheetData?.offerIdList?.forEach { id ->
                    repo.menuInfo?.promosOnMenu?.promos?.find { it.offer?.id == id }?.let {
                        appendPromoSnippets(repo.dishOffers, it, genericBottomSheetData, index)
                        appendPromoSnippets(repo.additionalOffers, it, genericBottomSheetData, index)
                        index++
                    }
                }
            }
            genericBottomSheetData.useDarkBackground = useDarkBackground
            viewmodel.showBottomSheet(genericBottomSheetData)
            return
        }

        // Single offer: show the offer's own bottom sheet, looked up in the dish offers first
        val offerId = offersBottomSheetData?.offerIdList?.firstOrNull()
            ?: repo.menuInfo?.promosOnMenu?.promos?.getOrNull(0)?.offer?.id
        val dishOffer = repo.dishOffers?.find { (it.offerData as? BaseOfferData)?.id == offerId }
        // Dish offers are searched first. A matching dish offer without a sheet falls back to the
        // header-only sheet and does not look in the additional offers. When nothing matches, the
        // header-only sheet built above is shown.
        val dataToShow = if (dishOffer != null) {
            ((dishOffer.offerData as? BaseOfferData)?.offerTag?.clickAction?.actionData as? GenericBottomSheetData)
                ?: genericBottomSheetData
        } else {
            repo.additionalOffers?.find { (it.offerData as? BaseOfferData)?.id == offerId }?.let {
                (it.offerData as? BaseOfferData)?.offerTag?.clickAction?.actionData as? GenericBottomSheetData
            } ?: genericBottomSheetData
        }
        dataToShow.useDarkBackground = useDarkBackground
        viewmodel.showBottomSheet(dataToShow)
    }

    fun trackCollapsibleEvent(shouldExpand: Boolean, menuId: String, categoryId: String? = null) {
        // An unknown menu id gives index -1, so getOrNull returns null and nothing is tracked. The
        // category is looked up only for a non-blank categoryId; otherwise null category fields
        // are sent.
        val menus = repo.menuInfo?.menus ?: return
        val menuIndex = menus.indexOfFirst { it?.id == menuId }

        val menu = repo.menuInfo?.menus?.getOrNull(menuIndex) ?: return

        val category =
            menu.categories?.takeIf { categoryId.isNullOrBlank().not() }?.find { it?.id == categoryId }

        trackingInterface?.trackCollapsibleToggled(
            repo.resId,
            shouldExpand,
            menuId,
            menu.name,
            menu.itemCount,
            menuIndex,
            categoryId,
            category?.name,
            category?.itemCount
        )
    }

    override fun trackItemCardImpression(itemsCardData: ItemsCardRVData) {
        // Each past order item becomes a JSON object. Its out-of-stock flag comes from the menu
        // item at the same index, and is true only when that item's stepper is explicitly
        // disabled; a missing menu item gives false.
        val resId = itemsCardData.resId.toString()
        val cartItemsArray = JsonArray()
        val addedItems = itemsCardData.porItems
        val menuItems = itemsCardData.menuItems
        addedItems.forEachIndexed { index, orderItem ->
            val eachItem = JsonObject()
            eachItem.addProperty("catalogue_id", orderItem.item_id)
            eachItem.addProperty("item_name", orderItem.item_name)
            eachItem.addProperty("category_name", orderItem.categoryName)
            eachItem.addProperty("item_price", orderItem.total_cost)
            eachItem.addProperty("is_customizable", !orderItem.groups.isNullOrEmpty())
            val menuItem = menuItems?.getOrNull(index)
            eachItem.addProperty("is_out_of_stock", menuItem?.stepperEnabled == false)

            val tagSlugsArray = JsonArray()
            orderItem.tagSlugs.forEach { tagSlugsArray.add(it) }
            eachItem.add("tag_slugs", tagSlugsArray)
            cartItemsArray.add(eachItem)
        }

        val cartItems = cartItemsArray.toString()
        val porItemCount = itemsCardData.porItems.size.toString()
        // The total sums total_cost converted with toInt(), without quantity, as in the removal
        // path.
        var orderTotal = 0
        itemsCardData.porItems.forEach {
            orderTotal += it.total_cost.toInt()
        }
        val orderTotalString = orderTotal.toString()

        val itemsCardId = itemsCardData.id
        // The cart quantity is looked up by the card's id.
        val restaurantCartCount = repo.getItemQuantity(itemsCardData.id)
        val isExpanded = itemsCardData.expanded
        val isCardsExpanded = cardsExpanded

        val event = JumboAppEvent.Builder()
        event.ename = "O2MenuCuratedItemsCardImpression"
        event.var1 = resId
        event.var2 = itemsCardId
        event.var3 = cartItems
        event.var4 = porItemCount
        event.var5 = orderTotalString
        event.var6 = restaurantCartCount.toString()
        event.setVar(7, isExpanded.toString())
        event.setVar(8, isCardsExpanded.toString())
        event.setVar(9, "V2")
        JumboLogger.logEvent(event.build())
    }

    fun triggerSnippetUpdateAction(updateSnippetActionData: UpdateSnippetActionData, snippetId: String?) {
        // Looks for the snippet to replace inside the update's own item list, matching ids
        // case-sensitively. A null snippetId matches the first item whose id is null, because
        // Kotlin's nullable String equals treats two nulls as equal. With no match, the whole page
        // is refreshed.
        val oldData = (updateSnippetActionData.data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.find {
            (it as? Identifiable)?.id.equals(snippetId, false)
        }

        if (oldData != null)
            repo.updateUiSnippet(oldData, updateSnippetActionData.data)
        else
            viewmodel.refreshPage(null)
    }

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) {
        viewmodel.resolveActionItem(snippetData?.clickAction)
    }

    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?) {
        if (data != null && data.metadata is MenuItemData) {
            onMaxQuantityReached((data.metadata as MenuItemData).id)
        } else {
            handleActionData(repo.getMaxQuantityReachedAction("item", null))
        }
    }

    override fun onActionItemClicked(data: ActionBarItemData) {
        val clickAction = data.clickAction ?: return
        val actionType = clickAction.actionType ?: return
        // A logged-in bookmark tap updates the status from the action data, defaulting to false.
        // When logged out, the view model asks for login. Review, share and photo have their own
        // handlers, and anything else is resolved.
        when (actionType) {
            "ACTION_ADD_BOOKMARK" -> {
                if (OrderUtils.isLoggedIn()) {
                    val bookmarkData = clickAction.actionData as? BookmarkClickActionData
                    repo.updateBookmarkStatus(bookmarkData?.status ?: false)
                    return
                }
                viewmodel.onBookmarkLoginRequired()
            }
            "ACTION_ADD_REVIEW" -> openReviewsScreen("review_count_button_menu")
            "ACTION_SHARE" -> viewmodel.shareRestaurant()
            "ACTION_ADD_PHOTO" -> viewmodel.addPhoto()
            else -> viewmodel.resolveActionItem(data.clickAction)
        }
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        // For a type 38 item, expanding the description opens the dish page. The source defaults
        // to menu, and tracking sends -1 for an unknown rail position and 1 or 0 for customizable.
        if (data?.additionalParams != null && data.additionalParams is MenuItemData) {
            val menuItemData = data.additionalParams as MenuItemData
            viewmodel.openDishDetailPage(
                menuItemData,
                selectedTabName = viewmodel.getSelectedTabName(),
                editPartially = false,
                sourceForDishModification = menuItemData.sourceForDishModification ?: "menu"
            )
            trackingInterface?.trackRecommendedItemDescriptionExpanded(
                repo.resId,
                menuItemData.positionInRail ?: -1,
                if (menuItemData.customizable) 1 else 0,
                menuItemData.id
            )
        }
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        if (data != null && data.metadata is MenuItemData) {
            onMaxQuantityReached((data.metadata as MenuItemData).id)
        } else {
            handleActionData(repo.getMaxQuantityReachedAction("item", null))
        }
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        // Both overloads forward by casting to MenuPromoData, so they require the runtime value to
        // be one. The one-time impression rule then applies.
        onPromoViewed(orderPromo as MenuPromoData)
    }

    fun onPromoViewed(orderPromo: PromoTicketViewData) {
        onPromoViewed(orderPromo as MenuPromoData)
    }

    override fun onMaxQuantityAdded(title: String?, message: String?) {
        // A null message shows nothing; the title is not used.
        viewmodel.showToast(message ?: return)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        // V2 promos are tracked like the older ones but resolve the tag's click action instead of
        // opening the promo details screen.
        trackingInterface?.trackPromoClicked(
            repo.resId,
            repo.initModel.orderType,
            orderPromo.promo.voucherCode,
            orderPromo.index,
            orderPromo.promo.titleObj?.text,
            orderPromo.promo?.appsEventMetaDataList
        )
        viewmodel.resolveActionItem(orderPromo.tagData?.clickAction)
    }

    fun onPromoClicked(orderPromo: PromoTicketViewData) {
        // Ticket promos resolve their own click action after tracking.
        trackingInterface?.trackPromoClicked(
            repo.resId,
            repo.initModel.orderType,
            orderPromo.promo.voucherCode,
            orderPromo.index,
            orderPromo.promo.titleObj?.text,
            orderPromo.promo?.appsEventMetaDataList
        )
        viewmodel.resolveActionItem(orderPromo.clickAction)
    }

    // Always false: no cart count limit is reported from here.
    override fun isCartMaxCountReached() = false

    // This and the other exoplayer2 player event callbacks in this class (audio, cues, device,
    // tracks, playback state, seeking, video size) have empty bodies, so those events are received
    // and ignored.
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onBasicInfoCallTriggered() {

    }

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {

    }

    override fun onCues(cues: List<Cue>) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    // The gold plan callbacks here and below forward unchanged to the view model, which owns the
    // gold state.
    override fun onGoldActionButtonClicked(index: Int) {
        viewmodel.onGoldActionButtonClicked(index)
    }

    override fun onGoldActionButtonClicked(data: GoldActionData) {
        viewmodel.onGoldActionButtonClicked(data)
    }

    override fun onGoldDialogActionClicked(actionType: Int, data: String?) {
        viewmodel.onGoldDialogActionClicked(actionType, data)
    }

    override fun onGoldUnlockAnimationComplete(itemIndex: Int, groupIndex: Int) {
        viewmodel.onGoldUnlockAnimationComplete(itemIndex, groupIndex)
    }

    override fun onGoldUnlockCancelClicked(index: Int) {
        viewmodel.onGoldUnlockCancelClicked(index)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {

    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    // The offer bottom sheet quantity callbacks have empty bodies, so quantity changes made there
    // are not handled here.
    override fun onItemQuantityAddedViaOfferBottomSheet(itemId: String?) {

    }

    override fun onItemQuantityRemovedViaOfferBottomSheet(itemId: String?) {

    }

    override fun onLinkButtonClicked(actionData: ActionItemData, typeAd: RestaurantBasicInfoRendererData?) {
        // No Op
    }

    @Deprecated("Deprecated in Java")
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

    override fun onPillClickListener(actionData: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {

    }

    override fun onRatingTrailingBlockClicked() {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onReviewViewed(data: MenuReviewRVData) {

    }

    override fun onSeekBackIncrementChanged(increment: Long) {

    }

    override fun onSeekForwardIncrementChanged(increment: Long) {

    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {

    }

    override fun onStarted() {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {

    }

    override fun onTextClicked(view: View, data: MenuSearchAutoSuggestData) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTimingDetailsTapped(view: View, data: RestaurantHeaderExtraData) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    // Page and cart refresh requests from the rows are passed through to the view model with their
    // arguments unchanged.
    override fun openGoldPlanPage(data: GoldPlanBottomSheetFragment.InitModel) {
        viewmodel.openGoldPlanPage(data)
    }

    override fun openMenuPage() {
        viewmodel.openMenuPage()
    }

    override fun refreshCart(isPorEvent: Boolean, restrictedItem: String?) {
        viewmodel.refreshCart(isPorEvent, restrictedItem)
    }

    override fun refreshMenu() {
        viewmodel.refreshMenu()
    }

    override fun removeGoldMembership() {
        viewmodel.removeGoldMembership()
    }

    override fun setThumbsupAnimationComplete() {

    }

    // Empty body: no tour is set up from this class.
    fun setUpOSTour(holderView: WeakReference<View>, osTourData: GuidedTourData?) {

    }

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        viewmodel.updateGoldPlan(goldPlanResult)
    }

    companion object {
        /**
         * Written as var3 into a snippet's impression payload when its API call action fails.
         */
        const val API_FAILURE = "api_failure"
    }
}
