package com.zomato.gamification.trivia.generic

import androidx.recyclerview.widget.RecyclerView

/*
        Recycler view on scroll listener,
        raises the toolbar once the list has left the top
*/
class ScrollListener(val fragment: TriviaGenericFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(-1) is false only at the very top. The toolbar lies flat there and
        // is raised once content scrolls under it.
        if (!recyclerView.canScrollVertically(-1)) {
            fragment.genericListener?.setToolbarElevated(false)
        } else {
            fragment.genericListener?.setToolbarElevated(true)
        }
    }
}
