/*
 * Enumerates seven kinds of request, from a normal load to a prefetch.
 */
package com.zomato.android.zcommons.baseClasses

enum class RequestType {
        NORMAL, PULL_TO_REFRESH, LOAD_MORE, FILTERS, TAB_REFRESH, PRE_FETCH, INITIAL
    }
