package com.zomato.library.editiontsp.upgrade

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Gives the snippet action handler the card upgrade fragment's adapter.
 */
class UniversalAdapterProvider(val fragment: EditionCardUpgradeFragment) : EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter
        get() = fragment.adapter
}
