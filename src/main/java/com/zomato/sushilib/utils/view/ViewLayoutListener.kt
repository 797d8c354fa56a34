package com.zomato.sushilib.utils.view

import android.view.View
import android.view.ViewTreeObserver
import com.zomato.sushilib.organisms.stacks.page.PullCollapsiblePageLayout

/**
 * Runs the action once the view has been laid out; stops listening if the view is gone.
 */
internal class ViewLayoutListener(view: PullCollapsiblePageLayout, private val action: () -> Unit): ViewTreeObserver.OnPreDrawListener {

    private val view: View = view

    /**
     * Always returns true, so the current frame still draws. The listener is removed before action
     * runs, so action fires at most once.
     */
    override fun onPreDraw(): Boolean {
        if (view.isLaidOut) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            action()
        } else if (view.visibility == View.GONE) {
            if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id)
            // A GONE view is never laid out, so the listener is dropped and action never runs.
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        return true
    }
}
