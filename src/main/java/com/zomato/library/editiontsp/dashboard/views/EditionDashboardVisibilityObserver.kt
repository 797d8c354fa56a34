/*
 * Works according to the type fixed at construction. Type 0 forwards footer text to the fragment's
 * interaction listener. Any other type shows or hides the fragment's month frame and lines it up
 * with the top of the selected row.
 */
package com.zomato.library.editiontsp.dashboard.views

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.atomiclib.data.text.TextData

class EditionDashboardVisibilityObserver(private val fragment: EditionDashboardFragment, private val type: Int) : Observer<Any?> {
    companion object {
        private const val TYPE_TIMELINE_DATA = 0
    }

    override fun onChanged(value: Any?) {
        when (type) {
            TYPE_TIMELINE_DATA -> {
                fragment.apply {
                    val timelineData = value as TextData?
                    timelineData?.let { data ->
                        interactionListener?.setSubmitFooterData(data)
                    }
                }
            }

            else -> {
                fragment.apply {
                    // A null value counts as not selected and hides the frame.
                    val selected = value as Boolean? ?: false
                    if (selected) {
                        monthFrame?.visibility = View.VISIBLE
                        val view =
                            recyclerView?.layoutManager?.findViewByPosition(viewModel.selectedIndex ?: return)
                                ?: return
                        monthFrame?.y = view.top.toFloat()
                        monthFrame?.layoutParams?.apply {
                            height = EditionTSPHelper.getUsableScreenHeight(activity ?: return)
                            monthFrame?.layoutParams = this
                        }
                    } else monthFrame?.visibility = View.GONE
                }
            }
        }
    }
}
