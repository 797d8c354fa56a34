/*
 * A second stateless shimmer item type, kept separate from RefreshMenuShimmerData, with identity
 * equality.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RefreshMenuShimmerV2Data : UniversalRvData
