/*
 * Holds a replaceable list of name and integer value Tag pairs as a single recycler item of type
 * 530.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class TagListData(var tags: List<Tag>) : RecyclerItem {

    companion object {
        const val TYPE = 530
    }

    class Tag(val name: String, val value: Int)

    override fun getType() = TYPE

}
