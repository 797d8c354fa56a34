package com.library.zomato.ordering.home

import android.os.Parcelable
import android.view.View
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.filterv14.ContextProvider
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference

/**
 * Every snippet callback this class receives is forwarded unchanged to snippetInteractionProvider,
 * and the return values come from it too. Only onVideoSizeChanged and onVolumeChanged are handled
 * locally, as no-ops. The class is open so subclasses can override single callbacks while the rest
 * keep forwarding. The class never null-checks callbacks, so subclasses must. isRefreshEnabled is
 * nullable here, but the factory always passes a non-null value.
 */
open class HomeListViewModel(
    protected val repository: SnippetInteractionRepo,
    protected val curator: HomeListDataCurator,
    protected val callbacks: BookmarkUpdateListener?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    val isRefreshEnabled: Boolean?

) : BaseFilterViewModel(), BaseSnippetInteractionProvider, HomeSnippetActionHandler,
    HomeListPrefetchHelper.PrefetchParamsProvider, TabSnippetInteraction {

    /**
     * This reads the provider's value on every call and never looks at callbacks, even though
     * BookmarkUpdateListener declares a property of the same name.
     */
    override fun getSearchTrackingHelperData(): SearchTrackingHelperData? {
        return snippetInteractionProvider.searchTrackingHelperData
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?, videoShowcaseSnippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, videoShowcaseSnippetData)
    }

    override fun trackVideoShowcaseClicked(
        clickTrackingData: MutableList<TrackingData>?, videoDuration: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(clickTrackingData, videoDuration)
    }

    /**
     * All five values are passed in the same order as received. Swapping the two Long or the two
     * Boolean parameters still compiles but sends the wrong values.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        volume: Long,
        fullScreen: Boolean,
        viewLevel: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, position, volume, fullScreen, viewLevel)
    }

    /**
     * The argument order matches trackPlay. The same risk of silently swapping the same-typed
     * parameters applies here.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        volume: Long,
        fullScreen: Boolean,
        viewLevel: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, position, volume, fullScreen, viewLevel)
    }

    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, videoPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data, mute, videoPosition)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    /**
     * lagMs and resolution go to the provider unchanged. Neither is validated here.
     */
    override fun trackVideoLag(data: BaseVideoData, lagMs: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, lagMs, resolution)
    }

    override fun onVideoCompleted(repeat: String?, shouldAutoPlay: String?) {
        snippetInteractionProvider.onVideoCompleted(repeat, shouldAutoPlay)
    }

    override fun resolveClickAction(pdi: PromoDataInterface?, actionData: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(pdi, actionData)
    }

    /**
     * This reads the provider's currentState at the moment of the call, not
     * BookmarkUpdateListener.currentState. Two calls can return different values if the provider's
     * state changes in between.
     */
    override fun getCurrentState(): Parcelable? {
        return snippetInteractionProvider.currentState
    }

    override fun toggleCarouselAutoScroll(item: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(item)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?, itemData: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, itemData)
    }

    /**
     * Only the increase callback for type 32 is forwarded by this class.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(item)
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    override fun v2ImageTextSnippetType44SnippetClick(imageTextSnippetDataType44: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(imageTextSnippetDataType44)
    }

    override fun v2ImageTextSnippetType56SnippetClick(imageTextSnippetDataType56: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(imageTextSnippetDataType56)
    }

    override fun trackAudioSaved(audioPostData: TrackingData?, recordedDurationSeconds: Double?) {
        snippetInteractionProvider.trackAudioSaved(audioPostData, recordedDurationSeconds)
    }

    override fun trackAudioDeleted(audioPostData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(audioPostData)
    }

    /**
     * Both arguments may be null and reach the provider as null. This class adds no default for
     * preserve.
     */
    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, preserve: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(currentItemId, preserve)
    }

    /**
     * The snippet body click and the button click on type 58 are distinct callbacks with different
     * payloads. This one receives the whole snippet data.
     */
    override fun v2ImageTextSnippetType58Click(imageTextSnippetDataType58: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(imageTextSnippetDataType58)
    }

    /**
     * This receives only the button's data, not the snippet it belongs to.
     */
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(buttonData)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * This has the same signature as onZPlanWidgetSnippetType2ButtonTapped, but each is forwarded
     * to its own provider method. Keep them separate so the two snippet types stay distinguishable
     * downstream.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        interactedItemId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data, tabId, interactedItemId
        )
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View, snippetData: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, snippetData)
    }

    override fun onV3ImageTextSnippetType35Clicked(item: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(item)
    }

    override fun onV3ImageTextSnippetType38Clicked(item: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(item)
    }

    // Video size changes need no handling here.
    override fun onVideoSizeChanged(videoSize: VideoSize?) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?, snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }

    // Volume changes need no handling here.
    override fun onVolumeChanged(volume: Float) {}

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * See onZViewPagerSnippetType2ButtonTapped. The parameters match, but the target on the
     * provider differs.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        interactedItemId: String?,
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data, tabId, interactedItemId
        )
    }

    /**
     * This is the plan widget counterpart of onZViewPagerSnippetType2ItemSelected. tabId must be
     * non-null, while itemId may be null.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * position is passed as received. No bounds are checked here.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(item: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(item)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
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

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(item)
    }

    override fun onZV2ImageTextSnippetType22Clicked(item: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(item)
    }

    /**
     * The decrease and increase callbacks are forwarded separately. This class keeps no count, so
     * any limit on the stepper value is enforced elsewhere.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, item: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, item)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(item)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * This one and showTooltip below are separate interface members. They differ in letter case
     * and parameters, so merging or renaming one leaves the other override unmatched.
     */
    override fun showToolTip(text: String?, view: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(text, view, toolTip)
    }

    /**
     * This takes an item position rather than a view. It is forwarded as given, with no range
     * check.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun trackRightIconClick(iconData: IconData?, isSelected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(iconData, isSelected)
    }

    override fun updateButtonState(enabled: Boolean) {
        snippetInteractionProvider.updateButtonState(enabled)
    }

    /**
     * position and id are forwarded together. id may be null while position is always present.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun v2ImageTextSnippetType62ButtonClick(imageTextSnippetDataType62: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(imageTextSnippetDataType62)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * The answer comes entirely from the provider. This class holds no playback state of its own.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * The base class leaves this null and never fills it. It is open so a subclass can supply its
     * own list.
     */
    protected open val bottomProductsList: MutableList<UniversalRvData?>? = null
    /**
     * As with bottomProductsList, the base value is null.
     */
    protected open val collectionSnippets: MutableList<SnippetsListDataType6?>? = null
    /**
     * These three flags start false. They are protected vars, so subclasses can change them.
     */
    protected var shouldPreserveLocationTab: Boolean = false
    protected var shouldPreserveOfferFiltersContainer: Boolean = false
    protected var shouldPreserveHeaders: Boolean = false

    /**
     * This is the listener passed in as callbacks. It also serves as a ContextProvider, so an
     * implementer must supply both sets of members.
     */
    interface BookmarkUpdateListener : ContextProvider {
        open fun showSnippet(data: V2ImageTextSnippetDataType9?)
        /**
         * This is distinct from the view model's getCurrentState, which reads the provider instead
         * of this property.
         */
        open val currentState: Parcelable?
        open fun setProgressVisible(visible: Boolean)
        open fun trackEvent(
            event: String?, value: Any?, localeVal: String?, eventLabel1: Boolean
        )

        /**
         * refreshList and clearItems are separate members. Implementers decide whether refreshing
         * also clears existing items.
         */
        open fun refreshList()
        open fun clearItems()
        open fun dismissDialog()

        /**
         * This is the only member with a default body, so implementers may leave it out and the
         * popup request is then ignored.
         */
        open fun showCustomAlertPopup(data: CustomAlertPopupData?) {}

        fun addRvData(any: UniversalRvData?)
        fun scrollToTop()
        fun onActionClick(actionItemData: ActionItemData?)
        fun executeApiCall(apiCallActionData: ApiCallActionData?)
        /**
         * The view model's getSearchTrackingHelperData does not read this property. It asks
         * snippetInteractionProvider instead.
         */
        val searchTrackingHelperData: SearchTrackingHelperData?
        fun showGuidedTour(view: WeakReference<View?>?, guidedTourData: GuidedTourData?)
    }


    /**
     * Every create call builds a new view model around the same repository, curator, callbacks and
     * provider instances held by this factory. isRefreshEnabled is a non-null Boolean here, so a
     * view model built this way never sees null for it.
     */
    class HomeListViewModelFactory(
        val repository: SnippetInteractionRepo,
        val homeListDataCurator: HomeListDataCurator,
        val callbacks: BookmarkUpdateListener?,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val isRefreshEnabled: Boolean,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The result is always a plain HomeListViewModel, whatever modelClass asks for. modelClass
         * must therefore be HomeListViewModel or one of its supertypes. The cast is unchecked, so
         * a request for a subclass fails with ClassCastException where the result is used, not
         * here.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeListViewModel(
                repository,
                homeListDataCurator,
                callbacks,
                snippetInteractionProvider,
                isRefreshEnabled
            ) as T
        }

    }

}
