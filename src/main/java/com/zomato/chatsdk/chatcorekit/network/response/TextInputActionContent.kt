/*
 * Bundles buttons, text labels and a string value for a text input action, each optional and
 * mapped by Gson from its JSON key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * When the keys are absent, the lists can be null rather than empty, so callers must handle both
 * cases.
 */
data class TextInputActionContent(@SerializedName("buttons") @Expose val buttons: List<ZiaViewContentButton>?,
                                  @SerializedName("labels") @Expose val labels: List<TextData>?,
                                  @SerializedName("value") @Expose val value: String?): Serializable
