/*
 * Turns the restaurant menu's master response into screen state and routes snippet interactions
 * for the restaurant page. The init block picks a menu data fetcher and builds the shared
 * repository. Every LiveData below it is a mapping of the repository's master data, and
 * buildSnippetList styles and caches the top snippets on each emission. Action-button taps go
 * through handleActionItem, which either asks for notification permission, calls an API through
 * triggerApiCallAction, or hands the action to the snippet interaction provider; the API results
 * come back as snippet or bottom-button replacements published on snippetUpdateLD and
 * bottomButtonUpdateLD. Host events go out through a weakly held ResMenuInteraction and are
 * dropped once the host is gone, while most other callbacks are forwarded one to one to the
 * injected provider. The bookmark listener is added in init and removed in onCleared, and the
 * LiveData properties must stay declared after the init block that assigns repo.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.MenuApiResponseType
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.network.ResMenuDataFetcherImpl
import com.library.zomato.ordering.menucart.network.ResMenuDataFetcherV2Impl
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationDialogConfig
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference
import com.application.zomato.data.UpdateBottomButtonsData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.lib.data.action.AskPermissionAction
import com.zomato.ui.lib.data.action.ResultActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import java.lang.reflect.Type
import android.view.View
import android.widget.ImageView
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.NudgeInfoData
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.text.Cue
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.metadata.Metadata
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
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
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * View model for the menu page, built from the init model, the snippet interaction provider and a
 * weak reference to the host. Through "by snippetInteractionProvider", every
 * BaseSnippetInteractionProvider member that is not overridden here goes to the provider
 * automatically. The explicit overrides below take precedence over the delegate. Kotlin also
 * demands an explicit override when another implemented interface supplies its own implementation
 * of the same member, which is why many of them only forward.
 */
class ResMenuViewModelImpl(
    private val resMenuInitModel: ResMenuInitModel,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val interaction: WeakReference<ResMenuInteraction>,
) :
    ViewModel(),
    ResMenuViewModel,
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    HomeSnippetActionHandler,
    BookmarkStateListener {
    /**
     * Carries the bundle of a tapped header photo, wrapped in an Event. onPhotoClicked sets it
     * with value, so it has to be set on the main thread.
     */
    override val openIndividualPhotoEvent: MutableLiveData<Event<Bundle>> = MutableLiveData()
    /**
     * One-based index of the photo in view. onCurrentItemChanged adds one to the pager's
     * zero-based position, so position 0 shows as 1 and position 4 as 5. It stays null until the
     * first page change.
     */
    override val currentPhotoChanged: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Wraps this view model as the bookmark upload callback and is created during construction
     * with this. It is added to AddressAndBookmarkManager in init and removed in onCleared, and it
     * is also passed to BookmarkHelper on toggle; keep the add and the remove paired if either one
     * moves.
     */
    private val bookmarkUploadCallbackHandler = BookmarkListenerAdapter(this)
    /**
     * Holds the latest single snippet replaced after an API action. updateUiSnippet sets it with
     * value, so those calls must run on the main thread. Because LiveData keeps only one value, an
     * observer that is inactive while several updates arrive (for example from the action loop in
     * handleActionItem) sees only the last of them.
     */
    override val snippetUpdateLD: MutableLiveData<UniversalRvData> = MutableLiveData()
    /**
     * Holds the latest bottom buttons from an UpdateBottomButtonsData action, set through
     * triggerBottomButtonUpdateAction. The same main-thread and latest-value-only rules apply as
     * for snippetUpdateLD.
     */
    override val bottomButtonUpdateLD: MutableLiveData<BottomButtons> = MutableLiveData()

    /**
     * Assigned once in init, after the data fetcher is chosen; every mapped LiveData declared
     * below reads it in its own initializer.
     */
    override val repo: MenuResSharedModelImpl

    /**
     * Video listener handed out by getCarouselVideoInteraction. Only the full-screen tap reaches
     * the host, with both the video data and its playback info; the threshold event is ignored.
     */
    private val videoInteraction = object : VideoInteractionListener {
        override fun onFullScreenClicked(data: BaseVideoData, info: PlaybackInfo) {
            // Dropped silently when the host behind the weak reference has been collected.
            interaction.get()?.onVideoPlaybackInfo(data, info)
        }

        // Left empty, so a carousel video reaching its threshold triggers nothing here, unlike the
        // class-level onVideoThresholdReached, which forwards to the provider.
        override fun onVideoThresholdReached(data: ActionItemData?) {

        }

        // Always reports true for carousel videos, whereas the class-level videoPlaybackEnded
        // returns whatever the provider answers.
        override fun videoPlaybackEnded(): Boolean {
            return true
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The LiveData
     * properties below read repo, so this block has to stay above them or they would see repo
     * unassigned.
     */
    init {
        // Paired with the removeListener call in onCleared.
        AddressAndBookmarkManager.addListener(bookmarkUploadCallbackHandler)
        // The V2 fetcher is used only for the stored v2 response version, unless remote config
        // forces the old menu version or the flow is not MENU
        val dataFetcher = when {
            // The stored version is read with the lowercase V2 name as its default, so a device
            // with nothing stored counts as V2. Example: no stored value, remote flag false and
            // flow MENU select ResMenuDataFetcherV2Impl; the same values with any other flow
            // select ResMenuDataFetcherImpl. The choice is made once per view model instance and
            // is not revisited.
            MenuApiResponseType.V2.name.lowercase() ==
                SharedPrefs.getString("menu_api_response_version",
                    MenuApiResponseType.V2.name.lowercase()
                ) && !FirebaseRemoteConfig.getInstance().getBoolean("use_old_menu_version") &&
                resMenuInitModel.flow == ResMenuInitModel.Flow.MENU -> {
                ResMenuDataFetcherV2Impl()
            }
            else -> ResMenuDataFetcherImpl()
        }
        // The repository receives viewModelScope, so any coroutine it starts in that scope is
        // cancelled when this view model is cleared.
        repo = MenuResSharedModelImpl(resMenuInitModel, dataFetcher, viewModelScope)
    }

    /**
     * Lifecycle map transforms run on the main thread and only while the result has an active
     * observer. Each mapping here recomputes on its own for every master-data emission, and a null
     * resource or null data maps to null.
     */
    override val orpConfig: LiveData<OrpConfig?> = repo.masterDataLiveData.map {
        it?.data?.orpConfig
    }

    /**
     * Rebuilds the whole top snippet list on every emission, including loading and error ones.
     * Because buildSnippetList also writes the snippet cache on success, that side effect happens
     * only while this LiveData is observed.
     */
    override val topSnippetsLD: LiveData<List<UniversalRvData>> = repo.masterDataLiveData.map { dataResource ->
        buildSnippetList(dataResource)
    }

    /**
     * Blocker items taken straight from the master data; null when the data is absent.
     */
    override val blockerItemsLD: LiveData<List<BlockerItemData>?> =
        repo.masterDataLiveData.map { it?.data?.blockerItems }

    /**
     * Page header data from the same emission; null when the resource carries no data.
     */
    override val pageHeader: LiveData<PageHeaderData?> =
        repo
            .masterDataLiveData
            .map { it?.data?.pageHeaderData }

    /**
     * Tab metadata, with its visibility flag recomputed before it is emitted.
     */
    override val tabsLD: LiveData<TabsMetadata?> =
        repo
            .masterDataLiveData
            .map {
                val tabsMetadata = it?.data?.tabsMetadata
                // The flag is rewritten on the response object itself: it stays true only when the
                // server marked it visible and there are at least two tabs. Examples: true with 2
                // tabs stays true; true with 1 tab, or with a null tab list counted as 0, becomes
                // false; a null flag becomes false. Since the object is changed in place, any
                // other reader of the same master data sees the rewritten flag.
                tabsMetadata?.isVisible = tabsMetadata?.isVisible == true && (tabsMetadata.tabs?.size ?: 0) > 1
                tabsMetadata
            }
    /**
     * Passed through unchanged; results of fetchStoriesData arrive here.
     */
    override val storiesDataLD: LiveData<Resource<ZStoriesResponseData>> = repo.storiesLiveData
    /**
     * True only for an error emission whose top snippet list is null or empty. Example: an error
     * that still carries a non-empty snippet list maps to false, while an error with an empty list
     * maps to true; loading and success emissions always map to false.
     */
    override val showFullLoader: LiveData<Boolean> = repo
        .masterDataLiveData
        .map { it.status == Resource.Status.ERROR && it.data?.topSnippets.isNullOrEmpty() }

    /**
     * Writable backing field; only handleActionItem posts to it, and observers get the read-only
     * view declared next.
     */
    private val _notificationPermissionLD: MutableLiveData<NotificationDialogConfig?> = MutableLiveData<NotificationDialogConfig?>()
    override val notificationPermissionLD: LiveData<NotificationDialogConfig?> = _notificationPermissionLD

    /**
     * Navigation actions from the same emission; null when the data is absent.
     */
    override val navigationActions: LiveData<NavigationActions?> =
        repo.masterDataLiveData.map { it?.data?.navigationActions }

    /**
     * Navigation header from the same emission; null when the data is absent.
     */
    override val navigationHeader: LiveData<NavigationHeader?> = repo
        .masterDataLiveData
        .map {
            it?.data?.navigationHeader
        }

    /**
     * The carousel data of the page header; null if either the header or its carousel is absent.
     */
    override val headerData: LiveData<CarouselData2?> = repo
        .masterDataLiveData
        .map { it?.data?.pageHeaderData?.carouselV2Data }

    /**
     * Restaurant metadata from the same emission; null when the data is absent.
     */
    override val resMetaData: LiveData<RestaurantMetaData?> =
        repo
            .masterDataLiveData
            .map { it?.data?.resMetadata }


    /**
     * Holds the list-building helpers. Because they are inside the companion, the buildSnippetList
     * extension can read private members of the view model such as resMenuInitModel.
     */
    companion object {

        /**
         * Builds the rendered top snippet list for one master-data resource. Promo snippets that
         * the server sent without data are first generated from the menu info, and
         * SearchSnippetCurator then turns the raw snippets into view data using that map. Each
         * item gets type-specific layout or tracking. Finally the list is cached under the current
         * tab on success or emptied otherwise, so observers always get an empty list for loading
         * and error emissions.
         */
        private fun ResMenuViewModelImpl.buildSnippetList(resource: Resource<MasterApiResponseData>): ArrayList<UniversalRvData> {
            val masterData = resource.data
            // The first tab's data serves as the menu info; when it is not a ZMenuInfo the safe
            // cast gives null and createMapFromSnippets returns an empty map.
            val menuTabInfo = masterData?.tabsMetadata?.tabs?.get(0)?.tabData as? ZMenuInfo
            val topSnippets = masterData?.topSnippets
            // Keyed by snippet type, so the map holds at most one generated promo per type.
            val promoMap =
                createMapFromSnippets(menuTabInfo, topSnippets)
            // The curated list is copied into a mutable list so the steps below can restyle its
            // items and clear it.
            return (SearchSnippetCurator.curateSnippets(
                masterData?.topSnippets,
                wrapSnippetDataList = promoMap
            ).toMutableList() as ArrayList<UniversalRvData>).also {
                // Read once and used for the impression tracking of promo rails.
                val resId = resMenuInitModel.resId
                // A top video in the page header changes the padding of ZV2ResCardData12 items.
                val isVideoPresent = masterData?.pageHeaderData?.topVideoData != null

                // Runs for every emission before the status check. Side effects such as the
                // impression tracking below therefore also happen for emissions whose list is
                // cleared afterwards.
                it.forEachIndexed { index, item ->
                    when (item) {
                        is ZV2ResCardData12 ->{
                            // With a header video the card gets the mini start padding; without
                            // one, its curated layout config is left as it is.
                            if (isVideoPresent) {
                                item.layoutConfigData = LayoutConfigData(
                                    paddingStart = R.dimen.sushi_spacing_mini
                                )
                            }
                        }
                        is HorizontalListData -> {
                            // Only the first item of a horizontal rail decides which branch runs;
                            // a rail whose first item is neither type is left untouched.
                            when {
                                getItemAt(0, item.horizontalListItems) is ZV2ImageTextSnippetDataType30 -> {
                                    // Every item of that type in the rail is styled; items of
                                    // other types are skipped by the safe cast.
                                    item.horizontalListItems?.forEach { item ->
                                        (item as? ZV2ImageTextSnippetDataType30)?.let {
                                            ZUtilKT.applyZ30Style(it)
                                        }
                                    }
                                }
                                getItemAt(0, item.horizontalListItems) is MenuPromoData -> {
                                    // Sends one super-offer impression for the whole rail with the
                                    // restaurant id; the first argument is passed as null.
                                    MenuTrackingImpl.trackSuperOfferImpression(
                                        null,
                                        item.horizontalListItems as? List<MenuPromoData>,
                                        resId
                                    )
                                }
                            }
                        }
                        is V2ImageTextSnippetDataType32 -> {
                            // The same corner radius is applied again in
                            // triggerSnippetUpdateAction, so a snippet that is replaced later
                            // keeps the look it gets here.
                            item.topRadius = MenuCartUIHelper.extraSpacing.toFloat()
                            item.layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_pico,
                                marginTop = R.dimen.sushi_spacing_pico,
                                marginBottom = R.dimen.sushi_spacing_pico,
                                paddingStart = R.dimen.sushi_spacing_base,
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingTop = R.dimen.sushi_spacing_base,
                                paddingBottom = R.dimen.sushi_spacing_base,
                            )
                        }
                        is ZV2ImageTextSnippetDataType30 -> {
                            // Top-level type 30 snippets get the same style helper as the ones
                            // inside rails.
                            ZUtilKT.applyZ30Style(item)
                        }
                        is V2ImageTextSnippetType63Data -> {
                            // Padding is added only when the flag is exactly true; false or null
                            // leaves the curated layout config in place.
                            item.shouldAddPadding.let {
                                if(it == true){
                                    item.layoutConfigData = LayoutConfigData(
                                        marginBottom = R.dimen.sushi_spacing_base,
                                        marginTop = R.dimen.sushi_spacing_base
                                    )
                                }
                            }
                        }
                        is ZTextSnippetType5Data -> {
                            // These fixed paddings replace whatever layout config the snippet
                            // arrived with.
                            item.layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.dimen_10,
                                paddingEnd = R.dimen.dimen_10,
                                paddingTop = R.dimen.sushi_spacing_loose,
                                paddingBottom = R.dimen.sushi_spacing_loose
                            )
                        }
                        is V2ImageTextSnippetDataType9 -> {
                            // This type takes its layout through layoutConfig rather than
                            // layoutConfigData.
                            item.layoutConfig = LayoutConfigData(
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingTop = R.dimen.sushi_spacing_loose,
                                paddingBottom = R.dimen.sushi_spacing_loose)
                        }
                        is V2RestaurantCardDataType4 -> {
                            // The stored counter, read with a default of 0, selects the loading
                            // variants while it is below 5. Examples: counter 2 with hasSeen true
                            // gives LOADING_CLICKED, and with hasSeen null gives LOADING; counter
                            // 7 with hasSeen true gives CLICKED, and with hasSeen false gives
                            // UNCLICKED. The counter is only read here, never written.
                            if (SharedPrefs.getInt("initial_res_story_loader", 0) < 5) {
                                if (item.progressiveImageData?.hasSeen == true) {
                                    item.progressiveImageData?.loadingState = ProgressiveImageView.Status.LOADING_CLICKED
                                } else {
                                    item.progressiveImageData?.loadingState = ProgressiveImageView.Status.LOADING
                                }
                            } else {
                                item.progressiveImageData?.loadingState =
                                    if (item.progressiveImageData?.hasSeen == true) {
                                        ProgressiveImageView.Status.CLICKED
                                    } else {
                                        ProgressiveImageView.Status.UNCLICKED
                                    }
                            }
                            // Set on every type 4 card, whichever loading branch ran.
                            item.titleLayoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_base,
                                marginTop = R.dimen.sushi_spacing_base,
                                marginBottom = R.dimen.sushi_spacing_base,
                                paddingBottom = R.dimen.sushi_spacing_macro
                            )
                        }
                    }
                }
                // The cache key is selectedTabId at build time. If the tab is changed through
                // setSelectedTabId before this emission, the list is stored under the new tab.
                if (resource.status == Resource.Status.SUCCESS) {
                    // Only a successful build is written to the cache.
                    ZUtilKT.updateSnippetCache(selectedTabId, it)
                } else {
                    // Loading and error emissions publish an empty list rather than partial data.
                    it.clear()
                }
            }
        }

        // Promo snippets that come without data are built from the menu info, keyed by snippet type
        private fun createMapFromSnippets(
            menuTabInfo: ZMenuInfo?,
            topSnippets: List<SnippetResponseData>?,
        ): HashMap<String, UniversalRvData> {
            // The map handed back to buildSnippetList; it is empty when either input is null.
            val promoMap = HashMap<String, UniversalRvData>()
            menuTabInfo ?: return promoMap
            topSnippets ?: return promoMap

            // A generated snippet is made only for a snippet with no snippet data and one of the
            // three promo types; every other snippet is left for the curator as it is.
            topSnippets.forEachIndexed { index, snippet ->
                if (snippet.snippetData == null) {
                    val snippetType = snippet.layoutData?.snippetType
                    if (snippetType != null) {
                        when (snippetType) {
                            "promo_snippet_type_1", "promo_snippet_type_3", "promo_snippet_type_4" -> {
                                // The third argument tells the helper whether this snippet is the
                                // last in the list. Example: for [promo_snippet_type_1 without
                                // data, banner, promo_snippet_type_1 without data], the first gets
                                // false and the third gets true. Both share one key, so the map
                                // keeps only the third, built with true.
                                val uniqueSnippet = ZUtilKT.createPromoSnippet(
                                    menuTabInfo,
                                    snippetType,
                                    index == topSnippets.size - 1,
                                    null
                                )
                                // A null result from the helper adds nothing, so that type gets no
                                // generated entry.
                                uniqueSnippet?.let {
                                    promoMap[snippetType] = it
                                }
                            }
                        }
                    }
                }

            }
            return promoMap
        }


    }

    /**
     * Returns the single listener created at construction rather than a new one per call.
     */
    override fun getCarouselVideoInteraction(): VideoInteractionListener = videoInteraction

    /**
     * Handles a failed API action. A failure action, when given, takes priority. Otherwise a type
     * 32 snippet is re-emitted through updateUiSnippet with no new data, which leaves the cached
     * response untouched and pushes the snippet back to observers so the view redraws it. Both
     * callers in this class pass null for the action data, and data of any other type gets no
     * handling.
     */
    private fun handleAPICallActionFailure(data: UniversalRvData?, apiCallActionData: ApiCallActionData?) {
        if (apiCallActionData?.failureAction != null) {
            handleClickAction(apiCallActionData.failureAction)
        } else if (data is V2ImageTextSnippetDataType32) {
            updateUiSnippet(data, null)
            data.trackingDataList
        }
    }

    /**
     * The result arrives on storiesDataLD.
     */
    override fun fetchStoriesData(storyId: String, source: String?, deepLinkData: ApiCallActionData?) {
        repo.fetchStoriesData(storyId, source, deepLinkData)
    }

    /**
     * Converts the pager's zero-based position into the one-based value in currentPhotoChanged.
     */
    override fun onCurrentItemChanged(pos: Int) {
        currentPhotoChanged.value = pos + 1
    }

    /**
     * Reads through to the repository, so the value is shared with anything else that uses the
     * same repository.
     */
    override
    val selectedTabId: String
        get() = repo.selectedTab

    /**
     * Tap tracking is sent first. The button's click action then runs through handleActionItem
     * together with the snippet, which lets a failure restore the snippet and an update replace it
     * by id.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        UIKitDataTrackerProviderImpl.trackAll(data.button, "tap", null, null, null)
        handleActionItem(data.button?.clickAction, data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        // Goes to the host, not to the provider; dropped when the host has been collected.
        interaction.get()?.onActionItemTapped(actionItemData)
    }

    override fun onImageTextType30Click(model: ImageTextSnippetDataType30?) {
        // Host-only; dropped when the host has been collected.
        interaction.get()?.onImageTextType30Click(model)
    }

    /**
     * Removes only the bookmark listener; the provider's onProviderCleared is not called from
     * here.
     */
    override fun onCleared() {
        super.onCleared()
        AddressAndBookmarkManager.removeListener(bookmarkUploadCallbackHandler)
    }

    override fun onBottomButtonClicked(data: ActionItemData?) {
        // Host callback for a bottom-button action. This overload differs from
        // onBottomButtonClicked(BottomButtons), which runs the action itself through
        // handleActionItem.
        interaction.get()?.onActionItemHandled(data)
    }

    override fun onBottomContainerClicked(data: ActionItemData?) {
        // Host callback; dropped once the host has been collected.
        interaction.get()?.onActionItemLaunched(data)
    }

    /**
     * Dispatches one action and recurses for the follow-up actions of a permission request.
     * Push-notification permission requests are answered first, API-call actions go to
     * triggerApiCallAction, and everything else, a null item included, goes to the provider with a
     * listener that restores or updates snippets from the result. The data argument is only the
     * snippet to restore or replace, and it may be null.
     */
    fun handleActionItem(item: ActionItemData?, data: V2ImageTextSnippetDataType32?) {
        val actionData = item?.actionData
        when (actionData) {
            is AskPermissionAction -> {
                // Permission requests of any other type fall through without any action.
                if (actionData?.permissionType == "push_notification") {
                    // When the permission is denied a dialog is requested; otherwise the positive
                    // action runs at once without asking.
                    if (NotificationPermissionUtils.isNotificationPermissionDenied()) {
                        val listener = object : NotificationPermissionListener {
                            override fun onPositiveClick() {
                                // Both buttons mark the request as asked before recursing, so the
                                // flag is set even when the chosen follow-up action is null.
                                NotificationPermissionUtils.markPushPermissionAsked()
                                // The recursion ends on a null action, which reaches the last
                                // branch and is passed to the provider as null.
                                handleActionItem((actionData?.data as? ResultActionData)?.positiveAction, data)
                            }

                            override fun onNegativeClick() {
                                NotificationPermissionUtils.markPushPermissionAsked()
                                handleActionItem((actionData?.data as? ResultActionData)?.negativeAction, data)
                            }
                        }
                        // postValue allows this to run off the main thread; the value is delivered
                        // on the main thread later, and if two configs are posted before delivery
                        // only the latest arrives.
                        _notificationPermissionLD.postValue(NotificationDialogConfig(NotificationDialogType.SYSTEM, listener))
                    } else {
                        // Permission already available: the positive action runs directly, without
                        // a dialog.
                        val clickActionItem = (actionData?.data as? ResultActionData)?.positiveAction
                        handleActionItem(clickActionItem, data)
                    }

                }
            }
            is ApiCallActionData -> triggerApiCallAction(actionData, data)
            else -> handleClickActionEvent(item, listener = object : ApiCallActionListener {
                override fun onFailure(response: ApiCallActionResponse?, error: okhttp3.Request?) {
                    // A failed call restores a type 32 snippet the same way triggerApiCallAction
                    // does; with null data nothing happens.
                    handleAPICallActionFailure(data, null)
                }

                override fun onSuccess(response: ApiCallActionResponse?) {
                    // Nothing to apply for an empty response.
                    if (response == null) {
                        return
                    }
                    // Read the response again as a multi-action response.
                    val type: Type = object : TypeToken<APICallMultiActionResponse>() {}.type
                    // The response is turned into a JSON tree and read back as the multi-action
                    // type. asJsonObject throws when the tree is not an object; that error or any
                    // parse error is logged, and the response is treated as absent.
                    val multiActionResponse: APICallMultiActionResponse? = try {
                        val gson: Gson = ZomatoNetworkHelper.getGson()
                        gson.fromJson<APICallMultiActionResponse>(gson.toJsonTree(response).asJsonObject, type)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        null
                    }
                    // The success list is used when present and the failure list only when the
                    // success list is null. An empty success list is still chosen, and it applies
                    // nothing.
                    val actionItems =
                        multiActionResponse?.successActionList ?: multiActionResponse?.failureActionList
                    if (actionItems != null) {
                        // Every action is applied in list order, unlike triggerApiCallAction,
                        // which applies only the first.
                        for (actionItem in actionItems) {
                            val itemActionData = actionItem.actionData
                            if (itemActionData is UpdateSnippetActionData) {
                                // The replacement is looked up by the id of the snippet that
                                // started the action; a snippet that is not Identifiable passes
                                // null.
                                triggerSnippetUpdateAction(
                                    itemActionData,
                                    (data as? Identifiable)?.id
                                )
                            } else if (itemActionData is UpdateBottomButtonsData) {
                                // The payload has to be a BottomButtons; the cast is unchecked and
                                // throws on any other value.
                                triggerBottomButtonUpdateAction(itemActionData.bottomButtons as BottomButtons)
                            } else {
                                // Any other action type goes to the provider's generic click
                                // handling.
                                handleClickAction(actionItem)
                            }
                        }
                    } else {
                        val clickAction = item?.actionData as? ApiCallActionData ?: return
                        if (multiActionResponse?.status == "failed") {
                            clickAction.failureAction?.let { handleClickAction(it) }
                        } else {
                            clickAction.successAction?.let { handleClickAction(it) }
                        }

                    }
                }

                // The start of the call needs no handling here.
                override fun onStarted() {}
            })
        }
    }

    /**
     * Writes through to the repository; the next successful buildSnippetList uses the new id as
     * its cache key.
     */
    override fun setSelectedTabId(id: String) {
        repo.selectedTab = id
    }

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        // The host shows the nudge; the call is dropped once the host has been collected.
        interaction.get()?.showNudge(anchorView, nudgeInfoData)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        // An explicit forward with the same effect as the delegation would have.
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Reloads cart validity with parameters parsed from a JSON object string; in an untyped map,
     * Gson reads numbers as Double. For a null or malformed json, the parse or the non-null cast
     * throws; the catch logs it, and the call still goes ahead with the empty map.
     */
    override fun refresh(json: String?) {
        var params = HashMap<String, Any?>()
        try {
            @Suppress("UNCHECKED_CAST")
            params = ZomatoNetworkHelper.getGson().fromJson(json, HashMap::class.java) as HashMap<String, Any?>
            // The postback params are kept on the repo instead of being sent with the other params
            if (params.containsKey("master_postback_params")) {
                // A non-string value makes this cast throw after params was already assigned, so
                // the key stays in params and no postback value is stored.
                repo.masterPostbackParams = params["master_postback_params"] as String?
                params.remove("master_postback_params")
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // Reached whether or not parsing failed; the second argument is passed as null.
        repo.isCartValid(params, null)
    }

    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String?) {
        // The bookmark toggle is sent only when this session check passes; otherwise the host's
        // retry callback runs instead.
        if (SpannableTextUtils.isLegacySessionActive()) {
            toggleButtonData?.let {
                // This view model is passed as the state listener and the adapter as the upload
                // callback; a null sourceId is sent as an empty string.
                BookmarkHelper.onToggleClicked(
                    it,
                    sourceId.orEmpty(),
                    this,
                    bookmarkUploadCallbackHandler
                )
            }
        } else {
            // Dropped when the host is gone.
            interaction.get()?.onRetry()
        }
    }

    override fun onPhotoClicked(bundle: Bundle) {
        // Tracking is sent before the event is set.
        TrackingHelper.sendJumboEvent(
            "image_viewer",
            "shopfront",
            service = "tapped_banner_image"
        )
        // Set with value, so this must run on the main thread.
        openIndividualPhotoEvent.value = Event(bundle)
    }

    /**
     * A bookmark state change only produces a tracking call on the host; no LiveData here changes.
     */
    override fun updateRestaurantBookmarkState(
        isBookmarked: Boolean,
        resId: String,
        payload: Any?,
        sourceId: String
    ) {
        interaction.get()?.sendTrackingEvent(resId, payload, sourceId, isBookmarked)
    }

    override fun blockRefresh(shouldBlockRefresh: Boolean) {
        // Forwarded to the provider; this class keeps no refresh state of its own.
        snippetInteractionProvider.blockRefresh(shouldBlockRefresh)
    }

    override fun handleAccordionSnippetType3Tap(zAccordionSnippetDataType3: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(zAccordionSnippetDataType3)
    }

    override fun checkCrystalOfferCollisions(headerData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(headerData)
    }

    override fun handleAccordionSnippetType5Tap(zAccordionSnippetDataType5: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(zAccordionSnippetDataType5)
    }

    override fun handleAccordionSnippetType7Tap(zAccordionSnippetDataType7: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(zAccordionSnippetDataType7)
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    /**
     * Button clicks and fired actions pass straight to the provider, with the tracking data
     * untouched.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionData, trackingData)
    }

    /**
     * Read from the provider on every access rather than cached.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        videoSnippetDataType7: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        // All arguments pass through unchanged; this class holds no player of its own.
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage,
            view,
            videoSnippetDataType7,
            player,
            mediaSource,
            playbackState
        )
    }

    override fun onResCardType4SnippetClicked(itemData: V2RestaurantCardDataType4) {
        // Click tracking through the globally registered UI kit provider, if any
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(itemData)
        // Runs whether or not a tracking logger exists, and is dropped only when the host is gone.
        interaction.get()?.onRestaurantCardClicked(itemData)
    }

    override fun onRatingViewClicked(data: ActionItemData?) {
        // A rating tap reaches the host as onActionItemSelected.
        interaction.get()?.onActionItemSelected(data)
    }

    override fun onRightBlockClicked(data: ActionItemData?) {
        // A right-block tap reaches the host as onActionItemTapped, the same host method used by
        // onInfoRailType4Clicked.
        interaction.get()?.onActionItemTapped(data)
    }

    override fun onTrailingBlockClicked(data: ActionItemData?) {
        // A trailing-block tap reaches the host as onActionItemLongPressed; this mapping is the
        // only link between the two names.
        interaction.get()?.onActionItemLongPressed(data)
    }

    override fun onBottomButtonClicked(bottomButtons: BottomButtons?) {
        // Runs with no snippet data. A failure therefore restores nothing, and a snippet update
        // matches only an item whose id is null or that is not Identifiable.
        handleActionItem(bottomButtons?.actionButtonData?.clickAction, null)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        // All five type 12 callbacks go to the host's handleClickAction, not to this class's
        // handleClickAction, which uses the provider.
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        // Host callback; dropped when the host has been collected.
        interaction.get()?.onTextButtonSnippetType5Clicked(data)
    }

    /**
     * Calls the API described by actionData and applies the first returned action. rvData is the
     * snippet that started the call: it names the snippet to replace on success and the one to
     * restore on failure.
     */
    fun triggerApiCallAction(
        actionData: ApiCallActionData,
        rvData: UniversalRvData?
    ) {

        ApiCallHelper.callApi(
            actionData,
            object : ResponseCallback<Any> {

                override fun onSuccess(response: Any) {
                    // Read back the same way as in handleActionItem: a response that does not
                    // serialize to a JSON object is logged and treated as null.
                    val type = object : TypeToken<APICallMultiActionResponse>() {}.type
                    val apiResponse: APICallMultiActionResponse? = try {
                        val gson = ZomatoNetworkHelper.getGson()
                        gson.fromJson(gson.toJsonTree(response).asJsonObject, type)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        null
                    }

                    // Only the first action is applied, and the failure list is used only when the
                    // success list is null. Example: a success list of [update snippet, open page]
                    // applies only the update, and an empty success list applies nothing.
                    val action = (apiResponse?.successActionList ?: apiResponse?.failureActionList)
                        ?.firstOrNull()

                    if (action?.actionData is UpdateSnippetActionData) {
                        // The replacement is matched against the id of rvData.
                        triggerSnippetUpdateAction(
                            action.actionData as UpdateSnippetActionData,
                            (rvData as? Identifiable)?.id
                        )
                    } else if (action?.actionData is UpdateBottomButtonsData) {
                        // A null bottomButtons payload is ignored here, whereas handleActionItem
                        // casts the payload without this check.
                        val bottomButton = (action.actionData as UpdateBottomButtonsData).bottomButtons
                        bottomButton?.let {
                            triggerBottomButtonUpdateAction(it)
                        }
                    } else {
                        action?.let {
                            // Qualified with the outer class so that the view model's
                            // handleClickAction is called, not a member of the callback object.
                            this@ResMenuViewModelImpl.handleClickAction(it)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // A failed call restores a type 32 snippet; other snippets stay as they are.
                    handleAPICallActionFailure(rvData, null)
                }

            },
            true,
            null,
            null,
            null,
            true
        )

    }

    /**
     * Sets value directly, so it must be called on the main thread.
     */
    fun triggerBottomButtonUpdateAction(data: BottomButtons) {
        bottomButtonUpdateLD.value = data
    }

    /**
     * Picks the item in the action's snippet list whose id matches snippetId and publishes it. A
     * null snippetId matches the first item whose id is null or that is not Identifiable; when
     * nothing matches, nothing is published.
     */
    fun triggerSnippetUpdateAction(
        action: UpdateSnippetActionData,
        snippetId: String?
    ) {
        val updatedUI =
            (action.data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.firstOrNull {
                (it as? Identifiable)?.id.equals(
                    snippetId
                )
            }

        // Type 32 replacements get the same corner radius as in buildSnippetList. Here the layout
        // config is built from positional arguments, so their order has to follow
        // LayoutConfigData's constructor.
        if (updatedUI is V2ImageTextSnippetDataType32) {
            updatedUI.topRadius = MenuCartUIHelper.extraSpacing.toFloat()
            updatedUI.layoutConfigData = LayoutConfigData(
                R.dimen.sushi_spacing_pico,
                0,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
        }

        updatedUI?.let {
            // The whole snippet response of the action is passed along so that updateUiSnippet can
            // replace it in the cached master data.
            updateUiSnippet(it, action.data)
        }

    }

    /**
     * Keeps the cached master response consistent with a replaced snippet and then publishes the
     * snippet. The cached entry is found by matching the id of updatedSnippetData against each top
     * snippet. When an entry is found and the data is non-null, it is overwritten in place through
     * a MutableList cast. A null updatedSnippetData skips the cache step and only re-emits
     * universalRvData.
     */
    fun updateUiSnippet(
        universalRvData: UniversalRvData,
        updatedSnippetData: SnippetResponseData?
    ) {
        // Keep the cached master response in sync with the updated snippet
        (repo.masterDataLiveData?.value?.data as? MasterApiResponseData)?.let {
            // Index of the first top snippet whose id equals the updated snippet's id; null when
            // none matches.
            val snippetIndex = it.topSnippets?.withIndex()
                ?.firstOrNull { index -> (updatedSnippetData as? Identifiable)?.id.equals((index.value as? Identifiable)?.id) }?.index
            snippetIndex?.let { index ->
                if(updatedSnippetData != null && index != -1){
                    (it.topSnippets as? MutableList)?.set(index,updatedSnippetData)
                }
            }
        }
        // Published even when no cached entry was replaced.
        snippetUpdateLD.value = universalRvData
    }

    /**
     * The last branch of handleActionItem ends here; the provider decides when the given
     * listener's callbacks run.
     */
    override fun handleClickActionEvent(clickAction: ActionItemData?, clickHandlerData: SnippetClickHandlerData?, listener: ApiCallActionListener?, cartListener: ActionItemsCallback?, source: View?) {
        snippetInteractionProvider.handleClickActionEvent(clickAction, clickHandlerData, listener, cartListener, source)
    }

    /**
     * Used for the follow-up actions of API responses. It goes to the provider, not to the host's
     * handleClickAction.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * The provider's answer is returned unchanged; this class adds no cart rule of its own.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isInCartSelectedNow: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isInCartSelectedNow)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    /**
     * The interactive snippet type 1 callbacks below pass their arguments unchanged; the provider
     * holds any state they change.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1ButtonClick(actionData: InteractiveSnippetDataType1, selectedId: String?, updateInteractionValue: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(actionData, selectedId, updateInteractionValue)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    override fun interactiveSnippetType1UpdateFallback(isShowFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isShowFallback)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed)
    }

    override fun interactiveSnippetType1AnimationEnd(dismissAction: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(dismissAction)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelectedNow: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelectedNow)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItemData)
    }

    override fun onActionButtonClicked(label: String?, trackingData: String?, identifier: String?, actionData: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(label, trackingData, identifier, actionData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(currentSelection: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(currentSelection)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun handleV2ImageTextSnippetType77Interaction(currentSelection: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(currentSelection)
    }

    override fun onActionSnippetType3ButtonClick(selectedAction: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(selectedAction)
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, item: ActionItemData?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, item)
    }

    override fun onFormFieldType2FocusClear(clear: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(clear)
    }

    /**
     * The provider alone decides whether the stepper may add.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onCounterSnippetType1ButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(actionItemData)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * One of several onBottomButtonClicked overloads. Only the ActionItemData and BottomButtons
     * versions are handled in this class; this one and the rest go to the provider.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        itemData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(itemData, data, position)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        selectedAction: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        ratingIndex: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(selectedAction, data, ratingIndex)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(item)
    }

    override fun onEditButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionData)
    }

    /**
     * Two onButtonClicked overloads, chosen at compile time by whether a timer snippet is passed.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(item: ActionItemData?, vr: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(item, vr)
    }

    /**
     * The provider alone decides whether a stepper add is allowed.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    /**
     * This class-level full-screen callback goes to the provider, while the carousel listener from
     * getCarouselVideoInteraction sends the same event to the host.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingInteraction: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionData, data, trackingInteraction)
    }

    override fun onCarouselCloseIconClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionData, data)
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionData, data)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * These player listener callbacks have empty bodies: they accept the event and change nothing.
     * Only the six-argument onPlaybackStateChanged, which carries views and a player, is
     * forwarded.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * onEvents is empty as well, so no combined event handling happens either.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    override fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionData, data)
    }

    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onApplyPromoClicked(data: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(data)
    }

    override fun onAddOnsVisible(data: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(data, position, item)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, instructionId: String?, listener: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(data, instructionId, listener)
    }

    override fun onCheckboxClick(clickAction: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(clickAction)
    }

    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, dataValue: ImageTextCheckBox3Data?, instructionId: String?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, dataValue, instructionId, listener)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onFormActionButtonClicked(formSnippetItemData: ZFormSnippetDataType1?, inputFieldText: CharSequence?, clickedView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(formSnippetItemData, inputFieldText, clickedView)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    // Pass-through callbacks that forward header, image-text, info-rail and item
    // events to the snippet interaction provider.
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(action: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(action)
    }

    override fun onHorizontalListActionViewed(action: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(action)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, subview: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, subview)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(data)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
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

    override fun onImageTextSnippetType11Click(itemData: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(itemData)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(itemData: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(itemData)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(itemData: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(itemData)
    }

    override fun onImageTextType1V2Click(itemData: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(itemData)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType2Click(itemData: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(itemData)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType31Click(itemData: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(itemData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onImageTextType3Click(itemData: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(itemData)
    }

    override fun onImageTextType3V2Click(itemData: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(itemData)
    }

    override fun onImageTextType41Click(itemData: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(itemData)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType43Click(action: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(action)
    }

    override fun onImageTextType4Click(itemData: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(itemData)
    }

    override fun onImageTextType5Click(itemData: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(itemData)
    }

    override fun onImageTextType6Click(itemData: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(itemData)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(itemData: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(itemData)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(itemData: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(itemData)
    }

    override fun onImageTextType9Click(itemData: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(itemData)
    }

    override fun onImageTextType9V2Click(itemData: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(itemData)
    }

    override fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(itemData)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, extraData: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, extraData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(itemData: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(itemData)
    }

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, motionPropagate: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, motionPropagate)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    /**
     * Empty; loading changes from the player are not tracked.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * onItemClicked has three overloads, each sent to the provider overload for the same argument
     * type.
     */
    override fun onItemClicked(itemData: RailItemsData) {
        snippetInteractionProvider.onItemClicked(itemData)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onKnowMoreClicked(promoData: PromoDataInterface?, universalRvData: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(promoData, universalRvData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The deprecated variant is kept empty alongside onIsLoadingChanged.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * The overloads for V2, V3 and V4 promo data are chosen at compile time from the argument's
     * static type; each viewed and clicked pair forwards to the provider overload of the same
     * type.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoCodeTapped(promoCodeData: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(promoCodeData)
    }

    /**
     * Forwarded only when called from outside; onCleared in this class does not call it.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(orderHistoryData: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(orderHistoryData, data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(orderHistoryData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(orderHistoryData)
    }

    override fun onOrderHistoryType2RatingChanged(orderHistoryData: OrderHistorySnippetType2Data?, data: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(orderHistoryData, data, rating)
    }

    override fun onOrderHistoryType2ButtonClicked(orderHistoryData: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(orderHistoryData, data)
    }

    override fun onOrderHistoryType2SnippetClicked(orderHistoryData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(orderHistoryData)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, planWidgetSnippetType3Data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, planWidgetSnippetType3Data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, itemData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, itemData)
    }

    override fun onMultilineTextSnippet1Clicked(itemData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(itemData)
    }

    override fun onMultilineType2BottomContainerButtonClick(clickData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(clickData)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, savingsSnippetDataType1: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, savingsSnippetDataType1)
    }

    override fun onScratchCardSnippetType1ButtonClicked(scratchCardSnippetData: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(scratchCardSnippetData)
    }

    override fun onScratchCardSnippetType1Clicked(scratchCardSnippetData: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(scratchCardSnippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onSnippetType48Clicked(actionData: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionData, type)
    }

    override fun onSnippetType37ToggleButtonClicked(buttonData: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        // The callback is passed on as it is; the provider decides whether and when it runs.
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(buttonData, callBack)
    }

    /**
     * Two overloads, for type 36 and type 38 data; only the type 38 one accepts null.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onSubItemButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(actionData)
    }

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, data: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionItemData, data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Empty, unlike the six-argument onPlaybackStateChanged above, which forwards.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    /**
     * Playback state changes without views are ignored.
     */
    override fun onPlaybackStateChanged(state: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onRepeatModeChanged(reason: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    /**
     * Player errors are neither handled nor logged here.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    /**
     * Deprecated and superseded by the three-argument form below; both are empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * Rendering of the first frame triggers nothing here.
     */
    override fun onRenderedFirstFrame() {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    /**
     * Deprecated seek callback, empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onShareButtonTapped(shareSnippetDataType1: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(shareSnippetDataType1)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onPositionSelected(groupPosition: Int, position: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(groupPosition, position, data)
    }

    override fun onSwitchClicked(view: View, parentData: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, parentData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Deprecated player state callback, empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionData, data)
    }

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionData)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    /**
     * Empty: a see-all-photos request does nothing in this class and is not forwarded.
     */
    override fun onSeeAllPhotos() {
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * onSnippetClicked overloads for type 24, 15 and 12 data are resolved at compile time by the
     * argument type.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * onMaxQuantityAdded has overloads for three snippet types, each sent to the provider overload
     * of the same type.
     */
    override fun onMaxQuantityAdded(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onMaxQuantityAdded(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionData: ActionItemData?, extraActionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionData, extraActionData)
    }

    override fun onSingleImageClicked(img: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(img)
    }

    override fun onSuffixButtonClicked(textData: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(textData)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * Mute overloads for two video card types; the mute flag passes through unchanged.
     */
    override fun onMuteButtonClicked(item: ZV2ResCardVideoData11, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(item, isMuted)
    }

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData3, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(item, isMuted)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        item: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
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

    override fun onTextSnippetType3Click(snippetData: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(snippetData)
    }

    override fun onTextSnippetType3RightIconClick(
        actionItemData: ActionItemData?,
        actionListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, actionListener)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType3Click(snippetData: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(snippetData)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * Timeline changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTimelineType1RightIconClicked(
        item: ActionItemData?,
        data: TimelineDataType1?,
        viewedRearchStarted: Boolean,
        type: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(item, data, viewedRearchStarted, type)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTipRiderButtonClicked(type: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(type)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, tipData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, tipData)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, isClicked: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, isClicked)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(data: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(data)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, isSelected: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, isSelected)
    }

    override fun onTipsSnippetType2ToggleKeyboard(data: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(data)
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

    override fun onTopRightCircularIconClicked(
        trackingEventName: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(trackingEventName, anchorView, data)
    }

    /**
     * Changes to track selection parameters are ignored.
     */
    override fun onTrackSelectionParametersChanged(
        p0: TrackSelectionParameters
    ) {
    }

    /**
     * Declared without override, so it is an ordinary member that can be called only through this
     * class's own type.
     */
    @Deprecated("Deprecated in Java")
    fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
    }

    /**
     * Track changes are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        tabsEmptyStateData: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, tabsEmptyStateData)
    }

    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        adapterPosition: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, data, adapterPosition)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?,
                                            actionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, actionListener)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(snippetData)
    }

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(snippetData)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        hasClickedPlusButton: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, hasClickedPlusButton)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        hasClickedPlusButton: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, hasClickedPlusButton)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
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

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, atomsActionApiCall: ApiCallActionListener?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, atomsActionApiCall)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(snippetData: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(snippetData)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(snippetData: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(snippetData)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(snippetData: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(snippetData)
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
     * Expression body, so its return type is whatever the provider's method returns.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?) =
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(snippetData: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(snippetData)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(snippetData: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(snippetData)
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

    override fun onV2ImageTextSnippetType79TimerTick(id: String, secondsRemaining: Long, text: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, secondsRemaining, text)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(snippetData)
    }

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(snippetData)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(snippetData)
    }

    override fun onV2ResCardType8Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(actionData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(actionData)
    }

    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(snippetData)
    }

    override fun onV2Type13RightButtonClicked(rightActionButtonData: ButtonData?, chipId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(rightActionButtonData, chipId)
    }

    override fun onV2Type29ItemClicked(snippetData: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(snippetData)
    }

    override fun onV2Type71ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(actionData)
    }

    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(snippetData)
    }

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(snippetData)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(snippetData)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(data)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(data)
    }

    /**
     * The same expression-body form: the provider's return value is passed back.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?) =
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(data)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(item: V3ImageTextSnippetDataType21?, isCartItem: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(item, isCartItem)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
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

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isCartItem: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isCartItem)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, fromCenter: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, fromCenter)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionData)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(item)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionData, snippetData)
    }

    override fun onVideoCompleted(videoId: String?, videoTitle: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoTitle)
    }

    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionData, snippetData)
    }

    /**
     * Video size changes are ignored.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data)
    }

    /**
     * The class-level threshold callback forwards, while the carousel listener's version does
     * nothing.
     */
    override fun onVideoThresholdReached(videoActionData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(videoActionData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, snippetData)
    }

    /**
     * The explicit this qualifier refers to the same property as the unqualified calls above.
     */
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        this.snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, subTabId: String?) {
        this.snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        this.snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        this.snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        this.snippetInteractionProvider.onZTagLayout5Clicked(type)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        this.snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        this.snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        this.snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        this.snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
        this.snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        this.snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        this.snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, subTabId: String?) {
        this.snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, subTabId: String?) {
        this.snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)
    }

    /**
     * Volume changes are ignored.
     */
    override fun onVolumeChanged(volumeLevel: Float) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        this.snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun resolveClickAction(promoData: PromoDataInterface?, actionItemData: ActionItemData?) {
        this.snippetInteractionProvider.resolveClickAction(promoData, actionItemData)
    }

    override fun setExpandCollapseState(instruction: DeliveryInstructionsV2Data?) {
        this.snippetInteractionProvider.setExpandCollapseState(instruction)
    }

    override fun showToolTip(initialText: String?, anchorView: View?, toolTip: ToolTip) {
        this.snippetInteractionProvider.showToolTip(initialText, anchorView, toolTip)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        this.snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        this.snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        this.snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        this.snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, durationInSeconds: Double?) {
        this.snippetInteractionProvider.trackAudioSaved(trackingData, durationInSeconds)
    }

    override fun trackError(data: BaseVideoData) {
        this.snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(videoData: BaseVideoData, duration: Long, position: Long, isAutoPlay: Boolean, shouldPlayAudio: Boolean) {
        this.snippetInteractionProvider.trackPause(videoData, duration, position, isAutoPlay, shouldPlayAudio)
    }

    override fun trackPlay(videoData: BaseVideoData, duration: Long, position: Long, isAutoPlay: Boolean, shouldPlayAudio: Boolean) {
        this.snippetInteractionProvider.trackPlay(videoData, duration, position, isAutoPlay, shouldPlayAudio)
    }

    override fun trackRightIconClick(iconData: IconData?, isSaved: Boolean) {
        this.snippetInteractionProvider.trackRightIconClick(iconData, isSaved)
    }

    override fun trackSoundToggle(data: BaseVideoData, shouldPlay: Boolean, position: Long) {
        this.snippetInteractionProvider.trackSoundToggle(data, shouldPlay, position)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        this.snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingList: List<TrackingData>?, duration: Long) {
        this.snippetInteractionProvider.trackVideoShowcaseClicked(trackingList, duration)
    }

    override fun updateButtonState(enabled: Boolean) {
        this.snippetInteractionProvider.updateButtonState(enabled)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isOnScrolled: Boolean?) {
        this.snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, isOnScrolled)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        this.snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        this.snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        this.snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        this.snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        this.snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(buttonData)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        this.snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        this.snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        this.snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * Returns the provider's answer, unlike the carousel listener, which always returns true.
     */
    override fun videoPlaybackEnded(): Boolean {
        return this.snippetInteractionProvider.videoPlaybackEnded()
    }

    // Builds the view model from the menu model, the snippet interaction provider and the interaction.
    class ResMenuViewModelFactory(
        val model: ResMenuInitModel,
        val interactionProvider: BaseSnippetInteractionProvider,
        val interaction: WeakReference<ResMenuInteraction>
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * create ignores modelClass and always builds a new ResMenuViewModelImpl from the three
         * stored arguments. The unchecked cast means a request for any other class fails where the
         * result is used as that class. ViewModelProvider calls create only when its store has no
         * instance for the key.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes the same weak reference on, so the view model reaches the host only through
            // it.
            return ResMenuViewModelImpl(model, interactionProvider, interaction) as T
        }
    }

    /**
     * Callbacks into the host screen. The view model reaches them only through the weak reference,
     * so none runs after the host has been collected.
     */
    interface ResMenuInteraction {
        fun onActionItemClicked(actionItemData: ActionItemData?)

        /**
         * Called by the carousel video listener on a full-screen tap.
         */
        fun onVideoPlaybackInfo(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?)

        /**
         * Called from onBottomButtonClicked with ActionItemData.
         */
        fun onActionItemHandled(actionItemData: ActionItemData?)

        /**
         * Called from onBottomContainerClicked.
         */
        fun onActionItemLaunched(actionItemData: ActionItemData?)

        /**
         * Called from onTrailingBlockClicked.
         */
        fun onActionItemLongPressed(actionItemData: ActionItemData?)

        /**
         * Called from onResCardType4SnippetClicked, after click tracking.
         */
        fun onRestaurantCardClicked(v2RestaurantCardDataType4: V2RestaurantCardDataType4?)

        /**
         * Called from updateRestaurantBookmarkState with the new bookmark state and the source id.
         */
        fun sendTrackingEvent(resId: String, data: Any?, sourceId: String, isBookmarked: Boolean)

        /**
         * Called from onRatingViewClicked.
         */
        fun onActionItemSelected(actionItemData: ActionItemData?)

        /**
         * Target of the five ZV2ResType12 callbacks.
         */
        fun handleClickAction(actionItemData: ActionItemData?)

        /**
         * Called from both onInfoRailType4Clicked and onRightBlockClicked.
         */
        fun onActionItemTapped(actionItemData: ActionItemData?)

        /**
         * Called from onNudgeVisible with the anchor view.
         */
        fun showNudge(view: View?, nudgeInfoData: NudgeInfoData?)

        /**
         * Called from onImageTextType30Click.
         */
        fun onImageTextType30Click(imageTextSnippetDataType30: ImageTextSnippetDataType30?)

        /**
         * Called from onTextButtonSnippetType5Clicked.
         */
        fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)

        /**
         * Called from onToggleInteracted when the session check fails, in place of the bookmark
         * toggle.
         */
        fun onRetry()
    }
}
