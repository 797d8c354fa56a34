/*
 * Runs the search auto-suggest screen. It fetches suggestions and a blank-state page through
 * SearchDataSource, curates the raw entities into adapter rows, and publishes them through
 * LiveData fields that the UI observes. A typed query goes through triggerAutoSuggestionFetch.
 * That call either replays a response cached under the first applied rail filter or calls
 * getAutoSuggestData, whose reply returns to this object's own onSuccess or onFailure because the
 * class is the ResponseCallback. The blank state comes from a network call or from prefetched
 * snippets, as chosen by getBlankStateData, and is then combined and trimmed in a
 * MediatorLiveData. Recent searches are written to and read from RecentSearchesDB per city and
 * user, and the long tail of snippet and player callbacks either forwards unchanged to
 * snippetInteractionProvider or has an empty body.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.searchv14.AutoSuggestionPageSource
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestCachedResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchTabData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.library.zomato.ordering.searchv14.source.SearchDataSource
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.source.curators.Curator
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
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
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.google.gson.Gson
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.tracking.HashMapTypeToken
import com.library.zomato.ordering.utils.AppEvents
import com.library.zomato.ordering.utils.PostbackSender
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.OpenTabActionData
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import kotlin.Pair

/**
 * The constructor arguments divide the work. curator turns raw suggestion entities into rows.
 * interaction supplies the query text and the map flag for request bodies and receives
 * pill-position and clear-suggestion calls; it may be null, in which case those calls are skipped
 * and the body values become null. snippetInteractionProvider receives every forwarded snippet
 * event. recentSearchesDB stores and reads recent searches.
 */
class AutoSuggestViewModel(
    private val autoSuggestRepo: SearchDataSource,
    private val curator: Curator<List<AutoSuggestData.TypeData>>,
    private val interaction: AutoSuggestCallbacks? = null,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val recentSearchesDB: RecentSearchesDB
) :
    BaseFilterViewModel(),
    AutoSuggestActionButtonListener,
    BaseSnippetInteractionProvider,
    ResponseCallback<AutoSuggestAPIResponse> {
    companion object {
        @JvmStatic
        fun mergeBlankStateLists(model: AutoSuggestViewModel, list: List<UniversalRvData>?) {
            // The caller's list goes first and the current network blank-state rows are appended
            // after it. If no network data has arrived yet, the merged list holds only the
            // caller's items.
            model.setBlankStateItems(list, model._blankStateNetworkDataProvider.value?.data)
        }
    }

    /**
     * This stays null until the first fetch. triggerAutoSuggestionFetch sets INITIAL, the filter
     * path sets FILTERS and the load-more path sets LOAD_MORE. The value persists until the next
     * fetch overwrites it, and getAutoSuggestionRequestType exposes it.
     */
    private var autoSuggestionRequestType: RequestType? = null
    /**
     * This is set only through setUpPiggyBackedData. Its rightIcons are the only source of the
     * per-type search API configs and default blank-state items read by getRightIconOfType and
     * getSearchApiByType.
     */
    private var _autoSuggestionDataProvider: AutoSuggestionStateProviderData?  = null

    /**
     * This is null before the first query and "" after resetSearchQuery. getAutoSuggestData sends
     * "" in place of null, so both states request the same query text.
     */
    private var searchQuery: String? = null
    /**
     * HOME and MENU suppress the click tracking in autoSuggestActionButtonCardButtonClicked. Any
     * other value, including null, allows it.
     */
    private var triggerSource: AutoSuggestionPageSource? = null
    /**
     * This holds one-shot extra body params. createPostBodyMap merges them into the next request,
     * triggerAutoSuggestionFetch skips the cache while they are set, and onSuccess resets them to
     * null at its end. A failed request leaves them set.
     */
    private var autoCorrectPostBodyParamsMap: HashMap<String, String>? = null
    /**
     * This records the flag passed to the latest getAutoSuggestData call. onSuccess posts
     * autocomplete text only when the flag is exactly false; null does not qualify.
     */
    private var autoCompleteEnabled: Boolean? = false
    /**
     * This holds at most one RecommendedSearchViewRendererData wrapping all recent searches. It is
     * null when nothing has been loaded and after clearRecentRearches, which
     * compareRecentSearchDataItems treats as changed.
     */
    private val _recentSearchDataProvider = MutableLiveData<List<UniversalRvData>>()
    /**
     * The field is internal so the companion's merge helper can read the current network rows.
     * Blank-state handlers write success or error here, while getBlankStateDataProvider exposes
     * the separate mediator.
     */
    internal val _blankStateNetworkDataProvider =
        MutableLiveData<Resource<List<UniversalRvData>>>()
    /**
     * This is the combined blank-state list the UI gets from getBlankStateDataProvider.
     * setBlankStateItems replaces it wholesale, and removeItemFromBlankState edits its list in
     * place and re-posts it as loading.
     */
    private val _mBlankStateDataProvider = MediatorLiveData<Resource<List<UniversalRvData>>>()
    /**
     * Autocomplete text from the latest successful response. onFailure resets it to null.
     */
    private val _autoCompleteTextLiveData = MutableLiveData<SearchAutoCompleteData>()
    /**
     * This stays null until the first suggestion fetch sets loading. handleBlankStateResponse
     * relies on that null to apply filter info and pills only before any suggestion request has
     * begun.
     */
    private val _autoSuggestDataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    /**
     * Each suggestion response and each early blank-state response replaces this.
     * onSuggestedPillClicked mutates the pills inside the current value rather than posting a new
     * one.
     */
    private val _pillsDataProvider = MutableLiveData<HorizontalListData>()
    private val _floatingPillDataProvider = MutableLiveData<FloatingPillWidget>()
    /**
     * This keeps the pills built from the blank-state response so that resetSearchQuery can put
     * them back after suggestion responses have replaced the visible pills.
     */
    private var blankStatePills: HorizontalListData? = null
    /**
     * Both response handlers set this from the rail filter color config and fall back to
     * SINGLE_SELECT when the config is missing.
     */
    private var filterSelectionType: FilterObject.SelectionType? = null
    /**
     * This changes only when tab data carries both a result tab id and a tab snippet. Null tab
     * data clears the tab LiveData but leaves this id as it was.
     */
    private var currentTab: String? = null
    /**
     * Parsed from an OpenTabActionData post body in processCustomActionParams. Both response
     * handlers assign it to customQueryParams again right after setFilterInfo.
     */
    private var customQueryParamsMap: HashMap<String, Any?>? = null
    /**
     * Cached suggestion responses keyed by rail filter key, valid only for the current
     * searchQuery. A key mapped to null counts as a miss. The whole map is cleared when the query
     * changes or a response disables caching.
     */
    private var cacheFilteredResponsesMap: MutableMap<String, AutoSuggestCachedResponse?> = mutableMapOf()
    /**
     * A SingleEventLiveData for the tab snippet taken from tab data. It is set to null when a
     * response carries no tab data at all.
     */
    private val tabsDataLD = SingleEventLiveData<BaseTabSnippet>()
    /**
     * onSuccess, onFailure and the blank-state failure path turn this off. Only the network branch
     * of getBlankStateData turns it on.
     */
    val updateShimmerStatusLD = MutableLiveData<Boolean>()
    private val removeItemFromAutoSuggestAdapter = MutableLiveData<Event<RemoveItemFromAdapterData>>()

    // Returns true when the given recommended searches differ from the ones currently shown
    private fun compareRecentSearchDataItems(list: List<AutoSuggestData.RecommendedSearchDataItem>?): Boolean {
        // A null value means nothing is shown yet, so any new list counts as changed and gets
        // posted.
        if (_recentSearchDataProvider.value == null) return true
        val currentItems = _recentSearchDataProvider.value
        // Lists are compared only when the first shown item is a
        // RecommendedSearchViewRendererData. Any other current content counts as unchanged.
        if (!currentItems.isNullOrEmpty() && currentItems[0] is RecommendedSearchViewRendererData) {
            // The shown list is unwrapped to its item list so it can be compared item by item with
            // the candidate list.
            val shownItems = (currentItems[0] as RecommendedSearchViewRendererData).data?.data
            // A missing list on either side, or a different count, counts as changed without
            // looking at the items. For example, two shown items against three new ones returns
            // true.
            if (shownItems == null || list == null || shownItems.size != list.size) return true
            // Items are compared in order, so the same entries in a different order count as
            // changed.
            for (i in shownItems.indices) {
                // Titles are compared first. The equals call is case-sensitive, and two null
                // titles count as equal.
                val shownText = shownItems[i].recentSearchData?.title?.text
                val newText = list[i].recentSearchData?.title?.text
                // Example: shown titles [Pizza, Sushi] against new titles [Pizza, Burger] match at
                // index 0 and differ at index 1, so the method returns true there.
                if (!shownText.equals(newText, false)) return true
                // Action data is compared as a string. getRecentSearches builds each item's
                // ActionItemData with the stored deeplink string as its action data, so that is
                // the value compared here.
                val shownAction = shownItems[i].clickAction?.actionData as String
                if (shownAction != list[i].clickAction?.actionData as String) return true
            }
        }
        // This is also reached when the current first row is not a recommended-search row, so such
        // content is never replaced by getRecentSearches.
        return false
    }

    /**
     * Builds the mediator's list with items first and customItems after them. Inside customItems,
     * each TitleRvData gets a sequential id and every BaseSnippetData after it gets that id as
     * identification data, which is what removeItemFromBlankState uses to find where a section
     * ends.
     */
    fun setBlankStateItems(items: List<UniversalRvData>?, customItems: List<UniversalRvData>?) {
        val itemList = mutableListOf<UniversalRvData>()
        // A null or empty items list adds nothing, so the result can consist of customItems alone.
        if (!items.isNullOrEmpty()) {
            itemList.addAll(items)
        }
        // With no custom items, no ids are assigned and the list is just items.
        if (!customItems.isNullOrEmpty()) {
            // The counter is per call, so title ids restart at "0" every time the list is rebuilt.
            var position = 0
            var titleId: String? = null
            for (uidata in customItems) {
                if (uidata is TitleRvData) {
                    // Example: [Title, S1, S2, Title, S3] gives the titles ids "0" and "1"; S1 and
                    // S2 are tagged "0" and S3 is tagged "1".
                    titleId = (position++).toString()
                    uidata.id = titleId
                }
                // Snippets before the first title keep their identification data because titleId
                // is still null there.
                if (titleId != null && uidata is BaseSnippetData) {
                    uidata.identificationData = IdentificationData(titleId, null)
                }
            }
            // Custom items are added after being tagged. The objects are mutated in place, so the
            // tags also show on any other list holding the same objects.
            itemList.addAll(customItems)
        }

        // The spacing override covers items from both lists, not only the custom ones.
        itemList.forEach {
            if (it is TagLayoutDataType1) {
                it.flowLayoutHorizontalSpacing = R.dimen.dimen_10
            }
        }
        // The combined list is always posted as success, even when it is empty.
        _mBlankStateDataProvider.value = Resource.success(itemList)
    }

    /**
     * Starts a suggestion request whose result arrives at this object's onSuccess or onFailure.
     * The API config for "autosuggestion_api" comes from the piggybacked right icons, and a null
     * config is passed through when none is set up.
     */
    fun getAutoSuggestData(autoCompleteEnabled: Boolean? = false) {
        // Loading is posted before the request so the UI can show progress. It also makes the
        // suggestion LiveData non-null, which stops later blank-state responses from overwriting
        // filter info and pills.
        _autoSuggestDataProvider.setValue(Resource.loading())
        // Stored so that onSuccess can decide later whether to post autocomplete text for this
        // request.
        this.autoCompleteEnabled = autoCompleteEnabled
        // createPostBodyMap runs now, so it consumes whatever postback and autocorrect params are
        // set at call time.
        autoSuggestRepo.fetchAutoSuggest(
            searchQuery ?: "",
            autoCompleteEnabled, createPostBodyMap(), this,
            getSearchApiByType("autosuggestion_api")
        )
    }

    /**
     * Finds the first right icon whose click action data has exactly the given runtime class;
     * subclasses do not match. It returns null when no provider is set, when the provider has no
     * icons, or when no icon matches.
     */
    fun getRightIconOfType(type: KClass<*>): NavigationIconData? {
        val index =
            _autoSuggestionDataProvider?.rightIcons?.indexOfFirst { icon ->
                icon.clickAction?.actionData?.let { it::class == type } ?: false
            }
        // indexOfFirst gives -1 when nothing matches and the safe call gives null when there are
        // no icons. Both cases return null. The upper-bound check compares against Int.MIN_VALUE
        // only when the icon list is null.
        return if (index == null || index == -1 || index >= (_autoSuggestionDataProvider?.rightIcons?.size
                ?: Int.MIN_VALUE)
        ) null else _autoSuggestionDataProvider?.rightIcons?.get(index)
    }

    /**
     * Reads OpenSearchClickActionData from the matching right icon and picks the first search API
     * whose apiType equals the argument, for example "blank_state_api" or "autosuggestion_api".
     */
    fun getSearchApiByType(apiType: String): BaseAPIData? {
        val openSearchData = getRightIconOfType(
            OpenSearchClickActionData::class
        )?.clickAction?.actionData as? OpenSearchClickActionData
        val data = openSearchData?.searchApis
            ?.firstOrNull { it.apiType == apiType }?.data
        // A config without a URL, or with an empty URL, is returned as null, so callers can treat
        // null as "no API configured".
        return (data as? BaseAPIData).takeIf { ! it?.url.isNullOrEmpty() }
    }

    /**
     * Replays a cached suggestion response without a network call. It applies the postback params,
     * hasMore and tab data from the cached response, then publishes the cached entities the same
     * way onSuccess does.
     */
    fun handleCachedResponse(response: AutoSuggestCachedResponse) {
        // These updates happen even when the cached entities turn out to be empty and an error is
        // posted below.
        updatePostBackParams(response.response?.postBackParams)
        updateHasMore(response.response?.hasMore ?: false)
        // Cached tab data is applied only when present; null tab data leaves the tab state alone,
        // unlike the onSuccess path.
        response.response?.tabData?.let { updateTabData(it) }
        // The curator gets the cached response's version and query. Its output is filtered down to
        // UniversalRvData, so curated entries of other types are dropped from the adapter list.
        response.entities
            ?.takeIf { it.isNotEmpty() }
            ?.let { entities ->
                _autoSuggestDataProvider.value = Resource.success(
                    data = curator.curate(
                        entities,
                        ASAditionalInfo(
                            version = response.response?.version,
                            query = response.response?.query
                        )
                    ).filterIsInstance<UniversalRvData>()
                )
                // The floating pill is set on both the success and the error branch, so a cached
                // response can show or hide it even when it has no entities.
                _floatingPillDataProvider.value = response.response?.floatingPillData
                filterSelectionType = response.response?.filterInfo?.railFilterColorConfig?.selectionType
                    ?: FilterObject.SelectionType.SINGLE_SELECT
            }
            ?: run {
                // Null or empty cached entities are shown as an error state, just like an empty
                // network response.
                _autoSuggestDataProvider.value = Resource.error()
                _floatingPillDataProvider.value = response.response?.floatingPillData
            }
    }

    /**
     * Applies a blank-state response. Filter info, custom query params and filter pills are
     * applied only while no suggestion request has ever started. Tab data and the curated
     * blank-state rows are always applied.
     */
    fun handleBlankStateResponse(response: SearchBlankStateAPIResponse) {
        // Once getAutoSuggestData has posted loading, this value is non-null for the rest of the
        // view model's life, so a late blank-state reply cannot replace the suggestion filters.
        if (_autoSuggestDataProvider.value == null) {
            setFilterInfo(response.filterInfo)
            // Reassigned after setFilterInfo so the parsed custom params are the ones kept on the
            // base view model.
            customQueryParams = customQueryParamsMap
            _pillsDataProvider.value = SearchResultCurator.buildFilterPills(response.filterInfo)
            // Saved pills are restored by resetSearchQuery once the query is cleared.
            blankStatePills = SearchResultCurator.buildFilterPills(response.filterInfo)
        }
        // Tab data is applied outside the guard, so a late blank-state reply still updates or
        // clears the tab LiveData.
        updateTabData(response.tabData)
        // The network rows are posted on their own. Combining them with other items is left to
        // setBlankStateItems and the companion helper.
        _blankStateNetworkDataProvider.value =
            Resource.success(SearchResultCurator.curateSnippets(response.results))
    }

    /**
     * Null tab data posts null to the tabs LiveData. Tab data with a null result tab id or snippet
     * changes nothing. Otherwise the snippet data is posted if it is a BaseTabSnippet, and null if
     * it is not.
     */
    fun updateTabData(tabData: SearchTabData?) {
        if (tabData == null) {
            tabsDataLD.value = null
        } else if (tabData.resultTabId != null && tabData.tabSnippet != null) {
            tabsDataLD.value = tabData.tabSnippet.snippetData as? BaseTabSnippet
            // The id is stored even when the snippet data is not a BaseTabSnippet and null was
            // posted above.
            currentTab = tabData.resultTabId
        }
    }

    /**
     * Persists one tapped suggestion as a recent search for the current city and user, then
     * reloads the recent-search list.
     */
    fun addRecentSearchToDB(
        deeplink: String,
        recentSearchData: AutoSuggestData.RecentSearchData
    ) {
        val locationId: Int = LocationController.LocationHelper.getCityId()
        // A negative city id means no usable location, so nothing is stored.
        if (locationId < 0) return
        // uid defaults to 0 when no user id is saved, so searches without a signed-in id share
        // that bucket.
        val userId = SharedPrefs.getInt("uid", 0)
        // The coroutine runs in a scope obtained from ChatSdkBridge for this view model rather
        // than in viewModelScope.
        ChatSdkBridge.getViewModelScope(this).launch {
            // Missing title, icon code and tracking fields are stored as empty strings. Only the
            // first tracking data entry is kept.
            val rowCount = recentSearchesDB.recentSearchesDao().addSuggestion(
                title = recentSearchData.title?.text ?: "",
                deeplink = deeplink,
                cityId = locationId,
                userId = userId,
                prefixIconCode = recentSearchData.title?.prefixIcon?.code ?: "",
                trackingTableName = recentSearchData.trackingDataList?.firstOrNull()?.tableName ?: "",
                trackingPayload = recentSearchData.trackingDataList?.firstOrNull()?.commonPayload ?: "",
            )
            // A row count of zero or more triggers getRecentSearches, which posts the list only if
            // it differs from the one shown.
            if (rowCount >= 0) getRecentSearches()
        }
    }

    /**
     * Key under which createPostBodyMap stores the query text from interaction.
     */
    private val SEARCH_ID = "search_id"

    /**
     * Key under which createPostBodyMap stores interaction.isSearchEnabled().
     */
    private val IS_MAP = "is_map"

    /**
     * Handles a button on an auto-suggest card in three steps: run the primary click action
     * through the snippet provider, fire postbacks for secondary API-call actions, then log the
     * first tracking entry unless the screen was opened from HOME or MENU.
     */
    override fun autoSuggestActionButtonCardButtonClicked(data: ButtonData?) {
        // The remaining parameters of handleClickActionEvent take the default values declared on
        // the interface method, which Kotlin overrides inherit.
        handleClickActionEvent(data?.clickAction)
        // Secondary actions of the button that are API calls are fired right away
        data?.secondaryClickActions?.forEach { actionItem ->
            if (actionItem.actionData is ApiCallActionData) {
                (actionItem.actionData as ApiCallActionData).url?.let { url ->
                    PostbackSender.sendPostback(
                    url,
                    (actionItem.actionData as ApiCallActionData).postParams ?: ""
                ) }
            }
        }
        // Only the first tracking data entry is logged; getItemAt is given index 0 and the list.
        val trackingData = data?.trackingDataList?.let { getItemAt(0, it) }
        // Click tracking is not sent for these entry points
        when (triggerSource) {
            AutoSuggestionPageSource.HOME, AutoSuggestionPageSource.MENU -> Unit
            else -> if (trackingData != null) {
                // The table name is passed as is. The common payload is a JSON object string
                // parsed into string pairs.
                val tableName = trackingData.tableName
                val commonPayload = trackingData.commonPayload
                // A type token is needed because Gson cannot infer a generic HashMap type from the
                // call alone.
                val type = HashMapTypeToken().type
                // A payload that fails to parse becomes null instead of throwing, and the event is
                // still logged with a null payload.
                val payload = runCatching {
                    Gson().fromJson<HashMap<String, String>>(commonPayload, type)
                }.getOrNull()
                JumboLogger.trackEvent(tableName, null, payload)
            }
        }
    }

    /**
     * Cancels only an in-flight autocomplete request in the repository; suggestion requests
     * continue.
     */
    fun cancelAutoCompletePreviousCall() {
        autoSuggestRepo.cancelAutoComplete()
    }

    /**
     * Cancels the in-flight suggestion request. triggerAutoSuggestionFetch calls this first so
     * that a late reply for an older query does not arrive after the new one.
     */
    fun cancelPreviousCall() {
        autoSuggestRepo.cancelAutoSuggest()
    }

    /**
     * Runs the recent-searches DAO call with the user id on viewModelScope, then sets the
     * recent-search LiveData to null once that call returns.
     */
    fun clearRecentRearches() {
        viewModelScope.launch {
            recentSearchesDB.recentSearchesDao().getIdByCity(SharedPrefs.getInt("uid", 0))
            // viewModelScope dispatches on the main thread, so setting the value directly is
            // allowed here.
            _recentSearchDataProvider.value = null
        }
    }

    /**
     * Builds the body for both suggestion and blank-state requests. It starts from the base view
     * model's map, adds the search id, map flag and postback params, then adds the one-shot
     * autocorrect params last, so they replace any entries with the same key.
     */
    @Suppress("UNCHECKED_CAST")
    fun createPostBodyMap(): Map<String, Any> {
        val map = getPostBodyMap()
        // With a null interaction this stores null, so the returned map can hold null values
        // despite its declared type.
        map[SEARCH_ID] = interaction?.getQueryText()
        map[IS_MAP] = interaction?.isSearchEnabled()
        // Postback params from the latest response or cache replay are sent with every request,
        // including blank-state requests.
        map["postback_params"] = getPostBackParams()
        autoCorrectPostBodyParamsMap?.let { map.putAll(it) }
        // The unchecked cast only changes the static type; the same mutable map object is
        // returned.
        return map as Map<String, Any>
    }

    /**
     * Exposes the mutable LiveData itself, so callers can also write to it.
     */
    fun getAutoCompleteTextLiveData(): MutableLiveData<SearchAutoCompleteData> {
        return _autoCompleteTextLiveData
    }

    /**
     * Observers see loading when a fetch starts, then success with curated rows or error.
     */
    fun getAutoSuggestDataProvider(): MutableLiveData<Resource<List<UniversalRvData>>> {
        return _autoSuggestDataProvider
    }

    /**
     * Refetches with the current query and applied filters. autoCompleteEnabled falls back to
     * false here, so the reply's autocomplete text is posted.
     */
    fun getAutoSuggestionDataWithAppliedFilters() {
        autoSuggestionRequestType = RequestType.FILTERS
        getAutoSuggestData()
    }

    /**
     * Requests the next page with the current query; the postback params from the previous
     * response go into the body. Cached entries of applied filters get the new page appended in
     * onSuccess.
     */
    fun getAutoSuggestionLoadMoreData() {
        autoSuggestionRequestType = RequestType.LOAD_MORE
        getAutoSuggestData()
    }

    /**
     * Returns the kind of the latest suggestion fetch, or null if none has run.
     */
    fun getAutoSuggestionRequestType(): RequestType? {
        return autoSuggestionRequestType
    }

    /**
     * Fills the blank state. A response passed in is applied directly. Otherwise the source is
     * picked from the piggybacked data: network API, prefetched default snippets, a default
     * network call, or nothing.
     */
    fun getBlankStateData(response: SearchBlankStateAPIResponse? = null) {
        // Callers that already hold a blank-state response, for example one from
        // getCachedResultForgivenTab, skip both the type check and the network call.
        if (response != null) {
            handleBlankStateResponse(response)
            return
        }

        // Without piggybacked data the default network call is used, with a null API config.
        val blankStateType =
            if (_autoSuggestionDataProvider == null) AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT
            else {
                when {
                    // Order of the checks: a configured blank-state URL wins; then default items
                    // on the open-search action; then the absence of an open-search action falls
                    // back to DEFAULT. An open-search action with neither a URL nor default items
                    // gives NO_ACTION.
                    !getSearchApiByType("blank_state_api")?.url.isNullOrEmpty() -> AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API
                    (getRightIconOfType(OpenSearchClickActionData::class)?.clickAction?.actionData as? OpenSearchClickActionData)?.defaultItems != null -> AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS
                    (getRightIconOfType(OpenSearchClickActionData::class)?.clickAction?.actionData as? OpenSearchClickActionData) == null -> AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT
                    else -> AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION
                }
            }

        when (blankStateType) {
            // NO_ACTION only hides the shimmer. No rows are posted and no request is made.
            AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION -> updateShimmerStatusLD.value = false

            // Posts the prefetched default snippets through the same curator as network results,
            // without a request.
            AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS -> {
                (getRightIconOfType(OpenSearchClickActionData::class)?.clickAction?.actionData as? OpenSearchClickActionData)?.defaultItems?.run {
                    // An empty default list posts nothing, and the shimmer state is left
                    // unchanged.
                    takeIf { it.isNotEmpty() }?.let {
                        _blankStateNetworkDataProvider.value = Resource.success(SearchResultCurator.curateSnippets(it))
                    }
                }
            }

            // Both types make a network call. For DEFAULT the API config is usually null, since no
            // blank-state URL was found.
            AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API, AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT -> {
                val apiData = getSearchApiByType("blank_state_api")
                // The shimmer turns on before the request. Only the failure callback below turns
                // it off.
                updateShimmerStatusLD.value = true

                // The request body comes from createPostBodyMap, so it carries the current query
                // text, postback params and any pending autocorrect params.
                autoSuggestRepo.fetchBlankState(
                    queryParamsMap = createPostBodyMap(),
                    callback = object : ResponseCallback<SearchBlankStateAPIResponse> {
                        // A failed blank-state call posts error to the network rows and leaves the
                        // combined mediator list untouched.
                        override fun onFailure(error: Throwable?) {
                            updateShimmerStatusLD.value = false
                            _blankStateNetworkDataProvider.value = Resource.error()
                        }

                        // A successful reply goes through the same handler as a response passed in
                        // by the caller.
                        override fun onSuccess(response: SearchBlankStateAPIResponse) {
                            if (response != null) {
                                handleBlankStateResponse(response)
                            } else {
                                // The non-null branch always runs for a non-null Kotlin parameter.
                                // This call is reached only if a platform caller passes null.
                                onFailure(Throwable())
                            }
                        }
                    },
                    data = apiData
                )
            }
        }
    }

    /**
     * The combined list built by setBlankStateItems and edited by removeItemFromBlankState.
     */
    fun getBlankStateDataProvider(): MediatorLiveData<Resource<List<UniversalRvData>>> {
        return _mBlankStateDataProvider
    }

    /**
     * Returns the repository's cached blank-state response only when its tab matches the requested
     * one. Ids are compared ignoring case, and a null or empty id on both sides also counts as a
     * match.
     */
    fun getCachedResultForgivenTab(selectedTabId: String?): SearchBlankStateAPIResponse? {
        val cachedResponse = autoSuggestRepo.getBlankStateResponse()
        return when {
            // Example: a null selected id with a cached tab id "" returns the cached response; a
            // null selected id with a cached id "top" returns null.
            selectedTabId.isNullOrEmpty() && cachedResponse?.tabData?.resultTabId.isNullOrEmpty() -> cachedResponse
            // Example: a selected id "top" matches a cached id "TOP". It does not match when the
            // cached response or its tab id is null.
            !selectedTabId.isNullOrEmpty() && cachedResponse?.tabData?.resultTabId.equals(
                selectedTabId,
                true
            ) -> cachedResponse
            else -> null
        }
    }

    /**
     * Exposed as read-only LiveData, unlike the other getters, which return the mutable objects.
     */
    fun getFloatingPillDataProvider(): LiveData<FloatingPillWidget> {
        return _floatingPillDataProvider
    }

    fun getPillsDataProvider(): MutableLiveData<HorizontalListData> {
        return _pillsDataProvider
    }

    /**
     * Loads stored recent searches for the current city and user, wraps them as one
     * recommended-search row, and posts that row only when it differs from what is shown.
     */
    fun getRecentSearches() {
        val cityId = LocationController.getCityId()

        // A negative city id skips loading entirely, so the currently shown recent searches stay
        // as they are.
        if (cityId >= 0) {
            val uid = SharedPrefs.getInt("uid", 0)
            viewModelScope.launch {
                // The DAO call returns the list of stored rows, and the mapping below works on
                // that list.
                recentSearchesDB.recentSearchesDao().deleteSuggestion(cityId, uid)
                    .let { recentSearchesList ->
                        if (recentSearchesList.isNotEmpty()) {
                            // Each row becomes one item: title text with the stored prefix icon
                            // code, a single tracking entry, and an action whose data is the
                            // deeplink string. compareRecentSearchDataItems relies on that string
                            // form.
                            val recentSearchItems = recentSearchesList.map { recentSearch ->
                                AutoSuggestData.RecommendedSearchDataItem(
                                    AutoSuggestData.RecentSearchData(
                                        TextData(
                                            text = recentSearch.TITLE,
                                            prefixIcon = IconData(recentSearch.PREFIX_ICON_CODE)
                                        ),
                                        arrayListOf(
                                            TrackingData(
                                                recentSearch.TRACKING_TABLE_NAME,
                                                recentSearch.TRACKING_PAYLOAD
                                            )
                                        )
                                    ),
                                    ActionItemData(null, recentSearch.DEEPLINK)
                                )
                            }

                            // All items are wrapped in a single renderer row, which is the only
                            // shape compareRecentSearchDataItems can compare.
                            val providerData = listOf(
                                RecommendedSearchViewRendererData(
                                    AutoSuggestData.RecommendedSearchData(recentSearchItems)
                                )
                            )
                            // The comparison skips a repost when the titles and deeplinks match,
                            // for example after addRecentSearchToDB reloads an unchanged list.
                            if (compareRecentSearchDataItems(recentSearchItems)) {
                                _recentSearchDataProvider.value = providerData
                            }
                        }
                    }
            }
        }
    }

    fun getRemoveItemFromAutoSuggestAdapter(): MutableLiveData<Event<RemoveItemFromAdapterData>> {
        return removeItemFromAutoSuggestAdapter
    }

    fun getSearchQuery(): String? {
        return searchQuery
    }

    fun getTabsDataLD(): SingleEventLiveData<BaseTabSnippet> {
        return tabsDataLD
    }

    /**
     * Finds the tab item whose id equals the given id in the current tab snippet and returns it as
     * a tracking interaction. The result is null when no tab data is posted, when the id is null,
     * or when no item matches.
     */
    fun getTrackingDataForSelectedTab(selectedItemId: String?): AtomicTrackingInteraction? {
        var selectedTabData: BaseTabSnippetItem? = null
        if (tabsDataLD.value != null && selectedItemId != null) {
            tabsDataLD.value?.items?.apply {
                // find returns the first match, so if two tab items share an id, the earlier one
                // is returned.
                selectedTabData = find { it.id == selectedItemId }
            }
        }
        return selectedTabData
    }

    /**
     * Read-only access to the entry point stored by setTriggerSource.
     */
    fun getTriggerSource(): AutoSuggestionPageSource? {
        return triggerSource
    }

    /**
     * Must be set before card buttons are tapped; tracking is suppressed for HOME and MENU.
     */
    fun setTriggerSource(source: AutoSuggestionPageSource?) {
        triggerSource = source
    }

    /**
     * Besides clearing the view model, this tells the shared snippet provider that its owner has
     * been cleared.
     */
    override fun onCleared() {
        super.onCleared()
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * Failure callback for suggestion requests only. Blank-state failures use their own anonymous
     * callback inside getBlankStateData.
     */
    override fun onFailure(error: Throwable?) {
        updateShimmerStatusLD.value = false
        // The stale autocomplete suggestion is cleared so it does not stay attached to a failed
        // query.
        _autoCompleteTextLiveData.value = null
        // autoCorrectPostBodyParamsMap is not reset on this path, so the next request sends it
        // again.
        _autoSuggestDataProvider.value = Resource.error()
    }

    /**
     * Null entries from the dialog are dropped before the base view model clears the filters.
     */
    override fun onFilterDialogClearAllClicked(appliedFilters: List<FilterObject.FilterItem?>?) {
        clearAllFilters(appliedFilters?.filterNotNull())
    }

    /**
     * One of two onPlaybackStateChanged overloads. This one carries the video views and player and
     * is forwarded; the single-Int overload further down has an empty body.
     */
    override fun onPlaybackStateChanged(bgImage: ImageView, view: PlayerView, data: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    /**
     * Makes the tapped pill the only applied pill. It sets its applied flag and adds its key,
     * unsets any other applied pill and removes its key, reports each changed position, then shows
     * cached results for the new filter or clears the suggestions.
     */
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        // idx counts every horizontal list item, including non-pill items, so reported positions
        // match positions in the pill list.
        var idx = 0
        val positionsToUpdate: MutableList<Int> = mutableListOf()
        _pillsDataProvider.value?.horizontalListItems?.forEach { itemData ->
            when (itemData) {
                is PillRenderer.PillData -> {
                    val filterItem = itemData.data as? FilterObject.FilterItem
                    // Pills with a null or empty key are skipped and never change state.
                    val key = filterItem?.key?.takeIf { it.isNotEmpty() }
                    if (filterItem != null && key != null) {
                        // Keys are compared ignoring case. A tapped pill that was already applied
                        // is still reported and its key is added again.
                        if (key.equals(data.key, true)) {
                            positionsToUpdate.add(idx)
                            filterItem.isApplied = true
                            addFilterKey(key)
                        } else if (filterItem.isApplied) {
                            filterItem.isApplied = false
                            positionsToUpdate.add(idx)
                            removeFilterKey(key)
                        }
                    }
                }
            }
            idx += 1
        }
        // With a null interaction the flags and keys still change, but the UI gets no position
        // updates.
        positionsToUpdate.forEach {
            interaction?.onSuggestionSelected(it)
        }

        // Only the first applied filter key is used as the cache key, even if the base view model
        // holds more than one.
        val pillMapKey = currentlyAppliedFilters?.firstOrNull()
        if (pillMapKey != null) {
            val cachedResponse = cacheFilteredResponsesMap[pillMapKey]
            // A cache hit needs non-null entities. A null or missing entry clears the suggestions
            // instead of starting a request from here.
            if (cachedResponse != null && cachedResponse.entities != null) {
                handleCachedResponse(cachedResponse)
            } else {
                interaction?.clearSuggestions()
            }
        } else {
            interaction?.clearSuggestions()
        }

    }

    /**
     * Parses the custom request params from an OpenTabActionData and stores them both here and on
     * the base view model. Any other action data type goes to the parser as null.
     */
    fun processCustomActionParams(actionItemData: ActionItemData?) {
        customQueryParamsMap = HomeListPrefetchHelper.parsePostBody(actionItemData?.actionData as? OpenTabActionData)
        customQueryParams = customQueryParamsMap
    }

    // Removes the section that starts at the given title and ends at the last snippet carrying the title's id
    fun removeItemFromBlankState(titleData: TitleRvData) {
        // Removes one collapsible section from the combined blank-state list. It finds the first
        // title with the same text and the last snippet tagged with the title's id, removes
        // everything between them inclusive, and re-posts the same list object.
        getBlankStateDataProvider().value?.data?.let {
            // -1 means not found for both bounds.
            var startCollapseIdx = -1
            var endCollapseIdx = -1

            // The start is matched by title text, not by id, so the first title with equal text is
            // used.
            for (i in 0 until it.size) {
                val data = it[i]
                val text = (data as? TitleRvData)?.titleData?.text
                if (text != null && text == titleData.titleData?.text) {
                    startCollapseIdx = i
                    break
                }
            }

            // The end is searched from the back, so the last snippet tagged with the title's id
            // marks the end of the section.
            for (i in it.indices.reversed()) {
                val data = it[i]
                val id = (data as? BaseSnippetData)?.identificationData?.id
                if (id != null && id == titleData.id) {
                    endCollapseIdx = i
                    break
                }
            }

            // The list is cast and edited in place, so the mediator's current value changes before
            // it is re-posted.
            val list = it as ArrayList<UniversalRvData>
            if (startCollapseIdx != -1 && endCollapseIdx != -1) {
                // Example: [Title "0", A, B, C tagged "0", D] gives start 0 and end 3. One removal
                // plus three more at index 0 drops Title, A, B and C and leaves [D].
                if (endCollapseIdx > startCollapseIdx) {
                    // Removing repeatedly at the same index works because each removal shifts the
                    // following items left.
                    list.removeAt(startCollapseIdx)
                    for (i in startCollapseIdx until endCollapseIdx) {
                        list.removeAt(startCollapseIdx)
                    }
                }
                else {
                    // When the end lies before the start, the same number of items is removed
                    // counting from the end index.
                    list.removeAt(endCollapseIdx)
                    for (i in endCollapseIdx until startCollapseIdx) {
                        list.removeAt(endCollapseIdx)
                    }
                }
            }
            else if (startCollapseIdx != -1) {
                // With a title found but no tagged snippet, the title and the one item after it
                // are removed.
                list.removeAt(startCollapseIdx)
                list.removeAt(startCollapseIdx)
            }

            // The edited list is posted as loading, not success, even though it is complete.
            getBlankStateDataProvider().value = Resource.loading(list)
        }

    }

    /**
     * Puts back the pills from the blank-state response and clears the query to "". A later fetch
     * with "" then keeps the filter cache, because the stored query already equals "".
     */
    fun resetSearchQuery() {
        _pillsDataProvider.value = blankStatePills
        searchQuery = ""
    }

    /**
     * The map is used by the next suggestion request only; onSuccess sets it back to null.
     */
    fun setAutoCorrectPostBodyMapValue(autoCorrectPostBodyParamsMap: HashMap<String, String>?) {
        this.autoCorrectPostBodyParamsMap = autoCorrectPostBodyParamsMap
    }

    /**
     * Supplies the right icons that hold the search API configs and default items. Without this
     * call, getBlankStateData always takes the DEFAULT path.
     */
    fun setUpPiggyBackedData(dataItem: AutoSuggestionStateProviderData?) {
        _autoSuggestionDataProvider = dataItem
    }

    /**
     * Handles the button on a title row: API-call secondary actions are sent as postbacks, then a
     * "remove_snippet" action is announced on the EventBus together with the search source.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        // Secondary actions with other data types, or with a null URL, are ignored. Missing post
        // params are sent as "".
        item?.buttonData?.secondaryClickActions?.forEach {
            if (it.actionData is ApiCallActionData) {
                (it.actionData as ApiCallActionData).url?.let { url -> PostbackSender.sendPostback(url, (it.actionData as ApiCallActionData).postParams ?: "") }
            }
        }

        // The action type must equal "remove_snippet" exactly; the comparison is case-sensitive.
        if (item?.buttonData?.clickAction?.actionType == "remove_snippet")
            // With a null interaction the pair carries null as the search source.
            EventBus.post(EventMessage(AppEvents.REMOVE_SNIPPET_EVENT, Pair(item, interaction?.getSearchSource())))
    }

    /**
     * Entry point for a typed query. It cancels the previous request, marks the request as
     * INITIAL, and then serves the first applied filter's cached response or starts a new request.
     */
    fun triggerAutoSuggestionFetch(query: String, enableAutoComplete: Boolean?) {
        // The cancel comes first so that a reply for the earlier query cannot reach onSuccess
        // after this query's reply.
        cancelPreviousCall()
        autoSuggestionRequestType = RequestType.INITIAL

        // Cached entries belong to one query, so a new query clears them all. The same query keeps
        // them.
        if (searchQuery != query) {
            cacheFilteredResponsesMap.clear()
            searchQuery = query
        }

        // With no applied filter there is no cache key, so a request is always made.
        val pillMapKey = currentlyAppliedFilters?.firstOrNull()
        if (pillMapKey != null) {
            val cachedResponse = cacheFilteredResponsesMap[pillMapKey]
            // Pending autocorrect params force a network request even on a cache hit, because the
            // cached reply was made without them.
            if (cachedResponse != null && autoCorrectPostBodyParamsMap == null) {
                // Example: query "pi" already fetched with filter "veg"; after switching filters
                // and back to "veg", the stored reply is replayed without a request.
                handleCachedResponse(cachedResponse)
            } else {
                getAutoSuggestData(enableAutoComplete)
            }
        } else {
            getAutoSuggestData(enableAutoComplete)
        }
    }

    /**
     * Success callback for suggestion requests. It updates filter info, pills, postback params,
     * hasMore and tab data, posts the curated rows or an error, updates the filter cache, and
     * finally clears the one-shot autocorrect params.
     */
    override fun onSuccess(response: AutoSuggestAPIResponse) {
        updateShimmerStatusLD.value = false

        // Autocomplete text is posted only when the request was made with the flag exactly false;
        // true or null leaves the previous text.
        if (autoCompleteEnabled == false) {
            _autoCompleteTextLiveData.value = response.autoCompleteInfo?.searchAutoCompleteData
        }
        val filterInfo = response.filterInfo
        // The filter info is applied before the custom params are assigned again, so the parsed
        // custom params are the ones kept.
        setFilterInfo(filterInfo)
        customQueryParams = customQueryParamsMap

        val pillsData = SearchResultCurator.buildFilterPills(filterInfo)
        // Pills are rebuilt from every reply, replacing the blank-state pills until
        // resetSearchQuery restores them.
        _pillsDataProvider.value = pillsData

        updatePostBackParams(response.postBackParams)
        updateHasMore(response.hasMore ?: false)
        // Unlike the cache replay, null tab data here clears the tabs LiveData.
        updateTabData(response.tabData)

        // A reply made with autocorrect params maps the first applied filter to null. The caching
        // step below then finds no entry for that key and stores a fresh one instead of appending
        // to the old one.
        autoCorrectPostBodyParamsMap?.let {
            currentlyAppliedFilters?.firstOrNull()?.let {
                cacheFilteredResponsesMap[it] = null
            }
        }
        // also returns its receiver, so the error branch after it runs only when entities are null
        // or empty.
        response.entities?.takeIf { entities ->
            entities.isNotEmpty()
        }?.also {
            // Curated with the reply's version and query; only UniversalRvData entries reach the
            // adapter list.
            _autoSuggestDataProvider.value = Resource.success(
                curator.curate(it, ASAditionalInfo(response.version, response.query)).filterIsInstance<UniversalRvData>()
            )

            _floatingPillDataProvider.value = response.floatingPillData

            // Selection type falls back to SINGLE_SELECT when the reply has no rail filter color
            // config.
            filterSelectionType = response.filterInfo?.railFilterColorConfig?.selectionType ?: FilterObject.SelectionType.SINGLE_SELECT

            // Caching is on unless the reply's rail filter config sets this flag to true.
            val shouldDisableCaching =
                response.filterInfo?.railFilterColorConfig?.shouldDisableCaching ?: false
            if (!shouldDisableCaching) {
                // Cache this response under the key of each applied rail filter
                response.filterInfo?.railFilters?.forEach { filter ->
                    if (filter.textData?.text.isNullOrBlank().not() && filter.isApplied) {
                        // An existing entry for the key gets this page's entities appended and its
                        // response replaced. This is how load-more pages build up under a filter.
                        filter.key?.let { cacheFilteredResponsesMap[it] }?.apply {
                            val entities1 = entities
                            // Example: page one [a, b] stored under "veg"; a load-more reply with
                            // [c] leaves the entry with [a, b, c] and the page-two response.
                            response.entities?.let { entities1?.addAll(it) }
                            this.response = response
                            filter.key?.let {
                                cacheFilteredResponsesMap[it] = this
                            }
                        } ?: AutoSuggestCachedResponse().apply {
                            // The safe cast gives null entities if the reply's list is not an
                            // ArrayList. Such an entry counts as a miss in onSuggestedPillClicked.
                            entities = response.entities as? ArrayList<AutoSuggestData.TypeData>
                            this.response = response
                            filter.key?.let {
                                cacheFilteredResponsesMap[it] = this
                            }
                        }
                    }
                }
            } else {
                // A reply that disables caching drops every cached filter response for the current
                // query.
                cacheFilteredResponsesMap?.clear()
            }
        }?: run {
            // A null or empty entity list is shown as an error. The floating pill still follows
            // the reply.
            _autoSuggestDataProvider.value = Resource.error()
            _floatingPillDataProvider.value = response.floatingPillData
        }
        // Reset after every successful reply so the autocorrect params apply to exactly one
        // request.
        autoCorrectPostBodyParamsMap = null
    }

    /**
     * Accordion taps are forwarded with the nullable snippet data unchanged; this class adds no
     * state of its own for them.
     */
    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(type)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    /**
     * Unlike handleClickActionEvent, this takes a non-null action and forwards it without any
     * extra arguments.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * The provider's answer is returned as is, so this view model never allows or blocks the
     * stepper action itself.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * All five arguments are passed through in order. The card-button handler above reaches this
     * method using the interface defaults for the last four.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetData: SnippetClickHandlerData?,
        listener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, snippetData, listener, actionItemsCallback, view)
    }

    /**
     * Both the action and its tracking data go to the provider; nothing is logged here.
     */
    override fun fireAction(data: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, baseTrackingData)
    }

    /**
     * The final deeplink is forwarded without being checked or changed.
     */
    override fun fireDeeplink(finalDeeplink: String?) {
        snippetInteractionProvider.fireDeeplink(finalDeeplink)
    }

    /**
     * Returns the provider's decision about the new radio button value.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(value: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(value)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, value: Boolean) {
        // The return statement only passes on the provider's Unit result.
        return snippetInteractionProvider.onActionItemClicked(actionItemData, value)
    }

    /**
     * Forwards the stepper permission check and returns the provider's Boolean unchanged.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * The refresh-blocking flag is forwarded; this class keeps no refresh state.
     */
    override fun blockRefresh(flag: Boolean) {
        snippetInteractionProvider.blockRefresh(flag)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    /**
     * onBottomButtonClicked has several overloads, and Kotlin picks one by the argument's static
     * type. This one also passes the URL and the API-call listener through.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, url: String?, actionListener: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(data, url, actionListener)
    }

    /**
     * Overload for section header data.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Form field events are forwarded; no form state is held here.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun changeZInputType4BottomButtonState(state: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(state)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * Read on every access through the provider, so it always reflects the provider's current
     * value.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionItemData, snippetData)
    }

    override fun onButtonShimmerAnimationPlayed(id: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(id)
    }

    /**
     * Forwarded under the same capitalised member name as the overridden interface method.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Two onButtonClicked overloads exist. This one takes only the action; the next one adds timer
     * snippet data.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, snippetData: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, snippetData)
    }

    /**
     * The interactive snippet type 1 callbacks, from here through the pause-state update, are all
     * forwarded with their arguments unchanged.
     */
    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(flag: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(flag)
    }

    /**
     * The button-click callback passes the snippet data, the action string and the clicked flag,
     * in that order.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, action: String?, isClicked: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(data, action, isClicked)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(boolean: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(boolean)
    }

    override fun interactiveSnippetType1UpdatePauseState(boolean: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(boolean)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Add-on events pass the menu group, group position and item through.
     */
    override fun onAddOnsVisible(group: ZMenuGroup?, groupPosition: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(group, groupPosition, item)
    }

    override fun onAddOnsCollapsibleClicked(groupPosition: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(groupPosition, item)
    }

    /**
     * No dialog context is supplied. It returns null without asking the provider, unlike the
     * neighbouring members.
     */
    override fun injectDialogContext(): Context? {
        return null
    }

    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(actionItemData)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(locationAudioData)
    }

    /**
     * The tracking interaction argument passed here is separate from this class's interaction
     * field.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, item: ZCarouselGalleryRvData?, interaction: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, item, interaction)
    }

    override fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(crystalOfferSnippetData)
    }

    /**
     * Promo events are forwarded with the promo data interface.
     */
    override fun onApplyPromoClicked(pdi: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(pdi)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * Overload for crystal snippet data. The next one takes V2 image text type 10 data.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The accordion type 8 callbacks below are forwarded one to one.
     */
    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(state: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(state)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    /**
     * Billboard page selection and clicks carry the page position along with the item.
     */
    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, item)
    }

    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, item)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * All four arguments, including the raw tracking data string, are passed through.
     */
    override fun onActionButtonClicked(action: String?, trackingData: String?, buttonText: String?, data: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(action, trackingData, buttonText, data)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    /**
     * Applied-pill taps do nothing on this screen; only onSuggestedPillClicked changes pill state.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) { }

    /**
     * Bottom-sheet pill taps do nothing here.
     */
    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) { }

    /**
     * From here on, the methods taking player types (audio attributes, commands, session id, cues,
     * device info, volume, events and so on) have empty bodies, so those player events have no
     * effect in this view model.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    /**
     * The expression body returns whatever the provider returns.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListData,
        view: View?,
    ) = snippetInteractionProvider.onHorizontalRailImpression(
        horizontalRvData,
        view,
    )

    /**
     * The expression-bodied forwards below return the provider's results directly.
     */
    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) =
        snippetInteractionProvider.onImageTextType25Click(type)

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) =
        snippetInteractionProvider.onImageTextType26ItemClicked(type)

    override fun onErrorButtonClicked(buttonData: ButtonData) =
        snippetInteractionProvider.onErrorButtonClicked(buttonData)

    /**
     * Carousel touch has no arguments and is forwarded as is.
     */
    override fun onCarouselTouch() = snippetInteractionProvider.onCarouselTouch()

    /**
     * The radio button data and its click action are both forwarded.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onRadioButtonClicked(data, clickAction)
    }

    /**
     * Subtitle cues from the player are ignored.
     */
    override fun onCues(cues: List<com.google.android.exoplayer2.text.Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    ) {
    }

    /**
     * Player event batches are ignored.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    /**
     * The two type 55 button callbacks are forwarded separately so the provider can tell the right
     * button from the bottom button.
     */
    override fun onImageTextSnippet55RightButtonClicked(
        type: ZV2ImageTextSnippetDataType55?,
    ) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(
        type: ZV2ImageTextSnippetDataType55?,
    ) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    /**
     * The return passes on the provider's result.
     */
    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        return snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionViewed(listActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(listActionData)
    }

    /**
     * Form snippet focus is forwarded with the snippet data.
     */
    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) =
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)

    override fun onCopyTapped(type: ZShareSnippetDataType1?) =
        snippetInteractionProvider.onCopyTapped(type)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) =
        snippetInteractionProvider.onExpandCollapseTriggered(data)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) =
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)

    /**
     * Crystal offer events pass the snippet data and, for the button, the click action.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) =
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) =
        snippetInteractionProvider.onCollapsibleItemClicked(data)

    /**
     * The three type 32 callbacks differ only in which part of the same snippet was tapped; each
     * keeps its own provider method.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) =
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) =
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) =
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) =
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) =
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)

    override fun onHorizontalListActionClicked(listActionData: ZHorizontalListActionData?) =
        snippetInteractionProvider.onHorizontalListActionClicked(listActionData)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) =
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)

    /**
     * The bottom-container click of type 34 is forwarded separately from the whole-snippet click
     * above it.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) =
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) =
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) =
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) =
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) =
        snippetInteractionProvider.onCheckboxClick(data)

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) =
        snippetInteractionProvider.onFavoriteIconClicked(type)

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) =
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        snippetInteractionProvider.onCarouselGalleryViewed(data)

    /**
     * The carousel gallery callbacks below forward the click action together with the row data.
     */
    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, data: UniversalRvData?) =
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(clickAction, data)

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, rvData: ZCarouselGalleryRvData?) =
        snippetInteractionProvider.onCarouselCloseIconClicked(clickAction, rvData)

    /**
     * Filter pill clicks with an action JSON string do nothing here.
     */
    override fun onFilterPillClicked(actionJson: String?, trackingData: AtomicTrackingInteraction?) {}

    /**
     * The image-text snippet impression and click callbacks below are forwarded unchanged;
     * impression tracking is left to the provider.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Impression(type)

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Click(type)

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3Click(type)

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3V2Click(type)

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) =
        snippetInteractionProvider.onImageTextType30Click(type)

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Impression(type)

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Click(type)

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Impression(type)

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Click(type)

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) =
        snippetInteractionProvider.onImageTextType17Click(type)

    /**
     * Unlike most of its neighbours, this parameter is non-null.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) = snippetInteractionProvider.onImageTextType16Click(dataType16)

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) =
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) =
        snippetInteractionProvider.onImageTextType14V2Impression(type)

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) =
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) =
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) =
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1Click(type)

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1V2Click(type)

    override fun onCheckboxStateChanged(data: ActionItemData?) =
        snippetInteractionProvider.onCheckboxStateChanged(data)

    /**
     * All four arguments, including the page type and the API-call listener, are forwarded.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        pill: ImageTextCheckBox3Data?,
        pageType: String?,
        apiCallListener: ApiCallActionListener?,
    ) = snippetInteractionProvider.onCheckboxInstructionPillClicked(data, pill, pageType, apiCallListener)

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        clickBehaviour: ActionItemData?,
    ) = snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, clickBehaviour)

    /**
     * The focus flag is passed through as is.
     */
    override fun onFormFieldType2FocusClear(containsFocus: Boolean) =
        snippetInteractionProvider.onFormFieldType2FocusClear(containsFocus)

    /**
     * Full-screen requests carry the video data and the current playback info.
     */
    override fun onFullScreenClicked(
        playerData: BaseVideoData,
        playbackInfo: PlaybackInfo,
    ) = snippetInteractionProvider.onFullScreenClicked(playerData, playbackInfo)

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    /**
     * The type 33 callbacks split impression, click, cross button and top-right button, and each
     * forwards non-null data.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = snippetInteractionProvider.onImageTextSnippetType33Impression(data)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) =
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)

    override fun onImageTextSnippetType33CrossButtonClicked(
        data: ImageTextSnippetDataType33,
    ) = snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)

    override fun onImageTextSnippetType33TopRightButtonClicked(
        data: ImageTextSnippetDataType33,
    ) = snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)

    /**
     * Called without arguments and forwarded as is.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onEditButtonClick(clickAction: ActionItemData?) = snippetInteractionProvider.onEditButtonClick(clickAction)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) =
        snippetInteractionProvider.onExpandableTextClicked(data)

    override fun onFooterType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(clickAction)
    }

    /**
     * Passes the typed text and the source view along with the form data.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) = snippetInteractionProvider.onCrystalSnippet1Clicked(data)

    /**
     * The rating view index is forwarded so the provider knows which star or view was tapped.
     */
    override fun onCrystalSnippet1RatingViewClicked(type: ActionItemData?, data: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(type, data, index)
    }

    /**
     * The star-bar variant carries PostOrderReviewActionData instead of a plain action.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(type: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(type, data, index)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onFocusChange(containsFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(containsFocus)
    }

    /**
     * Header type 2 has separate callbacks for the whole header and for its right button.
     */
    override fun onHeaderType2Clicked(type: SnippetHeaderType2Data?) = snippetInteractionProvider.onHeaderType2Clicked(type)

    override fun onHeaderType2RightButtonClicked(type: SnippetHeaderType2Data?) =
        snippetInteractionProvider.onHeaderType2RightButtonClicked(type)

    override fun onHeaderType3Clicked(type: SnippetHeaderType3Data?) = snippetInteractionProvider.onHeaderType3Clicked(type)

    override fun onHeaderType4Clicked(type: SnippetHeaderType4DataV2) =
        snippetInteractionProvider.onHeaderType4Clicked(type)

    /**
     * Passes both the group and the item position.
     */
    override fun onPositionSelected(groupPos: Int, itemPos: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(groupPos, itemPos, data)
    }

    /**
     * Tip amount taps pass the action and the tapped pill.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?, tipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipPillViewData)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    /**
     * Passes both the action and the multiline snippet it came from.
     */
    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    /**
     * Loading-state, first-frame and metadata player callbacks have empty bodies.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * The instruction params string is forwarded without parsing.
     */
    override fun onInstructionParamsUpdated(instructionParams: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(instructionParams)
    }

    override fun onMultiImageClicked(type: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(type)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    /**
     * Repeat mode, this single-argument playback state overload, seek increments, parameters,
     * errors, discontinuities, media transitions, suppression, metadata, playing state and
     * play-when-ready changes all have empty bodies.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /**
     * Marked deprecated to match the deprecated interface method it overrides; the body is empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    /**
     * The deprecated single-reason discontinuity overload is empty like the newer one above.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    /**
     * The type 4 through type 9 image-text click callbacks below forward their nullable data.
     */
    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(item)
    }

    /**
     * V2 type 10 action clicks share this forwarding pattern.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType43Click(item: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(item)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(item)
    }

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(item)
    }

    override fun onPromoCodeTapped(pdi: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(pdi)
    }

    override fun onMultilineType4ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(item)
    }

    /**
     * Restaurant clicks pass the card data, its action and the click source.
     */
    override fun onRestaurantClick(item: ZResCardBaseData?, actionItemData: ActionItemData?, clickSource: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(item, actionItemData, clickSource)
    }

    /**
     * Forwards the promo together with the row it belongs to.
     */
    override fun onKnowMoreClicked(pdi: PromoDataInterface?, data: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(pdi, data)
    }

    /**
     * Retry is forwarded; this class does not refetch suggestions or blank state by itself here.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * The provider also gets this call from onCleared, so it can receive onProviderCleared both
     * through this method and when the view model is cleared.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(item: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(item, type)
    }

    /**
     * Three onPromoViewed/onPromoClicked overload pairs follow, for V4, V3 and V2 promo data. Each
     * forwards to the provider's overload for the same type.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    /**
     * The two mute overloads differ by video card type; both pass the mute flag.
     */
    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData11, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoData, shouldMute)
    }

    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData3, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoData, shouldMute)
    }

    /**
     * Pill clicks arriving here do nothing; filter pills are handled by onSuggestedPillClicked.
     */
    override fun onPillClickListener(pillItem: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {
    }

    override fun onResV2Type7BottomItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * onItemClicked has three overloads (multi-scroll item, rail item and V3 type 2 data), each
     * forwarded to the matching overload.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMultilineType2BottomContainerButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, item)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    /**
     * Forwards the new rating with the snippet and its action.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, item: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, item, rating)
    }

    override fun onOrderHistoryType1SnippetClicked(snippetType1Data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(snippetType1Data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(item)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    /**
     * Long-press on the title container is forwarded like the clicks.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * The voucher action and the tracking provider are both passed through.
     */
    override fun onInfoRailType3Clicked(voucherActionData: ActionItemData?, trackingProvider: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onInfoRailType3Clicked(voucherActionData, trackingProvider)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onItemClicked(clickAction: RailItemsData) {
        snippetInteractionProvider.onItemClicked(clickAction)
    }

    /**
     * Passes the tapped view so the provider can anchor UI to it.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    /**
     * onMaxQuantityAdded is overloaded for three snippet types; each forwards to the provider's
     * matching overload.
     */
    override fun onMaxQuantityAdded(type: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(info: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(info)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * The cart id is forwarded with the button data.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, cartId: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(data, cartId)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Two description-expanded overloads: one takes nullable type 38 data, the other non-null type
     * 36 data.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    /**
     * This has no override modifier, so it is an ordinary member of this class rather than a
     * listener callback. Its body is empty.
     */
    @Deprecated("Deprecated in Java")
    fun onTracksChanged(groups: TrackGroupArray?, selections: TrackSelectionArray?) {
    }

    /**
     * The callback is passed on unchanged. Whether and when it runs is up to the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    /**
     * Passes the flag telling the provider whether the click came from the order count.
     */
    override fun onType36ItemClicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType36?, fromOrderCount: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(clickAction, item, fromOrderCount)
    }

    /**
     * Tab scroll position is forwarded; the tab state in tabsDataLD is not touched.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    /**
     * Forwards the toggle data with the id of its source.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * Skip-silence, shuffle, surface size, timeline, track selection and video size player
     * callbacks in this class have empty bodies.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    /**
     * The second argument is an API-call listener despite its name, and it is forwarded as is.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, clickAction: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    /**
     * Tip pill taps include the source string.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, source)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2ToggleKeyboard(toggle: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(toggle)
    }

    override fun onTipRiderButtonClicked(tip: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tip)
    }

    override fun onTagLayoutType1Clicked(items: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(items)
    }

    override fun onTagLayoutType2Clicked(items: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(items)
    }

    override fun onTextSnippetType15RightButtonClicked(type: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(type)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The switch view and its snippet data are both forwarded.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTimelineChanged(oldTimeline: Timeline, reason: Int) {
    }

    /**
     * Passes both the selected category and the data for empty tabs.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyTabsData: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, emptyTabsData)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextSnippetType15Clicked(type: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(type)
    }

    /**
     * All four timeline arguments, including the full-text flag, are forwarded.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, timelineData: TimelineDataType1?, isFullText: Boolean, type: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, timelineData, isFullText, type)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, source)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(data)
    }

    /**
     * The view is passed on as a WeakReference, so this class never keeps a strong reference to
     * it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, viewData: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, viewData)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(item)
    }

    override fun onSnippetType32BottomRightButtonClicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(item)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(item)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onShareButtonTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(item)
    }

    override fun onTimerFinish(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(clickAction)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * Takes untyped data and forwards it without casting.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onSingleImageClicked(imageClickData: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(imageClickData)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onV2ImageTextSnippet55Clicked(item: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(item)
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onTagLayoutType3ActionClicked(extraData: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(extraData)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(clickAction)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(toggle: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(toggle)
    }

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(clickAction, item)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * The new rating is forwarded with the text snippet.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(item)
    }

    /**
     * Forwards the extras string, the anchor view and the icon data.
     */
    override fun onTopRightCircularIconClicked(extras: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(extras, anchorView, data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    /**
     * Tab selection changes go to the provider. This class's own tab state comes only from
     * responses, through updateTabData.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, actionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(clickAction, actionListener)
    }

    override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, checkbox: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(checked, checkbox)
    }

    override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(clickAction, item)
    }

    /**
     * The clicked tab item and its nullable position are forwarded.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    /**
     * onSnippetClicked has three overloads, for image-text types 24, 15 and 12; only the type 12
     * one takes non-null data.
     */
    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

	/**
	 * The V2 and V3 image-text snippet callbacks from here on are forwarded one to one with their
	 * arguments.
	 */
	override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
		snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
	}

	override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
		snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
	}

	override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
		snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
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

	override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
	}

	override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
		snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
	}

	override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
	}

	override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
		snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type)
	}

	override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
		snippetInteractionProvider.onV2Type72BottomButtonClicked(type)
	}

	override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
		snippetInteractionProvider.onV2Type71SnippetClick(type)
	}

	override fun onV2Type71ButtonClick(data: ActionItemData?) {
		snippetInteractionProvider.onV2Type71ButtonClick(data)
	}

	override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
		snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
	}

	override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
		snippetInteractionProvider.onV2Type29ItemClicked(type)
	}

	override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
		snippetInteractionProvider.onV2Type13ItemClicked(type)
	}

	override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
		snippetInteractionProvider.onV2Type13RightButtonClicked(data, id)
	}

	override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
	}

	override fun onV2ResCardType8Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ResCardType8Clicked(data)
	}

	override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
	}

	override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
	}

	override fun onV2ImageTextSnippetType79TimerEnd() {
		snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
	}

	/**
	 * Each timer tick passes the snippet id, the milliseconds left and the animation type.
	 */
	override fun onV2ImageTextSnippetType79TimerTick(
		id: String,
		timeLeftInMillis: Long,
		animationType: String?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
			id,
			timeLeftInMillis,
			animationType
		)
	}

	override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
	}

	override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
	}

	override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
	}

	override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
	}

	override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
		snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(type)
	}

	override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
		snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(type)
	}

	override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
	}

	override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
	}

	override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType32Click(data)
	}

	override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
		snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
	}

	override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
		snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
	}

	override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
	}

	/**
	 * The provider's Boolean result for the increment is returned unchanged.
	 */
	override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
		return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)
	}

	override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(data)
	}

	override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(data)
	}

	override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
	}

	/**
	 * Stepper and click callbacks for V3 type 30 also pass the checked state.
	 */
	override fun onV3ImageTextSnippetType30StepperClicked(
		item: V3ImageTextSnippetDataType30,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
	}

	override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
		snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
	}

	override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
		snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
	}

	override fun onV3ImageTextSnippetType30Clicked(
		item: V3ImageTextSnippetDataType30,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isChecked)
	}

	override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
		snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
	}

	override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
		snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
	}

	override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
		snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
	}

	override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
	}

	override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
	}

	/**
	 * Type 65 callbacks pass the action and the snippet data as secondary data.
	 */
	override fun onV2ImageTextSnippetType65Clicked(
		data: ActionItemData?,
		secondaryData: ZV2ImageTextSnippetType65Data?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, secondaryData)
	}

	override fun onV2ImageTextSnippetType65ButtonClicked(
		data: ActionItemData?,
		secondaryData: ZV2ImageTextSnippetType65Data?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, secondaryData)
	}

	override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
	}

	override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
	}

	override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
	}

	override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
	}

	override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
		snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
	}

	/**
	 * Forwards the button data and the API-call listener.
	 */
	override fun onV2ImageTextSnippetType60RightButtonClicked(
		data: ButtonData?,
		listener: ApiCallActionListener?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, listener)
	}

	override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
		snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
	}

	override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
		snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
	}

	override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
		snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
	}

	override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
		snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
	}

	override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
		snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(type)
	}

	override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
		snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
	}

	override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
		snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
	}

	override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
		snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
	}

	override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
		snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
	}

	override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
	}

	override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
		snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
	}

	override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
		snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
	}

	/**
	 * Returns the provider's Boolean, so the increment outcome is decided outside this class.
	 */
	override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?): Boolean {
		return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(type)
	}

	override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
		snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(type)
	}

	override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
		snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
	}

	override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
	}

	override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
		snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
	}

	override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
		snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
	}

	override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
		snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
	}

	override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
		snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
	}

	override fun onV3ImageTextSnippetType21Clicked(
		type: V3ImageTextSnippetDataType21?,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isChecked)
	}

	override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
		snippetInteractionProvider.onV3ImageTextSnippetType15Click(type)
	}

	override fun onV2ImageTextSnippetType23Clicked(
		type: V2ImageTextSnippetDataType23?,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isChecked)
	}

	override fun onV2ImageTextSnippetType23ButtonClicked(
		type: V2ImageTextSnippetDataType23?,
		isChecked: Boolean
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isChecked)
	}

	override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
		snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
	}

	override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
		snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
	}

	override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
		snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
	}

	/**
	 * Forwards the selected page position with the snippet data.
	 */
	override fun onV2ImageTextSnippetType67PageSelected(
		position: Int,
		data: V2ImageTextSnippetType67Data?
	) {
		snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
	}

    /**
     * Implemented by the screen hosting the suggestions. It supplies request-body values and
     * receives UI updates from pill taps and title-button removals.
     */
    interface AutoSuggestCallbacks {
        /**
         * Gets the index of each pill whose applied state changed in onSuggestedPillClicked.
         */
        fun onSuggestionSelected(position: Int)
        /**
         * Its value is sent in request bodies under the is_map key.
         */
        fun isSearchEnabled(): Boolean
        /**
         * Its value is sent in request bodies under the search_id key.
         */
        fun getQueryText(): String
        /**
         * Called when a pill tap finds no usable cached response for the newly applied filter.
         */
        fun clearSuggestions()
        /**
         * Paired with the title row in the remove-snippet event posted by titleButtonClicked.
         */
        fun getSearchSource(): String
    }

    /**
     * Chosen in getBlankStateData from the piggybacked right icons. It decides whether the blank
     * state comes from a request, from prefetched snippets, or from nothing.
     */
    enum class AUTO_SUGGESTION_BLANK_STATE_TYPE {
        /**
         * Used when no piggybacked data or no open-search action exists; a blank-state request is
         * made.
         */
        DEFAULT,
        /**
         * The open-search action's default items are curated and shown without a request.
         */
        PREFETCHED_SNIPPETS,
        /**
         * A blank-state URL is configured, so a request is made with that config.
         */
        PREFETCHED_API,
        /**
         * An open-search action exists without a URL or default items; only the shimmer is turned
         * off.
         */
        NO_ACTION
    }

    /**
     * Carries the constructor arguments into create so the provider can build the view model;
     * callbacks becomes the interaction field.
     */
    class Factory(
        private val autoSuggestRepo: SearchDataSource,
        private val curator: Curator<List<AutoSuggestData.TypeData>>,
        private val callbacks: AutoSuggestCallbacks? = null,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val recentSearchesDB: RecentSearchesDB
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Builds a new instance on each call; keeping the instance is left to the
         * ViewModelProvider.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts this class or any supertype, so requesting ViewModel itself
            // also yields an AutoSuggestViewModel; unrelated classes throw.
            if (!modelClass.isAssignableFrom(AutoSuggestViewModel::class.java)) {
                throw IllegalArgumentException("Unknown class name")
            }
            // The cast is unchecked, but the check above makes sure the requested type can hold
            // this instance.
            @Suppress("UNCHECKED_CAST")
            return AutoSuggestViewModel(autoSuggestRepo, curator, callbacks, snippetInteractionProvider, recentSearchesDB) as T
        }
    }

    /**
     * The remaining members forward to the provider; they were added after the nested types and
     * follow the same pattern.
     */
    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?,
        snippetData: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, snippetData)
    }

    /**
     * Forwards whether a restaurant was added; no button state is stored here.
     */
    override fun updateButtonState(isRestaurantAdded: Boolean) {
        snippetInteractionProvider.updateButtonState(isRestaurantAdded)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    /**
     * Returns the provider's answer about whether playback has ended.
     */
    override fun videoPlaybackEnded(): Boolean = snippetInteractionProvider.videoPlaybackEnded()

    override fun onVolumeChanged(volume: Float) {
        // do nothing
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, snippetData)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    /**
     * Two tooltip entry points exist, one taking a tag and a view and one taking tooltip action
     * data with an index; both are forwarded.
     */
    override fun showToolTip(tag: String?, view: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(tag, view, toolTip)
    }

    override fun showTooltip(tooltipData: TooltipActionData, index: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, index)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    /**
     * Play and pause tracking pass the position, duration, autoplay flag and mute flag through
     * unchanged.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, position)
    }

    /**
     * Video lag tracking includes the resolution string.
     */
    override fun trackVideoLag(data: BaseVideoData, position: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, position, resolution)
    }

    override fun trackRightIconClick(data: IconData?, isOn: Boolean) {
        snippetInteractionProvider.trackRightIconClick(data ,isOn)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    /**
     * Plan widget button taps pass the tab and sub-tab ids.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        subTabId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data, tabId, subTabId
        )
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun trackVideoShowcaseClicked(
        trackingDataList: List<TrackingData>?,
        position: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, position)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, index: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, index)
    }

    override fun onVideoCompleted(viewId: String?, videoUrl: String?) {
        snippetInteractionProvider.onVideoCompleted(viewId, videoUrl)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    /**
     * The current carousel item id and the video flag are forwarded.
     */
    override fun updateCarousalGalleryCurrentItemId(
        currentItemId: String?,
        isVideoSnippet: Boolean?
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(currentItemId, isVideoSnippet)
    }

    /**
     * Audio save tracking passes the duration with the tracking data.
     */
    override fun trackAudioSaved(
        trackingData: TrackingData?,
        audioDuration: Double?
    ) {
        snippetInteractionProvider.trackAudioSaved(trackingData, audioDuration)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * A public method with an empty body; no override, and nothing is forwarded.
     */
    fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, snippetData: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * View pager type 2 taps forward the action with the nullable tab and sub-tab ids.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, subTabId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data, tabId, subTabId
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, subTabId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    /**
     * Type 20, type 40 and type 74 clicks pass the tapped view along with the data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * Forwards the promo interface and the action so the provider can resolve which action to run.
     */
    override fun resolveClickAction(pdi: PromoDataInterface?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(pdi, actionItemData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    /**
     * The switcher position and item id are passed through; this is the last forwarded callback in
     * the class.
     */
    override fun updateCurrentSwitcherPosition(position : Int, itemId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, itemId)
    }
}
