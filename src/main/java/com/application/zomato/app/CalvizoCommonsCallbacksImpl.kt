package com.application.zomato.app

import android.content.Context
import android.view.View
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.init.interfaces.CalvizoCommonsCallbacks
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.ui.utils.CartTotals
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The app's side of the commons kit (ChatDataMapper.calvizoCommonsKitCallback, set in
 * ZomatoApp.onCreate). Most calls go to QuickDeliveryInit, which already serves the same kit.
 */
object CalvizoCommonsCallbacksImpl : CalvizoCommonsCallbacks {

    /** Set from Java code; until then the signed-in user's id is used. */
    private var userId: String? = null

    override fun trackUiEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, label: String?) =
        QuickDeliveryInit.logUiEvent(eventType, uiType, label)

    override suspend fun fetchUserId(): String = userId ?: UserPrefsHelper.getUid2().toString()

    override fun setUserId(userId: String) {
        this.userId = userId
    }

    override fun isUserLoggedIn(): Boolean? = AppNavigator.isLoggedIn()

    /** NetworkAuthenticatorAccessToken stores this as the kit's access token. */
    override suspend fun fetchLocation(): String? = QuickDeliveryInit.getAccessToken()

    /** A null type opens the feed's selection. */
    override fun openAddressSelection(context: Context, addressSelectionType: AddressSelectionType?) =
        QuickDeliveryInit.openAddressSelection(context, addressSelectionType ?: AddressSelectionType.SOURCE_FEED)

    override fun logAndPrintException(throwable: Throwable) = QuickDeliveryInit.logAndPrintException(throwable)

    /** Only the attributes asked for are put; CART is the stored cart id and the cart's totals. */
    override fun buildCustomAttributes(attributes: List<ClientCustomAttributes>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        for (attribute in attributes) {
            when (attribute) {
                ClientCustomAttributes.CART -> {
                    map["cart_id"] = CommitPreferencesHelper.getString("cart_id", "")
                    map["cart_value"] = CartTotals.getCartValue().toString()
                    map["items_in_cart"] = CartTotals.getItemCount().toString()
                }
            }
        }
        return map
    }

    override fun isAppInForeground(): Boolean = ZomatoApp.instance.activityTracker.resumedCount > 0

    override fun createView(context: Context, stateData: LoadingErrorStateData?): View =
        if (stateData == null) View(context) else QuickDeliveryInit.getLoadingErrorOverlay(context, stateData.toOverlayData())

    override fun bindView(view: View, stateData: LoadingErrorStateData) =
        QuickDeliveryInit.updateLoadingErrorOverlay(view, stateData.toOverlayData())

    /** Null entries are skipped; the rest are resolved in order. */
    override fun showActionItems(context: Context, actionItems: List<ActionItemData?>) {
        for (item in actionItems) {
            if (item != null) resolveActionItem(context, item)
        }
    }

    private fun LoadingErrorStateData.toOverlayData() = LoadingErrorOverlayDataType(
        screenType = screenType,
        state = state,
        apiRequestType = apiRequestType,
        refreshClickListener = refreshClickListener,
        loadingErrorOverlaySizeType = loadingErrorOverlaySizeType,
        shimmerLayoutId = shimmerLayoutId,
    )
}
