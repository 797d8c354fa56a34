/*
 * Serializable selectable tag option that keeps its question's ID; selected and mandatory are
 * mutable, and the id and tag are fixed.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

data class RatingTagsData(
    val id: Int,
    val tag: TagData,
    val questionID: Int,
    var selected: Boolean,
    var mandatory: Boolean
) : Serializable
