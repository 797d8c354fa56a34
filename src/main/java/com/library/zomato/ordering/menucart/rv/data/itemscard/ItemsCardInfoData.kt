/*
 * Describes an info bar shown on an items card: a title, a leading icon and a background colour.
 * It can be copied with clone and printed with toString.
 */
package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ItemsCardInfoData(
        @SerializedName("title")
        @Expose var title: TextData? = null,
        @SerializedName("prefix_icon")
        @Expose var icon: IconData? = null,
        @SerializedName("bg_color")
        @Expose var bgColor: ColorData? = null
        ) : Serializable, Cloneable {
        /**
         * This makes the protected Object.clone public, so other classes can call it. The copy is
         * shallow: title, icon and bgColor still point to the same objects as the original. The
         * Throws annotation lets Java callers see the checked exception.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
                return super.clone()
        }

        /**
         * Gives the same text as a data class default, for example ItemsCardInfoData(title=null,
         * icon=null, bgColor=null).
         */
        override fun toString(): String {
                return buildString {
                        val text1 = this@ItemsCardInfoData.title
                        val text2 = this@ItemsCardInfoData.icon

                        append("ItemsCardInfoData(")
                        append("title=$text1, ")
                        append("icon=$text2, ")
                        append("bgColor=$bgColor")
                        append(")")
                }
        }
}
