package com.library.zomato.ordering.home.repo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.ScrollToItemListener
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.menucart.helpers.DismissDialogListener
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.utils.ApiCallUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.snippets.ActionableSnippet
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * A provider to hold methods to handle snippet interaction conflicting types
 */
open class SnippetInteractionProvider(private val activity: FragmentActivity,
                                      val interactionSource: String,
                                      private val pageType: String? = null,
                                      private val scrollToItemInteraction: ScrollToItemListener? = null) : BaseSnippetInteractionProvider {

    /**
     * Later reads go through this weak reference, so currentActivity becomes null once the
     * activity has been collected.
     */
    private val activityWeakReference: WeakReference<FragmentActivity?> = WeakReference(activity)
    private val currentActivity: FragmentActivity? get() = activityWeakReference.get()

    companion object {
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_POST_BODY = "post_body"
        const val KEY_MESSAGE = "message"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
    }

    // Runs the block only while the activity is still alive
    private fun runOnActivity(block: (FragmentActivity) -> Unit) {
        // The block is skipped silently when the activity is gone, finishing or destroyed, so
        // callers get no signal that nothing ran.
        currentActivity?.let { liveActivity ->
            if (!liveActivity.isFinishing && !liveActivity.isDestroyed) {
                block.invoke(liveActivity)
            }
        }
    }

    /**
     * The boolean flag is ignored, so every item click takes the same path.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, z: Boolean) {
        snippetClickHandlerImpl(actionItemData)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetClickHandlerImpl(data.clickAction)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, type: ZV2ImageTextSnippetDataType27?) {
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    fun hitDeepLinkEvent(deepLink: String?,
                         trackingData: String? = "",
                         postBackParams: String? = "",
                         postBody: String? = "",
                         trackingHelper: DeeplinkActionData? = null) {
        // A null or empty deep link returns before anything is built or run.
        if (deepLink.isNullOrEmpty()) {
            return
        }
        // The callback is built now, but it only runs if the activity is still alive.
        runOnActivity(hitDeepLinkEventCallback(trackingData, postBackParams, this, postBody, trackingHelper, deepLink))
    }

    override fun fireDeeplink(deepLinkId: String?) {
        hitDeepLinkEvent(deepLinkId)
    }

    override fun onActionButtonClicked(s: String?, trackingData: String, postBackParam: String?, data: ActionItemData?) {
        hitDeepLinkEvent(s, postBackParam)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        runOnActivity(handleButtonClickInteractionCallback(actionItemData))
    }

    /**
     * Returns null without acting when data is null or when OrderingUtils.communicator is null.
     */
    private fun handleActionItemData(context: Context, data: ActionItemData?) = data?.let {
        OrderingUtils.communicator?.handleActionItem(context, it, null)
    }

    override fun OnV2ImageTextSnippetType22AddResClicked(key: String?, data: ActionItemData?, actionData: ActionData?) {
    }

    /**
     * Branches are tested in order and only the first match runs; a type that is also an
     * ActionData must stay above the ActionData branch to keep its own handling.
     */
    override fun OnV2ImageTextSnippetType22AddResClicked(key: String?, data: ActionItemData?, actionData: UniversalRvData?) {
        // todo anyone who is using v2 type 22 then modify this
        if (data?.actionData is DishSearchCartDataModel) {
            // Passing false sends every dish search tap to the customization sheet, whatever
            // isCustomizable says.
            handleDishSearchAddClick(data, key, actionData, false)
        } else if (data?.actionData is AlertActionData) {
            val alertData = data.actionData as AlertActionData?
            if (currentActivity?.isFinishing == false && currentActivity?.isDestroyed == false) {
                // The dialog falls back to the local "small_ok" text for the positive button and
                // stays cancelable.
                CustomDialog.CustomDialogBuilder(currentActivity).message(alertData?.message).title(alertData?.title)
                        .positiveButtonText(alertData?.postivedialogActionItem?.text
                                ?: ResourceHelper.getString(R.string.small_ok)).onPositiveButtonClick(DismissDialogListener()).show().setCancelable(true)
            }
        } else if (data?.actionData is ActionData) {
            fireAction(data, null)
        } else if (data?.actionData is DialogActionItem) {
            fireAction(data, null)
        } else if (data?.actionData is OpenGalleryActionData) {
            // The is-check just above means the cast value is never null here.
            val openGalleryActionData = data.actionData as OpenGalleryActionData?
            handleGalleryActionData(openGalleryActionData!!)
        }
    }

    private fun handleGalleryActionData(data: OpenGalleryActionData) {
        val mPhotoDetailsArrayList: ArrayList<ZPhotoDetails> = ArrayList()
        // A null image list gives an empty photo list, and the gallery callback is still run with
        // it.
        data.images?.forEach { image ->
            var photoDetail = ZPhotoDetails()
            photoDetail.url = image.url
            photoDetail.exists = true
            // Every photo built here gets the same fixed id and is marked as existing.
            photoDetail.id = "open_gallery"
            mPhotoDetailsArrayList.add(photoDetail)
        }
        runOnActivity(handleGalleryActionDataCallback(mPhotoDetailsArrayList, data))
    }

    private fun openGenericFormBottomSheet(data: GenericFormBottomSheetData) {
        // This uses the constructor activity rather than the weak reference, but still skips
        // finishing or destroyed activities.
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                val fragment = it.supportFragmentManager.findFragmentByTag(GenericFormBottomSheet::class.java.simpleName)
                // A sheet is shown only when none with this tag is already added, so a repeat tap
                // does not stack a second one.
                if ((fragment == null) || (!fragment.isAdded)) {
                    GenericFormBottomSheet().apply {
                        arguments = Bundle().apply {
                            putSerializable("init_model", data)
                        }
                    }.show(it.supportFragmentManager, GenericFormBottomSheet::class.java.simpleName)
                }
            }
        }
    }

    override fun OnV2ImageTextSnippetType37Clicked(key: String?, actionTitle: String?, actionData: ActionItemData?, clickData: UniversalRvData?) {
        fireAction(actionData, null)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    fun getSnippetActionData(
            snippetType: String?,
            response: String? = null,
            source: String,
            descriptionId: String? = "",
            actionItemData: ActionItemData? = null,
            snippetDataModel: UniversalRvData? = null
    ): SnippetClickHandlerData {
        return SnippetClickHandlerData(snippetType,
                response,
                source,
                descriptionId,
                actionItemData,
                snippetDataModel)
    }

    override fun fireAction(data: ActionItemData?, prefetchData: BaseTrackingData?) {
        snippetClickHandlerImpl(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        runOnActivity {
            handleActionItemData(it, type?.actionItemData)
        }
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        snippetClickHandlerImpl(type?.clickAction)
    }

    // API-call actions are posted directly, everything else goes through the click handler
    private fun handleSecondaryClickActions(data: ActionableSnippet?) {
        // Secondary actions run in list order, and a null snippet or null list does nothing.
        data?.secondaryClickActions?.forEach { action ->
            when (action.actionData) {
                is ApiCallActionData -> {
                    // isNoCrop holds the action's url path, which is appended to the base URL by
                    // plain string concatenation with no separator added.
                    val isNoCrop = (action.actionData as ApiCallActionData).url
                    // The post params are sent wrapped under a single "postback_params" key.
                    val entireBody = hashMapOf("postback_params" to (action.actionData as ApiCallActionData).postParams)
                    val url = NetworkHelper.getBaseUrl() + isNoCrop
                    val api = RetrofitHelper.createRetrofitService(SearchApi::class.java, "Zomato")
                    // Only ApiCallActionData is posted to the network; its reply goes to
                    // PostbackCallback, not to the click handler.
                    api.postSearchParams(url, entireBody).g(ApiCallUtils.PostbackCallback())
                }
                else -> {
                    snippetClickHandlerImpl(action)
                }
            }
        }
    }

    override fun handleV2ImageTextSnippetType77Interaction(type: V2ImageTextSnippetDataType77?) {
        // Unlike the type 69 path, this click is dropped when the activity is no longer alive.
        runOnActivity {
            snippetClickHandlerImpl(type?.clickAction)
        }
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetClickHandlerImpl(data)
    }

    override fun handleClickActionEvent(data: ActionItemData?,
                                        snippetData: SnippetClickHandlerData?,
                                        listener: ApiCallActionListener?,
                                        callback: ActionItemsCallback?,
                                        view: View?) {

        val actionData = data?.actionData

        // The callback is built before the liveness check, but it only runs when the activity is
        // alive.
        runOnActivity(handleClickActionEventCallback(data, actionData, this, listener, snippetData, callback, view))
    }

    fun handleDishSearchAddClick(data: ActionItemData?, itemId: String?, dishSearchCartDataModel: UniversalRvData?, isCartImageSnippet: Boolean = true) {
        data?.let {
            val actionData = data.actionData
            if (actionData !== null) {
                when (actionData) {
                    is DishSearchCartDataModel -> {
                        val resId = actionData.resId
                        // Missing item ids are logged as empty strings so the event always has all
                        // three values.
                        val id = actionData.itemId ?: ""
                        val _searchedItemId = itemId.orEmpty()
                        val eventBuilder = CustomEventMetric.Builder()
                        eventBuilder.eventName = "DishAddButtonTapped"
                        // A null resId is logged as the text "null", since toString on a null
                        // receiver gives that.
                        eventBuilder.value1 = resId.toString()
                        eventBuilder.value2 = id
                        eventBuilder.value3 = _searchedItemId
                        JumboLogger.logEvent(eventBuilder.build())
                        // A null isCustomizable is tracked as false.
                        MenuTrackingImpl.trackDishAddClicked(resId, actionData.itemId, actionData.isCustomizable
                                ?: false, "dish_search")
                        // For cart image snippets, customizable dishes open the customization
                        // sheet and all others open the restaurant menu.
                        if (isCartImageSnippet) {
                            if (actionData.isCustomizable == true) {
                                openCustomizationFragment(actionData, dishSearchCartDataModel)
                            } else {
                                currentActivity?.let { current ->
                                    val resId = actionData.resId
                                    val bundle = actionData.getMenuCartBundle(current, isCartImageSnippet)
                                    // A null resId opens the menu with id 0.
                                    OrderSDK.openMenu(resId
                                            ?: 0,
                                            current,
                                            bundle,
                                            null, "")
                                }
                            }
                        } else {
                            // Outside cart image snippets, the customization sheet always opens,
                            // even for dishes that are not customizable.
                            openCustomizationFragment(actionData, dishSearchCartDataModel)
                        }
                    }
                    is AlertActionData -> {
                        // The alert is shown only while the current activity is alive, and the
                        // user can dismiss it by cancelling.
                        currentActivity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                val dialogBuilder = CustomDialog.CustomDialogBuilder(it)
                                dialogBuilder.message = actionData.message
                                dialogBuilder.title = actionData.title
                                // When the server gives no positive button text, the local
                                // "small_ok" string is used.
                                dialogBuilder.positiveButtonText = actionData.postivedialogActionItem?.text
                                        ?: ResourceHelper.getString(R.string.small_ok)
                                dialogBuilder.positiveButtonClickListener = DismissDialogListener()
                                dialogBuilder.show().setCancelable(true)
                            }
                        }
                    }
                    is ActionData -> {
                        snippetClickHandlerImpl(data)
                    }
                }
            }
        }
    }

    fun openCustomizationFragment(
            item: DishSearchCartDataModel,
            snippetDataModel: UniversalRvData?
    ) {
        currentActivity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                // A missing item id is passed as an empty string, and the page type is fixed to
                // "dish_search".
                val customizationHelperData = CustomizationHelperData(item.itemId
                        ?: "", pageType = "dish_search", snippetDataModel = item, universalRvData = snippetDataModel)
                val containerFragment = CustomizationContainerFragment()
                val data = Bundle()
                data.putSerializable("customizationHelperData", customizationHelperData)
                containerFragment.arguments = data

                // The fragment is tagged with the class simple name, the same style used for the
                // generic form sheet.
                containerFragment.show(it.supportFragmentManager, CustomizationContainerFragment::class.java.simpleName)
            }
        }
    }

}
