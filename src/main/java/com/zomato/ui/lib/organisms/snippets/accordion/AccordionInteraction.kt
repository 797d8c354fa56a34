/*
 * Callback that a host implements to react to header taps; the data passed can be null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

interface AccordionInteraction {
    fun onHeaderClick(data:AccordionSnippetType6Data?)
}
