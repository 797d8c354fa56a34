/*
 * Tells DiffUtil that two list entries are the same item when their ids match, and unchanged when
 * their content strings match.
 */
package com.zomato.android.zcommons.recyclerview

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<ITEM_T : DiffableItem> : DiffUtil.ItemCallback<Any> () {

    /**
     * Both arguments must be DiffableItem, or the cast throws ClassCastException.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffableItem).content == (newItem as DiffableItem).content
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffableItem).id == (newItem as DiffableItem).id
    }
}
