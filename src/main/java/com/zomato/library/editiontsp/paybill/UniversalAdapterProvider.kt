/*
 * Exposes the fragment's adapter to the snippet interaction delegate, reading it on each access
 * rather than holding it.
 */
package com.zomato.library.editiontsp.paybill

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class UniversalAdapterProvider(private val fragment: EditionPayBillFragment) : EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter get() = fragment.adapter
}
