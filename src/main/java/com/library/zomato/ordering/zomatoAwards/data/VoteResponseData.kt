/*
 * Body of a vote reply: the success action to show and a TagHelper, each null when absent.
 */
package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoteResponseData(
    @Expose
    @SerializedName("success_action")
    val voteSuccessActionData: VoteSuccessActionData? = null,
    @Expose
    @SerializedName("tag_helper")
    val tagHelper : TagHelper? =null
) : Serializable
