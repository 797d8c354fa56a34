/*
 * Forwards each horizontal scroll offset of a ZTabSnippetType5 to its interaction and saves it in
 * currentData.scrollX, which setData and updateData later restore.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.view.View

class ScrollChangeListener(private val tabSnippet: ZTabSnippetType5 ) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        tabSnippet.interaction?.onTabLayoutScrolled(scrollX)
        tabSnippet.currentData?.scrollX = scrollX

    }



}
