/*
 * Stores the last RatingSnippetRvData passed to setItem in a public JVM field; it stays null until
 * the first bind.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.RatingSnippetRvData
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable

class UnlockItemHolder : ItemBindable<RatingSnippetRvData> {
    @JvmField
    var item: RatingSnippetRvData? = null

    override fun setItem(item: RatingSnippetRvData) {
        this.item = item
    }
}
