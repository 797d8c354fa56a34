/*
 * Lets snippet interaction handling reach the waitlist fragment's list adapter, and every read
 * goes through to the fragment's lazily built adapter.
 */
package com.zomato.edition.waitlist

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class AdapterProvider(private val fragment: EditionWaitlistFragment) : EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter
        get() = fragment.adapter
}
