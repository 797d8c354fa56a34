/*
 * Holds the settings for DuplicateViewAnimationHelper. The show flag and copy count come from JSON
 * via Gson, while the container, view and start point are set in code before animating. The count
 * defaults to 5.
 */
package com.zomato.ui.atomiclib.animation

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DuplicateViewAnimatorData(

    @Expose
    @SerializedName("show_animation")
    val shouldShowAnimation: Boolean? = null,

    @Expose
    @SerializedName("view_count")
    val duplicateViewCount: Int? = DEFAULT_TIPS_ANIMATION_DUPLICATE_COUNT,

    var container: ViewGroup? = null,

    var animatedView: View? = null,

    var startPoint: Point? = null

) : Serializable {
    companion object {
        const val DEFAULT_TIPS_ANIMATION_DUPLICATE_COUNT = 5
    }
}
