/*
 * Reports snap changes of a nested horizontal list to the renderer's snap listener. On every
 * scroll callback it reads and updates the renderer's snapHelper, lastSnapPosition and
 * currentData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

class SnapScrollListener(private val snapVR: BaseHorizontalListSnapVR<*>) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapPositionListener = snapVR.snapListener ?: return
        snapVR.snapHelper?.apply {
            val layoutManager = recyclerView.layoutManager
            val snapPosition = layoutManager?.let { manager ->
                findSnapView(manager)?.let { manager.getPosition(it) }
            } ?: RecyclerView.NO_POSITION
            // For example, with a last position of -1 and item 2 snapped, it calls with -1 and 2;
            // further scrolls that stay on 2 call nothing. When no snap view is found, NO_POSITION
            // is stored, so the next snap is reported even if it is the same item.
            if (snapVR.lastSnapPosition != snapPosition && snapPosition != RecyclerView.NO_POSITION) {
                snapPositionListener.onSnapPositionChanged(
                    snapVR.lastSnapPosition,
                    snapPosition,
                    snapVR.currentData
                )
            }
            snapVR.lastSnapPosition = snapPosition
        }
    }
}
