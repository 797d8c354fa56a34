/*
 * Holds four required, non-null strings for a widget, as BaseWidgetData.
 */
package com.daldelia.quickdelivery.ui.widgets.orderhistory

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

data class BType212Data(
    val title: String,
    val subTitle: String,
    val imageUrl:String,
    val ctaText:String
): BaseWidgetData(){
}
