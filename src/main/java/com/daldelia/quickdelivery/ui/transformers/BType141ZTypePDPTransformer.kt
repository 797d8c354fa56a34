/*
 * Turns one widget model into the ordered list of recycler-view rows for a product detail page.
 * buildRvData reads every field by casting model.data to BType141Data, then appends rows in a
 * fixed order. That order is an image carousel, the tag container, the title with an optional
 * share icon, the main product's cart row, one cart row plus separator per variant, a details
 * heading, the first attribute, a read-more row carrying the other attributes, and a thick
 * separator. Before the tag row is built it may write an ETA tag back into the product's
 * productTags, so the model itself changes. Stepper counts are read from the cart database while
 * the list is built.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.OrderItem
import com.calvizo.calvizoCommonsKit.models.interaction.AddSnippetsActionData
import com.calvizo.calvizoCommonsKit.models.product.EtaTag
import com.calvizo.calvizoCommonsKit.models.product.ProductAttributes
import com.calvizo.calvizoCommonsKit.models.product.ProductTag
import com.calvizo.calvizoCommonsKit.models.product.ProductTagType
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer.ProductTagContainerData
import com.calvizo.calvizoCommonsKit.utils.expresseta.ExpressEtaHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.pdp.BType141Data
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

/**
 * Holds no fields, so one instance can map any number of models; all work happens inside
 * buildRvData.
 */
class BType141ZTypePDPTransformer : WidgetRvMapper<BaseWidgetData> {

    /**
     * A null model.data makes every cast yield null, so the nine fixed rows are still added with
     * empty content; data of another type makes the cast throw. Each variant adds two rows, so
     * three variants give 9 + 6 = 15 rows.
     */
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Left and right are getters, so the macro dimension is read on each access rather than
        // stored; top and bottom return Int.MIN_VALUE. Every line separator in this list shares
        // this object.
        val spacingConfiguration = object : SpacingConfiguration {
            override val leftSpacing: Int
                get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            override val rightSpacing: Int
                get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            override val bottomSpacing: Int
                get() = Int.MIN_VALUE
            override val topSpacing: Int
                get() = Int.MIN_VALUE
        }
        // Rows are appended in render order, so moving an add call moves that row on screen.
        val list = mutableListOf<UniversalRvData>()

        // Top Image rv
        val imageList = mutableListOf<ImageTextSnippetDataType9>()
        (model.data as BType141Data?)?.product?.slidingImage?.nonEmptyOrNull()?.forEachIndexed { index, image ->
            imageList.add(ImageTextSnippetDataType9(
                firstImage = ImageData(image, null, 1f),
                clickAction = (model.data as BType141Data?)?.product?.slidingImage?.let { it ->
                    ActionItemData(actionData = PdpGalleryData(it, index))
                }
            ).apply {
                // Each card also gets a click action that passes the whole image list plus its own
                // index to PdpGalleryData, so tapping the third image passes index 2.
                visibleCards = 1.5f
                shouldRemoveStateListAnimator = true
            })
        }

        // Added even when slidingImage is null or empty, since nonEmptyOrNull then skips the loop
        // and the carousel holds no items.
        list.add(
            HorizontalRvData(
                horizontalListItems = imageList
            )
        )

        // Returns a tag only when ExpressEtaHelper.getEtaText yields text; a null tag.text is
        // passed as an empty string, and the colours and icon are copied from the EtaTag.
        fun createEtaTag(merchantType: String?, tag: EtaTag): ProductTag? {
            ExpressEtaHelper.etaLiveData
            // run is inline, so this return leaves createEtaTag itself, not just the lambda.
            ExpressEtaHelper.getEtaText(merchantType, tag.text ?: "", true)?.run {
                return ProductTag(
                    type = ProductTagType.ETA,
                    text = this,
                    textColor = tag.textColor,
                    backgroundColor = tag.backgroundColor,
                    icon = tag.iconImageURI
                )
            }
            // Reached only when getEtaText returns null, so no ETA tag is made.
            return null
        }

        // Holds the tags as they were before any ETA tag is added and only picks the branch below.
        // The appended tag goes last, so tags [A, B] become [A, B, ETA].
        val productTags = (model.data as BType141Data?)?.product?.productTags
        // Appends the ETA tag to the existing tags, else sets it as the only tag
        (model.data as BType141Data?)?.product?.etaTag?.let { eta ->
            productTags?.let { tags ->
                createEtaTag((model.data as BType141Data?)?.product?.merchantType, eta)?.let {
                    (model.data as BType141Data?)?.product?.productTags = tags.plus(it)
                }
            } ?: createEtaTag((model.data as BType141Data?)?.product?.merchantType, eta)?.let {
                (model.data as BType141Data?)?.product?.productTags = listOf(it)
            }
        }

        // Reads product.productTags again rather than the local copy, so the ETA tag written above
        // is included.
        list.add(ProductTagContainerData(productTags = (model.data as BType141Data?)?.product?.productTags, merchantType = (model.data as BType141Data?)?.product?.merchantType))

        // A deeplink containing "share-social" is used as is; any other deeplink is swapped for
        // model.action?.defaultUri, which may be null. With no shareInfo or no deeplink the result
        // is null and no share icon is shown.
        val shareInfoData = (model.data as BType141Data?)?.product?.shareInfo?.deeplink?.let {
            if (it.contains("share-social")) {
                CalvizoDeeplinkActionData(it)
            } else {
                CalvizoDeeplinkActionData(model.action?.defaultUri)
            }
        }?.let {
            ActionItemData(actionData = it)
        }

        // The title falls back to line1 only when name is null.
        list.add(CrystalSnippetDataType6(
            title = TextData(
                ((model.data as BType141Data?)?.product?.name ?: (model.data as BType141Data?)?.product?.line1),
                ColorData("black", "900"),
                TextSizeData("semibold", "500")
            ),
            rightIconData = shareInfoData?.takeIf {
                // The share icon is only shown in the Calvizo host app.
                HostAppState.getHostAppType() == HostAppType.CALVIZO
            }?.let {
                // The icon code is read from R.string.share, and its size is the extra spacing
                // dimension cut down to Int.
                IconData(ResourceHelper.getString(R.string.share),
                    size = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra).toInt(),
                    color = ColorData("black", "900"),
                    clickAction = it)
            }
            )
        )

        // The product's unit goes into item_name and mrp is widened to Double; quantity, image and
        // unit are left null.
        val orderItem = OrderItem(
            item_name = (model.data as BType141Data?)?.product?.unit,
            item_id = (model.data as BType141Data?)?.product?.productId,
            quantity = null,
            mrp = (model.data as BType141Data?)?.product?.mrp?.toDouble(),
            price = (model.data as BType141Data?)?.product?.price,
            product_image = null,
            product_unit = null,
            inventory = (model.data as BType141Data?)?.product?.inventory,
            offer = (model.data as BType141Data?)?.product?.offer,
            cta = (model.data as BType141Data?)?.product?.cta
        )

        // The count is read from the cart database at build time, so it changes only when rows are
        // rebuilt; a missing productId gives 0.
        val stepperData = StepperData(
            size = "small",
            count = (model.data as BType141Data?)?.product?.productId?.let {
                // Called once for the main product and once per variant while the list is built.
                QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it)
            } ?: 0,
            activeState = StepperState.EnabledState
        )

        list.add(
            CartOrderItemData(
                orderItem = orderItem,
                stepperData = stepperData,
                clickAction = ActionItemData(actionData = (model.data as BType141Data?)?.product?.let {
                    // The cart item uses the page merchant's id; if product is null, actionData is
                    // null and actionIdentifier falls back to 0.
                    val merchant = (model.data as BType141Data?)?.merchant
                    it.toCartItem(merchant?.id)
                },
                    actionIdentifier = (model.data as BType141Data?)?.product?.productId ?: 0),
                productId = (model.data as BType141Data?)?.product?.productId
            ).apply {
                // Only the main product row sets isFirstRowItem; variant rows leave it unset.
                isFirstRowItem = true
                shouldRemoveStateListAnimator = true
            }

        )

        // Separates the main product row from the variant rows that follow.
        list.add(
            ZSeparatorWithTextData(
                SnippetConfigSeparator(
                    SnippetConfigSeparatorType(
                        type = "line",
                        spacingConfiguration = spacingConfiguration
                    ),
                    colorData = ColorData("grey", "100")
                )
            )
        )

        (model.data as BType141Data?)?.variantsInfo?.nonEmptyOrNull()?.forEach { product ->
            val orderItem = OrderItem(
                item_name = product.unit,
                item_id = product.productId,
                quantity = null,
                mrp = product.mrp?.toDouble(),
                price = product.price,
                product_image = null,
                product_unit = null,
                inventory = product.inventory,
                offer = product.offer,
                cta = product.cta,)

            // Same cart lookup as for the main product, keyed by the variant's own productId, with
            // 0 when it has none.
            val stepperData = StepperData(
                size = "small",
                count = product.productId?.let {
                    QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it)
                } ?: 0,
                activeState = StepperState.EnabledState
            )

            // The click action converts the variant itself to a cart item with the page merchant's
            // id, and uses the variant's id or 0 as its identifier.
            val cartItem = orderItem.run {
                CartOrderItemData(
                    orderItem = orderItem,
                    stepperData = stepperData,
                    clickAction = ActionItemData(actionData = product.let {
                        val merchant = (model.data as BType141Data?)?.merchant
                        it.toCartItem(merchant?.id)
                    }, actionIdentifier = product.productId ?: 0),
                    productId = (model.data as BType141Data?)?.product?.productId)
            }

            // Variant rows turn off the state-list animator but, unlike the main row, do not set
            // isFirstRowItem.
            list.add(cartItem.apply {
                shouldRemoveStateListAnimator = true
            })
            // Each variant gets its own trailing separator, so the last variant is also followed
            // by one.
            list.add(
                ZSeparatorWithTextData(
                    SnippetConfigSeparator(
                        SnippetConfigSeparatorType(
                            type = "line",
                            spacingConfiguration = spacingConfiguration
                        ),
                        colorData = ColorData("grey", "100")
                    )
                )
            )
        }

        // The heading text is a fixed literal, not a string resource, and the row is added even
        // when there are no attributes; layout values are passed as dimension resource ids.
        list.add(
            V2ImageTextSnippetDataType10(
                titleData = TextData(
                    text = "Product details",
                    color = ColorData(type = "grey", tint = "900"),
                    font = TextSizeData(
                        weight = "bold",
                        size = "500"
                    )
                ),
                layoutConfig = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_mini,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_micro,
                    paddingStart = R.dimen.sushi_spacing_mini
                )
            ).apply {
                // Marks the heading as a first-row item, as the main product row is.
                isFirstRowItem = true
            }
        )

        // Flattens all collections in order and skips null attributes, so [[a, null], [b]] becomes
        // [a, b].
        val attributeList = mutableListOf<ProductAttributes>()
        (model.data as BType141Data?)?.product?.attributeCollection?.forEach {
            it.attributes?.forEach { attribute ->
                attribute?.let { attributeList.add(it) }
            }
        }

        // getOrNull gives null for an empty list, so this row is still added with null title and
        // value.
        val firstAttribute = CommonExtensions.getOrNull(0, attributeList)
        list.add(
            V2ImageTextSnippetDataType10(
                titleData = TextData(
                    text = firstAttribute?.title,
                    color = ColorData("black", "900"),
                    font = TextSizeData(
                        weight = "medium",
                        size = "400"
                    )
                ),
                subtitleData = TextData(
                    text = firstAttribute?.value,
                    color = ColorData("grey", "500"),
                    font = TextSizeData(
                        weight = "medium",
                        size = "200"
                    ),
                    maxLines = 20
                ),
                layoutConfig = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_mini,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_micro,
                    paddingStart = R.dimen.sushi_spacing_mini
                )
            ).apply {
                // Uses the same PdpViewModel.sessionUuid that the read-more action below passes as
                // its snippetId.
                identificationData = IdentificationData(
                        impressionId = PdpViewModel.sessionUuid
                    )
                }
            )

        // The snippets are built now, not on tap, from every attribute except the first; four
        // attributes pass three. With zero or one attribute, drop(1) gives an empty list and the
        // row is still added.
        list.add(
            CrystalSnippetDataType2(
                bottomDescription = TextData(
                    CrystalResourceHelper.getString(R.string.read_more),
                    color = ColorData("theme", "500"),
                    prefixIcon = IconData("e821"),
                    font = TextSizeData(
                        weight = "medium",
                        size = "300"
                    ),
                ),
                actionItemData = ActionItemData(
                    actionType =
                    "add_snippets",
                    actionData =
                    AddSnippetsActionData(
                        snippetId = PdpViewModel.sessionUuid,
                        itemsToAdd = PdpViewModel.buildAttributeSnippets(attributeList.drop(1))
                    )
                )
            )
        )

        // Added directly as a SnippetConfigSeparatorType, unlike the line separators, which are
        // wrapped in ZSeparatorWithTextData.
        list.add(
            SnippetConfigSeparatorType(
                type = "thick",
                colorData = ColorData("grey", "100")
            )
        )

        // The mutable list is returned as a read-only List view, not copied.
        return list
    }

}
