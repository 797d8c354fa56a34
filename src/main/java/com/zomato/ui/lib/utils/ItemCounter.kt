/*
 * Single-method contract that reports an integer item count.
 */
package com.zomato.ui.lib.utils

interface ItemCounter {
    fun getItemCount(): Int
}
