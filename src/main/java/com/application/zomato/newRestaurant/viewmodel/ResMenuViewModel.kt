/*
 * Defines a restaurant page's view-model contract as one interface: sixteen LiveData members that
 * the screen observes, plus callbacks from the many snippet renderers, carousels and ExoPlayer
 * player events on that page. State flows out through the read-only LiveData members and control
 * flows in through the callbacks, so a view only observes values and reports what the user did. A
 * handful of members are declared here rather than inherited: tab selection (selectedTabId with
 * setSelectedTabId), refresh, fetchStoriesData, whose outcome surfaces on storiesDataLD, the
 * page-level onBottomButtonClicked(BottomButtons?) and the repo property. Many callbacks take
 * nullable snippet data, so a null argument is an ordinary case for implementers.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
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
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.Event
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationDialogConfig
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.android.restaurantCarousel.CarouselListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardView
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ViewSwitcherPositionListener
import java.lang.ref.WeakReference

/**
 * Extends seven supertypes so one object can be passed to every renderer on the page:
 * ZV2RestaurantCardType4.Interaction, ViewSwitcherPositionListener,
 * BaseSnippetInteractionProvider, CarouselListener, V2RestaurantCardView.RatingViewClickListener,
 * ZV2ResCardType12.Interaction and TextButtonSnippetType5View.Interaction. Kotlin merges members
 * with the same signature from several supertypes, so each override below satisfies every
 * supertype that declares it. If two supertypes ever supply default bodies for the same member,
 * the implementer has to override it explicitly or compilation fails.
 */
interface ResMenuViewModel :
    ZV2RestaurantCardType4.Interaction,
    ViewSwitcherPositionListener,
    BaseSnippetInteractionProvider,
    CarouselListener,
    V2RestaurantCardView.RatingViewClickListener,
    ZV2ResCardType12.Interaction,
    TextButtonSnippetType5View.Interaction {
    /** The tab the page shows ("info", "menu", "review", ...). */
    val selectedTabId: String

    /**
     * Takes non-null snippet data, unlike most snippet callbacks here, so the renderer has to hold
     * an ImageTextSnippetDataType13 before calling. A Java caller passing null would fail the
     * Kotlin parameter check at entry to the implementation.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)

    /**
     * Only a Boolean crosses this call, with no caller identity or counter. If two callers set
     * true and one sets false, the implementer cannot tell them apart. Whoever blocks refresh is
     * therefore responsible for unblocking it.
     */
    override fun blockRefresh(block: Boolean)

    /**
     * The target button is implied rather than identified, because only the Boolean is passed. If
     * more than one ZInputType4 snippet were shown at once, they would all share this single
     * state.
     */
    override fun changeZInputType4BottomButtonState(state: Boolean)

    /**
     * Returns Unit and accepts null, so any collision it finds has to be acted on by side effect.
     * The implementer also has to decide what a null CrystalOfferSnippetData means.
     */
    override fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?)

    /**
     * storyId is required; the post body and the story's api call action may be absent.
     */
    fun fetchStoriesData(
        storyId: String,
        postBody: String?,
        apiCallActionData: ApiCallActionData?,
    )

    /**
     * Pairs an action with its tracking payload, so a single call can both perform an interaction
     * and record it. Either argument may be null on its own, so an action without tracking and
     * tracking without an action are both valid input.
     */
    override fun fireAction(
        actionItemData: ActionItemData?,
        trackingData: BaseTrackingData?,
    )

    /**
     * Takes a raw deeplink string rather than an ActionItemData, so no tracking payload travels
     * with it. A null string reaches the implementer unchanged and must be ignored there.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * Absence has two layers here: the LiveData may hold null, and a non-null list may be empty.
     * An observer should handle both unless the implementer gives them separate meanings. As with
     * any LiveData, getValue returns null until something has been set.
     */
    val blockerItemsLD: LiveData<List<BlockerItemData>?>

    /**
     * The payload is the same BottomButtons type that onBottomButtonClicked(BottomButtons?)
     * accepts, so a view can render the emitted value and hand that same object back on tap. The
     * type argument is non-null, yet getValue still returns null before the first post.
     */
    val bottomButtonUpdateLD: LiveData<BottomButtons>

    /**
     * Inherited from CarouselListener; never null here.
     */
    override fun getCarouselVideoInteraction(): VideoInteractionListener

    /**
     * Carries a position index, and null is distinct from every index. An observer that maps null
     * to 0 would select the first photo instead of keeping the current one.
     */
    val currentPhotoChanged: LiveData<Int?>

    /**
     * CarouselData2 comes from the same package as CarouselListener, which this interface extends,
     * so the header carousel is fed from here and reports back here. There is no separate
     * visibility member, so null is the only way this stream can say there is no header.
     */
    val headerData: LiveData<CarouselData2?>

    /**
     * An inherited nullable property, so a page may have no location search source, and readers
     * must check before use. The navigationActions stream declared right after it is nullable in
     * the same way.
     */
    override val locationSearchSource: LocationSearchSource?
    val navigationActions: LiveData<NavigationActions?>

    /**
     * Kept apart from navigationActions, so the header and its actions update independently. A
     * view needing both has to combine the two streams itself and allow either to be null at any
     * moment.
     */
    val navigationHeader: LiveData<NavigationHeader?>

    /**
     * Emitting a non-null NotificationDialogConfig is the only way this contract can ask the view
     * to prompt for notification permission. LiveData replays its latest value to each newly
     * active observer. A config left set would therefore prompt again after a configuration change
     * unless null is posted once it has been handled.
     */
    val notificationPermissionLD: LiveData<NotificationDialogConfig?>

    /**
     * This is the only LiveData member here whose payload is wrapped in Event. The other fifteen
     * expose their value directly or, for storiesDataLD, inside Resource. Its Bundle is the same
     * type onPhotoClicked receives, so a tap can be relayed to this stream without conversion.
     */
    val openIndividualPhotoEvent: LiveData<Event<Bundle>>

    /**
     * No member of this interface takes an OrpConfig, so a view can only read this value, never
     * report it back. Observers must tolerate null both before the first post and as a posted
     * value.
     */
    val orpConfig: LiveData<OrpConfig?>

    /**
     * PageHeaderData is a different type from headerData's CarouselData2 and navigationHeader's
     * NavigationHeader, so the page has three separate header streams. They update on their own
     * schedules, and an observer must not assume they arrive together or in a fixed order.
     */
    open val pageHeader: LiveData<PageHeaderData?>

    /**
     * Exposes the RestaurantRepository itself, not just derived LiveData, so anything holding this
     * interface can reach the data layer directly. Results fetched that way reach the LiveData
     * members only if the implementer routes them there.
     */
    val repo: RestaurantRepository

    /**
     * Nullable metadata, so observers need a rendering for "no metadata". That covers both a
     * posted null and the initial state, before anything has been set.
     */
    val resMetaData: LiveData<RestaurantMetaData?>

    /**
     * The selected tab id is a non-null String in both directions, so "no selection" must be a
     * String value rather than null. (Declared once, as the val selectedTabId above.)
     */

    val showFullLoader: LiveData<Boolean>

    /**
     * Emits one UniversalRvData at a time, whereas topSnippetsLD emits whole lists. An observer
     * must find and replace the matching item in the list it already shows. LiveData may coalesce
     * rapid postValue calls and deliver only the last, so each emission has to make sense on its
     * own.
     */
    val snippetUpdateLD: LiveData<UniversalRvData>

    /**
     * fetchStoriesData returns Unit, and this is the only member typed with ZStoriesResponseData,
     * so a caller reads the outcome of that fetch here. The type argument is non-null, so any
     * non-success outcome has to be carried inside the Resource rather than as a null value.
     */
    val storiesDataLD: LiveData<Resource<ZStoriesResponseData>>

    /**
     * A page with no tabs can emit null here. selectedTabId is a plain String, not LiveData, so
     * changing it through setSelectedTabId notifies no observer through this interface; a view
     * must re-read it or react to its own tab events.
     */
    val tabsLD: LiveData<TabsMetadata?>

    /**
     * Each emission replaces the whole list, so an adapter diffing against the previous list must
     * handle removed, moved and added items in one step. For example, going from [A, B, C] to [C,
     * D] drops A and B, moves C and adds D.
     */
    val topSnippetsLD: LiveData<List<UniversalRvData>>

    /**
     * Accordion types 3, 5 and 7 each have their own entry point typed to their own data class.
     * All three accept null, so a tap whose data could not be resolved still reaches the
     * implementer and has to be ignored there.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)

    /**
     * The argument is an ActionItemData, the same type fireAction and handleClickAction take, so
     * it can be forwarded without conversion. Unlike handleClickAction, it accepts null.
     */
    override fun handleButtonClickInteraction(buttonData: ActionItemData?)

    /**
     * The action is non-null, unlike in the neighbouring click entry points, so callers must
     * filter out a missing action before calling. From Java, a null fails the Kotlin parameter
     * check inside the implementation.
     */
    override fun handleClickAction(actionItemData: ActionItemData)

    /**
     * The richest click entry point: alongside the action it carries click-handler context, an
     * API-call listener, an action-items callback and the source View. All five are nullable, so
     * steps that need the listener, callback or view have to be skipped when those arrive as null.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        actionListener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?,
    )

    /**
     * Takes non-null FormFieldData, so a form snippet reports only once its field data exists. The
     * call returns nothing, so any validation result has to reach the view through state.
     */
    override fun handleFormField(formFieldData: FormFieldData)

    /**
     * The same ZV2ImageTextSnippetDataType16 also arrives through
     * onV2ImageTextSnippetType16StepperIncrement. A tap and a stepper increment on one snippet
     * come through different methods and should not be handled as the same event.
     */
    override fun handleV2ImageTextSnippetType16Tap(itemData: ZV2ImageTextSnippetDataType16?)

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)

    /**
     * The action is passed separately from the snippet data, so the action to run need not be the
     * snippet's own click action. Either may be null independently of the other.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?,
    )

    /**
     * Reports only the action attached to the animation's end, with no snippet data. Work tied to
     * a specific snippet needs that action to identify it.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)

    /**
     * buttonState is a nullable String rather than an enum, so null and any unrecognised value
     * need a default branch. isSelected is non-null and gives the toggle result at the moment of
     * the tap.
     */
    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1,
        buttonState: String?,
        isSelected: Boolean,
    )

    /**
     * Neither radio callback carries data, so the implementer must already know which interactive
     * snippet is meant. With two such snippets on screen, their calls cannot be told apart.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    /**
     * This and the next three setters each take one value and return Unit, letting the snippet
     * push its animation, button, fallback and pause state into the implementer. That state can
     * then be kept outside the view and applied again when the view is rebound.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?)

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean)

    override fun interactiveSnippetType1UpdatePauseState(paused: Boolean)

    /**
     * Answers synchronously, so the decision must come from state the implementer already holds. A
     * stepper asking before each add cannot wait for a network reply through this call.
     */
    override fun isAddStepperActionAllowed(): Boolean

    /**
     * The proposed new value is passed in, so the implementer can treat the two directions
     * differently. For example, it could allow a change to true but refuse a change to false so
     * one option always stays chosen. The caller applies the change only as the Boolean allows.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(selected: Boolean): Boolean

    /**
     * A synchronous gate specific to ZV3ImageTextSnippetType12 steppers, separate from
     * isAddStepperActionAllowed. The two can be given different rules, but a shared rule has to be
     * applied in both.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean

    /**
     * The bottom, right and title button callbacks for accordion 8 each pass only an
     * ActionItemData. Which button fired is known only from which method was called.
     */
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?)

    /**
     * expanded is a nullable Boolean, so there are three cases: true, false and null. Treating
     * null as false would collapse an accordion whose state simply was not reported.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?)

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?)

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?)

    /**
     * Takes non-null AccordionSnippetDataType1, so only a fully bound type 1 accordion can report
     * an expand tap.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    /**
     * Identifies the source snippet by id and type strings instead of its data object, and all
     * four parameters are nullable. Routing on type or actionType therefore needs a branch for
     * null and for unknown strings.
     */
    override fun onActionButtonClicked(
        snippetId: String?,
        type: String?,
        actionType: String?,
        actionItemData: ActionItemData?,
    )

    override fun onActionItem1Clicked(actionItemData: ActionItemData?)

    override fun onActionItem2Clicked(actionItemData: ActionItemData?)

    /**
     * Carries the checked state together with a non-null action, so a checkbox-style item reports
     * both what to do and its new state in one call. The handler should read isChecked rather than
     * toggling its own copy, or the two can drift apart.
     */
    override fun onActionItemClicked(
        actionItemData: ActionItemData,
        isChecked: Boolean,
    )

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    /**
     * position is a plain non-null Int while the data may be null, so a click can arrive with a
     * position but no add-ons data to act on.
     */
    override fun onAddOnsCollapsibleClicked(
        position: Int,
        data: AddOnsCollapsibleData?,
    )

    /**
     * Only this visibility callback passes the ZMenuGroup; the click callback above does not. A
     * click handler that needs the group must find it from its position or data, or from what this
     * call recorded earlier.
     */
    override fun onAddOnsVisible(
        menuGroup: ZMenuGroup?,
        position: Int,
        data: AddOnsCollapsibleData?,
    )

    /**
     * onApplyPromoClicked, onPromoCodeTapped and resolveClickAction all take PromoDataInterface?,
     * so one promo object can pass through each of them. Each must handle null separately.
     */
    override fun onApplyPromoClicked(promoData: PromoDataInterface?)

    /**
     * An ExoPlayer player-event callback, as are the other Player, Timeline, Tracks and media
     * types in this interface. The player invokes these, not the snippet renderers, and they
     * report changes in player state rather than user taps.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    override fun onAudioPillCancelled(actionItemData: ActionItemData?)

    override fun onAudioPillClick(locationAudioData: LocationAudioData?)

    /**
     * Reports a new audio session id for the player's output. Anything attached to the previous
     * session id has to be re-attached to the new one.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int)

    /**
     * Player.Commands lists what the player currently allows, such as seeking or changing play
     * state. Controls should be enabled from this set rather than assumed available.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)

    /**
     * Billboard type 1 reports taps and page changes separately. Both give a position plus
     * nullable ZViewPagerV2Data, so a page change with no data still carries its index.
     */
    override fun onBillBoardType1Clicked(
        position: Int,
        data: ZViewPagerV2Data?,
    )

    override fun onBillBoardType1PageSelected(
        position: Int,
        data: ZViewPagerV2Data?,
    )

    /**
     * The only onBottomButtonClicked overload declared here rather than inherited, and it takes
     * the BottomButtons that bottomButtonUpdateLD emits. Three of the six overloads take a single
     * nullable argument: BottomButtons?, ActionItemData? and V2ImageTextSnippetDataType10?. A bare
     * onBottomButtonClicked(null) is therefore ambiguous in Kotlin, and callers must write null as
     * BottomButtons? or similar.
     */
    fun onBottomButtonClicked(buttonData: BottomButtons?)

    override fun onBottomButtonClicked(buttonData: ActionItemData?)

    /**
     * The CrystalSnippetDataType1 overload takes non-null data, so it is never a candidate for a
     * null literal. It is chosen purely by argument type.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    /**
     * The only bottom-button overload with three parameters, and the only one whose
     * ApiCallActionListener is non-null. The implementer can always report an API result back to
     * the delivery instructions snippet.
     */
    override fun onBottomButtonClicked(
        buttonData: DeliveryInstructionsV2Data?,
        snippetId: String?,
        actionListener: ApiCallActionListener,
    )

    /**
     * Takes non-null SectionHeaderVR.Data, like the crystal overload. Section headers and crystal
     * snippets cannot send null through this name.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)

    override fun onBottomContainerClicked(actionItemData: ActionItemData?)

    /**
     * Non-null, unlike onBottomContainerClicked just above. A bottom-right button must carry an
     * action to report at all.
     */
    override fun onBottomRightButtonClicked(actionItemData: ActionItemData)

    /**
     * onButtonClicked(null) resolves here without a cast, because the other overload needs two
     * arguments.
     */
    override fun onButtonClicked(data: ActionItemData?)

    /**
     * Carries the timer snippet's data alongside its action, so a handler can read timer state
     * when the button is pressed. Both are nullable.
     */
    override fun onButtonClicked(
        actionItemData: ActionItemData?,
        data: TimerSnippetDataType2?,
    )

    /**
     * Identifies the snippet by index rather than id, so the index means something only against
     * the list the caller was showing. Once a new list replaces it, the same index may point to
     * another snippet.
     */
    override fun onButtonShimmerAnimationPlayed(snippetIndex: Int)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    /**
     * Passes both the gallery and an AtomicTrackingInteraction, so the tag tap can be tracked with
     * the gallery's context. All three arguments may be null.
     */
    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        gallery: ZCarouselGalleryRvData?,
        trackingData: AtomicTrackingInteraction?,
    )

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        gallery: ZCarouselGalleryRvData?,
    )

    /**
     * actionItemData1 and data1 are both nullable. The action may be present without the item
     * data, or the other way round.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData1: ActionItemData?,
        data1: UniversalRvData?,
    )

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?)

    override fun onCarouselGalleryViewed(actionData: ZCarouselGalleryRvData?)

    /**
     * Takes no arguments, so it says only that the carousel was touched, not which one or where.
     * It is suited to state that holds for every carousel on the page.
     */
    override fun onCarouselTouch()

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)

    /**
     * Passes the delivery instructions data, the chosen ImageTextCheckBox3Data, the snippet id and
     * an optional ApiCallActionListener. With these, a handler can update the instruction and
     * report the API outcome to the same snippet.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        snippetId: String?,
        actionListener: ApiCallActionListener?,
    )

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)

    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)

    /**
     * data is non-null and the action is nullable, so a button tap is always tied to its crystal
     * offer snippet even when there is no action to run.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData,
        actionItemData: ActionItemData?,
    )

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

    /**
     * rating is a plain Int with no range in the signature, so it should be checked before it is
     * used as an index or sent on. The review action and snippet data may each be null.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        reviewActionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    )

    /**
     * Same rating shape as the star-bar callback, but it carries an ActionItemData instead of
     * PostOrderReviewActionData. The two rating paths need separate handling.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionItemData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    )

    /**
     * Receives the subtitle cues to show now. An empty list means no text is currently active, not
     * an error.
     */
    override fun onCues(cues: List<Cue>)

    override fun onCurrentItemChanged(index: Int)

    override fun onDetailPageAnimationCompleted()

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    /**
     * Device volume comes in integer steps bounded by the DeviceInfo range, together with a mute
     * flag. It is separate from onVolumeChanged, where the player volume is a float from 0 to 1.
     */
    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    )

    override fun onEditButtonClick(actionItemData: ActionItemData?)

    override fun onErrorButtonClicked(buttonData: ButtonData)

    /**
     * ExoPlayer calls this after the individual callbacks for the same batch of changes. Logic
     * that depends on several player properties together belongs here rather than in any
     * single-property callback.
     */
    override fun onEvents(
        player: Player,
        events: Player.Events,
    )

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    /**
     * Carries only a Boolean, so the field that gained or lost focus is not identified.
     */
    override fun onFocusChange(hasFocus: Boolean)

    override fun onFooterType3Clicked(actionData: ActionItemData?)

    /**
     * text is a CharSequence and may be a mutable editor buffer. Convert it with toString before
     * storing, or the stored value can change after the call.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        text: CharSequence?,
        view: View?,
    )

    override fun onFormFieldType2FocusClear(clear: Boolean)

    /**
     * Passes the field's data and an optional action together, so a form field can report an edit
     * and request an action in one call.
     */
    override fun onFormFieldType2SnippetInteracted(
        data: FormFieldDataType2?,
        actionItemData: ActionItemData?,
    )

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * Both arguments are non-null, so full screen is requested with the current PlaybackInfo in
     * hand. The full-screen player can start from that state instead of from zero.
     */
    override fun onFullScreenClicked(
        videoData: BaseVideoData,
        playbackInfo: PlaybackInfo,
    )

    override fun onGiftCardsTransactionClicked(transactionItemData: TransactionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    /**
     * data is non-null but view is nullable, so an impression can be recorded even when no view
     * reference is available. Code that measures the view must skip that step when it is null.
     */
    override fun onHorizontalRailImpression(
        data: HorizontalListData,
        view: View?,
    )

    override fun onImageTextSnippet55BottomButtonClicked(snippetData: ZV2ImageTextSnippetDataType55?)

    override fun onImageTextSnippet55RightButtonClicked(snippetData: ZV2ImageTextSnippetDataType55?)

    /**
     * The three type 32 snippet callbacks for action button, whole-snippet and second-image taps
     * all take non-null V2ImageTextSnippetDataType32. They differ only in which part of the
     * snippet was tapped.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType33Clicked(snippet: V2ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)

    override fun onImageTextSnippetDataType34Clicked(actionItemData: V2ImageTextSnippetDataType34?)

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?)

    /**
     * The four ImageTextSnippetDataType33 callbacks for click, cross button, impression and
     * top-right button all take non-null data. They are told apart only by method name.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType16Click(item: ImageTextSnippetDataType16)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    override fun onImageTextType1Click(actionData: ImageTextSnippetDataType1?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onImageTextType26ItemClicked(actionData: ImageTextSnippetDataType26?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType30Click(snippet: ImageTextSnippetDataType30?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onImageTextType3Click(snippet: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType43Click(actionItemData: ActionItemData?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(actionItemData: ImageTextSnippetDataType7?)

    override fun onImageTextType7V10ActionClick(actionItemData: V2ImageTextSnippetDataType10?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(actionItemData: ImageTextSnippetDataType9?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    /**
     * Reports the newly chosen info rail type 10 tab, nullable. The previous tab is not passed, so
     * a handler comparing old and new must remember the old one itself.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?)

    override fun onInfoRailType3Clicked(
        actionItemData: ActionItemData?,
        trackingData: AtomicTrackingInteraction?,
    )

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    override fun onInfoRailType7BottomViewClick(actionData: V2RestaurantCardDataType4?)

    /**
     * Passes the button and the snippet id, both nullable. The id lets a handler update the exact
     * info rail that fired.
     */
    override fun onInfoRailType8ButtonClick(
        buttonData: ButtonData?,
        snippetId: String?,
    )

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    override fun onInstructionParamsUpdated(data: String?)

    /**
     * Reports whether the player is loading media, which can be true while playing from a buffer.
     * It is not a signal that playback has stalled.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)

    /**
     * isPlaying is true only when the player is ready, set to play when ready and not suppressed.
     * This is the value to drive a play/pause icon from, rather than the playback state alone.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean)

    /**
     * Three onItemClicked overloads exist: RailItemsData and ZMultiScrollViewRvDataItem are
     * non-null, and V3ImageTextSnippetDataType2 is nullable. So onItemClicked(null) resolves to
     * the V3 overload alone.
     */
    override fun onItemClicked(data: RailItemsData)

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?)

    override fun onKnowMoreClicked(
        uiData: PromoDataInterface?,
        action: UniversalRvData?,
    )

    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    /**
     * The deprecated form of onIsLoadingChanged; new loading logic belongs in onIsLoadingChanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    /**
     * All three onMaxQuantityAdded overloads take a single nullable argument, so
     * onMaxQuantityAdded(null) is ambiguous in Kotlin. A caller must cast null to one of the three
     * snippet types.
     */
    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?)

    override fun onMaxQuantityAdded(snippetData: ZV2ImageTextSnippetType70Data?)

    override fun onMaxQuantityAdded(snippetData: ZV3ImageTextSnippetDataType12?)

    /**
     * The value is in milliseconds. Within that span from the start of an item, seeking to
     * previous moves to the previous item instead of restarting the current one.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)

    /**
     * mediaItem may be null when the playlist becomes empty. reason is one of the player's media
     * item transition reason constants, such as repeat, auto or seek.
     */
    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    )

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * The two onMenuItemDescriptionExpanded overloads take non-null ImageTextSnippetDataType36 and
     * nullable ImageTextSnippetDataType38. A null argument therefore resolves to the type 38
     * overload.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    /**
     * Delivers timed metadata found in the stream during playback. This is separate from
     * onMediaMetadataChanged, which describes the media item itself.
     */
    override fun onMetadata(metadata: Metadata)

    override fun onMultiImageClicked(actionData: ActionItemData?)

    /**
     * Passes the action and the multiline snippet 1 data, both nullable. The action can be run
     * with the snippet's context when both are present.
     */
    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        data: MultilineTextSnippetDataType1?,
    )

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(clickData: ButtonData?)

    /**
     * The two onMuteButtonClicked overloads both take non-null video data and a mute flag. They
     * are chosen by the video data class, and mute gives the new state rather than a toggle
     * request.
     */
    override fun onMuteButtonClicked(
        item: ZV2ResCardVideoData11,
        mute: Boolean,
    )

    override fun onMuteButtonClicked(
        item: ZV2ResCardVideoData3,
        mute: Boolean,
    )

    /**
     * Both arguments are non-null, so a nudge is reported only with its view and info. A handler
     * can anchor or measure against the view immediately.
     */
    override fun onNudgeVisible(
        view: View,
        nudgeInfoData: NudgeInfoData,
    )

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)

    /**
     * The only long-press callback in this interface. A handler can tell a long press on the title
     * container from the ordinary clicks around it only through this method.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
    )

    /**
     * The rating arrives as an Int beside nullable snippet data and action. Validate the range
     * before use, since the signature sets none.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int,
    )

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
    )

    /**
     * The Bundle is the same type openIndividualPhotoEvent emits, so the tap's payload can be
     * posted there without conversion.
     */
    override fun onPhotoClicked(bundle: Bundle)

    /**
     * view is non-null here, unlike most View parameters in this interface. A handler can anchor a
     * popup or animation to it without a null check.
     */
    override fun onPlanWidgetSnippetType3Click(
        view: View,
        data: PlanWidgetSnippetDataType3?,
    )

    /**
     * reason is one of the player's play-when-ready change reason constants, such as a user
     * request or audio focus loss. It tells a user pause apart from a system pause.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    )

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    /**
     * playbackState is one of the player's state constants: idle, buffering, ready or ended. Only
     * ended marks the end of the current media; buffering can happen mid-playback.
     */
    override fun onPlaybackStateChanged(playbackState: Int)

    /**
     * An overload of onPlaybackStateChanged that carries one VideoSnippetDataType7's ImageView,
     * PlayerView, data, nullable ExoPlayer and MediaSource. Handling can then act on that
     * snippet's own views and player, which the single-Int version cannot do.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int,
    )

    /**
     * Reports why the player is suppressed while still set to play, for example during a transient
     * loss of audio focus. isPlaying is false for as long as a suppression reason is set.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    override fun onPlayerError(error: PlaybackException)

    /**
     * The error is null when a previous error is cleared. onPlayerError above is called only with
     * a non-null error when one occurs.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?)

    /**
     * Deprecated in favour of onPlaybackStateChanged and onPlayWhenReadyChanged, which report the
     * same two values separately.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    )

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    /**
     * Replaces the one-argument form above and adds the old and new positions. A seek from 10 s to
     * 40 s shows up here with the seek reason and both positions.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    )

    /**
     * Gives both the new and previous positions, so a handler can act on a change such as from 0
     * to 2 without storing the previous value itself.
     */
    override fun onPositionSelected(
        position: Int,
        previousPosition: Int,
        data: ZTvSwitchDataWithEndText,
    )

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    /**
     * The three onPromoClicked overloads and the three onPromoViewed overloads all take non-null
     * data. No null can reach them from Kotlin, and each is chosen by its MenuPromo class alone.
     */
    override fun onPromoClicked(data: MenuPromoV2Data)

    override fun onPromoClicked(data: MenuPromoV3Data)

    override fun onPromoClicked(data: MenuPromoV4Data)

    override fun onPromoCodeTapped(promoCode: PromoDataInterface?)

    override fun onPromoViewed(data: MenuPromoV2Data)

    override fun onPromoViewed(data: MenuPromoV3Data)

    override fun onPromoViewed(data: MenuPromoV4Data)

    /**
     * Takes no arguments. The clearing it reports applies to whatever provider the implementer
     * holds, not to one passed in.
     */
    override fun onProviderCleared()

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)

    /**
     * Separate from the button click above: this reports a change in selection. It can follow a
     * gate check through isRadioButtonSnippet3NewSelectedValueAllowed.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)

    override fun onRatingInfoClicked(actionItemData: ActionItemData?)

    override fun onRatingViewClicked(actionItemData: ActionItemData?)

    override fun onRenderedFirstFrame()

    /**
     * repeatMode is one of the player's constants: off, repeat one or repeat all.
     */
    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4)

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?)

    /**
     * Carries a primary and a secondary action, both nullable. The handler has to decide what
     * happens when only the secondary one is present.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        clickAction: ActionItemData?,
        secondaryClickAction: ActionItemData?,
    )

    /**
     * Carries no context, so a retry has to redo whatever request the implementer last remembers.
     * refresh, by contrast, is given its postback params explicitly.
     */
    override fun onRetryClicked()

    override fun onRiderTipAmountClicked(
        item: ActionItemData?,
        snippetData: ZTipPillViewData?,
    )

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onRightBlockClicked(actionItemData: ActionItemData?)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    override fun onRightTextTapped(actionItemData: ActionItemData)

    /**
     * Pairs the tapped action with its ZSavingSnippetDataType1, so the handler can tell which
     * savings snippet's container was tapped.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        savingSnippetDataType1: ZSavingSnippetDataType1?,
    )

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    /**
     * Takes no arguments, so it opens the full photo list rather than a single photo.
     * onPhotoClicked handles single photos.
     */
    override fun onSeeAllPhotos()

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    /**
     * Deprecated: completed seeks are reported through onPositionDiscontinuity with the seek
     * reason instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed()

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSingleImageClicked(actionData: ActionItemData?)

    override fun onSingleTagItemClicked(actionItemData: ActionItemData)

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)

    /**
     * The three onSnippetClicked overloads take non-null ImageTextSnippetDataType12, nullable type
     * 15 and nullable type 24. onSnippetClicked(null) is ambiguous between the two nullable ones
     * and needs a cast.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(stuckToBottomData: ImageTextSnippetDataType24?)

    /**
     * Dismissal of the stuck-to-bottom snippet is reported apart from a click on it. A handler can
     * hide it without running its click action.
     */
    override fun onSnippetDismissed(stuckToBottomData: ImageTextSnippetDataType24?)

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData,
        snippetData: ImageTextSnippetDataType37?,
    )

    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?,
    )

    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)

    /**
     * The toggle outcome comes back through onToggleResult rather than as a return value, so it
     * can be delivered after asynchronous work. Invoke it exactly once per call, or the toggle
     * waits or gets contradictory results.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        onToggleResult: (Boolean) -> Unit,
    )

    override fun onSnippetType48Clicked(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType48?,
    )

    /**
     * Reports only the nullable action of the tapped staggered item; the item itself is not
     * passed.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?)

    override fun onSuffixButtonClicked(textData: TextData?)

    /**
     * Reports the size of the video output surface in pixels. Resizing views from it keeps them
     * matched to what the player renders into.
     */
    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int,
    )

    /**
     * Receives the clicked View first and nullable ActionSnippetType4Data second. The switch state
     * can be read from the view when needed.
     */
    override fun onSwitchClicked(
        buttonData: View,
        switchData: ActionSnippetType4Data?,
    )

    override fun onTabLayoutScrolled(position: Int)

    /**
     * position is nullable here, unlike most positions in this interface, so a tap without an
     * index still arrives. A handler must not index into a list when it is null.
     */
    override fun onTabSnippetItemClicked(
        tabSnippet: BaseTabSnippet?,
        tabSnippetItem: BaseTabSnippetItem?,
        position: Int?,
    )

    /**
     * Unselection is its own callback, so selecting one tab item does not by itself tell the
     * handler which item lost selection.
     */
    override fun onTabSnippetItemUnSelected(
        tabSnippet: BaseTabSnippet?,
        tabSnippetItem: BaseTabSnippetItem?,
    )

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

    /**
     * Both the tapped View and the renderer data are passed, and the view is non-null. A text tap
     * can anchor UI to that view.
     */
    override fun onTextClicked(
        view: View,
        data: ZTextViewItemRendererData?,
    )

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    /**
     * Passes the optional ApiCallActionListener with the action, so a result from the right-icon
     * action can be reported back to the type 3 text snippet.
     */
    override fun onTextSnippetType3RightIconClick(
        actionItemData: ActionItemData?,
        actionListener: ApiCallActionListener?,
    )

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * rating is a plain Int next to nullable ZTextSnippetType9Data. It should be validated before
     * use, as the signature sets no range.
     */
    override fun onTextSnippetType9RatingChanged(
        data: ZTextSnippetType9Data?,
        rating: Int,
    )

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * A player Timeline change. This is unrelated to onTimelineType1RightIconClicked, which
     * concerns the TimelineDataType1 snippet. reason tells a playlist change from a source update.
     */
    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    )

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData)

    /**
     * isExpanded is non-null, so the icon tap always reports the snippet's expansion state
     * together with its data, action and snippet id.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isExpanded: Boolean,
        snippetId: String?,
    )

    override fun onTimerFinish(actionData: ActionItemData?)

    /**
     * isSelected is a nullable Boolean, so null is a third case beside true and false. Treating
     * null as false would deselect a tip whose state was not reported.
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?)

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
    )

    /**
     * Passes the tip pill data with the snippet id, so the chosen tip can be tied to the tips
     * snippet that showed it.
     */
    override fun onTipsSnippetType1Click(
        tipSnippetDataType1: ZTipPillViewData?,
        snippetId: String?,
    )

    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)

    /**
     * Type 1 and type 2 tips each have their own keyboard toggle. The show flag asks for the
     * keyboard to appear or hide, with no view or field attached.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(
        actionItemData: ZTipPillViewData?,
        snippetId: String?,
    )

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean)

    /**
     * Passes the toggle's data and the snippet id, both nullable. A toggle can be identified by id
     * even when its data is null.
     */
    override fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        snippetId: String?,
    )

    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)

    override fun onTopRightButtonClicked(buttonData: ButtonData?)

    /**
     * view is non-null, so a tooltip or popup can be anchored to the tapped icon. The snippet id
     * and icon data may be null.
     */
    override fun onTopRightCircularIconClicked(
        snippetId: String?,
        view: View,
        iconData: IconData?,
    )

    /**
     * Reports new track selection parameters, such as preferred languages or size limits. The
     * tracks actually chosen arrive through onTracksChanged.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)


    override fun onTracksChanged(tracks: Tracks)

    override fun onTrailingBlockClicked(actionItemData: ActionItemData?)

    override fun onTransactionTabSelected(
        categoryData: TransactionCategoryData,
        emptyStateData: TabsEmptyStateData?,
    )

    /**
     * Takes Any?, so the clicked item's type is not fixed by the signature. The handler has to
     * check its type before using it, and null must be handled too.
     */
    override fun onType14ItemClicked(clickedItem: Any?)

    override fun onType27ItemClicked(itemData: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?)

    override fun onType29ButtonClicked(actionData: ActionItemData?)

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?)

    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isAnimate: Boolean,
    )

    /**
     * Type 36 reports increments, decrements and refused increments through separate callbacks. A
     * refused add arrives at onType36ItemIncrementFailed without the count having changed.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?)

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    override fun onType39InfoClicked(snippetData: ImageTextSnippetDataType39)

    override fun onType39ItemClicked(snippetData: ImageTextSnippetDataType39?)

    /**
     * Passes an optional ApiCallActionListener with the snippet data, so the right button's API
     * result can be reported back to the type 39 snippet.
     */
    override fun onType39RightButtonClicked(
        snippetData: ImageTextSnippetDataType39?,
        actionListener: ApiCallActionListener?,
    )

    /**
     * The view is held through a WeakReference, so get() may return null once the view has been
     * garbage-collected. Read it once, check it, and keep no strong reference beyond the call.
     */
    override fun onType39ViewImpression(
        viewReference: WeakReference<View>,
        snippetData: ImageTextSnippetDataType39?,
    )

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    /**
     * The type 7 stepper reports decrease and increase separately with nullable data. The handler
     * derives the new count rather than receiving it.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?)

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType14Clicked(actionData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?)

    /**
     * isAnimate travels with the click, so a handler that updates the snippet can choose whether
     * the change animates.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isAnimate: Boolean,
    )

    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        isAnimate: Boolean,
    )

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType30Clicked(actionData: ZV2ImageTextSnippetDataType30?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?)

    override fun onV2ImageTextSnippetType43Clicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        actionListener: ApiCallActionListener?,
    )

    override fun onV2ImageTextSnippetType63Clicked(actionData: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(actionData: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?,
    )

    override fun onV2ImageTextSnippetType65Clicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?,
    )

    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    )

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?)

    /**
     * Returns a Boolean, so the caller learns synchronously whether the increment went ahead. The
     * decision cannot wait for asynchronous work.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?)

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?)

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * snippetId is non-null and remainingTime is a Long, with display text that may be null. Each
     * tick identifies its snippet, and a handler can format its own text when timerText is absent.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        snippetId: String,
        remainingTime: Long,
        timerText: String?,
    )

    override fun onV2ImageTextSnippetType82ButtonClick(snippet: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82Click(snippet: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextType10RightAction2Click(actionItemDataType2: V2ImageTextSnippetDataType10?)

    override fun onV2ResCardType8Clicked(actionData: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData?)

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?)

    /**
     * The button data and resicon are both nullable, and resicon is a String passed beside the
     * button.
     */
    override fun onV2Type13RightButtonClicked(
        data: ButtonData?,
        resicon: String?,
    )

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?)

    override fun onV2Type71ButtonClick(clickAction: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?)

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?)

    override fun onV3ImageTextSnippetType12ItemViewed(item: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?)

    /**
     * Like the type 70 increment, this returns a Boolean the stepper uses at once. The implementer
     * must decide on the calling thread.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)

    /**
     * isAnimate is passed with the click, so a handler updating the snippet can choose whether to
     * animate.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        isAnimate: Boolean,
    )

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)

    /**
     * Type 30 has two non-null click entry points with isAnimate: a snippet click and a stepper
     * click. A handler can tell the two apart by method while receiving the same data.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        data: V3ImageTextSnippetDataType30,
        isAnimate: Boolean,
    )

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3ImageTextSnippetDataType30,
        isAnimate: Boolean,
    )

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?,
    )

    /**
     * Both ids are nullable Strings. A completion report may lack one or both, and code keyed by
     * them must handle that.
     */
    override fun onVideoCompleted(
        id: String?,
        restId: String?,
    )

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?,
    )

    /**
     * VideoSize carries width, height and pixel aspect ratio. A correct display ratio is width
     * times the ratio divided by height; for example, 1920 × 1.0 / 1080 ≈ 1.78.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize)

    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?)

    override fun onVideoThresholdReached(actionItemData: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?,
    )

    /**
     * The player volume is a float from 0 (silent) to 1 (full). Separate from the device volume in
     * onDeviceVolumeChanged.
     */
    override fun onVolumeChanged(volume: Float)

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?)

    /**
     * snippetId is non-null here, whereas the same-shaped onZViewPagerSnippetType2ButtonTapped
     * takes a nullable one. Plan widget taps always identify their snippet.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        itemData: ActionItemData,
        snippetId: String,
        atomicActionType: String?,
    )

    override fun onZPlanWidgetSnippetType2ItemSelected(
        snippetId: String,
        type: String?,
    )

    /**
     * Passes the checked ZRadioButtonData with its index, both non-null. The handler gets the
     * choice and where it sits without searching.
     */
    override fun onZRadioButtonChecked(
        radioButtonItem: ZRadioButtonData,
        itemIndexInPositionValue: Int,
    )

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?)

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?)

    /**
     * The tapped View comes first and is non-null, with nullable snippet data. The copy icon has
     * its own callback below.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?,
    )

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)

    /**
     * The first argument is the clicked View, followed by nullable V2ImageTextSnippetDataType40.
     * The onZV2ImageTextSnippetType74Clicked callback has the same shape.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        actionItemData: View,
        snippetDataType40: V2ImageTextSnippetDataType40?,
    )

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType74Clicked(
        actionItemData: View,
        snippetDataType74: V2ImageTextSnippetDataType74?,
    )

    /**
     * Restaurant card type 12 reports additional info, bottom container, right button, subtitle
     * and top container taps through five callbacks. Each passes only a nullable ActionItemData.
     */
    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(configData: ActionItemData?)

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?)

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(configData: ActionItemData?)

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType12Clicked(it: ZV3ImageTextSnippetDataType12?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType25Clicked(snippetItemData: ZV3ImageTextSnippetDataType25?)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?)

    /**
     * Same shape as onZPlanWidgetSnippetType2ButtonTapped, but snippetId is nullable. A handler
     * shared by both must allow for a missing id from the view pager.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        itemData: ActionItemData,
        snippetId: String?,
        atomicActionType: String?,
    )

    override fun onZViewPagerSnippetType2ItemSelected(
        snippetId: String?,
        type: String?,
    )

    /**
     * json holds the page's postback params; null (or unparsable) refetches without params.
     */
    fun refresh(json: String?)

    /**
     * Called when a crystal offer snippet collapses, with nullable data. It belongs alongside
     * onExpandCollapseTriggered and checkCrystalOfferCollisions, which take the same snippet type.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)

    override fun resolveClickAction(
        promoCode: PromoDataInterface?,
        clickedFrom: ActionItemData?,
    )

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    /**
     * Writes the value selectedTabId returns; selectedTabId itself is read-only, so this is the
     * only way this interface offers to change it. The value is non-null, so clearing a selection
     * means passing some String.
     */
    fun setSelectedTabId(value: String)

    /**
     * showToolTip, which takes a snippet id, anchor view and ToolTip, and showTooltip, which takes
     * TooltipActionData and a position, differ only by letter case. Kotlin treats them as separate
     * methods, so callers must pick the one whose parameters they hold.
     */
    override fun showToolTip(
        snippetId: String?,
        anchorView: View?,
        toolTip: ToolTip,
    )

    override fun showTooltip(
        tooltipActionData: TooltipActionData,
        position: Int,
    )

    override fun titleButtonClicked(data: TitleRvData?)

    /**
     * Takes a nullable action. Whether auto-scroll turns on or off depends on state the
     * implementer keeps, since no target value is passed.
     */
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)

    override fun trackAudioDeleted(trackingData: TrackingData?)

    /**
     * duration is a nullable Double with no unit in the signature. Tracking must handle a missing
     * duration rather than recording 0.
     */
    override fun trackAudioSaved(
        trackingData: TrackingData?,
        duration: Double?,
    )

    override fun trackError(trackingData: BaseVideoData)

    /**
     * elapsed and total are Longs in the same unit, so their ratio gives the fraction watched. For
     * example, 15000 and 60000 give 0.25, and a total of 0 must be guarded before dividing.
     */
    override fun trackPause(
        trackingData: BaseVideoData,
        elapsed: Long,
        total: Long,
        muted: Boolean,
        autoPlay: Boolean,
    )

    /**
     * firstVisibleItemPercentage is a Long, reported together with elapsed, mute and autoplay
     * flags, so a play event records how much of the item was on screen.
     */
    override fun trackPlay(
        trackingData: BaseVideoData,
        firstVisibleItemPercentage: Long,
        elapsed: Long,
        muted: Boolean,
        autoPlay: Boolean,
    )

    override fun trackRightIconClick(
        iconData: IconData?,
        isSelected: Boolean,
    )

    /**
     * Reports the new mute state with elapsed time, so the toggle can be placed within playback.
     */
    override fun trackSoundToggle(
        trackingData: BaseVideoData,
        muted: Boolean,
        elapsed: Long,
    )

    /**
     * videoUrl is non-null, so each lag report names the stream that lagged together with the lag
     * duration.
     */
    override fun trackVideoLag(
        trackingData: BaseVideoData,
        lagDuration: Long,
        videoUrl: String,
    )

    /**
     * impressions is a nullable list and seekTo is a Long. A click can be tracked with no
     * impression data but still carries the position to seek to.
     */
    override fun trackVideoShowcaseClicked(
        impressions: List<TrackingData>?,
        seekTo: Long,
    )

    override fun updateButtonState(enabled: Boolean)

    /**
     * Both the item id and the selection flag are nullable, so a null isSelected is a third case
     * beside true and false.
     */
    override fun updateCarousalGalleryCurrentItemId(
        itemId: String?,
        isSelected: Boolean?,
    )

    /**
     * Reports the switcher's new position with the snippet id, so the implementer can keep each
     * switcher's position separately.
     */
    override fun updateCurrentSwitcherPosition(
        position: Int,
        snippetId: String?,
    )

    override fun v2ImageTextSnippetType44SnippetClick(actionData: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)

    override fun v2ImageTextSnippetType58Click(actionData: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType62ButtonClick(item: V2ImageTextSnippetDataType62?)

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)

    /**
     * Returns a Boolean rather than Unit, so the player takes the answer as a decision at the end
     * of playback. It must be computed on the calling thread.
     */
    override fun videoPlaybackEnded(): Boolean
}
