/*
 * Turns paged search API responses for a home listing into list rows and side LiveData, and
 * answers the taps and callbacks those rows raise. A caller picks a RequestType through
 * getInitialData, getDataWithAppliedFilters, getLoadMoreData, onPullToRefresh or a tab click.
 * fetchSearchResults then builds the request from that type, and each value of the repository's
 * results is mapped by handleHomeResponse, which pushes header, search-bar, tab, footer and story
 * data before curating the rows. requestType is the shared state most steps branch on, so it must
 * be set before each fetch and still describes that request when its response is handled.
 * Expand/collapse snippets, dummy placeholder positions and the story line-up are cached in maps
 * and lists filled from each response. Most snippet callbacks go straight to
 * snippetInteractionProvider, while filters, tabs, bookmarks, a quantity stepper and a few
 * API-backed buttons are handled here and reported back through BookmarkUpdateListener.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.JsonHelper
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBarTopData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.library.zomato.ordering.utils.OrderItemUpdateEvent
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.channels.Channel
import java.util.ArrayList
import java.util.HashMap
import android.content.Context
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.SnippetClickHandler.SnippetClickHandlerDefaults
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.ContextProvider
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.getAppliedNonSubTabFilterKeys
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.CacheKeyProvider
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabIndexAware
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
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Also acts as the BaseSnippetInteractionProvider through `by snippetInteractionProvider`, but
 * overrides written out in this class take precedence over the delegate, which is how the members
 * below can add their own handling. interactionHome may be null, and every call on it uses ?., so
 * those steps are skipped rather than failing. isSubTabEligibleForGoldOnlyData matters only in
 * fetchSearchResults, and only while the "gold_mode_status" preference is true; null counts as
 * false.
 */
@Suppress("unused")
open class HomeListViewModel(
    private val repository: SnippetInteractionRepo,
    private val homeListDataCurator: HomeListDataCurator,
    val interactionHome: BookmarkUpdateListener?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean? = false,
) : BaseFilterViewModel(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    BookmarkStateListener,
    HomeListPrefetchHelper.PrefetchParamsProvider,
    TabSnippetInteraction {

    /**
     * handleHomeResponse takes the view model as a parameter. It is called from the
     * snippetListLiveData mapping with `this` and works only through the view model's public
     * members.
     */
    companion object {
        // Maps the home API response into the resource of rv items shown by the list.
        fun handleHomeResponse(
            viewmodel: HomeListViewModel,
            resource: Resource<SearchAPIResponse>
        ): Resource<List<UniversalRvData>> {
            // Each status produces a new Resource for the list. The search bar is told about every
            // status, but headers, filters, stories and tracking change only on SUCCESS.
            return when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Both trace tools start here and stop right after curation. The measured span
                    // therefore covers header, search-bar, filter, story and row processing of a
                    // successful response, but not the choice of outcome below.
                    PerfTraceManager.startTrace("O2_HOME_PARSED")
                    JumboPerfTrace.startTrace("O2_HOME_PARSED")
                    // These calls run before extractRvDataFromResult, so curation sees whatever
                    // state updateInformationFromResponse and updateCommonFilterList leave,
                    // including the expand/collapse map and the repository's filter keys.
                    // sendTopHeaderItems returns early on LOAD_MORE, so a next page never replaces
                    // the headers.
                    viewmodel.sendTopHeaderItems(resource.data)
                    // sendSearchBarData decides by requestType whether this value is published at
                    // all.
                    viewmodel.sendSearchBarData(Resource.success(data = resource.data?.searchBarData))
                    viewmodel.updateInformationFromResponse(resource.data)
                    viewmodel.updateCommonFilterList(resource.data?.filterInfo)
                    // updateStorySnippets publishes only when it finds at least one story item, so
                    // a result without stories keeps the previous ones.
                    viewmodel.updateStorySnippets(resource.data?.results)
                    // The curated rows pass through filterItemsToAnimate together with requestType
                    // before an outcome is chosen. The emptiness test below is made on its output,
                    // not on the curated list.
                    val responseDataList = viewmodel.filterItemsToAnimate(
                        viewmodel.extractRvDataFromResult(
                            resource.data?.results,
                            resource.data?.tooltips
                        ),
                        viewmodel.requestType
                    )
                    PerfTraceManager.stopTrace("O2_HOME_PARSED", null)
                    JumboPerfTrace.endPageTrace(
                        "O2_HOME_PARSED",
                        JumboPerfTrace.PageName.HOME,
                        JumboPerfTrace.BusinessType.O2
                    )
                    // There are three outcomes. Non-empty rows succeed for any request type. Empty
                    // rows on LOAD_MORE succeed with an empty list after paging is marked
                    // finished. Empty rows on any other type become an error. For example, a third
                    // page that returns no snippets ends paging instead of replacing the list with
                    // an error state.
                    when {
                        responseDataList.isNotEmpty() -> {
                            // page_success is tracked with the response only for INITIAL and
                            // NORMAL requests. Filter, tab, pull-to-refresh and load-more
                            // responses are not reported here.
                            resource.data?.takeIf {
                                (viewmodel.requestType == RequestType.INITIAL ||
                                        viewmodel.requestType == RequestType.NORMAL)
                            }?.let {
                                UIKitDataTrackerProviderImpl.trackEvent(it, "page_success")
                            }

                            resource.data?.run {

                                // Only a FILTERS request whose response filterInfo sets
                                // reloadDataBelowFilterRail qualifies; a missing filterInfo or
                                // flag reads as false.
                                val canReloadDataBelowFilterRail =
                                    if (viewmodel.requestType == RequestType.FILTERS) {
                                        filterInfo?.reloadDataBelowFilterRail ?: false
                                    } else false

                                if (canReloadDataBelowFilterRail) {
                                    // Picks the first row that is a HorizontalListData with
                                    // listType "MIXED_PILLS". If that row is not a
                                    // HorizontalPillRvData, the as? cast yields null and no scroll
                                    // is requested. The payload ScrollToPosition(0, true) points
                                    // the pill rail back at its first position after filters
                                    // reload the rows under it.
                                    val mixedPillsData = responseDataList.firstOrNull {
                                        it is HorizontalListData && it.listType == "MIXED_PILLS"
                                    } as? HorizontalPillRvData
                                    mixedPillsData?.scrollToPosition = AdapterChange.Payload.ScrollToPosition(0, true)
                                }
                            }
                            // The filtered rows are returned as they are, including any scroll
                            // payload just attached to the pill rail.
                            Resource.success(responseDataList)
                        }

                        // updateHasMore(false) marks paging as finished, and the list returned
                        // with the success is empty.
                        viewmodel.requestType == RequestType.LOAD_MORE -> {
                            viewmodel.updateHasMore(false)
                            Resource.success(responseDataList)
                        }

                        else -> Resource.error()
                    }
                }
                // The search bar gets the loading state too, subject to the request-type rules in
                // sendSearchBarData.
                Resource.Status.LOADING -> {
                    viewmodel.sendSearchBarData(Resource.loading())
                    Resource.loading(null)
                }
                // The repository's error message is passed both to the search bar and to the list
                // result.
                Resource.Status.ERROR -> {
                    viewmodel.sendSearchBarData(Resource.error(message = resource.message))
                    Resource.error(message = resource.message)
                }
            }
        }
    }

    val deepLinkEvent = MutableLiveData<Event<String>>()
    /**
     * Set by every entry point before fetchSearchResults and read again when the response arrives.
     * It therefore describes the request whose response is being handled, as long as requests do
     * not overlap. It is null before the first request; then sendSearchBarData publishes nothing
     * and the page index is 1.
     */
    var requestType: RequestType? = null
    /**
     * Holds the last successful response, set in updateInformationFromResponse, as the page's
     * tracking source.
     */
    private var pageTrackingDataProvider: AtomicTrackingInteraction? = null
    /**
     * Sent unchanged as postBodyParams in every search request that fetchSearchResults builds.
     */
    var postBodyParams: String? = null
    /**
     * Built with viewModelScope, so any work it launches is cancelled when the view model is
     * cleared.
     */
    private val horizontalListLoadMoreHelper = HorizontalListLoadMoreHelper(viewModelScope)
    /**
     * Keyed by the list snippet's id, or by its position among the response's results when that id
     * is null. Filled in updateInformationFromResponse and read by getCollapsedData,
     * getExpandedData, isExpanded and trackExpandCollapse. Entries persist across responses, and a
     * later snippet with the same key replaces the earlier one.
     */
    private val expandCollapseButtonSnippetMap = HashMap<String, SnippetResponseData>()
    /**
     * Maps a dummy placeholder's id to its index in the curated list before the placeholders were
     * removed, as recorded by extractRvDataFromResult. Entries persist across calls, and a
     * repeated id overwrites its earlier index.
     */
    private var snippetIdPositionMap: HashMap<String, Int> = HashMap()
    private var _searchBarDataResource: MutableLiveData<Resource<SearchBarData>> =
        MutableLiveData()
    /**
     * Exposes the same MutableLiveData instance as _searchBarDataResource, typed as mutable, so
     * code outside this class can also set it.
     */
    val searchBarDataResource: MutableLiveData<Resource<SearchBarData>> = _searchBarDataResource
    /**
     * Copied from the response's enableAutoCompleteOnAS, with null read as false.
     */
    private var enableAutoComplete: Boolean? = null

    /**
     * Posted on every non-LOAD_MORE success; it becomes null when that response carries no
     * headerSnippets.
     */
    private val _topHeaderSnippets = MutableLiveData<SearchHeaderData?>()
    val topHeaderSnippets: LiveData<SearchHeaderData?> = _topHeaderSnippets

    /**
     * Follows the same rule as the header snippets: updated for every request type except
     * LOAD_MORE.
     */
    private val _searchbarTopData = MutableLiveData<SearchBarTopData?>()
    val searchbarTopData: LiveData<SearchBarTopData?> = _searchbarTopData
    /**
     * Published only when a response contains at least one StorySnippet item.
     */
    private val _storySnippets = MutableLiveData<List<StorySnippet>>()
    val storySnippets: LiveData<List<StorySnippet>> = _storySnippets
    /**
     * Receives the mute state from either video card's mute button. postValue lets it be set from
     * any thread, and only the last of several quick posts reaches observers.
     */
    val muteVideosLD = MutableLiveData<Boolean>()
    /**
     * Sent as subTabPageType in every search request.
     */
    var subTabPageType: String? = null
    /**
     * Holds the items of the story rail in the last response, watched stories moved behind
     * unwatched ones. It is cleared for each story rail found, so with several story rails only
     * the last one's items remain.
     */
    var zStories: ArrayList<UniversalRvData> = ArrayList()
    /**
     * Remembers the isGoldModeOn value sent with the last request, whatever that request's
     * outcome.
     */
    private var lastGoldToggleState: Boolean? = null
    /**
     * Set by getZStoryDetails only when the id passed in is non-null.
     */
    var clickedZStoryId: String? = null
    /**
     * Created with Channel(), which has no buffer: a suspending send waits until a collector of
     * getAccordionSnippetActionDataChannel receives the value. The screen must therefore be
     * collecting for accordion taps to get through.
     */
    private val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> =
        Channel()
    /**
     * Set from the response's tab snippet, and reset to null when the response has no resultTabId;
     * isTabUiActive and isFirstTabSelected read it.
     */
    val tabsDataLD = SingleEventLiveData<BaseTabSnippet>()

    /**
     * Registered with AddressAndBookmarkManager in init and removed in onCleared, so its
     * registration lasts as long as this view model.
     */
    private val bookmarkUploadCallbackHandler = BookmarkListenerAdapter(this)
    /**
     * Set on the main thread from each successful response; it is null when the footer is absent
     * or is not a FooterSnippetType2Data.
     */
    val footerData: MutableLiveData<FooterSnippetType2Data> = MutableLiveData()
    /**
     * Carries replacements for part of the list: tab switches in onPositionSelected and tab
     * snippet selection and unselection below. It is set with setValue, so those callers must run
     * on the main thread.
     */
    val universalListUpdateEvent = MutableLiveData<AdapterAware>()
    /**
     * Maps every value of the repository's search results through handleHomeResponse. It is open
     * so a subclass can supply another mapping.
     */
    open val snippetListLiveData: LiveData<Resource<List<UniversalRvData>>> =
        com.library.zomato.ordering.utils.mediateLiveData(repository.getSearchResults()) { handleHomeResponse(this, it) }
    val preFetchedResponseLiveData: LiveData<List<UniversalRvData>> =
        MutableLiveData<List<UniversalRvData>>()
    private val zStoryDetailsNetworkResponseData =
        MediatorLiveData<Resource<Pair<String, ZStoriesResponseData>>>()

    // Updates the stepper count of the snippet and posts the order item stored in its metadata.
    @Synchronized
    private fun handleV2ImageSnippet69StepperAction(
        snippetData: V2ImageTextSnippetDataType69?,
        isIncrement: Boolean
    ) {
        // @Synchronized locks on this view model, so increments and decrements launched on
        // Dispatchers.Default run one at a time, and each reads the count the previous one wrote.
        // The metadata must be a JSON string; anything else, or JSON that does not parse to a map,
        // stops here.
        val metadata = snippetData?.metadata as? String
        val metadataMap = JsonHelper.fromJson(HashMap<String, Any>().javaClass, metadata) as? Map<*, *>
        // Only metadata whose "type" is "order_item" is handled. Its nested "order_item" object is
        // serialized again and parsed as an OrderItem.
        if (metadataMap != null && metadataMap["type"] == "order_item") {
            val orderItemJson = JsonHelper.toJson(metadataMap["order_item"])
            if (!orderItemJson.isBlank()) {
                val orderItem = JsonHelper.fromJson(OrderItem::class.java, orderItemJson) as? OrderItem
                // For example, a count of 2 becomes 3 on increment and 1 on decrement, while a
                // null count becomes 1 on increment and 0 on decrement. The stepper changes even
                // when the OrderItem did not parse.
                snippetData?.stepperData?.let { stepperData ->
                    stepperData.count = if (isIncrement) {
                        (snippetData?.stepperData?.count ?: 0) + 1
                    } else {
                        snippetData?.stepperData?.count?.let { it - 1 } ?: 0
                    }
                }
                // The posted item's quantity is the stepper's new count, so listeners of
                // OrderItemUpdateEvent receive a total, not a step. The payload is the parsed
                // OrderItem, or null if parsing produced none.
                orderItem?.quantity = snippetData?.stepperData?.count ?: 0
                EventBus.post(EventMessage(OrderItemUpdateEvent, orderItem))
            }
        }
    }

    // Aligns the steppers of the rail with the saved instant cart, or clears the saved cart
    // when it belongs to another restaurant.
    fun syncSavedInstantCartWithHomeRailSnippets(snippetResponseData: SnippetResponseData) {
        // Finds the first rail item laid out as "v2_image_text_snippet_type_69" whose data is a
        // SnippetItemListResponse, and takes the first V2ImageTextSnippetDataType69 inside it. It
        // then serializes the "order_item" entry of that snippet's JSON metadata again. The result
        // is null when the snippet is not an InfoRailSnippetDataType6, has no items, or has no
        // such rail item.
        val orderItemJson: String? =
            (snippetResponseData.snippetData as? InfoRailSnippetDataType6)?.items?.let { railItems ->
                val stepperRailItem = railItems.firstOrNull {
                    it.layoutData?.snippetType == "v2_image_text_snippet_type_69" &&
                            it.snippetData is SnippetItemListResponse<*>
                }
                if (stepperRailItem != null) {
                    val stepperSnippet = (stepperRailItem.snippetData as? SnippetItemListResponse<*>)
                        ?.itemList
                        ?.firstOrNull { it is V2ImageTextSnippetDataType69 } as? V2ImageTextSnippetDataType69
                    val metadata = stepperSnippet?.metadata as? String
                    val metadataMap = JsonHelper.fromJson(HashMap<String, Any>().javaClass, metadata) as? Map<*, *>
                    JsonHelper.toJson(metadataMap?.get("order_item"))
                } else {
                    null
                }
            }
        // A null or blank JSON string is passed to fromJson as null, and the as? cast leaves
        // orderItem null unless parsing produced an OrderItem.
        val orderItem = JsonHelper.fromJson(
            OrderItem::class.java,
            orderItemJson.takeIf { !it.isNullOrBlank() }
        ) as? OrderItem
        // The saved cart map is looked up below by stepper snippet id, and each entry holds a list
        // of cart items.
        val savedCartItems = OrderSDK.getInstance().orderingHost?.getCartItemsMap()
        // There are three outcomes. With saved items and an order item for the current restaurant,
        // each stepper whose id is in the map takes the quantity of its first cart item; the item
        // is then added and the cart refreshed, and steppers missing from the map keep their
        // counts. With a different restaurant, the item is added and the saved instant cart is
        // cleared. With no saved items or no order item, the run block adds the item if there is
        // one. Example: map {"s1": [quantity 2]} with steppers s1 and s2 at the same restaurant
        // gives s1 a count of 2 and leaves s2 unchanged.
        savedCartItems?.takeIf { it.isNotEmpty() && orderItem != null }?.let { cartItemMap ->
            if (orderItem?.resId?.toString() == OrderSDK.getInstance().orderingHost?.getCurrentRestaurantId()) {
                (snippetResponseData.snippetData as? InfoRailSnippetDataType6)?.items?.forEach { railItem ->
                    if (railItem.layoutData?.snippetType == "v2_image_text_snippet_type_69") {
                        (railItem.snippetData as? SnippetItemListResponse<*>)?.itemList
                            ?.filterIsInstance<V2ImageTextSnippetDataType69>()
                            ?.forEach { stepperSnippet ->
                                if (cartItemMap.containsKey(stepperSnippet.id)) {
                                    savedCartItems[stepperSnippet.id]?.let { cartItems ->
                                        getItemAt(0, cartItems)?.let { cartItem ->
                                            stepperSnippet.stepperData?.count = cartItem.quantity
                                        }
                                    }
                                }
                            }
                    }
                }
                // The add and the cart refresh happen only after every matching stepper count has
                // been aligned.
                orderItem?.let { OrderSDK.getInstance().orderingHost?.addItemToCart(it) }
                OrderSDK.getInstance().orderingHost?.refreshCart()
            } else {
                orderItem?.let { OrderSDK.getInstance().orderingHost?.addItemToCart(it) }
                // With multi-cart enabled, only the saved instant cart of the item's restaurant is
                // cleared, and nothing is cleared when resId is null. Otherwise the whole saved
                // instant cart is cleared.
                val isMultiCartAeroBarEnabled: Boolean =
                    AeroBarManager.isMultiCartEnabled()
                if (isMultiCartAeroBarEnabled) {
                    orderItem?.resId?.let {
                        ZUtilKT.clearSavedCartForRes(it, SavedCartIdentifier.INSTANT_CART)
                    }
                } else {
                    ZUtilKT.clearSavedCart(SavedCartIdentifier.INSTANT_CART)
                }
            }
        } ?: run {
            orderItem?.let { OrderSDK.getInstance().orderingHost?.addItemToCart(it) }
        }
    }

    /**
     * Builds one search request from the current requestType and sends it through the repository.
     * Results come back through snippetListLiveData, not as a return value. Callers set
     * requestType first, as every entry point in this class does.
     */
    fun fetchSearchResults() {
        // A prefetched result is only used on tab refresh
        val prefetchedResult: PrefetchedResultModel? = if ((requestType == RequestType.TAB_REFRESH) && repository.prefetchedResult != null) repository.prefetchedResult else null

        // Post-back and previous-search params come from the base filter state. When a prefetched
        // result is used, its own previous-search params take priority.
        val postBackParams = getPostBackParams()
        val postBackParamsV2 = getPostBackParamsV2()

        val previousSearchParams: String? = prefetchedResult?.searchResponse?.previousSearchParams ?: getPreviousSearchParams()
        val previousSearchParamsV2: String? = prefetchedResult?.searchResponse?.previousSearchParamsV2 ?: getPreviousSearchParamsV2()

        // hasMore is read at this point, after getDataWithAppliedFilters or getInitialData may
        // just have set it to false.
        val hasMore = getHasMore()

        // When a prefetched result is used, it also supplies the post body map. Either builder's
        // result must be a HashMap, because the cast throws ClassCastException otherwise.
        val userLocation: HashMap<String, Any> = (if (prefetchedResult != null) getPostBodyMapForPreFetchedResult(prefetchedResult) else getPostBodyMap()) as HashMap<String, Any>

        val postParams = null

        val startFrom = null

        var isGoldOnly = false

        // isGoldModeOn is true only when the "gold_mode_status" preference is true and the
        // constructor flag is true. For example, the preference set to true with a null flag sends
        // false.
        if (SharedPrefs.getBoolean(
                "gold_mode_status",
                false
            )
        ) {
            isGoldOnly = isSubTabEligibleForGoldOnlyData ?: false
        }

        // Records the flag at send time, before any response arrives.
        lastGoldToggleState = isGoldOnly

        // The request carries no startFrom and no apiData. Paging relies on the post-back params,
        // hasMore and pageIndex.
        repository.fetchSearchResults(
            BaseSearchResultsRepo.SearchResultsAPIRequestData(
                startFrom, postBackParams, postBackParamsV2, previousSearchParams, previousSearchParamsV2,
                hasMore, userLocation, isGoldModeOn = isGoldOnly, orderSchedulingId = OrderSchedulingConstants.text, requestType = requestType,
                postBodyParams = postBodyParams, subTabPageType = subTabPageType, apiData = null,
                pageIndex = when (requestType) {
                    // LOAD_MORE sends back the page_index of the last response the repository
                    // delivered (for example 3), or 1 if there is none. Every other type starts at
                    // page 1.
                    RequestType.LOAD_MORE -> repository.getSearchResults().value?.data?.page_index ?: 1L
                    else -> 1L
                }
            )
        )
    }

    /**
     * Copies the title, both subtitles, the neutral action, the overlay animation, the top image
     * and the tracking list from the alert. The dim amount of 0.9 and the cross button are fixed,
     * so a null alert yields a popup with only those two settings.
     */
    fun alertDataToCustomAlertPopup(data: AlertData?): CustomAlertPopupData {
        val popupData = CustomAlertPopupData()
        popupData.title = data?.title
        popupData.subtitle = data?.subtitle1
        popupData.subtitle2 = data?.subtitle2
        popupData.actionButton = data?.neutralAction
        popupData.dimAmount = 0.9f
        popupData.shouldShowCrossButton = true
        popupData.overlayConfettiAnimation = data?.overlayAnimation
        popupData.imageTopData = data?.image
        popupData.trackingDataList = data?.trackingDataList
        return popupData
    }

    /**
     * Returns false and does nothing for null data. Otherwise BookmarkHelper handles the toggle
     * first, then the repository records the id with isSelected as it stands after that call, and
     * the result is true.
     */
    fun checkAndUpdateBookmarkState(bookmarkData: ToggleButtonData?, sourceId: String): Boolean {
        bookmarkData?.let {
            BookmarkHelper.onToggleClicked(bookmarkData, sourceId, this, bookmarkUploadCallbackHandler)
            repository.setBookmarkStatus(bookmarkData.id, bookmarkData.isSelected)
            return true
        }
        return false
    }

    /**
     * Curates the response snippets with the current filter info, the tooltips (with nulls
     * dropped) and extraCurationLambda, then strips dummy placeholders while remembering where
     * they were. For example, placeholders with ids at indexes 1 and 4 of a 6-row list are stored
     * as 1 and 4 in snippetIdPositionMap, and the returned list has 4 rows.
     */
    fun extractRvDataFromResult(results: List<SnippetResponseData>?, tooltipList: List<ToolTip?>?): List<UniversalRvData> {
        val filterInfo = currentFilterInfo

        val finalList = SearchSnippetCurator.curateSnippets(results, filterInfo, true, customCurator = extraCurationLambda, toolTips = tooltipList?.filterNotNull())

        val dummyPositionList = mutableListOf<Int>()
        // find all indexes of dummy snippets
        finalList.forEachIndexed { index, rvData ->
            (rvData as? DummyViewData)?.let { dummy ->
                if (dummy.placeHolderType == "response_dummy_id_placeholder_type") {
                    // add id and position to map
                    dummy.id?.let {
                        // Only placeholders of type "response_dummy_id_placeholder_type" that have
                        // a non-null id are recorded and removed. A placeholder with a null id
                        // stays in the returned list.
                        snippetIdPositionMap[it] = index
                        dummyPositionList.add(index)
                    }
                }
            }
        }
        // remove dummy data from list, last index first so earlier indexes stay valid
        return finalList.toMutableList().apply {
            dummyPositionList.reversed().forEach { removeAt(it) }
        }
    }

    /**
     * The default returns null for every snippet, and SearchSnippetCurator receives it as
     * customCurator. Subclasses can override it to add their own curation. The getter builds a new
     * lambda on each read.
     */
    open val extraCurationLambda: (SnippetResponseData) -> List<UniversalRvData>?
        get() = ExtraCurationLambda@{ null }

    /**
     * Emits on the accordion channel inside viewModelScope, so a pending emit is cancelled if the
     * view model is cleared.
     */
    override fun handleAccordionSnippetType3Tap(actionData: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitOnChannel(actionData, viewModelScope, accordionSnippetActionDataChannel)
    }

    /**
     * The screen collects this channel to act on accordion taps; the field comment describes its
     * lack of a buffer.
     */
    fun getAccordionSnippetActionDataChannel():
        Channel<AccordionSnippetViewActionData> = accordionSnippetActionDataChannel

    /**
     * Marks the snippet collapsed and returns its first collapsedCount items, capped at the list
     * size; a null collapsedCount returns the whole list. For example, 8 items with collapsedCount
     * 3 give items 0 to 2, and collapsedCount 10 gives all 8. It returns null for a null or
     * unknown id, or when the snippet has no item list. The result is a subList view over the
     * snippet's own list.
     */
    fun getCollapsedData(expandCollapseButtonSnippetId: String?): List<UniversalRvData>? {
        expandCollapseButtonSnippetId?.let {
            val snippetMap = expandCollapseButtonSnippetMap[it]
            val dataList = snippetMap?.snippetData as? SnippetItemListResponse<*>
            dataList?.itemList?.let { list ->
                snippetMap?.layoutData?.isExpanded = false
                val endPosition = (snippetMap?.layoutData?.collapsedCount ?: list.size).coerceAtMost(list.size)
                return list.subList(0, endPosition)
            }
        }

        return null
    }

    /**
     * Returns the items after collapsedCount and marks the snippet expanded, but only when
     * collapsedCount is set and smaller than the list size. For example, 8 items with
     * collapsedCount 3 give items 3 to 7. A collapsedCount of 8, or null, returns null and leaves
     * isExpanded unchanged.
     */
    fun getExpandedData(expandCollapseButtonSnippetId: String?): List<UniversalRvData>? {
        expandCollapseButtonSnippetId?.let {
            val snippetMap = expandCollapseButtonSnippetMap[it]
            val dataList = snippetMap?.snippetData as? SnippetItemListResponse<*>
            dataList?.itemList?.let { list ->
                if (snippetMap?.layoutData?.collapsedCount != null &&
                    snippetMap.layoutData?.collapsedCount!! < list.size
                ) {
                    snippetMap?.layoutData?.isExpanded = true
                    val startPosition = snippetMap?.layoutData?.collapsedCount ?: 0
                    return list.subList(startPosition, list.size)
                }
            }
        }

        return null
    }

    /**
     * Returns false for a null id, an id not in the map, or a snippet whose isExpanded is unset.
     */
    fun isExpanded(expandCollapseSnippetId: String?): Boolean {
        expandCollapseSnippetId?.let {
            val snippetMap = expandCollapseButtonSnippetMap[it]
            return snippetMap?.layoutData?.isExpanded ?: false
        }
        return false
    }

    /**
     * Uses currentFilterListKet from the base filter view model as the filter key.
     */
    override fun getFilterKey() = currentFilterListKet

    /**
     * Taken from interactionHome, so it is null when there are no callbacks.
     */
    override fun getFilterTrackingData(): SearchTrackingHelperData? = interactionHome?.searchTrackingHelperData

    /**
     * The base class's extra query params serve as the default params.
     */
    override fun getDefaultParams(): HashMap<String, Any?>? = getExtraQueryParams()

    /**
     * Sets requestType first. If the current filterInfo reloads only the data below the filter
     * rail, hasMore is set to false and the post-back params are kept. Otherwise the post-back
     * params are reset for a fresh first page.
     */
    fun getDataWithAppliedFilters(type: RequestType) {
        requestType = type

        if (currentFilterInfo?.reloadDataBelowFilterRail == true) {
            updateHasMore(false)
        } else {
            resetPostBackParams()
        }

        fetchSearchResults()
    }

    /**
     * Has the same shape as getDataWithAppliedFilters, but the choice between keeping and
     * resetting the post-back params comes from shouldRefreshBelowFilterFlowCheck for the given
     * type.
     */
    fun getInitialData(type: RequestType) {
        requestType = type

        if (shouldRefreshBelowFilterFlowCheck(type)) {
            updateHasMore(false)
        } else {
            resetPostBackParams()
        }

        fetchSearchResults()
    }

    /**
     * Keeps the post-back params and hasMore, so the request continues from the last page;
     * fetchSearchResults explains how the page index is chosen.
     */
    fun getLoadMoreData() {
        requestType = RequestType.LOAD_MORE
        fetchSearchResults()
    }

    /**
     * Returns the state saved in the repository, used when a prefetched tab is restored.
     */
    fun getPreFetchedResultCurrentState(): Parcelable? {
        return repository.getSavedState()
    }

    /**
     * During a TAB_REFRESH with prefetch enabled, the applied filters are the ones the repository
     * maps to the selected tab. That tab's id is read from extraParams under the key "0", and a
     * missing id or mapping gives null. Any other request uses the base class's set.
     */
    override val appliedCommonFilters: Set<String>?
        get() = if (repository.isPrefetchEnabled() && requestType == RequestType.TAB_REFRESH) {
            repository.extraParams["0"]?.let { selectedTabId ->
                repository.tabToIdsMap?.get(selectedTabId)
            }
        } else {
            super.appliedCommonFilters
        }

    /**
     * A null id returns before anything changes, leaving clickedZStoryId as it was. The details
     * arrive through the repository, not from this call.
     */
    fun getZStoryDetails(
        clickedZStoryId: String?,
        clickedZStory: String?,
        zStoryDetailsCall: ApiCallActionData?
    ) {
        if (clickedZStoryId == null) {
            return
        }

        this.clickedZStoryId = clickedZStoryId

        repository.getZStoryDetails(clickedZStoryId, clickedZStory, zStoryDetailsCall)
    }

    /**
     * Forwards to the provider's four-argument call, so the target view is not passed on.
     */
    override fun handleClickActionEvent(
        item: ActionItemData?,
        data: SnippetClickHandlerData?,
        actionListener: ApiCallActionListener?,
        callback: ActionItemsCallback?,
        target: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(item, data, actionListener, callback)
    }

    /**
     * Dialogs use the context that interactionHome supplies, which is null when there are no
     * callbacks.
     */
    override fun injectDialogContext(): Context? = interactionHome?.getContext2()

    /**
     * True only when tabs are shown and the first tab's id equals the repository's selectedTabId,
     * ignoring case. No tabs, no match (index -1) or a match at a later tab gives false.
     */
    fun isFirstTabSelected(): Boolean {
        val items = tabsDataLD.value?.items ?: return false
        val selectedIndex = items.indexOfFirst { it.id.equals(repository.selectedTabId, ignoreCase = true) }
        return selectedIndex == 0
    }

    /**
     * The tab UI counts as active while tabsDataLD holds a snippet. updateInformationFromResponse
     * resets it to null for responses without a resultTabId.
     */
    fun isTabUiActive(): Boolean = tabsDataLD.value != null

    /**
     * Pills whose action is not "open_time_slot_selector" are un-applied before the base class
     * handles the click. Time-slot pills stay applied: their API call runs through interactionHome
     * and the tap is tracked instead.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        val clickAction = data.clickAction
        if (clickAction?.actionType != "open_time_slot_selector") {
            data.isApplied = false
            super.onAppliedPillClicked(data)
            return
        }
        interactionHome?.executeApiCall(clickAction?.actionData as? ApiCallActionData?)
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
    }

    /**
     * Undoes the listener registration made in init, lets the provider release its state, and has
     * the repository track any results not yet tracked.
     */
    override fun onCleared() {
        super.onCleared()
        AddressAndBookmarkManager.removeListener(bookmarkUploadCallbackHandler)
        snippetInteractionProvider.onProviderCleared()
        repository.trackUntrackedResults()
    }

    /**
     * This and onFilterRemoved keep the repository's filter keys in step with the base filter
     * state, updating the repository before the base class. updateCommonFilterList also adds keys
     * from each response.
     */
    override fun onFilterAdded(appliedKeys: Set<String>) {
        repository.addFilters(appliedKeys)
        super.onFilterAdded(appliedKeys)
    }

    /**
     * Clears the filters in both the base state and the repository, then reloads. The reload uses
     * FILTERS when the current filter info reloads only the data below the rail, and NORMAL
     * otherwise.
     */
    override fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem?>?) {
        clearAllFilters(list?.filterNotNull())
        repository.clearFilters()
        getInitialData(
            if (currentFilterInfo?.reloadDataBelowFilterRail == true) {
                RequestType.FILTERS
            } else {
                RequestType.NORMAL
            },
        )
    }

    override fun onFilterRemoved(removedKeys: Set<String>) {
        repository.removeFilters(removedKeys)
        super.onFilterRemoved(removedKeys)
    }

    /**
     * With an API call on the bottom button, the snippet's loader is shown through
     * interactionHome. The call's result goes to an ApiCallActionCallback that holds this view
     * model and the snippet. Any other click is handled by the provider.
     */
    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        val apiCallData = type?.bottomButton?.clickAction?.actionData as? ApiCallActionData
        if (apiCallData != null && type != null) {
            type.showLoader = true
            interactionHome?.showSnippet(type)
            ApiCallHelper.callApi(
                apiCallData,
                ApiCallActionCallback(apiCallData = apiCallData, viewModel = this@HomeListViewModel, snippet = type),
            )
        } else {
            snippetInteractionProvider.onImageTextType9V2Click(type)
        }
    }

    /**
     * Sets BookmarkStateCache.enabled when the rail's animation ends.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        BookmarkStateCache.enabled = true
    }

    /**
     * The rail's data is added through interactionHome when the animation starts, before
     * BookmarkStateCache is enabled at its end.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        interactionHome?.addRvData(data)
    }

    /**
     * Runs the click action from the stepper's limitConfigData through the default handler. It
     * passes null when the snippet has no limit config.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        SnippetClickHandlerDefaults.handleAction(
            this@HomeListViewModel,
            type?.stepperData?.limitConfigData?.clickAction,
        )
    }

    /**
     * Saves the mute choice in VideoPreferences and broadcasts it on muteVideosLD.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, mute: Boolean) {
        VideoPreferences.setMuted(mute)
        muteVideosLD.postValue(mute)
    }

    /**
     * Time-slot pills run their API call and tap tracking here, while other actions go to the
     * default click handler. Both paths then call the base class.
     */
    override fun onPillClickListener(
        data: ActionItemData?,
        trackingDataProvider: FilterObject.FilterItem,
    ) {
        if (data?.actionType != "open_time_slot_selector") {
            SnippetClickHandlerDefaults.handleAction(this@HomeListViewModel, data)
        } else {
            interactionHome?.executeApiCall(data?.actionData as? ApiCallActionData?)
            UIKitDataTrackerProviderImpl.trackAll(trackingDataProvider, "tap", null, null, null)
        }
        super.onPillClickListener(data, trackingDataProvider)
    }

    /**
     * Player state handling is left entirely to the provider, with every argument passed through.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        type: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: com.google.android.exoplayer2.source.MediaSource,
        playbackState: Int,
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, type, player, mediaSource, playbackState)
    }

    override fun onPositionSelected(
        selectedPosition: Int,
        previousPosition: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        // Switching tabs emits the new tab's rows along with the previous tab's row count, so the
        // adapter knows how many rows the outgoing tab held. For example, moving from a 4-item tab
        // to a 6-item tab emits the 6 items with offset 4. Nothing is emitted when the selected
        // tab or its list is null.
        // The curator keeps each tab's rows in a TabRendererData inside tabItems.
        val tabs = data.tabItems as? List<*>
        (tabs?.getOrNull(selectedPosition) as? TabRendererData)?.let { currentTab ->
            currentTab.rvItemList?.let { items ->
                val offset = (tabs.getOrNull(previousPosition) as? TabRendererData)?.rvItemList?.size ?: 0
                // setValue delivers synchronously, so this must run on the main thread.
                universalListUpdateEvent.setValue(AdapterUpdateDataProvider(items, data, offset))
            }
        }
    }

    /**
     * Always resets the post-back params, unlike getInitialData, so a pull starts from the first
     * page.
     */
    fun onPullToRefresh() {
        requestType = RequestType.PULL_TO_REFRESH
        resetPostBackParams()
        fetchSearchResults()
    }

    /**
     * Marks the pill applied before the base class handles it.
     */
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = true
        super.onSuggestedPillClicked(data)
    }

    // region tab snippets api call
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, tabIndex: Int?) {
        // Tab items that carry their own snippets and an "open_tab" action swap rows in place
        // without a network call. All other items fall through to the tab-loading or default
        // branches below.
        if (!item?.snippets.isNullOrEmpty()) {
            if (item?.clickAction?.actionType == "open_tab") {
                (baseTabSnippetData as? TabIndexAware)?.apply {
                    // For TabIndexAware tabs, a click on the current tab index does nothing, and a
                    // new index is stored before the rows are emitted. Other tab snippet types
                    // have no such check.
                    if (currentSnippetsTabIndex == tabIndex) return
                    currentSnippetsTabIndex = tabIndex
                }
                // Emits the curated rows with offset 0. onTabSnippetItemUnSelected reports the
                // previous tab's row count in a separate event.
                val list =
                    SearchSnippetCurator.curateSnippets(item?.snippets)
                universalListUpdateEvent.setValue(
                    AdapterUpdateDataProvider(
                        list,
                        baseTabSnippetData,
                        0,
                    ),
                )
                return
            }
        }

        // Tabs backed by an OpenTabActionData are loaded through the repository. The repository
        // records the selected tab snippet and restores the saved state from interactionHome; the
        // tab's post body becomes the custom query params, and the caching key is switched before
        // the tap is tracked.
        if (item?.id != null && item.clickAction?.actionData is OpenTabActionData) {
            repository.selectTab(baseTabSnippetData?.id?.toString())
            repository.restoreState(interactionHome?.currentState)
            customQueryParams =
                HomeListPrefetchHelper.parsePostBody(item.clickAction?.actionData as? OpenTabActionData)

            setCachingKey((item.clickAction?.actionData as? CacheKeyProvider)?.cacheKey)
            UIKitDataTrackerProviderImpl.trackAll(item, "tap", null, null, null)
            // Only a tab that is not yet prefetched triggers loading. Progress is shown unless the
            // tab is at index 0, and left alone when tab data is missing. The repository then
            // prefetches with the current requestType, local tab filters and previous search
            // params are cleared, and the list refreshes. A prefetched tab skips all of this.
            if (!repository.isTabPrefetched(item.id, baseTabSnippetData?.id?.toString())) {
                val tabId = item.id
                val tabsIds = tabsDataLD.value?.items
                val selectedIndex = tabsIds?.indexOfFirst { it.id.equals(tabId, ignoreCase = true) }
                selectedIndex?.let { index ->
                    interactionHome?.setProgressVisible(index != 0)
                }
                repository.prefetchTab(
                    requestType,
                    item.id,
                    baseTabSnippetData?.id?.toString(),
                )
                clearAppliedLocalTabFilters()
                resetPreviousSearchParams()
                interactionHome?.refreshList()
            }
        } else {
            // Items without an id or an OpenTabActionData fall back to the default click handler.
            SnippetClickHandlerDefaults.handleAction(this, item?.clickAction)
        }
    }

    /**
     * Curates the unselected tab's snippets only to count the rows, then emits a null list with
     * that count. The count matches what onTabSnippetItemClicked emitted for the same item
     * whenever curation gives the same result.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        if (item?.snippets.isNullOrEmpty().not()) {
            val size = SearchSnippetCurator
                .curateSnippets(item?.snippets)
                .size
            universalListUpdateEvent.setValue(
                AdapterUpdateDataProvider(
                    null,
                    baseTabSnippetData,
                    size,
                ),
            )
        }
    }

    // endregion
    // endregion

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        // The stepper update runs on Dispatchers.Default, and the @Synchronized helper serializes
        // it with increments.
        viewModelScope.launch(Dispatchers.Default) {
            handleV2ImageSnippet69StepperAction(data, false)
        }
    }

    /**
     * For "api_call_on_tap" buttons, the user's prediction is written into the call's JSON post
     * body before the call. Any other action type goes straight to the default handler.
     */
    fun modifyPostBodyInteractiveSnippetType1(
        btnActionData: ActionItemData,
        userPrediction: String?,
    ) {
        if (btnActionData.actionType == "api_call_on_tap") {
            (btnActionData.actionData as? ApiCallActionData)?.let { data ->
                data.postBody?.let {
                    try {
                        // For example, a postBody of {"id":1} with the prediction "yes" becomes
                        // {"id":1,"params":{"user_prediction":"YES"}}. An existing "params" key is
                        // replaced, and a null prediction leaves the content as it was.
                        // Uppercasing uses the device's default locale.
                        val jsonObject = JSONObject(it)
                        val paramsObject = JSONObject()
                        userPrediction?.let { prediction ->
                            paramsObject.put(
                                "user_prediction",
                                prediction.uppercase(Locale.getDefault()),
                            )
                            jsonObject.put("params", paramsObject)
                        }
                        data.postBody = jsonObject.toString()
                    } catch (e: Exception) {
                        // A post body that is not valid JSON is logged and left as it was; the API
                        // call still runs.
                        CrashReporter.logException(e)
                    }
                }
            }
            // The listener decides what follows the call, and onStarted does nothing.
            SnippetClickHandlerDefaults.handleAction(
                baseSnippetInteractionProvider = this,
                ad = btnActionData,
                customApiCallActionListener =
                    object : ApiCallActionListener {
                        override fun onStarted() {}

                        override fun onFailure(
                            response: ApiCallActionResponse?,
                            exception: okhttp3.Request?,
                        ) {
                            // A failed call only dismisses the dialog.
                            interactionHome?.dismissDialog()
                        }

                        override fun onSuccess(response: ApiCallActionResponse?) {
                            val apiResponse = response as? APICallMultiActionResponse
                            // Only the first secondary success action is considered. A response
                            // that is not an APICallMultiActionResponse, or has no such list,
                            // gives null.
                            val secondaryAction =
                                if (apiResponse != null && apiResponse.secondarySuccessActionList != null) {
                                    getItemAt(
                                        0,
                                        apiResponse.secondarySuccessActionList!!,
                                    )
                                } else {
                                    null
                                }

                            // "custom_alert" shows its AlertData as a custom popup, and
                            // "update_snippet" is passed to interactionHome.onActionClick. Any
                            // other case, including a null secondary action, clears the items.
                            if (secondaryAction?.actionType.equals(
                                    "custom_alert",
                                )
                            ) {
                                val alertActionData = secondaryAction?.actionData as? AlertData
                                val alertPopupData = alertDataToCustomAlertPopup(alertActionData)
                                interactionHome?.showCustomAlertPopup(alertPopupData)
                            } else if (secondaryAction?.actionType.equals(
                                    "update_snippet",
                                )
                            ) {
                                // equals on a null actionType returns false, so reaching this
                                // branch means secondaryAction is non-null and !! cannot throw.
                                interactionHome?.onActionClick(secondaryAction!!)
                            } else {
                                interactionHome?.clearItems()
                            }
                        }
                    },
            )
        } else {
            SnippetClickHandlerDefaults.handleAction(this, btnActionData)
        }
    }

    /**
     * Returns Unit when there are no callbacks, so the expression keeps the interface's Unit type.
     */
    override fun refreshWithAppliedFilters() = interactionHome?.scrollToTop() ?: Unit

    /**
     * When the ordering host reports a current restaurant id, a long positive toast showing that
     * id is raised and the stepper is left alone. The count goes up only when there is no current
     * restaurant id.
     */
    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        val currentRestaurantId = OrderingUtils.orderingHost?.getCurrentRestaurantId()
        if (currentRestaurantId != null) {
            SnippetClickHandlerDefaults.handleAction(this, 
                ActionItemData(
                    actionType = "show_toast",
                    actionData = ToastActionData(
                        message = currentRestaurantId,
                        isPositive = true,
                        durationType = ToastDuration.LONG
                    )
                )
            )
        } else {
            // Runs on Dispatchers.Default in the scope that ChatSdkBridge returns for this view
            // model, not in viewModelScope as the decrease path does.
            ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.Default) {
                handleV2ImageSnippet69StepperAction(type, true)
            }
        }
    }

    /**
     * Each of the three type-47 callbacks runs its own click action through the default handler; a
     * missing part passes null.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        SnippetClickHandlerDefaults.handleAction(this, type?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        SnippetClickHandlerDefaults.handleAction(this, type?.actionitemData)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        SnippetClickHandlerDefaults.handleAction(this, type?.topContainer?.clickAction)
    }

    /**
     * Outcomes for currentFilterInfo.shouldStickOn: null or "always" keeps the rail, and
     * "scroll_up" keeps it only while scrolling up. Every other value hides it, including
     * "scroll_up" while scrolling down.
     */
    fun shouldHideRailOnScrollDown(isScrollUp: Boolean): Boolean {
        return when {
            currentFilterInfo?.shouldStickOn == null -> false
            currentFilterInfo?.shouldStickOn == "always" -> false
            currentFilterInfo?.shouldStickOn == "scroll_up" && isScrollUp -> false
            else -> true
        }
    }

    /**
     * Logs a ListingsSnippetViewMoreTapped event for the snippet id. The category is the page type
     * (empty if null), value1 is the id, value2 is the collapsed count, and value3 is "1" when
     * collapsed. For example, collapsing a snippet with collapsedCount 3 sends value2 "3" and
     * value3 "1". An id missing from the map sends value2 "0", and a null id logs nothing.
     */
    fun trackExpandCollapse(collapsed: Boolean, pageType: String?, snippetId: String?) {
        snippetId?.let { sid ->
            val snippetResponseData = expandCollapseButtonSnippetMap[sid]
            val lines = snippetResponseData?.layoutData?.collapsedCount ?: 0
            val collapsedFlag = (if (collapsed) "1" else "0")
            val collapsedCount = lines.toString()
            val event = CustomEventMetric.builder().apply {
                eventName = "ListingsSnippetViewMoreTapped"
                category = pageType.orEmpty()
                value1 = sid
                value2 = collapsedCount
                value3 = collapsedFlag
            }
            JumboLogger.logEvent(event.build())
        }
    }

    /**
     * The view is wrapped in a new WeakReference before being handed to interactionHome.
     */
    open fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {
        interactionHome?.showGuidedTour(WeakReference(view.get()), data)
    }

    /**
     * Fills originalStoriesLineUp, which updateInformationFromResponse passes in empty, with the
     * stories in storyItems. Unwatched stories come first in their original order, then watched
     * ones in the order of watchedStoryIds, each marked CLICKED. For example, watched "a#c" with
     * stories [a, b, c, d] gives [b, d, a, c]. Items that are not V2ImageTextSnippetDataType17 are
     * skipped.
     */
    fun swapAndUpdateZStoryLine(
        originalStoriesLineUp: LinkedList<V2ImageTextSnippetDataType17>,
        watchedStoryIds: String,
        storyItems: List<UniversalRvData?>
    ) {
        // Holds the next insert position at the front; each unwatched story goes after the
        // previous one, keeping their relative order.
        var listShifted = 0
        val completelyViewedStories: ArrayList<String> = arrayListOf<String>()
        // Ids are separated by '#', and an empty string means nothing is watched.
        if (watchedStoryIds.isNotEmpty()) {
            completelyViewedStories.addAll(watchedStoryIds.split("#"))
        }

        //get rid of expired saved watched list
        try {
            // Drops watched ids that no longer match any story in storyItems, so stale ids neither
            // move nor mark stories. Any exception during this pass is logged, and the rest of the
            // method still runs.
            val snippetIteratorMatched = completelyViewedStories.listIterator()
            while (snippetIteratorMatched.hasNext()) {
                val storyId = snippetIteratorMatched.next()
                //check if this ID is present in current story line
                val storyInListData = ((if (storyItems.isNotEmpty()) {
                    storyItems
                } else {
                    null
                })?.firstOrNull { data ->
                    (data as? V2ImageTextSnippetDataType17)?.id == storyId
                })
                if (storyInListData == null) {
                    // if this story is not present in the new line up then remove it from the
                    // watched list
                    snippetIteratorMatched.remove()
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        // Watched stories are appended in the order of their ids, each marked CLICKED on its
        // progressive image.
        if (completelyViewedStories.isNotEmpty()) {

            for (e in completelyViewedStories) {
                (if (storyItems.isNotEmpty()) {
                    storyItems
                } else {
                    null
                })?.firstOrNull { data ->
                    (data as? V2ImageTextSnippetDataType17)?.id == e
                }?.let { storyData ->
                    (storyData as? V2ImageTextSnippetDataType17)?.let { matchedStory ->
                        matchedStory.progressiveImageData?.loadingState =
                            ProgressiveImageView.Status.CLICKED
                        originalStoriesLineUp.addLast(matchedStory)
                    }
                }
            }
        }

        // put the stories that are not watched yet at the front, keeping their order
        if (originalStoriesLineUp.size != storyItems.size) {
            // When the appended stories already equal storyItems in number, this pass is skipped.
            storyItems.forEach { storyData ->
                (storyData as? V2ImageTextSnippetDataType17)?.let { storyItem ->
                    // check if this story id is watched or not
                    if (completelyViewedStories.none { it == storyItem.id }) {
                        // In the example, b goes to index 0 and d to index 1, which pushes a and c
                        // behind them.
                        originalStoriesLineUp.add(listShifted, storyItem)
                        listShifted++

                    }
                }

            }
        }
    }

    /**
     * Null entries are dropped, and a null list saves nothing.
     */
    fun saveZStoryInDb(list: List<ZStoriesCollectionData?>?) {
        list?.let {
            repository.saveStoryInDb(it.filterNotNull())
        }
    }

    /**
     * Skipped for LOAD_MORE, so a next page keeps the current header. Otherwise the response's
     * header items are curated into its snippetList, changing the response's header object, and
     * posted along with the search-bar top data. Both become null when the response lacks them.
     */
    fun sendTopHeaderItems(response: SearchAPIResponse?) {
        if (requestType == RequestType.LOAD_MORE) return
        _topHeaderSnippets.postValue(response?.headerSnippets?.apply {
            snippetList = SearchSnippetCurator.curateSnippets(items)
        })
        _searchbarTopData.postValue(response?.searchBarTopData)
    }

    /**
     * Publishing depends on requestType: NORMAL and INITIAL publish every state, TAB_REFRESH
     * publishes only SUCCESS, and any other type, such as LOAD_MORE, FILTERS, PULL_TO_REFRESH or
     * null, leaves the search bar as it was. It uses setValue, so it must run on the main thread.
     */
    fun sendSearchBarData(data: Resource<SearchBarData>) {
        with(requestType) {
            when {
                this == RequestType.NORMAL || this == RequestType.INITIAL -> {
                    _searchBarDataResource.value = data
                }
                this == RequestType.TAB_REFRESH -> {
                    if (data.status == Resource.Status.SUCCESS) {
                        _searchBarDataResource.value = data
                    }
                }
            }
        }
    }

    /**
     * Adds the response's applied filter keys that are not sub-tab filters to the repository; a
     * null filter info adds nothing.
     */
    fun updateCommonFilterList(originalFilterInfo: SearchData.FilterInfo?) {
        originalFilterInfo?.let {
            val set = originalFilterInfo.getAppliedNonSubTabFilterKeys()
            repository.addFilters(set)
        }
    }

    /**
     * Reads the footer that the last response set.
     */
    val currentFooterData: FooterSnippetType2Data?
        get() = footerData.value

    /**
     * Runs after the property initializers above it, so snippetListLiveData already wraps the
     * repository's results when the scope and the prefetch provider are set. Passing
     * viewModelScope ties the repository's coroutines to this view model's lifetime.
     */
    init {
        AddressAndBookmarkManager.addListener(bookmarkUploadCallbackHandler)
        repository.setCoroutineScope(viewModelScope)
        repository.setPrefetchParamsProvider(this)
    }

    /**
     * Takes local state out of the response before the rows are curated: expand/collapse snippets,
     * the story line-up, cart handling, the tab snippet, the tracking source, the auto-complete
     * flag and the footer. A null response changes nothing.
     */
    fun updateInformationFromResponse(response: SearchAPIResponse?) {

        if (response != null) {
            updateBaseData(response)

            // Set when any result is an InfoRailSnippetDataType6, and decides after the loop
            // between dismissing the loader and refreshing the cart.
            var shouldDismissLoader = false
            // The index of the snippet in results, counting every snippet; it serves as the
            // fallback key for list snippets with no id.
            var snippetPosition = 0

            response.results?.forEach {snippet ->

                // accordion type snippets with a collapsed count are kept by id for expand/collapse
                if (snippet.snippetData is SnippetItemListResponse<*> && snippet.layoutData?.collapsedCount != null) {

                    // For example, the third result (position 2), with collapsedCount set and a
                    // null id, is stored under "2". An empty id is not stored.
                    var accordionId = (snippet.snippetData as SnippetItemListResponse<*>).id
                    if (accordionId == null) {
                        accordionId = snippetPosition.toString()
                    }
                    if (accordionId.isNotEmpty()) {
                        expandCollapseButtonSnippetMap[accordionId] = snippet
                    }
                }

                // A list snippet counts as a story rail when its first item is a
                // V2ImageTextSnippetDataType17; the other items are not checked.
                if ((snippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.run {
                        if (size > 0 && this[0] is V2ImageTextSnippetDataType17) this else null
                    } != null
                ) {
                    // Watched ids are saved under "watched_stories_catch" as a '#'-separated
                    // string; an empty string means none are watched.
                    val watchedStoryIds: String = SharedPrefs.getString("watched_stories_catch", "")

                    if (watchedStoryIds.isEmpty()) {

                        // With nothing watched, zStories takes the rail's items in response order
                        // and the rail is left unchanged.
                        zStories.clear()
                        zStories.addAll(
                            (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList
                                ?: arrayListOf()
                        )
                    } else {
                        // Otherwise the rail is reordered. swapAndUpdateZStoryLine builds the new
                        // line-up, and the rail's item list, when it is a MutableList, has its
                        // current items removed and the line-up appended. zStories takes the same
                        // line-up.
                        zStories.clear()
                        val updatedStoryLineUp: LinkedList<V2ImageTextSnippetDataType17> =
                            LinkedList()

                        (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.let {
                            swapAndUpdateZStoryLine(
                                originalStoriesLineUp = updatedStoryLineUp,
                                watchedStoryIds = watchedStoryIds,
                                storyItems = it
                            )
                        }


                        ((snippet.snippetData as? SnippetItemListResponse<*>)?.itemList as? MutableList<UniversalRvData>)?.removeAll(
                            (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList ?: arrayListOf())

                        ((snippet.snippetData as? SnippetItemListResponse<*>)?.itemList as? MutableList<UniversalRvData>)?.addAll(updatedStoryLineUp)
                        zStories.addAll(updatedStoryLineUp)
                    }
                }
                if (snippet.snippetData is InfoRailSnippetDataType6) {
                    viewModelScope.launch(Dispatchers.Default) {
                    }
                    // The cart step after the loop depends on this flag.
                    shouldDismissLoader = true
                }
                snippetPosition++
            }

            // Without an InfoRailSnippetDataType6, the host refreshes the cart; with one, it only
            // dismisses its loader.
            if (!shouldDismissLoader)
                OrderingUtils.orderingHost?.refreshCart()
            else
                OrderingUtils.orderingHost?.dismissLoader()

            // No resultTabId hides the tab UI by clearing tabsDataLD. A resultTabId without a
            // tabSnippet keeps the previous value. setValue requires the main thread.
            val tabData = response.tabData
            if (tabData?.resultTabId == null)
                tabsDataLD.value = null
            else if (tabData.resultTabId != null && tabData.tabSnippet != null)
                tabsDataLD.value = tabData.tabSnippet?.snippetData as? BaseTabSnippet

            // The response is kept for page tracking, and enableAutoComplete treats a missing flag
            // as false.
            pageTrackingDataProvider = response
            enableAutoComplete = response.enableAutoCompleteOnAS ?: false
            // A footer of any other type clears footerData.
            footerData.value = response.footerData?.snippetData as? FooterSnippetType2Data
        }
    }

    /**
     * The screen is told first, then the repository records the new state for this restaurant id.
     */
    override fun updateRestaurantBookmarkState(
        isBookmarked: Boolean,
        resId: String,
        identifier: Any?,
        sourceId: String
    ) {
        interactionHome?.onRestaurantBookmarkStateUpdated(resId, identifier, sourceId, isBookmarked)
        repository.setBookmarkStatus(resId, isBookmarked)
    }

    /**
     * Gathers every StorySnippet item found inside the response's list snippets, in order.
     */
    fun updateStorySnippets(snippetResponseData: List<SnippetResponseData>?) {

        val storySnippets = arrayListOf<StorySnippet>()
        snippetResponseData?.forEach { snippet ->

            if (snippet.snippetData is SnippetItemListResponse<*>) {
                (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { item ->
                    if (item is StorySnippet)
                        storySnippets.add(item)
                }
            }
        }

        // An empty collection leaves the previous stories in place.
        if (storySnippets.size > 0)
            this._storySnippets.value = storySnippets
    }

    /**
     * Runs the snippet's click action through the default handler.
     */
    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) {
        SnippetClickHandlerDefaults.handleAction(this, snippetData?.clickAction)
    }

    /**
     * Does the same as the other mute handler: stores the mute state and posts it.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, muted: Boolean) {
        VideoPreferences.setMuted(muted)
        muteVideosLD.postValue(muted)
    }

    /**
     * Most members from here on hand their calls unchanged to snippetInteractionProvider. An
     * explicit override takes precedence over the `by` delegation, so any extra handling for one
     * of them belongs in its body here.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    /**
     * The four arguments reach the provider in the same order, including the ApiCallActionListener
     * passed as deliveryArea.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, subData: ImageTextCheckBox3Data?, area: String?, deliveryArea: ApiCallActionListener?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, subData, area, deliveryArea)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * The listener is passed through unchanged, and this class does nothing with the result.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, layoutType: String?, actionListener: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(data, layoutType, actionListener)
    }

    override fun onActionButtonClicked(actionType: String?, trackingData: String?, selectedRvItemType: String?, actionData: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(actionType, trackingData, selectedRvItemType, actionData)
    }

    /**
     * PlaybackInfo goes through unchanged with the video data.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * These empty overrides match ExoPlayer's Player.Listener callbacks, and this class takes no
     * action on them.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        //no-op
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        //no-op
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        //no-op
    }

    override fun onEvents(player: Player, events: Player.Events) {
        //no-op
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * The position and the item go through unchanged.
     */
    override fun onAddOnsCollapsibleClicked(selectedPosition: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(selectedPosition, item)
    }

    override fun onAddOnsVisible(type: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(type, position, item)
    }

    /**
     * Text cues are ignored.
     */
    override fun onCues(cues: List<Cue>) {
        //no-op
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        //no-op
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        //no-op
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHeaderType4Clicked(headerType4Data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(headerType4Data)
    }

    override fun onImageTextType10BottomButtonClick(actionData: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(actionData)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    /**
     * The view may be null and is passed on as given.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onApplyPromoClicked(promoData: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(promoData)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        //no-op
    }

    override fun onRenderedFirstFrame() {
        //no-op
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        //no-op
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        //no-op
    }

    override fun onTracksChanged(tracks: Tracks) {
        //no-op
    }

    fun onVideoDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        //no-op
    }

    fun onVideoDisabled(counters: DecoderCounters) {
        //no-op
    }

    fun onVideoEnabled(counters: DecoderCounters) {
        //no-op
    }

    fun onVideoFrameProcessingOffset(totalProcessingOffsetUs: Long, frameCount: Int) {
        //no-op
    }

    fun onVideoInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        //no-op
    }

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionData)
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionData)
    }

    override fun onButtonShimmerAnimationPlayed(snippetPosition: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(snippetPosition)
    }

    override fun onBottomRightButtonClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionData)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    override fun onActionItem1Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, actionButtonData: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, actionButtonData)
    }

    /**
     * The snippet position goes to the provider unchanged, together with the click data.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, snippetData: CrystalSnippetDataType1?, snippetPosition: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, snippetData, snippetPosition)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(starData: PostOrderReviewActionData?, jumpToCommentModel: CrystalSnippetDataType1?, snippetPosition: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(starData, jumpToCommentModel, snippetPosition);
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    override fun onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(crystalOfferSnippetData)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(buttonData)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(carouselData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The tracking interaction passed as clicktrackingType becomes the provider's third argument.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, carouselData: ZCarouselGalleryRvData?, clicktrackingType : AtomicTrackingInteraction?) {

        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, carouselData, clicktrackingType)
    }

    override fun onCalculationItemClick(snippetPosition: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(snippetPosition)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, carouselData: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, carouselData)
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, carouselData)
    }

    override fun onFormSnippetEditTextHasFocus(snippetPosition: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(snippetPosition)
    }

    /**
     * The entered text and the target view go through unchanged.
     */
    override fun onFormActionButtonClicked(formData: ZFormSnippetDataType1?, inputFieldText: CharSequence?, targetView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(formData, inputFieldText, targetView)
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, extraData: ActionItemData?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, extraData)
    }

    override fun onCheckboxStateChanged(extraData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(extraData)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onExpandCollapseTriggered(snippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(snippetData)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }


    /**
     * From here on, many forwarders use expression bodies and return whatever the provider's
     * method returns.
     */
    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) =
        snippetInteractionProvider.onImageTextType17Click(type)

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Click(type)

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Impression(type)

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1Click(type)

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1V2Click(type)

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Click(type)

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Impression(type)

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Click(type)

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Impression(type)

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) =
        snippetInteractionProvider.onImageTextType23Click(type)

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) =
        snippetInteractionProvider.onImageTextType25Click(type)

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) =
        snippetInteractionProvider.onImageTextType26ItemClicked(type)

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) =
        snippetInteractionProvider.onImageTextType2Click(type)

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) =
        snippetInteractionProvider.onImageTextType2V2Click(type)

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) =
        snippetInteractionProvider.onImageTextType30Click(type)

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) =
        snippetInteractionProvider.onImageTextType31Click(type)

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) =
        snippetInteractionProvider.onImageTextType35Click(type)

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3Click(type)

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3V2Click(type)

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) =
        snippetInteractionProvider.onImageTextType41Click(type)

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) =
        snippetInteractionProvider.onImageTextType42Click(type)

    override fun onImageTextType43Click(data: ActionItemData?) =
        snippetInteractionProvider.onImageTextType43Click(data)

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) =
        snippetInteractionProvider.onImageTextType4Click(type)

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) =
        snippetInteractionProvider.onImageTextType5Click(type)

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onImageTextType6Click(type)

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onImageTextType6V2Click(type)

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) =
        snippetInteractionProvider.onImageTextType7Click(type)

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) =
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) =
        snippetInteractionProvider.onImageTextType7V2Click(type)

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) =
        snippetInteractionProvider.onImageTextType8Click(type)

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) =
        snippetInteractionProvider.onImageTextType9Click(type)

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) =
        snippetInteractionProvider.onInfoRailType10TabChanged(data)

    override fun onInfoRailType3Clicked(data: ActionItemData?, tracking: AtomicTrackingInteraction?) =
        snippetInteractionProvider.onInfoRailType3Clicked(data, tracking)

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) =
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) =
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)

    override fun onInfoRailType8ButtonClick(data: ButtonData?, label: String?) =
        snippetInteractionProvider.onInfoRailType8ButtonClick(data, label)

    override fun onInfoRailType9ButtonClick(data: ButtonData?) =
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)

    override fun onInfoType7ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onInfoType7ButtonClicked(data)

    override fun onInstructionParamsUpdated(instructionParams: String?) =
        snippetInteractionProvider.onInstructionParamsUpdated(instructionParams)

    /**
     * Loading and playing changes are ignored here.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onItemClicked(data: RailItemsData) =
        snippetInteractionProvider.onItemClicked(data)

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) =
        snippetInteractionProvider.onItemClicked(item)

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) =
        snippetInteractionProvider.onItemClicked(type)

    override fun onKnowMoreClicked(promoData: PromoDataInterface?, data: UniversalRvData?) =
        snippetInteractionProvider.onKnowMoreClicked(promoData, data)

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) =
        snippetInteractionProvider.onLeftImageClicked(data)

    /**
     * A deprecated player callback, overridden with an empty body.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * These overloads differ by parameter type: the type-70 and V3 type-12 variants go to the
     * provider, while the V2 type-69 variant above runs its own limit action.
     */
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) =
        snippetInteractionProvider.onMaxQuantityAdded(data)

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) =
        snippetInteractionProvider.onMaxQuantityAdded(type)

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPosition: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) =
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) =
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onMultiImageClicked(data: ActionItemData?) =
        snippetInteractionProvider.onMultiImageClicked(data)

    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) =
        snippetInteractionProvider.onMultilineButtonClicked(data, type)

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) =
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) =
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) =
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) =
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) =
        snippetInteractionProvider.onMultilineType2SnippetClick(type)

    override fun onMultilineType4ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) =
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int) =
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)

    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) =
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)

    /**
     * The player state and error callbacks that follow are ignored, so playback errors are not
     * reported from here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int,
    ) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) =
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) =
        snippetInteractionProvider.onPromoClicked(orderPromo)

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) =
        snippetInteractionProvider.onPromoClicked(orderPromo)

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) =
        snippetInteractionProvider.onPromoClicked(orderPromo)

    override fun onPromoCodeTapped(pdi: PromoDataInterface?) =
        snippetInteractionProvider.onPromoCodeTapped(pdi)

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) =
        snippetInteractionProvider.onPromoViewed(orderPromo)

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) =
        snippetInteractionProvider.onPromoViewed(orderPromo)

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) =
        snippetInteractionProvider.onPromoViewed(orderPromo)

    /**
     * onCleared calls snippetInteractionProvider.onProviderCleared() directly, so clearing the
     * view model does not go through this override.
     */
    override fun onProviderCleared() =
        snippetInteractionProvider.onProviderCleared()

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)

    /**
     * Both actions go to the provider, primary first and secondary second.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        primaryAction: ActionItemData?,
        secondaryAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(
            data,
            primaryAction,
            secondaryAction
        )
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, tipPill: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipPill)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    override fun onSeekForwardIncrementChanged(incrementMs: Long) {}

    override fun onSeekBackIncrementChanged(incrementMs: Long) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The Boolean callback is handed to the provider unchanged.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, listener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTimelineType1RightIconClicked(data: ActionItemData?, type: TimelineDataType1?, isSelected: Boolean, text: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, isSelected, text)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTipRiderButtonClicked(checked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(checked)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, text)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, text: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, text)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(show)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, data)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    @Deprecated("Deprecated in Java")
    open fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(type)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, isSelected: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, type, isSelected)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(type, listener)
    }

    /**
     * The view arrives as a WeakReference and is passed on without being dereferenced.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isChecked)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isChecked)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            data,
            apiCallActionListener
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, secondaryData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, secondaryData)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(data)
    }

    /**
     * Returns the provider's Boolean unchanged, so whether the increment is accepted is decided
     * there.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
        return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Each tick's id, remaining milliseconds and formatted time go through unchanged.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        millisUntilFinished: Long,
        formattedTime: String?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
            id,
            millisUntilFinished,
            formattedTime
        )
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, text: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, text)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(type)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(type)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(type)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(type)
    }

    /**
     * Like the type-70 increment, it returns the provider's Boolean as is.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?): Boolean {
        return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(type)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(type)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        type: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    /**
     * Reads the callbacks' value on every call (no provider interface declares it).
     */
    fun getSearchTrackingHelperData(): SearchTrackingHelperData? {
        // Null when there are no callbacks.
        return interactionHome?.searchTrackingHelperData
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?, videoShowcaseSnippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, videoShowcaseSnippetData)
    }

    override fun trackVideoShowcaseClicked(
        clickTrackingData: List<TrackingData>?, videoDuration: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(clickTrackingData, videoDuration)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        volume: Long,
        fullScreen: Boolean,
        viewLevel: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, position, volume, fullScreen, viewLevel)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        volume: Long,
        fullScreen: Boolean,
        viewLevel: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, position, volume, fullScreen, viewLevel)
    }

    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, videoPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data, mute, videoPosition)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun trackVideoLag(data: BaseVideoData, lagMs: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, lagMs, resolution)
    }

    override fun onVideoCompleted(repeat: String?, shouldAutoPlay: String?) {
        snippetInteractionProvider.onVideoCompleted(repeat, shouldAutoPlay)
    }

    override fun resolveClickAction(pdi: PromoDataInterface?, actionData: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(pdi, actionData)
    }

    /**
     * Reads the callbacks' currentState at the moment of the call (no provider interface declares
     * it).
     */
    fun getCurrentState(): Parcelable? {
        // Null when there are no callbacks. The same state is passed to repository.restoreState on
        // tab clicks.
        return interactionHome?.currentState
    }

    override fun toggleCarouselAutoScroll(item: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(item)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?, itemData: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, itemData)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(item)
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    override fun v2ImageTextSnippetType44SnippetClick(imageTextSnippetDataType44: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(imageTextSnippetDataType44)
    }

    override fun v2ImageTextSnippetType56SnippetClick(imageTextSnippetDataType56: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(imageTextSnippetDataType56)
    }

    override fun trackAudioSaved(audioPostData: TrackingData?, recordedDurationSeconds: Double?) {
        snippetInteractionProvider.trackAudioSaved(audioPostData, recordedDurationSeconds)
    }

    override fun trackAudioDeleted(audioPostData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(audioPostData)
    }

    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, preserve: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(currentItemId, preserve)
    }

    override fun v2ImageTextSnippetType58Click(imageTextSnippetDataType58: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(imageTextSnippetDataType58)
    }

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(buttonData)
    }

    /**
     * The tab and item ids go through unchanged, either of them possibly null.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, interactedItemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data, tabId, interactedItemId
        )
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View, snippetData: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, snippetData)
    }

    override fun onV3ImageTextSnippetType35Clicked(item: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(item)
    }

    override fun onV3ImageTextSnippetType38Clicked(item: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(item)
    }

    // Video size changes need no handling here.
    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?, snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }

    // Volume changes need no handling here.
    override fun onVolumeChanged(volume: Float) {}

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        interactedItemId: String?,
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data, tabId, interactedItemId
        )
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * The checked data is forwarded with its position.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(item: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(item)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(item)
    }

    override fun onZV2ImageTextSnippetType22Clicked(item: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(item)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, item: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, item)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(item)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * Two tooltip entry points with different casing and arguments; both are forwarded.
     */
    override fun showToolTip(text: String?, view: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(text, view, toolTip)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun trackRightIconClick(iconData: IconData?, isSelected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(iconData, isSelected)
    }

    override fun updateButtonState(enabled: Boolean) {
        snippetInteractionProvider.updateButtonState(enabled)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun v2ImageTextSnippetType62ButtonClick(imageTextSnippetDataType62: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(imageTextSnippetDataType62)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * The provider's answer is returned as is.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Null here; a subclass may override these open lists.
     */
    protected open val bottomProductsList: MutableList<UniversalRvData?>? = null

    protected open val collectionSnippets: MutableList<UniversalRvData?>? = null

    /**
     * These protected flags start as false, and a subclass can change them.
     */
    protected var shouldPreserveLocationTab: Boolean = false

    protected var shouldPreserveOfferFiltersContainer: Boolean = false

    protected var shouldPreserveHeaders: Boolean = false

    /**
     * Callbacks the view model makes into its screen; it also serves as the ContextProvider. Every
     * use in the class goes through the nullable interactionHome.
     */
    interface BookmarkUpdateListener : ContextProvider {
        /**
         * Called with showLoader already set to true, so the snippet can be redrawn in its loading
         * state.
         */
        open fun showSnippet(data: V2ImageTextSnippetDataType9?)
        /**
         * Read on each tab click and handed to repository.restoreState; getCurrentState also
         * exposes it.
         */
        open val currentState: Parcelable?
        open fun setProgressVisible(visible: Boolean)
        open fun trackEvent(
            event: String?, value: Any?, localeVal: String?, eventLabel1: Boolean
        )

        /**
         * Called after a tab that was not prefetched starts loading.
         */
        open fun refreshList()
        /**
         * Called when an api_call_on_tap call succeeds without a recognized secondary action.
         */
        open fun clearItems()
        /**
         * Called when that API call fails.
         */
        open fun dismissDialog()

        /**
         * Has an empty default body, so implementers may skip it; custom_alert results then show
         * nothing.
         */
        open fun showCustomAlertPopup(data: CustomAlertPopupData?) {}

        /**
         * Receives an InfoRailType5 data object when its animation starts.
         */
        fun addRvData(any: UniversalRvData?)
        /**
         * Called by refreshWithAppliedFilters.
         */
        fun scrollToTop()
        fun onActionClick(actionItemData: ActionItemData?)
        /**
         * Runs the API calls of time-slot selector pills.
         */
        fun executeApiCall(apiCallActionData: ApiCallActionData?)
        /**
         * Read by getFilterTrackingData and getSearchTrackingHelperData.
         */
        val searchTrackingHelperData: SearchTrackingHelperData?
        fun showGuidedTour(view: WeakReference<View?>?, guidedTourData: GuidedTourData?)
        /**
         * Receives the bookmark change before the repository stores it.
         */
        fun onRestaurantBookmarkStateUpdated(resId: String, identifier: Any?, sourceId: String, isBookmarked: Boolean)
    }

    /**
     * Each create call builds a new HomeListViewModel from the same dependencies. isRefreshEnabled
     * is passed in the fifth constructor slot, isSubTabEligibleForGoldOnlyData.
     */
    class HomeListViewModelFactory(
        val repository: SnippetInteractionRepo,
        val homeListDataCurator: HomeListDataCurator,
        val callbacks: BookmarkUpdateListener?,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val isRefreshEnabled: Boolean,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast to T is unchecked and assumes modelClass is HomeListViewModel or one of its
         * supertypes. Any other class fails with ClassCastException where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeListViewModel(
                repository,
                homeListDataCurator,
                callbacks,
                snippetInteractionProvider,
                isRefreshEnabled
            ) as T
        }

    }

}
