package com.zomato.library.editiontsp.cardactivation

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Gives the snippet action handler the card activation fragment's adapter.
 */
class FragmentAdapterProvider(val fragment: EditionCardActivationFragment) : EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter
        get() = fragment.adapter
}
