/*
 * Describes one aspiration-style product card as a bundle of display parts (image, name, variant,
 * prices, tags, stepper and inventory) plus its click actions. Each part overrides a property of
 * BaseProductCardData, so shared product-card code can read it. Gson fills the fields tagged with
 * @SerializedName from snake_case JSON keys such as normal_price or stepper_data. The other fields
 * carry no annotations and are meant to be supplied in code, and most of them default to null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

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
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.util.LinkedHashMap

/**
 * Only spanLayoutConfig, bgColor and identificationData are var, so list code can reassign them
 * after parsing; every other property is fixed at construction. normalPriceData is the only
 * non-nullable property. Unlike the other unannotated properties, bWidgetType, spanLayoutConfig
 * and bgColor have no default value.
 */
class ImageTextSnippetDataTypeAspirationCard(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("name") @Expose override val nameData: TextData?,
    @SerializedName("variant") @Expose override val variantData: TextData?,
    @SerializedName("mrp") @Expose override val mrpData: TextData?,
    @SerializedName("normal_price") @Expose override val normalPriceData: TextData,
    @SerializedName("offer_tag") @Expose override val offerTagData: TagData?,
    @SerializedName("inventory") @Expose override val inventory: Int?,
    @SerializedName("stepper_data") @Expose override val stepperData: StepperData?,
    @SerializedName("eta_tag") @Expose override val etaTagData: TagData?,
    @SerializedName("merchant_type") @Expose override val merchantType: String?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?,
    override val parentProduct: Product? = null,
    override val bWidgetType: Int?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var identificationData: IdentificationData? = null,
    override val gridLayoutParams: GridLayoutManager.LayoutParams? = null,
    override val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = null,
    override val variantList: List<Any>? = null,
    override val bCtaData: BCtaData? = null
) : BaseProductCardData()
