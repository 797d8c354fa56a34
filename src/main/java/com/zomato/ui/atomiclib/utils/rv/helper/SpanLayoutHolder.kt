/*
 * Gives an item its share of grid spans: the current span count divided by the section count in
 * spanLayoutConfig, or the whole count when either is null.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface SpanLayoutHolder {

    var spanLayoutConfig: SpanLayoutConfig?
    fun getItemSpan(currentSpanCount: Int): Int = with(SpanUtils) { divideSpanBySections(currentSpanCount) }

    object SpanUtils {
        @JvmStatic
        fun SpanLayoutHolder.divideSpanBySections(span: Int): Int {
            var res = span
            val sections = spanLayoutConfig?.layoutSectionCount
            if (sections != null) {
                res = span / sections
            }
            return res
        }
    }
}
