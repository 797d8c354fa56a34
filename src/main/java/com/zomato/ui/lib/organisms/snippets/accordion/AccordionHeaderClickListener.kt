/*
 * Forwards a tap on an accordion header to the view's interaction, passing along the data last
 * bound to that view.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class AccordionHeaderClickListener(val view: AccordionSnippetType6View) : DebouncedClickListener(300) {
    override fun onDebouncedClick(v: View) {
        view.interaction?.onHeaderClick(view.snippetData)
    }
}
