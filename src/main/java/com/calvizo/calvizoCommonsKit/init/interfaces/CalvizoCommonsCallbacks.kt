package com.calvizo.calvizoCommonsKit.init.interfaces

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.interfaces.LoadingErrorViewRenderer
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/**
 * Callbacks provided by the host application to the commons kit.
 */
interface CalvizoCommonsCallbacks : LoadingErrorViewRenderer, ActionItemsCallback {

    //used to track ui events
    fun trackUiEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, label: String?)

    //used to fetch user id in kotlin environment
    suspend fun fetchUserId(): String

    //used to pass the user id from a java environment
    fun setUserId(userId: String)

    //used to fetch if user is logged in or not
    fun isUserLoggedIn(): Boolean?

    //used to fetch location from the host application
    suspend fun fetchLocation(): String?

    //functions to reach the address selection page
    fun openAddressSelection(
        context: Context, addressSelectionType: AddressSelectionType?
    )

    //used for logging exceptions
    fun logAndPrintException(throwable: Throwable)

    //used to build custom attributes at one place
    fun buildCustomAttributes(attributes: List<ClientCustomAttributes>): HashMap<String, Any?>

    /**
     * Used to check if the app is in the foreground. Unlike isUserLoggedIn, the result is
     * non-null, so the host must always return a definite true or false rather than signal an
     * unknown state.
     */
    fun isAppInForeground(): Boolean
}
