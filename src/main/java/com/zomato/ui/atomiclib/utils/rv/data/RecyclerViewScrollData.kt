package com.zomato.ui.atomiclib.utils.rv.data

import android.os.Parcelable

import java.io.Serializable

/**
 * Data class to save the state of the Recyclerview scroll.
 *
 * @property scrollToPos The position to which the recycler view should scroll to.
 * @property shouldSaveScrollState Set this to true if you want to fetch current scroll state from recyclerview.
 * @property scrollState The current scroll state of the recyclerview.
 * @property shouldResetScroll Set this to true if you want universal adapter to reset the scroll position.
 */
data class RecyclerViewScrollData(
        var scrollToPos: Int? = null,
        var shouldSaveScrollState: Boolean = true,
        var scrollState: Parcelable? = null,
        var shouldResetScroll: Boolean = false
)  : Serializable {
    /**
     * Same format as the generated data class string. scrollState prints through its own toString.
     * Defaults are to save scroll state but not reset it.
     */
    override fun toString(): String =
        "RecyclerViewScrollData(" +
            "scrollToPos=$scrollToPos, " +
            "shouldSaveScrollState=$shouldSaveScrollState, " +
            "scrollState=$scrollState, " +
            "shouldResetScroll=$shouldResetScroll" +
        ")"
}
