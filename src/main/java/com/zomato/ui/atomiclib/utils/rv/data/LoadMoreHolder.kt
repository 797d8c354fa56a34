/*
 * Holds mutable load-more configuration and the state of the last load-more request, both
 * nullable.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface LoadMoreHolder {
    var loadMoreConfig: LoadMoreConfig?
    var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState?
}
