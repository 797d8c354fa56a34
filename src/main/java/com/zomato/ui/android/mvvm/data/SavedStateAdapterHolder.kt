package com.zomato.ui.android.mvvm.data

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable

/**
 * Exposes the saved state, item animator and adapter of a nested recyclerview.
 */
interface SavedStateAdapterHolder<S : RecyclerView.Adapter<out RecyclerView.ViewHolder>, T : Any> :
    ItemBindable<T> {

    /**
     * Returns what restoreSavedState stored. RvViewModel keeps it on the bound data holder.
     */
    fun getSavedStateParcel(): Parcelable?

    fun createItemAnimator(): RecyclerView.ItemAnimator?

    fun getRvAdapter(): S?

    fun restoreSavedState(parcelable: Parcelable)

}
