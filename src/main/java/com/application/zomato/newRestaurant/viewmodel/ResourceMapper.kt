/*
 * Converts a value observed from a data source into the single piece a screen binds, and picks the
 * conversion by an integer mode fixed at construction. One apply call casts its input to the type
 * that mode expects, most often a network Resource wrapper. It then reads a nested field, checks a
 * status or computes a visibility number from it. Several modes return null whenever the Resource
 * status is not SUCCESS, while the loading and error modes turn the status itself into a Boolean
 * or an error model. The address mode also sets spacing on parts of the response before it returns
 * a list built from it.
 */
package com.application.zomato.newRestaurant.viewmodel

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.tabbed.data.FooterData2
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.SideMenuData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.address.models.EditionAddressResponse
import com.zomato.edition.address.viewmodels.EditionAddressListSectionSpacing
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TextSnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.paybill.EditionPayBillResponse
import com.zomato.library.editiontsp.redeem.EditionRedeemResponse
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Implements the arch-core Function interface, so an instance can be passed wherever a
 * one-argument mapping from Any? to Any? is expected. The mode cannot change after construction,
 * so one instance serves one kind of mapping.
 */
class ResourceMapper : Function<Any?, Any?> {
    // ExoPlayer's analytics listener event (invoke, mode 0 and else) that R8 merged into this class, with its
    // three-argument constructor, stands in ResourceMapperUnheldCases.kt: nothing builds that side.

    companion object {
        private const val TV_SUPPORTED: Int = 0
        private const val TV_BOTTOM_BAR: Int = 1
        private const val TV_BOTTOM_BUTTON: Int = 2
        private const val TV_SIDE_MENU_FOOTER_ITEM: Int = 3
        private const val TV_SIDE_MENU_LOGO: Int = 4
        private const val OVERLAY_DATA: Int = 5
        private const val GET_UPDATED_VALUE: Int = 6
        private const val GET_UPDATED_REQUEST_CODE: Int = 7
        private const val TV_LOADING_STATE: Int = 8
        private const val SHOW_LOADING_AND_ERROR_STATE: Int = 9
        private const val PROGRESS_VISIBILITY: Int = 10
        private const val PLAYLIST_TITLE: Int = 11
        private const val SHOW_SHIMMER_STATE_TV_SHOWS: Int = 12
        private const val TV_LIVE_STREAM: Int = 13
        private const val TV_ADDRESS: Int = 14
        private const val TV_FAQ_HEADER: Int = 15
        private const val TV_ADDITIONAL_FORM_HEADER: Int = 16
        private const val TV_BASIC_FORM_HEADER: Int = 17
        private const val TV_LOBBY_HEADER: Int = 18
        private const val TV_LOBBY_BOTTOM_EVENT_TIMER: Int = 19
        private const val TV_IS_CARD_SHORTCUT_FLOW: Int = 20
        private const val TV_ERROR: Int = 21
        private const val TV_PAY_BILL_PROGRESS_BAR_VISIBILITY: Int = 22
        private const val TV_BANNER_DATA: Int = 23
    }

    /**
     * Values 0 to 22 select the named branches in apply; any other value falls through to the last
     * branch (23, the banner data, stands in ResourceMapperUnheldCases.kt).
     */
    val mode: Int

    /**
     * Nothing is validated here. The mode is only read when apply runs, so a mismatch between mode
     * and input type shows up there as a ClassCastException.
     */
    constructor(mode: Int) {
        this.mode = mode
    }

    // Maps the observed value according to the mode this instance was created with.
    override fun apply(input: Any?): Any? {
        // Every branch of the when assigns this exactly once, which is what lets the val be
        // declared without an initializer.
        val v: Any?
        when (mode) {
            TV_SUPPORTED -> {
                // The cast is to a nullable Resource, so a null input gives null instead of
                // throwing. tabsMetadata is returned only for a SUCCESS resource whose data is
                // present.
                val resource = input as Resource<MasterApiResponseData>?
                var tabsMetadata: Any? = null
                if (resource?.status == Resource.Status.SUCCESS) {
                    val metaData: MasterApiResponseData? = resource?.data
                    if (metaData != null) {
                        tabsMetadata = metaData.tabsMetadata
                    }
                }
                v = tabsMetadata
            }
            TV_BOTTOM_BAR -> {
                // Unlike the first mode, this cast is non-null, so a null input throws. No status
                // is checked, so bottomBarData is read from whatever data a loading or error
                // resource carries.
                val resource = input as Resource<HomeData>
                val homeData: HomeData? = resource.data
                val bottomBarList = homeData?.bottomBarData
                v = bottomBarList
            }
            TV_BOTTOM_BUTTON -> {
                // The side-menu modes take the SideMenuData itself, not a Resource wrapper.
                val sideMenuData: SideMenuData = input as SideMenuData
                val headerData: HeaderData? = sideMenuData.headerData
                val bottomButton = headerData?.bottomButton
                v = bottomButton
            }
            TV_SIDE_MENU_FOOTER_ITEM -> {
                val sideMenuData: SideMenuData = input as SideMenuData
                val footerData: FooterData2? = sideMenuData.footerData
                var sideBarItem: SideBarItem? = null
                if (footerData != null) {
                    val items: List<SideBarItem>? = footerData.items
                    if (items != null) {
                        // Index 1 is the second footer item, not the first. For example, a list of
                        // size 1 gives null here and 8 below, while a list of size 2 gives 0.
                        sideBarItem = items.getOrNull(1)
                    }
                }
                // Returns an Int instead of the item: 0 when a second footer item exists,
                // otherwise 8, including when footerData or its items are null.
                v = if (sideBarItem != null) {
                    0
                } else 8
            }
            TV_SIDE_MENU_LOGO -> {
                val sideMenuData: SideMenuData = input as SideMenuData
                val headerData: HeaderData? = sideMenuData.headerData
                val image = headerData?.image
                // Same 0 or 8 outcome as the footer mode, keyed on whether the header image is
                // present; a null headerData also gives 8.
                v = if (image == null) 8 else 0
            }
            OVERLAY_DATA -> {
                // No status check here, so overlayData is read from the data of any status, and a
                // Resource without data yields null.
                val resource = input as Resource<FeedbackResponse>
                val feedbackResponse: FeedbackResponse? = resource.data
                val overlayData = feedbackResponse?.overlayData
                v = overlayData
            }
            GET_UPDATED_VALUE -> {
                // The input is ignored entirely, so every upstream emission, whatever its value,
                // maps to true.
                v = true
            }
            GET_UPDATED_REQUEST_CODE -> {
                // A null input passes the nullable cast and is returned as null.
                val requestCode: Long? = input as Long?
                v = requestCode
            }
            TV_LOADING_STATE -> {
                // A null input becomes false, so observers always receive a non-null Boolean.
                val confirmed: Boolean? = input as Boolean?
                v = if (confirmed != null) confirmed else false
            }
            SHOW_LOADING_AND_ERROR_STATE -> {
                // Same null-to-false rule as the previous mode, written as a comparison with true.
                val isTrue: Boolean? = input as Boolean?
                v = isTrue == true
            }
            PROGRESS_VISIBILITY -> {
                // Void has no instances, so only a null input passes this cast, and it is returned
                // unchanged.
                val vIn: Void? = input as Void?
                v = vIn
            }
            PLAYLIST_TITLE -> {
                val resource = input as Resource<PlaylistData>
                if (resource.status == Resource.Status.SUCCESS) {
                    val playlistData: PlaylistData? = resource.data
                    val title: TextData? = playlistData?.title
                    // The title is handed to create with 25 and the sushi_black colour even when
                    // the playlist or its title is null; only a non-SUCCESS status skips the call
                    // and gives null.
                    v = ZTextData.Companion.create(25, title, textColorRes = R.color.sushi_black)
                } else {
                    v = null
                }
            }
            SHOW_SHIMMER_STATE_TV_SHOWS -> {
                val show: Boolean
                val resource = input as Resource<TvShowDetailPageData>
                // Any status other than SUCCESS gives true. On SUCCESS the result is true only
                // when showPlay equals 1. Example: SUCCESS with showPlay 0 gives false, and
                // LOADING gives true.
                show = if (resource.status == Resource.Status.SUCCESS) {
                    val tvShowDetailPageData: TvShowDetailPageData? = resource.data
                    val headerData: TvShowDetailHeaderData? = tvShowDetailPageData?.headerData
                    val showPlay: Int? = headerData?.showPlay
                    tvShowDetailPageData != null && headerData != null && showPlay != null && showPlay == 1
                } else {
                    true
                }
                v = show
            }
            TV_LIVE_STREAM -> {
                // Plain pass-through: a null input stays null instead of becoming false, unlike
                // the two loading modes above.
                v = input as Boolean?
            }
            TV_ADDRESS -> {
                val resource = input as Resource<EditionAddressResponse>
                // When the banner is present it goes first, and the mapped address snippets follow
                // it.
                val returnValue: MutableList<Any?> = ArrayList()
                val addressResponse: EditionAddressResponse? = resource.data
                val messageBannerData: EditionContainerModel? = if (addressResponse != null) addressResponse.messageBannerData else null
                if (messageBannerData != null) {
                    // The banner's spacing is set before the banner is added to the list below.
                    messageBannerData.spacingConfiguration = EditionAddressListSectionSpacing()
                    val addressResponse2: EditionAddressResponse? = resource.data
                    val messageBannerData2: EditionContainerModel? = if (addressResponse2 != null) addressResponse2.messageBannerData else null
                    val itemsList: List<TypeData?>? = if (messageBannerData2 != null) messageBannerData2.items else null
                    if (itemsList != null) {
                        // Position of the first text snippet in the banner items
                        var index: Int? = null
                        var i = 0
                        // Stops at the first item whose data is a TextSnippetData. For items whose
                        // data are an image, a text snippet and another text snippet, index ends
                        // at 1.
                        for (data: TypeData? in itemsList) {
                            if (data?.data is TextSnippetData) {
                                index = i
                                break
                            }
                            i++
                        }
                        // When no item holds a text snippet, no padding is applied, but the banner
                        // is still added.
                        if (index != null) {
                            val addressResponse3: EditionAddressResponse? = resource.data
                            val messageBannerData3: EditionContainerModel? =
                                if (addressResponse3 != null) addressResponse3.messageBannerData else null
                            val items: List<TypeData?>? = if (messageBannerData3 != null) messageBannerData3.items else null
                            // The found index is looked up again in the items list read afresh
                            // from the response; a position outside that list gives null, and the
                            // padding step is skipped.
                            val typeData: TypeData? = if (items != null) CommonExtensions.getOrNull(index, items) else null
                            val data = typeData?.data
                            val snippetData: TextSnippetData? = data as? TextSnippetData
                            val title: TextSnippetType1Data? = snippetData?.titleData
                            val textData: TextData? = title?.titleData
                            // Gives the first text snippet's title the base spacing on all four
                            // sides. A missing titleData or TextData skips this through the safe
                            // calls.
                            textData?.layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                        }
                    }
                    // Added only when the banner exists, so a response without one yields only the
                    // address snippets.
                    returnValue.add(messageBannerData)
                }
                val mapper = EditionSnippetMapper2()
                val addressResponse4: EditionAddressResponse? = resource.data
                val addressDataList = if (addressResponse4 != null) addressResponse4.addressDataList else null
                // Runs for every resource status. A null response passes null to mapSnippets, and
                // the collection it returns is appended after the banner.
                returnValue.addAll(mapper.mapSnippets(addressDataList))
                v = returnValue
            }
            TV_FAQ_HEADER -> {
                val resource = input as Resource<EditionFaqResponse>
                if (resource.status == Resource.Status.SUCCESS) {
                    val faqResponse: EditionFaqResponse? = resource.data
                    val toolbarModel: EditionToolbarModel? = faqResponse?.toolbar
                    // The toolbar is converted only on SUCCESS; any other status gives null, and a
                    // null toolbar is still handed to the converter.
                    v = ZEditionToolbarModel.Companion.fromEditionToolbarModel(toolbarModel)
                } else {
                    v = null
                }
            }
            TV_ADDITIONAL_FORM_HEADER -> {
                val resource = input as Resource<EditionFormGetResponseModel>
                // The form data is returned whatever the status, so a loading or error resource
                // yields its data, which may be null.
                val returnValue: EditionFormGetResponseModel? = resource.data
                v = returnValue
            }
            TV_BASIC_FORM_HEADER -> {
                val resource = input as Resource<*>
                // True only while the resource is LOADING; SUCCESS and ERROR both give false.
                v = resource.status == Resource.Status.LOADING
            }
            TV_LOBBY_HEADER -> {
                val resource = input as Resource<TriviaLobbyResponse>
                // === compares the enum constants by identity, which for enums gives the same
                // result as the == used in other branches.
                if (resource.status === Resource.Status.SUCCESS) {
                    val triviaLobbyResponse: TriviaLobbyResponse? = resource.data
                    val response: TriviaLobbyResponse? = triviaLobbyResponse
                    val toolbarData = if (response != null) response.toolbarData else null
                    v = toolbarData
                } else {
                    v = null
                }
            }
            TV_LOBBY_BOTTOM_EVENT_TIMER -> {
                val resource = input as Resource<*>
                if (resource.status === Resource.Status.SUCCESS) {
                    // The safe cast turns data of another type into null instead of throwing, and
                    // a non-SUCCESS status also gives null.
                    val response: TriviaLobbyEventTimelineResponse? = resource.data as? TriviaLobbyEventTimelineResponse
                    val eventDuration = if (response != null) response.eventDuration else null
                    v = eventDuration
                } else {
                    v = null
                }
            }
            TV_IS_CARD_SHORTCUT_FLOW -> {
                val resource = input as Resource<*>
                if (resource.status === Resource.Status.SUCCESS) {
                    val pageResponse: EditionCardTrackingPageResponse? = resource.data as? EditionCardTrackingPageResponse
                    // As in the timer mode, the flag is read only on SUCCESS with data of the
                    // expected type; otherwise the result is null.
                    val activationShortcutFlow = if (pageResponse != null) pageResponse.isCardActivationShortcutFlow else null
                    v = activationShortcutFlow
                } else {
                    v = null
                }
            }
            TV_ERROR -> {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.ERROR) {
                    // Uses the resource's own message when present and falls back to the generic
                    // error string, so an ERROR without a message still produces a titled model.
                    // Any other status gives null.
                    v = EditionDashboardErrorModel(title = TextData(resource.message ?: ResourceHelper.getString(R.string.error_generic)))
                } else {
                    v = null
                }
            }
            TV_PAY_BILL_PROGRESS_BAR_VISIBILITY -> {
                val resource = input as Resource<*>
                // Like the basic form header mode, this is true only while LOADING and false for
                // every other status.
                v = resource.status === Resource.Status.LOADING
            }
            // TV_BANNER_DATA (the pay-bill banner) stands in ResourceMapperUnheldCases.kt: nothing builds it.
            else -> {
                // The generic type is unchecked here. A SUCCESS resource carrying other data fails
                // at the read of data just below, while any non-SUCCESS input returns null.
                val resource = input as Resource<EditionRedeemResponse>
                if (resource.status === Resource.Status.SUCCESS) {
                    val redeemResponse: EditionRedeemResponse? = resource.data
                    val response: EditionRedeemResponse? = redeemResponse
                    val submitButtonData = if (response != null) response.submitButtonData else null
                    v = submitButtonData
                } else {
                    v = null
                }
            }
        }
        // Returned as Any?, so the caller must cast it to the type its mode produces: a list,
        // Boolean, Int, model or null.
        return v
    }
}
