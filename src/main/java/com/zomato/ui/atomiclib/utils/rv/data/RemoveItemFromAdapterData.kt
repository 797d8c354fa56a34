package com.zomato.ui.atomiclib.utils.rv.data

/**
 * RemoveItemFromAdapterData is used to remove item from the adapter.
 *
 * @property data denotes the item to be removed from adapter.
 * @property shouldRemoveTopSeparator denotes whether Seperator View between two ViewHolders at top should be removed or not.
 * @property shouldRemoveBottomSeparator denotes whether Seperator View between two ViewHolders at Bottom should be removed or not.
 */
class RemoveItemFromAdapterData(
        val data: UniversalRvData?,
        val shouldRemoveTopSeparator: Boolean,
        val shouldRemoveBottomSeparator: Boolean
) {
    override fun toString(): String {
        return "RemoveItemFromAdapterData(" +
                "data=$data, " +
                "shouldRemoveTopSeparator=$shouldRemoveTopSeparator, " +
                "shouldRemoveBottomSeparator=$shouldRemoveBottomSeparator" +
                ")"
    }

    /**
     * Two instances are equal only when data and both separator flags all match. data is compared
     * with its own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RemoveItemFromAdapterData) return false

        if (this.data != other.data) return false
        if (this.shouldRemoveTopSeparator != other.shouldRemoveTopSeparator) return false
        if (this.shouldRemoveBottomSeparator != other.shouldRemoveBottomSeparator) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash, where null data counts as 0 and each flag adds 1 or 0.
     * With null data, top true and bottom false, the result is (0*31+1)*31+0 = 31.
     */
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (if (shouldRemoveTopSeparator) 1 else 0)
        result = 31 * result + (if (shouldRemoveBottomSeparator) 1 else 0)
        return result
    }
}
