package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ZSpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.helper.ZSpacingType
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Bottom-sheet view model. It publishes the sheet's content and bottom bar through LiveData and
 * forwards most snippet interactions to snippetInteractionProvider.
 */
class GenericBottomSheetVMImpl : ViewModel(), GenericBottomSheetVM, BaseSnippetInteractionProvider {

    override val pageContent: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    override var bottomButton2Exists: Boolean = false

    override var bottomButtonExists: Boolean = false

    override val bottomButtonLD: MutableLiveData<ButtonData> = MutableLiveData()

    override val bottomButton2LD: MutableLiveData<ButtonData> = MutableLiveData()

    override val bottomTextLD: MutableLiveData<ZTextData> = MutableLiveData()

    override val bottomTextLD1: MutableLiveData<ZTextData> = MutableLiveData()

    override val snackBarDataLD: MutableLiveData<GenericBottomSheetData.SnackBarData> = MutableLiveData()

    override val overlayLiveData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var voteApiHelperData : Pair<ActionItemData?,String>

    override val bottomSheetConfigLD: MutableLiveData<GenericBottomSheetData.BottomSheetConfigData> = MutableLiveData()

    override val pageRvPayload: MutableLiveData<DineRvChange> = MutableLiveData()

    /**
     * Every forwarded interaction reads this lateinit field, so it must be assigned before the
     * first such call or that call throws UninitializedPropertyAccessException.
     */
    private lateinit var snippetInteractionProvider: BaseSnippetInteractionProvider

    private var bottomSheetData: GenericBottomSheetData? = null

    override val getBottomSheetData: GenericBottomSheetData?
        get() = bottomSheetData

    /**
     * Overwrites the spacing of every SpacingConfigurationHolder with TOP_V1 above and BOTTOM_V1
     * below. Items of other types keep their own spacing.
     */
    fun applySpacingToItems(items: List<UniversalRvData>) {
        items.forEach { item ->
            item?.let {
                if (it is SpacingConfigurationHolder) {
                    it.spacingConfiguration = ZSpacingConfigurationHelper.getSpacingConfiguration(
                        top = ZSpacingType.TOP_V1,
                        bottom = ZSpacingType.BOTTOM_V1
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the items list is null or empty and the url is null or empty. It also does
     * nothing when items are present and the url is an empty string, since neither branch matches.
     */
    override fun loadBottomSheetContent() {
        // Items held locally are shown only when no API url is given; otherwise a non-empty url is fetched
        if (!bottomSheetData?.items.isNullOrEmpty() && bottomSheetData?.apiData?.url == null) {
            val snippetDataList = SearchResultCurator.curateSnippets(bottomSheetData?.items, null)
            applySpacingToItems(snippetDataList)

            // These flags are only ever set to true here. Once a bottom button is seen, the flag
            // stays true even if a later load has no button.
            if (bottomSheetData?.bottomButton != null)
                bottomButtonExists = true

            if (bottomSheetData?.bottomButton2 != null)
                bottomButton2Exists = true

            // Uses setValue, so this branch must run on the main thread. LiveData rejects setValue
            // from other threads.
            pageContent.value = snippetDataList
            bottomButtonLD.value = bottomSheetData?.bottomButton

            bottomButton2LD.value = bottomSheetData?.bottomButton2
            bottomTextLD.value = ZTextData.create(
                22,
                text = bottomSheetData?.bottomText,
                textColorResId = R.color.sushi_red_500
            )

            bottomTextLD1.value = ZTextData.create(
                22,
                text = bottomSheetData?.bottomText1,
                textColorResId = R.color.sushi_red_500
            )

            snackBarDataLD.value = bottomSheetData?.snackBarData

            bottomSheetConfigLD.value = bottomSheetData?.bottomSheetConfigData
            // Runs after the content is published. The isTracked guard keeps a repeated load of
            // the same data object from sending page_success twice.
            trackImpression(bottomSheetData)
        } else if (!bottomSheetData?.apiData?.url.isNullOrEmpty()) {
            fetchBottomSheetData()
        }
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction)
    }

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

    override fun onRightIconClicked(instructionData: DeliveryInstructionsV2Data?) {
        handleClickActionEvent(instructionData?.rightIcon?.clickAction)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Unlike trackImpression there is no once-only guard, so every call sends page_dismiss.
     * Nothing is sent while no sheet data is held.
     */
    override fun trackDismissEvent() {
        val trackingData = getBottomSheetData
            ?: return

        UIKitDataTrackerProviderImpl.track(
            trackingData,
            "page_dismiss"
        )
    }

    override fun trackAudioViewClickEvent(actionName: String) {
        // A missing uid is read as the default 0 and sent as "0".
        val uid = SharedPrefs.getInt("uid", 0).toString()
        val addressId = LocationController.getAddressId().toString()
        InstructionsTracker.trackViewClick(
            uid,
            addressId,
            actionName
        )
    }

    override fun trackAudioSaved(trackingData: TrackingData?, time: Double?) {
        InstructionsTracker.track(trackingData, time)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        // Deletion shares the save event's tracker and passes no duration.
        InstructionsTracker.track(trackingData, null)
    }

    /**
     * One-shot per data object: page_success and the impression are sent, then isTracked is set so
     * later calls with the same object are skipped. A null argument is ignored.
     */
    fun trackImpression(viewModel: BaseTrackingData?) {
        if (viewModel != null && !viewModel.isTracked) {
            UIKitDataTrackerProviderImpl.track(
                viewModel,
                "page_success"
            )
            UIKitDataTrackerProviderImpl.trackImpression(viewModel)
            viewModel.isTracked = true
        }
    }

    /**
     * Looks up the current list by the incoming item's id, or by snippetConfig.identifier when
     * that id is null. If both are null, the first Identifiable item with a null id matches.
     * Non-Identifiable input and an unset list are ignored.
     */
    override fun updateUiSnippet(universalRvData: UniversalRvData, data: SnippetResponseData?) {
        (universalRvData as? Identifiable)?.let { inId ->
            val index =
                pageContent?.value?.indexOfFirst { it is Identifiable && it.id == (inId.id ?: data?.snippetConfig?.identifier) } ?: -1
            // Only the change payload is posted and pageContent keeps its old list. Later lookups
            // therefore still see the replaced item's original id.
            if (index != -1) {
                // Prefers a fresh curation of the response data. It falls back to the passed item
                // when data is null or curation yields nothing.
                val newItem = data?.let {
                    SearchSnippetCurator.curate(listOf(it)).firstOrNull()
                } ?: universalRvData
                // postValue allows calls from any thread. If several changes are posted before the
                // main thread runs, observers receive only the last one.
                pageRvPayload?.postValue(DineRvChange.ItemChanged(index, newItem))
            }
        }
    }

    override fun onBottomButtonClicked(
        instructionData: DeliveryInstructionsV2Data?,
        snippetConfig: String?,
        callback: ApiCallActionListener?
    ) {
        // Both instruction handlers send the whole instruction snippet as the request body through
        // updateAndHandleClickAction.
        val bottomSheetClickAction = instructionData?.bottomActions?.bottomButtonData?.clickAction
        updateAndHandleClickAction(instructionData, bottomSheetClickAction, snippetConfig, callback)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionData: DeliveryInstructionsV2Data?,
        checkboxInstructionPill: ImageTextCheckBox3Data?,
        snippetConfig: String?,
        callback: ApiCallActionListener?
    ) {
        val bottomSheetClickAction = checkboxInstructionPill?.checkBoxData?.clickActionData
        updateAndHandleClickAction(instructionData, bottomSheetClickAction, snippetConfig, callback)
    }

    fun fetchBottomSheetData() {

    }

    /**
     * Rebuilds the API action so that the post body, snippetConfig and callback come from the
     * caller. Request settings are copied only when the incoming actionData is an
     * ApiCallActionData; otherwise they are null.
     */
    fun updateAndHandleClickAction(
        data: UniversalRvData?,
        actionItemData: ActionItemData?,
        snippetConfig: String?,
        callback: ApiCallActionListener?
    ) {
        val actionData = actionItemData?.actionData as? ApiCallActionData
        val newData = ApiCallActionData(
            postBody = data,
            snippetConfig = snippetConfig,
            cb = callback,
            prog = actionData?.prog,
            progType = actionData?.progType,
            retryCount = actionData?.retryCount,
            request = actionData?.request,
            shouldIgnoreDefaultPostBody = actionData?.shouldIgnoreDefaultPostBody,
            reqHeaders = actionData?.reqHeaders)
        // The action is fired even when actionItemData is null, with a null actionType. The
        // omitted parameters take the defaults declared on the interface.
        handleClickActionEvent(
            ActionItemData(
                actionData = newData,
                actionType = actionItemData?.actionType
            ))
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun getLocationSearchSource(): LocationSearchSource? {
        return snippetInteractionProvider.getLocationSearchSource()
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData?,
        callback: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, snippetClickHandlerData, callback, actionItemsCallback, view)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionItemData, data)
    }

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, buttonState: String?, isSelected: Boolean) {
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

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(fallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(paused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(paused)
    }

    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(actionItemData)
    }
}
