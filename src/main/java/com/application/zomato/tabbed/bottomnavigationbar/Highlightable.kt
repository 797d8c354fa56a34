/*
 * Declares one method that hands TabHighlightData to an implementer.
 */
package com.application.zomato.tabbed.bottomnavigationbar

interface Highlightable {
    fun setHighlighted(highlightData: TabHighlightData)
}
