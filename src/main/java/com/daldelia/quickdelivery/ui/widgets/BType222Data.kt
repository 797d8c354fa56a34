/*
 * Maps one widget's JSON onto nested Gson models: a title, an optional background image and a list
 * of features. Each feature may carry a bottom button whose action holds a type plus an image, a
 * title and detail lines. Every property is nullable, so any key may be absent from the JSON.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BType222Data(

    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("features")
    @Expose
    val features: List<Feature>?,
    @SerializedName("bg_image_url")
    @Expose
    val bgImageUrl: String?

): BaseWidgetData()  {


    /**
     * Each nested type is Serializable, so a feature and everything under it can be written with
     * Java serialization. The property bottonButton reads the JSON key bottom_button.
     */
    data class Feature(
        @SerializedName("title")
        @Expose
        val title: String?,
        @SerializedName("subtitle")
        @Expose
        val subtitle: String?,
        @SerializedName("left_icon_url")
        @Expose
        val leftIconUrl: String?,
        @SerializedName("bottom_button")
        @Expose
        val bottonButton: BottomButton?
    ): Serializable {


        data class BottomButton(
            @SerializedName("text")
            @Expose
            val text: String?,
            @SerializedName("action")
            @Expose
            val data: BottomButtonAction?
        ): Serializable  {


            /**
             * BottomButton's property data holds this object, read from the JSON key action.
             */
            data class BottomButtonAction(
                @SerializedName("type")
                @Expose
                val type: String?,
                @SerializedName("data")
                @Expose
                val data: ActionData?
            ): Serializable  {


                data class ActionData(
                    @SerializedName("img_url")
                    @Expose
                    val imgUrl: String?,
                    @SerializedName("title")
                    @Expose
                    val title: String?,
                    @SerializedName("details")
                    @Expose
                    val details: List<String>?
                ): Serializable
            }
        }
    }

}
