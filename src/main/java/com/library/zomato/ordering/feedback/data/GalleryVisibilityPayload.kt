package com.library.zomato.ordering.feedback.data

import android.view.View
import java.io.Serializable

/**
 * Payload carrying the visibility of the gallery section,
 * hidden ([View.GONE]) by default.
 */
data class GalleryVisibilityPayload(
        var visibility: Int = View.GONE
) : Serializable
