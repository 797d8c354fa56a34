/*
 * Hands the fragment's adapter, built on first use, to the snippet interaction delegate so that
 * action handling works on the list shown on screen.
 */
package com.zomato.edition.address.views

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class AdapterProvider(val fragment: EditionAddressFragment) : EditionSnippetInteractionDelegate.AdapterProvider{
    override val adapter: UniversalAdapter
        get() = fragment.adapter

}
