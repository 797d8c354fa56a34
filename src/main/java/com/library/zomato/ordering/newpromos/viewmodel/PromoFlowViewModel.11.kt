package com.library.zomato.ordering.newpromos.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.newpromos.repo.network.PromoService
import com.library.zomato.ordering.newpromos.view.PromoDataFinder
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
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * ViewModel that also acts as the snippets' BaseSnippetInteractionProvider and as its own
 * CoroutineScope. It keeps interaction only as a WeakReference, so its get() may return null once
 * the referent has been collected. A ViewModel can outlive the screen that created it, so nothing
 * here should keep that referent alive.
 */
class PromoFlowViewModel(
    private val interaction: WeakReference<PromoDataFinder>,
    val repo: PromoService,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isV2Flow: Boolean = false
) : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider, CoroutineScope {

    /**
     * The Job is created on the first read of coroutineContext and then reused for the life of
     * this instance. Replacing lazy with a getter that returns Job() would give each launch its
     * own parent job, and cancelling vmJob would then stop none of them.
     */
    private val vmJob: Job by lazy {
        Job()
    }

    /**
     * Coroutines launched from this scope start on the main thread unless they switch dispatchers.
     * They all share vmJob, so cancelling vmJob cancels every one of them together. This getter
     * builds a new context on each read, but the Job inside it is always the same vmJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + vmJob

    /**
     * From here on, each override hands its arguments to snippetInteractionProvider exactly as
     * received. Nulls, views and positions are not checked or changed here, so any null handling
     * belongs to the provider.
     */
    override fun v2ImageTextSnippetType58ButtonClick(
        buttonData: ButtonData?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(buttonData)
    }

    override fun resetOfferPositionsOnCollapse(
        currentOffer: CrystalOfferSnippetData?
    ) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(currentOffer)
    }

    override fun onZV3ImageTextSnippetType25Clicked(actionItemData: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(actionItemData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        snippetInteractionData: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, snippetInteractionData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(snippetData)
    }

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(actionItemData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(snippetData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData,
            viewPagerSnippetType6Data
        )
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(snippetData)
    }

    /**
     * This takes a String id, a nullable View and a ToolTip. It is a separate entry point from
     * showTooltip further down, which takes TooltipActionData and an Int id. Both are forwarded,
     * each to the method with the same name.
     */
    override fun showToolTip(id: String?, view: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(id, view, toolTip)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippet: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(snippet)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        buttonData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(buttonData, data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippet: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(snippet)
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionItemData)
    }

    override fun onZTicketSnippetType1Clicked(actionItemData: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(actionItemData)

    }

    /**
     * isSave is a nullable Boolean and is forwarded as-is, so the provider sees three states:
     * true, false and null.
     */
    override fun updateCarousalGalleryCurrentItemId(galleryId: String?, isSave: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(galleryId, isSave)
    }

    override fun v2ImageTextSnippetType62ButtonClick(snippet: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(snippet)
    }

    /**
     * Unlike most handlers in this class, this one takes non-null data, so callers must have a
     * V2ImageTextSnippetType68Data before calling.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * tabId must be non-null, but currentSelectedId may be null, for example when nothing is
     * selected yet. Both are forwarded in the order received.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        currentSelectedId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(
            tabId,
            currentSelectedId
        )
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        currentSelectedId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data,
            tabId,
            currentSelectedId
        )
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(actionItemData)
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData, data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(clickActionData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(clickActionData)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionItemData)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }

    /**
     * ActionItemData is non-null here, while the TextButton type 6 handlers above accept null.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * The Boolean comes straight from snippetInteractionProvider. This class adds no default of
     * its own.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onVideoCompleted(videoId: String?, bookingId: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, bookingId)
    }

    override fun onZTickerSnippetType2Click(
        data: ZTickerSnippetType2Data?
    ) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    /**
     * This is separate from showToolTip above. The id here is an Int, and no View is passed along.
     */
    override fun showTooltip(tooltipData: TooltipActionData, id: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, id)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    /**
     * Holds the constructor arguments so ViewModelProvider can create the instance and return the
     * same one across configuration changes. Every argument is passed through unchanged, including
     * the WeakReference itself rather than its referent.
     */
    class Factory(
        val interaction: WeakReference<PromoDataFinder>,
        val repo: PromoService,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val isV2Flow: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * This factory only builds PromoFlowViewModel. modelClass is never checked, so the
         * unchecked cast to T does not fail here. Asking for any other ViewModel type throws
         * ClassCastException where the caller first uses the result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PromoFlowViewModel(interaction, repo, snippetInteractionProvider, isV2Flow) as T
        }
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    /**
     * position is forwarded without any range check. A negative or out-of-range value reaches the
     * provider unchanged.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ResType13RightButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(buttonData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    /**
     * Same argument shape as onZPlanWidgetSnippetType2ButtonTapped. The data and tabId are
     * non-null, and only currentSelectedId may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        currentSelectedId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            currentSelectedId
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * position is passed with the checked data untouched. Any bounds check against the list is up
     * to the provider.
     */
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        position: Int
    ) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    /**
     * Volume changes stop at this class and are never forwarded, so snippetInteractionProvider
     * does not see them through this ViewModel.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * Video size changes, including a null VideoSize, are dropped here in the same way as volume
     * changes and never reach snippetInteractionProvider.
     */
    override fun onVideoSizeChanged(
        videoSize: VideoSize?
    ) {

    }

    override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionData)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(type)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, duration)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * currentPosition and totalDuration are forwarded without any unit conversion. Whatever unit
     * the player reports is what the provider receives.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, currentPosition, totalDuration, isAutoPlay, isMuted)
    }

    /**
     * Same arguments as trackPause, passed in the same order. Keep the two signatures aligned so
     * play and pause events carry matching fields.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, currentPosition, totalDuration, isAutoPlay, isMuted)
    }

    override fun trackRightIconClick(data: IconData?, isSelected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(data, isSelected)
    }

    /**
     * currentPosition is the last argument here, unlike in trackPlay and trackPause, where it
     * comes right after the video data.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, currentPosition)
    }

    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, lagDuration, resolution)
    }

    /**
     * A null list is passed through as null rather than being turned into an empty list.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, currentPosition: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, currentPosition)
    }

    override fun v2ImageTextSnippetType58Click(snippetData: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(snippetData)
    }
}
