package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import java.lang.ref.WeakReference

class PaymentsSnippetInteractionProviderImpl : PaymentsSnippetInteractionProvider {
    companion object

    /**
     * Held weakly so this provider never keeps an activity alive. Null means no usable activity is
     * registered.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * Passing null, or an activity that is finishing or destroyed, clears any earlier one instead
     * of keeping it.
     */
    override fun setActiveActivity(activity: FragmentActivity?) {
        activityRef =
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                WeakReference(activity)
            } else {
                null
            }
    }

    /**
     * The state is checked again on read. The referent may have been collected, or the activity
     * may have finished after it was stored.
     */
    override fun getActiveActivity(): FragmentActivity? =
        activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * Runs the block on the UI thread, and only if an active activity exists. With no live
     * activity the action is dropped, not queued. Called on the UI thread, runOnUiThread runs the
     * block at once; from another thread it is posted.
     */
    fun runOnActiveActivity(block: (FragmentActivity) -> Unit) {
        getActiveActivity()?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            activity.runOnUiThread {
                // Checked again inside the posted block, since the activity can start finishing
                // between posting and running.
                if (activity.isFinishing || activity.isDestroyed) {
                    return@runOnUiThread
                }
                block(activity)
            }
        }
    }

    override fun onTickerWithButtonButtonClicked(
        actionItemData: ActionItemData?,
        tickerId: String?,
    ) {
        // The ticker id is not used. This path passes a null activity rather than the active one,
        // so it does not wait for a live activity.
        handleActionItemData(null, actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        val actionData =
            data?.buttonData?.clickAction
        handleClickActionEvent(actionData)
    }

    /**
     * The id argument is not used.
     */
    override fun onInfoRailType8ButtonClick(
        buttonData: ButtonData?,
        id: String?,
    ) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        // This path, like the other runOnActiveActivity callers, does nothing when no live
        // activity is registered.
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data?.clickAction)
        }
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType17BottomButtonClick(
        data: ButtonData?,
        id: String?,
    ) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Unlike most callbacks here, this parameter is non-null, so the action is forwarded without a
     * null check on the caller's data.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickActionEvent(dataType16.clickAction)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The tracking argument is not used here; only the click action is forwarded.
     */
    override fun onInfoRailType3Clicked(
        clickAction: ActionItemData?,
        viewAllInAboutTabClickTracking: AtomicTrackingInteraction?,
    ) {
        handleClickActionEvent(clickAction)
    }

    /**
     * The multiline snippet data is not used; only the given action is handled, and only with a
     * live activity.
     */
    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        multiline: MultilineTextSnippetDataType1?,
    ) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data)
        }
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Only "image_text_snippet_type_1" items are routed. Any other type is ignored. If the
        // item data is not ImageTextSnippetDataType1, the cast yields null and a null action is
        // passed on.
        when (item.type) {
            "image_text_snippet_type_1" -> {
                handleClickActionEvent((item.itemData as? ImageTextSnippetDataType1)?.clickAction)
            }
        }
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        // The V2 type 2 and type 3 snippets carry their action in `actionitemData`, not
        // `clickAction`.
        handleClickActionEvent(data?.actionitemData)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(data?.actionitemData)
    }

    /**
     * The action comes from the right button, not from the snippet itself. A missing button gives
     * a null action.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        val actionItem =
            data?.rightButton?.clickAction
        handleClickActionEvent(actionItem)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        // The action comes from the bottom button, so a snippet without one yields a null action.
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data?.bottomButton?.clickAction)
        }
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        val clickAction =
            data?.bottomButton?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        val clickAction =
            data?.bottomButton?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        val clickAction =
            data?.button?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        val clickAction =
            data?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onRatingWidgetInteractionCompleted(
        entityId: String?,
        entityType: String?,
        likeAction: ActionItemData?,
        dislikeAction: ActionItemData?,
    ) {
        // TODO: No assertions programmed for this callback interface method
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * Returns this same instance, so callers that tag with it share the active-activity state
     * above.
     */
    override fun tagSnippetInteractionProvider(): PaymentsSnippetInteractionProvider = this

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data.clickAction)
        }
    }

    /**
     * The bottom container's own action is used, not the parent snippet's.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data.clickAction)
        }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data?.actionItemData)
        }
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data?.actionItemData)
        }
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }
}
