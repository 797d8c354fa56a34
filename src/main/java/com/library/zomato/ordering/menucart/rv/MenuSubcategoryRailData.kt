/*
 * Pairs a nullable ZMenu with a nullable selected category id.
 */
package com.library.zomato.ordering.menucart.rv

import com.library.zomato.ordering.data.ZMenu

data class MenuSubcategoryRailData(
    val menu: ZMenu?,
    val selectedMenuCategoryId: String?
)
