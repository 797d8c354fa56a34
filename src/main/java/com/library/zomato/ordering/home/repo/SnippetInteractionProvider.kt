/*
 * Receives click, impression, stepper and media-player callbacks from UI snippets and turns each
 * into an action dispatch, a tracking call, or nothing. Most click callbacks take an
 * ActionItemData from the snippet and send it down one of three routes. The first is handleClick,
 * which ends in handleClickActionEvent and a ClickActionHandler run against the live activity. The
 * second is handleActionItemData, which hands the action to OrderingUtils.communicator. The third
 * is SnippetClickHandler.handleClick, called with this provider. The host activity sits behind a
 * weak reference, and runOnActivity runs work only while that activity is neither finishing nor
 * destroyed, so after onProviderCleared every route wrapped in it does nothing. Dish-search add
 * taps, gallery opening, popup-menu snippet updates and healthy-meal items get their own handling,
 * while player, accordion, tooltip and many other callbacks are left empty.
 */
package com.library.zomato.ordering.home.repo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.ScrollToItemListener
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.home.data.ShareActionData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.menucart.helpers.DismissDialogListener
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.snippets.ActionableSnippet
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.lang.ref.WeakReference
import java.util.ArrayList
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.home.SnippetClickHandler.SnippetClickHandlerDefaults
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PopupMenuItemData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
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
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaTypeProvider
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.PagerCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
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
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * A provider to hold methods to handle snippet interaction conflicting types
 */
open class SnippetInteractionProvider(internal val activity: FragmentActivity,
                                      val interactionSource: String,
                                      private val pageType: String? = null,
                                      internal val scrollToItemInteraction: ScrollToItemListener? = null) : BaseSnippetInteractionProvider {

    /**
     * Sole source for currentActivity. Once onProviderCleared clears it, or the activity is
     * garbage collected, currentActivity reads null and every liveness-gated path stops running.
     */
    val activityWeakReference: WeakReference<FragmentActivity?> = WeakReference(activity)
    /**
     * Read on each access rather than cached, so a cleared reference is seen at once. Null means
     * the activity is gone or the provider was cleared.
     */
    internal val currentActivity: FragmentActivity? get() = activityWeakReference.get()

    /**
     * Public string keys and an event name shared with callers. EVENT_VIDEO_COMPLETED holds the
     * same text that onVideoCompleted logs.
     */
    companion object {
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_POST_BODY = "post_body"
        const val KEY_MESSAGE = "message"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
    }

    // Runs the block only while the activity is still alive
    private fun runOnActivity(block: (FragmentActivity) -> Unit) {
        // A null reference, a finishing activity and a destroyed activity all drop the block
        // silently, and nothing is queued for later. The block runs on the calling thread before
        // this method returns. handleClickActionEvent, and so every handleClick call, passes
        // through here.
        currentActivity?.let { liveActivity ->
            if (!liveActivity.isFinishing && !liveActivity.isDestroyed) {
                block.invoke(liveActivity)
            }
        }
    }

    /**
     * The boolean flag is ignored. The action takes the same route through snippetClickHandlerImpl
     * to handleClick as any plain tap, with no snippet context.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, z: Boolean) {
        snippetClickHandlerImpl(actionItemData)
    }

    /**
     * Only the snippet's clickAction travels on. Title and image are not attached, unlike the
     * image-text type 1 to 9 handlers further down.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetClickHandlerImpl(data.clickAction)
    }

    /**
     * Reached whenever a non-null action comes through the nullable handleClickAction overload
     * without snippet data, so a subclass overriding this method sees those taps. Calls that go
     * straight to handleClick or onSnippetClickHandlerClicked do not pass through here.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        handleClick(clickAction)
    }

    /**
     * Only the action is handed to the communicator, and only while the activity is alive. The
     * snippet type argument plays no part in the dispatch.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, type: ZV2ImageTextSnippetDataType27?) {
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    /**
     * Both numbered action-item callbacks share one route: snippetClickHandlerImpl, then
     * handleClick, then handleClickActionEvent.
     */
    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    /**
     * Returns before touching the activity when the link is null or empty. Otherwise the link,
     * tracking data, postback params, post body and optional DeeplinkActionData are packed into
     * DeepLinkLambda and run against the live activity. The string parameters default to empty
     * strings, not null.
     */
    fun hitDeepLinkEvent(deepLink: String?,
                         trackingData: String? = "",
                         postBackParams: String? = "",
                         postBody: String? = "",
                         trackingHelper: DeeplinkActionData? = null) {
        if (deepLink.isNullOrEmpty()) {
            return
        }
        runOnActivity(DeepLinkLambda(trackingData, postBackParams, this, postBody, trackingHelper, deepLink))
    }

    /**
     * Only the link is passed, so tracking data, postback params and post body keep their
     * empty-string defaults, and no DeeplinkActionData is attached.
     */
    override fun fireDeeplink(deepLinkId: String?) {
        hitDeepLinkEvent(deepLinkId)
    }

    /**
     * Only the deeplink and postBackParam are forwarded into hitDeepLinkEvent. An empty deeplink
     * therefore ends the call before anything reaches the activity.
     */
    override fun onActionButtonClicked(deeplink: String?, trackingData: String?, postBackParam: String?, data: ActionItemData?) {
        hitDeepLinkEvent(deeplink, postBackParam)
    }

    /**
     * Wraps the action in HandleButtonClickLambda and runs it only while the activity is alive.
     * This method does not filter a null action itself; onButtonClicked does that before calling
     * here.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        runOnActivity(HandleButtonClickLambda(actionItemData))
    }

    /**
     * Expression body that yields null, and dispatches nothing, when data is null or
     * OrderingUtils.communicator is null. The third argument is always null. This method makes no
     * liveness check itself, so nearly every caller wraps it in runOnActivity.
     */
    private fun handleActionItemData(context: Context, data: ActionItemData?) = data?.let {
        OrderingUtils.communicator?.handleItemAction(context, it, null)
    }

    /**
     * This overload takes ActionData as its third argument and does nothing. Calls with a
     * UniversalRvData third argument resolve to the overload below instead.
     */
    fun OnV2ImageTextSnippetType22AddResClicked(key: String?, data: ActionItemData?, actionData: ActionData?) {
    }

    /**
     * The branch is chosen by the action data's type, and the first matching branch wins.
     * Dish-search models go to handleDishSearchAddClick with isCartImageSnippet false, so they
     * always open customisation. Alerts show a dialog. ActionData and DialogActionItem go through
     * fireAction. Gallery data opens the photo viewer. Any other type, a null action, or null
     * action data does nothing.
     */
    fun OnV2ImageTextSnippetType22AddResClicked(key: String?, data: ActionItemData?, actionData: UniversalRvData?) {
        // todo anyone who is using v2 type 22 then modify this
        if (data?.actionData is DishSearchCartDataModel) {
            handleDishSearchAddClick(data, key, actionData, false)
        } else if (data?.actionData is AlertActionData) {
            // The dialog is built only for a live activity. A missing message or title becomes an
            // empty string, and the positive button text falls back to the small_ok string
            // resource when the alert has no positive action text.
            val alertData = data.actionData as AlertActionData?
            if (currentActivity?.isFinishing == false && currentActivity?.isDestroyed == false) {
                currentActivity?.let { activity ->
                    val dialogBuilder = CustomDialog.CustomDialogBuilder(activity)
                    dialogBuilder.message = alertData?.message.orEmpty()
                    dialogBuilder.title = alertData?.title.orEmpty()
                    dialogBuilder.positiveText = alertData?.postivedialogActionItem?.text
                            ?: ResourceHelper.getString(R.string.small_ok)
                    // DismissDialogListener is the dialog's only listener. The dialog returned by
                    // show() is then made cancelable.
                    dialogBuilder.actionListener = DismissDialogListener()
                    dialogBuilder.show().setCancelable(true)
                }
            }
        } else if (data?.actionData is ActionData) {
            // fireAction ignores its second argument, so the ActionData and DialogActionItem
            // branches both end in handleClick with no snippet context.
            fireAction(data, null)
        } else if (data?.actionData is DialogActionItem) {
            fireAction(data, null)
        } else if (data?.actionData is OpenGalleryActionData) {
            val openGalleryActionData = data.actionData as OpenGalleryActionData?
            handleGalleryActionData(openGalleryActionData!!)
        }
    }

    /**
     * Each image becomes a ZPhotoDetails marked as existing, with its url and the fixed id
     * open_gallery, in the order of data.images. A null image list still yields an empty list,
     * which is passed on. The list and the original data go to GalleryIntentLambda, which runs
     * only while the activity is alive.
     */
    fun handleGalleryActionData(data: OpenGalleryActionData) {
        val mPhotoDetailsArrayList: ArrayList<ZPhotoDetails> = ArrayList()
        data.images?.forEach { image ->
            var photoDetail = ZPhotoDetails()
            photoDetail.url = image.url
            photoDetail.setExists(true)
            photoDetail.id = "open_gallery"
            mPhotoDetailsArrayList.add(photoDetail)
        }
        runOnActivity(GalleryIntentLambda(mPhotoDetailsArrayList, data))
    }

    /**
     * Shows at most one GenericFormBottomSheet, tagged with the sheet's simple class name, and
     * passes the data as a Serializable under init_model. The liveness check here reads the
     * activity constructor field directly rather than the weak reference, so clearing the provider
     * does not stop this method.
     */
    fun openGenericFormBottomSheet(data: GenericFormBottomSheetData) {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                val fragment = it.supportFragmentManager.findFragmentByTag(GenericFormBottomSheet::class.java.simpleName)
                // A fragment found under the tag but not added counts as absent, so a new sheet is
                // shown in that case.
                if ((fragment == null) || (!fragment.isAdded)) {
                    GenericFormBottomSheet().apply {
                        arguments = Bundle().apply {
                            putSerializable("init_model", data)
                        }
                    }.show(it.supportFragmentManager, GenericFormBottomSheet::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Only the action is dispatched, through fireAction and on to handleClick. Key, title and
     * clicked item are not passed along.
     */
    fun OnV2ImageTextSnippetType37Clicked(key: String?, actionTitle: String?, actionData: ActionItemData?, clickData: UniversalRvData?) {
        fireAction(actionData, null)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    /**
     * Packs the values into SnippetClickHandlerData in the constructor's positional order. resId
     * defaults to an empty string, while the other optional fields default to null.
     */
    fun getSnippetActionData(
            titleText: String?,
            subtitleText: String? = null,
            imageUrl: String? = null,
            resId: String? = "",
            secondaryClickAction: ActionItemData? = null,
            snippetDataModel: UniversalRvData? = null
    ): SnippetClickHandlerData {
        return SnippetClickHandlerData(titleText,
                subtitleText,
                imageUrl,
                resId,
                secondaryClickAction,
                snippetDataModel)
    }

    /**
     * The one click path of the snippets: the action, with the tapped snippet's title, image and
     * secondary action when given, goes to handleClickActionEvent (no api listener, callback or view).
     */
    fun handleClick(actionItemData: ActionItemData?, snippetActionData: SnippetClickHandlerData? = null) {
        // A null action is not filtered here. It still reaches ClickActionHandler inside
        // runOnActivity, with null action and null action data.
        handleClickActionEvent(actionItemData, snippetActionData, null, null, null)
    }

    // One-argument calls with a nullable action land here; a non-null action still goes through the
    // overridable handleClickAction(ActionItemData) so subclasses see it.
    fun handleClickAction(clickAction: ActionItemData?, snippetData: SnippetClickHandlerData? = null): Unit =
        if (clickAction != null && snippetData == null) handleClickAction(clickAction) else handleClick(clickAction, snippetData)

    /**
     * Always takes the handleClick route, even for a non-null action with no snippet data. A
     * subclass override of handleClickAction(ActionItemData) is therefore not called from here.
     */
    fun onSnippetClickHandlerClicked(clickAction: ActionItemData?, snippetData: SnippetClickHandlerData? = null) =
        handleClick(clickAction, snippetData)

    /**
     * Same route as onSnippetClickHandlerClicked without snippet data. Many interface callbacks
     * that receive a bare action funnel through this helper.
     */
    fun snippetClickHandlerImpl(clickAction: ActionItemData?) = handleClick(clickAction)

    /**
     * prefetchData is not forwarded; the action alone goes to handleClick.
     */
    override fun fireAction(data: ActionItemData?, prefetchData: BaseTrackingData?) {
        snippetClickHandlerImpl(data)
    }

    /**
     * Reads the snippet's actionItemData field and hands it to the communicator while the activity
     * is alive. ClickActionHandler is not involved on this route.
     */
    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        runOnActivity {
            handleActionItemData(it, type?.actionItemData)
        }
    }

    /**
     * Goes through handleClick, so the activity check happens inside handleClickActionEvent rather
     * than here.
     */
    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        snippetClickHandlerImpl(type?.clickAction)
    }

    // API-call actions are posted directly, everything else goes through the click handler
    internal fun handleSecondaryClickActions(data: ActionableSnippet?) {
        // Actions run in list order, and a null snippet or null list does nothing. The API branch
        // does not consult the activity, so it still posts after onProviderCleared. The other
        // branch ends in runOnActivity through handleClick.
        data?.secondaryClickActions?.forEach { action ->
            when (action.actionData) {
                is ApiCallActionData -> {
                    // The action's url is appended to NetworkHelper.getBaseUrl() by plain string
                    // concatenation, with no separator added. The action must therefore supply a
                    // path that fits directly after the base.
                    val isNoCrop = (action.actionData as ApiCallActionData).url
                    // The body has a single postback_params entry holding the action's postParams,
                    // which may be null.
                    val entireBody = hashMapOf<String, Any?>("postback_params" to (action.actionData as ApiCallActionData).postParams)
                    val url = NetworkHelper.getBaseUrl() + isNoCrop
                    // A Retrofit service is created for every API action. enqueue runs the call
                    // asynchronously and hands the result to PostbackCallback, so this loop moves
                    // on before any request completes.
                    val api = RetrofitHelper.createRetrofitService(SearchApi::class.java, "Zomato")
                    api.postSearchParams(url, entireBody).enqueue(ApiCallHelper.PostbackCallback())
                }
                else -> {
                    // Non-API actions take the plain click route one at a time, with no snippet
                    // context.
                    snippetClickHandlerImpl(action)
                }
            }
        }
    }

    /**
     * The runOnActivity wrapper adds an outer liveness check in front of the one
     * handleClickActionEvent already makes.
     */
    override fun handleV2ImageTextSnippetType77Interaction(type: V2ImageTextSnippetDataType77?) {
        runOnActivity {
            snippetClickHandlerImpl(type?.clickAction)
        }
    }

    /**
     * Background-button taps take the same bare route through handleClick.
     */
    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    /**
     * Every handleClick call ends here. The action data is read off the action first, so a null
     * action gives null action data too. Both are packed with this provider, the optional
     * listener, snippet data, callback and anchor view into ClickActionHandler, which runs only
     * while the activity is alive. Subclasses can override this single point.
     */
    override fun handleClickActionEvent(data: ActionItemData?,
                                        snippetData: SnippetClickHandlerData?,
                                        listener: ApiCallActionListener?,
                                        callback: ActionItemsCallback?,
                                        view: View?) {

        val actionData = data?.actionData

        runOnActivity(ClickActionHandler(data, actionData, this, listener, snippetData, callback, view))
    }

    /**
     * Null data or null action data does nothing. Only dish-search models, alerts and plain
     * ActionData are handled, with the first matching branch winning, so any other type is
     * dropped. isCartImageSnippet defaults to true; callers feed it from fromFavs, isTextSelected
     * or reevaluate.
     */
    fun handleDishSearchAddClick(data: ActionItemData?, itemId: String?, dishSearchCartDataModel: UniversalRvData?, isCartImageSnippet: Boolean = true) {
        data?.let {
            val actionData = data.actionData
            if (actionData !== null) {
                when (actionData) {
                    is DishSearchCartDataModel -> {
                        val resId = actionData.resId
                        val id = actionData.itemId ?: ""
                        val _searchedItemId = itemId.orEmpty()
                        // Every dish add tap logs DishAddButtonTapped before routing. value1 is
                        // the restaurant id as text, and a null id logs the text null. value2 is
                        // the item id or empty. value3 is the searched item id or empty.
                        val eventBuilder = CustomEventMetric.Builder()
                        eventBuilder.eventName = "DishAddButtonTapped"
                        eventBuilder.value1 = resId.toString()
                        eventBuilder.value2 = id
                        eventBuilder.value3 = _searchedItemId
                        JumboLogger.logEvent(eventBuilder.build())
                        // The add tap is also tracked with source dish_search, and a null
                        // customisable flag counts as false.
                        MenuTrackingImpl.trackAddButtonTap(resId, actionData.itemId, actionData.isCustomizable
                                ?: false, "dish_search")
                        // With isCartImageSnippet true, a customisable item opens customisation
                        // and any other item opens the menu. With it false, customisation always
                        // opens. For example, isCartImageSnippet false with isCustomizable false
                        // still opens CustomizationContainerFragment.
                        if (isCartImageSnippet) {
                            if (actionData.isCustomizable == true) {
                                openCustomizationFragment(actionData, dishSearchCartDataModel)
                            } else {
                                currentActivity?.let { current ->
                                    val resId = actionData.resId
                                    // The menu bundle is built against the current activity, and a
                                    // null restaurant id is passed to openMenu as 0.
                                    val bundle = actionData.getMenuCartBundle(current, isCartImageSnippet)
                                    OrderSDK.openMenu(resId
                                            ?: 0,
                                            current,
                                            bundle,
                                            null, "")
                                }
                            }
                        } else {
                            openCustomizationFragment(actionData, dishSearchCartDataModel)
                        }
                    }
                    is AlertActionData -> {
                        // Same dialog as in OnV2ImageTextSnippetType22AddResClicked: empty strings
                        // for a missing title or message, small_ok as the fallback button text,
                        // and a cancelable dialog.
                        currentActivity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                val dialogBuilder = CustomDialog.CustomDialogBuilder(it)
                                dialogBuilder.message = actionData.message.orEmpty()
                                dialogBuilder.title = actionData.title.orEmpty()
                                dialogBuilder.positiveText = actionData.postivedialogActionItem?.text
                                        ?: ResourceHelper.getString(R.string.small_ok)
                                dialogBuilder.actionListener = DismissDialogListener()
                                dialogBuilder.show().setCancelable(true)
                            }
                        }
                    }
                    is ActionData -> {
                        // Plain ActionData goes back through the generic click route with the
                        // whole ActionItemData, not just its action data.
                        snippetClickHandlerImpl(data)
                    }
                }
            }
        }
    }

    /**
     * A new CustomizationContainerFragment is shown on each call, with no lookup for one already
     * showing. Nothing happens when the activity is gone, finishing or destroyed.
     */
    fun openCustomizationFragment(
            item: DishSearchCartDataModel,
            snippetDataModel: UniversalRvData?
    ) {
        currentActivity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                // A missing item id is passed as an empty string, and the source is fixed to
                // "dish_search".
                val customizationHelperData = CustomizationHelperData(item.itemId
                        ?: "", source = "dish_search", actionItemData = item, menuItem = snippetDataModel)
                val containerFragment = CustomizationContainerFragment()
                val data = Bundle()
                // The helper travels as a Serializable under the key customizationHelperData in
                // the fragment's arguments.
                data.putSerializable("customizationHelperData", customizationHelperData)
                containerFragment.arguments = data

                containerFragment.show(it.supportFragmentManager, CustomizationContainerFragment::class.java.simpleName)
            }
        }
    }

    /**
     * The parameter is non-null, so the call resolves straight to the
     * handleClickAction(ActionItemData) override.
     */
    override fun onBottomRightButtonClicked(data: ActionItemData) {
        handleClickAction(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        // A missing type, button or action becomes null, and the nullable overload still sends
        // that null on to handleClick.
        handleClickAction(type?.button?.clickAction)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        handleClickAction(type?.button?.clickAction)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        handleClickAction(type?.bottomButton?.clickAction)
    }

    /**
     * The error button's action takes the nullable overload and reaches the override when
     * non-null.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickAction(buttonData.clickAction)
    }

    /**
     * Only video data that also implements ClickActionProvider yields an action. Any other data
     * hands null to handleActionItemData, which then does nothing. The playback info is not
     * consulted.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        runOnActivity {
            handleActionItemData(it, (data as? ClickActionProvider)?.clickAction)
        }
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Rail impressions are not tracked here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {

    }

    /**
     * A null action is dropped here, before HandleButtonClickLambda is built.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        data?.let {
            handleButtonClickInteraction(it)
        }
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickAction(data.clickAction)
    }

    /**
     * Only the given action is dispatched; the rating snippet and position are not attached.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, position: Int) {
        handleClickAction(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Passing snippet data sends this through handleClick rather than the single-argument
     * override. The title, image url and secondary action travel with the action, as nulls when
     * the snippet lacks them.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickAction(dataType16.clickAction, getSnippetActionData(dataType16.titleData?.text, imageUrl = dataType16.imageData?.url, secondaryClickAction = dataType16.secondaryClickAction))
    }

    /**
     * The top-right button, impression and cross-button callbacks of this snippet type are left
     * empty; only the main tap dispatches.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickAction(data.clickAction)
    }

    /**
     * The tap is tracked even when the button is null or the activity is gone. Only the dispatch
     * waits for a live activity.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        UIKitDataTrackerProviderImpl.trackAll(type?.bottomButton, "tap", null, null, null)
        runOnActivity {
            handleActionItemData(it, type?.bottomButton?.clickAction)
        }
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    /**
     * Uses the second image's action. A snippet without imageData2 sends null through the nullable
     * overload.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.clickAction)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        runOnActivity {
            handleActionItemData(it, data.clickAction)
        }
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * Gift-card transaction taps carry only the transaction's action.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        runOnActivity {
            handleActionItemData(it, data?.rightButton?.clickAction)
        }
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * A tap on an offer button dispatches nothing here, even though an action is supplied.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) {

    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        handleClickAction(type?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        handleClickAction(type?.actionItemData)
    }

    /**
     * A null snippet, code or text still builds an action, and it holds a CopyToClipboardData with
     * null text.
     */
    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        // The snippet carries no action of its own: its code text is copied through ClickActionHandler.
        handleClickAction(ActionItemData(actionData = CopyToClipboardData(type?.code?.text?.toString())))
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        // Each known type string pairs with one snippet class, and the as? cast yields null when
        // the data is of another class. For example, type_31 reads actionitemData from
        // ImageTextSnippetDataType31, while type_12 with data of a different class gives null.
        // Unknown or null types also give null.
        val actionData: ActionItemData? = when (item?.type) {
            "type_12" -> {
                (item?.data as? ImageTextSnippetDataType12)?.clickAction
            }
            "type_16" -> {
                (item?.data as? ImageTextSnippetDataType16)?.clickAction
            }
            "media_image_1" -> {
                (item?.data as? MediaSnippetType1Data)?.clickAction
            }
            "type_19" -> {
                (item?.data as? ImageTextSnippetDataType19)?.clickAction
            }
            "type_32" -> {
                (item?.data as? ImageTextSnippetDataType32)?.clickAction
            }
            "type_31" -> {
                (item?.data as? ImageTextSnippetDataType31)?.actionitemData
            }
            else -> {
                null
            }
        }

        // Tracking and handling run only when an action was resolved, so a carousel item with no
        // action records no click. The click is tracked before it is handled, and only when com.zomato.crystal.data.ResourceHelper.logger is
        // non-null and gives a tracking provider.
        actionData?.let {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(item?.data as? AtomicTrackingInteraction)
            handleClickAction(it)
        }
    }

    /**
     * Only the button action is dispatched; the carousel item does not travel with it.
     */
    override fun onCarouselGalleryItemActionButtonClicked(buttonData: ActionItemData?, item: UniversalRvData?) {
        handleClickAction(buttonData)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        handleClickAction(type?.bottomContainer?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Goes to the communicator while the activity is alive, bypassing ClickActionHandler.
     */
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        runOnActivity {
            handleActionItemData(it, type?.clickAction)
        }
    }

    override fun onImageTextType1Click(
        data: ImageTextSnippetDataType1?
    ) {
        // For a null snippet, handleClick still receives a SnippetClickHandlerData whose fields
        // are all null, along with a null action.
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType18Click(
        data: ImageTextSnippetDataType18?
    ) {
        // Both tracking lists are sent before the click, and tracking happens even for a null
        // snippet. Only the click action travels on, without snippet context.
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        handleClick(
            data?.clickAction,
        )
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        // The overlay image's own action is preferred. The snippet action is used when the overlay
        // or its action is missing.
        handleClick(
            data?.overlayImage?.clickAction ?: data?.clickAction,
        )
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        // Impressions only record tracking; nothing is dispatched.
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType1V2Click(
        data: V2ImageTextSnippetDataType1?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
        // Runs after the primary action has gone through handleClick. API-type secondary actions
        // are posted, and the rest are dispatched one by one. The same secondaryClickAction also
        // rides inside the snippet data passed above.
        handleSecondaryClickActions(data)
    }

    override fun onImageTextType2Click(
        data: ImageTextSnippetDataType2?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType2V2Click(
        data: V2ImageTextSnippetDataType2?
    ) {
        // This snippet type keeps its action under actionitemData rather than clickAction.
        handleClick(
            data?.actionitemData,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType3V2Click(
        data: V2ImageTextSnippetDataType3?
    ) {
        handleClick(
            data?.actionitemData,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType6V2Click(
        data: ZV2ImageTextSnippetDataType6?
    ) {
        // Sent to the communicator rather than through handleClick, so ClickActionHandler and
        // snippet context are not involved.
        runOnActivity {
            handleActionItemData(it, data?.actionItemData)
        }
    }

    override fun onImageTextType7Click(
        data: ImageTextSnippetDataType7?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        runOnActivity {
            handleActionItemData(it, data?.actionItemData)
        }
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        // The right button's action is dispatched alone, with no snippet context.
        handleClick(
            data?.rightButton?.clickAction
        )
    }

    override fun onImageTextType8Click(
        data: ImageTextSnippetDataType8?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType9Click(
        data: ImageTextSnippetDataType9?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType17Click(
        data: ImageTextSnippetDataType17?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        // Same tracking-then-click order as type 18, without an overlay fallback.
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        handleClick(
            data?.clickAction,
        )
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        // Impressions only record tracking; nothing is dispatched.
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        handleClick(
            data?.clickAction,
        )
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        // Unlike the lower-numbered image-text types, no title, image or secondary action is
        // attached.
        handleClick(data?.clickAction)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClick(data?.clickAction)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        // The primary action goes to the communicator first, then the secondary actions run, all
        // under a single liveness check.
        runOnActivity {
            handleActionItemData(it,data?.clickAction)
            handleSecondaryClickActions(data)
        }
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        // Reads actionitemData, the same field the type_31 case in onCarouselGalleryItemClicked
        // uses.
        handleClick(data?.actionitemData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        handleClick(data?.clickAction)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        // The image url is explicitly null here; only the title and secondary action travel with
        // the action.
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = null,
                secondaryClickAction = data?.secondaryClickAction
            )
        )
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        handleClick(data?.clickAction)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        // Sent through SnippetClickHandler.handleClick with this provider rather than the member
        // handleClick.
        SnippetClickHandler.handleClick(this, data?.bottomButton?.clickAction)
    }

    override fun onInfoRailType3Clicked(
        data: ActionItemData?,
        interactionType: AtomicTrackingInteraction?
    ) {
        // Only the action is forwarded; the interaction type is not passed on.
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        SnippetClickHandler.handleClick(this, actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        SnippetClickHandler.handleClick(this, data?.buttonData?.clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, id: String?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        // The dispatch comes first and the tap is tracked afterwards, the reverse of
        // onTopRightButtonClicked and the type 29 button handlers.
        SnippetClickHandler.handleClick(this, buttonData?.clickAction)
        UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Only items of type image_text_snippet_type_1 dispatch. Other types, and items whose data
        // is not ImageTextSnippetDataType1, are ignored.
        if (item.type == "image_text_snippet_type_1") {
            SnippetClickHandler.handleClick(
                this,
                (item.itemData as? ImageTextSnippetDataType1)?.clickAction
            )
        }
    }

    /**
     * Left-image taps on the crystal snippet do nothing.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    override fun onMultiImageClicked(actionItemData: ActionItemData?) {
        SnippetClickHandler.handleClick(
            this,
            actionItemData
        )
    }

    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        postId: MultilineTextSnippetDataType1?
    ) {
        // Only the action goes to the communicator, while the activity is alive; the snippet
        // argument is not consulted.
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onMultilineTextSnippetType7Button1Click(
        data: MultilineTextSnippetDataType7?
    ) {
        // Button 1 and button 2 each read their own action from the bottom container; either
        // missing link gives null.
        SnippetClickHandler.handleClick(
            this,
            data?.bottomContainerData?.button1Data?.clickAction
        )
    }

    override fun onMultilineTextSnippetType7Button2Click(
        data: MultilineTextSnippetDataType7?
    ) {
        SnippetClickHandler.handleClick(
            this,
            data?.bottomContainerData?.button2Data?.clickAction
        )
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) {
        // The mute choice is stored through VideoPreferences with no video key, so it is not tied
        // to this snippet.
        VideoPreferences.setMuted(isMuted)
    }

    /**
     * Snippet tap, status tap and title-container long press all resolve to the same clickAction
     * through the communicator.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)

        }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(
        actionItemData: ActionItemData?
    ) {
        runOnActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(
        data: ZOrderHistorySnippetType1Data?
    ) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(
        data: ZOrderHistorySnippetType1Data?
    ) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        // Only the supplied action is dispatched; the snippet data does not travel with it.
        SnippetClickHandler.handleClick(this, actionItemData)

    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        newRating: Int
    ) {
        // The new rating is not forwarded; only the supplied action is dispatched.
        SnippetClickHandler.handleClick(this, actionItemData)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(
        data: OrderHistorySnippetType2Data?
    ) {
        // The top container's action is preferred, falling back to the snippet's own action when
        // the container or its action is missing.
        val clickAction = data?.topContainer?.clickAction ?: data?.clickAction
        SnippetClickHandler.handleClick(this, clickAction)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        SnippetClickHandler.handleClick(this, actionItemData)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        // The action comes from stateConfig, keyed by the snippet's current state. A null snippet,
        // a null map or an absent entry gives a null action.
        val clickAction = data?.let { data.stateConfig?.get(it.state) }?.clickAction
        SnippetClickHandler.handleClick(this, clickAction)
    }

    /**
     * This playback-state callback, with view and player arguments, does nothing.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
    }

    /**
     * The tap is tracked first. When the item carries an API call, the target snippet's position
     * is looked up. The action is then dispatched with a PopupMenuClickHandler holding the
     * recycler view, that position and the adapter. The position stays -1 when there is no API
     * call or no matching snippet.
     */
    fun onPopupMenuItemClicked(
        item: PopupMenuItemData?,
        removeSnippetId: String?,
        adapter: UniversalAdapter,
        rv: RecyclerView?
    ) {
        UIKitDataTrackerProviderImpl.trackAll(item, "tap", null, null, null)

        // A mutable box that starts at -1. The same object is handed to PopupMenuClickHandler
        // below.
        val posToUpdate = Ref.IntRef().apply {
            element = -1
        }

        // Only an API-call action triggers the lookup and payload change. Any other action goes
        // straight to dispatch with position -1.
        val apiCallActionData = item?.actionItemData?.actionData as? ApiCallActionData

        if (apiCallActionData != null) {
            // find walks the items in order and index counts every item it inspects, so on a match
            // index is one past the matched position and dec turns it back. For example, items A,
            // B, C with C matching give index 3 and position 2. No match gives null. A null
            // removeSnippetId matches the first Identifiable item whose id is null.
            var index = 0
            val positionToRemove =
                (adapter.items.find {
                    index += 1
                    it is Identifiable && it.id == removeSnippetId
                }).takeIf { it != null }?.let { index.dec() }

            if (positionToRemove != null) {
                posToUpdate.element = positionToRemove

                // Only a PagerCardData at that position gets its payload changed. Any other
                // snippet still has its position recorded, but customData stays as it was.
                val snippetToBeUpdated = getItemAt(positionToRemove, adapter.items) as? PagerCardData

                if (snippetToBeUpdated != null) {
                    // Attach the id and type of the carousel card currently shown to the API payload
                    val customData = apiCallActionData.customData
                    // Existing customData is parsed as a JSON object and its keys are kept. A
                    // string that is not valid JSON makes JSONObject throw JSONException. Absent
                    // customData starts from an empty object.
                    val jsonObject =
                        if (customData != null) JSONObject(customData) else JSONObject()

                    // When the carousel list is absent or empty, the count falls back to 1.
                    val numCards = snippetToBeUpdated.carouselData?.data?.size?.takeIf { it > 0 } ?: 1

                    // The selected page is reduced modulo the card count, so an index past the end
                    // wraps around. For example, page 7 with 3 cards gives card 1, and a null page
                    // gives 0.
                    val currentCardIndex =
                        snippetToBeUpdated.currentSelectedPage?.rem(numCards) ?: 0

                    val currentCard =
                        getItemAt(currentCardIndex, snippetToBeUpdated.carouselData?.data)

                    // The card's itemData must implement MediaTypeProvider to supply an id and
                    // type; otherwise both are null.
                    val currentMedia = currentCard?.itemData as? MediaTypeProvider
                    val currentId = currentMedia?.id
                    val currentType = currentMedia?.type

                    // org.json removes a key when put is given a null value, so a missing id or
                    // type leaves no key at all rather than a null entry.
                    jsonObject.put("id", currentId)
                    jsonObject.put("type", currentType)
                    // The JSON string is written back into the action's own ApiCallActionData. The
                    // change therefore stays on that object for any later dispatch of it.
                    apiCallActionData.customData = jsonObject.toString()
                }
            }
        }

        // The same action is dispatched whether or not the lookup ran, with a null second
        // argument.
        SnippetClickHandler.handleClick(
            this,
            item?.actionItemData,
            null,
            PopupMenuClickHandler(
                rv,
                posToUpdate,
                adapter
            )
        )
    }

    /**
     * V2 promo taps only dispatch the tag action, without the tracking that the V3 and V4 promo
     * taps do.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        SnippetClickHandler.handleClick(this, orderPromo.tagData?.clickAction)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        // A missing restaurant id is tracked as -1, and the order type is always DELIVERY.
        MenuTrackingImpl.trackOrderPromoImpression(
            orderPromo.resId ?: -1,
            OrderType.DELIVERY,
            orderPromo.index,
            orderPromo.promo
        )
    }

    override fun onProviderCleared() {
        // After this, currentActivity reads null, so runOnActivity and every currentActivity check
        // stop running work. The activity constructor field is left as it was.
        activityWeakReference.clear()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        // A radio-button snippet's button action takes the bare handleClick route.
        handleClick(data?.button?.clickAction)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        runOnActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, impressionAction: ActionItemData?) {
        // An explicit clickAction wins over the card's own. The impression action travels as the
        // secondary action, and the card is attached as the snippet model when it is a
        // UniversalRvData.
        handleClick(
            actionItemData = clickAction ?: data?.clickAction,
            snippetActionData = getSnippetActionData(
                titleText = data?.title?.text,
                resId = data?.title?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = impressionAction,
                snippetDataModel = data as? UniversalRvData
            )
        )
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        handleClick(
            actionItemData = data?.data?.rightImage?.clickAction
        )
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClick(
            actionItemData = data.rightButton?.clickAction
        )
    }

    /**
     * Although the action is non-null, handleClick is called directly, so the handleClickAction
     * override is not involved.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, snippetData: ZSavingSnippetDataType1?) {
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        // The outer runOnActivity adds a second liveness check in front of the one in
        // handleClickActionEvent.
        runOnActivity {
            handleClick(
                actionItemData = data?.button?.clickAction
            )
        }
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    /**
     * The share snippet's own click action is not used. A SHARE_ACTION item is built here with the
     * snippet's share text as its ShareActionData and handed to the ordering communicator. A null
     * data still dispatches the share action, just with no text.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        // Nothing is dispatched once the activity is gone or the provider is cleared.
        runOnActivity { activity ->
            handleActionItemData(
                activity,
                ActionItemData(
                    actionType = SnippetClickHandlerDefaults.SHARE_ACTION,
                    actionData = ShareActionData(data?.shareText, null, null, null, null, null)
                )
            )
        }
    }

    override fun onSingleImageClicked(actionItemData: ActionItemData?) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleClick(
            actionItemData = extraData
        )
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClick(
            actionItemData = data.clickAction
        )
    }

    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?) {
        // Only a snippet with an id is recorded. The id is added to the dismissed set read through
        // OrderPrefsHelper, and the whole set is written back under dismissed_banners. A null
        // snippet or id leaves stored state unchanged.
        snippetData?.id?.let { bannerId ->
            val dismissedBanners =
                OrderPrefsHelper.getDismissedBanners()
            dismissedBanners.add(bannerId)
            SharedPrefs.putStringSet(
                "dismissed_banners",
                dismissedBanners
            )
        }
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleClick(
            actionItemData = data?.bottomButton?.clickAction
        )
    }

    override fun onSnippetType32Clicked(itemData: ImageTextSnippetDataType32?) {
        handleClick(
            actionItemData = itemData?.clickAction
        )
    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37?) {
        // Only the explicit action is dispatched; the snippet data does not travel with it.
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, itemData: ImageTextSnippetDataType37?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType48?) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        // Another doubled liveness check: runOnActivity here, and again in handleClickActionEvent.
        runOnActivity {
            handleClick(
                actionItemData = data
            )
        }
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        runOnActivity {
            handleClick(
                actionItemData = data
            )
        }
    }

    /**
     * Reads the suffix button's action; text without a suffix button dispatches null.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        handleClick(
            actionItemData = data?.suffixButton?.clickAction
        )
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        // Switch clicks trigger no action here
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        // Type-2 tags use actionItemData and the communicator, while type-1 and type-3 tags use
        // handleClick.
        runOnActivity {
            handleActionItemData(it, data?.actionItemData)
        }
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        handleClick(
            actionItemData = data?.rightButton?.clickAction
        )
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        runOnActivity {
            handleClick(
                actionItemData = data
            )
        }
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClick(
            actionItemData = data.actionItemData
        )
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleClick(
            actionItemData = data?.rightButtonData?.clickAction
        )
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTextSnippetType3RightIconClick(
        actionItemData: ActionItemData?,
        listener: ApiCallActionListener?
    ) {
        // One of two callbacks in this class that pass an ApiCallActionListener into
        // handleClickActionEvent, so the listener reaches ClickActionHandler. Snippet data,
        // callback and view stay null.
        handleClickActionEvent(
            actionItemData, null,
            listener, null, null
        )
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        // The rating value is not forwarded; the snippet's clickAction goes to the communicator.
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, selectedText: String?) {
        // The selected text is not forwarded; only the pill's action is dispatched.
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onTipsSnippetType2TipClicked(
        tipPillViewData: ZTipPillViewData?,
        id: String?,
    ) {
        // Only the pill's action goes through the nullable overload; the id does not travel with
        // it.
        handleClickAction(tipPillViewData?.clickAction)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(
        data: ToggleVoteSnippetData,
    ) {
        handleClickAction(data.rightButton?.clickAction)
    }

    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        // The tap is tracked before dispatching, and tracking happens even when the button is
        // null.
        UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
        handleClickAction(buttonData?.clickAction)
    }

    override fun onTopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        iconData: IconData?,
    ) {
        // The anchor view is passed on so that ClickActionHandler receives it. No snippet data or
        // listener travels with it.
        handleClickActionEvent(
            iconData?.clickAction, null, null, null,
            view = anchorView
        )
    }

    override fun onType14ItemClicked(itemData: Any?) {
        // The item is attached as the snippet model, so snippet data is non-null and the route is
        // handleClick, never the override. An item that is not ImageTextSnippetDataType14 gives a
        // null action.
        val snippetData = itemData as? ImageTextSnippetDataType14
        handleClickAction(
            snippetData?.clickAction,
            SnippetClickHandlerData(null, null, null, null, null, itemData as UniversalRvData?)
        )
    }

    override fun onType27ItemClicked(itemData: ImageTextSnippetDataType27?) {
        handleClickAction(itemData?.clickAction)
    }

    override fun onType28ItemClicked(itemData: ImageTextSnippetDataType28?) {
        handleClickAction(itemData?.clickAction)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onType29ItemClicked(itemData: ImageTextSnippetDataType29?) {
        // Single-serve cart data opens the menu page directly with init_mode 1 and the model's
        // resId, using 0 when that is null. Because also returns the activity, the fallback after
        // the elvis runs only when the action or its data is null, the data is another type, or
        // the activity is gone.
        itemData?.clickAction?.actionData?.let { data ->
            (data as? SingleServeCartDataModel)?.let { destinationData ->
                currentActivity?.also { activity ->
                    val bundle = destinationData.menuCartModel.toBundle().apply {
                        putInt("init_mode", 1)
                    }
                    OrderSDK.openMenuPage(
                        destinationData.resId ?: 0,
                        activity,
                        bundle,
                        null,
                        ""
                    )
                }
            }
        } ?: handleClickAction(itemData?.clickAction)
    }

    /**
     * fromFavs becomes isCartImageSnippet: true sends customisable items to customisation and
     * others to the menu, while false always opens customisation. The bottom container's second
     * subtitle text is passed as the searched item id.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType36?,
        fromFavs: Boolean,
    ) = handleDishSearchAddClick(
        actionItemData,
        snippetData?.bottomContainer?.subtitle2Data?.text,
        snippetData?.bottomContainer,
        fromFavs
    )

    /**
     * Uses the stepper's action with the default isCartImageSnippet of true.
     */
    override fun onType36ItemIncremented(itemData: ImageTextSnippetDataType36?) = handleDishSearchAddClick(
        itemData?.bottomContainer?.stepperData?.clickAction,
        itemData?.bottomContainer?.subtitle2Data?.text,
        itemData?.bottomContainer
    )

    /**
     * Uses the default isCartImageSnippet of true, and the snippet itself is passed as the menu
     * item model.
     */
    override fun onType38ItemClicked(itemData: ImageTextSnippetDataType38?) = handleDishSearchAddClick(
        itemData?.clickAction,
        itemData?.subtitle2Data?.text,
        itemData
    )

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39) {
        // Only NextPageDataHealthy data opens the healthy-meal customisation sheet, which is told
        // not to update the cart. Any other action is dropped here with no fallback, unlike
        // onType39ItemClicked.
        type?.clickAction?.actionData?.let { data ->
            (data as? NextPageDataHealthy)?.let { destinationData ->
                currentActivity?.let { activity ->
                    val fragment = MenuCustomizationFragment.create(
                        CustomizationHelperData(
                            nextPageDataHealthy = destinationData,
                            doNotUpdateCart = true,
                            source = "menu"
                        ),
                        CustomizationType.HealthyMeal
                    )
                    fragment.show(activity.supportFragmentManager, "MenuCustomizationFragment")
                }
            }
        }
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        // The trailing elvis sees the result of also, so handleClickAction runs only when the
        // action data is missing, is not NextPageDataHealthy, or the activity is gone.
        type?.clickAction?.actionData?.let { data ->
            (data as? NextPageDataHealthy)?.let { destinationData ->
                currentActivity?.also { activity ->
                    // Customisation opens only when the first item asks for it; otherwise the menu opens
                    var isInvalidState = true
                    destinationData.menuItems?.let { menuItems ->
                        if (menuItems.isNotEmpty()) {
                            // Only the first menu item decides. A null or empty list leaves
                            // isInvalidState true.
                            getItemAt(0, menuItems)?.let { menuItem ->
                                if (menuItem.isShowCustomisation) {
                                    isInvalidState = false
                                    val fragment = MenuCustomizationFragment.create(
                                        CustomizationHelperData(
                                            nextPageDataHealthy = destinationData,
                                            doNotUpdateCart = true,
                                            source = "menu"
                                        ),
                                        CustomizationType.HealthyMeal
                                    )
                                    fragment.show(
                                        activity.supportFragmentManager,
                                        "MenuCustomizationFragment"
                                    )
                                }
                            }
                        }
                    }

                    if (isInvalidState) {
                        // The fallback adds init_mode 1 to the model's bundle, then reads res_id
                        // back from that same bundle, using 0 when it is absent.
                        destinationData.menuCartModel.toBundle().apply {
                            putInt("init_mode", 1)
                            OrderSDK.openMenuPage(getInt("res_id", 0), activity, this, null, "")
                        }
                    }
                }
            }
        } ?: handleClickAction(type?.clickAction)
    }

    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        listener: ApiCallActionListener?,
    ) {
        // The second listener-carrying call in this class: the right button's action goes through
        // handleClickActionEvent with the listener.
        handleClickActionEvent(
            type?.rightButton?.clickAction, null,
            listener, null, null
        )
    }

    override fun onType40ItemClicked(itemData: ImageTextSnippetDataType40?) {
        handleClickAction(itemData?.clickAction)
    }

    override fun onType7SnippetStepperDecrease(itemData: ZTextSnippetType7Data?) {
        // Increase and decrease share the stepper's single clickAction, and the direction is not
        // passed along.
        runOnActivity { activity ->
            handleActionItemData(activity, itemData?.stepperData?.clickAction)
        }
    }

    override fun onType7SnippetStepperIncrease(itemData: ZTextSnippetType7Data?) {
        runOnActivity { activity ->
            handleActionItemData(activity, itemData?.stepperData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        // runOnActivity wraps handleClickAction, whose route checks the activity again in
        // handleClickActionEvent.
        runOnActivity {
            handleClickAction(type?.stepperData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        runOnActivity {
            handleClickAction(type?.topButtonData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        runOnActivity {
            handleClickAction(type?.stepper?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * fromFavs maps to isCartImageSnippet as in onType36ItemClicked, and the second subtitle text
     * is the searched item id.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(itemData: V2ImageTextSnippetDataType23?, fromFavs: Boolean) = handleDishSearchAddClick(
        itemData?.button?.clickAction,
        itemData?.subtitle2Data?.text,
        itemData,
        fromFavs
    )

    override fun onV2Type13ItemClicked(itemData: V2ImageTextSnippetDataType13?) {
        // The right button's tap is tracked through the tracker instance only when the button
        // exists. Its action is then dispatched through handleClick.
        itemData?.rightButton?.apply {
            UIKitDataTrackerProviderImpl.instance.trackEvent(this, "tap")
        }
        val actionItemData = itemData?.rightButton?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2Type71SnippetClick(itemData: V2ImageTextSnippetDataType71?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2Type71ButtonClick(itemData: ActionItemData?) {
        onSnippetClickHandlerClicked(itemData)
    }

    override fun onV2Type29ItemClicked(itemData: V2ImageTextSnippetDataType29?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(itemData: V2ImageTextSnippetDataType38?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2ImageTextSnippetType46Clicked(snippetData: V2ImageTextSnippetDataType46?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType60Clicked(snippetData: V2ImageTextSnippetType60Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType67Clicked(snippetData: ActionItemData?) {
        onSnippetClickHandlerClicked(snippetData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(itemData: V2ImageTextSnippetDataType72?) {
        onSnippetClickHandlerClicked(itemData?.clickAction)
    }

    override fun onV2Type72BottomButtonClicked(itemData: V2ImageTextSnippetDataType72?) {
        val actionItemData = itemData?.bottomButton?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ImageTextSnippetType63Clicked(snippetData: V2ImageTextSnippetType63Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(snippetData: V2ImageTextSnippetType64Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ZV2ImageTextSnippetType70Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType70StepperIncrementClicked(snippetData: ZV2ImageTextSnippetType70Data?): Boolean {
        // The stepper action is dispatched, and false is always returned afterwards.
        onSnippetClickHandlerClicked(snippetData?.stepperData?.clickAction)
        return false
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(snippetData: V2ImageTextSnippetType76Data?) {
        onSnippetClickHandlerClicked(snippetData?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(snippetData: V2ImageTextSnippetType76Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ResCardType8Clicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ResCardType8StoryOpenClicked(item: ActionItemData?) {
        onSnippetClickHandlerClicked(item)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        item: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        val actionItemData = item
        // Only the snippet id is named in the handler data. Because onSnippetClickHandlerClicked
        // always uses handleClick, the override is bypassed either way.
        val snippetClickHandlerData = SnippetClickHandlerData(snippetId = snippetData?.id)
        onSnippetClickHandlerClicked(actionItemData, snippetClickHandlerData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        item: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        val actionItemData = item
        val snippetClickHandlerData = SnippetClickHandlerData(snippetId = snippetData?.id)
        onSnippetClickHandlerClicked(actionItemData, snippetClickHandlerData)
    }

    override fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(snippetData: V2ImageTextSnippetType79Data?) {
        onSnippetClickHandlerClicked(snippetData?.rightContainer?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?) {
        // Increment and decrement dispatch the same stepper action; the direction is not passed
        // along.
        onSnippetClickHandlerClicked(snippetData?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?) {
        onSnippetClickHandlerClicked(snippetData?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?) {
        // The failure path uses the limit config's action, not the stepper's own action.
        val actionItemData = snippetData?.rightContainer?.stepper?.limitConfigData?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?) {
        val actionItemData = snippetData?.button?.clickAction
        onSnippetClickHandlerClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?) {
        onSnippetClickHandlerClicked(snippetData?.clickAction)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        runOnActivity {
            val actionItemData = snippetData?.rightButton2Data?.clickAction
            onSnippetClickHandlerClicked(actionItemData)
        }
    }

    override fun onV2ImageTextSnippetType30Clicked(dataType: ZV2ImageTextSnippetDataType30?) {
        runOnActivity {
            onSnippetClickHandlerClicked(dataType?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        runOnActivity {
            onSnippetClickHandlerClicked(item)
        }
    }

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?) {
        runOnActivity {
            onSnippetClickHandlerClicked(snippetData?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?) {
        // The button's action is preferred, with the snippet action used when the button or its
        // action is missing.
        onSnippetClickHandlerClicked(snippetData?.buttonData?.clickAction
            ?: snippetData?.clickAction)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        clickedItem: V3ImageTextSnippetDataType21?,
        isTextSelected: Boolean
    ) {
        // isTextSelected maps to isCartImageSnippet, and the subtitle text is the searched item
        // id.
        handleDishSearchAddClick(
            clickedItem?.clickAction,
            clickedItem?.subtitleData?.text,
            clickedItem,
            isTextSelected
        )
    }

    override fun onV3ImageTextSnippetType22Click(clickedItem: V3ImageTextSnippetDataType22?) {
        onSnippetClickHandlerClicked(clickedItem?.clickAction)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(clickedItem: ButtonData?) {
        onSnippetClickHandlerClicked(clickedItem?.clickAction)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(clickedItem: ActionItemData?) {
        onSnippetClickHandlerClicked(clickedItem)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        runOnActivity {
            handleActionItemData(it, data?.rightButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        runOnActivity {
            handleActionItemData(it, data?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType28Click(clickedItem: ActionItemData?) {
        onSnippetClickHandlerClicked(clickedItem)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        clickedItem: V2ImageTextSnippetDataType23?,
        isTextSelected: Boolean
    ) {
        handleDishSearchAddClick(
            clickedItem?.clickAction,
            clickedItem?.subtitle2Data?.text,
            clickedItem,
            isTextSelected
        )
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        // Both type 29 handlers track the tap before dispatching, even when the data is null.
        handleClick(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        handleClick(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, reevaluate: Boolean){
        // reevaluate maps to isCartImageSnippet, and the title text is passed as the searched item
        // id. The main tap and the stepper tap differ only in which action is read.
        handleDishSearchAddClick(
            item.clickAction,
            item.titleData?.text,
            item,
            reevaluate
        )
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        reevaluate: Boolean
    ) {
        handleDishSearchAddClick(
            item.stepperData?.clickAction,
            item.titleData?.text,
            item,
            reevaluate
        )
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItem: ActionItemData?) {
        handleClick(actionItem)
    }

    override fun onV3ImageTextSnippetType32Click(actionItem: ActionItemData?) {
        handleClick(actionItem)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32?) {
        handleClick(item?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        handleClick(item?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        handleClick(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        handleClick(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItem: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        handleClick(actionItem)
    }

    override fun onVideoCompleted(
        videoId: String?,
        videoTitle: String?
    ) {
        // Logs one completion event with the video id, the title and the pageType given at
        // construction, which is null when none was given. The event name is the same text as
        // EVENT_VIDEO_COMPLETED.
        val customEventMetric = CustomEventMetric.trackingEvent()
        customEventMetric.eventName = "O2HomeVideoCardWatchedCompletely"
        customEventMetric.videoId = videoId
        customEventMetric.videoTitle = videoTitle
        customEventMetric.pageType = pageType
        JumboLogger.logEvent(customEventMetric.build())
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        handleClick(actionItemData)
    }

    override fun onVideoSnippetType4Clicked(actionItem: ActionItemData?) {
        handleClick(actionItem)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        // The button tap is tracked even when the activity is gone. Only the dispatch below waits
        // for a live activity.
        snippetData?.bottomContainer?.button?.let {
            UIKitDataTrackerProviderImpl.track(it, "tap")
        }
        // Only hand the action to an activity that is still alive
        currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            handleActionItemData(it, clickData)
        }
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        handleClick(actionItemData)

    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, pageType: String?) {
        // The pageType parameter shadows the constructor's pageType inside this method. Only the
        // action is dispatched.
        handleClick(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        handleClick(actionItemData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        handleClick(actionItemData)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        runOnActivity {
            // Secondary actions are handled before the primary one here, the reverse of
            // onImageTextType30Click. Tag data that is not an ActionableSnippet skips them.
            handleSecondaryClickActions(data?.tagData as? ActionableSnippet)

            handleActionItemData(it, data?.tagData?.clickAction)
        }
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        runOnActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClick(data?.bottomButton?.clickAction)
    }

    override fun onZTicketSnippetType1Clicked(ticketSnippetType1Data: TicketSnippetType1Data?) {
        handleClick(ticketSnippetType1Data?.clickAction)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        handleClick(actionItemData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(ticketSnippetType2Data: TicketSnippetType2Data?) {
        handleClick(ticketSnippetType2Data?.bottomContainer?.button?.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?) {
        handleClick(item?.clickAction)
    }

    // V2ImageTextSnippetType- 19
    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?) {
        handleClick(item?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, item: V2ImageTextSnippetDataType20?) {
        handleClick(item?.clickAction)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?) {
        handleClick(snippetData?.copyContainer?.copyIcon?.clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?) {

        runOnActivity {
            handleActionItemData(it, snippetData?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        runOnActivity {
            handleActionItemData(it, item?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {

        runOnActivity {
            handleActionItemData(it, item?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        item: V2ImageTextSnippetDataType40?
    ) {

        runOnActivity {
            // The snippet's action is preferred, with the bottom container's action as the
            // fallback, both read inside the liveness check.
            val clickData = item?.clickAction ?: item?.bottomContainer?.bottomContainerClickAction
            handleClick(clickData)
        }
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        handleClick(item?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippetData: V2ImageTextSnippetDataType47?) {
        handleClick(snippetData?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?) {
        handleClick(snippetData?.actionitemData)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?) {
        handleClick(snippetData?.topContainer?.clickAction)
    }

    /**
     * Always null here, and open to override in subclasses.
     */
    override val locationSearchSource: LocationSearchSource? get() = null

    /**
     * Tooltip display and refresh blocking are not handled by this provider.
     */
    override fun showTooltip(tooltipData: TooltipActionData, buttonIndex: Int) {
    }

    override fun blockRefresh(blockRefresh: Boolean) {
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        val resId = orderPromo.resId ?: -1
        // V3 and V4 promo taps record a cart-items impression with the offer id, index, title text
        // and event metadata. They then track the tap and dispatch the tag action. A missing resId
        // is sent as -1.
        MenuTrackingImpl.trackCartItemsImpression(
            resId,
            OrderType.DELIVERY,
            orderPromo.promo.offer?.id,
            orderPromo.index,
            orderPromo.promo.titleObj?.text,
            orderPromo.promo.appsEventMetaDataList
        )
        UIKitDataTrackerProviderImpl.trackAll(orderPromo.promo, "tap", null, null, null)
        SnippetClickHandler.handleClick(this, orderPromo.tagData?.clickAction)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        val resId = orderPromo.resId ?: -1
        MenuTrackingImpl.trackCartItemsImpression(
            resId,
            OrderType.DELIVERY,
            orderPromo.promo.offer?.id,
            orderPromo.index,
            orderPromo.promo.titleObj?.text,
            orderPromo.promo.appsEventMetaDataList
        )
        UIKitDataTrackerProviderImpl.trackAll(orderPromo.promo, "tap", null, null, null)
        SnippetClickHandler.handleClick(this, orderPromo.tagData?.clickAction)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        val resId = orderPromo.resId ?: -1
        MenuTrackingImpl.trackOrderPromoImpression(
            resId,
            OrderType.DELIVERY,
            orderPromo.index,
            orderPromo.promo
        )
    }

    override fun onSnippetClicked(snippet: ImageTextSnippetDataType15?) {
        snippet?.let {
            // Title, first subtitle and deeplink url are sent to the tracker, each as an empty
            // string when missing. The url is read only when the action data is
            // DeeplinkActionData. The action is dispatched even for a null snippet.
            val itemTitle = it.titleData?.text ?: ""
            val itemDescription = it.subtitleData1?.text ?: ""
            val deepLink =
                (it.clickAction?.actionData as? DeeplinkActionData)?.url ?: ""
            CleverTapTracker.sendTextImageTapped(itemTitle, itemDescription, deepLink)
        }
        SnippetClickHandler.handleClick(this, snippet?.clickAction)
    }

    override fun onItemClicked(itemData: RailItemsData) {
        SnippetClickHandler.handleClick(this, itemData?.clickAction)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        v2it74: V2ImageTextSnippetDataType74?
    ) {
        runOnActivity {
            // The lambda's activity argument is not used; runOnActivity only gates whether the
            // call happens.
            SnippetClickHandler.handleClick(this, v2it74?.clickAction)
        }
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        SnippetClickHandler.handleClick(this, item?.buttonData?.clickAction)
    }

    override fun handleFormField(formField: FormFieldData) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onMuteButtonClicked(disabledData: ZV2ResCardVideoData3, shouldMute: Boolean) {
        VideoPreferences.setMuted(shouldMute)
    }

    override fun onAudioPillClick(videoData: LocationAudioData?) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

    override fun onAudioPillCancelled(itemData: ActionItemData?) {
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        runOnActivity {
            // Gated like type 74: the dispatch happens only while the activity is alive.
            SnippetClickHandler.handleClick(this, type?.clickAction)
        }
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(
        type: V2ImageTextSnippetDataType58?
    ) {
        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun v2ImageTextSnippetType58ButtonClick(
        buttonData: ButtonData?
    ) {
        SnippetClickHandler.handleClick(this, buttonData?.clickAction)

    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {

        SnippetClickHandler.handleClick(this, type?.clickAction)
    }

    override fun v2ImageTextSnippetType62ButtonClick(
        type: V2ImageTextSnippetDataType62?
    ) {
        SnippetClickHandler.handleClick(this, type?.buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType68Clicked(
        t: V2ImageTextSnippetType68Data
    ) {
        SnippetClickHandler.handleClick(this,t.clickAction)
    }

    /**
     * Accordion expand and tap callbacks do nothing here.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
    }

    /**
     * Always true, so this provider never blocks a stepper add.
     */
    override fun isAddStepperActionAllowed(): Boolean = true

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean = true

    /**
     * Every new radio selection is accepted, whatever its value.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean =
        true

    override fun onZV2ResType13RightButtonClicked(
        data: ActionItemData?
    ) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(
        data: ActionItemData?,
    ) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, parentData: String?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        SnippetClickHandler.handleClick(this, data)
    }

    /**
     * The player-listener callbacks in this class are all empty, so player events reaching this
     * provider change nothing.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    /**
     * Delivery-instruction callbacks, including this bottom-button overload, do nothing here.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, imageTextCheckBtm: String?, actionItemData: ApiCallActionListener) {
    }

    override fun onButtonClicked(
        actionItemData: ActionItemData?,
        data: TimerSnippetDataType2?
    ) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAddOnsCollapsibleClicked(pos: Int, item: AddOnsCollapsibleData?) {
    }

    override fun onAddOnsVisible(rgData: ZMenuGroup?, pos: Int, item: AddOnsCollapsibleData?) {
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
    }

    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {
    }

    override fun onBillBoardType1Clicked(position: Int, videoData: ZViewPagerV2Data?) {
    }

    override fun onCalculationItemClick(snippetDataType1: ZCalculationsSnippetDataType1?) {
    }

    /**
     * Unlike trackPlay, trackPause, trackVideoLag, trackSoundToggle and trackError, which are
     * empty, this forwards its arguments to VideoV14EventsTracker unchanged.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, notImplemented: Long) {
        VideoV14EventsTracker.trackVideoShowcaseClicked(trackingData, notImplemented)
    }

    override fun onCarouselGalleryViewed(
        carouselData: ZCarouselGalleryRvData?
    ) {
    }

    override fun onCarouselBottomRightTagClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        interactionData: AtomicTrackingInteraction?
    ) {
    }

    override fun onCarouselCloseIconClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?
    ) {
    }

    override fun onCarouselTouch() {
    }

    override fun onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, position: Int) {

    }

    /**
     * The crystal snippet overload dispatches its bottom button's action. The SectionHeaderVR
     * overload further down does nothing.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        SnippetClickHandler.handleClick(
            this,
            data.bottomButton?.clickAction
        )
    }

    /**
     * Interactive snippet callbacks do nothing here.
     */
    override fun interactiveSnippetType1ButtonClick(type1: InteractiveSnippetDataType1, stateId: String?, fallbackToVideo: Boolean) {
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
    }

    override fun interactiveSnippetType1UpdateFallback(fallbackToVideo: Boolean) {
    }

    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?) {
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean) {
    }

    override fun interactiveSnippetType1UpdatePauseState(pause: Boolean) {
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        item: ImageTextCheckBox3Data?,
        url: String?,
        listener: ApiCallActionListener?,
    ) {
    }

    override fun changeZInputType4BottomButtonState(isOn: Boolean) {
    }

    /**
     * Section-header bottom-button taps dispatch nothing.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
    }

    override fun onAccordion8BottomButtonClicked(actionId: ActionItemData?) {
    }

    override fun onAccordion8RightButtonClicked(actionId: ActionItemData?) {
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isSelected: Boolean?) {
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onApplyPromoClicked(promoData: PromoDataInterface?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, s: String?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun trackAudioSaved(data: TrackingData?, d: Double?) {
    }

    /**
     * Always reports true.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    /**
     * Always returns false and dispatches nothing, unlike the type 70 stepper, which dispatches
     * before returning false.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?) : Boolean {
        return false;
    }

    override fun showToolTip(id: String?, view: View?, toolTip: ToolTip) {
    }

    override fun updateButtonState(updating: Boolean) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
    }

    override fun onTipsSnippetType1ToggleKeyboard(expand: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
    }

    /**
     * A text snippet type 16 tap receives an action but dispatches nothing.
     */
    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, id: String?) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onKnowMoreClicked(pdi: PromoDataInterface?, data: UniversalRvData?) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun resolveClickAction(pdi: PromoDataInterface?, clickItemData: ActionItemData?) {
    }

    override fun onInstructionParamsUpdated(key: String?) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, action: Boolean?) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, id: String?) {
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionListener: ApiCallActionListener?) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
    }

    override fun trackPause(videoData: BaseVideoData, lagStartTime: Long, watchTime: Long, isResumed: Boolean, isReplay: Boolean) {
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
    }

    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, watchTime: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
    }

    /**
     * Unlike onZRadioButtonChecked, which is empty, a radio click sends its action through the
     * nullable handleClickAction overload.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onTabLayoutScrolled(scrollY: Int) {
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
    }

    override fun trackPlay(videoData: BaseVideoData, lagStartTime: Long, watchTime: Long, isAutoPlay: Boolean, isReplay: Boolean) {
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    /**
     * Header taps receive an action but dispatch nothing.
     */
    override fun onSnippetHeaderClicked(actionData: ActionItemData?) {
    }

    override fun trackVideoLag(data: BaseVideoData, lagStartTime: Long, resolution: String) {
    }

    /**
     * Timer completion receives an action but dispatches nothing.
     */
    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onTipsSnippetType1CheckBoxClick(isSelected: Boolean, clickItemData: ActionItemData?) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData) {
    }

    override fun trackRightIconClick(data: IconData?, isLongPress: Boolean) {
    }

    override fun onTipsSnippetType2ToggleKeyboard(expand: Boolean) {
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence?, v: View?) {
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onTipRiderButtonClicked(riderTipClicked: Boolean?) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, clickItemData: ActionItemData?) {
    }

    override fun onPromoCodeTapped(data: PromoDataInterface?) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {

    }

    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, isAddRiderTip: Boolean, key: String?) {
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun trackAudioDeleted(data: TrackingData?) {
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, tipData: ZTipPillViewData?) {
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType79TimerTick(id: String, millisLeft: Long, format: String?) {
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    /**
     * Declared open, not override, so it is a plain member of this class that subclasses can
     * override. It does nothing here.
     */
    @Deprecated("Deprecated in Java")
    open fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    /**
     * Reaching the video threshold dispatches nothing, even though an action is supplied.
     */
    override fun onVideoThresholdReached(actionData: ActionItemData?) {
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * Tab snippet selection and deselection do nothing here.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, tab: BaseTabSnippetItem?, position: Int?) {
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, tab: BaseTabSnippetItem?) {
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
    }

    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText) {
    }

    override fun onRetryClicked() {
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
    }

    /**
     * Video errors are not tracked by this provider.
     */
    override fun trackError(data: BaseVideoData) {
    }

}
