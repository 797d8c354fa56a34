/*
 * Gson model for one item row. The image and title come from JSON and satisfy the right-icon and
 * right-button interfaces. Layout and spacing settings have no Gson annotations and stay null
 * until code sets them.
 */
package payments.zomato.wallet.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import java.io.Serializable

class MiddleContainerItemData : Serializable, HasRightIcon, HasRightButton, SpacingConfigurationHolder {

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

    var layoutConfigData: LayoutConfigData? = null

    override var spacingConfiguration: SpacingConfiguration? = null

}
