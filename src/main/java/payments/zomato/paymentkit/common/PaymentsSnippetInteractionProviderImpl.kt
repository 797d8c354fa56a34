package payments.zomato.paymentkit.common

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import payments.zomato.paymentkit.clickActions.ClickActionHandler
import java.lang.ref.WeakReference

// Forwards snippet taps and clicks to the click action handler while the activity is still alive.
class PaymentsSnippetInteractionProviderImpl(
    private val activity: FragmentActivity,
    private val pageType: String?
) : PaymentsSnippetInteractionProvider {

    companion object {

        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"

        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"

        const val KEY_IMAGE_URL = "image_url"


        const val KEY_POST_BODY = "post_body"
        const val KEY_MESSAGE = "message"

        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"

        const val QUERY_PARAM_NO_CROP = "no_crop"

    }

    /**
     * Every action handler reads the activity through this reference rather than the constructor
     * field, so the liveness check in runOnActiveActivity also covers the case where the activity
     * is gone.
     */
    private val activityWeakReference = WeakReference<FragmentActivity>(activity)

    /**
     * Returns null without calling ClickActionHandler when there is no action. Otherwise it
     * returns the handler's result. The context is passed through as given and may be null.
     */
    private fun handleActionItemData(
        context: Context?,
        actionItemData: ActionItemData?,
        actionListener: ApiCallActionListener? = null
    ): Unit? = actionItemData?.let {
        ClickActionHandler.performAction(
            context = context,
            actionItemData = it,
            apiCallActionListener = actionListener,
        )
    }


    /**
     * The activity check comes before the null check on the action, so a null action is a no-op
     * either way.
     */
    private fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        actionListener: ApiCallActionListener? = null
    ) {
        runOnActiveActivity { context ->
            handleActionItemData(context, actionItemData, actionListener)
        }
    }

    /**
     * Only the snippet's own clickAction is forwarded. A null action is a no-op.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
    }


    /**
     * Runs the block synchronously only when the activity is still reachable and is neither
     * finishing nor destroyed. Otherwise the block is dropped without any callback, so a late tap
     * on a closing screen does nothing.
     */
    fun runOnActiveActivity(block: (FragmentActivity) -> Unit) {
        val currentActivity = activityWeakReference.get()
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            block(currentActivity)
        }
    }

    override fun fireAction(actionItemData: ActionItemData?, data: BaseTrackingData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun handleButtonClickInteraction(
        actionItemData: ActionItemData
    ) {
        // The toast dialog is dismissed before the action runs. The activity is checked again
        // after the dismissal, so the action runs only if the activity is still active at that
        // point.
        runOnActiveActivity {
            ToastDialog.dismissCurrent()
            runOnActiveActivity { context ->
                handleActionItemData(context, actionItemData)
            }
        }
    }


    /**
     * Does nothing. Actions that arrive through this entry point are not forwarded to
     * ClickActionHandler.
     */
    override fun handleClickAction(clickAction: ActionItemData): Unit = Unit

    override fun handleV2ImageTextSnippetType16Tap(
        data: ZV2ImageTextSnippetDataType16?
    ) {
        runOnActiveActivity {
            handleActionItemData(
                actionItemData = data?.actionItemData,
                context = it
            )
        }
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        // The activity is checked here and again inside handleClickActionEvent. Both checks must
        // pass for the action to run.
        runOnActiveActivity {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        runOnActiveActivity {
            handleActionItemData(it, clickAction)
        }
    }

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

    /**
     * isActionLink is ignored, so link-style and regular actions take the same path.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isActionLink: Boolean) {
        handleClickActionEvent(actionItemData)
    }

    override fun onActionSnippetType3ButtonClick(buttonClick: ActionItemData?) {
        handleClickActionEvent(buttonClick)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    /**
     * Uses only the bottom button's action. If the data or its button is null, nothing happens.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onBottomRightButtonClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onButtonClicked(actionData: ActionItemData?) {
        // A null action skips the whole button path, including the toast dismissal.
        actionData?.let { data ->
            handleButtonClickInteraction(data)
        }
    }

    /**
     * Gallery item taps are ignored on this screen.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) = Unit

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onCollapsibleItemClicked(zCollapsibleButtonRendererData: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(zCollapsibleButtonRendererData?.clickAction)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onCrystalOfferSnippetButtonTapped(
        offerSnippetData: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * The rating and snippet data are ignored. Only clickAction decides what runs, whatever the
     * rating value.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        crystalSnippetDataType1: CrystalSnippetDataType1?,
        rating: Int
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData.clickAction)
    }

    override fun onFooterType3Clicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    /**
     * Full-screen video requests are ignored, and the playback info is not used.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) =
        Unit

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        // Only the right button of the bottom container is handled. If any link in the chain is
        // null, nothing runs.
        handleClickActionEvent(data?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(headerSnippetDataType7: HeaderSnippetDataType7?) {
        handleClickActionEvent(headerSnippetDataType7?.actionItemData)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9: HeaderSnippetDataType9?) {
        // Uses the bottom container's own action, not a button inside it.
        handleClickActionEvent(headerSnippetDataType9?.bottomContainer?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onHeaderType2Clicked(type2HeaderData: SnippetHeaderType2Data?) {
        handleClickActionEvent(type2HeaderData?.clickAction)
    }

    override fun onHeaderType2RightButtonClicked(currentData: SnippetHeaderType2Data?) {
        runOnActiveActivity {
            handleActionItemData(
                actionItemData = currentData?.rightButton?.clickAction,
                context = it
            )
        }
    }

    override fun onHeaderType3Clicked(type3HeaderData: SnippetHeaderType3Data?) {
        handleClickActionEvent(type3HeaderData?.clickAction)
    }

    /**
     * Rail impressions are not tracked here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) =
        Unit

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        // Uses the second image's action, not the snippet-level clickAction.
        handleClickActionEvent(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        runOnActiveActivity {
            handleActionItemData(
                actionItemData = data.clickAction,
                context = it
            )
        }
    }

}
