/*
 * Style values that CurvedLineDecoration reads; a null lineColor means no line is drawn.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface LineStyleProvider {
    val lineColor: Int?
    val lineStrokeWidth: Float?
    val shouldDrawFullHeightLine: Boolean?
}
