/*
 * Supplies an Android Context to callers through getContext2.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.content.Context

interface ContextProvider {
    fun getContext2(): Context
}
