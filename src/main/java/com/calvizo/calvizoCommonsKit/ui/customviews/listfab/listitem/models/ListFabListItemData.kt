/*
 * Holds one list row's id, title and subtitle, plus a mutable highlight flag that starts false.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.listfab.listitem.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ListFabListItemData(
    val id: String,
    val title: String,
    val subTitle: String,
    var isHighlighted: Boolean = false
) : UniversalRvData
