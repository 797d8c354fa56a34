package com.zomato.library.editiontsp.redeem

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Gives the snippet action handler the redeem fragment's adapter. The fragment is fetched on each
 * read.
 */
class FragmentAdapterProvider(private val fragment: () -> EditionRedeemFragment) :
    EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter
        get() = fragment().adapter
}
