/*
 * Holds the data for a list screen and passes every snippet interaction on to one injected
 * provider. Loading goes through the repository, which fills both constructor slots of the
 * BaseRvDataHolderImpl base class. The initial load runs only when toFetchInitialData is true.
 * callBackendActionApi runs a single repository fetch on Dispatchers.IO and publishes the result
 * through the inherited fetchApiMutableLiveData. Interaction callbacks arrive through
 * BaseCalvizoSnippetInteractionProvider, which the class implements by Kotlin delegation and also
 * overrides member by member; each override gives its arguments to snippetInteractionProvider in
 * the same order and returns the provider's result as is. The two paths share no state: apart from
 * what the base class holds, the class keeps only the repository, the provider and the flag.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextSnippetDataTypeGridCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.daldelia.quickdelivery.ui.screens.productListing.repo.PlaceholderWidgetRepository
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The same repository object fills both constructor arguments of BaseRvDataHolderImpl and is also
 * kept as a public property, so the base class's loading and callBackendActionApi work on one
 * instance. Because the interface is implemented with `by snippetInteractionProvider`, Kotlin
 * generates forwards to the provider for any member not overridden below. An explicit override
 * always takes precedence over that generated forward, so the bodies below are what run. Calls the
 * provider makes on itself reach the provider, not this view model, so overriding a member here
 * never changes the provider's internal behaviour.
 */
class AgeConsentViewModel(
    val repository: PlaceholderWidgetRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private var toFetchInitialData: Boolean = false
) : BaseRvDataHolderImpl<FetchApiResponseModel>(repository, repository), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Starts a fetch and returns at once, before any result exists; callers read the outcome from
     * fetchApiMutableLiveData. Each call launches its own coroutine and nothing cancels an earlier
     * one. Two quick calls therefore run side by side, and whichever finishes last leaves its
     * value as the latest one posted, whatever the call order was.
     */
    fun callBackendActionApi(fetchApiData: QdFetchApiActionData) {
        // The repository call runs off the main thread on Dispatchers.IO, and
        // exceptionHandlerForLogger from the base class is added to the same coroutine context. If
        // callBackendActionFetchApi throws, the next line is never reached, so that call posts no
        // value and observers keep the value they already had.
        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + exceptionHandlerForLogger) {
            // postValue is used instead of a direct set because this line runs on an IO worker
            // thread; observers receive the value later, on the main thread.
            fetchApiMutableLiveData.postValue(repository.callBackendActionFetchApi(fetchApiData))
        }
    }

    /**
     * Gates the base class's initial load. With the constructor default of false the call does
     * nothing, so the inherited fetch never starts from here. Passing true runs the inherited
     * implementation with nothing added before or after it, so any order of calls the base class
     * relies on is kept.
     */
    override fun fetchInitialData() {
        if (toFetchInitialData) {
            super.fetchInitialData()
        }
    }

    /**
     * From here on, each override is a one-line forward. Nullable arguments are passed on as null
     * without any check, and non-null ones keep the same type. Any new member added to
     * BaseCalvizoSnippetInteractionProvider must be overridden here in the same way, or it will
     * fall back to whatever default the interface supplies instead of reaching the wrapped
     * provider.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        // Runs on the caller's thread and finishes inside the provider before returning. Unlike
        // callBackendActionApi, none of the overrides from here on switch dispatcher or launch a
        // coroutine, so a slow provider member blocks whichever thread called it.
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun clearActivity() {
        // The view model holds no activity reference of its own. clearActivity and initActivity
        // only reach the provider, so any pairing between the two calls is the provider's to keep.
        snippetInteractionProvider.clearActivity()
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        // Both arguments go to the provider's fireAction in the same positions. The tracking data
        // is not merged into the action or read here.
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        // The deeplink string is passed on verbatim, with no trimming, parsing or format check
        // here, so a malformed link reaches the provider exactly as it was received.
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun getLatestConfig(): ArrayList<String>? {
        // Returns the provider's list object as received, without a copy made here. A caller that
        // changes this ArrayList therefore changes whatever object the provider handed back.
        return snippetInteractionProvider.getLatestConfig()
    }

    override fun getPreviewImageUrl(): String? {
        // The URL comes straight from the provider; this class neither caches it nor supplies a
        // fallback.
        return snippetInteractionProvider.getPreviewImageUrl()
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // actionItemData is declared non-null. When a Java caller passes null, the parameter check
        // that Kotlin emits for public functions fails before the provider is ever called.
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(data: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(data)
    }

    override fun handleClickActionEvents(list: List<ActionItemData>?) {
        // The list is handed on as the same object. An empty list is forwarded like any other, and
        // the order of its elements is not changed here.
        snippetInteractionProvider.handleClickActionEvents(list)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        type: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, type)
    }

    override fun initActivity(activity: FragmentActivity) {
        // The activity is passed through and not stored. After this call returns, the only
        // reference this class's code made to it is whatever the provider keeps.
        snippetInteractionProvider.initActivity(activity)
    }

    override fun isLandscapeMode(): Boolean? {
        // The Boolean? is returned unchanged. Callers must treat null separately from false,
        // because nothing here maps null to a default.
        return snippetInteractionProvider.isLandscapeMode()
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        // The non-null Boolean answer is the provider's alone. This class adds no rule of its own:
        // for isSelected = true or false, the caller gets exactly what the provider computes.
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isTracked: Boolean) {
        // isTracked is passed through untouched; this class neither records nor skips tracking on
        // the strength of it.
        snippetInteractionProvider.onActionItemClicked(actionItemData, isTracked)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * First of four onBottomButtonClicked overloads. Kotlin picks one at compile time from the
     * static type of the argument, and each body calls the provider overload with the same
     * parameter type. An untyped null matches both this ActionItemData? version and the
     * V2ImageTextSnippetDataType10? one, so such a call does not compile without a cast.
     */
    override fun onBottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        // Two-argument overload of onButtonClicked. Neither overload declares default values, so a
        // call with one argument always resolves to the single-parameter version above, never to
        // this one.
        snippetInteractionProvider.onButtonClicked(data, type)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        // The three arguments keep their positions. trackingInteraction is not used for any
        // tracking here; it only rides along to the provider.
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            data,
            galleryData,
            trackingInteraction
        )
    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        galleryData: UniversalRvData?
    ) {
        // galleryData is typed as the general UniversalRvData? here, unlike the
        // ZCarouselGalleryRvData? of the neighbouring carousel callbacks. Any list item data is
        // accepted, and no narrowing cast is made before forwarding.
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, galleryData)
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

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionData)
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onColorSettingClicked(color: String?) {
        snippetInteractionProvider.onColorSettingClicked(color)
    }

    override fun onCopyDecrementClicked(): Int? {
        // The Int? comes straight from the provider; this class neither stores nor clamps it. A
        // provider result of 0 or -1 reaches the caller as 0 or -1.
        return snippetInteractionProvider.onCopyDecrementClicked()
    }

    override fun onCopyIncrementClicked(): Int? {
        // Same as the decrement case: the provider's Int? is returned unmodified, and no running
        // count is kept here between the two members.
        return snippetInteractionProvider.onCopyIncrementClicked()
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        // rating is not range-checked here. Any Int, for example 0 or 7, reaches the provider
        // exactly as given, so any bounds are the provider's to enforce.
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        // The first, middle and second button members take the same CrystalSnippetDataType2 type
        // and differ only in which provider member they call. Swapping two of these bodies would
        // still compile and would send a tap to the wrong handler, so each must keep calling its
        // own counterpart.
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData,
        type: CrystalSnippetDataType6
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCustomTipTapped(isFirst: Boolean, isSecond: Boolean) {
        // isFirst and isSecond share a type, so swapping them in this call would still compile.
        // The order here matches the parameter order of the provider member.
        snippetInteractionProvider.onCustomTipTapped(isFirst, isSecond)
    }

    override fun onDeletePrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onDeletePrintClicked(data)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEditPrintClicked(data: CartOrderItemData?) {
        // Delete and edit take the same CartOrderItemData? type, so only the member name keeps the
        // two actions apart on their way to the provider.
        snippetInteractionProvider.onEditPrintClicked(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter) {
        snippetInteractionProvider.onFooterClicked(footer)
    }

    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        view: View?
    ) {
        // inputFieldText is forwarded as the same CharSequence object, with no toString()
        // snapshot. If the caller passes a live editable buffer, the provider sees that buffer
        // rather than a copy of its current text.
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // The PlaybackInfo object is handed over as received; no position or state is read from it
        // or saved here.
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onHeaderClicked(header: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onHeaderClicked(header)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        // The whole-header click and the right-button click take the same SnippetHeaderType2Data?
        // type; the member called is the only thing that tells the provider which part was tapped.
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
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

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        // Nothing here inspects the view, whether for size, visibility or attachment; it goes to
        // the provider as given, alongside the rail data.
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        // The three Type32 members (action button, whole snippet, second image) share
        // V2ImageTextSnippetDataType32. Each body must call its own provider counterpart, because
        // a mix-up would compile without complaint.
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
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

    override fun onImageTextType43Click(data: ActionItemData?) {
        // Unlike its neighbours, the Type43 click carries only an ActionItemData? and no snippet
        // data object, so the provider gets no snippet reference in this case.
        snippetInteractionProvider.onImageTextType43Click(data)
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

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        // Animation start and finish are separate members with the same parameter type. This class
        // keeps no flag between them, so a finish without a start, or two starts in a row, reach
        // the provider just as they come.
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onInstructionListingBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    /**
     * onItemClicked is overloaded on RailItemsData and ZMultiScrollViewRvDataItem. Both parameters
     * are non-null, so the static type of the argument alone picks the version, and a null
     * argument matches neither.
     */
    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * This ImageTextSnippetDataType36 overload takes a non-null argument, while the
     * ImageTextSnippetDataType38 overload below accepts null. An untyped null therefore resolves
     * only to the Type38 version.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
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
        // A long press reaches the provider through this separate member and never through
        // onOrderHistoryType1SnippetClicked, so the two interactions stay distinct all the way to
        // the provider.
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    override fun onOrientationSettingClicked(orientation: String?) {
        // Like the colour and side settings, the orientation arrives as a raw String? and is
        // passed on without parsing or mapping to a fixed set of values.
        snippetInteractionProvider.onOrientationSettingClicked(orientation)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    override fun onPositionSelected(index: Int, position: Int, data: ZTvSwitchDataWithEndText) {
        // index and position are both Int, so an accidental swap here would compile and run. Keep
        // them in declaration order, which is the order the provider member expects.
        snippetInteractionProvider.onPositionSelected(index, position, data)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    override fun onPromoApplyClicked(data: PromoCardData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }

    override fun onPromoCodeTapped(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    override fun onPromoTextInputApplyClick(data: PromoInputData?, text: String?) {
        // The typed text is forwarded raw, with no trimming or case change, so an input of " abc "
        // reaches the provider with its spaces intact.
        snippetInteractionProvider.onPromoTextInputApplyClick(data, text)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onResCardType4SnippetClicked(type: V2RestaurantCardDataType4) {
        snippetInteractionProvider.onResCardType4SnippetClicked(type)
    }

    override fun onResetClick(tipData: CartTipSnippetData) {
        snippetInteractionProvider.onResetClick(tipData)
    }

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionData: ActionItemData?,
        secondaryActionData: ActionItemData?
    ) {
        // actionData and secondaryActionData share the type ActionItemData?, so swapping them
        // would compile. They must stay in this order to match the provider member.
        snippetInteractionProvider.onRestaurantClick(data, actionData, secondaryActionData)
    }

    override fun onRetryClicked() {
        // Takes no arguments, so the provider must already know what to retry. Nothing here calls
        // fetchInitialData or callBackendActionApi again.
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    /**
     * onRightButtonClicked is overloaded on ImageTextSnippetDataTypeHeader and
     * CrystalSnippetDataType1. Both are non-null, so the argument's static type decides which
     * provider overload is reached.
     */
    override fun onRightButtonClicked(header: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onRightButtonClicked(header)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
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

    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        // trackClick has type Unit, whose only value is Unit, so it carries no information. It is
        // passed on only because the provider member declares it.
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onSideSettingClicked(side: String?) {
        snippetInteractionProvider.onSideSettingClicked(side)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * First of three onSnippetClicked overloads. The ImageTextSnippetDataType12 version cannot
     * take null at all, while an untyped null matches both the Type15 and Type24 versions and is
     * therefore ambiguous without a cast.
     */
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

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        // callBack is handed over without being wrapped or invoked here. Whether it runs, how
        // often and on which thread is decided entirely by the provider, and this class never sees
        // the Boolean it receives.
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(scrollPosition: Int) {
        // Every scroll callback becomes one provider call; no throttling or de-duplication happens
        // here, so the same scrollPosition sent twice is forwarded twice.
        snippetInteractionProvider.onTabLayoutScrolled(scrollPosition)
    }

    /**
     * onTabSelected is overloaded on TabSnippetData and OOSTabSnippetData. Both overloads take
     * index before position, and since both are Int, a swapped pair would still compile.
     */
    override fun onTabSelected(index: Int, position: Int, data: TabSnippetData) {
        snippetInteractionProvider.onTabSelected(index, position, data)
    }

    override fun onTabSelected(index: Int, position: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(index, position, data)
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        item: BaseTabSnippetItem?,
        index: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, index)
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        item: BaseTabSnippetItem?
    ) {
        // Item clicked and item unselected are separate members, and this class keeps no current
        // selection between them, so it cannot tell whether an unselect matches an earlier click.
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

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        listener: ApiCallActionListener?
    ) {
        // The provider may call the listener back later; this class neither keeps nor calls it, so
        // any result of the icon's action reaches the caller only through the provider.
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, listener)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isChecked: Boolean,
        text: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, isChecked, text)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTipPillClick(pillText: String?, index: Int) {
        // index is not checked against any list size here. A value past the end of the caller's
        // list, or a negative one, reaches the provider unchanged.
        snippetInteractionProvider.onTipPillClick(pillText, index)
    }

    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    override fun onTipsClick(
        amount: Double,
        data: CartTipSnippetData,
        index: Int,
        isSelected: Boolean
    ) {
        // amount stays a Double with no rounding, so 20.0 arrives as 20.0 and 10.5 keeps its
        // fraction. index and isSelected are not cross-checked against data before forwarding.
        snippetInteractionProvider.onTipsClick(amount, data, index, isSelected)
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

    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean) {
        // Only a visibility flag is reported; nothing here shows or hides a keyboard.
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isVisible)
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

    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        // anchorView is a live View passed straight through; no reference to it is kept in this
        // class after the call returns.
        snippetInteractionProvider.onTooltipIconClick(data, anchorView)
    }

    override fun onTrailingBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    override fun onType14ItemClicked(item: Any?) {
        // item is typed Any?, so the compiler accepts any object here. No cast or type check
        // happens before the provider receives it, so a wrong type can only be detected inside the
        // provider.
        snippetInteractionProvider.onType14ItemClicked(item)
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

    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(data, type, isChecked)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        // Decrement, increment and failed-increment are separate members with one parameter type,
        // and this class keeps no counter between them. Three increments followed by one decrement
        // are simply four provider calls.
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

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        listener: ApiCallActionListener?
    ) {
        // listener is passed through alongside the type data; this class keeps no reference to it
        // and never calls it.
        snippetInteractionProvider.onType39RightButtonClicked(type, listener)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        // The same WeakReference wrapper is forwarded. get() is never called here, so this class
        // neither holds the View strongly nor depends on it still existing.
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

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }

    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData,
        actions: List<CalvizoGenericActionData?>?
    ) {
        // actions may be null, or a list containing null elements. Neither the list nor its
        // elements are filtered here, so a list of [a, null] reaches the provider with both
        // entries.
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, actions)
    }

    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData,
        actions: List<CalvizoGenericActionData?>?
    ) {
        // The removal path mirrors the addition path above: the same data and the unfiltered
        // actions list are passed on in the same order.
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, actions)
    }

    override fun onTypeBaseProductCardVariantClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardVariantClicked(data)
    }

    override fun onTypeButtonClicked(icon: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeButtonClicked(icon)
    }

    override fun onTypeCardOrderItemClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeCardOrderItemClicked(data)
    }

    override fun onTypeCategoryGridClicked(grid: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(grid)
    }

    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(type)
    }

    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(type)
    }

    override fun onTypeGridCategoryCardClicked(card: ImageTextSnippetDataTypeGridCategoryCard) {
        snippetInteractionProvider.onTypeGridCategoryCardClicked(card)
    }

    override fun onTypeIconClicked(icon: TextSnippetDataTypeButtonAndIcon) {
        // The button tap and the icon tap take the same TextSnippetDataTypeButtonAndIcon type, so
        // only the member called tells the provider which one happened.
        snippetInteractionProvider.onTypeIconClicked(icon)
    }

    override fun onTypePillClicked(pill: TextSnippetDataTypePill) {
        snippetInteractionProvider.onTypePillClicked(pill)
    }

    override fun onTypeProductCardDisabledProductAdded(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardDisabledProductAdded(data)
    }

    override fun onTypeProductCardItemClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }

    override fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardNotifyMeClicked(data)
    }

    override fun onTypeProductCardProductAdded(data: CartOrderItemData?) {
        // The CartOrderItemData card events mirror the BaseProductCardData ones above, but added
        // and removed carry no actions list here, so only the data object reaches the provider.
        snippetInteractionProvider.onTypeProductCardProductAdded(data)
    }

    override fun onTypeProductCardProductRemoved(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductRemoved(data)
    }

    override fun onTypeProductCardVariantClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardVariantClicked(data)
    }

    override fun onTypeProductImageClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductImageClicked(data)
    }

    override fun onTypePromiseTimeClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(time)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(time)
    }

    override fun onTypeSuggestedKeywordsItemClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(keywords)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        // RightIcon1 and RightIcon2 share one parameter type and differ only in the member called,
        // so each body must keep calling its own counterpart.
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

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        listener: ApiCallActionListener?
    ) {
        // Same pattern as the other listener-carrying members: listener goes on to the provider
        // untouched, and no reply from the provider passes through this class.
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, listener)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        // The button member and the snippet member for Type65 have identical signatures. Swapping
        // their bodies would compile, so the member called is the only thing that separates the
        // two taps.
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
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

    override fun onVideoCompleted(videoId: String?, videoUrl: String?) {
        // videoId and videoUrl are both String?, so a swapped pair would compile. They must stay
        // in this order to match the provider member.
        snippetInteractionProvider.onVideoCompleted(videoId, videoUrl)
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

    override fun onViewMoreClick(
        data: PromoCardData?,
        listener: PromoCardVH.PromoCardActionListener?
    ) {
        // The PromoCardActionListener belongs to the card's view holder type and is passed on as
        // is; this class never calls it.
        snippetInteractionProvider.onViewMoreClick(data, listener)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        text: String?
    ) {
        // tabId is non-null here, whereas the similar onZViewPagerSnippetType2ButtonTapped takes
        // tabId as String?. Each body passes its values through with its own declared nullability.
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, text)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, text: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, text)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, index: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, index)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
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

    override fun onZV3ImageTextSnippetType19Clicked(type: V3ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        text: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, text)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, text: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, text)
    }

    override fun showTooltip(tooltipData: TooltipActionData, index: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, index)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        // No auto-scroll state is stored here. Two calls in a row reach the provider twice, and
        // any toggling logic is the provider's.
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        // position and duration are both Long, so swapping them would compile. They are passed in
        // declaration order with no unit conversion: a position of 1500 reaches the provider as
        // 1500.
        snippetInteractionProvider.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        // Same argument order as trackPause: video data, position, duration, then the two flags.
        snippetInteractionProvider.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        // Here isMuted comes before position, the reverse of trackPause and trackPlay; the call
        // keeps this member's own order.
        snippetInteractionProvider.trackSoundToggle(data, isMuted, position)
    }

    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {
        // lagDuration and resolution are forwarded as received; no conversion or formatting of the
        // resolution string happens here.
        snippetInteractionProvider.trackVideoLag(data, lagDuration, resolution)
    }

    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, position)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, isSelected)
    }

    override fun updateCurrentSwitcherPosition(position: Int, switcherId: String?) {
        // position is an Int and switcherId a String?, and both go to the provider in this order;
        // this class keeps no record of the current switcher position.
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, switcherId)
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

    override fun videoPlaybackEnded(): Boolean {
        // The non-null Boolean comes straight from the provider. This class keeps no playback
        // state of its own to answer from.
        return snippetInteractionProvider.videoPlaybackEnded()
    }
}
