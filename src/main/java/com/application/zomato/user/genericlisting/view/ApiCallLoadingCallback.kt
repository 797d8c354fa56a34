/*
 * Shows the progress of an API call on one listing row. Start, success and failure each ask the
 * fragment's adapter to rebind the row at itemPosition with a LoadingStatePayload: true while the
 * call runs and false once it ends. Nothing happens while the fragment has no adapter.
 */
package com.application.zomato.user.genericlisting.view

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import okhttp3.Request

class ApiCallLoadingCallback(
    val listingFragment: GenericListingFragment,
    val itemPosition: Int
) : ApiCallActionListener {
    override fun onSuccess(response: ApiCallActionResponse?) {
        listingFragment.adapter?.notifyItemChanged(itemPosition, LoadingStatePayload(false))
    }

    override fun onStarted() {
        listingFragment.adapter?.notifyItemChanged(itemPosition, LoadingStatePayload(true))
    }

    /**
     * Failure clears the loading flag just as success does, so a failed call does not leave the
     * row shown as loading.
     */
    override fun onFailure(
        apiCallActionError: ApiCallActionResponse?,
        networkFailureThrowable: Request?
    ) {
        listingFragment.adapter?.notifyItemChanged(itemPosition, LoadingStatePayload(false))
    }
}
