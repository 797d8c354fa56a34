/*
 * Forwards each footer action to the snippet adapter's current interaction, and drops it silently
 * when that interaction is not a SnippetInteraction.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import com.zomato.ui.android.footer.viewmodel.FooterViewModel

class FooterInteractionAdapter(val snippetAdapter: SnippetAdapter) : FooterViewModel.ActionListener {
    override fun onFooterAction(action: String?) {
        (snippetAdapter.interaction as? SnippetAdapter.SnippetInteraction)?.onFooterAction(action)
    }
}
