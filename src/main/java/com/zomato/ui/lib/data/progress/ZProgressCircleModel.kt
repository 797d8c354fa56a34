/*
 * Serializable model of a single progress circle. subTitleData is its only non-null field, so a
 * circle can lack a value, title, icon or colors.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class ZProgressCircleModel(
    val progressValue: Float?,
    val titleData: ZTextData?,
    val iconData: IconData?,
    val subTitleData: ZTextData,
    val activeColor: ColorData?,
    val inactiveColor: ColorData?,
) : Serializable {
    companion object
}
