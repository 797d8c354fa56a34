package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A toast (ToastDialog / ToastHelper): title, subtitle, up to two icons, image, button and
 * background. ttl is "Short", "long" or "indefinite" (anything else: the default duration);
 * position "bottom" shows it at the bottom, else at the top; context 0 shows it as a floating
 * dialog, any other value inside the given container.
 */
class ToastType2ActionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("underlined_text") @Expose val underlinedText: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("icon2") @Expose val iconData2: IconData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("ttl") @Expose val ttl: String? = null,
    @SerializedName("position") @Expose val position: String? = null,
    @SerializedName("context") @Expose val context: Int? = null
) : ActionData {

    /** A plain message toast, with an optional image. */
    constructor(message: String?, imageUrl: String? = null) : this(
        title = TextData(message),
        imageData = imageUrl?.let { ImageData(it) }
    )
}
