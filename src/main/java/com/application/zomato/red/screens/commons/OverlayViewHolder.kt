package com.application.zomato.red.screens.commons

import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * Loading and empty-state overlay laid over a list. [root] is the overlay container; inside it sit
 * a blocking progress loader (R.id.progress_bar) and a NoContentView (R.id.no_content_view).
 * Callers use either name of each switch: container = loading, progress = blocking, no-content =
 * overlay.
 */
class OverlayViewHolder(private val root: View) {

    @JvmField
    val noContentView: NoContentView = root.findViewById(R.id.no_content_view)

    private val progressView: View? = root.findViewById(R.id.progress_bar)

    /** Shows or hides the whole overlay. */
    fun setContainerVisible(visible: Boolean) {
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the blocking progress loader. */
    fun setProgressVisible(visible: Boolean) {
        progressView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the no-content view. */
    fun setNoContentVisible(visible: Boolean) {
        noContentView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) = setContainerVisible(loading)

    fun setBlocking(blocking: Boolean) = setProgressVisible(blocking)

    fun setOverlayVisible(visible: Boolean) = setNoContentVisible(visible)

    /** The error state is shown in the no-content view. */
    fun setErrorVisible(visible: Boolean) = setNoContentVisible(visible)
}
