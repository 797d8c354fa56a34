/*
 * Holds a typed counter (like, comment, level or follow), parsed from JSON, and renders it as a
 * short label. getSubtitle picks a localized word for the type: the singular for a value of one,
 * otherwise the plural. toString puts the count after the word for levels and before it for every
 * other type. addCount changes the value in place, so equals and hashCode results change with it.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceHelper

data class HorizontalSubtitleData(
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("value")
    var value: Int
) {

    /**
     * A negative amount decrements the count, and no lower bound is applied.
     */
    fun addCount(amount: Int) {
        value += amount
    }

    fun getSubtitle(): String {
        // An unknown type yields an empty string, as does a like or comment count of zero or less.
        val subtitle = when (type) {
            TYPE_LIKE -> {
                if (value == 1)
                    ResourceHelper.getString(R.string.social_snippet_like)
                else if(value > 0)
                    ResourceHelper.getString(R.string.likes_text)
                else ""
            }
            TYPE_COMMENT -> {
                if (value == 1)
                    ResourceHelper.getString(R.string.social_snippet_comment_1)
                else if(value > 0)
                    ResourceHelper.getString(R.string.social_snippet_comments)
                else ""
            }
            TYPE_LEVEL -> {
                ResourceHelper.getString(R.string.horizontal_subtitle_level)
            }
            TYPE_FOLLOW -> {
                if (value == 1)
                    ResourceHelper.getString(R.string.horizontal_subtitle_follow)
                else if(value >= 0)
                    ResourceHelper.getString(R.string.horizontal_subtitle_follow_plural)
                else ""
            }
            else -> {
                ""
            }
        }
        return subtitle
    }

    override fun toString(): String {
        // For a level, the number follows the word: value 3 gives the level word, a space, then 3.
        return if(type == TYPE_LEVEL){
            "${getSubtitle()} $value"
        }else{
            val subtitle = getSubtitle()
            // A blank word drops the number too, so a like value of 0 yields an empty string
            // rather than "0 ".
            if (subtitle.isNotBlank())
                "$value $subtitle"
            else subtitle
        }
    }

    override fun equals(other: Any?): Boolean {
        // === identical
        if (this === other) return true
        if (other !is HorizontalSubtitleData) return false
        //Structural equality
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value
        return result
    }

    companion object {
        const val TYPE_LIKE: String = "like"
        const val TYPE_COMMENT: String = "comment"
        const val TYPE_LEVEL: String = "level"
        const val TYPE_FOLLOW: String = "follow"
    }
}
