/*
 * Serves as one callback object for four interfaces: crystal actions, the crystal communicator,
 * text payloads and the MQTT client. A few members do real work. Some forward to the objects held
 * in the fields: snippet interactions, api execution, payload submission and MQTT settings. Others
 * call shared helpers directly, such as the api helper, location, perf traces, CleverTap and Jumbo
 * logging. Most overrides have empty bodies or return fixed values such as null, false or true.
 * Every field is a val bound to an object declaration, and nothing here changes state, so the
 * methods need no call order.
 */
package com.application.zomato.ordertracking

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.util.ApiCallActionCallback
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.RvDataSource
import com.zomato.crystal.util.CrystalActionHandler
import com.zomato.crystal.util.RVType
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.interfaces.ActivityResultListener
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.LoadingCallback
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * One instance answers as CrystalActionHandler, CrystalCommunicator, TextPayloadListener and
 * MqttClient at once. A caller holding it through any of these reaches the same members. Overloads
 * such as onBottomButtonClicked, onLeftImageClicked and onSnippetClicked share a name and are told
 * apart only by their parameter types.
 */
class OrderTrackingCallbacks : CrystalActionHandler, CrystalCommunicator, TextPayloadListener, MqttClient {
    /**
     * Bound to the OrderTrackingActionImpl object declaration itself, so every instance of this
     * class shares it. performApiCallAction hands its whole argument list to this object.
     */
    val actionImpl: OrderTrackingActionImpl = OrderTrackingActionImpl
    /**
     * Shared object that receives the snippet events this class forwards: full-screen video,
     * share, type 11, 15, 18, 21, 22 and 29 snippets, and audio tracking. Events not forwarded
     * stop in this class.
     */
    val snippetInteractionImpl: OrderTrackingSnippetInteractionImpl = OrderTrackingSnippetInteractionImpl
    val locationImpl: EmptyHolder = EmptyHolder
    /**
     * submitTextPayload goes through this field. tracker and analyticsTracker point at the same
     * object, so reading any of the three reaches one instance.
     */
    val trackerImpl: CrystalSdkInitializer = CrystalSdkInitializer
    /** The same tracker as trackerImpl, as the field Java callers read. */
    @JvmField
    val tracker: CrystalSdkInitializer = CrystalSdkInitializer
    val analyticsTracker: CrystalSdkInitializer = CrystalSdkInitializer
    val stateImpl: ConfigHolder = ConfigHolder
    val communicatorImpl: NoOpCommunicator = NoOpCommunicator
    /**
     * Source of the MQTT server URL and client id returned by getServerUrl and getClientId. The
     * last-will config does not come from here; it is always null.
     */
    val mqttImpl: MqttConfig2 = MqttConfig2

    /**
     * Calls the api of `data` (nothing for null data). With an activity, the result is reported to
     * `successListener`; `actionListener` gets the api call's own callbacks.
     */
    fun handleApiCallAction(
        data: ApiCallActionData?,
        successListener: ((Boolean) -> Unit)?,
        isRetryable: Boolean,
        activity: Activity?,
        showDialog: Boolean?,
        actionListener: ApiCallActionListener?
    ) {
        // A null data returns at once, so the api is not called and neither successListener nor
        // actionListener hears anything.
        val apiData = data ?: return
        // The ApiCallActionCallback is built only when activity is non-null. Without an activity
        // the helper gets a null callback and successListener is never invoked. A null
        // successListener is swapped for an empty lambda so the callback always gets a function.
        // activityRef holds the activity only weakly, while context passes the same activity
        // directly.
        ApiCallHelper.callApi(
            apiData,
            activity?.let { ApiCallActionCallback(successListener ?: {}, apiData, null, it) },
            activityRef = activity?.let { WeakReference(it) },
            context = activity,
            listener = actionListener
        )
    }

    /**
     * Serializes through GsonHelper with the given key and turns a null result into an empty
     * string, so callers always get a non-null String. For example, if the helper returns null for
     * some value, this method returns "".
     */
    fun toJsonString(value: Any?): String {
        // The key argument is passed through unchanged; this method adds no logic of its own
        // around it.
        val json = GsonHelper.toJson(value, "Zomato")
        return json ?: ""
    }

    /**
     * Reads the latitude from LocationController on every call and caches nothing, so two calls
     * can return different values if the controller updates in between.
     */
    fun getLatitude(): Double {
        return LocationController.getLatitude()
    }

    /**
     * Reads the longitude the same way as getLatitude, straight from LocationController, with no
     * caching.
     */
    fun getLongitude(): Double {
        return LocationController.getLongitude()
    }

    /**
     * Dispatches an action item to the ordering host registered with OrderSDK. The
     * actionItemListener parameter is not passed on; only data, the context and listener reach the
     * host.
     */
    fun resolveActionItemData(
        data: ActionItemData?,
        activity: Activity?,
        listener: ApiCallActionListener?,
        actionItemListener: ((dataForClick: ActionItemData?, rvData: UniversalRvData?, rvType: RVType?) -> Unit)?
    ) {
        // Null data ends the call, so no action is dispatched.
        val action = data ?: return
        // A null activity falls back to the SDK's own context. If the SDK has no orderingHost, the
        // ?. call skips the action silently and no error is raised.
        OrderSDK.getInstance().orderingHost?.handleItemAction(activity ?: OrderSDK.getInstance().context, action, listener)
    }

    /**
     * Ends a perf trace through JumboPerfTrace.endTrace.
     */
    fun logPerfTrace(traceName: String?, vararg args: String?) {
        // The ?: return runs while the arguments are built, so a null traceName leaves the method
        // before endTrace is reached. Null varargs become empty strings and are spread back in
        // order. For example, ("t", "a", null) ends trace "t" with arguments "a" and "".
        JumboPerfTrace.endTrace(traceName ?: return, *args.map { it.orEmpty() }.toTypedArray())
    }

    /**
     * Sends a CleverTap event in three steps: create it by name, attach params, then send it
     * through CleverTapUtils. Properties must be added before sendEvent, or the event goes out
     * without them.
     */
    fun sendCleverTapEvent(eventName: String?, params: HashMap<String, Any?>?) {
        val event = CleverTapTracker.createEvent(eventName)
        event.addProperties(params)
        CleverTapUtils.sendEvent(event)
    }

    /**
     * Logs a Jumbo custom event whose name is always "inAppUpdate". The three arguments are copied
     * unchanged into category, label and value, so nulls pass through as nulls.
     */
    fun sendInAppUpdateEvent(category: String?, label: String?, value: String?) {
        val builder = CustomEventMetric.Builder()
        builder.eventName = "inAppUpdate"
        builder.category = category
        builder.label = label
        builder.value = value
        // build() runs after every field is set, so the logged metric carries all four values.
        JumboLogger.log(builder.build())
    }

    /**
     * Forwards the video data and playback state unchanged to the shared snippet-interaction
     * object.
     */
    override fun onFullScreenClicked(uploadVideoItemData: BaseVideoData, playbackModel: PlaybackInfo) {
        snippetInteractionImpl.onFullScreenClicked(uploadVideoItemData, playbackModel)
    }

    /**
     * Empty body, so a type 6 snippet click has no effect here.
     */
    override fun onSnippetClick(data6: CrystalSnippetDataType6?) {

    }

    /**
     * The four-argument handleAction is empty, so actions routed through CrystalActionHandler this
     * way are dropped. resolveActionItemData is the member here that actually dispatches an action
     * item.
     */
    override fun handleAction(
        data: ActionItemData?,
        rvData: UniversalRvData?,
        rvType: RVType?,
        listener: ApiCallActionListener?
    ) {

    }

    /**
     * Always returns null, so a caller asking this communicator for crystal data gets no data
     * source.
     */
    override fun getCrystalData(): RvDataSource? {
        return null
    }

    /**
     * Always null; callers cannot get a FragmentManager from this object.
     */
    override fun getFragmentManager(): FragmentManager? {
        return null
    }

    /**
     * MqttClient server URL, read from mqttImpl on each call.
     */
    override fun getServerUrl(): String {
        return mqttImpl.getServerUrl()
    }

    override fun onBottomContainerClicked(data2: CrystalSnippetDataType2) {

    }

    /**
     * Ignores the flag, and no field here records whether interaction is enabled.
     */
    override fun setInteractionEnabled(enabled: Boolean) {
    }

    override fun onSnippetAction(item: ActionItemData?, data6: CrystalSnippetDataType6?) {

    }

    override fun getInteractionListener(): ActivityResultListener? {
        return null
    }

    /**
     * Always reports false, whatever state any MQTT connection is in.
     */
    override fun isConnected(): Boolean {
        return false
    }

    override fun onInstructionSelected(data: CartDeliveryInstructionData) {

    }

    override fun onActionItemClicked(item: ActionItemData?, data1: CrystalSnippetDataType1) {

    }

    override fun onSelectionChanged(uniqueId: String?, recentList: ArrayList<Int>?, position: Int) {
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {

    }

    /**
     * Passes all seven arguments to actionImpl.executeApiCall in the same order, with no null
     * checks of its own. Unlike handleApiCallAction, it takes a ready-made callback and weak
     * activity reference instead of building them.
     */
    fun performApiCallAction(
        data: ApiCallActionData?,
        callback: ResponseCallback<Any>?,
        isRetryable: Boolean,
        activityReference: WeakReference<Activity>?,
        context: Context?,
        listener: ApiCallActionListener?,
        showDialog: Boolean?
    ) {
        actionImpl.executeApiCall(data, callback, isRetryable, activityReference, context, listener, showDialog)
    }

    /**
     * Empty body; dish rating changes are not passed anywhere.
     */
    override fun onRatingChanged(dishRatingSnippetData: DishRatingSnippetData?) {

    }

    override fun handleAction(actionData: ActionItemData?) {
    }

    override fun onActionItemType3Clicked(item: ActionItemData?, data3: CrystalSnippetDataType3?) {

    }

    /**
     * Ignores the flag, so no refresh is blocked or unblocked by this object.
     */
    override fun blockRefresh(block: Boolean) {

    }

    override fun onInstructionActionClicked(data: CartDeliveryInstructionData, responseData: ActionItemData?) {

    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {

    }

    /**
     * MqttClient client id, read from mqttImpl in the same way as getServerUrl.
     */
    override fun getClientId(): String {
        return mqttImpl.getClientId()
    }

    override fun onRetry() {

    }

    override fun onSnippetAction(data4: CrystalSnippetDataType4?) {

    }

    override fun fireAction(
        actionItem: ActionItemData?,
        trackingData: BaseTrackingData?
    ) {

    }

    override fun fireDeeplink(link: String?) {

    }

    /**
     * Always null, so this client supplies no last-will settings.
     */
    override fun getLastWillConfig(): LastWillConfig? {
        return null
    }

    override fun onPrimaryActionClicked(
        actionItemData: ActionItemData?,
        data: RestaurantRatingSnippetData
    ) {

    }

    override fun onActiveOrderClicked(order: ActiveOrder?) {

    }

    /**
     * Text payload callback; all ten arguments, including nulls, go to
     * trackerImpl.submitTextPayload unchanged and in the same order.
     */
    override fun submitTextPayload(
        eventName: String?,
        textPayload: String?,
        tag: String?,
        subtag: String?,
        landing: String?,
        triggerPoint: String?,
        context: String?,
        mqttUserId: String?,
        url: String?,
        appId: String?
    ) {
        trackerImpl.submitTextPayload(
            eventName,
            textPayload,
            tag,
            subtag,
            landing,
            triggerPoint,
            context,
            mqttUserId,
            url,
            appId
        )
    }

    /**
     * Returns Unit, not a flag, and does nothing.
     */
    override fun isDebugEnabled() {

    }

    override fun onActionItemTapped(data: ActionItemData?) {

    }

    override fun onSecondaryActionClicked(
        actionItemData: ActionItemData?,
        data: RestaurantRatingSnippetData
    ) {

    }

    override fun onActionClick(actionData: ActionItemData?) {

    }

    override fun onActionItem1Clicked(clickedData: ActionItemData?) {

    }

    override fun onActionItem2Clicked(clickedData: ActionItemData?) {

    }

    /**
     * Empty body; cancelling or tapping an audio pill causes no action here.
     */
    override fun onAudioPillCancelled(data: ActionItemData?) {

    }

    override fun onAudioPillClick(data: LocationAudioData?) {

    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun onBottomButtonClicked(data1: CrystalSnippetDataType1) {

    }

    /**
     * Empty body; this overload ignores the delivery instructions and phone number and never calls
     * the listener.
     */
    override fun onBottomButtonClicked(
        instructionData: DeliveryInstructionsV2Data?,
        phoneNumber: String?,
        listener: ApiCallActionListener
    ) {

    }

    override fun onButtonClicked(buttonData: ActionItemData?, data: TimerSnippetDataType2?) {

    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {

    }

    /**
     * The carousel callbacks in this run, from the bottom-right tag to onCarouselTouch, all have
     * empty bodies.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        interaction: AtomicTrackingInteraction?
    ) {

    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {

    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, rvData: UniversalRvData?) {

    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {

    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {

    }

    override fun onCarouselTouch() {

    }

    override fun onCheckboxClick(cardData: DeliveryInstructionsV2Data?) {

    }

    /**
     * Empty body; the listener is never called, so a caller waiting on it gets no reply from this
     * method.
     */
    override fun onCheckboxInstructionPillClicked(
        deliveryInstructionsV2Data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        key: String?,
        listener: ApiCallActionListener?
    ) {

    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {

    }

    /**
     * Offer snippet button, toggle and expand callbacks are all accepted without any effect.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, actionItem: ActionItemData?) {

    }

    override fun onCrystalOfferSnippetToggleStates(offerSnippetData: CrystalOfferSnippetData?) {

    }

    override fun onCrystalSnippet1Clicked(data1: CrystalSnippetDataType1) {

    }

    override fun onCrystalSnippetV2Type2Clicked(item: ActionItemData) {

    }

    override fun onErrorButtonClicked(data: ButtonData) {

    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {

    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {

    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {

    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {

    }

    /**
     * Forwards type 11 snippet clicks unchanged to the shared snippet-interaction object.
     */
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionImpl.onImageTextSnippetType11Click(data)
    }

    /**
     * Type 33 click, dismiss, impression and top-right button callbacks all have empty bodies.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {

    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {

    }

    /**
     * The three type 18 callbacks forward click, impression and overlay-image click to the
     * snippet-interaction object.
     */
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionImpl.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionImpl.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionImpl.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {

    }

    /**
     * Type 21 click and impression both forward to the snippet-interaction object.
     */
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionImpl.onImageTextType21Click(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionImpl.onImageTextType21Impression(data)
    }

    /**
     * For type 22, only the impression callback below forwards anything; this click callback has
     * an empty body.
     */
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {

    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionImpl.onImageTextType22Impression(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {

    }

    override fun onImageTextType25Click(type25: ImageTextSnippetDataType25?) {

    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {

    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {

    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {

    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {

    }

    override fun onImageTextType43Click(data: ActionItemData?) {

    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {

    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {

    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {

    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {

    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {

    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {

    }

    override fun onInstructionParamsUpdated(params: String?) {

    }

    override fun onLeftImageClicked(data1: CrystalSnippetDataType1) {

    }

    override fun onLeftImageClicked(data2: CrystalSnippetDataType2) {

    }

    override fun onRestaurantClick(
        restaurantData: ZResCardBaseData?,
        adapterPosition: ActionItemData?,
        offerPosition: ActionItemData?
    ) {

    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, type: ZTipPillViewData?) {

    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {

    }

    /**
     * Forwards the share tap to the snippet-interaction object; onCopyTapped, on the same snippet
     * type, has an empty body.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionImpl.onShareButtonTapped(data)
    }

    override fun onSingleTagItemClicked(data: ActionItemData) {

    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {

    }

    override fun onSnippetClicked(type12: ImageTextSnippetDataType12) {

    }

    /**
     * Of the three onSnippetClicked overloads, only this one for type 15 forwards, to the
     * snippet-interaction object.
     */
    override fun onSnippetClicked(type15: ImageTextSnippetDataType15?) {
        snippetInteractionImpl.onSnippetClicked(type15)
    }

    override fun onSnippetClicked(data24: ImageTextSnippetDataType24?) {

    }

    override fun onSnippetDismissed(type24: ImageTextSnippetDataType24?) {

    }

    override fun onSnippetHeaderClicked(snippetHeaderData: ActionItemData?) {

    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {

    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {

    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {

    }

    override fun onSnippetType37Clicked(
        clickedActionData: ActionItemData,
        clickedData: ImageTextSnippetDataType37?
    ) {

    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, data4: ImageTextSnippetDataType37?) {

    }

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?) {

    }

    /**
     * Empty body; onSuccess is never invoked, so a caller waiting for the toggle result gets no
     * reply.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, onSuccess: (Boolean) -> Unit) {

    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type48: ImageTextSnippetDataType48?) {

    }

    override fun onSwitchClicked(v: View, snippetItem: ActionSnippetType4Data?) {

    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {

    }

    override fun onTextSnippetType2Clicked(data: ActionItemData?) {

    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {

    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {

    }

    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        timelineItem: TimelineDataType1?,
        isDisabled: Boolean,
        key: String?
    ) {

    }

    override fun onTimerFinish(data: ActionItemData?) {

    }

    override fun onTipRiderButtonClicked(value: Boolean?) {

    }

    /**
     * Not an override, so it is reachable only through this class's own type; its body is empty.
     */
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {

    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {

    }

    override fun onType29ButtonClicked(data: ActionItemData?) {

    }

    /**
     * Forwards type 29 item clicks to the snippet-interaction object; onType29ButtonClicked and
     * onV2Type29ItemClicked have empty bodies.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionImpl.onType29ItemClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {

    }

    /**
     * Empty body; onSuccess is never called for a type 39 right-button tap.
     */
    override fun onType39RightButtonClicked(
        rightBtnData: ImageTextSnippetDataType39?,
        onSuccess: ApiCallActionListener?
    ) {

    }

    override fun onType39ViewImpression(
        viewReference: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {

    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionData: ActionItemData?) {

    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?) {

    }

    /**
     * Every V2 type 79 callback in this run, covering clicks, buttons, stepper, increment failure
     * and timer, has an empty body.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79TimerEnd() {

    }

    override fun onV2ImageTextSnippetType79TimerTick(id: String, tick: Long, type: String?) {

    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {

    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {

    }

    override fun onVideoCompleted(id: String?, type: String?) {

    }

    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {

    }

    override fun onVideoThresholdReached(videoActionData: ActionItemData?) {

    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        itemData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {

    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionData: ActionItemData,
        tabId: String,
        buttonActionType: String?
    ) {

    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, scrollThresholdData: String?) {

    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {

    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        actionData: ActionItemData,
        tabId: String?,
        buttonActionType: String?
    ) {

    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, scrollThresholdData: String?) {

    }

    /**
     * Empty body; the LoadingCallback is never notified.
     */
    override fun onTimelineItemClicked(item: CrystalSnippetDataType2, listener: LoadingCallback) {

    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {

    }

    override fun onRightImageClicked(item: CrystalSnippetDataType2) {

    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {

    }

    override fun onExpandChanged(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {

    }

    override fun titleButtonClicked(titleRvData: TitleRvData?) {

    }

    override fun toggleCarouselAutoScroll(viewDataTypeCarousel: ActionItemData?) {

    }

    /**
     * Audio deletion and save tracking both forward to the snippet-interaction object. The save
     * call also carries the duration, which may be null.
     */
    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionImpl.trackAudioDeleted(trackingData)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) {
        snippetInteractionImpl.trackAudioSaved(trackingData, duration)
    }

    override fun trackRightIconClick(data: IconData?, isOn: Boolean) {

    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, progressMs: Long) {

    }

    override fun updateCarousalGalleryCurrentItemId(itemIndex: String?, shouldExecuteDelayedAction: Boolean?) {

    }

    override fun updateCurrentSwitcherPosition(viewPagerCurrentItem: Int, switcherId: String?) {

    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {

    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {

    }

    /**
     * Always reports true, whatever video the caller is asking about.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onTagsSelected(list: ArrayList<Int>) {

    }

    override fun onActionItemSelected(actionItemData: ActionItemData?) {

    }

    override fun onSnippetHide(actionData: ActionItemData?) {

    }

    override fun onSnippetShow(analyticsData: ActionItemData?) {

    }

    override fun onActionClicked(data: ActionItemData) {

    }

    /**
     * Always null, so callers get no source name from this object.
     */
    override fun getSourceName(): String? {
        return null
    }
}
