package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.util.ArrayList

/**
 * Data class for BrandReferralBottomContainerData
 */
data class BrandReferralBottomContainerData(
    @SerializedName("should_animate_on_load")
    @Expose
    val shouldAnimateViewOnLoad: Boolean? = false,
    @SerializedName("should_clip_top")
    @Expose
    val shouldClipTop: Boolean? = false,
    @SerializedName("buttons")
    @Expose
    val buttons: BrandReferralBottomContainerButtonData? = null,
    @SerializedName("items")
    @Expose
    val items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("footer_label")
    @Expose
    val footerLabel: TextData? = null,
) : Serializable
