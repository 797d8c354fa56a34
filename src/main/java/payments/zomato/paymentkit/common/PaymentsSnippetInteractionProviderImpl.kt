/*
 * Routes the taps, clicks, timer ends and animation ends of UI-library snippets to the payment
 * kit's performAction extension. Each callback reads the ActionItemData it cares about out of its
 * snippet data, such as clickAction, a button's clickAction or a stepper's clickAction. It passes
 * that value to handleClickActionEvent. That method runs the action through runOnActiveActivity,
 * which reads the weakly held activity given to the constructor, and then through
 * handleActionItemData, which calls performAction on that activity as the Context. The weak
 * reference is the one piece of shared state, and onProviderCleared clears it for good. Many
 * callbacks, including the ExoPlayer and video-tracking ones, have empty bodies, and a few answer
 * fixed Boolean values.
 */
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
import payments.zomato.paymentkit.clickActions.performAction
import java.lang.ref.WeakReference
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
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
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

// Forwards snippet taps and clicks to the click action handler while the activity is still alive.
open class PaymentsSnippetInteractionProviderImpl(
    activity: FragmentActivity,
    private val pageType: String? = null
) : PaymentsSnippetInteractionProvider {

    /**
     * These are const vals, so Kotlin copies their values into every place that uses them when
     * that code is compiled. A changed value reaches another module only after that module is
     * recompiled.
     */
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
     * Holds the constructor's activity without keeping it alive. It is a val built once, so no
     * method can point it at another activity; setActiveActivity writes to a different field. When
     * the activity is garbage collected, or when onProviderCleared clears this reference, get()
     * returns null and runOnActiveActivity skips every block from then on.
     */
    private val activityWeakReference = WeakReference<FragmentActivity>(activity)

    /**
     * Returns null and does nothing when actionItemData is null or context is null. Otherwise it
     * returns the result of performAction. It does no lifecycle check of its own: callers outside
     * runOnActiveActivity could hand it the context of a finishing activity. Because it is
     * internal, other classes in the same module can dispatch an action through the same
     * performAction call.
     */
    internal fun handleActionItemData(
        context: Context?,
        actionItemData: ActionItemData?,
        actionListener: ApiCallActionListener? = null
    ): Unit? = actionItemData?.let {
        // The listener travels to performAction as clickActionListener. In this class only
        // onTextSnippetType3RightIconClick passes a listener in. Every handleClickActionEvent call
        // uses the default null, so on those paths performAction receives no listener.
        context?.performAction(
            data = it,
            clickActionListener = actionListener,
        )
    }


    /**
     * Shared route for most callbacks. When the activity is missing, finishing or destroyed, the
     * action is dropped at once, with no queueing, retry or error. This method is private, so a
     * subclass can't call it. A subclass gets the same effect by calling handleActionItemData from
     * inside runOnActiveActivity.
     */
    private fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        actionListener: ApiCallActionListener? = null
    ) {
        // The checked activity itself becomes the Context for performAction. The action therefore
        // never runs against a context other than the one that just passed the liveness test.
        runOnActiveActivity { context ->
            handleActionItemData(context, actionItemData, actionListener)
        }
    }

    /**
     * The leading capital O is kept because an override must match the interface member's name
     * exactly. data is non-null here, so only a null clickAction or a dead activity stops the
     * dispatch.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
    }


    /**
     * Public and not an override, so it is final: subclasses can reuse the guard but can't change
     * it. The block runs synchronously on the calling thread, at most once per call. The caller
     * gets no signal when the block is skipped.
     */
    fun runOnActiveActivity(block: (FragmentActivity) -> Unit) {
        // Reads the weak reference once into a local, so the null check, both lifecycle checks and
        // the block all see the same object, even if the reference is cleared in between.
        val currentActivity = activityWeakReference.get()
        // isFinishing turns true as soon as finish() has been called, which is before onDestroy.
        // Checking it together with isDestroyed rejects an activity that is on its way out as well
        // as one that is already gone.
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            block(currentActivity)
        }
    }

    /**
     * The BaseTrackingData argument is not read, so no tracking happens here. Only the action goes
     * through, on the same guarded path as a plain click.
     */
    override fun fireAction(actionItemData: ActionItemData?, data: BaseTrackingData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Differs from handleClickActionEvent in one step: it calls ToastDialog.dismissCurrent before
     * the action is performed. The outer lambda ignores its activity argument. Its only job is to
     * make sure a dead activity triggers neither the dismissal nor the action.
     */
    override fun handleButtonClickInteraction(
        actionItemData: ActionItemData?
    ) {
        runOnActiveActivity {
            ToastDialog.dismissCurrent()
            // The liveness check is repeated after the dismissal. The action is skipped if the
            // activity has started finishing in the meantime, and the inner lambda's activity is
            // the one used as the Context.
            runOnActiveActivity { context ->
                handleActionItemData(context, actionItemData)
            }
        }
    }


    /**
     * Returns Unit without dispatching anything. An action routed through this entry point has no
     * effect, whereas fireAction just above does dispatch.
     */
    override fun handleClickAction(clickAction: ActionItemData): Unit = Unit

    /**
     * The named arguments list actionItemData first, but the call is the same as
     * handleActionItemData(it, data?.actionItemData). A null data or a null actionItemData ends
     * without reaching performAction. The stepper on the same snippet type uses
     * stepper.clickAction instead, in onV2ImageTextSnippetType16StepperIncrement.
     */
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

    /**
     * Two checks run here: the outer runOnActiveActivity ignores its argument, and
     * handleClickActionEvent checks again. Both read the same weak reference one right after the
     * other. The action runs only if both checks pass.
     */
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        runOnActiveActivity {
            handleClickActionEvent(data?.clickAction)
        }
    }

    /**
     * Only the clickAction argument decides the outcome; the ZV2ImageTextSnippetDataType27
     * argument is not read. The same snippet type's steppers are handled in
     * onZV2ImageTextSnippetType27StepperDecrease and onZV2ImageTextSnippetType27StepperIncrease.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        runOnActiveActivity {
            handleActionItemData(it, clickAction)
        }
    }

    /**
     * Of the accordion 8 callbacks, this title-button one is the only one that dispatches. The
     * bottom-button, right-button and expand/collapse callbacks further down have empty bodies.
     */
    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    /**
     * onActionItem1Clicked and onActionItem2Clicked do the same thing. Whatever action each
     * receives is dispatched, and nothing records which of the two items was tapped.
     */
    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

    /**
     * isActionLink is ignored, so link-style and ordinary actions take the same path.
     * actionItemData is non-null here, so only the activity check can stop the dispatch.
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
     * Three overloads of onBottomButtonClicked exist, and Kotlin picks one by the argument's
     * static type. This V2 type 10 overload reads data.button.clickAction. The
     * CrystalSnippetDataType1 overload dispatches bottomButton.clickAction. The
     * SectionHeaderVR.Data overload does nothing.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onBottomRightButtonClicked(actionData: ActionItemData) {
        handleClickActionEvent(actionData)
    }

    /**
     * A null action returns here before any toast dismissal, so tapping a button with no action
     * leaves a showing ToastDialog in place. The two-argument onButtonClicked overload that takes
     * TimerSnippetDataType2 has an empty body.
     */
    override fun onButtonClicked(actionData: ActionItemData?) {
        actionData?.let { data ->
            handleButtonClickInteraction(data)
        }
    }

    /**
     * Expression body returning Unit: a carousel gallery item tap has no effect. The other
     * carousel callbacks further down are empty too.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) = Unit

    /**
     * The same action is dispatched on every state change. The new checked state is not passed
     * along, so this route can't tell checking from unchecking.
     */
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onCollapsibleItemClicked(zCollapsibleButtonRendererData: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(zCollapsibleButtonRendererData?.clickAction)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * offerSnippetData is not read; the explicit clickAction decides everything. The crystal offer
     * expand, toggle, collision and collapse callbacks further down have empty bodies.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        offerSnippetData: CrystalOfferSnippetData,
        clickAction: ActionItemData?
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * The rating is ignored. A tap on 2 stars and a tap on 5 stars both dispatch the same
     * clickAction. crystalSnippetDataType1 is not read either.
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

    /**
     * buttonData is non-null, but its clickAction may still be null. In that case nothing happens
     * after the activity check.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData.clickAction)
    }

    override fun onFooterType3Clicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    /**
     * Full-screen requests are dropped: neither the video data nor the PlaybackInfo is stored or
     * passed on.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) =
        Unit

    /**
     * Reads three levels deep: data, then bottomContainer, then rightButton, then clickAction. A
     * null at any level gives a null action, and the tap does nothing.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        handleClickActionEvent(data?.bottomContainer?.rightButton?.clickAction)
    }

    /**
     * Dispatches the actionItemData field of the snippet data itself. No field inside a bottom
     * container is read.
     */
    override fun onHeaderSnippetType7BottomContainerButtonClicked(headerSnippetDataType7: HeaderSnippetDataType7?) {
        handleClickActionEvent(headerSnippetDataType7?.actionItemData)
    }

    /**
     * The header 9 container tap and its right-button tap, in the next method, are separate
     * routes. This one uses bottomContainer.clickAction; the other uses the ButtonData passed in.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9: HeaderSnippetDataType9?) {
        handleClickActionEvent(headerSnippetDataType9?.bottomContainer?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onHeaderType2Clicked(type2HeaderData: SnippetHeaderType2Data?) {
        handleClickActionEvent(type2HeaderData?.clickAction)
    }

    /**
     * Inlines what handleClickActionEvent(currentData?.rightButton?.clickAction) would do, with
     * the same activity check and the same outcome. A tap on the header itself goes to
     * onHeaderType2Clicked and uses the header's own clickAction.
     */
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
     * Impressions of horizontal rails are dropped; neither the list data nor the view is used.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) =
        Unit

    /**
     * V2 type 32 data feeds three callbacks, each with its own action: button.clickAction here,
     * the snippet's clickAction in the next method, and imageData2.clickAction for the second
     * image.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.imageData2?.clickAction)
    }

    /**
     * Same outcome as handleClickActionEvent(data.clickAction); data is non-null, so only a null
     * clickAction or a dead activity stops it.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        runOnActiveActivity {
            handleActionItemData(
                actionItemData = data.clickAction,
                context = it
            )
        }
    }

    /**
     * A second, nullable weak reference that only setActiveActivity and getActiveActivity touch.
     * runOnActiveActivity, and with it every action dispatch, reads activityWeakReference instead.
     * Storing an activity here doesn't change where actions run, and onProviderCleared leaves this
     * field as it is.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * Stores a reference only if the activity is alive at the moment of the call. Passing null, a
     * finishing activity or a destroyed one sets the field to null and drops any earlier
     * reference. For example, storing a live activity A and then passing a finishing B leaves
     * getActiveActivity returning null, not A.
     */
    fun setActiveActivity(activity: FragmentActivity?) {
        activityRef =
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                WeakReference(activity)
            } else {
                null
            }
    }

    /**
     * Checks liveness again on every read, because an activity stored while alive may have started
     * finishing since. Returns null when nothing was stored, when the activity was collected, or
     * when it is finishing or destroyed.
     */
    fun getActiveActivity(): FragmentActivity? =
        activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * Declared without override, so it is an ordinary public method of this class. Only code
     * holding this class or a subclass as its type can call it.
     */
    fun onTickerWithButtonButtonClicked(
        actionItemData: ActionItemData?,
        tickerId: String?,
    ) {
        // The ticker id is not used. The action runs only while the activity is still active.
        handleClickActionEvent(actionItemData)
    }

    /**
     * Reads data, then buttonData, then clickAction. The animation start and finish callbacks for
     * the same info rail type have empty bodies.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        val actionData =
            data?.buttonData?.clickAction
        handleClickActionEvent(actionData)
    }

    /**
     * id is not read. Two different rails with equal button actions produce the same dispatch.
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

    /**
     * Receives the action directly rather than snippet data, so there is no field lookup, only the
     * null and activity checks.
     */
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

    /**
     * Inlines the handleClickActionEvent path: the action runs only if the activity is alive, and
     * a null data or clickAction leads to nothing.
     */
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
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

    /**
     * Not an override, and id is not read. A call with ButtonData whose clickAction is null does
     * nothing.
     */
    fun onImageTextType17BottomButtonClick(
        data: ButtonData?,
        id: String?,
    ) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickActionEvent(dataType16.clickAction)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * viewAllInAboutTabClickTracking is not used, so no tracking fires here; only clickAction is
     * dispatched.
     */
    override fun onInfoRailType3Clicked(
        clickAction: ActionItemData?,
        viewAllInAboutTabClickTracking: AtomicTrackingInteraction?,
    ) {
        handleClickActionEvent(clickAction)
    }

    /**
     * The MultilineTextSnippetDataType1 argument is not read. The action passed in is performed
     * with the checked activity as its Context. onMultilineTextSnippet1Clicked, further down, is
     * empty.
     */
    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        multiline: MultilineTextSnippetDataType1?,
    ) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data)
        }
    }

    /**
     * Impression, top-right button and cross button for image-text type 33 have empty bodies. Only
     * onImageTextSnippetType33Clicked dispatches that snippet's clickAction.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
    }

    /**
     * Dispatches only for the type string image_text_snippet_type_1. The when has no else branch,
     * so any other type, including null, falls through and nothing happens. The other two
     * onItemClicked overloads, for RailItemsData and V3ImageTextSnippetDataType2, read clickAction
     * directly.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        when (item.type) {
            "image_text_snippet_type_1" -> {
                // The safe cast yields null when itemData isn't an ImageTextSnippetDataType1 even
                // though the type string matches. Such an item is ignored instead of throwing
                // ClassCastException.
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

    /**
     * V2 types 2 and 3 read a property named actionitemData, with a lowercase i, unlike the
     * actionItemData used elsewhere. The name has to match the data class exactly.
     * onZV2ImageTextSnippetType47ResCardClick reads the same property.
     */
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.actionitemData)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(data?.actionitemData)
    }

    /**
     * V2 type 10 data feeds five callbacks, each reading its own action: rightButton here, button
     * in onBottomButtonClicked, then topButtonData, stepperData and rightButton2Data in the V2
     * type 10 callbacks further down.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        val actionItem =
            data?.rightButton?.clickAction
        handleClickActionEvent(actionItem)
    }

    /**
     * Reads the bottom button of the non-V2 type 10 data, through the same activity check as
     * handleClickActionEvent.
     */
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data?.bottomButton?.clickAction)
        }
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        val clickAction =
            data?.bottomButton?.clickAction
        handleClickActionEvent(clickAction)
    }

    /**
     * Of the V2 type 15 callbacks, only this bottom-action one dispatches.
     * onImageTextType15V2ActionClick and onImageTextType15V2RightActionClick have empty bodies.
     */
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        val clickAction =
            data?.bottomButton?.clickAction
        handleClickActionEvent(clickAction)
    }

    /**
     * V2 type 14 splits its taps: button.clickAction here, the snippet's clickAction in
     * onV2ImageTextSnippetType14Clicked. Its subtitle tail button and impression callbacks do
     * nothing.
     */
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

    /**
     * Neither likeAction nor dislikeAction is performed, and entityId and entityType are not read;
     * the call returns with no effect.
     */
    fun onRatingWidgetInteractionCompleted(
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
     * Returns this same instance, typed as the interface. The caller shares its activity
     * reference, and a later onProviderCleared stops dispatch through either handle.
     */
    fun tagSnippetInteractionProvider(): PaymentsSnippetInteractionProvider = this

    /**
     * V2 type 34 has two routes: the snippet's clickAction here, and the bottom container's
     * clickAction in the next method. Both go through the same activity check.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data?.clickAction)
        }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        runOnActiveActivity { activity ->
            handleActionItemData(activity, data?.clickAction)
        }
    }

    /**
     * Empty: a left-image tap on a crystal snippet does nothing, although the snippet click, right
     * button and bottom button of the same type do dispatch.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    /**
     * The V2 types 6 and 7 read actionItemData, spelled with a capital I, from their data. This
     * differs from the V2 type 2 and 3 callbacks above.
     */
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

    /**
     * The two multiline type 7 callbacks differ only in the field they read: button1Data here,
     * button2Data next, both inside bottomContainerData.
     */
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
     * Single-expression lambda form of the same guarded path. A null ButtonData or a null
     * clickAction performs nothing.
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
     * The only non-empty callback that neither dispatches an action nor checks the activity. The
     * muted flag goes to VideoPreferences.setMuted even after onProviderCleared, and data is not
     * read. The overload taking ZV2ResCardVideoData3 has an empty body.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, muted: Boolean) {
        VideoPreferences.setMuted(muted)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, data) }
    }

    /**
     * A status tap performs the same clickAction as a tap on the whole order history snippet two
     * methods above.
     */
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
     * position is not read. A rating change at position 1 and one at position 4 dispatch the same
     * actionItemData.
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
     * Prefers the top container's own action and falls back to the snippet's. Worked through: if
     * topContainer has action A and the snippet has B, A runs. If topContainer is null, or its
     * clickAction is null, B runs. If data is null, nothing runs.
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
     * isChecked is not read, so checking and unchecking the box both dispatch the same
     * data.clickAction. The type 5 checkbox callback further down has an empty body.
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
     * The radio button tap and the container tap in the previous method dispatch the same
     * data.clickAction. This route can't tell them apart.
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

    /**
     * The expanded bottom button reuses the container's clickAction rather than an action of its
     * own. For type 2, the container click and this button therefore behave the same.
     */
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
     * Items inside type 4 and type 5 containers are PaymentSnippetType1Data. A tap on one
     * dispatches that item's own clickAction, not the container's. The container toggle callbacks
     * further down do nothing.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Picks the action for the widget's current state by looking up type.state in stateConfig. For
     * example, if state is S and stateConfig maps S to config C, C.clickAction runs. A null type,
     * a null stateConfig or a state with no entry gives null, and nothing runs. The view is not
     * used.
     */
    override fun onPlanWidgetSnippetType3Click(
        view: View,
        type: PlanWidgetSnippetDataType3?
    ) {
        val planSnippetType3Data: PlanSnippetDataType3? = if (type != null)
            type.stateConfig?.get(type.state) else null
        handleClickActionEvent(planSnippetType3Data?.clickAction)
    }

    /**
     * Playback state changes for video type 7 are ignored; none of the views, the player or the
     * media source is touched. The one-argument onPlaybackStateChanged further down is empty too.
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
     * Runs progressBarData.completionAction when the animation finishes, with no user tap
     * involved. Like the taps, it is dropped if the activity is not alive at that moment.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        handleClickActionEvent(
            data?.progressBarData?.completionAction
        )
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * After this, runOnActiveActivity always finds null, and every dispatch in the class does
     * nothing for the rest of this instance's life. activityRef and the VideoPreferences mute call
     * are not affected.
     */
    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    /**
     * Reads button.clickAction of the radio button 3 data. onRadioButtonSnippet3SelectedChanged
     * further down ignores selection changes.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        runOnActiveActivity { activity -> handleActionItemData(activity, actionItemData) }
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Reads data.data.rightImage.clickAction of the section header. A null at any step gives no
     * action. The bottom-button overload for SectionHeaderVR.Data is empty.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        handleClickActionEvent(data?.data?.rightImage?.clickAction)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * snippetData is not read; only the clickAction argument is performed, with the checked
     * activity as its Context.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    ) {
        runOnActiveActivity { handleActionItemData(it, clickAction) }
    }

    /**
     * The outer activity check ignores its argument, and handleClickActionEvent checks again. A
     * tap on the whole card goes through onScratchCardSnippetType1Clicked and uses the card's
     * clickAction instead of button.clickAction.
     */
    override fun onScratchCardSnippetType1ButtonClicked(item: ScratchCardSnippetDataType1?) {
        runOnActiveActivity {
            handleClickActionEvent(item?.button?.clickAction)
        }
    }

    /**
     * Three onSnippetClicked overloads exist. Only this one, for ImageTextSnippetDataType12,
     * dispatches. The overloads for types 15 and 24 have empty bodies.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Takes Any?, so the safe cast acts as a filter. Null, or any object that isn't
     * ImageTextSnippetDataType14, gives a null action, and nothing runs, without an exception.
     */
    override fun onType14ItemClicked(item: Any?) {
        val data = item as? ImageTextSnippetDataType14
        handleClickActionEvent(data?.clickAction)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The one place where a caller's ApiCallActionListener reaches performAction. A null listener
     * is passed through unchanged.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, apiCallActionListener: ApiCallActionListener?) {
        runOnActiveActivity {
            handleActionItemData(it, data, apiCallActionListener)
        }
    }

    /**
     * The weak view reference and the data are not read, so nothing is tracked or kept for type 39
     * impressions.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
    }

    /**
     * actionItem is non-null and is dispatched as given; data is not read. The type 37 bottom
     * button, two methods down, dispatches data.clickAction instead.
     */
    override fun onSnippetType37Clicked(actionItem: ActionItemData, data: ImageTextSnippetDataType37?) {
        handleClickActionEvent(actionItem)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        handleClickActionEvent(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The activity is checked twice in a row: once by the outer runOnActiveActivity, whose
     * argument is unused, and once inside handleClickActionEvent.
     */
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        runOnActiveActivity {
            handleClickActionEvent(data)
        }
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Text snippet type 15 has three routes: the snippet's clickAction, a title-button action
     * passed in directly, and rightButtonData.clickAction here.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.rightButtonData?.clickAction)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * TextSnippetType10Data is non-null and its action field is actionItemData. Only a null field
     * or a dead activity stops the dispatch.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClickActionEvent(data.actionItemData)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The outer check's argument is unused. handleClickActionEvent repeats the liveness check
     * before performing data.
     */
    override fun onSubItemButtonClicked(data: ActionItemData?) {
        runOnActiveActivity {
            handleClickActionEvent(data)
        }
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Only the right button of a type 3 tag dispatches here; the tag's own fields are not read.
     */
    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        val rightButton = type?.rightButton
        handleClickActionEvent(rightButton?.clickAction)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Switch clicks on action snippet type 4 are ignored, and the view is not read.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {

    }

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        runOnActiveActivity {
            handleActionItemData(it, item?.actionItemData)
        }
    }

    /**
     * rating is ignored. A change to 1 and a change to 5 both perform the same clickAction.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        runOnActiveActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickActionEvent(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    /**
     * The custom tip, tip pill and reset callbacks dispatch. Tip apply, checkbox and
     * keyboard-toggle callbacks further down do nothing.
     */
    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        runOnActiveActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        val action = data?.clickAction
        handleClickActionEvent(action)
    }

    /**
     * tipType is not read; the pill's clickAction alone decides the outcome.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipType: String?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    /**
     * Reads suffixButton.clickAction from the TextData, so only a TextData carrying a suffix
     * button with an action does anything.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        handleClickActionEvent(data?.suffixButton?.clickAction)
    }

    /**
     * Increase and decrease dispatch the identical stepperData.clickAction, so this class passes
     * no direction on to the action. Tapping plus and then minus performs the same action twice.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.stepperData?.clickAction)
        }
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        runOnActiveActivity {
            handleActionItemData(it, data?.stepperData?.clickAction)
        }
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleClickActionEvent(extraData)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The icon, text and anchor view are not used, so no tooltip or action follows from this tap.
     */
    override fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?) {

    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * A tap routed here dispatches rightButton.clickAction of V2 type 13.
     * onV2Type13RightButtonClicked, further down, ignores its ButtonData.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    /**
     * Checkbox taps and snippet taps both land here and dispatch the same data.clickAction.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * V2 type 59 has four routes: the snippet's clickAction here, then buttonData, rightIcon1 and
     * rightIcon2 in the next three methods.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The activity is checked twice, first by runOnActiveActivity and again inside
     * handleClickActionEvent, before topButtonData.clickAction runs.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.topButtonData?.clickAction)
        }
    }

    /**
     * Only an increment callback exists for V2 type 10 in this class; it dispatches
     * stepperData.clickAction after two activity checks.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.stepperData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The stepper on V2 type 16 uses stepper.clickAction, while a tap on the snippet uses
     * actionItemData in handleV2ImageTextSnippetType16Tap.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.stepper?.clickAction)
        }
    }

    /**
     * The action is passed in directly. The nested runOnActiveActivity only repeats the check that
     * handleClickActionEvent makes.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonClickAction: ActionItemData?) {
        runOnActiveActivity {
            handleClickActionEvent(buttonClickAction)
        }
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.rightButton2Data?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * snippetData is not read in either type 65 callback. The snippet click and the button click
     * both perform the action passed in.
     */
    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Increment and decrement dispatch the same rightContainer.stepper.clickAction. A failed
     * increment uses the stepper's limitConfigData.clickAction instead, for example when the
     * stepper reports it is at its limit.
     */
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.clickAction)
    }

    /**
     * Dispatches limitConfigData.clickAction of the stepper. A stepper without limitConfigData
     * gives a null action, and a failed increment then does nothing.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.limitConfigData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.clickAction)
    }

    /**
     * The V2 type 79 right button dispatches rightContainer.button.clickAction. The left button,
     * timer tick and timer end callbacks further down do nothing.
     */
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * V3 type 24 has three routes, all through the same activity check: the snippet's clickAction,
     * leftButton.clickAction and rightButton.clickAction.
     */
    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.rightButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        handleClickActionEvent(data?.clickAction)
    }

    // No action is taken for these snippet events.
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isSelected: Boolean) {}

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isIncrease: Boolean) {}

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Decrease and increase for V3 type 32 both perform stepperData.clickAction, so the action
     * itself gets no direction from this class.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.stepperData?.clickAction)
    }

    /**
     * type6Data is not read; only the action argument is dispatched.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?,
        type6Data: V3ImageTextSnippetType6Data?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Runs when the input's timer ends, with no tap involved. If the activity is gone by then, the
     * action is dropped.
     */
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * tabId and currentSelectedTabId are not compared, so the action is dispatched even when the
     * tapped tab is already the selected one.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData,tabId: String,currentSelectedTabId: String?,) {
        handleClickActionEvent(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Reads tagData.clickAction of the type 5 tag layout, under the same activity check as every
     * other dispatch.
     */
    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.tagData?.clickAction)
        }
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * actionItemData is non-null, so only the liveness check decides whether performAction runs.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        runOnActiveActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    /**
     * Only the ticker's bottomButton action is used; a tap with no bottom button does nothing.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Ticket type 2 has two button routes: bottomContainer.button.clickAction here, and an action
     * passed in directly for the second bottom button.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        handleClickActionEvent(data?.bottomContainer?.button?.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The view is not read; the snippet's clickAction decides the outcome.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View,type: V2ImageTextSnippetDataType20?,) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Follows copyContainer, then copyIcon, then clickAction. No copying is done in this method;
     * only the icon's attached action is performed.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?,) {
        handleClickActionEvent(type?.copyContainer?.copyIcon?.clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.clickAction)
        }
    }

    /**
     * Decrease and increase on ZV2 type 27 perform the same stepper.clickAction, each under its
     * own activity check.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        runOnActiveActivity {
            handleActionItemData(it, type?.stepper?.clickAction)
        }
    }

    /**
     * The view is ignored. The activity is checked by the outer call and again inside
     * handleClickActionEvent.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * V2 type 47 has three routes: bottomButton.clickAction here, a V2 type 2 restaurant card's
     * actionitemData, and topContainer.clickAction further down.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.actionitemData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * From here on, the accordion, tooltip, favorite, share and expandable-text callbacks have
     * empty bodies, and their arguments are dropped.
     */
    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
    }

    /**
     * Empty; showToolTip further down, with a different spelling and different parameters, is
     * empty as well.
     */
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

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
    }

    /**
     * The one bottom-button overload that dispatches in this group: bottomButton.clickAction of a
     * crystal snippet, which is non-null here.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.bottomButton?.clickAction)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    /**
     * Form field data passed here is neither stored nor validated.
     */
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
     * RailItemsData is non-null, so the safe call on it always passes, and only its clickAction
     * and the activity decide the outcome.
     */
    override fun onItemClicked(data: RailItemsData) {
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

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
    }

    /**
     * None of the carousel callbacks act: action buttons, close icon, views, touches and
     * bottom-right tags are all ignored, along with their tracking argument.
     */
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

    /**
     * Image-text types 11, 18, 21 and 22 have empty click and impression callbacks, so taps on
     * them do nothing through this provider.
     */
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
     * The activity is checked twice before type?.clickAction runs; the outer lambda's activity is
     * unused.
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
     * V2 type 58 has two routes: the ButtonData passed in here, and the snippet's clickAction in
     * the next method.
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
     * Answers true on every call, with no state or argument read.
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
     * A deeplink string handed here is dropped. Only callbacks carrying ActionItemData reach
     * performAction.
     */
    override fun fireDeeplink(deeplink: String?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    /**
     * The form data, the typed text and the button view are all ignored.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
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
     * Answers true on every call; nothing is checked.
     */
    override fun isAddStepperActionAllowed(): Boolean = true

    override fun interactiveSnippetType1TailRadioButtonClick() {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
    }

    /**
     * The interactive snippet callbacks for radio buttons, button clicks, animation, pause,
     * fallback and button state have empty bodies.
     */
    override fun interactiveSnippetType1ButtonClick(
        interactiveSnippetData: InteractiveSnippetDataType1,
        value: String?,
        isSelected: Boolean,
    ) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
    }

    /**
     * Answers true for both values of isSnippetIdSameAsInMap.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSnippetIdSameAsInMap: Boolean): Boolean = true

    /**
     * All three onMaxQuantityAdded overloads are empty, so reaching a maximum quantity has no
     * effect here.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
    }

    override fun onMaxQuantityAdded(type: ZV2ImageTextSnippetType70Data?) {
    }

    /**
     * Not an override; a call does nothing. A V3 type 2 item reaching onItemClicked does dispatch
     * its clickAction.
     */
    fun onZV3ImageTextSnippetType2Click(type: V3ImageTextSnippetDataType2?) {
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
    }

    fun onZV3ImageTextSnippetType12Click(data: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onFormFieldType2FocusClear(focused: Boolean) {
    }

    fun onZV3ImageTextSnippetType2Impression(type: V3ImageTextSnippetDataType2?) {
    }

    override fun onZV3ImageTextSnippetType25Impression(type: ZV3ImageTextSnippetDataType25?) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
    }

    /**
     * The third onItemClicked overload. Kotlin picks it for a V3ImageTextSnippetDataType2
     * argument, and it dispatches item.clickAction.
     */
    override fun onItemClicked(item: V3ImageTextSnippetDataType2?) {
        handleClickActionEvent(item?.clickAction)
    }

    /**
     * tabId and orderId are not read; the given action is dispatched as is.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, orderId: String?) {
        handleClickActionEvent(data)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
    }

    /**
     * The parameter is non-null, so the dispatch depends only on its clickAction and the activity.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickActionEvent(t.clickAction)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        handleClickActionEvent(type?.buttonData?.clickAction)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(item: ActionItemData?) {
        handleClickActionEvent(item)
    }

    /**
     * The view is not read; the activity is checked twice before clickAction runs.
     */
    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
        runOnActiveActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(snippetData?.topContainer?.clickAction)
    }

    override fun onDetailPageAnimationCompleted() {
    }

    /**
     * From here, the callbacks with ExoPlayer types (audio, cues, device, events, playing state,
     * media items, metadata) have empty bodies. Player events arriving at this object start no
     * action.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * position, id and the switch data are all ignored.
     */
    override fun onPositionSelected(
        position: Int,
        id: Int,
        data: ZTvSwitchDataWithEndText
    ) {
    }

    /**
     * Answers true on every call without checking any player.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, elementId: String?) {
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, elementId: String?) {
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
    }

    override fun onTabLayoutScrolled(position: Int) {
    }

    /**
     * Neither the button's action nor the callback is used; the method returns at once.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallActionListener?
    ) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, id: Int) {
    }

    override fun showToolTip(snippetId: String?, view: View?, toolTip: ToolTip) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
    }

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
    }

    override fun onTipsSnippetType2ToggleKeyboard(b: Boolean) {
    }

    override fun onRenderedFirstFrame() {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTooltipSnippetType1Clicked(tooltipSnippetType1Data: TooltipSnippetType1Data?, ){
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(
        data: V2ImageTextSnippetDataType78?
    ) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}

    /**
     * This mute overload, for ZV2ResCardVideoData3, does nothing. The ZV2ResCardVideoData11
     * overload writes to VideoPreferences.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) {}

    /**
     * Toggling a payment container of type 2, 3, 4 or 5 has no effect here; only clicks dispatch.
     * The type 5 checkbox is ignored as well.
     */
    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {}

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {}

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {}

    override fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data) {}

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {}

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?
    ) {}

    override fun onRetryClicked() {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {}

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {}

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {}

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {}

    /**
     * The callBack is never invoked, and the toggle data is not read.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {}

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {}

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {}

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTimerFinish(data: ActionItemData?) {}

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {}

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {}

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {}

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {}

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, amount: String?) {}

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {}

    /**
     * Not marked override, so this two-argument form is an ordinary method of this class. The
     * Tracks overload below is the override, and it is empty.
     */
    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {}

    override fun onType29ButtonClicked(data: ActionItemData?) {}

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {}

    override fun onType36ItemClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType36?, isSelected: Boolean) {}

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {}

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {}

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {}

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {}

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) {}

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {}

    /**
     * The ApiCallActionListener is not invoked; the type 39 right button does nothing here.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallActionListener?) {}

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {}

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {}

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {}

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {}

    /**
     * Returns false on every call, without reading data. The V3 type 12 increment below does the
     * same, while isZV3ImageTextSnippetType12AddStepperActionAllowed answers true.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
        return false
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {}

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {}

    override fun onV2ImageTextSnippetType79TimerEnd() {}

    override fun onV2ImageTextSnippetType79TimerTick(id: String, remainingTime: Long, text: String?) {}

    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {}

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean {
        return false
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {}

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isSelected: Boolean) {}

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {}

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {}

    /**
     * Video completion, showcase buttons and threshold events are dropped, and the ids are not
     * read.
     */
    override fun onVideoCompleted(videoId: String?, snippetId: String?) {}

    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {}

    override fun onVideoThresholdReached(data: ActionItemData?) {}

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {}

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {}

    /**
     * None of the video tracking hooks for error, pause, play, sound, lag or showcase clicks
     * record anything. Positions, durations and resolutions passed in are discarded.
     */
    override fun trackError(data: BaseVideoData) {}

    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isManual: Boolean
    ) {}

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isManual: Boolean
    ) {}

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {}

    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {}

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, currentPosition: Long) {}

    /**
     * The button state, carousel item and switcher position updates change nothing in this class.
     */
    override fun updateButtonState(isEnabled: Boolean) {}

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {}

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {}

    /**
     * The V2 type 37 right button and snippet click both dispatch the action they receive, with no
     * snippet data involved.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * data is not read; the clickAction argument alone decides the outcome. onZRadioButtonChecked,
     * with the same data type, has an empty body.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }
}
