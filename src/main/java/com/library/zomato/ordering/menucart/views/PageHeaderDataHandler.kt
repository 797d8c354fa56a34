/*
 * Function object that binds possibly null header snippet data into the fragment's pageHeader
 * through setHeaderData.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7

internal class PageHeaderDataHandler(
    private val fragment: BaseCartFragment
) : (HeaderSnippetDataType7?) -> Unit {
    override fun invoke(headerData: HeaderSnippetDataType7?) {
        fragment.setHeaderData(fragment.pageHeader, headerData)
    }
}
