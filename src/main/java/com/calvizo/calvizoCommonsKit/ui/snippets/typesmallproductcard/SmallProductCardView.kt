/*
 * A card view that shows one product snippet: an image, name, variant, ETA line, offer tag,
 * selling and struck-through prices, and a quantity stepper. The constructor inflates the layout
 * and looks up each required child, throwing with the resource name of the first one missing. It
 * then builds the binding and sets the stepper's colours and callbacks once. setData fills the
 * views for each item and stores the item in snippetData. The stepper callbacks read that field
 * later, so taps do nothing until setData has received non-null data. Stepper events go to the
 * optional ProductCardActionListener, paired with cart-action lists built by ChatSdkBridge.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardActionListener
import com.calvizo.calvizoCommonsKit.databinding.SmallProductCardBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.ZigzagView
import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.expresseta.ExpressEtaHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.increaseHitArea
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.ViewFinder
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The listener is optional: each stepper callback calls it with a safe call, so a card built
 * without one ignores taps. Implementing DataSetter lets a generic view holder push items in
 * through setData.
 */
class SmallProductCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ProductCardActionListener? = null
) : CardView(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataTypeSmallProductCard> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned exactly once, in init, after every required child lookup has succeeded.
     */
    val binding: SmallProductCardBinding

    /**
     * Stays null until setData gets non-null data. A later setData(null) returns early and keeps
     * the previous item here.
     */
    var snippetData: ImageTextSnippetDataTypeSmallProductCard? = null

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this card.
        // That root is added explicitly and later cast to ConstraintLayout.
        val view = LayoutInflater.from(ctx).inflate(
            R.layout.qd_layout_image_text_snippet_type_small_product_card,
            this,
            false
        )
        addView(view)

        // Fails with the name of the first view the layout is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // eta_background and image_background are only checked for presence. The binding has no
        // slot for them, so their references are dropped.
        ViewFinder.findChildViewById<View>(R.id.eta_background, view) ?: missingView(R.id.eta_background)
        val etaGroup = ViewFinder.findChildViewById(R.id.eta_group, view) as Group?
            ?: missingView(R.id.eta_group)
        val image = ViewFinder.findChildViewById(com.appsflyer.R.id.image, view) as ZRoundedImageView?
            ?: missingView(com.appsflyer.R.id.image)
        ViewFinder.findChildViewById<View>(R.id.image_background, view) ?: missingView(R.id.image_background)
        val imageEta = ViewFinder.findChildViewById(R.id.image_eta, view) as ZRoundedImageView?
            ?: missingView(R.id.image_eta)
        // Unchecked cast: if the layout root is not a ConstraintLayout, this throws
        // ClassCastException. The same root fills both of the binding's layout slots.
        val rootLayout = view as ConstraintLayout
        val stepper = ViewFinder.findChildViewById(R.id.stepper, view) as ZStepperV3?
            ?: missingView(R.id.stepper)
        val tvActualPrice = ViewFinder.findChildViewById(R.id.tv_actual_price, view) as ZTextView?
            ?: missingView(R.id.tv_actual_price)
        val tvCutPrice = ViewFinder.findChildViewById(R.id.tv_cut_price, view) as ZTextView?
            ?: missingView(R.id.tv_cut_price)
        val tvEta = ViewFinder.findChildViewById(R.id.tv_eta, view) as ZTextView?
            ?: missingView(R.id.tv_eta)
        val tvName = ViewFinder.findChildViewById(R.id.tv_name, view) as ZTextView?
            ?: missingView(R.id.tv_name)
        val tvOfferTag = ViewFinder.findChildViewById(R.id.tv_offer_tag, view) as ZTextView?
            ?: missingView(R.id.tv_offer_tag)
        val tvVariant = ViewFinder.findChildViewById(R.id.tv_variant, view) as ZTextView?
            ?: missingView(R.id.tv_variant)
        val zigzagOfferTag = ViewFinder.findChildViewById(R.id.zigzag_offer_tag, view) as ZigzagView?
            ?: missingView(R.id.zigzag_offer_tag)
        binding = SmallProductCardBinding(
            rootLayout,
            etaGroup,
            image,
            imageEta,
            rootLayout,
            stepper,
            tvActualPrice,
            tvCutPrice,
            tvEta,
            tvName,
            tvOfferTag,
            tvVariant,
            zigzagOfferTag
        )

        // With clipping off, children such as the zigzag tag or the scaled content can draw past
        // the card's bounds and padding without being cut off.
        setClipChildren(false)
        setClipToPadding(false)
        setClipToOutline(false)

        binding.stepper.increaseHitArea()

        val snippetStepperData = snippetData?.stepperData
        if (snippetStepperData != null) {
            ViewStyleUtils.bindStepperV3(
                zStepperV3 = binding.stepper,
                data =
                    ZStepperData.fromStepperData(
                        data = snippetStepperData
                    )
            )
        }

        setOnClickListener(
            MultiTargetClickListener(
                this,
                28
            )
        )

        // The stepper is forced into the enabled state. Its title is cleared and updateUi redraws
        // it without one.
        binding.stepper.activeState = ZStepperV3.StepperActiveState.ENABLED

        binding.stepper.titleData = null
        binding.stepper.updateUi()

        // The two configs below swap the same two colours. At count zero the stepper has an accent
        // fill with white text and minus button. Above zero it has a white fill with accent text
        // and minus button.
        val white = ResourceHelper.getColor(R.color.sushi_white)
        val accent = ThemeUtils.resolveThemeColor(R.attr.accentColor, context)

        binding.stepper.setEnabledZeroColorConfig(
            ZStepperV3.ColorConfig(
                bgColor = accent,
                borderColor = accent,
                positiveActionButtonColor = accent,
                negativeActionButtonColor = white,
                textColor = white
            )
        )

        binding.stepper.setEnabledNonZeroColorConfig(
            ZStepperV3.ColorConfig(
                bgColor = white,
                borderColor = white,
                positiveActionButtonColor = white,
                negativeActionButtonColor = accent,
                textColor = accent
            )
        )

        // Every callback returns without notifying the listener while snippetData is null.
        // onDisabledRemove does nothing.
        binding.stepper.setStepperInterface(
            object : ZStepperV3.StepperListener {
                override fun onAdd() {
                    interaction?.onTypeBaseProductCardProductRemoved(
                        snippetData ?: return,
                        arrayListOf(
                            ChatSdkBridge.buildCartActionData(CartActionType.REMOVE, snippetData?.clickAction)
                        )
                    )
                }

                override fun onRemove() {
                    interaction?.onTypeBaseProductCardDisabledProductAdded(
                        snippetData ?: return
                    )
                }

                // Sends the current snippet with a one-element list holding an ADD cart action
                // built from its clickAction.
                override fun onDisabledAdd() {
                    interaction?.onTypeBaseProductCardProductAdded(
                        snippetData ?: return,
                        arrayListOf(ChatSdkBridge.buildCartActionData(CartActionType.ADD, snippetData?.clickAction))
                    )
                }

                override fun onDisabledRemove() {}
            }
        )
        // Clears the background resource of the stepper's inner button_add view. If that view is
        // not found, the safe call skips it.
        binding.stepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)

        // The card's state changes run the animators from the scale_animator resource. Zero
        // elevation removes the CardView shadow.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        binding.zigzagOfferTag.setZigzagBackgroundColor(ResourceHelper.getColor(R.color.sushi_blue_400))

        // The product image is kept square (aspect ratio 1) with rounded corners.
        binding.image.cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
        binding.image.aspectRatio = 1f
        elevation = 0f
    }

    // The stepper spans the full width while the count is positive
    private fun setStepperConstraints(stepperThreshold: Int) {
        // The `as?` cast makes this a no-op for non-ConstraintLayout params. For count 2, the
        // width becomes MATCH_PARENT and the start is pinned to the root's id. For count 0 or
        // less, the width becomes WRAP_CONTENT and -1 (UNSET) drops the start constraint.
        val layoutParams = binding.stepper.layoutParams
        (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (stepperThreshold > 0) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                startToStart = rootView.id
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                startToStart = -1
            }
        }
    }

    /**
     * A null item returns before touching any view, so whatever was bound before stays on screen.
     */
    override fun setData(
        data: ImageTextSnippetDataTypeSmallProductCard?
    ) {
        data ?: return
        snippetData = data

        // Uses the item's bgColor when ColorUtils can resolve it. An absent or unresolvable value
        // falls back to white.
        binding.rootLayout.setBackgroundColor(
            ColorUtils.resolveColor(context, snippetData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
        binding.image.loadZImage(
            ZImageData.create(
                imageData = snippetData?.imageData
            )
        )
        // The ETA row appears only when the tag exists, the tag has text, and ExpressEtaHelper
        // returns formatted text. If any is null, the group and the ETA icon are both hidden.
        val tagData: TagData? = data.etaTagData
        val etaAmount: String? = data.etaTagData?.tagText?.text

        if (tagData != null && etaAmount != null) {
            val text =
                ExpressEtaHelper.getEtaText(
                    data.merchantType,
                    etaAmount,
                    false
                )
            if (text != null) {
                binding.etaGroup.visibility = View.VISIBLE
                binding.tvEta.bindTextDataWithDefaults(
                    ZTextData.create(type = 30, text = text)
                )
                val image = tagData.image
                val imageUrl = image?.url
                // The icon needs both a tag image and its url. The ImageData is rebuilt from the
                // url alone.
                if (image != null && imageUrl != null) {
                    binding.imageEta.visibility = View.VISIBLE
                    binding.imageEta.loadZImage(
                        ZImageData.create(imageData = ImageData(imageUrl, null))
                    )
                } else {
                    binding.imageEta.visibility = View.GONE
                }
            } else {
                binding.etaGroup.visibility = View.GONE
                binding.imageEta.visibility = View.GONE
            }
        } else {
            binding.etaGroup.visibility = View.GONE
            binding.imageEta.visibility = View.GONE
        }

        binding.tvName.bindTextDataWithDefaults(
            ZTextData.create(type = 12, textData = data.nameData, textColor = R.color.sushi_black)
        )
        binding.tvVariant.bindTextData(
            ZTextData.create(type = 12, textData = data.variantData, textColor = R.color.sushi_grey_600)
        )

        // Absent stepper data leaves the stepper as the previous bind set it. A null count is
        // treated as 0 for both layout and count. Count 3 gives a full-width stepper showing 3,
        // and count 0 gives a wrap-content one.
        val snippetStepperData = data.stepperData
        if (snippetStepperData != null) {
            ViewStyleUtils.bindStepperV3(binding.stepper, ZStepperData.fromStepperData(snippetStepperData))
            val stepperThreshold = snippetStepperData.count
            setStepperConstraints(stepperThreshold ?: 0)
            binding.stepper.setCount(stepperThreshold ?: 0)
        }

        // Without offer data the whole zigzag tag is hidden, not just its text.
        val offerTagData = data.offerTagData
        if (offerTagData != null) {
            binding.zigzagOfferTag.visibility = View.VISIBLE
            binding.tvOfferTag.bindTextDataWithDefaults(
                ZTextData.create(type = 20, textData = offerTagData.tagText, textColor = R.color.sushi_white)
            )
        } else {
            binding.zigzagOfferTag.visibility = View.GONE
        }

        // The inventory, converted with toInt(), caps the stepper: inventory 5 gives a max count
        // of 5. A null inventory leaves the previous cap in place.
        data.inventory?.apply {
            binding.stepper.setMaxCount(toInt())
        }

        // The selling price is made visible on every bind, even when normalPriceData is null.
        binding.tvActualPrice.visibility = View.VISIBLE
        binding.tvActualPrice.bindTextDataWithDefaults(
            ZTextData.create(type = 42, textData = data.normalPriceData, textColor = R.color.sushi_black)
        )

        // The MRP is shown struck through only when it differs from the selling price
        val mrpData = data.mrpData
        if (mrpData != null && mrpData.text != data.normalPriceData?.text) {
            // The strikethrough spans the whole string: "120" gets a span from 0 to 3. With MRP
            // "120" and price "99", "120" shows struck; with both "99", the else branch hides the
            // view.
            val mrp = mrpData.text?.takeIf { it.isNotBlank() }
            if (mrp != null) {
                binding.tvCutPrice.visibility = View.VISIBLE
                val spannable = SpannableString(mrp)
                spannable.setSpan(
                    StrikethroughSpan(),
                    0,
                    mrp.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Colour and text type are reapplied on each bind, together with the spannable.
                binding.tvCutPrice.setTextColor(
                    ResourceHelper.getColor(R.color.sushi_grey_500)
                )
                binding.tvCutPrice.setTextViewType(12)
                binding.tvCutPrice.text = spannable
            }
        } else {
            binding.tvCutPrice.visibility = View.GONE
        }
    }
}
