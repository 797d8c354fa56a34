/*
 * Lets a type expose nullable snippet response data for a sticky view.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.lib.snippets.SnippetResponseData

interface StickyViewDataProvider {
    val stickyViewData: SnippetResponseData?
}
