/*
 * Holds a social button's payload: an optional tutorial action, the button's display config and a
 * VisibilityConfig for where it may appear.
 */
package com.library.zomato.ordering.data.social

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig
import java.io.Serializable

/**
 * SocialButtonDeserializer builds this type for every button, whatever its type value.
 */
data class SocialButtonData(
        @SerializedName("tutorial") @Expose val tutorial : ActionItemData? = null,
        @SerializedName("button_config") @Expose val buttonConfig: SocialButtonConfig? = null,
        @SerializedName("visibility_config") @Expose val visibilityConfig: VisibilityConfig? = null) : Serializable
