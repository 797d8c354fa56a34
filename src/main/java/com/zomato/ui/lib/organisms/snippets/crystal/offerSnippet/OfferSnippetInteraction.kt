package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface OfferSnippetInteraction {
    fun onCrystalOfferSnippetButtonTapped(snippetData: CrystalOfferSnippetData, actionData: ActionItemData?)
    fun resetOfferPositionsOnCollapse(snippetData: CrystalOfferSnippetData?)
    fun checkCrystalOfferCollisions(snippetData: CrystalOfferSnippetData?)
    fun onExpandCollapseTriggered(snippetData: CrystalOfferSnippetData?)
    fun onCrystalOfferSnippetToggleStates(snippetData: CrystalOfferSnippetData?)
    /**
     * playedCount is the total after the increment, so the first finished shimmer reports 1.
     */
    fun onButtonShimmerAnimationPlayed(playedCount: Int)

    /**
     * The close icon of a closable offer state was tapped; the host removes the offer. Hosts that
     * show no closable offers need not implement it.
     */
    fun removeOfferTapped(stateData: GenericCrystalOffersData?) {}
}
