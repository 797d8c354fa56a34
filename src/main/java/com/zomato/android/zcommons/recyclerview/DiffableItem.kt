/*
 * Marks recycler items that carry an id and a content string, which ItemDiffCallback compares.
 */
package com.zomato.android.zcommons.recyclerview

interface DiffableItem : RecyclerItem {
    val id: String
    val content: String
}
