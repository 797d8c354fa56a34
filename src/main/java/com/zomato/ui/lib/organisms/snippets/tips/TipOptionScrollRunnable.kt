package com.zomato.ui.lib.organisms.snippets.tips

class TipOptionScrollRunnable(
    private val tipOptionsView: TipOptionViewHolder,
    private val scrollX: Int,
    private val scrollOffset: Int
) : Runnable {
    /**
     * The threshold is the display width, not this view's width. A nonzero target that stays
     * within it causes no scroll.
     */
    override fun run() {
        val totalWidth = tipOptionsView.context.resources.displayMetrics.widthPixels
        // Scroll forward once the target passes the screen width, or back to the start for the first position
        when {
            scrollX + scrollOffset >= totalWidth -> tipOptionsView.smoothScrollTo(
                scrollX + scrollOffset - totalWidth,
                0
            )

            scrollX == 0 -> tipOptionsView.smoothScrollTo(0 - scrollOffset, 0)
        }
    }
}
