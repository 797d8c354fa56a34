/*
 * Holds the Gson-mapped data for a snippet: a background color, an id, a top container and a
 * bottom container with up to two buttons. The JSON keys come from SerializedName, so
 * top-container subtitle reads from subtitle1 and the right icon from right_icon. rvItemData has
 * no Gson annotations. It fills the RvItemDataSetter contract and is assigned by code. The top
 * container keeps title and subtitle private and exposes them through titleData and subtitleData.
 * It also defines its own equality, hashing and text form over all seven of its values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

import java.io.Serializable

/**
 * id, bgColor and rvItemData are vars, so they can be reassigned after parsing. topContainer and
 * bottomContainer are fixed once built. Every property defaults to null.
 */
data class V3ImageTextSnippetDataType29(
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,

        @SerializedName("top_container")
        @Expose
        val topContainer: TopContainer2? = null,

        @SerializedName("bottom_container")
        @Expose
        val bottomContainer: BottomContainer? = null,

        @SerializedName("id")
        @Expose
        override var id: String? = null,

        override var rvItemData: UniversalRvData? = null

) : BaseSnippetData(), Identifiable, UniversalRvData, DecorationMarker, RvItemDataSetter, BgColorAware {


    /**
     * This is a plain class, not a data class, so toString, equals and hashCode are written out
     * below. JvmField on icon, image, rightIcon and cornerRadius means Kotlin makes no getters for
     * them. That is why the explicit getIcon, getImage, getRightIcon and getCornerRadius functions
     * can exist without a JVM signature clash.
     */
    class TopContainer2(

            @SerializedName("icon")
            @Expose
            @JvmField val icon: IconData? = null,

            @SerializedName("image")
            @Expose
            @JvmField val image: ImageData? = null,

            @SerializedName("right_icon")
            @Expose
            @JvmField val rightIcon: IconData? = null,

            @SerializedName("title")
            @Expose
            private val title: TextData? = null,

            @SerializedName("subtitle1")
            @Expose
            private val subtitle: TextData? = null,

            @SerializedName("corner_radius")
            @Expose
            @JvmField var cornerRadius: Int? = null,

            @SerializedName("bg_color")
            @Expose
            override val bgColor: ColorData? = null
    ) : BgColorHolder {

        fun getIcon() = icon

        fun getImage() = image

        /**
         * title and subtitle are private, so these two overrides are the only way to reach them
         * from outside.
         */
        override val titleData: TextData? get() = title

        override val subtitleData: TextData? get() = subtitle

        fun getRightIcon() = rightIcon

        fun getCornerRadius() = cornerRadius

        /**
         * bgColor has no JvmField and already gets a generated getBgColor. This accessor therefore
         * needs a different name.
         */
        fun getBgColor2() = bgColor

        /**
         * Some printed labels differ from the property names: rightIcon prints as topRightIcon and
         * title as titleData.
         */
        override fun toString(): String {
            return "TopContainer(icon=$icon, image=$image, topRightIcon=$rightIcon, titleData=$title," +
                    " subtitleData=$subtitle, cornerRadius=$cornerRadius, bgColor=$bgColor)"
        }

        /**
         * Compares all seven values field by field. The identity check returns early when both
         * references are the same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopContainer2) return false

            if (icon != other.icon) return false
            if (image != other.image) return false
            if (rightIcon != other.rightIcon) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (cornerRadius != other.cornerRadius) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        /**
         * Folds the seven values in the same order as equals, with factor 31, and a null counts as
         * 0. For example, if only cornerRadius = 8 is set, the cornerRadius step gives 8 and the
         * bgColor step gives 31 * 8 = 248.
         */
        override fun hashCode(): Int {
            var result = icon?.hashCode() ?: 0
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (rightIcon?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (cornerRadius?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * The generated equals, hashCode and copy cover both buttons. Either button stays null when
     * its key is missing.
     */
    data class BottomContainer(

            @SerializedName("button")
            @Expose
            val button: ButtonData? = null,

            @SerializedName("button2")
            @Expose
            val button2: ButtonData? = null

    ) : Serializable
}
