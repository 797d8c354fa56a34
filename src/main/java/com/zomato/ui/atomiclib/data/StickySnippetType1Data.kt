/*
 * Gson fills the three fields from the container1, container2 and top_container_color keys, and
 * any key missing from the JSON stays null. Because the class is both a snippet model and a
 * UniversalRvData, it can be placed as a row in a universal list.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Sticky header band with up to two groups (title, subtitle, image) side by side over a top
 * colour.
 */
class StickySnippetType1Data(
    @SerializedName("container1") @Expose val container1: Container? = null,
    @SerializedName("container2") @Expose val container2: Container? = null,
    @SerializedName("top_container_color") @Expose val topContainerColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * Each part defaults to null, so a group sent with only a title still builds.
     */
    class Container(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("image") @Expose val imageData: ImageData? = null
    ) : Serializable
}
