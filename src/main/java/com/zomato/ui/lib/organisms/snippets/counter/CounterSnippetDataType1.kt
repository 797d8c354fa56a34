/*
 * Describes a counter snippet row with an id, a nested counter value, a title and a submit button.
 * Gson fills each one from its JSON key, and each is optional. id and titleData fulfil members
 * declared by the implemented interfaces, and UniversalRvData lets the row join universal list
 * data. Both this class and the nested CounterSnippetData are Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class CounterSnippetDataType1(
        @Expose @SerializedName("id") override val id: String? = null,
        @Expose @SerializedName("counter") val counterData: CounterSnippetData? = null,
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("button") val btnSubmitData: ButtonData? = null
) : Serializable, HasRightButton, Identifiable, UniversalRvData
