/*
 * Maps a deep-link URI to an intent for a membership refund screen, choosing the target by the
 * first path segment. "cancel_page" opens the cancellation activity with a model built from the
 * URI's whole query string. "cancellation_status_page" opens the refund success activity with a
 * model holding the "refund_id" query value. Any other first segment yields null.
 */
package com.application.zomato.red.screens.cancelmembership

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.application.zomato.red.screens.cancelmembership.data.MembershipRefundPageType
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.getItemAt

class RefundPageIntentFactory {

    companion object {

        fun createIntent(context: Context, uri: Uri): Intent? {
            var intent: Intent? = null
            // A URI with no path segments matches no branch, so null is returned.
            when (getItemAt(0, uri.pathSegments).orEmpty()) {
                "cancel_page" -> { // Open Pro Cancellation Page
                    // The raw encoded query is parsed into the model, e.g.
                    // ".../cancel_page?a=1&b=2" passes both a and b.
                    val goldCancellationModel = ProMembershipRefundInitModel(NetworkUtils.parseQueryString(uri.encodedQuery))
                    intent = Intent(context, GoldRefundMembershipActivity::class.java).apply {
                        putExtra("init_model", goldCancellationModel)
                    }
                }

                "cancellation_status_page" -> { // Open Refund Confirmation Page
                    // Without refund_id this is null, yet the intent is still built with a null
                    // id.
                    val refundId = uri.getQueryParameter("refund_id")

                    val refundSuccessModel = RefundMembershipInitModel(
                        type = MembershipRefundPageType.TYPE_REFUND_SUCCESS,
                        id = refundId
                    )
                    intent = Intent(context, GoldRefundSuccessActivity::class.java).apply {
                        putExtra(
                            "init_model",
                            refundSuccessModel
                        )
                    }
                }
            }
            return intent
        }
    }
}
