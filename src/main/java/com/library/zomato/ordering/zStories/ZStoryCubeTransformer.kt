package com.library.zomato.ordering.zStories

import android.view.View

// Turns pages around their shared edge like the faces of a cube
internal class ZStoryCubeTransformer(private val cameraDistanceFactor: Int = 20) : ZStoryBaseTransformer() {
    override fun onTransform(view: View, position: Float) {
        view.cameraDistance = (cameraDistanceFactor * view.width).toFloat()
        // Pivots on the edge shared with the neighbour: the right edge for pages left of centre,
        // the left edge otherwise.
        view.pivotX = (if (position < 0) view.width else 0).toFloat()
        view.pivotY = (view.height * 0.5f)
        // A position of 1 gives 90°, so a page one step away is edge-on.
        view.rotationY = (90 * position)
    }
}
