/*
 * Holds the cart's interactive snippet states in a mutable list reference that starts null and is
 * replaced by callers.
 */
package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.data.InteractiveSnippetStateData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

class InteractiveSnippetsDataProviderImpl : CartDataProvider.InteractiveSnippetsDataProvider {
    override var interactiveSnippetStates: ArrayList<InteractiveSnippetStateData>? = null
}
