package com.zomato.ui.atomiclib.data.interfaces

/** Where a snippet sits in the grid section the curator laid it out in. */
interface SnippetGridInfo {
    var isFirstRowItem: Boolean
    var isLastRowItem: Boolean
    var isGridItem: Boolean
    var sectionCount: Int
    var totalGridItems: Int
}
