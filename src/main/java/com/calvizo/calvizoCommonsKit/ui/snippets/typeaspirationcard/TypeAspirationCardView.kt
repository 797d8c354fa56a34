/*
 * A product card that inflates the aspiration-card layout and binds an
 * ImageTextSnippetDataTypeAspirationCard into image, name, ETA, badge, variant, offer tag, price
 * and stepper views. It switches between an in-stock state (stepper, price, struck-through MRP)
 * and an out-of-stock state (dimmed image, out-of-stock tag, notify-me text). init resolves every
 * child view once into a binding, styles the tags and wires the stepper callbacks to the
 * interaction listener. setData stores cardData and rebinds everything, and the callbacks read
 * cardData when they fire, so they act on the last data set. Notify-me state comes from
 * ProductIdRegistry.productIds, looked up by the product id parsed as an Int.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardActionListener
import com.calvizo.calvizoCommonsKit.databinding.BadgeBinding
import com.calvizo.calvizoCommonsKit.databinding.TypeAspirationCardBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.BStepper
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.AddClickListener
import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.calvizo.calvizoCommonsKit.utils.expresseta.ExpressEtaHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.increaseHitArea
import com.calvizo.calvizoCommonsKit.utils.product.ProductBadgeBinder
import com.calvizo.calvizoCommonsKit.utils.product.ProductIdRegistry
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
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
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * interaction is nullable, and every listener call below is made with ?., so a card built without
 * a listener still binds data but reports no adds, removes or notify-me clicks.
 */
class TypeAspirationCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ProductCardActionListener? = null
) : CardView(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataTypeAspirationCard> {
    /**
     * Stays null until setData receives non-null data. The stepper callbacks and
     * handleNotifyMeClick return before calling the listener while it is null.
     */
    var cardData: ImageTextSnippetDataTypeAspirationCard? = null
    private val binding: TypeAspirationCardBinding

    companion object {
        const val defaultCount = 0

        // Returns Nothing, so each `?:` in init yields a non-null view. It fails at inflation and
        // names the missing resource id.
        private fun missingView(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        /**
         * The toast text is shown before the null check on cardData, so text2 changes and is
         * disabled even when there is no data to forward to the listener.
         */
        fun handleNotifyMeClick(view: TypeAspirationCardView) {
            view.showNotifyMeToast()
            view.interaction?.onTypeBaseProductCardNotifyMeClicked(view.cardData ?: return)
        }
    }

    /**
     * Replaces text2 with the grey notify-me toast string and disables it. setData also uses this
     * state when the product id is already in the registry.
     */
    private fun showNotifyMeToast() {
        binding.text2.bindTextDataWithDefaults(
            ZTextData.create(
                type = 21,
                textData = TextData(ResourceHelper.getString(R.string.qd_notify_me_toast_text)),
                textColor = R.color.sushi_grey_500
            )
        )
        binding.text2.isEnabled = false
    }

    init {
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout root, which is later cast to ConstraintLayout.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_aspiration_card, this, false)
        addView(view)

        val eta = ViewFinder.findChildViewById(R.id.eta, view) as ZTextView? ?: missingView(view, R.id.eta)
        // eta_background is only checked for presence and is not kept in the binding.
        ViewFinder.findChildViewById<View>(R.id.eta_background, view) ?: missingView(view, R.id.eta_background)
        val etaGroup = ViewFinder.findChildViewById(R.id.group, view) as Group? ?: missingView(view, R.id.group)
        val image = ViewFinder.findChildViewById(com.appsflyer.R.id.image, view) as ZRoundedImageView?
            ?: missingView(view, com.appsflyer.R.id.image)
        val imageEta = ViewFinder.findChildViewById(R.id.image_eta, view) as ImageView? ?: missingView(view, R.id.image_eta)
        val binding2 = ViewFinder.findChildViewById<View>(R.id.include_primary_badge, view)
            ?: missingView(view, R.id.include_primary_badge)
        // The badge include is wrapped in its own BadgeBinding so ProductBadgeBinder can bind it
        // as a unit.
        val findView = BadgeBinding.bind(binding2)
        // Assumes the layout root is a ConstraintLayout; any other root type fails the cast during
        // construction.
        val root = view as ConstraintLayout
        val stepper = ViewFinder.findChildViewById(R.id.stepper, view) as BStepper? ?: missingView(view, R.id.stepper)
        val name = ViewFinder.findChildViewById(R.id.tv_name, view) as ZTextView? ?: missingView(view, R.id.tv_name)
        val offerTag = ViewFinder.findChildViewById(R.id.tv_offer_tag, view) as ZTextView?
            ?: missingView(view, R.id.tv_offer_tag)
        val outOfStockTag = ViewFinder.findChildViewById(R.id.tv_out_of_stock_tag, view) as ZTextView?
            ?: missingView(view, R.id.tv_out_of_stock_tag)
        val text1 = ViewFinder.findChildViewById(R.id.tv_text_1, view) as ZTextView? ?: missingView(view, R.id.tv_text_1)
        val text2 = ViewFinder.findChildViewById(R.id.tv_text_2, view) as ZTextView? ?: missingView(view, R.id.tv_text_2)
        val variant = ViewFinder.findChildViewById(R.id.tv_variant, view) as ZTextView? ?: missingView(view, R.id.tv_variant)
        // Arguments are positional and must follow the parameter order of
        // TypeAspirationCardBinding, since several of them share the ZTextView type and a swap
        // would still compile.
        this.binding = TypeAspirationCardBinding(
            root,
            eta,
            etaGroup,
            image,
            imageEta,
            findView,
            stepper,
            name,
            offerTag,
            outOfStockTag,
            text1,
            text2,
            variant
        )
        // Clipping is turned off on the card so children may draw outside their bounds.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        stepper.increaseHitArea()
        val structureViewStepper = this.cardData?.stepperData
        if (structureViewStepper != null) {
            ViewStyleUtils.bindStepper(stepper, ZStepperData.fromStepperData(structureViewStepper))
        }
        setOnClickListener(AddClickListener(this, 1))
        stepper.reset()
        // Each callback reads cardData when it fires, not when it is registered. Add and remove
        // each send a single-element list holding one CartActionData built from the card's
        // clickAction.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrement() {
                interaction?.onTypeBaseProductCardProductAdded(
                    cardData ?: return,
                    arrayListOf(ChatSdkBridge.buildCartActionData(CartActionType.ADD, cardData?.clickAction))
                )
            }

            // Reports a refused increment to the listener as a disabled-product add rather than as
            // an add.
            override fun onIncrementFail() {
                interaction?.onTypeBaseProductCardDisabledProductAdded(cardData ?: return)
            }

            override fun onDecrement() {
                interaction?.onTypeBaseProductCardProductRemoved(
                    cardData ?: return,
                    arrayListOf(ChatSdkBridge.buildCartActionData(CartActionType.REMOVE, cardData?.clickAction))
                )
            }
        })
        // The safe call makes this a no-op if the stepper has no button_add child.
        stepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)
        val dimen = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
        val color = ResourceHelper.getColor(R.color.sushi_blue_500)
        // Eight radius values, two per corner. The first and last pairs are zero and the middle
        // two use sushi_spacing_mini, so only two corners of the offer tag are rounded.
        val floatArray = floatArrayOf(0f, 0f, dimen, dimen, dimen, dimen, 0f, 0f)
        val color2 = ResourceHelper.getColor(R.color.tag_background_transparency)
        val dimen2 = getDimenPixels(R.dimen.sushi_spacing_femto, context)
        offerTag.setStrokedRoundedBackground(
            color,
            floatArray,
            color2,
            dimen2
        )
        val dimen3 = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
        val color3 = ResourceHelper.getColor(R.color.sushi_grey_500)
        // All eight values are equal, so the out-of-stock tag has the same sushi_spacing_micro
        // radius on every corner.
        val floatArray2 = floatArrayOf(dimen3, dimen3, dimen3, dimen3, dimen3, dimen3, dimen3, dimen3)
        val color4 = ResourceHelper.getColor(R.color.tag_background_transparency)
        val dimen4 = getDimenPixels(R.dimen.sushi_spacing_femto, context)
        outOfStockTag.setStrokedRoundedBackground(
            color3,
            floatArray2,
            color4,
            dimen4
        )
        image.aspectRatio = 0.75f
    }

    /**
     * A null argument returns at once, leaving the previous cardData and every view as they were.
     */
    override fun setData(data: ImageTextSnippetDataTypeAspirationCard?) {
        if (data == null) {
            return
        }
        this.cardData = data
        val radius = ResourceHelper.getDimension(R.dimen.radius_16dp)
        binding.image.setCornerRadius(radius)
        // The card background uses radius_16dp on all eight values, the same radius given to the
        // image, with a white fill and a grey_200 stroke.
        this.setStrokedRoundedBackground(
            ResourceHelper.getColor(R.color.sushi_white),
            FloatArray(8) {
                radius
            },
            ResourceHelper.getColor(R.color.sushi_grey_200),
            getDimenPixels(R.dimen.qd_margin_0_5, context)
        )
        cardElevation = ResourceHelper.getDimension(R.dimen.elevation_regular)
        binding.image.loadZImage(
            zImageData = ZImageData.create(
                imageData = this.cardData?.imageData
            )
        )
        binding.name.bindTextDataWithDefaults(
            ZTextData.create(
                type = 22,
                textData = this.cardData?.nameData,
                textColor = R.color.sushi_white
            )
        )
        val etaTagData = this.cardData?.etaTagData
        val tagText = etaTagData?.tagText
        // also returns its non-null receiver, so the elvis branch runs only when the tag text is
        // null. The ETA group is hidden in that case, and otherwise the text is passed through
        // ExpressEtaHelper together with the merchant type.
        tagText?.text?.also {
            binding.etaGroup.visibility = View.VISIBLE
            binding.eta.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 30,
                    text = ExpressEtaHelper.getEtaText(this.cardData?.merchantType, it, false),
                    textColor = R.color.sushi_white
                )
            )
        } ?: binding.etaGroup.setVisibility(View.GONE)
        (etaTagData?.image)?.url?.also {
            // The ETA icon is shown only when etaTagData.image.url is non-null. That URL alone is
            // wrapped in a new ImageData.
            binding.imageEta.visibility = View.VISIBLE
            binding.imageEta.loadZImage(
                zImageData = ZImageData.create(imageData = ImageData(it, null))
            )
        } ?: binding.imageEta.setVisibility(View.GONE)
        val productBadges = this.cardData?.parentProduct?.productBadges
        // Only the badge at index 0 is bound; with no badge list, null is passed.
        ProductBadgeBinder.bindProductBadge(
            binding.includePrimaryBadge,
            if (productBadges != null) getOrNull(0, productBadges) else null
        )
        binding.variant.bindTextData(
            ZTextData.create(
                type = 12,
                textData = this.cardData?.variantData,
                textColor = R.color.sushi_white
            ),
            4
        )
        // Stepper styling and count change only when stepperData is present, and a null count
        // becomes 0.
        val stepperData = this.cardData?.stepperData
        if (stepperData != null) {
            ViewStyleUtils.bindStepper(binding.stepper, ZStepperData.fromStepperData(stepperData))
            binding.stepper.setCount(stepperData.count ?: 0)
        }
        val offerTagData = this.cardData?.offerTagData
        if (offerTagData != null) {
            binding.offerTag.visibility = View.VISIBLE
            binding.offerTag.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 21,
                    textData = offerTagData.tagText,
                    textColor = R.color.sushi_white
                )
            )
        } else {
            binding.offerTag.visibility = View.GONE
        }
        val inventory = this.cardData?.inventory
        // Null inventory is treated like 0. For example, inventory 0 hides the stepper, offer tag
        // and price, sets the image alpha to 0.4 and shows the out-of-stock tag with notify-me
        // text. Any other value, negative included, takes the in-stock branch.
        if (inventory == null || inventory == 0) {
            binding.stepper.visibility = View.GONE
            binding.offerTag.visibility = View.GONE
            binding.image.alpha = 0.4f
            binding.text1.visibility = View.GONE
            binding.outOfStockTag.visibility = View.VISIBLE
            binding.outOfStockTag.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 22,
                    textData = TextData(ResourceHelper.getString(R.string.qd_out_of_stock)),
                    textColor = R.color.sushi_white
                )
            )
            binding.text2.visibility = View.VISIBLE
            // Notify-me already requested for this product id
            val productId = this.cardData?.identificationData?.id?.toIntOrNull()
            val notifyMeRequested = productId != null && ProductIdRegistry.productIds.contains(productId)
            if (notifyMeRequested) {
                showNotifyMeToast()
            } else {
                binding.text2.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 21,
                        textData = TextData(ResourceHelper.getString(R.string.qd_notify_me)),
                        textColorAttr = R.attr.themeColor500
                    )
                )
                binding.text2.isEnabled = true
            }
            // setOnClickListener also makes text2 clickable, so the in-stock branch clears the
            // listener and clickability for a reused card.
            binding.text2.setOnClickListener {
                handleNotifyMeClick(this@TypeAspirationCardView)
            }
        } else {
            binding.stepper.visibility = View.VISIBLE
            val offerTagData2 = this.cardData?.offerTagData
            if (offerTagData2 != null) {
                binding.offerTag.visibility = View.VISIBLE
                binding.offerTag.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 21,
                        textData = offerTagData2.tagText,
                        textColor = R.color.sushi_white
                    )
                )
            } else {
                binding.offerTag.visibility = View.GONE
            }
            // The stepper is reset before its maximum is set from inventory.
            binding.stepper.reset()
            // In this branch inventory is already known to be non-null and non-zero, so this check
            // always passes here.
            if (this.cardData?.inventory != null) {
                binding.stepper.setMaxCount(this.cardData?.inventory!!)
            }
            // Clears the notify-me handler that an earlier out-of-stock binding may have left on
            // this view.
            binding.text2.setOnClickListener(null)
            binding.text2.isClickable = false
            // Re-enables text2, which showNotifyMeToast may have disabled during an earlier
            // out-of-stock binding.
            binding.text2.isEnabled = true
            // Restores full opacity after the 0.4 alpha set in the out-of-stock branch.
            binding.image.alpha = 1.0f
            binding.outOfStockTag.visibility = View.GONE
            binding.text1.visibility = View.VISIBLE
            binding.text1.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 43,
                    textData = this.cardData?.normalPriceData,
                    textColor = R.color.sushi_black
                )
            )
            // The struck MRP shows only when mrpData exists, its text differs from the normal
            // price text and is not blank. With price "90" and MRP "100", text2 shows a struck
            // "100"; with MRP "90", text2 is hidden.
            if (this.cardData?.mrpData != null) {
                if (this.cardData?.mrpData?.text != this.cardData?.normalPriceData?.text) {
                    val mrpText = this.cardData?.mrpData?.text?.takeIf { it.isNotBlank() }
                    if (mrpText != null) {
                        binding.text2.visibility = View.VISIBLE
                        // mrpText is the same text as mrpData, so the span from 0 to mrpText.length covers
                        // the whole string.
                        val struckMrp = SpannableString(this.cardData?.mrpData?.text)
                        struckMrp.setSpan(StrikethroughSpan(), 0, mrpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.text2.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
                        binding.text2.setTextViewType(13)
                        binding.text2.setText(struckMrp)
                    }
                } else {
                    binding.text2.visibility = View.GONE
                }
            } else {
                binding.text2.visibility = View.GONE
            }
        }
        // Assigned after both branches on every non-null bind, including when bCtaData is null.
        binding.stepper.bCtaData = this.cardData?.bCtaData
    }
}
