/*
 * Routes click actions from the order-tracking screen to the screen, activity or bottom sheet
 * matching each action payload type, and adds helpers for JSON-to-map parsing and headset
 * detection. handleActionClick picks a branch by the runtime type of the payload. Activity
 * branches read the activity from a weak reference, and some skip it when it is finishing or
 * destroyed; bottom-sheet branches need the communicator's fragment manager. Several branches
 * start activities for result with fixed request codes (601, 111, 401, 301, 4444), so the host's
 * result handling must use the same numbers. The JSON helpers use the SDK's shared Gson and return
 * empty maps after logging when input is null or fails to parse.
 */
package com.zomato.crystal.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.app.AppConfig2
import com.application.zomato.ordertracking.TipsCartCallback
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartInitModel
import com.library.zomato.ordering.crystal.tips.TipsCartModel
import com.library.zomato.ordering.crystal.tips.TipsTrackingUtils
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.helpers.FeedbackMapParser
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.postordercart.data.POCInitModel
import com.library.zomato.ordering.postordercart.view.POCActivity
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.crystal.data.OpenOrderSummaryAction
import com.zomato.crystal.data.PostOrderCartActionData
import com.zomato.crystal.data.ResourceHelper.logThrowable
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddressIdSetter
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

object CrystalActionHandler2 {
    /**
     * Takes action from the payload of actionItem; a null actionItem, a null payload or an
     * unmatched type falls through with no effect. data is the clicked snippet, read by branches
     * that need its extra fields. communicator supplies the fragment manager, crystal data,
     * listeners and source name; when it is null, every bottom-sheet branch does nothing.
     */
    @JvmStatic
    fun handleActionClick(
        activityRef: WeakReference<Activity>?,
        actionItem: ActionItemData?,
        data: UniversalRvData? = null,
        communicator: CrystalCommunicator? = null
    ) {
        // Branches are tested top to bottom, so a payload matching more than one type runs only
        // the first matching branch.
        when (val actionData = actionItem?.actionData) {
            is PostOrderCartActionData -> {
                var activity = activityRef?.get()
                // The id goes through toInt before becoming text again; a null id skips the launch
                // entirely.
                val id = actionData.addressId?.toInt()?.toString()
                if (id != null && activity != null) {
                    // A finishing or destroyed activity is dropped to null so the let block below
                    // does not start anything from it.
                    if (activity.isFinishing or activity.isDestroyed) {
                        activity = null
                    }
                    activity?.let {
                        val initModel = POCInitModel(
                            actionData.tabId,
                            actionData.resId,
                            actionData.oldAddressId,
                            id,
                            actionData.postbackParams
                        )
                        val intent = Intent(it, POCActivity::class.java)
                        intent.putExtra("init_model", initModel)
                        // Request code 601 is what the host must check for in its result callback.
                        it.startActivityForResult(intent, 601)
                    }
                }
            }
            is AddressIdSetter -> {
                var activity = activityRef?.get()
                // The payload is only known to be an AddressIdSetter; if it is not also a
                // ChangeAppLocationData, the address id and success action are null, but the
                // search screen still opens.
                val changeAppLocationData = actionData as? ChangeAppLocationData
                // Positional arguments: only the source, title, ResultType.EXTERNAL and the
                // trailing address id are specific to this action. The rest are fixed flags and
                // nulls whose order must follow the constructor.
                val locationSearchStartConfig = LocationSearchActivityStarterConfig(
                    SearchType.INVALID, false, false, false, false, null, null, null, null,
                    LocationSearchSource.ORDER_MENU,
                    ResourceHelper.getString(R.string.select_another_address),
                    false, false, false, false, ResultType.EXTERNAL, true, null, null, false, null, false, null, null,
                    false, null, changeAppLocationData?.addressId
                )
                // The success action is set as a property after construction, not passed through
                // the constructor.
                locationSearchStartConfig.addressUpdateSuccessAction =
                    changeAppLocationData?.addressUpdateSuccessAction
                if (activity != null) {
                    if (activity.isFinishing or activity.isDestroyed) {
                        activity = null
                    }
                    activity?.let {
                        // Request code 111 marks this launch in the host's result handling.
                        LocationController.LocationHelper.instance.startForResult(it, locationSearchStartConfig, 111)
                    }
                }
            }
            is DeliveryInstructionAction -> {
                val activity = activityRef?.get()
                // Null ids and postback params are stored as empty strings; source is stored as-is
                // and may be null.
                val intent = Bundle()
                intent.putString("address_id", actionData.addressId ?: "")
                intent.putString("tab_id", actionData.tabId ?: "")
                intent.putString("source", actionData.source?.value)
                intent.putString("delivery_postback_params", actionData.deliveryInstructionPostBackParams ?: "")

                // Unlike the branches above, this one does not check isFinishing or isDestroyed
                // before launching.
                activity?.let {
                    val deliveryInstructionActivityIntent =
                        Intent(activity, DeliveryInstructionActivity::class.java)
                    deliveryInstructionActivityIntent.putExtras(intent)
                    activity.startActivityForResult(
                        deliveryInstructionActivityIntent,
                        401
                    )
                }

            }
            is OFSEAction -> {
                val activity = activityRef?.get()
                val intent = Bundle()
                // The order id is sent under the "tab_id" key.
                intent.putString("tab_id", actionData.orderId)
                intent.putString("source", actionData.source)
                // A missing restaurant id is sent as 0.
                intent.putInt("res_id", actionData.resId ?: 0)
                intent.putString("postback_params", actionData.postbackParams)
                // The whole action is wrapped in a new ActionItemData, so the receiving screen
                // gets the action object itself under this key.
                intent.putSerializable("url_for_fetching_contacts", ActionItemData(actionData = actionData))
                intent.putString("contact_id", actionData.contactId)

                activity?.let {
                    val orderForSomeOneActivityIntent =
                        Intent(activity, OrderForSomeOneActivity::class.java)
                    orderForSomeOneActivityIntent.putExtras(intent)
                    activity.startActivityForResult(
                        orderForSomeOneActivityIntent,
                        301
                    )
                }
            }
            is PostOrderReviewActionData -> {
                val activity = activityRef?.get()
                // The rating comes from the clicked rating snippet; any other data, or a null
                // rating, gives 0.
                val rating = (data as? RestaurantRatingSnippetData)?.rating?.value ?: 0
                // Postback params arrive as a string and are turned into a map before going into
                // the feedback model.
                val postbackParams = FeedbackMapParser.parseStringMap(actionData.postbackParams)
                val initModel =
                    FeedbackInitModel(rating, null, postbackParams)
                activity?.let {
                    // Started without a request code, so no result comes back to the host.
                    it.startActivity(FeedbackActivity.createIntent(it, initModel))
                }
            }
            is OpenOrderSummaryAction -> {
                val activity = activityRef?.get()
                val order = actionData.orderDetails
                // A null orderDetails, or a lost activity, means nothing happens.
                if (order != null) {
                    if (activity != null) {
                        val intent = Intent(activity, OrderSummaryActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("tabId", order.tabId)
                        bundle.putString("resId", order.resId.toString())
                        bundle.putString("orderStatus", order.status.toString())
                        // The ETA, deeplink and event name are always sent empty from this path.
                        bundle.putString("eta", "")
                        bundle.putString("deeplink", "")
                        bundle.putString("event_name", "")
                        bundle.putBoolean("is_source_crystal", true)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                        // Turning off the transition animation and then finishing makes the
                        // summary replace the tracking screen with no visible switch.
                        activity.overridePendingTransition(0,0)
                        activity.finish()
                    }
                }
            }
            is OpenTipCartAction -> {
                val activity =  activityRef?.get()
                val bundle = Bundle()
                // The sheet's init model goes in the fragment arguments under "extra_data", so the
                // sheet can read it from its arguments.
                bundle.putSerializable(
                    "extra_data",
                    TipsCartInitModel(
                        actionData.orderID,
                        actionData.amount ?: 0.0,
                        actionData.resId,
                        actionData.orderStatus,
                        actionData.defaultTipFlag ?: false,
                        isCustomTipSelected = actionData.isCustomTip,
                        mostTippedAmount = (data as? ZTipPillViewData)?.mostTippedAmount,
                        isBottomSheetContainerAbsent = (data as? ZTipPillViewData)?.bottomContainer!=null,
                        source = actionData.source
                    )
                )

                // Tracking runs before the sheet is shown and whatever the outcome, so it is
                // recorded even when no fragment manager is available. Here a null isCustomTip
                // becomes false, while the init model above gets the raw value.
                TipsTrackingUtils.trackTipSelected(
                    TipsCartModel(
                        actionData.orderID,
                        actionData.amount ?: 0.0,
                        resId = actionData.resId,
                        isSaveTipForLaterChecked = actionData.defaultTipFlag ?: false,
                        isCustomTipSelected = actionData.isCustomTip ?: false,
                        mostTippedAmount = (data as? ZTipPillViewData)?.mostTippedAmount,
                        isBottomSheetContainerAbsent = (data as? ZTipPillViewData)?.bottomContainer!=null
                    )
                )

                val tipsCartBottomSheet = TipsCartBottomSheet()
                // TipsCartCallback wraps the communicator, so the sheet's actions are sent back
                // through the same communicator.
                tipsCartBottomSheet.actionListener = TipsCartCallback(communicator)
                tipsCartBottomSheet.arguments = bundle
                // With no communicator or fragment manager, the sheet is built but never shown.
                communicator?.getFragmentManager()?.let { tipsCartBottomSheet.show(it,
                    "TipsCartBottomSheet"
                ) }

            }

            is InstructionsDataWrapper -> {
                // A missing title or bottom-sheet type becomes an empty string; bottomText is
                // passed through as-is.
                val title = actionData?.title ?: ""
                val bottomSheetType = actionData.bottomSheetType?.value ?: ""
                val bottomText =
                    actionData.bottomText
                val initModel = InstructionsBottomSheet.InitModel(
                    title, bottomSheetType,
                    bottomText, false, false
                )
                if (communicator != null) {
                    val dialogFragment = communicator.getFragmentManager()
                    if (dialogFragment != null) {
                        val instructionsBottomSheet = InstructionsBottomSheet()
                        val arguments = Bundle()
                        arguments.putSerializable("init_model", initModel)
                        instructionsBottomSheet.arguments = arguments
                        // The view model is set directly on the instance, not through the
                        // arguments bundle.
                        instructionsBottomSheet.viewModel = communicator.getCrystalData()
                        instructionsBottomSheet.show(
                            dialogFragment,
                            "instruction_bottom_sheet"
                        )
                    }
                }
            }
            is NextPageDataSelectPaymentMethod -> {
                val activity = activityRef?.get()
                // This changes the caller's action data in place: tabId is replaced by the
                // communicator's source name, or null without a communicator.
                actionData.tabId = communicator?.getSourceName()
                // A null amount stops the launch; the converted value is not used past this check.
                actionData.amount?.toDouble()?.let {
                        activity?.let { currentActivity ->
                            if (!(currentActivity.isFinishing or currentActivity.isDestroyed)) {
                                val intent = Intent(currentActivity, PostOrderPaymentActivity::class.java)
                                intent.putExtra("extra_data", actionData)
                                // Request code 4444 tells the host that the result came from the
                                // payment screen.
                                currentActivity.startActivityForResult(intent, 4444)
                            }
                        }
                    }
            }
            is OpenGalleryActionData -> {
                val activity = activityRef?.get()
                val bundle = Bundle()
                val zPhotoDetailsList = ArrayList<ZPhotoDetails>()
                // Each image becomes a ZPhotoDetails with exists set to 1 and the fixed id
                // "open_gallery"; null images give an empty list.
                actionData.images?.forEach { zImageData ->
                    val photoDetail1 = ZPhotoDetails()
                    photoDetail1.url = zImageData.url
                    photoDetail1.exists = 1
                    photoDetail1.id = "open_gallery"
                    zPhotoDetailsList.add(photoDetail1)
                }
                bundle.putSerializable("api_call_data", actionData.apiCallData)
                bundle.putSerializable("photos", zPhotoDetailsList)
                bundle.putString("source", "open_gallery")
                bundle.putBoolean("photos_prefetched", true)
                bundle.putBoolean("hide_footer", true)
                // The total count is the list size, so two images give 2 and no images give 0.
                bundle.putInt("total_photo_count", zPhotoDetailsList.size)
                bundle.putBoolean("showComments", false)
                val appConfigs = MediaKitInitializer.config as AppConfig2
                // This local communicator shadows the parameter: the gallery bundle goes to the
                // OrderSDK listener's openLoginScreen, not to the CrystalCommunicator. The
                // activity passed may be null.
                val communicator = OrderSDK.getInstance().listener

                communicator?.openLoginScreen(activity, bundle)

            }
            is GenericBottomSheetData -> {
                val activity = activityRef?.get()
                // The sheet is created only when the activity still exists and AppIntentUtils does
                // not report it gone.
                if (activity != null && AppIntentUtils.isActivityGone(activity).not()
                ) {
                    val imageView1 = GenericBottomSheet.newInstance(actionData)
                    // The sheet takes the communicator's listener only when it also handles sheet
                    // events; the communicator types it as an ActivityResultListener.
                    imageView1.interactionListener = communicator?.getInteractionListener() as? BottomSheetInteractionListener
                    // Shown only when the communicator has a fragment manager.
                    communicator?.getFragmentManager()?.let { imageView1.show(it, "GenericBottomSheet") }
                }
            }
        }
    }


    /**
     * Parses JSON into a map with the shared Gson. Null input or a parse failure gives an empty
     * LinkedHashMap, and failures are logged first. Gson reads untyped JSON numbers as Double, so
     * {"a":1} gives the value 1.0.
     */
    @JvmStatic
    fun parseJsonToHashMap(jsonStr: String?): HashMap<Any, Any?> {
        return try {
            if (jsonStr != null) {
                OrderTrackingSDK.gson.fromJson(
                    jsonStr,
                    object : TypeToken<HashMap<Any, Any>>() {}.type
                )
            } else {
                LinkedHashMap()
            }
        } catch (e: Exception) {
            logThrowable(e)
            LinkedHashMap()

        }
    }

    /**
     * Parses JSON into a string-to-string map. Null input or any parse error gives emptyMap()
     * after logging. A nested value such as {"a":{}} cannot be read as a string, so the whole
     * result is empty.
     */
    @JvmStatic
    fun parseJsonToMap(jsonStr: String?): Map<String?, String?> {
        return try {
            if (jsonStr != null) {
                OrderTrackingSDK.gson.fromJson(
                    jsonStr,
                    StringMapTypeToken().type
                )
            } else {
                emptyMap()
            }
        } catch (e: Exception) {
            logThrowable(e)
            emptyMap()
        }
    }

    /**
     * A named TypeToken subclass that records the nullable string map type for Gson.
     */
    private class StringMapTypeToken : TypeToken<Map<String?, String?>?>()

    /**
     * Returns true at the first output device whose type is in the list below. It returns false
     * for a null context, a missing AudioManager, an SDK below M, no match, or any exception,
     * which is logged.
     */
    @JvmStatic
    fun isHeadsetConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        try {
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    ?: return false
            // getDevices exists only from API 23, so older devices always report no headset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                if (audioDevices != null) {
                    // Wired, Bluetooth, USB and BLE outputs count as a headset
                    for (deviceInfo in audioDevices) {
                        if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                            || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                            || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                            || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                            || deviceInfo.type == AudioDeviceInfo.TYPE_USB_HEADSET
                            || deviceInfo.type == AudioDeviceInfo.TYPE_BLE_HEADSET
                            || deviceInfo.type == AudioDeviceInfo.TYPE_BLE_SPEAKER
                        ) {
                            return true
                        }
                    }
                }
            }

        } catch (e: Exception) {
            logThrowable(e)
        }
        return false
    }
}
