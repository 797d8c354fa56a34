/*
 * LiveData observer that stores an index next to its function and passes each value it receives on
 * to that function.
 */
package com.library.zomato.ordering.referralScratchCard.view

import androidx.lifecycle.Observer

// Shared observer for several screens; every variant forwards the value to the function
class MultiTypeFunctionObserver constructor(
    val function: ((t: Any?) -> Unit),
    val index: Int
) : Observer<Any?> {


    /**
     * There are branches for index 1 through 28, plus an else for every other value, including 0
     * and negative numbers. Each branch calls the same function once with t unchanged, so index
     * never changes what the function receives. For example, index 3 and index 99 both invoke
     * function(t) once per change. No branch filters out null, so a null emission reaches the
     * function as null.
     */
    override fun onChanged(t: Any?) {
        when (index) {
            1 -> {
                function?.invoke(t)
            }
            2 -> {
                function?.invoke(t)
            }
            3 -> {
                function?.invoke(t)
            }
            4 -> {
                function?.invoke(t)
            }
            5 -> {
                function?.invoke(t)
            }
            6 -> {
                function?.invoke(t)
            }
            7 -> {
                function?.invoke(t)
            }
            8 -> {
                function?.invoke(t)
            }
            9 -> {
                function?.invoke(t)
            }
            10 -> {
                function?.invoke(t)
            }
            11 -> {
                function?.invoke(t)
            }
            12 -> {
                function?.invoke(t)
            }
            13 -> {
                function?.invoke(t)
            }
            14 -> {
                function?.invoke(t)
            }
            15 -> {
                function?.invoke(t)
            }
            16 -> {
                function?.invoke(t)
            }
            17 -> {
                function?.invoke(t)
            }
            18 -> {
                function?.invoke(t)
            }
            19 -> {
                function?.invoke(t)
            }
            20 -> {
                function?.invoke(t)
            }
            21 -> {
                function?.invoke(t)
            }
            22 -> {
                function?.invoke(t)
            }
            23 -> {
                function?.invoke(t)
            }
            24 -> {
                function?.invoke(t)
            }
            25 -> {
                function?.invoke(t)
            }
            26 -> {
                function?.invoke(t)
            }
            27 -> {
                function?.invoke(t)
            }
            28 -> {
                function?.invoke(t)
            }
            else -> {
                // Reached for any index outside 1 to 28.
                function?.invoke(t)
            }
        }
    }
}
