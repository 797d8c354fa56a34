/*
 * Callbacks for taps on a type 4 section header and its right button.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

interface HeaderSnippetListener {
    fun onHeaderType4Clicked(data: SectionHeaderType4Data)
    fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data)
}
