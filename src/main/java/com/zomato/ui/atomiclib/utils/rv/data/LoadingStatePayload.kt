package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Payload sent in adapter for loading layout
 *
 * @property shouldShowLoader It represents loading state of the recyclerview.
 */
class LoadingStatePayload(var shouldShowLoader: Boolean) {

    /**
     * Equality depends only on shouldShowLoader. Because it is a var, changing it also changes
     * equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoadingStatePayload) return false

        if (this.shouldShowLoader != other.shouldShowLoader) return false

        return true
    }

    /**
     * Returns 1 or 0, in line with equals.
     */
    override fun hashCode(): Int {
        return if (shouldShowLoader) 1 else 0
    }

    override fun toString(): String {
        return "LoadingStatePayload(" +
                "shouldShowLoader=$shouldShowLoader" +
                ")"
    }
}
