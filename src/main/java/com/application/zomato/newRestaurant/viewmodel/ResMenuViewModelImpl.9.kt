package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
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
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.ref.WeakReference

// The snippet interaction callbacks are forwarded to the provider.
class ResMenuViewModelImpl(
    resMenuInitModel: ResMenuInitModel,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val interaction: WeakReference<ResMenuInteraction>
) : ViewModel(), ResMenuViewModel, BaseSnippetInteractionProvider, BookmarkStateListener {

    /**
     * Every forwarded callback passes its arguments through unchanged, nulls included, so any null
     * handling happens in the provider. Because this class is itself a
     * BaseSnippetInteractionProvider, it can be handed to snippets in place of the provider.
     */
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        this.snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * tabId is required while subTabId may be null, matching the provider's signature. The
     * ViewPager type 2 callbacks use the same shape.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, subTabId: String?) {
        this.snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        this.snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, subTabId)
    }

    /**
     * The checked button's position is forwarded with its data, so the provider receives both the
     * item and where it sits.
     */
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

    /**
     * Decrease and increase are separate calls, and no stepper bounds are enforced here; any limit
     * lives in the provider.
     */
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

    /**
     * This callback carries the type 2 restaurant card data nested in the type 47 snippet. It does
     * not carry the type 47 data that the bottom button and top container callbacks receive.
     */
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

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, subTabId: String?) {
        this.snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        this.snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)
    }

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

    /**
     * showToolTip and showTooltip are separate interface members that differ in letter case and
     * parameters. Each forwards to its own counterpart, so renaming or merging either one breaks
     * the override.
     */
    override fun showToolTip(initialText: String?, anchorView: View?, toolTip: ToolTip) {
        this.snippetInteractionProvider.showToolTip(initialText, anchorView, toolTip)
    }

    /**
     * position is passed through untouched, and the provider decides what it indexes.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        this.snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun titleButtonClicked(item: TitleRvData) {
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

    /**
     * Play and pause pass duration, position and both flags exactly as received. No clamping or
     * unit conversion happens here.
     */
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

    /**
     * isOnScrolled is nullable and forwarded as is, so the provider can still tell null apart from
     * false.
     */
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
     * The provider's answer is returned unchanged, so whether playback counts as ended is decided
     * entirely by the provider.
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
         * The view model's constructor takes three arguments, so NewInstanceFactory's default
         * no-argument creation cannot build it. create is overridden to pass the stored model,
         * provider and interaction. Each call builds a fresh instance; the ViewModelProvider's
         * store is what returns the same instance for later requests with the same key.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is never checked, so every request gets a ResMenuViewModelImpl. The cast
            // is unchecked because of type erasure. Asking for a different ViewModel class
            // therefore does not fail here; the ClassCastException appears where the caller uses
            // the result as that other class.
            return ResMenuViewModelImpl(model, interactionProvider, interaction) as T
        }
    }

    /**
     * Implementations are reached only through the WeakReference handed to the constructor. The
     * view model, which can outlive the screen that created it, therefore never keeps an
     * implementer alive. Callers must hold the implementer strongly elsewhere, and once it is
     * collected, get() yields null.
     */
    interface ResMenuInteraction {
        fun onActionItemClicked(actionItemData: ActionItemData?)

        fun onVideoPlaybackInfo(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?)

        fun onActionItemHandled(actionItemData: ActionItemData?)

        fun onActionItemLaunched(actionItemData: ActionItemData?)

        fun onActionItemLongPressed(actionItemData: ActionItemData?)

        fun onRestaurantCardClicked(v2RestaurantCardDataType4: V2RestaurantCardDataType4?)

        fun onSnippetAction(key: String?, value: Any?, source: String?, enabled: Boolean)

        fun onActionItemSelected(actionItemData: ActionItemData?)

        fun handleClickAction(actionItemData: ActionItemData?)

        fun onActionItemTapped(actionItemData: ActionItemData?)

        fun showNudge(view: View?, nudgeInfoData: NudgeInfoData?)

        fun onImageTextType30Click(imageTextSnippetDataType30: ImageTextSnippetDataType30?)

        fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)

        fun onRetry()
    }
}
