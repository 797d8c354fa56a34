package payments.zomato.paymentkit.common

import android.view.View
import androidx.fragment.app.o
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Bridges snippet callbacks to this screen. Only callbacks that carry a click action do anything:
 * they pass that action to handleClickActionEvent, and every other callback, including the player
 * and form events, is an intentional no-op. Both constructor values are fixed for the instance's
 * life.
 */
class PaymentsSnippetInteractionProviderImpl(
    val activity: o,
    val orderId: String? = null,
) : PaymentsSnippetInteractionProvider {

    companion object

    /**
     * A null action is passed on unchanged rather than filtered here, so null handling rests with
     * handleClickActionEvent. The same holds for every forwarding callback below.
     */
    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
    }

    override fun showTooltip(
        tooltipData: TooltipActionData,
        targetViewLocationInWindow: Int,
    ) {
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
    }

    override fun onExpandableTextClicked(type: ZTextSnippetType6Data?) {
    }

    /**
     * This overload ignores its action. The single-argument onButtonClicked at the end of the
     * class is the one that forwards, so the overload the caller resolves to decides whether
     * anything happens.
     */
    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    /**
     * Header bottom buttons do nothing. The CrystalSnippetDataType1 overload below is the only
     * bottom-button variant that forwards.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
    }

    /**
     * data is non-null, but bottomButton may be null, and then a null action is forwarded.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.bottomButton?.clickAction)
    }

    override fun titleButtonClicked(item: TitleRvData) {
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    override fun handleFormField(formField: FormFieldData) {
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        selectedRating: Int,
    ) {
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
    }

    /**
     * Overloaded with onItemClicked(V3ImageTextSnippetDataType2?), so a caller passing a bare null
     * literal must cast it to choose one. Both overloads forward the item's clickAction.
     */
    override fun onItemClicked(data: RailItemsData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, itemData: UniversalRvData?) {
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselGalleryRvData: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselTouch() {
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?,
    ) {
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
    }

    /**
     * Wrapping in runOnActiveActivity gives the same result as a direct call. The block ignores
     * the activity it receives, and the wrapper runs it at once on the calling thread.
     */
    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Only the button's own action is used. The snippet data is not available in this callback.
     */
    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        handleClickActionEvent(item)
    }

    /**
     * Always true, so adding to a ZV3ImageTextSnippetType12 stepper is never blocked from this
     * screen.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean = true

    override fun onInfoRailType10TabChanged(tabData: InfoRailType10ItemData?) {
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onButtonShimmerAnimationPlayed(widgetHashCode: Int) {}

    /**
     * Deeplinks fired through this callback are not opened. Navigation happens only through the
     * click actions forwarded elsewhere.
     */
    override fun fireDeeplink(deeplink: String?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        button: View?,
    ) {
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {}

    override fun onFormFieldType2SnippetInteracted(
        formFieldData: FormFieldDataType2?,
        actionItemData: ActionItemData?,
    ) {
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {}

    /**
     * Always true, so no stepper add is ever refused by this provider.
     */
    override fun isAddStepperActionAllowed(): Boolean = true

    override fun interactiveSnippetType1TailRadioButtonClick() {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
    }

    override fun interactiveSnippetType1ButtonClick(
        interactiveSnippetData: InteractiveSnippetDataType1?,
        value: String?,
        isSelected: Boolean,
    ) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
    }

    /**
     * Returns true whatever isSnippetIdSameAsInMap is, so a new radio selection is always
     * accepted.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSnippetIdSameAsInMap: Boolean): Boolean = true

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onMaxQuantityAdded(type: ZV2ImageTextSnippetType70Data?) {
    }

    override fun onZV3ImageTextSnippetType2Click(type: V3ImageTextSnippetDataType2?) {
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
    }

    override fun onZV3ImageTextSnippetType12Click(data: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onFormFieldType2FocusClear(focused: Boolean) {
    }

    override fun onZV3ImageTextSnippetType2Impression(type: V3ImageTextSnippetDataType2?) {
    }

    override fun onZV3ImageTextSnippetType25Impression(type: ZV3ImageTextSnippetDataType25?) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
    }

    override fun onItemClicked(item: V3ImageTextSnippetDataType2?) {
        handleClickActionEvent(item?.clickAction)
    }

    /**
     * The parameter orderId hides the class property of the same name inside this method. tabId
     * and orderId are both ignored; only the action is forwarded.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, orderId: String?) {
        handleClickActionEvent(data)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
    }

    /**
     * Playback callbacks from ExoPlayer's Player listener are all ignored here. Any media shown in
     * snippets gets no state or error handling from this class.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
    }

    /**
     * t is non-null, so only a null clickAction can reach handleClickActionEvent as null.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickActionEvent(t.clickAction)
    }

    /**
     * The action comes from the snippet's button, not from the snippet as a whole. A missing
     * buttonData or clickAction gives null.
     */
    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        handleClickActionEvent(type?.buttonData?.clickAction)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(item: ActionItemData?) {
        handleClickActionEvent(item)
    }

    /**
     * view is not used. The action is taken from the snippet data only, and as with type 44 the
     * wrapper does not change when or whether it runs.
     */
    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    /**
     * Only taps on the top container are routed. The action is read from topContainer, not from
     * the snippet, and is null if topContainer is absent.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(snippetData?.topContainer?.clickAction)
    }

    override fun onDetailPageAnimationCompleted() {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
    }

    override fun onCues(cues: List<Cue?>?) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player?, events: Player.Events?) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * ExoPlayer deprecates this in favour of onIsLoadingChanged. Both are empty here, so neither
     * carries loading state.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onMetadata(metadata: Metadata?) {
    }

    /**
     * The general action-button callback, which forwards as is. The overload taking
     * TimerSnippetDataType2 does not.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The block is invoked immediately and synchronously with the activity given at construction.
     * Nothing here defers it or skips it, so it behaves exactly like calling the block directly.
     */
    fun runOnActiveActivity(doOnActiveActivity: (o) -> Unit) {
        doOnActiveActivity(activity)
    }
}
