/*
 * Recycler row data for the V2 restaurant-card shimmer. isLoading is optional and null by default.
 */
package com.zomato.ui.android.shimmer

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ShimmerSnippetV2ResCardType11(
    val isLoading: Boolean? = null
) : UniversalRvData
