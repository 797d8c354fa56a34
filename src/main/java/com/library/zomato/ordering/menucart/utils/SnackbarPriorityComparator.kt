package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.data.SnackbarStates

/**
 * This compares two snackbar objects based on their priority
 */
class SnackbarPriorityComparator : Comparator<SnackbarStates> {
    /**
     * Sorts in ascending order of priority, so a lower priority value comes first.
     */
    override fun compare(first: SnackbarStates, second: SnackbarStates) = compareValues(first.priority, second.priority)
}
