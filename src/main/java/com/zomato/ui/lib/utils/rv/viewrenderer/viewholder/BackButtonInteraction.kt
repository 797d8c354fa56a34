/*
 * Callback contract for reporting a back-button click; HeaderViewHolder keeps one.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

interface BackButtonInteraction {
    fun onBackClicked()
}
