/*
 * Reports whether a snippet is expanded and which list items it shows then.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ExpandableSnippets {
    val expanded: Boolean
    val curatedExpandedSnippets: List<UniversalRvData>?
}
