package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.LoadMoreHolder

/**
 * Data whose list can load more items (it carries the load-more config and last request state).
 */
interface LoadMoreAware : LoadMoreHolder
