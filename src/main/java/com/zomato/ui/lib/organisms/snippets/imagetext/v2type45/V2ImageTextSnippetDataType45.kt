/*
 * Extends the type 10 snippet data with an optional top container, which holds a title and a left
 * icon. Gson fills it from the JSON key top_container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10

class V2ImageTextSnippetDataType45 : ImageTextSnippetDataType10() {
    @SerializedName("top_container")
    @Expose
    var topContainer: TopContainer? = null
        /**
         * The private setter means only this class or Gson's reflection can assign the field. The
         * view hides the header row when it is null.
         */
        private set

    class TopContainer(
        @SerializedName("title")
        @Expose
        val title: TextData?,
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData?
    ) : BaseTrackingData()
}
