/*
 * Suspend contract for menu calls: running a named action and fetching a restaurant tab's master
 * data, both returning untyped results.
 */
package com.library.zomato.ordering.menucart.network

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

interface MenuApiService {
    suspend fun performAction(action: String, actionData: ApiCallActionData?): Any?

    suspend fun fetchMasterData(
        postBodyParams: Map<String, String>,
        selectedTabId: String,
        postbackParams: String?,
        resId: Int
    ): Any?
}
