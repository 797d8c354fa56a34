/*
 * A product card snippet's data, filled from JSON keys named in @SerializedName or passed as
 * constructor arguments, and handed to a list renderer that shows it as a card. The fields that
 * override BaseProductCardData give shared card code one view of image, name, variant, prices,
 * offer and ETA tags, stock, stepper and actions. The rest add layout configs for name and
 * variant, a variant dropdown flag, corner radius, elevation, border and a next-available text.
 * The renderer writes an image dimension into imageData at bind time, so a bound instance does not
 * stay as it was parsed.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import androidx.recyclerview.widget.GridLayoutManager
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataTypeProductCard(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,

    @Expose
    @SerializedName("name")
    override val nameData: TextData,

    @Expose
    @SerializedName("name_layout_config")
    val nameLayoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("variant")
    override val variantData: TextData?,

    @Expose
    @SerializedName("variant_layout_config")
    val variantLayoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("show_variant_dropdown")
    val showVariantDropdown: Boolean?,

    @Expose
    @SerializedName("mrp")
    override val mrpData: TextData?,

    @Expose
    @SerializedName("normal_price")
    override val normalPriceData: TextData,

    @Expose
    @SerializedName("offer_tag")
    override val offerTagData: TagData?,

    @Expose
    @SerializedName("inventory")
    override val inventory: Int?,

    @Expose
    @SerializedName("stepper_data")
    override val stepperData: StepperData?,

    @Expose
    @SerializedName("eta_tag")
    override var etaTagData: TagData?,

    @Expose
    @SerializedName("merchant_type")
    override val merchantType: String?,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>?,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float?,

    @Expose
    @SerializedName("elevation")
    val elevation: Float?,

    @Expose
    @SerializedName("show_border")
    val showBorder: Boolean?,

    @Expose
    @SerializedName("next_available_at")
    val nextAvailableAtData: TextData?,

    val showClickAnimation: Boolean? = true,

    override val parentProduct: Product? = null,

    override val bWidgetType: Int,

    override var spanLayoutConfig: SpanLayoutConfig?,

    override var bgColor: ColorData?,

    override var identificationData: IdentificationData? = null,

    override var gridLayoutParams: GridLayoutManager.LayoutParams? = null,

    override val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = null,

    override val variantList: List<Any>? = null,

    override val bCtaData: BCtaData? = null,

    ) : BaseProductCardData()
