/*
 * Shows a server-described form in a bottom sheet. Data given to loadBottomSheetContent is either
 * shown directly or fetched by loadFromApi, and both paths end in populateBottomSheet, which
 * curates the items into list rows and publishes them, the header and two bottom buttons through
 * LiveData. Load progress and failure go to overlayLiveData, while an error_state object in a
 * response goes to customOverlayLiveData. Several methods write the bottom button's enabled flag,
 * and the last write wins. Most snippet callbacks are forwarded unchanged to
 * snippetInteractionProvider, and most player events are ignored.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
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
import com.library.zomato.commonskit.JsonHelper
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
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
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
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
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * Implements GenericFormBottomSheetVM for the sheet's view and BaseSnippetInteractionProvider for
 * the snippet callbacks. It also holds another BaseSnippetInteractionProvider and forwards to it.
 * A few callbacks are handled here instead of being forwarded: radio checks, form field type 2
 * validity, timer errors and button-state updates. It is built through ViewModelFactory because
 * the constructor takes an argument that the default factory cannot supply.
 */
class GenericFormBottomSheetVMImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : GenericFormBottomSheetVM,
    BaseSnippetInteractionProvider,
    ViewModel() {

    /**
     * Holds the sheet last passed to loadBottomSheetContent or populateBottomSheet, so each parsed
     * API response that has items replaces it. It stays null until one of those runs. While it is
     * null the retry listener does nothing and getBottomSheetData returns null.
     */
    private var currentBottomSheetData: GenericFormBottomSheetData? = null
    /**
     * Header of the current sheet. It is set in populateBottomSheet after the rows have been
     * prepared, and becomes null when the data carries no header.
     */
    override val headerDataLD = MutableLiveData<GenericFormBottomSheetData.Header?>()
    /**
     * Curated rows for the list. The list object comes from SearchResultCurator.curateSnippets,
     * and its items already carry the spacing set in populateBottomSheet by the time it is
     * published.
     */
    override val pageContent = MutableLiveData<List<UniversalRvData?>?>()
    /**
     * Primary bottom button. onMainButtonClicked reads its clickAction at tap time, so replacing
     * this value changes what a later tap does.
     */
    override val bottomButtonLD = MutableLiveData<ButtonData?>()
    /**
     * Secondary bottom button, read by onMainButton2Clicked. populateBottomSheet sets it to null
     * when the sheet sends no bottomButton2.
     */
    override val bottomButton2LD = MutableLiveData<ButtonData?>()
    /**
     * Enabled flag for the bottom button. It is written by populateBottomSheet's radio check,
     * handleFormField, onFormFieldType2SnippetInteracted, onZRadioButtonChecked and
     * updateButtonState. No initial value is set, and each write replaces the last, so the order
     * of calls decides the final state.
     */
    override val bottomButtonEnabledLD = MutableLiveData<Boolean>()
    /**
     * Status overlay built by getOverlayContent. It is set to the loading form before a request,
     * then to the success or error form.
     */
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    /**
     * Server-sent error view, set from a response's error_state or from onTimerFinish. It is reset
     * to null at the start of populateBottomSheet so that a new page is not hidden behind an old
     * error.
     */
    override val customOverlayLiveData = MutableLiveData<ErrorType1Data?>()
    /**
     * Radio button and its position, posted from onZRadioButtonChecked. Because postValue is used,
     * several posts made before the main thread runs deliver only the last pair to observers.
     */
    override val radioButtonStateChangeLD = MutableLiveData<Pair<ZRadioButtonData, Int>>()
    /**
     * Click action from a form field type 2 interaction, left for the observer to resolve. Only
     * non-null actions are posted here.
     */
    override val resolveClickAction = MutableLiveData<ActionItemData?>()
    /**
     * Runs the request in data and turns the response into sheet content. A null data returns at
     * once and leaves every LiveData unchanged. Otherwise the loading overlay is shown first. Then
     * one of three things follows: populateBottomSheet, the custom error view, or the generic
     * error overlay. Because .value is set inside the callbacks, ApiCallHelper must call them on
     * the main thread, as LiveData.setValue requires.
     */
    fun loadFromApi(data: ApiCallActionData?) {
        data?:return
        // Shown before the call so the overlay covers the sheet while the request runs, including
        // when a retry re-enters this method.
        overlayLiveData.value = getOverlayContent(Resource.Status.LOADING)
        // The callback object is the only path back from the request. onSuccess parses the body,
        // while onFailure only switches the overlay to its error form.
        ApiCallHelper.callApi(
            data,
            object : ResponseCallback<Any> {
                override fun onSuccess(response: Any) {
                    // The success overlay is set before parsing. If parsing then fails, the
                    // overlay changes again to the error form in the catch or in the else branch.
                    overlayLiveData.value = getOverlayContent(Resource.Status.SUCCESS)
                    try {
                        // The response arrives as Any. Gson turns it into a JSON tree, and
                        // asJsonObject throws if the top level is not an object, which lands in
                        // the catch below.
                        with(JsonHelper.getGson().toJsonTree(response).asJsonObject) {
                            // This local data shadows the method parameter, so from here on data
                            // means the parsed sheet. The tree is written back to a string so that
                            // JsonHelper can map it onto GenericFormBottomSheetData.
                            val data = JsonHelper.getStoredObject(
                                GenericFormBottomSheetData::class.java,
                                this@with.toString()
                            )
                            // Only a null items list counts as no content; an empty list still
                            // goes to populateBottomSheet and renders an empty page. If
                            // getStoredObject gives null, data itself is null and the error path
                            // below is taken.
                            if (data?.items!=null) {
                                populateBottomSheet(data)
                            } else {
                                // The error_state key is looked up on the raw JSON, not on the
                                // parsed sheet. Example: a body with no items and an error_state
                                // object becomes an ErrorType1Data on customOverlayLiveData. A
                                // body with neither gets the generic error overlay.
                                this@with[ERROR_STATE]?.let {
                                    JsonHelper.getStoredObject(
                                        ErrorType1Data::class.java,
                                        it.toString()
                                    )
                                }?.let {
                                    // The assignment makes this lambda return Unit, which is not
                                    // null. So the run branch below is skipped whenever a custom
                                    // error was set.
                                    customOverlayLiveData.value = it
                                } ?: run {
                                    // Reached when error_state is absent or could not be mapped to
                                    // an ErrorType1Data.
                                    overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from tree conversion, from mapping, or from
                        // populateBottomSheet itself is logged and shown as the generic error
                        // overlay. It is not rethrown.
                        CrashReporter.logException(e)
                        overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // The throwable is not read; only the overlay changes. The refresh listener
                    // that getOverlayContent attaches to the error overlay allows a retry.
                    overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
                }
            })
    }


    /**
     * Turns a sheet with items into published state, and order matters. The custom error is
     * cleared, the sheet is stored, and the curated rows are adjusted (spacing, form checks, radio
     * state). Only then are the header, rows and buttons published and an impression tracked, so
     * observers receive rows that already have their spacing. It does not touch overlayLiveData,
     * so callers set the overlay themselves.
     */
    fun populateBottomSheet(currentBottomSheetData: GenericFormBottomSheetData) {
        // Cleared first so an earlier error_state view or timer error does not stay over the new
        // content.
        customOverlayLiveData.value = null
        // The parameter has the same name as the field, so this. is what writes the field. Inside
        // the block below, the bare name means the non-null parameter.
        this.currentBottomSheetData = currentBottomSheetData
        // convert the response items to rv data items
        with(
            SearchResultCurator.curateSnippets(
                currentBottomSheetData.items,
                null
            )
        ) content@{
            // Each row is checked against the chain below in order, so a row matching an earlier
            // type never reaches a later branch. For example, a CheckBoxModel only gets spacing
            // here and is not passed to handleFormField, even though that method has a
            // CheckBoxModel case.
            this@content.forEachIndexed { index, it ->
                if (it is TextSnippetType10Data)
                    // Only a row at index 0 gets top spacing size_12; a TextSnippetType10Data
                    // anywhere else gets dimen_0. Example: at index 0 the top is size_12, at index
                    // 3 it is dimen_0.
                    it.spacingConfiguration =
                        DineUtils.getSpacingConfiguration(
                            spacingTop = if (index == 0) R.dimen.size_12 else R.dimen.dimen_0
                        )
                else if (it is CheckBoxModel)
                    // Checkbox rows use the same index-0 rule for the top spacing, plus dimen_16
                    // at the bottom of every checkbox row.
                    it.spacingConfiguration =
                        DineUtils.getSpacingConfiguration(
                            spacingTop = if (index == 0) R.dimen.size_12 else R.dimen.dimen_0,
                            spacingBottom = R.dimen.dimen_16
                        )
                else if (it is FormFieldData)
                    // The label names the view model explicitly, since the receiver of the
                    // enclosing with block is the curated list. For a TextFieldType2Data this call
                    // also writes bottomButtonEnabledLD.
                    this@GenericFormBottomSheetVMImpl.handleFormField(it)
                // only the first radio button of a group sets the initial button state
                else if (it is ZRadioButtonData && (this@content.getOrNull(index - 1) as? ZRadioButtonData) == null)
                    // A radio row is the first of its run when the row before it is not a radio
                    // button. At index 0, getOrNull(-1) gives null, so a leading radio button
                    // qualifies. The search for a selected button spans the whole list, not just
                    // this run. Example: rows [text, radio, radio(selected), text, radio] write
                    // true at index 1 and write true again at index 4.
                    bottomButtonEnabledLD.value =
                        this@content.filterIsInstance<ZRadioButtonData>().find { it.isSelected } != null

            }
            // Published after the loop, so the rows' spacing and the enabled flag are already set
            // when observers receive the new header and rows. Because bottomButtonEnabledLD is
            // written during the loop, the last form field or radio run in list order decides its
            // value.
            headerDataLD.value = currentBottomSheetData.header
            // Here this is the receiver of the with block, that is, the list returned by
            // curateSnippets, not the view model.
            pageContent.value = this
            // Both buttons are overwritten every time, so a sheet without bottomButton2 clears a
            // second button left from a previous sheet.
            bottomButtonLD.value = currentBottomSheetData.bottomButton
            bottomButton2LD.value = currentBottomSheetData.bottomButton2
            // Runs on every populate, but trackImpression skips data already marked tracked. So
            // the same sheet object is reported once, while a newly parsed response is checked
            // against its own flag.
            trackImpression(currentBottomSheetData)
        }
    }

    /**
     * Reads the field on each access, so it reflects the latest loadBottomSheetContent or
     * successful parse. It is null before either has run.
     */
    override val getBottomSheetData: GenericFormBottomSheetData?
        get() = currentBottomSheetData


    companion object {
        /**
         * JSON key looked up in an API response that has no items, to find a server-sent error
         * view.
         */
        const val ERROR_STATE = "error_state"
    }


    /**
     * Builds a fresh NitroOverlayData for a status. SUCCESS maps to overlayType 0 and LOADING maps
     * to 2. Any other status maps to overlayType 1, together with a network-dependent ncvType and
     * a refresh listener. Nothing else is set, so other fields keep NitroOverlayData's defaults.
     */
    override fun getOverlayContent(overlayStatus: Resource.Status): NitroOverlayData {
        return NitroOverlayData()
            .apply {
                when (overlayStatus) {
                    Resource.Status.SUCCESS -> {
                        overlayType = 0
                    }
                    Resource.Status.LOADING -> {
                        overlayType = 2
                    }
                    else -> {
                        // Network state is read when the overlay is built, not when it is shown:
                        // ncvType is 1 if the device is connected at that moment and 0 if not.
                        ncvType =
                            if (NetworkUtils.isNetworkConnected())
                                1
                            else
                                0
                        // The listener reads currentBottomSheetData when tapped, not the argument
                        // that was given to loadFromApi. After a successful parse, that is the new
                        // sheet's apiData. If parsing failed, it is still the sheet given to
                        // loadBottomSheetContent, so the same request is repeated. With no sheet
                        // or no apiData, the tap does nothing.
                        ncvRefreshClickListener =
                            RefreshClickListener {
                                currentBottomSheetData?.apiData?.run {
                                    loadFromApi(this)
                                }
                            }
                        overlayType = 1
                    }
                }
            }
    }

    /**
     * Normalises a form field and, for text fields, derives the bottom button state. Only
     * CheckBoxModel and TextFieldType2Data are handled; any other FormFieldData passes through
     * unchanged and leaves bottomButtonEnabledLD as it was. The field object itself is changed, so
     * whatever holds that row sees the change.
     */
    override fun handleFormField(formField: FormFieldData) {
        when (formField) {
            is CheckBoxModel -> {
                // Turns a null isChecked into false and leaves true and false as they are.
                formField.isChecked = formField.isChecked==true
            }
            is TextFieldType2Data -> {
                formField.text = formField.text?:TextData("")
                // A missing text was replaced with an empty TextData on the line above, so a field
                // with no text counts as length 0. An optional text field enables the button
                // whatever its length.
                val charSequenceLength = formField.text?.text?.length?:0
                // Missing bounds fall back to 0 and Int.MAX_VALUE, so a field with neither bound
                // accepts any length. The range is inclusive at both ends.
                val minTextFieldLength = formField.minTextLength?:0
                val maxTextFieldLength = formField.maxTextLength?:Int.MAX_VALUE
                // isOptional counts as optional unless it is exactly false, so a null value
                // enables the button. Example: a required field with min 3 and max 10 and text
                // "ab" has length 2, which is outside 3..10, so the result is false; with "abc" it
                // is true. If min exceeds max, the range is empty and a required field always
                // disables the button.
                bottomButtonEnabledLD.value = formField.isOptional!=false
                        || (minTextFieldLength..maxTextFieldLength).contains(charSequenceLength)
            }
        }
    }

    /**
     * Supplies the constructor argument that the default factory cannot. ViewModelProvider calls
     * create only when its store has no instance for the key. On a later request the existing view
     * model is returned, and an interactionProvider given to a new factory is not used.
     */
    class ViewModelFactory(val interactionProvider: BaseSnippetInteractionProvider) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not read. Whatever class is asked for, a GenericFormBottomSheetVMImpl
            // is returned under an unchecked cast, so this factory should only be used to request
            // this type or one it implements.
            return GenericFormBottomSheetVMImpl(interactionProvider) as T
        }
    }

    override fun onMainButtonClicked() {
        // Reads the button held in bottomButtonLD at tap time; with no button or no clickAction,
        // null is passed on. From here the snippet, listener, callback and view arguments are
        // always null.
        handleClickActionEvent(bottomButtonLD.value?.clickAction, null, null, null, null)
    }

    override fun onMainButton2Clicked() {
        // Same path for the second button, reading bottomButton2LD at tap time.
        handleClickActionEvent(bottomButton2LD.value?.clickAction, null, null, null, null)
    }

    /**
     * Chooses between local items and a network fetch. Items present with a null apiData url are
     * shown directly; otherwise a non-empty url triggers a fetch; otherwise nothing is published.
     * Example: items present with url "x" are fetched and the local items are ignored. Items
     * present with an empty url match neither branch, and no items with no url also do nothing.
     */
    override fun loadBottomSheetContent(bottomSheetData: GenericFormBottomSheetData) {

        // Stored before either branch, so the retry listener and getBottomSheetData see this sheet
        // while a fetch is running, or even when nothing gets shown.
        currentBottomSheetData = bottomSheetData
        if (bottomSheetData.items.isNullOrEmpty().not() && bottomSheetData.apiData?.url == null)
            populateBottomSheet(bottomSheetData)
        else
            if (bottomSheetData.apiData?.url.isNullOrEmpty().not())
                loadFromApi(bottomSheetData.apiData)
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?) {
        // A non-null action is posted to resolveClickAction for the observer to handle. The
        // field's validity is then written to bottomButtonEnabledLD whether or not an action came.
        // When type or its isValid is null, the enabled value becomes null.
        data?.let {
            resolveClickAction.value = data
        }
        bottomButtonEnabledLD.value = type?.isValid
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        type: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int,
    ) {
        // The player state, together with its views and media source, is passed on unchanged. The
        // single-argument onPlaybackStateChanged further down does nothing.
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage,
            view,
            type,
            player,
            mediaSource,
            playbackState
        )
    }

    override fun onTimerFinish(data: ActionItemData?) {
        (data?.actionData as? ErrorType1Data)?.let {
            customOverlayLiveData.value = it
        }
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        // The enabled flag follows the checked button's isSelected at once, while the button and
        // its position are posted and reach observers later on the main thread. This write
        // overrides any value left by populateBottomSheet or a text field.
        bottomButtonEnabledLD.value = data.isSelected
        radioButtonStateChangeLD.postValue(Pair(data, position))
    }

    /**
     * Reports a page_success event once per tracking object. An isTracked of null or false lets
     * the event through. The flag becomes true only after trackEvent returns, so if trackEvent
     * throws, the flag stays unset and a later call tries again.
     */
    fun trackImpression(data: BaseTrackingData?) {
        if (data != null && data.isTracked != true) {
            UIKitDataTrackerProviderImpl.trackEvent(
                data,
                "page_success"
            )
            data.isTracked = true
        }
    }

    override fun updateButtonState(enabled: Boolean) {
        // Lets the view set the flag directly. This replaces whatever the form checks wrote, and a
        // later populate or field interaction can replace it again.
        bottomButtonEnabledLD.value = enabled
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
            // Forwarded unchanged. The capital O in the name matches the interface method it
            // overrides.
            snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun blockRefresh(enabled: Boolean) {
            // Forwards the flag; this view model keeps no refresh state of its own.
            snippetInteractionProvider.blockRefresh(enabled)
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
            // Forwards only. Unlike updateButtonState, it does not write bottomButtonEnabledLD, so
            // the sheet's own bottom button is unaffected.
            snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
            // Passes the offer data on even when it is null; no check is made here.
            snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    override fun fireAction(
        actionItemData: ActionItemData?,
        sourceInteractionData: BaseTrackingData?
    ) {
            // Both the action and its source tracking data go on unchanged. This class adds no
            // tracking of its own for fired actions.
            snippetInteractionProvider.fireAction(actionItemData, sourceInteractionData)
    }

    override fun fireDeeplink(uriString: String?) {
            // A null or empty uriString is passed on as is, so any check on it is left to the
            // provider.
            snippetInteractionProvider.fireDeeplink(uriString)
    }

    /**
     * Not cached: each read asks the provider, so a change there is seen on the next access.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
            // Accordion taps keep no state in this class. The type 3, 5 and 7 taps are all passed
            // to the provider as they arrive.
            snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
            snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
            snippetInteractionProvider.handleAccordionSnippetType7Tap(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
            // Forwarded unchanged. This is a separate entry point from handleClickActionEvent,
            // which is the one the bottom buttons use.
            snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
            // Takes a non-null action, unlike most forwarders in this class, and passes it
            // straight on.
            snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        apiListener: ApiCallActionListener?,
        refreshListener: ActionItemsCallback?,
        itemView: View?
    ) {
            // Every argument goes on in the same order. onMainButtonClicked and
            // onMainButton2Clicked route through here, so taps on the sheet's bottom buttons end
            // up with the provider like any snippet click.
            snippetInteractionProvider.handleClickActionEvent(data, clickHandlerData, apiListener, refreshListener, itemView)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
            // Forwarded unchanged; no row in pageContent is changed here.
            snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
            snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(type)
    }

    override fun handleV2ImageTextSnippetType77Interaction(type: V2ImageTextSnippetDataType77?) {
            snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        type: ZV2ImageTextSnippetDataType27?
    ) {
            // The click action and the snippet data go on in that order.
            snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, type)
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
            // The animation-end action is forwarded. The interactive snippet type 1 callbacks that
            // follow use the same pass-through and keep no animation or button state here.
            snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, trackingId: String?, isVegFilter: Boolean) {
        // trackingId and isVegFilter are forwarded untouched, alongside the snippet data.
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(data, trackingId, isVegFilter)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
            snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
            snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(flag: Boolean) {
            snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(flag)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
            // The state string is passed on without being parsed or checked.
            snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(showFallback: Boolean) {
            snippetInteractionProvider.interactiveSnippetType1UpdateFallback(showFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(flag: Boolean) {
            snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(flag)
    }

    override fun isAddStepperActionAllowed(): Boolean {
            // Returns the provider's answer unchanged, with no condition of this class added.
            return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(flag: Boolean): Boolean {
            // The flag is passed through, and the provider's Boolean is returned directly.
            return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(flag)
    }

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
            // The same pass-through decision applies to the V3 type 12 stepper.
            return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
            // The accordion 8 callbacks only forward; none of them changes the sheet's LiveData.
            snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
            // isExpanded may be null and is forwarded as given.
            snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
            snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
            snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
            snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionButtonClicked(actionType: String?, trackingData: String?, negResponse: String?, itemData: ActionItemData?) {
        // The four arguments keep their order. trackingData and negResponse are strings passed on
        // without parsing.
        snippetInteractionProvider.onActionButtonClicked(
            actionType,
            trackingData,
            negResponse,
            itemData
        )
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
            snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
            snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, clickSource: Boolean) {
            // clickSource is handed on exactly as given.
            snippetInteractionProvider.onActionItemClicked(actionItemData, clickSource)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
            snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData?) {
            // Position and item are forwarded together; this class keeps no record of which add-on
            // groups are expanded.
            snippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    override fun onAddOnsVisible(group: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
            // The menu group may be null and is forwarded along with the position and item.
            snippetInteractionProvider.onAddOnsVisible(group, position, item)
    }

    override fun onApplyPromoClicked(orderPromo: PromoDataInterface?) {
            // Applying a promo is left entirely to the provider; the sheet's buttons and rows are
            // not changed here.
            snippetInteractionProvider.onApplyPromoClicked(orderPromo)
    }

    /**
     * Empty: audio attribute changes are ignored and not forwarded. Most of the player listener
     * methods in this class are empty in the same way.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioPillCancelled(data: ActionItemData?) {
            // Audio pill cancel and click are forwarded with their nullable data.
            snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
            snippetInteractionProvider.onAudioPillClick(data)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onBGActionButtonClicked(data: ActionItemData?) {
            snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
            // Position and page data are forwarded in that order.
            snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, pageData: ZViewPagerV2Data?) {
        // Page selection is forwarded; no page index is kept here.
        snippetInteractionProvider.onBillBoardType1PageSelected(position, pageData)
    }

    /**
     * One of four onBottomButtonClicked overloads, picked by argument type. None of them is the
     * sheet's own bottom button, which goes through onMainButtonClicked.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
            snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
            snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, identifier: String?, listener: ApiCallActionListener) {
            // The identifier and the listener are passed through untouched; nothing here calls the
            // listener.
            snippetInteractionProvider.onBottomButtonClicked(data, identifier, listener)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
            snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData) {
        // Takes a non-null action and forwards it.
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
            // There are two onButtonClicked overloads; the one taking a timer snippet also
            // forwards that snippet.
            snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
            snippetInteractionProvider.onButtonClicked(data, type)
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
            // The position is forwarded; this class does not record which shimmer animations have
            // played.
            snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
            snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingData: AtomicTrackingInteraction?
    ) {
        // The tracking interaction data goes along with the click, so this class does no tracking
        // for this tag itself.
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            clickAction,
            data,
            trackingData
        )
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselGalleryData: ZCarouselGalleryRvData?) {
            snippetInteractionProvider.onCarouselCloseIconClicked(data, carouselGalleryData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        clickAction: ActionItemData?,
        itemData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(
            clickAction,
            itemData
        )
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
            // Gallery item clicks, views and touches are forwarded; this class keeps no gallery
            // position.
            snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(carouselGalleryData: ZCarouselGalleryRvData?) {
            snippetInteractionProvider.onCarouselGalleryViewed(carouselGalleryData)
    }

    override fun onCarouselTouch() {
            snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
            // Checkbox taps on delivery instructions go to the provider; the sheet's enabled flag
            // is not changed here.
            snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(
        v2Data: DeliveryInstructionsV2Data?,
        pillData: ImageTextCheckBox3Data?,
        identifier: String?,
        listener: ApiCallActionListener?
    ) {
        // All four arguments are forwarded in order, and the listener is not invoked here.
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            v2Data,
            pillData,
            identifier,
            listener
        )
    }

    override fun onCheckboxStateChanged(currentData: ActionItemData?) {
            // Forwards the current data only. Checkbox rows in the form have their isChecked
            // normalised in handleFormField, not here.
            snippetInteractionProvider.onCheckboxStateChanged(currentData)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
            snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
            snippetInteractionProvider.onCopyTapped(type)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
            snippetInteractionProvider.onCounterSnippetType1ButtonClicked(buttonData)
    }

    override fun onCrystalOfferSnippetButtonTapped(parentOfferSnippetData: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        // The parent offer snippet and the click action are forwarded unchanged.
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(
            parentOfferSnippetData,
            clickAction
        )
    }

    override fun onCrystalOfferSnippetToggleStates(parentOfferSnippetData: CrystalOfferSnippetData?) {
            snippetInteractionProvider.onCrystalOfferSnippetToggleStates(parentOfferSnippetData)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
            snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        // The rating data, the snippet and the star position are forwarded unchanged.
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            postOrderReviewActionData,
            type,
            position
        )
    }

    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        // The click action, snippet and position go on in the same order as they arrive.
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(clickAction, type, position)
    }

    /**
     * Subtitle cues are ignored.
     */
    override fun onCues(cues: List<Cue>) {}

    override fun onDetailPageAnimationCompleted() {
            snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Device info and device volume changes are ignored here.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEditButtonClick(data: ActionItemData?) {
            snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
            // Forwarded only. The custom error view on customOverlayLiveData stays as it is, since
            // just populateBottomSheet clears it.
            snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Combined player events are ignored, and nothing per event is handled through this method.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
            snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onExpandableTextClicked(zTextSnippetType6Data: ZTextSnippetType6Data?) {
            snippetInteractionProvider.onExpandableTextClicked(zTextSnippetType6Data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
            snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onFocusChange(hasFocus: Boolean) {
            // Focus changes are forwarded; the view model holds no focus state.
            snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onFooterType3Clicked(clickAction)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, errorTextView: View?) {
            // The entered text and the error view are passed to the provider. Unlike
            // handleFormField, no length check is done here.
            snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, errorTextView)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
            snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
            snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
            // The playback info is forwarded unchanged together with the video data.
            snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
            snippetInteractionProvider.onGiftCardsTransactionClicked(data)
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

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
            snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
            snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
            snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
            snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
            snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
            snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, itemView: View?) {
            // The row data and its view are forwarded, and the view may be null.
            snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, itemView)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
            snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
            snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
            // The three type 32 callbacks (action button, whole snippet, second image) each
            // forward the same non-null data.
            snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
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

    /**
     * Bottom-container and whole-snippet taps of type 34 are forwarded separately with their own
     * data types.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
            snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
            snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
            snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
            snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
            snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * Impressions for this snippet are forwarded, so this class does no tracking for them, unlike
     * the sheet's own page_success event.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
            snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
            snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
            snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
            snippetInteractionProvider.onImageTextType14V2Impression(type)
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

    /**
     * Takes non-null snippet data, unlike most image-text click forwarders around it.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
            snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
            snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
            snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
            snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
            snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    /**
     * The image-text click forwarders from here on pass their nullable snippet data on as is, with
     * no type checks or state kept in this class.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
            snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
            snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
            snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
            snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
            snippetInteractionProvider.onImageTextType22Click(type)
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

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
            snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
            snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
            snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
            snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
            snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
            snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
            snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
            snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
            snippetInteractionProvider.onImageTextType42Click(type)
    }

    /**
     * This one takes only the click action, not snippet data.
     */
    override fun onImageTextType43Click(clickAction: ActionItemData?) {
            snippetInteractionProvider.onImageTextType43Click(clickAction)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
            snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
            snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
            snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
            snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
            snippetInteractionProvider.onImageTextType7Click(type)
    }

    /**
     * The V2 type 10 data arrives through a method named for type 7 and is forwarded unchanged.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
            snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
            snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
            snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
            snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
            snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
            snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onInfoRailType3Clicked(
        clickAction: ActionItemData?,
        trackingData: AtomicTrackingInteraction?
    ) {
        // The click action and tracking data are forwarded in order.
        snippetInteractionProvider.onInfoRailType3Clicked(clickAction, trackingData)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
            snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType5AnimationFinished(infoRailType5Data: InfoRailType5Data?) {
            snippetInteractionProvider.onInfoRailType5AnimationFinished(infoRailType5Data)
    }

    override fun onInfoRailType5AnimationStarted(infoRailType5Data: InfoRailType5Data?) {
            snippetInteractionProvider.onInfoRailType5AnimationStarted(infoRailType5Data)
    }

    override fun onInfoRailType5ButtonClicked(infoRailType5Data: InfoRailType5Data?) {
            snippetInteractionProvider.onInfoRailType5ButtonClicked(infoRailType5Data)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
            snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, trackingData: String?) {
            // The button data and tracking string are forwarded together.
            snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, trackingData)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
            snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
            snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    override fun onInstructionParamsUpdated(requestParams: String?) {
            // The request params arrive as a string and are forwarded without parsing.
            snippetInteractionProvider.onInstructionParamsUpdated(requestParams)
    }

    /**
     * Loading and playing state changes are ignored.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Three onItemClicked overloads, chosen by argument type, each forward their own argument.
     */
    override fun onItemClicked(data: RailItemsData) {
            snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
            snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
            snippetInteractionProvider.onItemClicked(type)
    }

    override fun onKnowMoreClicked(data: PromoDataInterface?, itemData: UniversalRvData?) {
            // Promo data and the row it belongs to are forwarded together.
            snippetInteractionProvider.onKnowMoreClicked(data, itemData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
            snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * A deprecated player callback, kept empty.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    /**
     * Three onMaxQuantityAdded overloads, one per snippet type, each forward their own argument.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
            snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
            snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
            snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    /**
     * Seek limits, media item transitions and metadata changes are ignored.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
            // There are two overloads for expanded descriptions: type 36 is non-null and type 38
            // is nullable.
            snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
            snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    /**
     * Stream metadata is ignored.
     */
    override fun onMetadata(metadata: Metadata) {}

    override fun onMultiImageClicked(data: ActionItemData?) {
            snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, multilineData: MultilineTextSnippetDataType1?) {
            // The action and the multiline snippet go on together.
            snippetInteractionProvider.onMultilineButtonClicked(data, multilineData)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
            snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
            snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
            snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
            snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
            snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
            snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) {
            // Mute toggles for two video card types forward the new muted state; this class keeps
            // no mute state.
            snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) {
            snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
            snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
            snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
            snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
            snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, topRightButtonData: ActionItemData?) {
            // The order history type 2 data and the button action are forwarded as a pair.
            snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, topRightButtonData)
    }

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, ratingData: ActionItemData?, rating: Int) {
            // The rating value is forwarded as an Int alongside both data objects.
            snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, ratingData, rating)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
            snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
            snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, topRightButtonData: ActionItemData?) {
            snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, topRightButtonData)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
            // The clicked view is forwarded with the snippet data.
            snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    /**
     * These player callbacks are ignored, as is the single-argument onPlaybackStateChanged. Only
     * the six-argument overload earlier in the class forwards.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Player errors are ignored here and do not show up on overlayLiveData.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    @Deprecated("")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Position discontinuities are ignored in both the deprecated and the current form.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    override fun onPositionSelected(
        parentPosition: Int,
        childPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        // Both positions and the switch data are forwarded in order.
        snippetInteractionProvider.onPositionSelected(
            parentPosition,
            childPosition,
            data
        )
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
            snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
            snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
            // Promo clicks and promo views come in three overloads each, for the V2, V3 and V4
            // data types, and each of them forwards.
            snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
            snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
            snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoCodeTapped(promo: PromoDataInterface?) {
            snippetInteractionProvider.onPromoCodeTapped(promo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
            snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
            snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
            snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onProviderCleared() {
            // Forwarded when called; this class does not call it itself.
            snippetInteractionProvider.onProviderCleared()
    }

    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
            // Radio clicks are only forwarded. The enabled flag changes through
            // onZRadioButtonChecked, not here.
            snippetInteractionProvider.onRadioButtonClicked(data, clickAction)
    }

    override fun onRadioButtonSnippet3ButtonClicked(radioData: ZRadioButton3Data?) {
            // Type 3 radio button taps and selection changes go to the provider, and
            // bottomButtonEnabledLD is left as it is.
            snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(radioData)
    }

    override fun onRadioButtonSnippet3SelectedChanged(radioData: ZRadioButton3Data?) {
            snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(radioData)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
            snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * First-frame and repeat-mode changes are ignored.
     */
    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
            snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, restaurantClickAction: ActionItemData?, bookmarkAction: ActionItemData?) {
            // The restaurant click action and the bookmark action go on together.
            snippetInteractionProvider.onRestaurantClick(data, restaurantClickAction, bookmarkAction)
    }

    override fun onRetryClicked() {
            // Goes to the provider and does not call loadFromApi. A retry of this sheet's request
            // comes from the refresh listener set in getOverlayContent.
            snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(clickAction: ActionItemData?, data: ZTipPillViewData?) {
            // The tip click action and the pill data are forwarded in that order.
            snippetInteractionProvider.onRiderTipAmountClicked(clickAction, data)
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

    override fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
            snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
            snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    /**
     * Seek increments and a deprecated seek callback are ignored.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    @Deprecated("")
    override fun onSeekProcessed() {}

    override fun onShareButtonTapped(shareSnippetData: ZShareSnippetDataType1?) {
            snippetInteractionProvider.onShareButtonTapped(shareSnippetData)
    }

    /**
     * Shuffle and skip-silence changes are ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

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
            // Three onSnippetClicked overloads are chosen by snippet type; the type 12 one takes
            // non-null data.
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

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onSnippetHeaderClicked(clickAction)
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

    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37?) {
            // Takes a non-null action with nullable data and forwards both.
            snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37?) {
            snippetInteractionProvider.onSnippetType37RightButtonClicked(clickAction, data)
    }

    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
            snippetInteractionProvider.onSnippetType37TimerEnd(clickAction)
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        // The callback is handed over as is, so whether and when it runs depends on the provider.
        // The return here just passes on Unit.
        return snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?) {
            snippetInteractionProvider.onSnippetType48Clicked(clickAction, data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
            snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
            snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
            // Suffix button taps forward the text data, which may be null.
            snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * Surface size changes are ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onSwitchClicked(view: View, type: ActionSnippetType4Data?) {
            // The view and the switch data are forwarded together.
            snippetInteractionProvider.onSwitchClicked(view, type)
    }

    override fun onTabLayoutScrolled(scrollDistance: Int) {
            snippetInteractionProvider.onTabLayoutScrolled(scrollDistance)
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
            // The tab, the item and the position go on together, and the position may be null.
            snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
            snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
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

    override fun onTextClicked(
        view: View,
        data: ZTextViewItemRendererData?
    ) {
        // The tapped view is forwarded with the text data.
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
            // Text type 10 rows get their spacing in populateBottomSheet; their taps are forwarded
            // from here.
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

    override fun onTextSnippetType3Click(type: TextSnippetType3Data?) {
            snippetInteractionProvider.onTextSnippetType3Click(type)
    }

    override fun onTextSnippetType3RightIconClick(rightIconData: ActionItemData?, rightIconClickListener: ApiCallActionListener?) {
            // The icon action and its listener are forwarded; the listener is not called here.
            snippetInteractionProvider.onTextSnippetType3RightIconClick(rightIconData, rightIconClickListener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
            snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, position: Int) {
            // The rating change comes with its position, both passed on unchanged.
            snippetInteractionProvider.onTextSnippetType9RatingChanged(data, position)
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

    /**
     * Timeline changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTimelineContainerButtonClicked(button: ButtonData?) {
            snippetInteractionProvider.onTimelineContainerButtonClicked(button)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {
            snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTimelineType1RightIconClicked(data: ActionItemData?, data2: TimelineDataType1?, isSelected: Boolean, identifier: String?) {
            // Four arguments are forwarded, with isSelected passed as given.
            snippetInteractionProvider.onTimelineType1RightIconClicked(data, data2, isSelected, identifier)
    }

    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
            // The tip callbacks from here on forward their pill data, input text and flags without
            // keeping tip state in this class.
            snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
            snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, data: ActionItemData?) {
            snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(checked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, inputText: String?) {
            snippetInteractionProvider.onTipsSnippetType1Click(data, inputText)
    }

    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?) {
            snippetInteractionProvider.onTipsSnippetType1CustomTipClick(clickAction)
    }

    override fun onTipsSnippetType1ResetClick(type: ButtonData?) {
            snippetInteractionProvider.onTipsSnippetType1ResetClick(type)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isFocused: Boolean) {
            snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isFocused)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
            snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, inputText: String?) {
            snippetInteractionProvider.onTipsSnippetType2TipClicked(data, inputText)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isFocused: Boolean) {
            snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(isFocused)
    }

    override fun onToggleInteracted(toggleButton: ToggleButtonData?, sourceId: String?) {
            // The toggle button and sourceId are forwarded together.
            snippetInteractionProvider.onToggleInteracted(toggleButton, sourceId)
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

    override fun onTopRightButtonClicked(type: ButtonData?) {
            snippetInteractionProvider.onTopRightButtonClicked(type)
    }

    override fun onTopRightCircularIconClicked(identifier: String?, anchorView: View, iconData: IconData?) {
            // The anchor view is non-null here and is forwarded with the identifier and icon data.
            snippetInteractionProvider.onTopRightCircularIconClicked(identifier, anchorView, iconData)
    }

    /**
     * Track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    @Deprecated("")
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    /**
     * Track changes are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, tabsEmptyStateData: TabsEmptyStateData?) {
            // The selected tab and its empty-state data are forwarded together.
            snippetInteractionProvider.onTransactionTabSelected(tabData, tabsEmptyStateData)
    }

    override fun onType14ItemClicked(clickAction: Any?) {
            // The click action is typed Any and is forwarded without a cast.
            snippetInteractionProvider.onType14ItemClicked(clickAction)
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

    override fun onType36ItemClicked(snippetClickData: ActionItemData?, type: ImageTextSnippetDataType36?, isAdd: Boolean) {
            // The snippet click data, the snippet and isAdd are forwarded in order.
            snippetInteractionProvider.onType36ItemClicked(snippetClickData, type, isAdd)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
            // Stepper outcomes for type 36 (decrement, failed increment, increment) are reported
            // to the provider one per callback.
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

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
            snippetInteractionProvider.onType39ItemClicked(item)
    }

    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        apiListener: ApiCallActionListener?
    ) {
            // The API listener goes on with the snippet data and is not invoked here.
            snippetInteractionProvider.onType39RightButtonClicked(type, apiListener)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
            // The view arrives wrapped in a WeakReference and is forwarded as such, so this class
            // keeps no strong reference to it.
            snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
            snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
            // The stepper decrease and increase for text type 7 are forwarded; no count is kept
            // here.
            snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
            snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
            snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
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
        data: V2ImageTextSnippetDataType23?,
        isAdd: Boolean
    ) {
            // The add flag is forwarded together with the snippet data.
            snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isAdd)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        isAdd: Boolean
    ) {
            snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isAdd)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
            snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
            snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
            snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
            snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(clickAction)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
            snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
            snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, apiListener: ApiCallActionListener?) {
            // The button data and the API listener go on together.
            snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, apiListener)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
            snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
            snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
            snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
            snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickAction)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
            // The page position and the snippet data are forwarded in order.
            snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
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

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
            snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
            snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
            snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(data)
    }

    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
           // Returns the provider's Boolean result unchanged.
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

    override fun onV2ImageTextSnippetType79TimerTick(id: String, millisUntilFinished: Long, timerText: String?) {
            // Timer ticks forward the id, the remaining milliseconds and the display text; nothing
            // is counted here.
            snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, millisUntilFinished, timerText)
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

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, identifier: String?) {
            // The button data and the identifier are forwarded as a pair.
            snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, identifier)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
            snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV2Type71ButtonClick(clickAction: ActionItemData?) {
            snippetInteractionProvider.onV2Type71ButtonClick(clickAction)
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

    override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?): Boolean {
            // Returns the provider's Boolean result unchanged, as for the V2 type 70 stepper.
            return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(type)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
            snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
            snippetInteractionProvider.onV3ImageTextSnippetType15Click(type)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
            snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        isAdd: Boolean
    ) {
            snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, isAdd)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
            snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
            snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
            snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
            snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(iconClickAction: ActionItemData?) {
            snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(iconClickAction)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
            snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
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

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
            snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isAdd: Boolean) {
            // Takes a non-null item and forwards it with the add flag.
            snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isAdd)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
            snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
            snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isAdd: Boolean) {
            snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isAdd)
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

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
            snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
            snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
            snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        clickAction: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
            // The click action and the type 6 data go on in that order.
            snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(clickAction, data)
    }

    override fun onVideoCompleted(contentUrl: String?, type: String?) {
            // The content URL and type strings are forwarded when a video completes.
            snippetInteractionProvider.onVideoCompleted(contentUrl, type)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, videoShowcaseData: ZVideoShowcaseSnippetData?) {
            // The click action and the showcase data are forwarded together.
            snippetInteractionProvider.onVideoShowcaseButtonClicked(data, videoShowcaseData)
    }

    /**
     * Video size changes are ignored.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
            snippetInteractionProvider.onVideoSnippetType4Clicked(data)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
            snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, data: ViewPagerSnippetType6Data?) {
            snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    /**
     * Volume changes are ignored.
     */
    override fun onVolumeChanged(volume: Float) {}

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
            snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, planId: String?) {
            // tabId is non-null here while planId may be null, and both are forwarded.
            snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, planId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, serviceType: String?) {
            snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, serviceType)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun onZSavingSnippetType2RightButtonClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(clickAction)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
            snippetInteractionProvider.onZTagLayout5Clicked(type)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(clickAction)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(clickAction)
    }

    override fun onZTextButtonSnippetType6TitleClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(clickAction)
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

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(clickAction)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
            // The clicked view is forwarded with the snippet data.
            snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
            snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ResType13RightButtonClicked(item: ActionItemData?) {
            snippetInteractionProvider.onZV2ResType13RightButtonClicked(item)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(item: ActionItemData?) {
            snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(item)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(item)
    }

    override fun onZV3ImageTextSnippetType13Click(item: ActionItemData?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType13Click(item)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(item: ActionItemData?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(item)
    }

    override fun onZV3ImageTextSnippetType33Click(item: ActionItemData?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType33Click(item)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(item: ActionItemData?) {
            snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(item)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
            snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, planId: String?) {
            // Unlike the plan widget variant above, tabId here may be null.
            snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, planId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, serviceType: String?) {
            snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, serviceType)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
            snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun resolveClickAction(promoDataInterface: PromoDataInterface?, clickAction: ActionItemData?) {
            // This function has the same name as the resolveClickAction LiveData field but does
            // not post to it; it forwards to the provider.
            snippetInteractionProvider.resolveClickAction(promoDataInterface, clickAction)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
            snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun showToolTip(identifier: String?, view: View?, toolTip: ToolTip) {
            // Two tooltip methods differ only in case. showToolTip takes an identifier, a view and
            // a ToolTip, while showTooltip takes action data and a source int; both forward.
            snippetInteractionProvider.showToolTip(identifier, view, toolTip)
    }

    override fun showTooltip(tooltipData: TooltipActionData, source: Int) {
            snippetInteractionProvider.showTooltip(tooltipData, source)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
            snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(carousalGalleryData: ActionItemData?) {
            snippetInteractionProvider.toggleCarouselAutoScroll(carousalGalleryData)
    }

    override fun trackAudioDeleted(videoTrackingData: TrackingData?) {
            snippetInteractionProvider.trackAudioDeleted(videoTrackingData)
    }

    override fun trackAudioSaved(videoTrackingData: TrackingData?, audioDb: Double?) {
            // The audio level is passed on as a nullable Double without change.
            snippetInteractionProvider.trackAudioSaved(videoTrackingData, audioDb)
    }

    override fun trackError(data: BaseVideoData) {
            snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isAutoPlayed: Boolean,
        isVideoMuted: Boolean
    ) {
            // The playback position, the total duration and the autoplay and mute flags are
            // forwarded in order, for pause and play alike.
            snippetInteractionProvider.trackPause(videoData, currentPosition, totalDuration, isAutoPlayed, isVideoMuted)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isAutoPlayed: Boolean,
        isVideoMuted: Boolean
    ) {
            snippetInteractionProvider.trackPlay(videoData, currentPosition, totalDuration, isAutoPlayed, isVideoMuted)
    }

    override fun trackRightIconClick(data: IconData?, isSelected: Boolean) {
            snippetInteractionProvider.trackRightIconClick(data, isSelected)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, tappedAt: Long) {
            // The mute state and tap time go on with the video data.
            snippetInteractionProvider.trackSoundToggle(data, isMuted, tappedAt)
    }

    override fun trackVideoLag(data: BaseVideoData, timeLag: Long, resolution: String) {
        // The lag time and the resolution string are forwarded unchanged.
        snippetInteractionProvider.trackVideoLag(data, timeLag, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, positionInPage: Long) {
            // The tracking list may be null and is forwarded with the position in the page.
            snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, positionInPage)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isFromUser: Boolean?) {
            // The current gallery item id and the user flag are forwarded; this class keeps no
            // gallery position.
            snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, isFromUser)
    }

    override fun updateCurrentSwitcherPosition(newPosition: Int, identifier: String?) {
            snippetInteractionProvider.updateCurrentSwitcherPosition(newPosition, identifier)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
            snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
            snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
            snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
            snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
            snippetInteractionProvider.v2ImageTextSnippetType58Click(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
            snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(type)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
            snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun videoPlaybackEnded(): Boolean {
            // Returns the provider's answer directly.
            return snippetInteractionProvider.videoPlaybackEnded()
    }

}
