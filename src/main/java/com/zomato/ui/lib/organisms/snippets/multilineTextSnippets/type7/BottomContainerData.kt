/*
 * Holds two optional buttons that Gson reads from the keys button1 and button2. Each stays null
 * when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

class BottomContainerData : Serializable {
    @SerializedName("button1")
    @Expose
    val button1Data: ButtonData? = null

    @SerializedName("button2")
    @Expose
    val button2Data: ButtonData? = null
}
