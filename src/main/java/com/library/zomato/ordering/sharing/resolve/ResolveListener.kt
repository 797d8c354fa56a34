/*
 * Handles a successful resolution by running each returned action against the resolver's activity,
 * then finishing that activity if asked; failures are ignored.
 */
package com.library.zomato.ordering.sharing.resolve

import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.utils.finishActivitySafely

class ResolveListener(val finishOnSuccess: Boolean, val resolver: LinkResolver): ResponseCallback<LinkResolveResponse> {
    override fun onSuccess(response: LinkResolveResponse) {
        // Actions run in list order; if orderingHost is null they are skipped, yet the activity is
        // still finished below when finishOnSuccess is set.
        response.actionList?.forEach { item ->
            OrderingUtils.orderingHost?.handleItemAction(resolver.context, item, null)
        }

        if(finishOnSuccess) {
            resolver.context.finishActivitySafely()
        }
    }

    override fun onFailure(t: Throwable?) {
        //Nothing to handle
    }
}
