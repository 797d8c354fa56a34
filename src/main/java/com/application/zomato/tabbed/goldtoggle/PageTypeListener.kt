/*
 * Callback contract for reporting a selected page type, which may be null.
 */
package com.application.zomato.tabbed.goldtoggle

import com.zomato.ui.lib.data.tab.PageTypeEnum

interface PageTypeListener {
    fun onPageTypeSelected(pageType: PageTypeEnum?)
}
