/*
 * Converts a pixel radius to density-independent units, drops the fraction, then doubles it. For
 * example, radius 30 at density 3 gives 10, which doubles to 20.
 */
package com.zomato.chatsdk.chatuikit.molecules

internal class ChatMediaInputFieldCollapseMediaView1 (
    private val chatMediaInputField: ChatMediaInputField
) : (Int) -> Long {
    override fun invoke(radius: Int): Long {
        return (radius / chatMediaInputField.mediaRecyclerView.resources.displayMetrics.density).toLong() * 2
    }
}
