/*
 * Serializable pair of an optional title and tag, filled by Gson from the "title" and "tag" keys;
 * either stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MultilineType7TopContainer(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("tag") @Expose var tagData: TagData? = null,
) : Serializable
