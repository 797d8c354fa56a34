package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A title, a description and a button shown beside the video.
 */
class MediaSectionTitleDescriptionButtonModel(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("description") @Expose val description: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : MediaSectionItem()
