/*
 * Callback for components that ask to replace the search text with the given data.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.action.ReplaceSearchTextData

interface ReplaceSearchTextListener {
    fun replaceSearchText(replaceSearchTextData: ReplaceSearchTextData)
}
