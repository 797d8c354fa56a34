/*
 * Turns user interactions on many kinds of UI snippets into app actions. Most callbacks take a
 * click action from the snippet data and pass it to handleClickActionEvent, which wraps it in a
 * one-item list for handleClickActionEvents, which hands each item to ActionManager.performAction
 * together with the current FragmentActivity. The activity is held only through a weak reference
 * that initActivity sets and clearActivity drops, and no action is dispatched unless that activity
 * is present and neither finishing nor destroyed, so initActivity has to run before interactions
 * arrive. Some callbacks also send widget tracking events, build cart add or remove actions, or
 * post API-call secondary actions over the network before or after dispatching. Callbacks with
 * empty bodies ignore the event, and because the class is open a subclass can override any of
 * them.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import android.widget.Toast
import com.zomato.crystal.data.ResourceHelper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PdpCartItemActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextSnippetDataTypeGridCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.CustomEvent
import com.daldelia.quickdelivery.base.action.ActionManager
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.init.providers.GsonProvider
import com.zomato.ui.atomiclib.snippets.ActionableSnippet
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * Default interaction handler for snippets. The interactionSources argument is read in this class
 * only by onVideoCompleted, where its type becomes the source of the logged metric, so giving the
 * wrong source changes how those events are attributed. Every other callback depends on the
 * activity set through initActivity rather than on constructor state.
 */
open class CalvizoSnippetInteractionProvider(
    val interactionSources: CalvizoInteractionSources
) : BaseCalvizoSnippetInteractionProvider {

    /**
     * Public string constants kept on the companion so they can be used without an instance. The
     * values are what gets written or matched, so renaming a constant is harmless but changing its
     * string value changes what any code that reads these keys sees.
     */
    companion object {
        /**
         * Event name written into the metric built by onVideoCompleted. Changing this value
         * changes the name the completion event is logged under.
         */
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_MESSAGE = "message"
        const val KEY_POST_BODY = "post_body"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
    }

    /**
     * Starts empty, so until initActivity runs every activity-gated path (runIfActivityAlive,
     * handleClickActionEvents, the toasts) silently does nothing. A weak reference is used so this
     * provider does not keep a finished activity reachable, which also means the activity can
     * disappear between two calls without clearActivity ever running.
     */
    private var activityWeakReference: WeakReference<FragmentActivity?> = WeakReference(null)

    /**
     * Returns a new, empty list on every call, so callers get no config entries from this
     * implementation and may change the returned list without affecting later calls.
     */
    override fun getLatestConfig(): ArrayList<String> {
        return ArrayList()
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
    }

    /**
     * Replaces any earlier reference. Call it with the hosting activity before snippets are bound,
     * because click dispatch reads the activity lazily at the moment of each interaction rather
     * than when the snippet is bound.
     */
    override fun initActivity(activity: FragmentActivity) {
        activityWeakReference = WeakReference(activity)
    }

    /**
     * Clears the referent but keeps the same WeakReference object, so afterwards the activity
     * getter returns null and every activity-gated path is skipped until initActivity is called
     * again.
     */
    override fun clearActivity() {
        activityWeakReference.clear()
    }

    /**
     * Null when initActivity has not run, after clearActivity, or once the garbage collector has
     * reclaimed the activity. Callers must handle null, and two reads in a row can give different
     * results.
     */
    val activity: FragmentActivity?
        get() = activityWeakReference.get()

    /**
     * Runs block with the activity only when one is held and it is neither finishing nor
     * destroyed, so a late callback, for example a click delivered while the screen is closing,
     * never starts actions on a dying activity. If the activity is missing, block is not called
     * and nothing is reported back to the caller.
     */
    fun runIfActivityAlive(block: (activity: FragmentActivity) -> Unit) {
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed)
                return
            block.invoke(activity)
        }
    }

    /**
     * The Type2 overload ignores the left-image tap, while the CrystalSnippetDataType1 overload
     * below dispatches that snippet's clickAction. Overload resolution picks between them by the
     * static type of data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * Rating star taps on CrystalSnippetDataType1 are ignored here, whereas rating view taps in
     * onCrystalSnippet1RatingViewClicked below do dispatch.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        snippetData: CrystalSnippetDataType1?,
        position: Int
    ) {
    }

    /**
     * Dispatches the left button's action first and then sends a VIEW_ORDER_SUMMARY tracking event
     * for the whole snippet. The event is sent even when leftButton or its clickAction is null and
     * nothing was dispatched.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.leftButton?.clickAction)
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data,
            "VIEW_ORDER_SUMMARY"
        )
    }

    /**
     * Mirrors the first-button handler for the right button: its action is dispatched, then
     * CANCEL_ORDER is tracked against the snippet whether or not an action existed.
     */
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.rightButton?.clickAction)
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data,
            "CANCEL_ORDER"
        )
    }

    /**
     * The middle button dispatches its action but, unlike the left and right buttons, sends no
     * tracking event.
     */
    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.middleButton?.clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * Dispatches the ActionItemData passed in directly instead of reading one from snippetData, so
     * the caller decides which action a rating view tap runs.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        position: Int
    ) {
        handleClickActionEvent(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Runs the tapped right item's own action rather than the snippet's clickAction, then tracks
     * CALL_AGENT against the snippet data. Both steps run in that order even when the action has
     * nothing to do.
     */
    override fun onCrystalSnippetType6RightItemClicked(actionItemData: ActionItemData, data: CrystalSnippetDataType6) {
        handleClickActionEvent(actionItemData)
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "CALL_AGENT")
    }

    /**
     * The work is done by a CopyTappedLambda built from data, and it is invoked with the activity
     * only while that activity is alive; otherwise the tap is dropped.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        runIfActivityAlive(CopyTappedLambda(data))
    }

    /**
     * Same gating as onCopyTapped, with a ShareButtonTappedLambda built from data doing the work.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        runIfActivityAlive(ShareButtonTappedLambda(data))
    }

    /**
     * Forwards to hitDeepLinkEvent with every optional field left at its empty-string default.
     */
    override fun fireDeeplink(deepLink: String?) {
        hitDeepLinkEvent(deepLink)
    }

    /**
     * Every field other than deepLink defaults to an empty string, so callers such as fireDeeplink
     * can pass only the link and leave the rest out.
     */
    fun hitDeepLinkEvent(
        deepLink: String?,
        extraData: String = "",
        orderId: String = "",
        tabName: String = "",
        eventName: String = "",
        requestType: String = "",
    ) {
        // isNullOrEmpty rejects both null and an empty link before the activity is checked, so no
        // block runs for a missing link.
        if (!deepLink.isNullOrEmpty()) {
            runIfActivityAlive {
            }
        }
    }

    /**
     * Routes through handleClickActionEvent, so a null actionData is a no-op and a non-null one
     * needs a live activity to run.
     */
    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
        handleClickActionEvent(actionData)
    }

    /**
     * Single-action entry point that nearly every callback uses. Null input returns without doing
     * anything; non-null input becomes a one-element list so there is exactly one dispatch path,
     * handleClickActionEvents, to gate and run it.
     */
    override fun handleClickActionEvent(actionData: ActionItemData?) {
        actionData?.let {
            handleClickActionEvents(listOf(actionData))
        }
    }

    /**
     * Runs a snippet's secondaryClickActions in list order. API-call actions are posted straight
     * to the network and need no activity, while every other kind goes through
     * handleClickActionEvent and therefore needs a live one. A null snippet or a null list does
     * nothing.
     */
    fun handleSecondaryClickActions(data: ActionableSnippet?) {
        data?.secondaryClickActions?.forEach {
            // The is check is on actionData, and the explicit casts below are needed because it is
            // a property of it and Kotlin cannot smart-cast it. An item that is not an
            // ApiCallActionData is dispatched like any other click action.
            if (it.actionData is ApiCallActionData) {
                // The base URL and the Retrofit service both come from the network config
                // registered under the name QuickDelivery. A new service is created for every
                // API-call item in the list.
                val baseUrl = NetworkRegistry.getConfig("QuickDelivery").baseUrl
                val service = RetrofitHelper.createRetrofitService(CalvizoPostService::class.java, "QuickDelivery")
                val postBackParams = (it.actionData as ApiCallActionData).postParams
                // Plain string concatenation with no separator added: a base of B/ and a url of
                // path/x give B/path/x, so the slash has to come from one of the two parts.
                val url = "$baseUrl${(it.actionData as ApiCallActionData).url}"

                // Posts one form entry, postback_params, holding the action's postParams.
                // Retrofit's enqueue runs the request asynchronously, so the loop moves on at once
                // and the result goes to an EmptyRetrofitCallback, not back to this method.
                service.postToUrl(url, hashMapOf(
                    "postback_params" to postBackParams)
                ).enqueue(EmptyRetrofitCallback())
            } else
                handleClickActionEvent(it)
        }
    }

    /**
     * Resolves the activity once through runIfActivityAlive and then performs every action in list
     * order against it. A null list, or an activity that is missing, finishing or destroyed, means
     * no action runs.
     */
    override fun handleClickActionEvents(actionData: List<ActionItemData>?) {
        runIfActivityAlive { activity ->
            actionData?.forEach { ActionManager.performAction(activity, it) }
        }
    }

    /**
     * Like most of the one-line handlers below, this one just forwards to handleClickActionEvent,
     * so null data is ignored and everything else needs a live activity.
     */
    override fun onBottomContainerClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onRightBlockClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTrailingBlockClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * A null item is dropped here; a non-null one goes through handleButtonClickInteraction via a
     * function reference.
     */
    override fun onButtonClicked(item: ActionItemData?) {
        item?.let(::handleButtonClickInteraction)
    }

    /**
     * Dismisses any ToastDialog currently on screen before the button's action runs, and does both
     * only while the activity is alive, so a toast left from an earlier step does not stay over
     * whatever the action opens.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        runIfActivityAlive {
            ToastDialog.dismissCurrent()
            handleClickActionEvent(actionItemData)
        }
    }

    /**
     * The outer runIfActivityAlive adds nothing beyond the check that handleClickActionEvents
     * performs again when it dispatches.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        runIfActivityAlive { handleClickActionEvent(actionItemData) }
    }

    /**
     * Uses the error button's clickAction; a button without one dispatches nothing.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData.clickAction)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onRiderTipAmountClicked(item: ActionItemData?) {
        handleClickActionEvent(item)
    }

    /**
     * Reads the bottom button's action; a missing data, bottomButton or clickAction all end in a
     * null and nothing is dispatched.
     */
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        runIfActivityAlive {
            handleClickActionEvent(data?.bottomButton?.clickAction)
        }
    }

    /**
     * The forceSingleClickAction flag does not change the result here; the action is dispatched in
     * the same way as in the single-argument overload below.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, forceSingleClickAction: Boolean) {
        handleClickActionEvent(actionItemData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onActionItem1Clicked(clickData: ActionItemData?) {
        handleClickActionEvent(clickData)
    }

    override fun onActionItem2Clicked(clickData: ActionItemData?) {
        handleClickActionEvent(clickData)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Snippet-data callbacks like this one pick one field off the data; a null snippet yields a
     * null action through the safe calls and is ignored.
     */
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The V2 type uses the actionitemData field instead of clickAction, so the action comes from a
     * different property than in the non-V2 handler above.
     */
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.actionitemData)
    }

    override fun onHorizontalListActionClicked(horizontalListActionSnippet: ZHorizontalListActionData?) {
        handleClickActionEvent(horizontalListActionSnippet?.clickAction)
    }

    /**
     * Rail impressions are ignored, so no tracking or action happens when a horizontal list comes
     * into view.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
    }

    override fun handleClickAction(clickAction: ActionItemData) {
    }

    /**
     * Always reports portrait; a null result is never returned even though the type allows it.
     */
    override fun isLandscapeMode(): Boolean? {
        return false
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The gate runs before the field read, so nothing at all happens for this snippet when the
     * activity is gone.
     */
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        runIfActivityAlive {
            handleClickActionEvent(data?.actionItemData)
        }
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        runIfActivityAlive {
            handleClickActionEvent(data?.actionItemData)
        }
    }

    /**
     * Prefers the right button's action and falls back to the snippet's own clickAction when the
     * button or its action is missing. For example, a snippet with only a clickAction dispatches
     * that, and one with both dispatches only the button's action.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        val actionData = data?.rightButton?.clickAction ?: data?.clickAction
        handleClickActionEvent(actionData)
        // Tracking depends on whichever action was chosen: only when its actionType is exactly
        // oos_modify_cart is CLOSE_BUTTON sent, after the dispatch. A null action, or any other
        // type, sends no event.
        if (actionData?.actionType == "oos_modify_cart")
            WidgetTrackingHelper.sendTrackingEventWithDefaults(data,
                "CLOSE_BUTTON"
            )
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Item and variant taps on the cart product card are ignored; the add, remove, image and
     * notify-me taps below are the ones that act.
     */
    override fun onTypeProductCardItemClicked(data: CartOrderItemData?) {
    }

    override fun onTypeProductCardVariantClicked(data: CartOrderItemData?) {
    }

    /**
     * Tracks ADD_TO_CART with the CART custom attribute first, so the event is sent even when no
     * action can be dispatched afterwards.
     */
    override fun onTypeProductCardProductAdded(data: CartOrderItemData?) {
        WidgetTrackingHelper.sendTrackingEvent(
            data,
            "ADD_TO_CART",
            ChatDataMapper.calvizoCommonsKitCallback.buildCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // Builds a cart ADD action from the item's clickAction through ChatSdkBridge and converts
        // it to ActionItemData by copying its type and data. The list always holds exactly one
        // entry, even when data or its clickAction is null.
        val actionItemData = listOf(
            ChatSdkBridge.buildCartActionData(CartActionType.ADD, data?.clickAction)
        ).map { ActionItemData(it.type, it.data) }
        // Skips dispatch when no activity is held; handleClickActionEvents still applies its own
        // finishing and destroyed checks when one is.
        if (activity != null) handleClickActionEvents(actionItemData)
    }

    /**
     * Same sequence as the add handler: tracking REMOVE_FROM_CART with the CART attribute, then a
     * single cart REMOVE action built through ChatSdkBridge and dispatched only when an activity
     * is held.
     */
    override fun onTypeProductCardProductRemoved(data: CartOrderItemData?) {
        WidgetTrackingHelper.sendTrackingEvent(
            data,
            "REMOVE_FROM_CART",
            ChatDataMapper.calvizoCommonsKitCallback.buildCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        val actionItemData = listOf(
            ChatSdkBridge.buildCartActionData(CartActionType.REMOVE, data?.clickAction)
        ).map { ActionItemData(it.type, it.data) }
        if (activity != null) handleClickActionEvents(actionItemData)
    }

    /**
     * Only shows a short toast telling the user stock is insufficient; no tracking is sent and no
     * action is dispatched. The toast is skipped when no activity is held, but unlike
     * runIfActivityAlive this does not check for finishing or destroyed.
     */
    override fun onTypeProductCardDisabledProductAdded(data: CartOrderItemData?) {
        activity?.let {
            Toast.makeText(it, R.string.qd_inventory_insufficient_toast_text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Wraps the item's raw actionData in a PdpCartItemActionData and dispatches that instead of
     * the original clickAction. When data, clickAction or actionData is null nothing is
     * dispatched.
     */
    override fun onTypeProductImageClicked(data: CartOrderItemData?) {
        data?.clickAction?.actionData?.let { actionData ->
            handleClickActionEvent(ActionItemData(actionData = PdpCartItemActionData(actionData)))
        }

        // The PRODUCT_CARD event is sent after the dispatch attempt and whether or not an action
        // was found.
        WidgetTrackingHelper.sendTrackingEvent(
            data,
            "PRODUCT_CARD",
            ChatDataMapper.calvizoCommonsKitCallback.buildCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
    }

    /**
     * Only tracking: NOTIFY_ME is sent with the default attributes and no action is dispatched.
     */
    override fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(
            data,
            "NOTIFY_ME"
        )
    }

    /**
     * Tracks ADD_TO_CART with the CART attribute, then dispatches the caller-supplied actions
     * rather than building a cart action from the card the way the cart-order variant does.
     */
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData,
        actionDataList: List<CalvizoGenericActionData?>?,
    ) {
        WidgetTrackingHelper.sendTrackingEvent(
            data,
            "ADD_TO_CART",
            ChatDataMapper.calvizoCommonsKitCallback.buildCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )

        // filterNotNull drops null entries before mapping, so a list of [a, null, b] dispatches
        // two actions in that order. A null list stays null and handleClickActionEvents then does
        // nothing.
        val itemActionDataList = actionDataList?.filterNotNull()?.map { ActionItemData(it.type, it.data) }
        if (activity != null) handleClickActionEvents(itemActionDataList)
    }

    /**
     * Tracking VARIANT comes first, then the card's actionData is wrapped in a
     * PdpCartItemActionData together with the parent product's defaultProductId.
     */
    override fun onTypeBaseProductCardVariantClicked(data: BaseProductCardData) {
        WidgetTrackingHelper.sendTrackingEvent(
            data,
            "VARIANT",
            ChatDataMapper.calvizoCommonsKitCallback.buildCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )

        // Either argument can be null, for example when the card has no parentProduct; the wrapper
        // is built and dispatched anyway.
        val actionItemData = ActionItemData(
            actionData = PdpCartItemActionData(data?.clickAction?.actionData, data?.parentProduct?.defaultProductId)
        )
        handleClickActionEvent(actionItemData)
    }

    /**
     * Unlike the cart-order variant, this one tracks DISABLED_ADD_TO_CART before showing the
     * toast, and the toast uses LENGTH_LONG instead of LENGTH_SHORT.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData) {
        WidgetTrackingHelper.sendTrackingEvent(
            data,
            "DISABLED_ADD_TO_CART",
            ChatDataMapper.calvizoCommonsKitCallback.buildCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )

        activity?.let {
            Toast.makeText(it, R.string.qd_inventory_insufficient_toast_text, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Same wrapper as the variant handler but without any tracking event, so a plain card tap
     * opens the product page silently.
     */
    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData) {
        val actionItemData = ActionItemData(
            actionData = PdpCartItemActionData(data?.clickAction?.actionData, data?.parentProduct?.defaultProductId)
        )
        handleClickActionEvent(actionItemData)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(
            data,
            "NOTIFY_ME"
        )
    }

    /**
     * Symmetric with the add handler: tracks REMOVE_FROM_CART, then dispatches the non-null
     * supplied actions in order when an activity is held.
     */
    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData,
        actionDataList: List<CalvizoGenericActionData?>?
    ) {
        WidgetTrackingHelper.sendTrackingEvent(
            data,
            "REMOVE_FROM_CART",
            ChatDataMapper.calvizoCommonsKitCallback.buildCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )

        val itemActionDataList = actionDataList?.filterNotNull()?.map { ActionItemData(it.type, it.data) }
        if (activity != null) handleClickActionEvents(itemActionDataList)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
    }

    /**
     * Callbacks from here on mostly forward one field to handleClickActionEvent; where a parameter
     * is non-null the ?. in front of it has no effect.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickActionEvent(dataType16?.clickAction)
    }

    override fun onItemClicked(data: RailItemsData) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Only the image_text_snippet_type_1 type is handled; any other item type, or a null type,
     * falls through the when and nothing happens.
     */
    override fun onItemClicked(
        item: ZMultiScrollViewRvDataItem
    ) {
        when (item?.type) {
            "image_text_snippet_type_1" -> {
                // The as? cast means an item tagged with that type but carrying other data yields
                // null and is ignored instead of throwing.
                handleClickActionEvent((item?.itemData as? ImageTextSnippetDataType1)?.clickAction)
            }
        }
    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Checks the activity before reading the right button's action, so nothing is read or
     * dispatched when the activity is gone.
     */
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data) {
        runIfActivityAlive { handleClickActionEvent(data?.rightButton?.clickAction) }
    }

    /**
     * Walks from the renderer data to its inner data and on to the right image's clickAction; a
     * null at any step gives nothing to dispatch.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        handleClickActionEvent(data?.data?.rightImage?.clickAction)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTipPillClick(pillText: String?, position: Int) {
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Dispatches the icon's action; apiCallActionListener is not passed along, so any API-call
     * result is not reported back through it by this method.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        apiCallActionListener: ApiCallActionListener?
    ) {
        handleClickActionEvent(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Both multiline type-2 handlers check the activity first and dispatch the snippet's or the
     * button's clickAction.
     */
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    /**
     * Tab selection is ignored for both tab data types, so selecting a tab starts no action here.
     */
    override fun onTabSelected(parentPosition: Int, position: Int, data: TabSnippetData) {
    }

    override fun onTabSelected(parentPosition: Int, position: Int, data: OOSTabSnippetData) {
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        runIfActivityAlive { handleClickActionEvent(data) }
    }

    /**
     * data is non-null, so only a null actionItemData inside it prevents dispatch.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClickActionEvent(data.actionItemData)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(data?.actionitemData)
    }

    /**
     * Three levels of nullable fields lie between the snippet and the action; a missing copy
     * container or copy icon means no dispatch.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        handleClickActionEvent(data?.copyContainer?.copyIcon?.clickAction)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        // The view parameter does not affect which action is chosen; only the snippet's
        // clickAction is dispatched.
        handleClickActionEvent((data)?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction)
    }


    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The tag type-2 handler checks the activity before reading actionItemData, unlike the type-1
     * and type-3 tag handlers around it.
     */
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        runIfActivityAlive { handleClickActionEvent(data?.actionItemData) }
    }


    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onInstructionListingBottomButtonClicked(data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
    }

    /**
     * Gated dispatch of the staggered item's own action; a null item is ignored.
     */
    override fun onStaggeredRvSnippetType1itemClicked(item: ActionItemData?) {
        runIfActivityAlive { handleClickActionEvent(item) }
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    /**
     * The bottom-right button of type 32 is ignored, while the bottom button above dispatches.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    /**
     * Of the type-33 callbacks only the main click dispatches; impression, cross and top-right
     * button are ignored.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * Targets the second image's action specifically, so taps on the main area and on the second
     * image can run different actions.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.button?.clickAction)
    }

    /**
     * The four type-59 handlers each pick a different part of the snippet: the body, right icon 1,
     * right icon 2 and the right button.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun showTooltip(tooltipData: TooltipActionData, tooltipType: Int) {
    }

    /**
     * Always null, so callers get no preview image URL from this implementation.
     */
    override fun getPreviewImageUrl(): String? {
        return null
    }

    /**
     * Dispatches the tapped item's action, not one read from snippetData, and only while the
     * activity is alive.
     */
    override fun onMultilineButtonClicked(
        item: ActionItemData?,
        snippetData: MultilineTextSnippetDataType1?
    ) {
        runIfActivityAlive { handleClickActionEvent(item) }
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Prefers the top container's action and falls back to the snippet's clickAction, so a snippet
     * without a top container behaves like a plain tap.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        val clickAction = data?.topContainer?.clickAction ?: data?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    /**
     * The activity check runs, but a long press on the title container starts no action.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        runIfActivityAlive { }
    }

    /**
     * The order-history type-2 button and rating callbacks dispatch the explicit actionItemData,
     * not anything read from the snippet.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        handleClickActionEvent(actionItemData)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * A rating change is treated like a click: the supplied action runs, and the position does not
     * affect which one.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        position: Int
    ) {
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    /**
     * Of the V2 type-15 callbacks only the bottom action dispatches; the action and right-action
     * taps are ignored.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
    }

    /**
     * The right action of V2 type 14 comes from its button field, while a tap on the snippet body
     * in onV2ImageTextSnippetType14Clicked uses clickAction.
     */
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        runIfActivityAlive { handleClickActionEvent(item) }
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Dispatches the tapped button's action; the gallery data passed with it does not affect
     * dispatch.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        item: ActionItemData?,
        data: UniversalRvData?
    ) {
        handleClickActionEvent(item)
    }

    /**
     * Picks the action according to the item's type tag: media_image_1 reads
     * MediaSnippetType1Data, type_19 and type_16 read the matching image-text data, and any other
     * tag gives null. A tag whose itemData has a different class also gives null through as?.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        when (item?.type) {
            "media_image_1" -> (item?.itemData as? MediaSnippetType1Data)?.clickAction
            "type_19" -> (item?.itemData as? ImageTextSnippetDataType19)?.clickAction
            "type_16" -> (item?.itemData as? ImageTextSnippetDataType16)?.clickAction
            else -> null
        }?.let {
            // Click tracking runs only when an action was resolved and always before dispatch;
            // items that resolve to no action are neither tracked nor dispatched. An itemData that
            // does not implement AtomicTrackingInteraction is passed as null.
            ResourceHelper.logger?.trackingProvider?.trackClick(item?.itemData as? AtomicTrackingInteraction)
            handleClickActionEvent(it)
        }
    }

    override fun updateButtonState(isChecked: Boolean) {
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Stepper increment dispatches the stepper's own clickAction while the activity is alive; the
     * top-button handler below uses topButtonData instead.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        runIfActivityAlive { handleClickActionEvent(data?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        runIfActivityAlive { handleClickActionEvent(data?.topButtonData?.clickAction) }
    }

    /**
     * The bottom button's action is used, which is distinct from the right button handled in
     * onRightButtonClicked for the same snippet type.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    /**
     * An item tap on V2 type 13 runs the right button's action rather than a snippet-level
     * clickAction, while the right-button callback itself is ignored.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV2Type13RightButtonClicked(button: ButtonData?, sourceId: String?) {
    }

    override fun changeZInputType4BottomButtonState(enable: Boolean) {
    }

    /**
     * Promo input, promo card apply and promo strip remove are ignored, as are the form callbacks
     * that follow, so none of these change state here.
     */
    override fun onPromoTextInputApplyClick(data: PromoInputData?, v: String?) {
    }

    override fun onPromoApplyClicked(data: PromoCardData?) {
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
    }

    override fun onFormActionButtonClicked(
        snippetData: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        statusIcon: View?,
    ) {
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
    }

    override fun handleFormField(formField: FormFieldData) {
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
    }

    /**
     * Always allows a new selection, whatever elementPosition is, so no change of selected value
     * is ever vetoed by this implementation.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(elementPosition: Boolean): Boolean {
        return true
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Tracks HEADER before dispatching, so the event is sent even when the header has no
     * clickAction.
     */
    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeader) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "HEADER")
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Tracks SEE_MORE, then runs the right button's action; a header without a right button still
     * sends the event.
     */
    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeader) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "SEE_MORE")
        handleClickActionEvent(data?.rightButtonData?.clickAction)
    }

    override fun onOrientationSettingClicked(selectedValue: String?) {
    }

    override fun onCustomTipTapped(show: Boolean, isCartEmpty: Boolean) {
    }

    override fun onSideSettingClicked(selectedValue: String?) {
    }

    override fun onColorSettingClicked(selectedValue: String?) {
    }

    /**
     * Always true, reporting that playback has ended no matter what the video's real state is.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(
        carouselId: String?,
        isAdvertisement: Boolean?
    ) {
    }

    /**
     * The video tracking hooks from here to onFullScreenClicked are ignored, so play, pause, sound
     * toggle, error and lag reach no tracker from this class.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        progressInSeconds: Long,
        duration: Long,
        isAutoPlayed: Boolean,
        isSoundEnabled: Boolean
    ) {
    }

    override fun trackPause(
        videoData: BaseVideoData,
        progressInSeconds: Long,
        duration: Long,
        isAutoPlayed: Boolean,
        isSoundEnabled: Boolean
    ) {
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isSoundEnabled: Boolean,
        progressInSeconds: Long
    ) {
    }

    override fun trackError(data: BaseVideoData) {
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        progressInSeconds: Long,
        resolution: String
    ) {
    }

    override fun trackVideoShowcaseClicked(data: List<TrackingData>?, clickTs: Long) {
    }

    override fun onRetryClicked() {
    }

    override fun onCarouselTouch() {
    }

    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
    }

    /**
     * Dispatches the showcase button's own action; the showcase data does not change which one
     * runs.
     */
    override fun onVideoShowcaseButtonClicked(
        item: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        handleClickActionEvent(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onTypeCardOrderItemClicked(data: CartOrderItemData?) {
    }

    /**
     * Despite its name, the bottom button handler for type 37 dispatches the snippet-level
     * clickAction rather than a button's action.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
    }

    override fun onTextSnippetType13Clicked(snippetData: TextSnippetType13Data?) {
    }

    /**
     * Dispatches only when the clickAction exists and its actionData is an ActionData, so an
     * action whose payload is missing or of another kind is dropped instead of reaching
     * ActionManager. isTap does not affect the outcome.
     */
    override fun onV2ImageTextSnippetType23Clicked(itemData: V2ImageTextSnippetDataType23?, isTap: Boolean) {
        val actionData = itemData?.clickAction
        if (actionData != null && actionData.actionData != null && actionData.actionData is ActionData) {
            handleClickActionEvent(actionData)
        }
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(
        itemData: V2ImageTextSnippetDataType23?,
        isAdded: Boolean
    ) {
    }

    override fun onV2ImageTextSnippetType23Decremented(itemData: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(itemData: V2ImageTextSnippetDataType23?) {
    }

    override fun onType40ItemClicked(clickedSnippet: ImageTextSnippetDataType40?) {
        handleClickActionEvent(clickedSnippet?.clickAction)
    }

    /**
     * Same filter as type 23: the action runs only when its actionData is an ActionData. A null
     * data or a null payload does nothing, and neither snippetData nor position changes the
     * outcome.
     */
    override fun onType36ItemClicked(data: ActionItemData?, snippetData: ImageTextSnippetDataType36?, position: Boolean) {
        if (data != null) {
            val actionData = data.actionData
            if (actionData != null && actionData is ActionData) {
                handleClickActionEvent(data)
            }
        }
    }

    /**
     * Walks snippet, bottom container, stepper data and click action, and dispatches only when the
     * action's payload is an ActionData. A break anywhere in that chain means no increment action
     * is sent.
     */
    override fun onType36ItemIncremented(clickedSnippet: ImageTextSnippetDataType36?) {
        clickedSnippet?.bottomContainer?.stepperData?.clickAction?.let {
            it.actionData?.let { actionData ->
                if (actionData is ActionData)
                    handleClickActionEvent(it)
            }
        }
    }

    /**
     * Decrement and increment-failed events for type 36 are ignored, so only increments trigger
     * actions.
     */
    override fun onType36ItemDecremented(clickedSnippet: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncrementFailed(clickedSnippet: ImageTextSnippetDataType36?) {
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?) {
    }

    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36) {
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

    /**
     * Both the grid category card and the promise-time subtitle icon dispatch the snippet-level
     * clickAction.
     */
    override fun onTypeGridCategoryCardClicked(snippetData: ImageTextSnippetDataTypeGridCategoryCard) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(promiseTimeSnippet: ImageTextSnippetDataTypePromiseTime?) {
        handleClickActionEvent(promiseTimeSnippet?.clickAction)
    }

    override fun updateCurrentSwitcherPosition(lastItemPosition: Int, id: String?) {
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
    }

    override fun onType39ItemClicked(type3: ImageTextSnippetDataType39?) {
    }

    /**
     * Dispatches the right button's action; apiCallActionListener is not passed along, so results
     * are not reported back through it here.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, apiCallActionListener: ApiCallActionListener?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        snippetData: ImageTextSnippetDataType39?
    ) {
    }

    override fun onFavoriteIconClicked(clickedSnippet: ImageTextSnippetDataType38?) {
    }

    /**
     * The V2 type-60, 63 and 64 body clicks dispatch the snippet's clickAction; the type-60 right
     * button is ignored.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    ) {
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * A rating change on text snippet type 9 dispatches the snippet's own clickAction whatever the
     * new rating is; position does not pick among actions.
     */
    override fun onTextSnippetType9RatingChanged(snippetData: ZTextSnippetType9Data?, position: Int) {
        runIfActivityAlive { handleClickActionEvent(snippetData?.clickAction) }
    }

    /**
     * Uses the snippet's current state as the key into stateConfig, so each state can carry its
     * own action. For example, with state A the action stored under A runs; a null state or a key
     * with no entry gives a null action and nothing is dispatched.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        val selectedSectionId = data?.state
        val clickAction = data?.stateConfig?.get(selectedSectionId)?.clickAction
        handleClickActionEvent(clickAction)
    }

    /**
     * The clicked and right-button callbacks for type 37 both dispatch the supplied item; the
     * snippet data does not affect which action runs.
     */
    override fun onSnippetType37Clicked(item: ActionItemData, data: ImageTextSnippetDataType37?) {
        handleClickActionEvent(item)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
    }

    override fun onSnippetType37RightButtonClicked(item: ActionItemData?, data: ImageTextSnippetDataType37?) {
        handleClickActionEvent(item)
    }

    /**
     * Button and body clicks on V2 type 65 both dispatch the action passed in, so the caller
     * chooses which one.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionItemData: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        handleClickActionEvent(actionItemData)
    }

    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
    }

    override fun onV2ImageTextSnippetType65Clicked(
        actionItemData: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        handleClickActionEvent(actionItemData)
    }

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The explicitly passed action takes priority, and the restaurant's own clickAction is used
     * only when none is given; orderMenuActionItemData is not part of this choice.
     */
    override fun onRestaurantClick(
        restaurantData: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        orderMenuActionItemData: ActionItemData?
    ) {
        handleClickActionEvent(actionItemData ?: restaurantData?.clickAction)
    }

    /**
     * Increase and decrease both dispatch the same stepper clickAction, so the direction is not
     * told apart here and must be carried in the action itself.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        runIfActivityAlive { handleClickActionEvent(data?.stepper?.clickAction) }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        runIfActivityAlive { handleClickActionEvent(data?.stepper?.clickAction) }
    }

    /**
     * Gated dispatch of the button's action; the non-null parameter means only the activity check
     * can stop it.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        runIfActivityAlive { handleClickActionEvent(actionItemData) }
    }

    /**
     * Timer-finish events for snippets and for input type 3 are ignored, so expiring timers
     * trigger nothing here.
     */
    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
    }

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Pill taps dispatch the pill's clickAction; the button-and-icon callbacks below are ignored.
     */
    override fun onTypePillClicked(data: TextSnippetDataTypePill) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon) {
    }

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon) {
    }

    /**
     * Tracks COUPON_COPIED first, then dispatches a CopyToClipboardData built from the voucher
     * code text. When the voucher or its code is missing, the wrapper is still built with a null
     * text and dispatched.
     */
    override fun onPromoCodeTapped(data: PromoCardData?) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "COUPON_COPIED"
        )
        handleClickActionEvent(ActionItemData(actionData = CopyToClipboardData(data?.voucher?.voucherCode?.text)))
    }

    /**
     * Only tracks COUPON_SHOW_DETAILS; the listener is not called and no action is dispatched, so
     * any detail view has to be opened elsewhere.
     */
    override fun onViewMoreClick(data: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "COUPON_SHOW_DETAILS"
        )
    }

    override fun onTimelineType1RightIconClicked(data: ActionItemData?, type1: TimelineDataType1?, fromInfoRail: Boolean, sourceId: String?) {
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    /**
     * Logs an order-status click with click_source set to Download Summary and then dispatches the
     * button's action. Tracking comes first and cannot block the action, because its failures are
     * caught.
     */
    override fun onBottomButtonClicked(data: ActionItemData?) {
        // The event name is stored inside the properties map as well as being used to create the
        // CustomEvent, so the same value is sent twice.
        val eventProperties = hashMapOf(
            "event_name" to AnalyticsEvent.OrderStatusClicked.event,
            "click_source" to "Download Summary"
        )
        // The let runs only when event_name is non-null; since it was just put into the map, that
        // depends on AnalyticsEvent.OrderStatusClicked.event not being null.
        try {
            eventProperties["event_name"]?.let { eventName ->
                AnalyticsManager.track(CustomEvent(eventName, eventProperties))
            }
        } catch (e: Exception) {
            // Any exception thrown while tracking is passed to the analytics delegate for logging
            // and then swallowed; with no delegate set, the error is silently dropped.
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
        // Runs even after a tracking failure, because the catch above does not rethrow.
        handleClickActionEvent(data)
    }

    /**
     * The info rail type-5 button uses the action of its button data; the animation callbacks
     * before it are ignored.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
    }

    override fun onResetClick(tipData: CartTipSnippetData) {
    }

    /**
     * Dispatches the type-25 snippet's clickAction, and a null snippet is ignored.
     */
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        handleClickActionEvent((data)?.clickAction)
    }

    /**
     * Item and button taps on type 29 are ignored, while the V2 type-29 item below dispatches its
     * clickAction.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The accordion expand and tap callbacks are ignored, so expanding or collapsing triggers no
     * action here.
     */
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
    }

    override fun handleAccordionSnippetType3Tap(accordionSnippetData: ZAccordionSnippetDataType3?) {
    }

    /**
     * Dispatches the timer button's action, then tracks CANCEL_ORDER for the timer data; the event
     * is sent even when the button has no action.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        handleClickActionEvent(data.button?.clickAction)
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "CANCEL_ORDER")
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onDeletePrintClicked(data: CartOrderItemData?) {
    }

    override fun onEditPrintClicked(data: CartOrderItemData?) {
    }

    /**
     * Dispatches the second right button's action while the activity is alive; its first right
     * button is read by onImageTextType7V10ActionClick.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        runIfActivityAlive { handleClickActionEvent(data?.rightButton2Data?.clickAction) }
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
    }

    override fun onVideoThresholdReached(clickAction: ActionItemData?) {
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Takes Any?, so the safe cast decides: only ImageTextSnippetDataType14 yields an action, and
     * any other value or null is ignored without an error.
     */
    override fun onType14ItemClicked(data: Any?) {
        handleClickActionEvent((data as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
    }

    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, snippetData: ActionItemData?) {
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
    }

    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
    }

    /**
     * The title row's button action is dispatched; a title without a button does nothing.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        handleClickActionEvent(item?.buttonData?.clickAction)
    }

    override fun onTabLayoutScrolled(scrollPosition: Int) {
    }

    /**
     * Tab snippet clicks, unselects and scrolls are ignored, so tab changes start no action here.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        baseTabSnippetItem: BaseTabSnippetItem?,
        index: Int?
    ) {
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        baseTabSnippetItem: BaseTabSnippetItem?
    ) {
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?
    ) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    /**
     * Builds and logs a metric for a fully watched video: the event name is EVENT_VIDEO_COMPLETED,
     * videoId and videoType are copied into the builder, and the source is the type of the
     * constructor's interactionSources. Null ids are passed to the builder as they are.
     */
    override fun onVideoCompleted(videoId: String?, videoType: String?) {
        val builder = CustomEventMetric.builder()
        builder.eventName = EVENT_VIDEO_COMPLETED
        builder.videoId = videoId
        builder.videoUrl = videoType
        // This is the only place interactionSources is read, so the same provider instance always
        // reports the same source for every video.
        builder.source = interactionSources.type
        // Logging does not depend on the activity, so completion events are still sent after
        // clearActivity.
        JumboLogger.logEvent(builder.build())
    }

    /**
     * Top container, bottom button and res-card clicks of V2 type 47 each dispatch their own
     * part's action; the res card uses actionitemData because it is V2 type-2 data.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(data?.topContainer?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.actionitemData)
    }

    override fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Stepper increase and decrease on text snippet type 7 dispatch the same stepper action, gated
     * on the activity.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        runIfActivityAlive { handleClickActionEvent(data?.stepperData?.clickAction) }
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        runIfActivityAlive { handleClickActionEvent(data?.stepperData?.clickAction) }
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    /**
     * The left vote button dispatches the action it was given, and the right one reads it from the
     * snippet's rightButton.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    /**
     * Both the activity and data are checked before reading actionItemData; a null actionItemData
     * still ends as a no-op in handleClickActionEvent.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        runIfActivityAlive { data?.let { handleClickActionEvent(it.actionItemData) } }
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, childId: String?) {
    }

    /**
     * The view pager and plan widget button callbacks dispatch the supplied action; the tab and
     * section ids do not affect it, and the item-selected callbacks are ignored.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, buttonId: String?) {
        handleClickActionEvent(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, tabSelectedId: String?) {
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, sectionId: String?) {
        handleClickActionEvent(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The primary clickAction is dispatched first, then the secondary actions in order. API-call
     * secondaries are posted even when the activity is gone, while the primary action and the
     * other secondaries then do nothing.
     */
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Same two-step order as the V2 type-1 handler: the primary action is dispatched, then the
     * secondary actions are run through handleSecondaryClickActions.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * Dispatches the clickAction passed in rather than one read from the type-27 data, only while
     * the activity is alive.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        runIfActivityAlive { handleClickActionEvent(clickAction) }
    }

    /**
     * For V2 type-10 data the bottom button reads the button field, which differs from the
     * rightButton, topButtonData and stepperData used by the other type-10 handlers.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Both copy stepper callbacks always return 0, whatever the current count is.
     */
    override fun onCopyDecrementClicked(): Int? {
        return 0
    }

    override fun onCopyIncrementClicked(): Int? {
        return 0
    }

    /**
     * Tracks FOOTER_SEE_MORE before dispatching the footer's clickAction.
     */
    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "FOOTER_SEE_MORE")
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Follows bottom container to right button to action; a missing part at any step means no
     * dispatch.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        handleClickActionEvent(data?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    /**
     * Type 31 keeps its action in actionitemData, not clickAction.
     */
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        handleClickActionEvent(data?.actionitemData)
    }

    /**
     * The know-more data itself becomes the action payload, so ActionManager receives the
     * BottomSheetKnowMoreData, or null when none was given.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        handleClickActionEvent(ActionItemData(actionData = data))
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    /**
     * Dispatches the explicitly supplied action, ignoring the savings snippet data, while the
     * activity is alive.
     */
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?) {
        runIfActivityAlive { handleClickActionEvent(actionItemData) }
    }

    /**
     * The scratch card button checks the activity first; a tap on the card body dispatches without
     * that outer check.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        runIfActivityAlive { handleClickActionEvent(data?.button?.clickAction) }
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The tracking event is sent with no label, only the default attributes, and before the search
     * bar's action is dispatched.
     */
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data)
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Uses the upload data itself as the action payload; the trackClick parameter is a Unit and
     * carries no information.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        handleClickActionEvent(ActionItemData(actionData = data))
    }

    /**
     * Tip pill taps, custom-tip taps and reset taps each dispatch their own action, all gated on
     * the activity.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?) {
        runIfActivityAlive { handleClickActionEvent(actionData) }
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        runIfActivityAlive { handleClickActionEvent(buttonData?.clickAction) }
    }

    /**
     * Category grid taps dispatch the snippet's clickAction without any tracking.
     */
    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Tracks with default attributes only, then runs the promise-time snippet's clickAction; a
     * subtitle icon tap goes through onTypePromiseTimeSubtitle2RightIconClicked instead.
     */
    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        WidgetTrackingHelper.sendTrackingEventWithDefaults(data)
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Dispatches the supplied bottom-container button action; the pager data is not read.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Checks the activity before reading and dispatching the V2 type-22 clickAction.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        runIfActivityAlive { handleClickActionEvent(data?.clickAction) }
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The SectionHeaderVR bottom button is ignored, unlike the other onBottomButtonClicked
     * overloads, which dispatch.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
    }

    /**
     * The timer button callback and the callbacks after it up to the end of the class are ignored,
     * so these events trigger no action or tracking here.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?) {
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingData: AtomicTrackingInteraction?
    ) {
    }

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?) {
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
    }

    override fun onEditButtonClick(data: ActionItemData?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
    }

    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText) {
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    }

    override fun onSuffixButtonClicked(data: TextData?) {
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    }

    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
    }

    /**
     * Tip amount selection is ignored: amount, position and isSelected change no state in this
     * class.
     */
    override fun onTipsClick(amount: Double, data: CartTipSnippetData, position: Int, isSelected: Boolean) {
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
    }

    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
    }

    /**
     * The image tap on V2 type 19 is ignored, while a body tap on the same type dispatches through
     * onZV2ImageTextSnippetType19Clicked.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
    }

}
