/*
 * Serializable Gson model holding an optional title, subtitle and animation; title and subtitle
 * override TextDataHolder members.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every constructor parameter defaults to null, so Kotlin also generates a no-argument
 * constructor; Gson can build the object through it, leaving missing keys as null.
 */
data class NoCvvDetailsData(
    @field:Expose
    @field:SerializedName("title")
    override val titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @field:Expose
    @field:SerializedName("subtitle")
    override val subtitleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @field:Expose
    @field:SerializedName("animation_data")
    val animationData: AnimationData? = null,
) : HasRightButton, TextDataHolder, Serializable
