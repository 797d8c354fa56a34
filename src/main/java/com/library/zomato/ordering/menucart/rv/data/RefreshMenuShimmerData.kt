/*
 * A list item type with no state; being a plain class, each instance equals only itself.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RefreshMenuShimmerData : UniversalRvData
