/*
 * Drives a generic bottom sheet by turning sheet data into curated snippet rows, bottom buttons,
 * bottom texts, a snackbar, sheet config and a loading or error overlay, all published through
 * LiveData for the view to observe. The data is either what was given at construction or what the
 * sheet's API returns. loadBottomSheetContent is the entry point: it either publishes the held
 * items directly or calls fetchBottomSheetData, whose success callback hands the raw response to
 * processNetWorkResponse to be re-parsed, stored in place of the held data and published the same
 * way. Both paths run applySpacingToItems on the curated rows before publishing them, and both
 * record a page impression once per data object through trackImpression. Snippet interactions go
 * to the injected interaction provider, some after local work such as post-body merging or
 * single-row replacement, while most player listener callbacks have empty bodies.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.order.address.v2.models.GenericResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.toPostBodyMap
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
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
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * bottomSheetData is mutable shared state: it starts as the construction data and is replaced by
 * the parsed response after a successful fetch, so getBottomSheetData, dismiss tracking and
 * overlay retries all read whichever object is current at the time. The class implements
 * BaseSnippetInteractionProvider by delegating to snippetInteractionProvider; the explicit
 * overrides below take precedence over that delegation, and most of them call the same provider
 * anyway.
 */
class GenericBottomSheetVMImpl(
    private var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(),
    GenericBottomSheetVM,
    BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Set to true when a load finds bottomButton2 in the sheet data. Nothing in this class sets
     * either flag back to false, so once a load has seen a button, a later load without one leaves
     * the flag true.
     */
    override var bottomButton2Exists: Boolean? = false
    /**
     * Same rule, keyed on bottomButton. On both load paths the flag is set before bottomButtonLD
     * is published, so an observer of the button can already read it.
     */
    override var bottomButtonExists: Boolean? = false

    /**
     * Holds the whole curated row list, replaced by a new list on each load. updateUiSnippet
     * searches it by id to find the position of a row to change; single-row changes then go out
     * through pageRvPayload, so this list keeps the old element after such a change.
     */
    override val pageContent = MutableLiveData<List<UniversalRvData>>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    override val bottomButton2LD = MutableLiveData<ButtonData>()
    /**
     * Built with style code 22 and the red colour on both load paths. The second text,
     * bottomTextLD1, is published only when items are shown locally from loadBottomSheetContent.
     */
    override val bottomTextLD = MutableLiveData<ZTextData>()
    override val bottomTextLD1 = MutableLiveData<ZTextData>()
    /**
     * Set from the sheet's snackBarData on every load, and set to null when the data has none.
     */
    override val snackBarDataLD = MutableLiveData<GenericBottomSheetData.SnackBarData>()
    /**
     * Receives the overlays built by getOverlayContent: a loading overlay when a fetch starts, a
     * success overlay when it returns, and an error overlay with a retry action when the call
     * fails or the response cannot be parsed.
     */
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override var voteApiHelperData: Pair<ActionItemData?, String?>? = Pair(null, null)
    /**
     * Published from bottomSheetConfigData on each load; the value is null when the data carries
     * no config.
     */
    override val bottomSheetConfigLD = MutableLiveData<GenericBottomSheetData.BottomSheetConfigData>()
    /**
     * Carries single-row replacements from updateUiSnippet as DineRvChange.ItemChanged with the
     * row index. They are posted rather than set, so this LiveData can be fed from any thread.
     */
    override val pageRvPayload = MutableLiveData<DineRvChange>()

    // Parses the fetched sheet and publishes its snippets, buttons, texts and preselected form fields
    private fun processNetWorkResponse(response: Any?) {
        // Acts as a success flag. It stays null unless a non-null response was parsed and fully
        // published, and a null value at the end brings up the error overlay. A parse that throws
        // and a parse that yields null both take this error path.
        var success: Unit? = null

        // The anonymous TypeToken subclass keeps the full generic type
        // GenericResponse<GenericBottomSheetData>. A plain class literal would lose the inner type
        // argument to erasure, and Gson would then not read the payload as GenericBottomSheetData.
        val type = object : TypeToken<GenericResponse<GenericBottomSheetData>>() {}.type
        // The network callback delivers the body as Any, so it is first serialized back into a
        // Gson JSON tree and then read into the typed model. This converts whatever object the
        // network layer produced into the sheet model without depending on its class.
        val genericResponse = try {
            val gson = ZomatoNetworkHelper.getGson()
            // asJsonObject throws IllegalStateException when the tree is not a JSON object, for
            // example an array or a primitive. That exception and any parse failure fall into the
            // catch below.
            gson.fromJson<GenericResponse<GenericBottomSheetData>>(
                gson.toJsonTree(response).asJsonObject,
                type
            )
        } catch (e: Exception) {
            // The exception is reported and swallowed. genericResponse becomes null, which leaves
            // success null and ends in the error overlay rather than a crash.
            CrashReporter.logException(e)
            null
        }

        if (genericResponse != null) {
            // The rows come from the response's items, not from the previously held
            // bottomSheetData, which is replaced a few steps later.
            val snippets =
                SearchResultCurator.curateSnippets(genericResponse.response?.items, null)
            // Spacing mutates the row objects themselves, so it has to run before the list reaches
            // observers through pageContent.
            applySpacingToItems(snippets)

            // Only a non-null button sets the flag; a missing button leaves whatever value an
            // earlier load left.
            genericResponse.response?.bottomButton?.let {
                bottomButtonExists = true
            }

            genericResponse.response?.bottomButton2?.let {
                bottomButton2Exists = true
            }

            // The rows are published before bottomSheetData is replaced. setValue notifies active
            // observers synchronously, so an observer reacting to pageContent at this point still
            // reads the previous data through getBottomSheetData.
            pageContent.value = snippets
            // From here on the fetched response is the held data, and its apiData is what a later
            // overlay retry passes to fetchBottomSheetData.
            bottomSheetData = genericResponse.response
            // Walks the raw items again, not the curated rows, to register preselected form
            // values. Elvis binds tighter than !=, so the filter reads (shouldHide ?: false) !=
            // true: a missing config or a missing flag keeps the item, and only shouldHide == true
            // skips it.
            bottomSheetData?.items
                ?.filter { snippetDataResponse ->
                    snippetDataResponse.snippetConfig?.shouldHide
                        ?: false != true
                }
                ?.forEach { snippetDataResponse ->
                    if (snippetDataResponse.snippetData is SnippetItemListResponse<*>) {
                        val responseData = snippetDataResponse.snippetData as? SnippetItemListResponse<*>
                        // Each FormField in the list hands its data to handleFormField, but only
                        // when that data is a FormFieldData; the safe cast skips any other data
                        // type.
                        responseData?.itemList?.filterIsInstance<FormField>()
                            ?.forEach { formField ->
                                (formField.formFieldData as? FormFieldData)?.run {
                                    handleFormField(this)
                                }
                            }

                        // Checkable fields are registered only when they are both checkable and
                        // selected, so an unselected checkbox contributes no value at load time.
                        responseData?.itemList?.filterIsInstance<CheckableFormFieldData>()
                            ?.forEach { formField ->
                                if (formField.checkable && formField.isSelected) {
                                    handleFormField(formField)
                                }
                            }
                    }
                }
            // Buttons and the snackbar are published after the form fields are registered, so
            // registration is complete by the time the new buttons reach observers.
            bottomButtonLD.value = genericResponse.response?.bottomButton
            bottomButton2LD.value = genericResponse.response?.bottomButton2
            snackBarDataLD.value = genericResponse.response?.snackBarData
            // Built from the replaced bottomSheetData, which now is the same object as
            // genericResponse.response. It uses the same style code and red colour as the local
            // path.
            bottomTextLD.value = ZTextData.create(
                22,
                bottomSheetData?.bottomText,
                textColorRes = R.color.sushi_red_500,
            )
            bottomSheetConfigLD.value = bottomSheetData?.bottomSheetConfigData
            // The impression is recorded against the parsed response object, so it is tracked
            // separately from the data held before the fetch.
            trackImpression(genericResponse.response)
            success = Unit
        }

        // success is still null here only when parsing failed or gave null. In that case this
        // replaces the success overlay that fetchBottomSheetData set just before calling this
        // method.
        if (success == null) {
            overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
        }
    }

    /**
     * Mutates the curated rows in place, picking one branch per row by its runtime type, so the
     * list itself is not copied; null entries and unmatched types are left alone.
     * V2ImageTextSnippetDataType10 looks one row ahead with getOrNull. If the next row is a
     * TextSnippetType10Data, it gets page-side margins and mini vertical padding; otherwise it
     * gets base margins on all four sides. The last row has no next row, so it always takes the
     * base-margin layout.
     */
    fun applySpacingToItems(snippets: List<UniversalRvData?>) {
        // Tracks the row just before the current one; only the MultilineTextSnippetDataType1
        // branch reads it.
        var prevSnippet: UniversalRvData? = null
        for (index in snippets.indices) {
            val currentSnippet: UniversalRvData? = snippets[index]
            // Text rows keep their existing layout config objects and only have padding and top
            // margin overwritten. The subtitle, when present, gets a micro top margin instead of
            // the page-side one.
            if (currentSnippet is ZTextViewItemRendererData) {
                currentSnippet.textViewItemData.layoutConfigData.apply {
                    paddingStart = R.dimen.sushi_spacing_page_side
                    paddingEnd = R.dimen.sushi_spacing_page_side
                    marginTop = R.dimen.sushi_spacing_page_side
                }
                (currentSnippet.subtitleTextViewItemData)?.layoutConfigData?.apply {
                    paddingStart = R.dimen.sushi_spacing_page_side
                    paddingEnd = R.dimen.sushi_spacing_page_side
                    marginTop = R.dimen.sushi_spacing_micro
                }
            } else if (currentSnippet is V2ImageTextSnippetDataType14) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_page_side,
                    paddingBottom = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side,
                    paddingStart = R.dimen.sushi_spacing_page_side,
                )
            } else if (currentSnippet is ImageTextSnippetDataType37) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_page_side,
                    marginBottom = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side
                )
            } else if (currentSnippet is V2ImageTextSnippetDataType10 && getOrNull(index + 1, snippets) !is TextSnippetType10Data) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base
                )
            } else if (currentSnippet is V2ImageTextSnippetDataType10 && getOrNull(index + 1, snippets) is TextSnippetType10Data) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_mini,
                    paddingBottom = R.dimen.sushi_spacing_mini,
                    marginTop = R.dimen.sushi_spacing_page_side,
                    marginBottom = R.dimen.sushi_spacing_page_side,
                    marginEnd = R.dimen.sushi_spacing_page_side,
                    marginStart = R.dimen.sushi_spacing_page_side
                )
            } else if (currentSnippet is HorizontalRvData) {
                // A horizontal rail gets only a bottom spacing, and only when its first item is a
                // PlanWidgetSnippetDataType3. An empty rail gives null from getOrNull and is left
                // untouched.
                if (getOrNull(0, currentSnippet.horizontalListItems) is PlanWidgetSnippetDataType3) {
                    currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                        bottomSideRes = R.dimen.sushi_spacing_page_side,
                    )
                }
            } else if (currentSnippet is PlanWidgetSnippetDataType3) {
                // A plan widget standing on its own gets the page-side dimension in all four
                // positional arguments.
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side
                )
            } else if (currentSnippet is MultilineTextSnippetDataType1) {
                // The bottom spacing depends on the row before. If that row is also a
                // MultilineTextSnippetDataType1, the current row gets the extra dimension;
                // otherwise it gets page-side. For three such rows in a row, the first gets
                // page-side and the second and third get extra.
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    topSideRes = R.dimen.sushi_spacing_page_side,
                    bottomSideRes = if (prevSnippet is MultilineTextSnippetDataType1) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_page_side,
                    leftSideRes = R.dimen.sushi_spacing_page_side,
                )
            } else if (currentSnippet is AccordionSnippetDataType1) {
                // The fourth argument depends on where the row sits. In a list of 3 rows, an
                // accordion at index 2 gets loose, while one at index 0 or 1 gets femto.
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_extra,
                    if (index == snippets.size - 1) R.dimen.sushi_spacing_loose
                    else R.dimen.sushi_spacing_femto
                )
            } else if (currentSnippet is ImageTextSnippetDataType30) {
                (currentSnippet).imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                (currentSnippet).imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                // Both image dimensions are fixed to the pixel size of size_44 before spacing is
                // set. As with accordions, only the row at index snippets.size - 1 gets the alone
                // dimension as its fourth argument; all others get femto.
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_loose,
                    if (index == snippets.size - 1) R.dimen.sushi_spacing_alone
                    else R.dimen.sushi_spacing_femto
                )
            }
            // Updated after every index, including null and unmatched rows, so the multiline check
            // always compares with the immediately preceding row, never with the last row that
            // matched a branch.
            prevSnippet = currentSnippet
        }
    }

    /**
     * Returns whatever is held now: the construction data before a fetch, or the parsed response
     * after a successful one.
     */
    override val getBottomSheetData: GenericBottomSheetData?
        get() = bottomSheetData

    /**
     * Requires bottomSheetData.apiData to be non-null when called, since the !! throws
     * NullPointerException otherwise. This also holds for overlay retries, which read the data
     * held at the moment of the tap. The loading overlay is set first so it shows while the call
     * is in flight.
     */
    fun fetchBottomSheetData() {
        overlayLiveData.value = getOverlayContent(Resource.Status.LOADING)
        // Both callbacks assign overlayLiveData.value, which LiveData accepts only on the main
        // thread, so the callbacks need to arrive there.
        ApiCallHelper.callApi(
            data = bottomSheetData?.apiData!!,
            responseCallback = object : ResponseCallback<Any> {
                // A failed call never reaches processNetWorkResponse. The error overlay carries
                // the retry listener built in getOverlayContent.
                override fun onFailure(throwable: Throwable?) {
                    overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
                }

                override fun onSuccess(response: Any) {
                    // The success overlay is set before parsing. If parsing then fails,
                    // processNetWorkResponse replaces it with the error overlay, so observers can
                    // see success followed by error for one call.
                    overlayLiveData.value = getOverlayContent(Resource.Status.SUCCESS)
                    processNetWorkResponse(response)
                }
            }
        )
    }

    /**
     * Merges updatePostBody into the action's post body when the action data supports one, then
     * dispatches the click through SnippetClickHandler. The merge writes back into the
     * ActionItemData object, so the change stays on it: later clicks on the same action send the
     * merged body, and further merges add to it.
     */
    fun updateAndHandleClickAction(
        snippetData: UniversalRvData?,
        actionItemData: ActionItemData?,
        updatePostBody: String?,
        apiCallActionListener: ApiCallActionListener? = null
    ) {
        // Action data that does not provide a post body is dispatched unchanged, and
        // updatePostBody is ignored.
        if (actionItemData?.actionData is PostBodyProvider) {
            run {
                // Merges the given post body into the action's existing one
                val postBody = (actionItemData.actionData as? PostBodyProvider)?.postBody.toPostBodyMap()
                // putAll overwrites keys found in both maps with the update's value. A body with a
                // set to 1 and b set to 2, merged with an update setting b to 3, ends with a at 1
                // and b at 3.
                val updatePostBodyMap = updatePostBody.toPostBodyMap()
                (actionItemData.actionData as? PostBodyProvider)?.run {
                    postBody.putAll(updatePostBodyMap)
                    // The merged map is serialized back to a JSON string with the shared Gson
                    // instance and replaces the original postBody string.
                    this.postBody = ZomatoNetworkHelper.getGson().toJson(postBody)
                }
            }
        }
        // This view model, not the injected provider, is passed as the interaction provider. Any
        // calls the handler makes back on it therefore go through the overrides here, such as
        // updateUiSnippet and handleFormField.
        SnippetClickHandler.handleClick(
            snippetInteractionProvider = this,
            actionItemData = actionItemData,
            snippetClickHandlerData = SnippetClickHandlerData(
                snippetData = snippetData
            ),
            apiCallActionListener = apiCallActionListener
        )
    }

    /**
     * SUCCESS and LOADING each set only an overlay type code. Every other status, ERROR included,
     * builds the no-content view. Its type code depends on connectivity when the overlay is built,
     * 1 when connected and 0 when not, and in both cases its refresh action calls
     * fetchBottomSheetData again.
     */
    override fun getOverlayContent(overlayStatus: Resource.Status): NitroOverlayData {
        return NitroOverlayData().apply {
            when (overlayStatus) {
                Resource.Status.SUCCESS -> overlayType = 0
                Resource.Status.LOADING -> overlayType = 2

                else -> {
                    // Connectivity is sampled once, when the overlay is built. A network that
                    // comes back later does not change the shown view until the overlay is built
                    // again.
                    if (NetworkUtils.isNetworkConnected()) {
                        ncvType = 1
                        // Each retry runs a new fetch against the data held at that moment, so it
                        // carries the non-null apiData precondition of fetchBottomSheetData.
                        setNcvRefreshClickListener { fetchBottomSheetData() }
                    } else {
                        ncvType = 0
                        setNcvRefreshClickListener { fetchBottomSheetData() }
                    }
                    sizeType = 5
                    overlayType = 1
                }
            }
        }
    }

    /**
     * Chooses between showing held items and fetching. With items and a null url, the items are
     * published locally. With a non-empty url, the sheet is fetched whatever the items. With items
     * and an empty-string url, neither branch runs, so nothing is published and no overlay is set.
     * With no items and no url, nothing happens either.
     */
    override fun loadBottomSheetContent() {
        // Items held locally are shown only when no API url is given; otherwise a non-empty url is fetched
        if (!bottomSheetData?.items.isNullOrEmpty() && bottomSheetData?.apiData?.url == null) {
            // Uses the same curation and spacing as the fetch path, but on the held items, and
            // bottomSheetData is not replaced.
            val snippetDataList = SearchResultCurator.curateSnippets(bottomSheetData?.items, null)
            applySpacingToItems(snippetDataList)

            // Each braceless if guards only the flag assignment on the next line.
            if (bottomSheetData?.bottomButton != null)
                bottomButtonExists = true

            if (bottomSheetData?.bottomButton2 != null)
                bottomButton2Exists = true

            pageContent.value = snippetDataList
            bottomButtonLD.value = bottomSheetData?.bottomButton

            bottomButton2LD.value = bottomSheetData?.bottomButton2
            bottomTextLD.value = ZTextData.create(
                22,
                textData = bottomSheetData?.bottomText,
                textColorResId = R.color.sushi_red_500
            )

            // Only this path publishes the second bottom text, from bottomText1. A fetched
            // response leaves bottomTextLD1 as it was.
            bottomTextLD1.value = ZTextData.create(
                22,
                textData = bottomSheetData?.bottomText1,
                textColorResId = R.color.sushi_red_500
            )

            snackBarDataLD.value = bottomSheetData?.snackBarData

            bottomSheetConfigLD.value = bottomSheetData?.bottomSheetConfigData
            // A second call on the same held data records nothing, because trackImpression checks
            // and then sets isTracked on that object.
            trackImpression(bottomSheetData)
        } else if (!bottomSheetData?.apiData?.url.isNullOrEmpty()) {
            // Starts the loading overlay and the request. The results are published later from the
            // request's callback, not before this method returns.
            fetchBottomSheetData()
        }
    }

    /**
     * A cancelled audio pill fires the given action like a click, through handleClickActionEvent
     * with only the action supplied.
     */
    override fun onAudioPillCancelled(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Uses the pill's own clickAction; a null pill passes a null action.
     */
    override fun onAudioPillClick(data: LocationAudioData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The type15 snippet's clickAction is dispatched the same way, and a null snippet gives a null
     * action.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * This six-argument callback carries the background image, view, player and media source to
     * the provider. The one-argument onPlaybackStateChanged further down is a separate overload
     * with an empty body.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    /**
     * A null anywhere along instructionData, rightIcon or clickAction yields a null action.
     */
    override fun onRightIconClicked(instructionData: DeliveryInstructionsV2Data?) {
        handleClickActionEvent(instructionData?.rightIcon?.clickAction)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Sends a page_dismiss event built from the sheet data held now, which is the fetched response
     * if a fetch succeeded. With no data held, it returns without tracking.
     */
    override fun trackDismissEvent() {
        val trackingData = getBottomSheetData
            ?: return

        UIKitDataTrackerProviderImpl.trackEvent(
            trackingData,
            "page_dismiss", null
        )
    }

    /**
     * The user id is read from shared preferences with 0 as the default, so a missing id is sent
     * as the string 0. The address id comes from LocationController and is sent as its string
     * form.
     */
    override fun trackAudioViewClickEvent(actionName: String?) {
        val uid = SharedPrefs.getInt("uid", 0).toString()
        val addressId = LocationController.getAddressId().toString()
        InstructionsTracker.trackClick(
            uid,
            addressId,
            actionName
        )
    }

    /**
     * Saving and deleting both go to trackRecording: a save passes its recording time, and a
     * delete passes null in its place.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, time: Double?) {
        InstructionsTracker.trackRecording(trackingData, time)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        InstructionsTracker.trackRecording(trackingData, null)
    }

    /**
     * Records a page_success event and an impression at most once per data object: isTracked is
     * checked first and set after both calls. Null data records nothing. It is called with the
     * held data on the local path and with the parsed response on the fetch path.
     */
    fun trackImpression(viewModel: BaseTrackingData?) {
        if (viewModel != null && !viewModel.isTracked) {
            UIKitDataTrackerProviderImpl.trackEvent(
                viewModel,
                "page_success", null
            )
            UIKitDataTrackerProviderImpl.trackImpression(viewModel)
            viewModel.isTracked = true
        }
    }

    /**
     * Replaces one row by position. The row is found by id, using the incoming row's id or, when
     * that is null, the identifier from data's snippetConfig. If both are null, the first
     * Identifiable row whose id is null matches. Input that is not Identifiable does nothing.
     */
    override fun updateUiSnippet(universalRvData: UniversalRvData?, data: SnippetResponseData?) {
        (universalRvData as? Identifiable)?.let { inId ->
            val index =
                pageContent?.value?.indexOfFirst { it is Identifiable && it.id == (inId.id ?: data?.snippetConfig?.identifier) } ?: -1
            // No match, or no list yet (a null pageContent value gives -1 through the elvis),
            // means nothing is posted.
            if (index != -1) {
                // When data is given, it is curated into a row and that row is used. If data is
                // null or curates to nothing, the incoming object itself is sent as the new item.
                val newItem = data?.let {
                    SearchSnippetCurator.curateSnippets(listOf(it)).firstOrNull()
                } ?: inId as UniversalRvData
                // postValue hands the change to the main thread; if several are posted before it
                // runs, observers see only the last. pageContent itself is not updated with the
                // new row.
                pageRvPayload?.postValue(DineRvChange.ItemChanged(index, newItem))
            }
        }
    }

    /**
     * Sends the instruction snippet's bottom button action, with snippetConfig merged into its
     * post body, and passes the callback on to the click handler.
     */
    override fun onBottomButtonClicked(instructionData: DeliveryInstructionsV2Data?, snippetConfig: String?, callback: ApiCallActionListener) {
        val bottomSheetClickAction = instructionData?.bottomActions?.bottomButtonData?.clickAction
        updateAndHandleClickAction(instructionData, bottomSheetClickAction, snippetConfig, callback)
    }

    /**
     * A checkbox pill uses its checkbox's clickActionData. The instruction data, not the pill, is
     * passed as the clicked snippet, and snippetConfig is merged into the post body as for the
     * bottom button.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionData: DeliveryInstructionsV2Data?,
        checkboxInstructionPill: ImageTextCheckBox3Data?,
        snippetConfig: String?,
        callback: ApiCallActionListener?
    ) {
        val bottomSheetClickAction = checkboxInstructionPill?.checkBoxData?.clickActionData
        updateAndHandleClickAction(instructionData, bottomSheetClickAction, snippetConfig, callback)
    }

    /**
     * From here on, nearly every snippet callback passes its arguments to the injected provider
     * without reading or changing the sheet's LiveData or held data.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * The flag is passed through; this class keeps no refresh state of its own.
     */
    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    /**
     * The enabled state goes to the provider. The sheet's own bottomButtonLD is not changed here.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * The action and its tracking data both go to the provider. Unlike updateAndHandleClickAction,
     * nothing is merged and nothing goes through SnippetClickHandler on this path.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    /**
     * A null deeplink is passed through as it is.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Read from the provider on every access; no copy is kept here.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    /**
     * The type3, type5 and type7 accordion taps that follow each reach the matching provider
     * method with the tapped data, which may be null.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(data)
    }

    /**
     * Button taps on snippets go straight to the provider rather than through
     * updateAndHandleClickAction, so no post-body merge happens on this path.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Takes a non-null action, unlike most handlers here, and passes it on.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * All five arguments, any of which may be null, are passed through in the same order.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData?,
        callback: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, snippetClickHandlerData, callback, actionItemsCallback, view)
    }

    /**
     * processNetWorkResponse calls this for each preselected form field when a sheet arrives from
     * the network, so the provider receives those values without any user input.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    /**
     * The type69 and type77 interactions pass their snippet data, possibly null, with no local
     * handling.
     */
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    /**
     * The action and the snippet are passed separately, so the provider gets both the tapped
     * action and its row.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionItemData, data)
    }

    /**
     * The interactiveSnippetType1 callbacks that follow, covering animation end, button clicks,
     * head and tail radio buttons, and state updates, are passed through unchanged. This class
     * stores none of that state.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, buttonState: String?, isSelected: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(data, buttonState, isSelected)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(played)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(fallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(paused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(paused)
    }

    /**
     * The provider's answer is returned unchanged; the sheet adds no condition of its own.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * Passes the proposed selection and returns the provider's verdict on whether to allow it.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    /**
     * Returns the provider's answer unchanged, as for the other add-stepper check above.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(actionItemData)
    }

    /**
     * onMaxQuantityAdded has three overloads. The compiler picks one from the argument's static
     * type, and each reaches the matching provider overload.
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
     * onItemClicked likewise has three overloads, for rail items, multi-scroll items and V3 type2
     * data; only the last accepts null.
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

    /**
     * Group and item positions are passed through as given, with no range check here.
     */
    override fun onPositionSelected(
        groupPosition: Int,
        itemPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(groupPosition, itemPosition, data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The button data is passed on as given; a null button is not filtered out here.
     */
    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    /**
     * The JSON string is passed through without being parsed here.
     */
    override fun onInstructionParamsUpdated(paramsJsonString: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(paramsJsonString)
    }

    /**
     * There are two mute overloads, one for each video card type, and the mute state is passed
     * through with the card.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * The image-text click handlers that follow, for type3, type7, type4, type5, type6, type8,
     * type9 and their variants, each pass the clicked data, possibly null, to the provider's
     * method of the same name.
     */
    override fun onImageTextType3Click(clickedItem: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(clickedItem)
    }

    override fun onImageTextType3V2Click(clickedItem: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(clickedItem)
    }

    /**
     * The progress snippet's right button and its animation-finished event both go to the
     * provider; the progress itself is not tracked here.
     */
    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    /**
     * Order history snippets of both types report clicks, status taps, long presses, rating
     * changes and button taps through the following methods, each passed straight to the provider.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(snippetData, actionItemData)
    }

    /**
     * newRating is passed as given, with no range check here.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        newRating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(snippetData, actionItemData, newRating)
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(snippetData, actionItemData)
    }

    override fun onImageTextType7Click(clickedItem: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(clickedItem)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(clickedItem: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(clickedItem)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    /**
     * Unlike its neighbours, this handler receives only an action rather than snippet data, and
     * passes it on.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    /**
     * There are two overloads for expanded menu descriptions: the type36 one takes non-null data,
     * while the type38 one accepts null.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onImageTextType2Click(clickedItem: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(clickedItem)
    }

    override fun onImageTextType2V2Click(clickedItem: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(clickedItem)
    }

    override fun onImageTextType1Click(clickedItem: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(clickedItem)
    }

    override fun onImageTextType1V2Click(clickedItem: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(clickedItem)
    }

    /**
     * The newly selected tab item is passed on; this class keeps no tab state.
     */
    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(item)
    }

    /**
     * The tracking interaction object travels with the action, so tracking for this rail is left
     * to the provider.
     */
    override fun onInfoRailType3Clicked(
        actionItemData: ActionItemData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onInfoRailType3Clicked(actionItemData, trackingInteraction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * Image taps carry only an action, passed on as it is.
     */
    override fun onMultiImageClicked(item: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(item)
    }

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(item)
    }

    override fun onMultilineType2BottomContainerButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(item)
    }

    /**
     * Multiline snippet clicks and button taps below go to the provider. Only applySpacingToItems
     * treats multiline rows specially in this class.
     */
    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(item)
    }

    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        item: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(actionItemData, item)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    /**
     * The button and its identifier are passed together, both possibly null.
     */
    override fun onInfoRailType8ButtonClick(button: ButtonData?, identifier: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(button, identifier)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    /**
     * Animation start, animation finish and button click events of the type5 rail are all passed
     * through with their data.
     */
    override fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(item)
    }

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(item)
    }

    override fun onInfoRailType5ButtonClicked(buttonData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(buttonData)
    }

    override fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(item)
    }

    override fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(item)
    }

    /**
     * The tapped view goes to the provider along with the plan widget data.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, snippetData: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, snippetData)
    }

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(item)
    }

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(item)
    }

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(item)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(item)
    }

    /**
     * Impression callbacks for type21 and type22 are passed on like clicks; this class does not
     * call trackImpression for them.
     */
    override fun onImageTextType21Impression(pvo: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(pvo)
    }

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(item)
    }

    override fun onImageTextType22Impression(pvo: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(pvo)
    }

    override fun onImageTextType18OverlayImageClick(clickedData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(clickedData)
    }

    override fun onImageTextType30Click(clickedItem: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(clickedItem)
    }

    override fun onImageTextType31Click(clickedItem: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(clickedItem)
    }

    override fun onImageTextType26ItemClicked(clickedItem: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(clickedItem)
    }

    /**
     * The promo interface and the row are passed together, either possibly null.
     */
    override fun onKnowMoreClicked(
        promoDataInterface: PromoDataInterface?,
        universalRvData: UniversalRvData?
    ) {
        snippetInteractionProvider.onKnowMoreClicked(promoDataInterface, universalRvData)
    }

    /**
     * There are three overloads each for a promo being viewed and clicked, one per promo data
     * class. The compile-time type of the argument picks the overload, and each requires non-null
     * data.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    /**
     * The tapped promo is passed on; nothing here applies or stores it.
     */
    override fun onPromoCodeTapped(promoDataInterface: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(promoDataInterface)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // no op
    }

    /**
     * This and the player callbacks that follow, down to onRepeatModeChanged, have empty bodies.
     * Loading, playing, metadata, media item, playback parameter, error and position events from
     * the player are dropped here and not passed to the provider.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * Overrides a deprecated listener member; the annotation marks the deprecation and the body is
     * empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * The one-argument playback state callback is empty; only the six-argument overload above
     * reaches the provider.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Player errors are ignored here; neither this nor onPlayerErrorChanged reports or passes on
     * the exception.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * Both position discontinuity overloads, the deprecated one and the one with position info,
     * are empty.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    /**
     * After the block of empty player callbacks, forwarding resumes here.
     */
    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    /**
     * The primary and secondary actions are passed together with the card, any of them possibly
     * null.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?, secondaryActionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }

    /**
     * The action and the selected tip pill are passed together; the tip amount is not read here.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?, selectedPill: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, selectedPill)
    }

    /**
     * The section header data, possibly null, is passed on.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * This handler requires a non-null action and passes it on.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * The action and the savings snippet are passed together.
     */
    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, snippetItem: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, snippetItem)
    }

    /**
     * Scratch card button taps and card taps are two separate provider calls, each with the card
     * data.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    /**
     * Seek increment changes are ignored, as are the shuffle, skip-silence and surface size
     * changes further down.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    /**
     * The share snippet data, possibly null, goes to the provider.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    /**
     * This tag click requires a non-null action and passes it on.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * onSnippetClicked has three overloads: the type12 one takes non-null data, while the type15
     * and type24 ones accept null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetType48Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionData, data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    /**
     * The type32 bottom button, bottom-right button and snippet taps are three distinct provider
     * calls with the same data.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * This one requires a non-null action, while the snippet may be null.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type37: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type37)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is handed to the provider untouched; this class never invokes it.
     */
    override fun onSnippetType37ToggleButtonClicked(actionData: ToggleButtonData?, callBack: (isChecked: Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(actionData, callBack)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    /**
     * The suffix button's text data is passed on as given.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * The tapped view and the action snippet data go to the provider together.
     */
    override fun onSwitchClicked(view: View, actionData: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, actionData)
    }

    /**
     * The scroll offset is passed through as given.
     */
    override fun onTabLayoutScrolled(y: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(y)
    }

    /**
     * The position may be null and is passed on unchanged.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    /**
     * The type1, type2 and type3 tag layouts each have their own provider call with their tag
     * data.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    /**
     * Text button taps of types 5 and 3 carry only an action, passed on as it is.
     */
    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(actionData)
    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    /**
     * The tapped view and the text row are passed through together.
     */
    override fun onTextClicked(view: View, actionItemData: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, actionItemData)
    }

    /**
     * This type10 handler requires non-null data; the type13 and type15 handlers that follow
     * accept null.
     */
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

    override fun onTextSnippetType3Click(clickData: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(clickData)
    }

    /**
     * The API call listener is passed on together with the action.
     */
    override fun onTextSnippetType3RightIconClick(clickData: ActionItemData?, apiCallListener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(clickData, apiCallListener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * The rating is passed as given, with no range check here.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * Ticket snippet clicks of types 3 and 5, including the bottom container button, are passed
     * through.
     */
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
     * Timeline changes from the player are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    /**
     * The timeline container button data, possibly null, goes to the provider.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    /**
     * All four values, including the checked state and the optional message text, are passed
     * through in the same order.
     */
    override fun onTimelineType1RightIconClicked(bottomButtonData: ActionItemData?, linearLayoutType1Data: TimelineDataType1?, isChecked: Boolean, recurrentMessageText: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(bottomButtonData, linearLayoutType1Data, isChecked, recurrentMessageText)
    }

    /**
     * The timer's action, possibly null, is passed on when the timer finishes.
     */
    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    /**
     * A null value is passed through; no default is applied here.
     */
    override fun onTipRiderButtonClicked(value: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(value)
    }

    /**
     * The type1 and type2 tip snippet callbacks for apply, pill selection, reset, custom tip and
     * keyboard toggling are all passed through; this class keeps no tip state.
     */
    override fun onTipsSnippetType1ApplyClicked(list: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(list)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(list: ZTipPillViewData?, item: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(list, item)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isShow)
    }

    override fun onTipsSnippetType2ApplyClicked(list: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(list)
    }

    override fun onTipsSnippetType2TipClicked(list: ZTipPillViewData?, item: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(list, item)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(isShow)
    }

    /**
     * The toggle data and its source id are passed together, both possibly null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * The left vote button passes only its action, while the right one below passes the whole vote
     * snippet.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * The tooltip snippet data, possibly null, goes to the provider.
     */
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    /**
     * The anchor view is passed on together with the snippet id and the icon.
     */
    override fun onTopRightCircularIconClicked(snippetId: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(snippetId, anchorView, data)
    }

    /**
     * Track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    /**
     * Declared without override, so it implements no inherited member. Only the Tracks overload
     * below overrides, and its body is empty too.
     */
    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * The data is typed Any and passed through without any cast or check.
     */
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

    override fun onType36ItemClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType36?, position: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(actionData, data, position)
    }

    /**
     * The type36 stepper events, for a decrement, a failed increment and an increment, are
     * separate provider calls with the snippet.
     */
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

    /**
     * The type38 stepper decrement and failed increment are handled the same way as type36 above.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    /**
     * This type39 info handler requires non-null data; the type39 item and right button handlers
     * elsewhere accept null.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Retry goes to the provider. It does not call fetchBottomSheetData, which only
     * loadBottomSheetContent and the error overlay's refresh action do here.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * The selected transaction tab is non-null, while its empty-state data may be null.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * Radio button type3 selection changes and button taps both pass the same radio data.
     */
    override fun onRadioButtonSnippet3SelectedChanged(radioButton3Data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(radioButton3Data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(radioButton3Data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(radioButton3Data)
    }

    /**
     * Forwards the clear notice; no state of this view model is reset by it.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data, callback)
    }

    /**
     * The haptic flag is passed through; no haptic feedback is produced here.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        shouldHaptic: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(
            type,
            shouldHaptic
        )
    }

    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        shouldHaptic: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, shouldHaptic)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    /**
     * The V3 type21 click, decrement and failed increment mirror the V2 type23 handlers above,
     * each passing the snippet on.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, shouldHaptic: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, shouldHaptic)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    /**
     * Type82 snippet clicks and button clicks are separate provider calls with the same data.
     */
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    /**
     * The V3 type22 snippet passes its whole data on a click, but only the action or button for
     * its icon and button taps.
     */
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    /**
     * V3 type15 clicks and type16 button clicks each pass their snippet, possibly null.
     */
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    /**
     * The V3 type24 click and its left and right buttons are three separate provider calls with
     * the same data.
     */
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    /**
     * Item views and stepper changes of ZV3 type12 are passed through with the snippet.
     */
    override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(type)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(type)
    }

    /**
     * Expression body: the provider's Boolean result is returned as is, and this class adds no
     * limit of its own.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?): Boolean =
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(type)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    /**
     * The V2 type29 item data, possibly null, goes to the provider.
     */
    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    /**
     * The type71 button passes only its action, while a snippet click passes the whole snippet.
     */
    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    /**
     * The V2 type10 stepper increment, right action and top button each pass the snippet.
     * applySpacingToItems is the only other place this class handles type10 rows.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    /**
     * Type55 clicks pass the snippet data, possibly null.
     */
    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
    }

    /**
     * The type59 snippet, its right button and its two right icons are four separate provider
     * calls with the same data.
     */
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

    /**
     * The type13 item click passes the snippet, while its right button passes the button data and
     * a position string.
     */
    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, position: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, position)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    /**
     * The type16 stepper increment passes the snippet on, as the type16 tap does above.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    /**
     * The callback is passed on with the button data, both possibly null.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallActionListener?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    /**
     * A type8 card click and its story-open action are separate provider calls, each with only an
     * action.
     */
    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    /**
     * The selected page position is passed through without a range check.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * The action and the rail data are passed together for both the button and the snippet click
     * of type65.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(textData: ActionItemData?, leftTopRailData: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(textData, leftTopRailData)
    }

    override fun onV2ImageTextSnippetType65Clicked(textData: ActionItemData?, leftTopRailData: ZV2ImageTextSnippetType65Data?) {
            snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(textData, leftTopRailData)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * Type76 button and snippet clicks each pass the full snippet data.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    /**
     * The type72 checkbox and snippet share one handler, while its bottom button has another.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(type)
    }

    /**
     * Type78 stepper increases and decreases are passed through with the snippet.
     */
    override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(type)
    }

    /**
     * The type79 snippet, its left and right buttons, its timer and its stepper events are all
     * passed through below; this class keeps no timer or count.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * The snippet id, the milliseconds left and the formatted time are passed through on every
     * tick, with no throttling here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        timeLeftInMillis: Long,
        timeLeftString: String?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
            id,
            timeLeftInMillis,
            timeLeftString,
        )
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * The type7 text snippet's stepper changes pass the snippet data on.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * The type69 item view and stepper events pass the snippet on, matching the type69 interaction
     * and max-quantity handlers above.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
    }

    /**
     * The type70 click, item view and stepper events are passed through with the snippet.
     */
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
     * The Boolean result passes through in the same way as for the ZV3 type12 stepper increment.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean =
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)

    /**
     * The view arrives wrapped in a WeakReference and is passed on as such, so this class holds no
     * strong reference to it.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        type: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    /**
     * Builds the view model for ViewModelProvider from the sheet data and provider it was given.
     * create ignores modelClass, always returns this class and casts it to T without a check, so
     * asking for any other class leads to a ClassCastException when the result is used as that
     * class.
     */
    class GenericBottomSheetVMFactory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * ViewModelProvider keeps a created instance in its store under a key. For the same store
         * and key, create runs once, and later lookups get the same object with its loaded state.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericBottomSheetVMImpl(bottomSheetData, snippetInteractionProvider) as T
    }

    /**
     * Type13 snippet and button clicks each pass only an action, possibly null.
     */
    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(actionData)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    /**
     * Type32 stepper increases and decreases are passed through with the snippet.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    /**
     * The provider's answer is returned as is.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * The crystal offer data is passed on when a snippet collapses; no offer state is kept here.
     */
    override fun resetOfferPositionsOnCollapse(snippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(snippetData)
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    /**
     * The action and the video showcase item are passed together.
     */
    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, item: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, item)
    }

    // Not forwarded to the provider.
    override fun onVolumeChanged(volume: Float) {
    }

    // Not forwarded to the provider.
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    /**
     * The video completion, play, pause, sound toggle, lag and error events that follow carry
     * their arguments to the provider; this class records none of them itself.
     */
    override fun onVideoCompleted(videoId: String?, source: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, source)
    }

    /**
     * The position, duration, mute and autoplay values are passed through as given, with no unit
     * conversion here.
     */
    override fun trackPlay(videoData: BaseVideoData, position: Long, duration: Long, muted: Boolean, autoplay: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, position, duration, muted, autoplay)
    }

    override fun trackPause(videoData: BaseVideoData, position: Long, duration: Long, muted: Boolean, autoplay: Boolean) {
        snippetInteractionProvider.trackPause(videoData, position, duration, muted, autoplay)
    }

    override fun trackSoundToggle(data: BaseVideoData, muted: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(data, muted, position)
    }

    /**
     * The resolution is a plain string passed through without parsing.
     */
    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * The ticker snippet data, possibly null, goes to the provider.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    /**
     * Type27 stepper increases and decreases pass the snippet on, matching the type27 view click
     * above.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    /**
     * The type6 text button's left button, right button and title are three separate provider
     * calls, each with only an action.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    /**
     * The tapped view goes to the provider with the type74 data, as it does for types 40 and 20
     * below.
     */
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    /**
     * Type18 clicks pass only the snippet, without a view.
     */
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    /**
     * The type20 copy icon is a separate call from the type20 click and carries only the data.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    /**
     * Type19 snippet clicks pass the snippet, while its image clicks pass only an action.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(item: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(item)
    }

    /**
     * The type62 button click passes the whole snippet, possibly null.
     */
    override fun v2ImageTextSnippetType62ButtonClick(item: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(item)
    }

    /**
     * The promo and the action are passed on together, without being inspected here.
     */
    override fun resolveClickAction(promoData: PromoDataInterface?, actionData: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(promoData, actionData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(item: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(item)
    }

    /**
     * The action and the view pager item are passed together.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionData: ActionItemData?, item: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionData, item)
    }

    /**
     * The title row data, possibly null, is passed on.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType35Clicked(item: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(item)
    }

    /**
     * The type47 res card click takes a V2ImageTextSnippetDataType2, while its top container and
     * bottom button take the type47 data.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(item)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(item)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * The tab and item ids may be null here, while the plan widget type2 variants below require a
     * non-null tab id.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * Type58 button clicks pass the button data, and snippet clicks pass the snippet.
     */
    override fun v2ImageTextSnippetType58ButtonClick(button: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(button)
    }

    override fun v2ImageTextSnippetType58Click(item: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(item)
    }

    override fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(item)
    }

    override fun v2ImageTextSnippetType44SnippetClick(item: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(item)
    }

    /**
     * The position and id are passed through with no bounds check.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    /**
     * The instruction snippet's expand or collapse state is left to the provider; this class does
     * not change pageContent for it.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * The two bottom buttons of ticket type2 differ: the first passes the whole ticket, the second
     * only an action.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    /**
     * The saving snippet's right and bottom buttons each pass only an action.
     */
    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(item)
    }

    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(actionData)
    }

    /**
     * The action and the V3 type6 item are passed together.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, item: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionData, item)
    }

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    /**
     * The forward flag is passed through unchanged, as in the type30 click below.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, forward: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, forward)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(actionItemData: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(actionItemData)
    }

    override fun onV3ImageTextSnippetType30Decremented(actionItemData: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(actionItemData)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, forward: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, forward)
    }

    /**
     * The V3 type38 data, possibly null, goes to the provider.
     */
    override fun onV3ImageTextSnippetType38Clicked(v3ImageTextSnippetDataType38: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(v3ImageTextSnippetDataType38)
    }

    /**
     * The icon and its selected state are passed for tracking; no icon state is changed here.
     */
    override fun trackRightIconClick(item: IconData?, selected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(item, selected)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    /**
     * The type33 snippet, its top-right icon and its button are three provider calls, each with
     * only an action.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    /**
     * The action is passed on; this class runs no carousel of its own.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionData)
    }

    /**
     * The id and clearNotLegend may be null and are passed on as they are.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, clearNotLegend: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, clearNotLegend)
    }

    /**
     * The input's timer action, possibly null, goes to the provider.
     */
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * The Boolean is passed through; the sheet's own bottom button LiveData is not changed here.
     */
    override fun updateButtonState(v: Boolean) {
        snippetInteractionProvider.updateButtonState(v)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * The two tooltip methods differ in casing and arguments. showTooltip takes tooltip action
     * data and a position, while showToolTip takes an anchor id, a view and a tooltip; both are
     * passed on.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun showToolTip(anchor: String?, subView: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(anchor, subView, toolTip)
    }

    /**
     * The tag layout type5 data, possibly null, goes to the provider.
     */
    override fun onZTagLayout5Clicked(clickData: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(clickData)
    }

    /**
     * The tracking list may be null and is passed along with the row index.
     */
    override fun trackVideoShowcaseClicked(tracking: List<TrackingData>?, rowIndex: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(tracking, rowIndex)
    }

    /**
     * The action tied to the video threshold is passed on; this class does not watch playback
     * progress.
     */
    override fun onVideoThresholdReached(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionData)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * The V3 type32 snippet click passes only an action, unlike its stepper handlers above.
     */
    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionData)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    /**
     * The checked radio button data and its position go to the provider; this class keeps no
     * selection of its own.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }
}
