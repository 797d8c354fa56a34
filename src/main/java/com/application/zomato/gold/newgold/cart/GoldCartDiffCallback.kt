/*
 * Tells a universal recycler diff which gold cart rows are the same item and which have the same
 * content. Both checks compare horizontal lists child by child, calling the same method on each
 * pair. Every other row is compared by a key read from ComparisonHashData: comparisonHash for
 * identity, id for content.
 */
package com.application.zomato.gold.newgold.cart

import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class GoldCartDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    /**
     * The old and new fallbacks differ so that two rows without a key never match: an old row
     * gives -1 and a new row gives -2.
     */
    private val oldFallbackKey: Int = -1
    private val newFallbackKey: Int = -2

    override fun isSameItem(
        oldItem: UniversalRvData,
        newItem: UniversalRvData
    ): Boolean {
        if (oldItem is HorizontalRvData && newItem is HorizontalRvData) {
            val oldList = oldItem.horizontalListItems
            val newList = newItem.horizontalListItems

            // A null list on either side, or a size mismatch, counts as different. For example, 3
            // old children against 2 new ones returns false without comparing any of them.
            if (oldList != null && newList != null) {
                val listSize = oldList.size
                val newSize = newList.size
                if (listSize == newSize) {
                    for (i in 0 until listSize) {
                        if (!isSameItem(oldList[i], newList[i])) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }

        // A horizontal list paired with any other row type skips the branch above and is compared
        // here by its key.
        val compHelperOld = oldItem as? ComparisonHashData
        val oldCompValue = compHelperOld?.comparisonHash ?: oldFallbackKey.toString()

        val compHelperNew = newItem as? ComparisonHashData

        val newCompValue = compHelperNew?.comparisonHash ?: newFallbackKey.toString()

        return (oldCompValue == newCompValue)

    }


    /**
     * Content is compared by id, whereas isSameItem uses comparisonHash.
     */
    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData) : Boolean {
        if (oldItem is HorizontalRvData && newItem is HorizontalRvData) {
            val oldList = oldItem.horizontalListItems
            val newList = newItem.horizontalListItems

            if (oldList != null && newList != null) {
                val listSize = oldList.size
                val newSize = newList.size
                if (listSize == newSize) {
                    for (i in 0 until listSize) {
                        if (!isSameContent(oldList[i], newList[i])) {
                            return false
                        }
                    }
                    return true
                }
            }

            return false
        }

        val compHelperOld = oldItem as? ComparisonHashData
        val oldCompValue = compHelperOld?.id ?: oldFallbackKey

        val compHelperNew = newItem as? ComparisonHashData
        val newCompValue = compHelperNew?.id ?: newFallbackKey

        return oldCompValue == newCompValue

    }
}
