/*
 * Content for one side of the two-state container: a title and a button.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData carries override, so HasRightButton declares it. buttonData has no override and is a
 * plain field of this class.
 */
data class StateData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable,
    HasRightButton
