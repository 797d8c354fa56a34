package com.library.zomato.ordering.searchv14.viewmodels

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestCachedResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.source.curators.Curator
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Handles the auto-suggest response and forwards snippet interaction callbacks to the snippet provider.
class AutoSuggestViewModel : BaseFilterViewModel(), AutoSuggestActionButtonListener,
    BaseSnippetInteractionProvider, ResponseCallback<AutoSuggestAPIResponse> {

    /**
     * Turns raw auto-suggest entities into the rows published through _autoSuggestDataProvider.
     */
    private val curator: Curator<List<AutoSuggestData.TypeData>>
    /**
     * Receives every snippet interaction callback below, unchanged, except injectDialogContext and
     * the filter-pill and player callbacks.
     */
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
    /**
     * Passed back to setCustomQueryParams on every successful response.
     */
    private var customQueryParamsMap: HashMap<String,String>?=null
    /**
     * Null and true behave the same here: only an explicit false publishes the auto-complete text
     * from a response.
     */
    private var autoCompleteEnabled: Boolean? = null
    /**
     * A non-null value marks the next response as auto-corrected. onSuccess resets it to null, so
     * it applies to only one response.
     */
    private var autoCorrectPostBodyParamsMap: HashMap<String,String>?=null
    /**
     * Maps a rail filter key to the entities accumulated for it. It must be assigned before the
     * first onSuccess, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var cacheFilteredResponsesMap :
        MutableMap<String, AutoSuggestCachedResponse?>

    private val _autoCompleteTextLiveData = MutableLiveData<SearchAutoCompleteData?>()
    private val _autoSuggestDataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    private val _pillsDataProvider = MutableLiveData<HorizontalListData>()
    private val _floatingPillDataProvider = MutableLiveData<FloatingPillWidget?>()
    /**
     * Taken from the latest non-empty response and falls back to SINGLE_SELECT when the response
     * has no rail config.
     */
    private var filterSelectionType = FilterObject.SelectionType.SINGLE_SELECT

    private val updateShimmerStatusLD = MutableLiveData<Boolean>()

    /**
     * Applies filters, pills, paging state and tab data before the entities. The filter state is
     * therefore updated even when the response has no entities and ends as an error.
     */
    override fun onSuccess(response: AutoSuggestAPIResponse) {
        // The shimmer is hidden on every success, including the empty-entities error path.
        updateShimmerStatusLD.value = false

        // Runs only when autoCompleteEnabled is exactly false. A null response value clears the
        // auto-complete text.
        if (autoCompleteEnabled == false) {
            _autoCompleteTextLiveData.value = response.autoCompleteInfo?.searchAutoCompleteData
        }
        val filterInfo = response.filterInfo
        setFilterInfo(filterInfo)
        // Runs right after setFilterInfo, so the stored custom query params are re-applied on top
        // of the new filter info for every response.
        setCustomQueryParams(customQueryParamsMap)

        val pillsData = SearchResultCurator.buildFilterPills(filterInfo)
        _pillsDataProvider.value = pillsData

        updatePostBackParams(response.postBackParams)
        // A missing hasMore is treated as the last page.
        updateHasMore(response.hasMore ?: false)
        updateTabData(response.tabData)

        // For an auto-corrected response, drops the cache entry of the first applied filter. The
        // merge below then starts a new entry instead of appending to entities from the
        // uncorrected query.
        autoCorrectPostBodyParamsMap?.let {
            currentlyAppliedFilters?.firstOrNull()?.let {
                cacheFilteredResponsesMap[it] = null
            }
        }
        // A null or empty entities list falls through to the error branch below, so no cache entry
        // is created or extended.
        response.entities?.takeIf { entities ->
            entities.isNotEmpty()
        }?.also {
            _autoSuggestDataProvider.value = Resource.success(
                curator.curate(it, ASAditionalInfo(response.version, response.query))
            )

            _floatingPillDataProvider.value = response.floatingPillData

            filterSelectionType = response.filterInfo?.railFilterColorConfig?.selectionType ?: FilterObject.SelectionType.SINGLE_SELECT

            // A missing config or flag means caching stays on.
            val shouldDisableCaching =
                response.filterInfo?.railFilterColorConfig?.shouldDisableCaching ?: false
            if (!shouldDisableCaching) {
                // Cache this response under the key of each applied rail filter
                response.filterInfo?.railFilters?.forEach { filter ->
                    if (filter.textData?.text.isNullOrBlank().not() && filter.isApplied) {
                        // With an existing entry, the new page is appended and the stored response
                        // is replaced by the latest one. For example, a cached list of 10 entities
                        // plus a response of 5 gives 15 entities under that key.
                        cacheFilteredResponsesMap[filter.key]?.apply {
                            val entities1 = entities
                            // If the cached entry has a null entities list, nothing is appended,
                            // but the response is still replaced.
                            response.entities?.let { entities1?.addAll(it) }
                            this.response = response
                            // Writes the same object back under its key. A filter with a null key
                            // is never stored, so it always lands on the new-entry branch.
                            filter.key?.let {
                                cacheFilteredResponsesMap[it] = this
                            }
                        } ?: AutoSuggestCachedResponse().apply {
                            // The cast yields null when the list is not an ArrayList. Later pages
                            // for this key then append nothing, because the append above skips a
                            // null list.
                            entities = response.entities as? ArrayList<AutoSuggestData.TypeData>
                            this.response = response
                            filter.key?.let {
                                cacheFilteredResponsesMap[it] = this
                            }
                        }
                    }
                }
            } else {
                // With caching disabled, every cached filter response is discarded, not just the
                // ones for the applied filters.
                cacheFilteredResponsesMap?.clear()
            }
        }?: run {
            // Error without a payload. The floating pill is still published, so it can show even
            // when there are no results.
            _autoSuggestDataProvider.value = Resource.error()
            _floatingPillDataProvider.value = response.floatingPillData
        }
        // Cleared on every success, so auto-correct invalidation happens at most once per
        // auto-corrected request.
        autoCorrectPostBodyParamsMap = null
    }
    /**
     * Snippet callbacks from here on go straight to snippetInteractionProvider and add no logic of
     * their own.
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

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetData: SnippetClickHandlerData?,
        listener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, snippetData, listener, actionItemsCallback, view)
    }

    override fun fireAction(data: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, baseTrackingData)
    }

    override fun fireDeeplink(finalDeeplink: String?) {
        snippetInteractionProvider.fireDeeplink(finalDeeplink)
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(value: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(value)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, value: Boolean) {
        // Returns the delegate's Unit result. This is equivalent to a plain call.
        return snippetInteractionProvider.onActionItemClicked(actionItemData, value)
    }

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }
    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun blockRefresh(flag: Boolean) {
        snippetInteractionProvider.blockRefresh(flag)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, url: String?, actionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onBottomButtonClicked(data, url, actionListener)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun changeZInputType4BottomButtonState(state: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(state)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun getLocationSearchSource(): LocationSearchSource {
        return snippetInteractionProvider.getLocationSearchSource()
    }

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

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, snippetData: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, snippetData)
    }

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

    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, action: String?, isClicked: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(data, action, isClicked)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(boolean: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(boolean)
    }

    override fun interactiveSnippetType1UpdatePauseState(boolean: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(boolean)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun onAddOnsVisible(group: ZMenuGroup?, groupPosition: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsVisible(group, groupPosition, item)
    }

    override fun onAddOnsCollapsibleClicked(groupPosition: Int, item: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(groupPosition, item)
    }

    /**
     * No dialog context is supplied from this view model. Callers always get null.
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

    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, item: ZCarouselGalleryRvData?, interaction: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, item, interaction)
    }

    override fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(crystalOfferSnippetData)
    }

    override fun onApplyPromoClicked(pdi: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(pdi)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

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

    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, item)
    }

    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, item)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onActionButtonClicked(
        action: String?,
        trackingData: String,
        buttonText: String?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onActionButtonClicked(action, trackingData, buttonText, data)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    /**
     * Applied-filter pill taps are ignored by this view model.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) { }

    /**
     * Bottom-sheet pill taps are ignored by this view model.
     */
    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) { }

    /**
     * The player callbacks below are intentionally empty. Audio attribute, command and session
     * changes cause no state change here.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }
}
