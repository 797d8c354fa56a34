/*
 * Declares the host-side operations that edition screens hand off: running action items, opening
 * the KYC web view and the address fragment, requesting location, showing alert dialogs, logging
 * analytics and closing the flow. Implementations supply the request code used when launching for
 * a result, and decode the returned intent into a result code through parseResultCode.
 * awaitConfirmation suspends the calling coroutine and may return null as well as true or false,
 * so callers must handle a missing answer.
 */
package com.zomato.library.editiontsp.misc.interfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zomato.commons.events.EventType
import com.zomato.edition.address.views.EditionAddressFragment
import com.zomato.edition.kycwebview.EditionKYCWebViewActivity
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface EditionActionHandler {
    /**
     * Every parameter is nullable, so implementations must tolerate a null activity or a null
     * action; the dismissed flag is passed through with the action.
     */
    fun performAction(
        context: Activity?,
        actionItemData: ActionItemData?,
        dismissed: Boolean,
    )

    fun reset()

    fun parseResultCode(data: Intent?): Int

    fun getRequestCode(): Int

    fun getContext(): Context?

    fun openKycWebView(
        context: EditionKYCWebViewActivity?,
        url: String?,
    )

    fun sendAnalyticsEvent(
        context: Activity?,
        category: Int,
        action: String?,
        position: Int,
        from: Int,
        pageType: String?,
        type: Int,
        name: String?,
        label: String?,
        referrer: String?,
        params: HashMap<*, *>?,
    )

    fun getReferrer(): String?

    /** Key under which edition pages post and receive refresh events on EventBus. */
    fun getEventKey(): EventType?

    fun showAddressFragment(
        context: Activity?,
        addressFragment: EditionAddressFragment?,
    )

    fun createIntent(context: Context?): Intent?

    fun requestLocation(
        context: Activity?,
        locationListener: EditionLocationListener?,
    )

    /**
     * okayAction is a plain callback with an untyped argument; the implementation decides when it
     * runs and what value it receives.
     */
    fun showAlertDialog(
        host: FragmentActivity?,
        alertDialogData: EditionAlertDialogData?,
        okayAction: (Any?) -> Unit,
    )

    fun isActive(): Boolean

    fun finishFlow()

    suspend fun awaitConfirmation(code: Int): Boolean?
}
