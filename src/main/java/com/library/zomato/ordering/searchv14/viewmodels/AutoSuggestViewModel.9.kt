package com.library.zomato.ordering.searchv14.viewmodels

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.source.SearchDataSource
import com.library.zomato.ordering.searchv14.source.curators.Curator
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.lang.ref.WeakReference

// Auto-suggest view model; snippet interaction callbacks are forwarded to the injected provider.
class AutoSuggestViewModel(
    override val autoSuggestRepo: SearchDataSource,
    private val curator: Curator<List<AutoSuggestData.TypeData>>,
    private val callbacks: AutoSuggestCallbacks?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    override val recentSearchesDB: RecentSearchesDB
) : BaseFilterViewModel(), AutoSuggestActionButtonListener, BaseSnippetInteractionProvider, ResponseCallback<AutoSuggestAPIResponse> {

    /**
     * The view model receives these callbacks as nullable, so there may be no implementer behind
     * them.
     */
    interface AutoSuggestCallbacks {
        fun onSuggestionSelected(position: Int)
        fun isSearchEnabled(): Boolean
        fun getQueryText(): String
        fun clearSuggestions()
        fun getSearchSource(): String
    }

    enum class AUTO_SUGGESTION_BLANK_STATE_TYPE {
        DEFAULT,
        PREFETCHED_SNIPPETS,
        PREFETCHED_API,
        NO_ACTION
    }

    /**
     * Each call to create builds a new view model, and every such instance shares this factory's
     * repo, curator, callbacks, provider and database references. callbacks defaults to null, so a
     * factory made without it yields a view model with no AutoSuggestCallbacks.
     */
    class Factory(
        private val autoSuggestRepo: SearchDataSource,
        private val curator: Curator<List<AutoSuggestData.TypeData>>,
        private val callbacks: AutoSuggestCallbacks? = null,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val recentSearchesDB: RecentSearchesDB
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * A non-assignable modelClass throws IllegalArgumentException instead of returning null.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom passes when modelClass is AutoSuggestViewModel itself or one of its
            // supertypes, such as ViewModel or BaseFilterViewModel. Any unrelated class fails
            // here, before an instance is built.
            if (!modelClass.isAssignableFrom(AutoSuggestViewModel::class.java)) {
                throw IllegalArgumentException("Unknown class name")
            }
            // The unchecked cast holds because the check above guarantees that T is
            // AutoSuggestViewModel or a supertype of it. Removing the check would move the failure
            // to the caller as a ClassCastException.
            @Suppress("UNCHECKED_CAST")
            return AutoSuggestViewModel(autoSuggestRepo, curator, callbacks, snippetInteractionProvider, recentSearchesDB) as T
        }
    }

    /**
     * From here on, each BaseSnippetInteractionProvider override hands its arguments, unchanged
     * and in the same order, to snippetInteractionProvider. A new interface method added here
     * should follow the same pattern unless the view model is meant to absorb it. Only
     * onVolumeChanged and onVideoSizeChanged stop here.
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
     * The return value comes straight from snippetInteractionProvider, so this view model adds no
     * playback state of its own.
     */
    override fun videoPlaybackEnded(): Boolean = snippetInteractionProvider.videoPlaybackEnded()

    /**
     * Volume changes are absorbed here and never reach snippetInteractionProvider, unlike the
     * other video callbacks around it.
     */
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
     * position and duration reach the provider exactly as received, with no conversion or clamping
     * applied here.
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

    /**
     * This takes the same arguments as trackPlay and forwards them the same way, in the same
     * order.
     */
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
     * tabId is non-null but subTabId may be null, and both are forwarded as given.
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

    /**
     * Video size changes stop at this view model and are not passed to snippetInteractionProvider.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize?) {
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

    override fun updateCarousalGalleryCurrentItemId(
        currentItemId: String?,
        isVideoSnippet: Boolean?
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(currentItemId, isVideoSnippet)
    }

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
     * This has the same signature and forwarding as onZPlanWidgetSnippetType2ButtonTapped but
     * reaches a different provider method. Keep the two separate when editing.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        subTabId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data, tabId, subTabId
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    /**
     * The View is passed through alongside the data so the provider can act on the tapped view.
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
     * Both pdi and actionItemData may be null, and null handling is left entirely to the provider.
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
     * position and itemId go to the provider unchanged, with no bounds check on position here.
     */
    override fun updateCurrentSwitcherPosition(position : Int, itemId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, itemId)
    }
}
