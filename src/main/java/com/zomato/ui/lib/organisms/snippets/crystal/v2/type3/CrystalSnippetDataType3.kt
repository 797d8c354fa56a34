/*
 * Holds one optional bottom button for a crystal v2 type 3 snippet, which Gson reads from the
 * bottom_button key. As UniversalRvData, it can be listed.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CrystalSnippetDataType3(
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData
