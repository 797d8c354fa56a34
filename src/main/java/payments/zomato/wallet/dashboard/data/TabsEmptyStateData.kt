/*
 * Carries an optional image and title, read from the JSON keys image and title, for the empty
 * state nested inside ZWalletPagingData.
 */
package payments.zomato.wallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both properties override members of the implemented interfaces, and each stays null when its key
 * is absent.
 */
data class TabsEmptyStateData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null) : HasRightIcon, HasRightButton, Serializable
