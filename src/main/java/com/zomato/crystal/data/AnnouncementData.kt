/*
 * Holds announcement fields that Gson parses from snake_case JSON keys. All five fields are
 * private and nullable, so outside code can only compare, hash or print an instance. equals and
 * hashCode use the same five fields, so objects that are equal always hash the same.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class AnnouncementData(
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("short_title") private val shortTitle: TextData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("left_image") private val leftImage: ImageData? = null,
    @Expose @SerializedName("should_show_cross") private val shouldShowCross: Int? = null) {
    override fun toString(): String {
        return "AnnouncementData(bgColor=$bgColor, shortTitle=$shortTitle, title=$title, leftImage=$leftImage, shouldShowCross=$shouldShowCross)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any object that is not an AnnouncementData return false here. After that check,
        // the fields are compared one by one.
        if (other !is AnnouncementData) return false

        if (bgColor != other.bgColor) return false
        if (shortTitle != other.shortTitle) return false
        if (title != other.title) return false
        if (leftImage != other.leftImage) return false
        if (shouldShowCross != other.shouldShowCross) return false

        return true
    }

    /**
     * Folds each field's hash as result = 31 * result + h, using 0 for null. For example, if every
     * field is null the result is 0, and if only shouldShowCross = 1 is set it is 1.
     */
    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (shortTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (shouldShowCross?.hashCode() ?: 0)
        return result
    }
}
