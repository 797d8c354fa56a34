/*
 * Gson model for a wallet polling screen, with each property mapped from its JSON key. It holds a
 * title, two subtitles, an animation image, header data, a footer button, the polling
 * configuration, a success action and a back delay from should_allow_back_after_time. It
 * implements the subtitle, icon, button and selectable interfaces, so the same object can be bound
 * by views that expect those shapes.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.polling.PollDataConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.HasSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/**
 * pollDataConfig is the only mutable property, so the polling configuration can be replaced after
 * parsing while everything else stays fixed. Every property is nullable, so an absent key simply
 * stays null.
 */
data class ZWalletPollingResponse(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData?,
    @SerializedName("polling_data") @Expose var pollDataConfig: PollDataConfig?,
    @SerializedName("success_action") @Expose val successAction: ActionItemData?,
    @SerializedName("animation_image") @Expose override val imageData: ImageData?,
    @SerializedName("header_data") @Expose val headerData: HeaderData?,
    @SerializedName("footer_button") @Expose val footerButtonData: ButtonData?,
    @SerializedName("should_allow_back_after_time") @Expose val backButtonDelayTime: Int?,
) : Serializable, HasRightButton, HasSubtitleData, Selectable, HasRightIcon
