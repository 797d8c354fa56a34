/*
 * Binds one cart bill row into a RecyclerView holder: title, subtitle, current price with an
 * optional struck-through original price, an optional Lottie image, a dropdown and an optional
 * prefix icon. Because holders are recycled, bindData first resets shared state such as dropdown
 * flags, tooltip triangles, backgrounds and padding. It then applies generic styling and after
 * that type-specific overrides keyed on billItemType, so later steps overwrite earlier ones.
 * Savings rows may become a bordered or gradient card with a tooltip triangle placed through
 * ConstraintSet and a bounce animation, and onHide clears pending impressions under the same tag
 * used to start that animation.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.animation.AnimatorSet
import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.lib.snippets.ZTriangle
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

/**
 * Holder for a single bill line; it is the ActionListener handed to ClickActionListener, so clicks
 * on the row container come back through this object.
 */
class CartBillItemViewHolder(itemView: View, listener: BillItemListener? = null) :
    RecyclerView.ViewHolder(itemView), ActionListener {
    private val titleView: ZTextView = itemView.findViewById(R.id.title)
    private val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    private val originalPriceView: ZTextView = itemView.findViewById(R.id.original_price)
    private val priceView: ZTextView = itemView.findViewById(R.id.price)
    private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content)
    private val billItemContainer: ConstraintLayout = itemView.findViewById(R.id.bill_item_container)
    private val tooltipContainer: View = itemView.findViewById(R.id.tooltip_container)
    /**
     * The triangle and save icon lookups are nullable and every use goes through a safe call, so
     * rows work when these views are absent from the inflated layout.
     */
    private var tooltipTriangle: ZTriangle? = itemView.findViewById(R.id.tooltip_triangle)
    private var tooltipTriangle2: ZTriangle? = itemView.findViewById(R.id.tooltip_triangle2)
    private var saveIconView: ZIconFontTextView? = itemView.findViewById(R.id.save_icon)
    private val billIconView: ZIconFontTextView = itemView.findViewById(R.id.bill_icon)
    private val dropdownContainer: LinearLayout = itemView.findViewById(R.id.dropdownContainer)
    /**
     * Assigned in init rather than inline because it needs the constructor's listener along with
     * the icon and container views declared above it.
     */
    val dropdownHelper: CartBillItemDropdownHelper
    private val dashView: View = itemView.findViewById(R.id.dashView)
    /**
     * Holds the data from the most recent bindData call; it is replaced on every bind.
     */
    var billItem: CartBillItemData? = null
    private val lottieView: ZLottieImageView = itemView.findViewById(R.id.lottie_image_view)
    private val spaceView: Space = itemView.findViewById(R.id.space)
    /**
     * Kept across binds so a rebind can check whether the previous bounce is still running and not
     * start a second one on the same tooltip container.
     */
    private var bounceAnimator: AnimatorSet? = null
    /**
     * Used as the key both when starting the glow animation and in onHide when clearing pending
     * impressions, so both calls must use this same value.
     */
    private val classTag = CartBillItemViewHolder::class.java.toString()

    /**
     * Merges three click and remove listener interfaces so one object can be passed to the
     * dropdown helper.
     */
    interface BillItemListener : CartClickableBillItemViewHolder.CartClickableBillItemClickListener,
        CartRemovableBillItemViewHolder2.RemovableBillItemWithPopupRemoveListener,
        CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener

    /**
     * The constants are the billItemType strings that bindData and getTextViewType compare
     * against.
     */
    companion object {

        const val GRAND_TOTAL = "grand_total"
        const val TOTAL_USER = "total_user"
        const val TOTAL = "total"
        const val SUBTOTAL2 = "subtotal2"
        const val RESTAURANT_TOTAL = "restaurant_total"
        const val SAVINGS = "savings"
        const val VOUCHER_DISCOUNT = "voucher_discount"
        const val SUBTOTAL = "subtotal"
        const val ITEM_TOTAL = "item_total"
        const val TIP = "tip"
        const val USER_SALT_DISCOUNT = "user_salt_discount"
        const val CANCELLATION_PENALTY = "cancellation_penalty"
        const val TAXES_AND_CHARGES = "taxes_and_charges"
        const val SUBTOTAL_SUMMARY = "subtotal_summary"
        const val ZOMATO_CREDITS = "zomato_credits"

        /**
         * Maps a bill item type to the int passed to setTextViewType; for example "subtotal2"
         * gives 23, "grand_total" gives 35, and an unknown or null type falls to 22.
         */
        @JvmStatic
        protected fun getTextViewType(item: CartBillItemData): Int {
            return when (item.billItemType) {
                SUBTOTAL, SUBTOTAL2 -> 23
                SAVINGS -> 44

                TOTAL -> 23
                GRAND_TOTAL -> 35
                TOTAL_USER -> 23
                "generic_items" -> 22
                ITEM_TOTAL -> 23
                TIP -> 23
                VOUCHER_DISCOUNT -> 23
                USER_SALT_DISCOUNT -> 23
                else -> 22
            }
        }

    }

    /**
     * Wires the dropdown helper once per holder; the click listener on the container is likewise
     * set only here and is not reset on rebinds.
     */
    init {
        dropdownHelper = CartBillItemDropdownHelper(billIconView, dropdownContainer, listener)
        billItemContainer.setOnClickListener(ClickActionListener(this, 22))
    }

    fun bindData(cartBillItemData: CartBillItemData) {
        // Reset every pooled dropdown entry before rebinding
        for (entry in dropdownHelper.viewHoldersByClass) {
            // Each value of viewHoldersByClass is itself a map, and its entries are set to false
            // in place, so the pooled holders are kept while renderDropdown below starts with
            // every flag cleared.
            for (innerEntry in entry.value) {
                innerEntry.setValue(false)
            }
        }
        // Both triangles start hidden on each bind; only a savings row with triangleData shows one
        // of them again.
        tooltipTriangle?.visibility = View.GONE
        tooltipTriangle2?.visibility = View.GONE
        itemView.contentDescription = cartBillItemData.accessibilityText
        dashView.visibility = if (cartBillItemData.showDash) View.VISIBLE else View.GONE
        billItem = cartBillItemData
        titleView.text = cartBillItemData.title
        titleView.setTextColor(cartBillItemData.titleColor)

        // Same mapping as getTextViewType, computed locally so it can also size the bill icon;
        // "savings" gives 44, which goes to both the title style and the icon size.
        var textViewType = when(cartBillItemData.billItemType){
            SUBTOTAL, SUBTOTAL2 -> 23
            SAVINGS -> 44
            TOTAL -> 23
            GRAND_TOTAL -> 35
            TOTAL_USER -> 23
            "generic_items" -> 22
            ITEM_TOTAL, TIP, VOUCHER_DISCOUNT, USER_SALT_DISCOUNT -> 23
            else -> 22
        }
        titleView.setTextViewType(textViewType)

        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(
                21,
                null,
                cartBillItemData.subtitle
            )
        )
        // Applied after bindTextDataWithDefaults, so the subtitle always takes the title color,
        // overriding any color the text data set.
        subtitleView.setTextColor(cartBillItemData.titleColor)

        // The icon text size is set in pixels resolved from the title's text type, so the icon
        // tracks the title size; for example a grand total row resolves type 35 for both.
        billIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ZTextView.resolveDimensionPixelOffset(textViewType,
                billIconView.resources
            ).toFloat()
        )

        // Screen readers get title and cost in one formatted string instead of reading the two
        // views separately.
        titleView.contentDescription =
            ResourceHelper.getFormattedString(R.string.brunch_price, cartBillItemData.title, cartBillItemData.cost)
        // TextUtils.isEmpty is true for both null and "", so either value leaves only the current
        // price visible and hides the original price.
        if (TextUtils.isEmpty(cartBillItemData.originalCost)) {
            priceView.text = cartBillItemData.cost
            priceView.setTextColor(cartBillItemData.costColor)
            priceView.setTextViewType(getTextViewType(cartBillItemData))
            originalPriceView.visibility = View.GONE
        } else {
            priceView.text = cartBillItemData.cost
            priceView.setTextColor(cartBillItemData.costColor)
            priceView.setTextViewType(getTextViewType(cartBillItemData))
            originalPriceView.visibility = View.VISIBLE
            // The strike-through flag is ORed in and never cleared; in the empty-cost branch the
            // view is hidden instead.
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.setTextColor(cartBillItemData.originalCostColor)
            originalPriceView.text = cartBillItemData.originalCost
            originalPriceView.setTextViewType(when(cartBillItemData.billItemType){
                SUBTOTAL, SUBTOTAL2 -> 23
                SAVINGS -> 44
                TOTAL -> 23
                GRAND_TOTAL -> 35
                TOTAL_USER -> 23
                "generic_items" -> 22
                ITEM_TOTAL, TIP, VOUCHER_DISCOUNT, USER_SALT_DISCOUNT -> 23
                else -> 22
            })
        }

        // With imageData the Lottie view gets the image and the spacer is shown; without it, both
        // the spacer and the Lottie view are hidden.
        cartBillItemData.imageData?.let {
            lottieView.setData(
                ZImageData.create(it)
            )
            spaceView.visibility = View.VISIBLE
        } ?: run { spaceView.visibility = View.GONE; lottieView.visibility = View.GONE }

        // Runs after the pooled entries were reset at the top of bindData, so the dropdown is
        // rebuilt from this item's data.
        dropdownHelper.renderDropdown(cartBillItemData, false, false)

        // Background and padding are reset here on every bind because a recycled holder may still
        // carry a card background or padding from a previous savings row.
        billItemContainer.setBackgroundColor(cartBillItemData.bgColor)
        contentLayout.background = null
        contentLayout.setPadding(0, 0, 0, 0)

        // The only difference between the two paddings is the bottom, femto instead of micro,
        // which pulls the next row closer.
        if (cartBillItemData.removeBottomPadding)
            billItemContainer.setPaddingFromDimens(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_femto
            )
        else billItemContainer.setPaddingFromDimens(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_micro
        )

        // These type-specific rules run after the generic padding above and overwrite it, so
        // moving them earlier would let the generic values win.
        if (cartBillItemData.billItemType == ITEM_TOTAL) {
            contentLayout.setPaddingFromDimensWithDefaults(
                top = R.dimen.sushi_spacing_micro
            )
        }else if (cartBillItemData.billItemType == SAVINGS) {
            // A savings row is drawn as a card when it has a border color or is not sticky; a
            // sticky savings row without a border goes to the plain branch further down.
            if (cartBillItemData.borderColor != null || !cartBillItemData.isSticky) {
                billItemContainer.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
                // When paddingLayoutConfigData is null, the default uses extra spacing at the top
                // and bottom and page-side spacing at the start and end.
                setPaddingFromData(billItemContainer, 
                    cartBillItemData.paddingLayoutConfigData ?: LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_extra,
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side,
                        paddingBottom = R.dimen.sushi_spacing_extra
                    )
                )

                val defaultBgColor = cartBillItemData.bgColor
                val triangleData = cartBillItemData.triangleData
                triangleData?.let { data ->
                    val pos = data.position
                    // Triangle color comes from colorData and falls back to the row's bgColor, so
                    // without colorData the triangle matches the card fill.
                    tooltipTriangle?.setColor(ViewUtils.getColorOrDefault(ResourceHelper.context, data.colorData, defaultBgColor))
                    tooltipTriangle2?.setColor(ViewUtils.getColorOrDefault(ResourceHelper.context, data.colorData, defaultBgColor))

                    // The current constraints are cloned, edited for one triangle and applied
                    // back; START or END is cleared first so the new anchor does not conflict with
                    // the old one.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(billItemContainer)

                    // "top_right" and "top_left" place the first triangle, "bottom_right" places
                    // the second, and any other value, including a null position, falls to the
                    // else branch and anchors the second triangle at the start.
                    when (pos) {
                        "top_right" -> {
                            constraintSet.clear(R.id.tooltip_triangle, ConstraintSet.START)
                            constraintSet.connect(
                                R.id.tooltip_triangle,
                                ConstraintSet.END,
                                R.id.bill_item_container,
                                ConstraintSet.END,
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                            )
                            constraintSet.applyTo(billItemContainer)
                            tooltipTriangle?.visibility = View.VISIBLE
                            tooltipTriangle2?.visibility = View.GONE
                        }

                        "top_left" -> {
                            constraintSet.clear(R.id.tooltip_triangle, ConstraintSet.END)
                            constraintSet.connect(
                                R.id.tooltip_triangle,
                                ConstraintSet.START,
                                R.id.bill_item_container,
                                ConstraintSet.START,
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                            )
                            constraintSet.applyTo(billItemContainer)
                            tooltipTriangle?.visibility = View.VISIBLE
                            tooltipTriangle2?.visibility = View.GONE
                        }

                        "bottom_right" -> {
                            constraintSet.clear(R.id.tooltip_triangle2, ConstraintSet.START)
                            constraintSet.connect(
                                R.id.tooltip_triangle2,
                                ConstraintSet.END,
                                R.id.bill_item_container,
                                ConstraintSet.END,
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                            )
                            constraintSet.applyTo(billItemContainer)
                            tooltipTriangle?.visibility = View.GONE
                            tooltipTriangle2?.visibility = View.VISIBLE

                        }

                        else -> {

                            constraintSet.clear(R.id.tooltip_triangle2, ConstraintSet.END)
                            constraintSet.connect(
                                R.id.tooltip_triangle2,
                                ConstraintSet.START,
                                R.id.bill_item_container,
                                ConstraintSet.START,
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                            )
                            constraintSet.applyTo(billItemContainer)
                            tooltipTriangle?.visibility = View.GONE
                            tooltipTriangle2?.visibility = View.VISIBLE

                        }
                    }
                } ?: run {
                    // With no triangleData both triangles stay hidden, the same state set at the
                    // top of bindData.
                    tooltipTriangle?.visibility = View.GONE
                    tooltipTriangle2?.visibility = View.GONE
                }
                val title = cartBillItemData.title

                // Only the "bounce" type animates, and it is skipped while the stored animator is
                // still running; defaults are 5 repeats and 500 per step, animating translationY
                // of the tooltip container.
                cartBillItemData.animation?.let { animation ->
                    if (bounceAnimator?.isRunning == true || animation.type != "bounce") return@let

                    bounceAnimator = GlowAnimations.startGlowAnimation(tooltipContainer,
                        animation.repeatCount
                            ?: 5
                        , 0L
                        , classTag
                        , title
                        , "translationY"
                        , animation.durationPerStep?.toInt() ?: 500
                    )
                }

                // A gradient gives rounded gradient corners of dimen_16; otherwise a stroked
                // background is drawn whose outline color falls back to bgColor when borderColor
                // is null, so the outline then blends with the fill.
                cartBillItemData.gradientColorData?.let { gradientColorData ->
                    ViewStyleUtils.applyGradientCornerRadius(
                        billItemContainer, gradientColorData, ResourceHelper.getDimensionPixelOffset(
                            R.dimen.dimen_16
                        )
                    )
                } ?: ViewUtils.setStrokedBackground(
                        billItemContainer,
                        cartBillItemData.bgColor,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                        cartBillItemData.borderColor ?: cartBillItemData.bgColor, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
            }else{
                // Plain savings styling uses base top and bottom padding and a gradient when
                // present, otherwise the bgColor.
                billItemContainer.setPaddingFromDimensWithDefaults(
                    top = R.dimen.sushi_spacing_base,
                    bottom = R.dimen.sushi_spacing_base
                )
                cartBillItemData.gradientColorData?.let { gradientColorData ->
                    billItemContainer.setGradientOrColorBackground(gradientColorData)
                } ?: billItemContainer.setBackgroundColor(cartBillItemData.bgColor)

            }
        }

        // The constraints of text_ll are rebuilt on every bind so a recycled row does not keep the
        // previous layout; with a prefix icon the text starts after save_icon with a mini margin
        // and the end constraint of dashView is cleared.
        cartBillItemData.prefixIcon?.let { iconData ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(contentLayout)
            constraintSet.clear(R.id.dashView, ConstraintSet.END)
            constraintSet.connect(
                R.id.text_ll,
                ConstraintSet.START,
                R.id.save_icon,
                ConstraintSet.END,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            )
            constraintSet.applyTo(contentLayout)
            saveIconView.setIconDataWithFallback(iconData)
        } ?: run {
            // Without a prefix icon the text starts right after dashView and the save icon is
            // hidden.
            val constraintSet = ConstraintSet()
            constraintSet.clone(contentLayout)
            constraintSet.connect(
                R.id.text_ll,
                ConstraintSet.START,
                R.id.dashView,
                ConstraintSet.END
            )
            constraintSet.applyTo(contentLayout)
            saveIconView?.let { it.visibility = View.GONE }
        }
    }

    /**
     * Nothing happens when the row is shown; all setup is done in bindData.
     */
    override fun onShow() {}

    /**
     * Clears pending impressions stored under classTag, the same tag passed when the glow
     * animation was started in bindData.
     */
    override fun onHide() {
        GlowAnimations.clearPendingImpression(classTag)
    }
}
