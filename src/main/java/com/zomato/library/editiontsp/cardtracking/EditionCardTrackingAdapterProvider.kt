package com.zomato.library.editiontsp.cardtracking

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Hands the card tracking fragment's adapter to the snippet action handler. The adapter is read on
 * every call.
 */
class EditionCardTrackingAdapterProvider(private val fragment: EditionCardTrackingFragment) :
    EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter get() = fragment.adapter
}
