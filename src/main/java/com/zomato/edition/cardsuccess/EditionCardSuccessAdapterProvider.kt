/*
 * Gives the snippet interaction delegate the card success fragment's list adapter.
 */
package com.zomato.edition.cardsuccess

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class EditionCardSuccessAdapterProvider(val fragment: EditionCardSuccessFragment) : EditionSnippetInteractionDelegate.AdapterProvider {
    /**
     * Read from the fragment on each access, never cached here.
     */
    override val adapter: UniversalAdapter
        get() = fragment.adapter
}
