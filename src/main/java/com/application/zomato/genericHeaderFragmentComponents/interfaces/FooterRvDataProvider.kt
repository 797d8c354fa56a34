/*
 * Contract that maps footer snippet data to a recycler-view item, returning null when an
 * implementation produces no item.
 */
package com.application.zomato.genericHeaderFragmentComponents.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData

interface FooterRvDataProvider {
    fun getRvDataFromFooterTypes(footerData: FooterSnippetData): UniversalRvData?
}
