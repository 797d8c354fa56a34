/*
 * Describes a horizontal list's type and items, plus inherited load-more state.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface HorizontalListData : LoadMoreHolder {
    val listType: String?
    val horizontalListItems: List<UniversalRvData>?
}
