package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * Implemented by snippet data that keeps the index of its selected tab.
 *
 * [TabSnippetLayout.syncSelectedIndex] sets the index of the selected item
 * while the tabs are set up.
 */
interface TabIndexAware {
    /**
     * The zero-based index of the selected tab.
     */
    var currentSnippetsTabIndex: Int?
}
