package payments.zomato.paymentkit.common

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

/**
 * Routes each snippet callback to the action carried by its data. Every lookup uses safe calls, so
 * null data or a null nested field passes null on rather than throwing. The class is open so
 * single callbacks can be overridden.
 */
open class PaymentsSnippetInteractionProviderImpl : PaymentsSnippetInteractionProvider {

    companion object

    /**
     * Held weakly so this provider never keeps an activity from being collected. onProviderCleared
     * empties it, after which get() returns null.
     */
    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(null)

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        handleClickActionEvent(type?.bottomContainerData?.button1Data?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        handleClickActionEvent(type?.bottomContainerData?.button2Data?.clickAction)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * This route and the others that use runOnActiveActivity hand the action to
     * handleActionItemData together with an activity, instead of going through
     * handleClickActionEvent.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, type?.clickAction) }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Only the muted flag reaches VideoPreferences; the card data is not consulted.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, muted: Boolean) {
        VideoPreferences.setMuted(muted)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, data) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * The rating position and the snippet data are not used; only actionItemData is dispatched.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        position: Int
    ) {
        handleClickActionEvent(actionItemData)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The top container's own action wins. The snippet-level clickAction is used when topContainer
     * is null or has no action, so a top container without an action behaves like a tap on the
     * whole snippet.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        handleClickActionEvent(
            if (data?.topContainer != null && data.topContainer!!.clickAction != null)
                data.topContainer!!.clickAction
            else
                data?.clickAction
        )
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        handleClickActionEvent(actionItemData)
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * isChecked is ignored, so checking and unchecking dispatch the same action.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data?
    ) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The radio button dispatches the same clickAction as a container tap.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Items inside type 4 and type 5 containers are PaymentSnippetType1Data, and each dispatches
     * its own action, not the container's.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPlanWidgetSnippetType3Click(
        view: View,
        type: PlanWidgetSnippetDataType3?
    ) {
        // The action comes from the config entry for the current state. Null type, a null
        // stateConfig or a state with no entry all yield a null action.
        val planSnippetType3Data: PlanSnippetDataType3? = if (type != null)
            type.stateConfig?.get(type.state) else null
        handleClickActionEvent(planSnippetType3Data?.clickAction)
    }

    /**
     * Playback state changes are ignored here. Subclasses can override this to react to them.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        exoPlayer: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
    }

    /**
     * Fired when the animation ends, not on a tap, so the completion action runs without user
     * input.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        handleClickActionEvent(
            data?.progressBarData?.completionAction
        )
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    /**
     * Non-null parameter. Kotlin rejects a null argument from Kotlin callers at compile time and
     * from Java callers at runtime.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        runOnActiveActivity { activity -> handleActionItemData(activity, actionItemData) }
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        handleClickActionEvent(data?.data?.rightImage?.clickAction)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    ) {
        runOnActiveActivity { handleActionItemData(it, clickAction) }
    }

    override fun onScratchCardSnippetType1ButtonClicked(item: ScratchCardSnippetDataType1?) {
        runOnActiveActivity {
            handleClickActionEvent(item?.button?.clickAction)
        }
    }
}
