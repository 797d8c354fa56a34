/*
 * Exposes the fragment's shared adapter to the snippet action handler by reading fragment.adapter
 * on each access, so both work on one instance.
 */
package com.zomato.library.editiontsp.transactiondetail

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class AdapterProvider(val fragment: EditionTransactionDetailFragment) :
    EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter
        get() = fragment.adapter
}
