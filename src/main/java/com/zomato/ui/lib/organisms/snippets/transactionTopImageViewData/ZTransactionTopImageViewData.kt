/*
 * Holds the Gson-parsed data for a transaction snippet with a top image, a title, two subtitles
 * and a bottom button. Only those five properties carry @Expose and JSON keys. The JSON key
 * subtitle1 fills subtitleData. The spacing, layout, image size, gravity and snapshot properties
 * have no annotations and rely on their defaults or on later assignment.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.SnapshotAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Because this is a data class, equals and hashCode cover every constructor property, so setting a
 * var such as imageWidth or spacingConfiguration after creation changes how instances compare.
 */
data class ZTransactionTopImageViewData(
    @Expose
    @SerializedName("top_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData?=null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    val gravity: Int = Gravity.CENTER_HORIZONTAL,
    override var shouldIncludeInSnapshot: Boolean? = null

) : UniversalRvData, HasRightIcon, BgColorHolder, Selectable, SpacingConfigurationHolder, HasLayoutConfig,
    SnapshotAware
