/*
 * Serializable Gson model for a sticky referral container holding an image, a title and a
 * subtitle, all nullable.
 */
package com.library.zomato.ordering.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A plain class, not a data class, so equality is by reference; only title is a var and can be
 * replaced after parsing.
 */
class ReferralStickyContainerData (@SerializedName("image") @Expose val imageData: ImageData? = null,
                                   @SerializedName("title") @Expose var title: TextData? = null,
                                   @SerializedName("subtitle") @Expose val subtitle: TextData? = null): Serializable {
}
