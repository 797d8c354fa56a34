/*
 * Renders one product tile for a grid list, showing an image, name, variant, ETA row, badge, price
 * or out-of-stock state, and a quantity stepper. setData stores the incoming model in productData
 * and rebinds the child views, switching between an in-stock and an out-of-stock layout based on
 * the inventory value. The stepper listener is installed once in init. On each tap it reads the
 * current productData, updates its count and grid layout params, and forwards cart actions to
 * interactionCallback. Stepper taps made before the first setData reach no callback, because every
 * callback call returns early when productData is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardActionListener
import com.calvizo.calvizoCommonsKit.base.interaction.constants.ProductTriggerActions
import com.calvizo.calvizoCommonsKit.databinding.ProductCardBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.AddClickListener
import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.calvizo.calvizoCommonsKit.utils.expresseta.ExpressEtaHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.increaseHitArea
import com.calvizo.calvizoCommonsKit.utils.product.ProductBadgeBinder
import com.calvizo.calvizoCommonsKit.utils.product.ProductIdRegistry
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper.calvizoCommonsKitCallback
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.bindStepper

/**
 * Card view that binds an ImageTextSnippetDataTypeProductCard through DataSetter.
 * interactionCallback receives add, remove and disabled-add events from the stepper. When it is
 * null, a decrement still lowers the local count but nothing is reported.
 */
class ProductCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionCallback: ProductCardActionListener? = null,
) : CardView(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataTypeProductCard> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the model from the most recent non-null setData. The stepper callbacks read it and
     * also write to it: they update the count in stepperData and the gridLayoutParams, so the
     * model and the view stay in step between rebinds.
     */
    var productData: ImageTextSnippetDataTypeProductCard? = null

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this card
     * as soon as the class is constructed.
     */
    private val binding = ProductCardBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        with(binding) {
            // These calls sit inside with(binding), but the binding has no such members, so they
            // resolve to the card itself. Turning off clipping lets children such as the enlarged
            // stepper touch area and the tag backgrounds draw past the card bounds.
            clipChildren = false
            clipToPadding = false
            clipToOutline = false
            stepper.increaseHitArea()

            productData?.stepperData?.let {
                stepper.bindStepper(ZStepperData.fromStepperData(it))
            }
            // Tapping the card body and tapping the variant container go to two different listener
            // types, each given this card and its own integer argument.
            setOnClickListener(AddClickListener(this@ProductCardView, 3))
            llVariantContainer.setOnClickListener(
                MultiTargetClickListener(this@ProductCardView, 27),
            )
            with(binding.stepper) {
                enable()
                // Installed once and reused across rebinds. Each callback reads productData at the
                // moment of the tap, never a value captured earlier.
                setStepperInterface(
                    object : ZStepper.StepperInterface {
                        override fun onDecrement() {
                            // Saves the card's current grid layout params into the model, so the
                            // receiver of the event can tell where the tile sits in the grid. The
                            // cast yields null when the parent is not a GridLayoutManager.
                            productData?.gridLayoutParams =
                                this@ProductCardView.layoutParams as? GridLayoutManager.LayoutParams
                            // Decrements the stored count. For example, a count of 2 becomes 1.
                            // When stepperData or its count is null, the count becomes 0. The new
                            // value is written to both the model and the stepper before the
                            // callback runs.
                            val count = productData?.stepperData?.count?.minus(1) ?: 0
                            productData?.stepperData?.count = count
                            binding.stepper.setCount(count)
                            // Sends the product together with a single REMOVE cart action built
                            // from its clickAction. A null productData returns before the
                            // callback.
                            interactionCallback?.onTypeBaseProductCardProductRemoved(
                                productData ?: return,
                                mutableListOf(
                                    ChatSdkBridge.buildCartActionData(
                                        CartActionType.REMOVE,
                                        productData?.clickAction,
                                    ),
                                ),
                            )
                        }

                        override fun onIncrement() {
                            productData?.gridLayoutParams =
                                this@ProductCardView.layoutParams as? GridLayoutManager.LayoutParams
                            // The ADD cart action always goes first in the list sent to the
                            // callback.
                            val actionDataList = mutableListOf(
                                ChatSdkBridge.buildCartActionData(
                                    CartActionType.ADD,
                                    productData?.clickAction,
                                ),
                            )

                            // Runs on the first add, when the stepper still shows 0 and the model
                            // defines trigger actions under the ADD key. Those actions are
                            // appended after the ADD action. For example, count 0 with two ADD
                            // triggers sends three actions, while count 1 sends only the ADD
                            // action. Both branches make the same callback call and differ only in
                            // the list.
                            if (binding.stepper.count == 0 &&
                                productData?.triggerActions?.get(
                                    ProductTriggerActions.ADD.trigger,
                                ) != null
                            ) {
                                actionDataList += productData?.triggerActions?.get(
                                    ProductTriggerActions.ADD.trigger,
                                ) ?: emptyList()
                                interactionCallback?.onTypeBaseProductCardProductAdded(
                                    productData ?: return,
                                    actionDataList,
                                )
                            } else {
                                interactionCallback?.onTypeBaseProductCardProductAdded(
                                    productData ?: return,
                                    actionDataList,
                                )
                            }
                        }

                        // Called by the stepper when an increment is refused. It reports the
                        // product as a disabled add and leaves the count unchanged.
                        override fun onIncrementFail() {
                            interactionCallback?.onTypeBaseProductCardDisabledProductAdded(
                                productData ?: return,
                            )
                        }
                    },
                )
                // Clears the background of the stepper's inner add button so the stepper's own
                // styling shows through. The safe call skips this step when the stepper layout has
                // no view with that id.
                val buttonAdd = stepper.findViewById<View>(R.id.button_add)
                buttonAdd?.setBackgroundResource(0)
            }

            val stroke_10 = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
            val primaryStrokeColor = ResourceHelper.getColor(R.color.sushi_blue_500)
            val strokeWidth = getDimenPixels(R.dimen.sushi_spacing_femto, context)
            // Eight corner values for the offer tag. The first two and the last two are zero, so
            // two corners stay square, and the middle four use the mini spacing.
            val radii =
                floatArrayOf(0f, 0f, stroke_10, stroke_10, stroke_10, stroke_10, 0f, 0f)
            tvOfferTag.setStrokedRoundedBackground(
                primaryStrokeColor,
                radii,
                ResourceHelper.getColor(R.color.tag_background_transparency),
                strokeWidth,
            )

            val stroke_2 = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            val outOfStockStrokeColor = ResourceHelper.getColor(R.color.sushi_grey_500)
            val outOfStockStrokeWidth = getDimenPixels(R.dimen.sushi_spacing_femto, context)
            // All eight values are the same micro spacing, so the out-of-stock tag gets evenly
            // rounded corners with a grey stroke.
            val outOfStockRadii =
                floatArrayOf(stroke_2, stroke_2, stroke_2, stroke_2, stroke_2, stroke_2, stroke_2, stroke_2)
            tvOutOfStockTag.setStrokedRoundedBackground(
                outOfStockStrokeColor,
                outOfStockRadii,
                ResourceHelper.getColor(R.color.tag_background_transparency),
                outOfStockStrokeWidth,
            )

            // Fixes the image to a square aspect ratio.
            image.aspectRatio = 1.0f
        }
    }

    /**
     * Swaps tvText2 to the disabled toast text, but only when the login check returns exactly
     * true. A null or false result leaves tvText2 unchanged. setData calls this for products found
     * in ProductIdRegistry.
     */
    fun showNotifyMeToast() {
        if (calvizoCommonsKitCallback.isUserLoggedIn() == true) {
            binding.tvText2.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 21,
                    textData = TextData(ResourceHelper.getString(R.string.qd_notify_me_toast_text)),
                    color = R.color.sushi_grey_500,
                ),
            )
            binding.tvText2.isEnabled = false
        }
    }

    /**
     * A null argument returns immediately and keeps the previous binding. Otherwise each section
     * below rebinds its views from the new model in turn, and the inventory section runs last so
     * it can override the visibility set by earlier sections.
     */
    override fun setData(data: ImageTextSnippetDataTypeProductCard?) {
        data ?: return
        productData = data
        // The scale animator is attached only when the model asks for a click animation.
        if (productData?.showClickAnimation == true) {
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        }
        val cornerRadius = productData?.cornerRadius ?: 0f
        binding.image.setCornerRadius(cornerRadius)

        // A zero corner radius, including a missing one, uses the border drawable when showBorder
        // is true and no background otherwise. Any other radius builds a white rounded background
        // of that radius on all corners. Its stroke is grey when showBorder is true and
        // transparent when it is false.
        if (cornerRadius == 0f) {
            background =
                if (productData?.showBorder == true) ResourceHelper.getDrawable(R.drawable.right_bottom_border) else null
        } else {
            val strokeColor =
                if (productData?.showBorder == true) R.color.sushi_grey_200 else R.color.color_transparent
            val radii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
            )
            setStrokedRoundedBackground(
                ResourceHelper.getColor(R.color.sushi_white),
                radii,
                ResourceHelper.getColor(strokeColor),
                getDimenPixels(R.dimen.qd_margin_0_5, context),
            )
        }

        // Uses the model's elevation when present and 0 when it is missing.
        productData?.elevation?.let { elevation ->
            cardElevation = elevation
        } ?: run {
            cardElevation = 0f
        }

        binding.image.loadZImage(
            ZImageData.create(
                imageData = productData?.imageData,
            ),
        )

        // The explicit size is applied only when both height and width are present. If either is
        // missing the chain yields null, and the image falls back to full width with wrapped
        // height.
        productData?.imageData?.height?.let { height ->
            productData?.imageData?.width?.let { width ->
                binding.image.setLayoutSize(width, height)
            }
        } ?: run {
            binding.image.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        binding.tvName.bindTextDataWithDefaults(
            ZTextData.create(
                type = 43,
                textData = productData?.nameData,
                color = R.color.sushi_black,
            ),
        )
        productData?.nameLayoutConfigData?.let {
            binding.tvName.setMarginsFromData(it)
            binding.tvName.setPaddingFromData(it)
        }

        // The ETA row needs three things: an etaTagData, a tag text string, and a non-null result
        // from ExpressEtaHelper.getEtaText. Each missing link hides the row through its own
        // fallback. The shown text comes from a second getEtaText call applied to the result of
        // the first.
        productData?.etaTagData?.let { eta ->
            eta.tagText?.text?.let { tagText ->
                ExpressEtaHelper.getEtaText(
                    productData?.merchantType,
                    tagText,
                    false,
                )?.let { newEtaText ->
                    binding.etaLinearLayout.visibility = View.VISIBLE
                    (binding.etaLayout.etaText as ZTextView).bindTextDataWithDefaults(
                        ZTextData.create(
                            type = 30,
                            text = ExpressEtaHelper.getEtaText(
                                productData?.merchantType,
                                newEtaText,
                                false,
                            ),
                        ),
                    )
                    // The ETA icon is shown and loaded only when the ETA image has a URL, and is
                    // hidden otherwise.
                    eta.image?.url?.let { url ->
                        (binding.etaLayout.etaIcon as ImageView).visibility = View.VISIBLE
                        (binding.etaLayout.etaIcon as ImageView).loadZImage(
                            ZImageData.create(imageData = ImageData(url = url)),
                        )
                    } ?: run {
                        (binding.etaLayout.etaIcon as ImageView).visibility = View.GONE
                    }
                } ?: run {
                    binding.etaLinearLayout.visibility = View.GONE
                }
            } ?: run {
                binding.etaLinearLayout.visibility = View.GONE
            }
        } ?: run {
            binding.etaLinearLayout.visibility = View.GONE
        }

        // Passes the parent product's badge at index 0, fetched with getOrNull, to the badge
        // binder. A missing parent product or badge list passes null.
        ProductBadgeBinder.bindProductBadge(
            binding.includePrimaryBadge,
            productData
                ?.parentProduct
                ?.productBadges
                ?.let { CommonExtensions.getOrNull(0, it) },
        )

        binding.tvVariant.bindTextData(
            data = ZTextData.create(
                type = 12,
                textData = productData?.variantData,
                color = R.color.sushi_grey_800,
            ),
        )
        productData?.variantLayoutConfigData?.let {
            binding.llVariantContainer.setMarginsFromData(it)
            binding.llVariantContainer.setPaddingFromData(it)
        }

        if (productData?.showVariantDropdown == true) {
            binding.icVariantDropdown.visibility = View.VISIBLE
            val iconText = ResourceHelper.getString(R.string.qd_icon_font_down)
            // Resolve the theme's colour name for the dropdown icon
            val typedValue = TypedValue()
            // Looks up the theme attribute that holds a colour name and uses its string value, at
            // shade 600, as the colour of the dropdown icon.
            context.theme.resolveAttribute(R.attr.themeColorName, typedValue, true)
            binding.icVariantDropdown.setIconDataWithFallback(
                iconData = IconData(
                    iconText,
                    R.dimen.icon_font_size_small,
                    null,
                    ColorData(
                        typedValue.string.toString(),
                        "600",
                    ),
                ),
            )
        } else {
            binding.icVariantDropdown.visibility = View.GONE
        }

        // Rebinds the stepper from the model and sets the count it shows, using 0 when count is
        // null. This keeps a reused view from keeping the previous product's count.
        productData?.stepperData?.let {
            binding.stepper.bindStepper(ZStepperData.fromStepperData(it))
            binding.stepper.setCount(it.count ?: 0)
        }

        // Sets the offer tag before the inventory check. The out-of-stock branch then hides it
        // again, and the in-stock branch binds it a second time.
        val offerTagData = productData?.offerTagData
        if (offerTagData != null) {
            binding.tvOfferTag.visibility = View.VISIBLE
            binding.tvOfferTag.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 21,
                    textData = offerTagData.tagText,
                    color = R.color.sushi_white,
                ),
            )
        } else {
            binding.tvOfferTag.visibility = View.GONE
        }

        // Treats null or 0 inventory as out of stock. Any other value, negative numbers included,
        // takes the in-stock branch.
        when (productData?.inventory) {
            null, 0 -> {
                binding.stepper.visibility = View.GONE
                binding.tvOfferTag.visibility = View.GONE

                // When no ETA row is showing, the out-of-stock tag is constrained on all four
                // sides to the image, which centres it over the image, and the ETA row is placed
                // below the image. When an ETA row is showing, it is hidden instead, so
                // out-of-stock tiles never show an ETA.
                if (binding.etaLinearLayout.visibility == View.GONE) {
                    // Without an ETA row, anchor the out-of-stock tag and the ETA row to the image
                    (binding.tvOutOfStockTag.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = binding.image.id
                        topToTop = binding.image.id
                        bottomToBottom = binding.image.id
                        endToEnd = binding.image.id
                    }.run {
                        binding.tvOutOfStockTag.layoutParams = this
                    }

                    (binding.etaLinearLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = binding.image.id
                    }.run {
                        binding.etaLinearLayout.layoutParams = this
                    }
                } else {
                    binding.etaLinearLayout.visibility = View.GONE
                }

                // Dims the image to 40 percent opacity to mark the product as unavailable. The
                // in-stock branch restores it to full opacity.
                binding.image.alpha = 0.4f
                binding.tvOutOfStockTag.visibility = View.VISIBLE
                binding.tvOutOfStockTag.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 40,
                        textData = TextData(ResourceHelper.getString(R.string.qd_out_of_stock)),
                        color = R.color.sushi_white,
                    ),
                )

                // Shows the next-available text in tvText1 when the model has one, and hides
                // tvText1 otherwise.
                productData?.nextAvailableAtData?.let {
                    binding.tvText1.bindTextDataWithDefaults(
                        ZTextData.create(
                            type = 11,
                            textData = it,
                            color = R.color.sushi_grey_500,
                        ),
                    )
                } ?: run {
                    binding.tvText1.visibility = View.GONE
                }

                binding.tvText2.visibility = View.VISIBLE

                // Looks up the product id in ProductIdRegistry. An id that does not parse as an
                // Int counts as absent. A registered id gets the toast text through
                // showNotifyMeToast, and an unregistered one gets the enabled "notify me" label.
                val productId = productData?.identificationData?.id?.toIntOrNull()
                val containsProductId =
                    productId != null && ProductIdRegistry.productIds.contains(productId)

                if (containsProductId) {
                    showNotifyMeToast()
                } else {
                    binding.tvText2.bindTextDataWithDefaults(
                        ZTextData.create(
                            type = 21,
                            textData = TextData(ResourceHelper.getString(R.string.qd_notify_me)),
                            colorAttr = R.attr.themeColor500,
                        ),
                    )
                    binding.tvText2.isEnabled = true
                }

                // tvText2 gets a click listener only in this branch. The in-stock branch removes
                // it again.
                binding.tvText2.setOnClickListener(Type6ClickListener(this, 3))
            }

            else -> {
                // Shows and enables the stepper, which the out-of-stock branch hides.
                binding.stepper.visibility = View.VISIBLE

                val inStockOfferTagData = productData?.offerTagData
                if (inStockOfferTagData != null) {
                    binding.tvOfferTag.visibility = View.VISIBLE
                    binding.tvOfferTag.bindTextDataWithDefaults(
                        ZTextData.create(
                            type = 21,
                            textData = inStockOfferTagData.tagText,
                            color = R.color.sushi_white,
                        ),
                    )
                } else {
                    binding.tvOfferTag.visibility = View.GONE
                }

                binding.stepper.enable()

                // Passes the inventory as the stepper's maximum count. For example, an inventory
                // of 5 is sent as setMaxCount(5).
                productData?.inventory?.toInt()?.let {
                    binding.stepper.setMaxCount(productData?.inventory!!)
                }

                binding.image.alpha = 1.0f
                binding.tvOutOfStockTag.visibility = View.GONE
                // Removes the out-of-stock click handler from tvText2, because in this branch that
                // view shows only the struck-through MRP.
                binding.tvText2.setOnClickListener(null)
                binding.tvText2.isClickable = false
                binding.tvText1.visibility = View.VISIBLE
                binding.tvText1.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 32,
                        textData = productData?.normalPriceData,
                        color = R.color.sushi_black,
                    ),
                )

                // The MRP appears only when it exists, its text differs from the normal price
                // text, and it is not blank. For example, a price of "80" with an MRP of "100"
                // shows "100" struck through in grey, while a matching price and MRP hide tvText2.
                if (productData?.mrpData != null &&
                    productData?.mrpData?.text != productData?.normalPriceData?.text
                ) {
                    productData?.mrpData?.text?.takeIf { it.isNotBlank() }?.let {
                        binding.tvText2.visibility = View.VISIBLE
                        // The strikethrough span runs from index 0 to the end of the MRP text, so
                        // the whole string is struck through.
                        val strikeThroughText = SpannableString(productData?.mrpData?.text)
                        strikeThroughText.setSpan(
                            StrikethroughSpan(),
                            0,
                            it.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        binding.tvText2.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
                        binding.tvText2.setTextViewType(11)
                        binding.tvText2.text = strikeThroughText
                    }
                } else {
                    binding.tvText2.visibility = View.GONE
                }
            }
        }
        // Passes the model's bCtaData to the stepper after either inventory branch has run, so
        // both stock states receive it.
        binding.stepper.bCtaData = productData?.bCtaData
    }
}
