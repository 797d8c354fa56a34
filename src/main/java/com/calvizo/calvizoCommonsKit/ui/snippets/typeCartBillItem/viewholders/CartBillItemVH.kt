/*
 * Draws one cart bill row from a CartBillItemData inside a LinearLayout. The init block inflates
 * the row layout, and bindViews gathers its children into a ProgressTextBinding, failing at once
 * if any is missing. setData then either shows only the loader or binds title, cost, original cost
 * and subtitle, and after that restyles the row by billItemType through setTextColors,
 * setupPaddingAndBackground and setupInfoIcon. The companion's size functions map each BillType to
 * the textSize passed to ZTextData.create, and taps on the tooltip icon go out through
 * TooltipIconClickListener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ProgressTextBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CartBillItemVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val tooltipListener: TooltipIconClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<CartBillItemData> {
    /**
     * The steps run in a fixed order because later bindings overwrite earlier ones on the same
     * views. For example, subtitleText is first bound in black, then rebound without a color
     * resource, and for TYPE_USER_TOTAL bound once more in sushi_blue_500 by setTextColors, so the
     * last write wins.
     */
    override fun setData(data: CartBillItemData?) {
        // Null data returns at once and leaves the views and currentData as they were.
        data ?: return
        currentData = data
        val loaderState = data.isLoading

        // apply returns its receiver, so the run branch below runs when isLoading is null or
        // false. When it is true, only the loader and footer visibility change, and the texts keep
        // whatever an earlier setData bound.
        loaderState
            ?.takeIf { it }
            ?.apply {
                binding.progressBar.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.GONE
            } ?: run {
            binding.progressBar.visibility = View.GONE
            binding.footerLayout.visibility = View.VISIBLE
            // Only an explicit true shows the divider; null and false both hide it.
            binding.divider.visibility = if (currentData?.showDash == true) View.VISIBLE else View.GONE
            binding.actionText.bindTextDataWithDefaults(
                currentData?.let {
                    ZTextData.create(
                        textSize = getTitleTextSize(it),
                        data = it.title,
                        textColorResId = R.color.sushi_black
                    )
                }
            )
            binding.subtitleText.bindTextDataWithDefaults(
                currentData?.let {
                    ZTextData.create(
                        textSize = getPriceTextSize(it),
                        data = it.cost,
                        textColorResId = R.color.sushi_black
                    )
                }
            )

            // The accessibility text is built from the title and cost texts, either of which may
            // be null, through the qd_brunch_price format.
            binding.actionText.contentDescription = ResourceHelper.getFormattedString(R.string.qd_brunch_price, currentData?.title?.text, currentData?.cost?.text)
            binding.priceText.bindTextDataWithDefaults(
                currentData?.let {
                    ZTextData.create(
                        textSize = 11,
                        data = it.subtitle
                    )
                }
            )
            // TextUtils.isEmpty treats both a null and an empty originalCost text as no original
            // price, which hides the struck-through field.
            if (TextUtils.isEmpty(currentData?.originalCost?.text)) {
                binding.subtitleText.bindTextDataWithDefaults(
                    currentData?.let {
                        ZTextData.create(
                            textSize = getPriceTextSize(it),
                            data = it.cost,
                        )
                    }
                )
                binding.titleText.visibility = View.GONE
            } else {
                binding.subtitleText.bindTextDataWithDefaults(
                    currentData?.let {
                        ZTextData.create(
                            textSize = getPriceTextSize(it),
                            data = it.cost,
                        )
                    }
                )
                binding.titleText.visibility = View.VISIBLE
                // The strike-through flag is ORed into the current paint flags, so other flags are
                // kept.
                binding.titleText.paintFlags =
                    binding.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.titleText.bindTextDataWithDefaults(
                    currentData?.let {
                        ZTextData.create(
                            textSize = getOriginalPriceTextSize(it),
                            data = it.originalCost,
                        )
                    }
                )
            }

            // currentData was set to data at the top, so these steps use it. They run last so that
            // setTextColors can override the colors bound above.
            currentData?.let {
                setTextColors(it)
                setupPaddingAndBackground(it)
                setupInfoIcon(it)
            } ?: run {
                setTextColors(emptyData())
                setupPaddingAndBackground(emptyData())
                setupInfoIcon(emptyData())
            }
        }
    }

    /**
     * Picks the branch from data.billItemType but builds the texts from currentData, which is the
     * same row when called from setData. Only TYPE_USER_TOTAL recolors the title and cost to
     * sushi_blue_500 at their usual sizes; every other type only clears actionText's background.
     */
    private fun setTextColors(data: CartBillItemData) {
        when (data.billItemType) {
            BillType.TYPE_USER_TOTAL -> {
                binding.actionText.bindTextDataWithDefaults(
                    currentData?.let {
                        ZTextData.create(
                            textSize = getTitleTextSize(it),
                            data = it.title,
                            textColorResId = R.color.sushi_blue_500
                        )
                    }
                )
                binding.subtitleText.bindTextDataWithDefaults(
                    currentData?.let {
                        ZTextData.create(
                            textSize = getPriceTextSize(it),
                            data = it.cost,
                            textColorResId = R.color.sushi_blue_500
                        )
                    }
                )
            }

            else -> binding.actionText.background = null
        }
    }

    /**
     * A non-null tooltip shows the icon and sets a click listener that passes this row's data and
     * the tapped view to tooltipListener. A null tooltip only hides the icon, so a listener set by
     * an earlier row stays on the hidden view.
     */
    private fun setupInfoIcon(data: CartBillItemData) {
        data.tooltip?.let {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setOnClickListener { view -> tooltipListener?.onTooltipIconClick(data, view) }
        } ?: run {
            binding.imageView.visibility = View.GONE
        }
    }

    /**
     * Sets only the header padding, chosen by billItemType. TYPE_ITEM_TOTAL and the else branch
     * pass the same four dimens; TYPE_GRAND_TOTAL differs only in its second argument,
     * qd_padding_12 instead of qd_padding_8.
     */
    private fun setupPaddingAndBackground(data: CartBillItemData) {
        when (data.billItemType) {
            BillType.TYPE_ITEM_TOTAL -> {
                binding.headerLayout.setPaddingFromDimens(
                    R.dimen.qd_padding_12,
                    R.dimen.qd_padding_8,
                    R.dimen.qd_padding_12,
                    R.dimen.qd_padding_0
                )
            }
            BillType.TYPE_GRAND_TOTAL -> {
                binding.headerLayout.setPaddingFromDimens(
                    R.dimen.qd_padding_12,
                    R.dimen.qd_padding_12,
                    R.dimen.qd_padding_12,
                    R.dimen.qd_padding_0
                )
            }
            BillType.TYPE_POST_TIP_AMOUNT -> {
                // top padding keeps its default value
                binding.headerLayout.setPaddingFromDimens(
                    paddingStartDimen = R.dimen.qd_padding_12,
                    paddingEndDimen = R.dimen.qd_padding_12,
                    paddingBottomDimen = R.dimen.qd_padding_0
                )
            }
            else -> {
                binding.headerLayout.setPaddingFromDimens(
                    R.dimen.qd_padding_12,
                    R.dimen.qd_padding_8,
                    R.dimen.qd_padding_12,
                    R.dimen.qd_padding_0
                )
            }
        }
    }

    /**
     * Gson reads billItemType by constant name. TYPE_SUBTOTAL and TYPE_SUB_TOTAL get the same
     * sizes and padding everywhere in this class, while TYPE_SURGE_CHARGE and TYPE_GENERIC_ITEMS
     * have no case of their own and take every default branch.
     */
    enum class BillType {
        TYPE_TITLE,
        TYPE_GRAND_TOTAL,
        TYPE_USER_TOTAL,
        TYPE_TOTAL,
        TYPE_SUB_TOTAL,
        TYPE_SAVINGS,
        TYPE_VOUCHER,
        TYPE_SUBTOTAL,
        TYPE_ITEM_TOTAL,
        TYPE_TIP,
        TYPE_SURGE_CHARGE,
        TYPE_GENERIC_ITEMS,
        DELIVERY_CHARGE,
        TYPE_POST_TIP_AMOUNT
    }

    /**
     * Assigned once in init, before any setData call can use it.
     */
    private val binding: ProgressTextBinding
    /**
     * The last non-null row passed to setData; the helper methods read it for the texts they
     * rebind.
     */
    private var currentData: CartBillItemData? = null

    /**
     * Receives taps on the tooltip icon, with the row's data and the tapped view.
     */
    interface TooltipIconClickListener {
        fun onTooltipIconClick(data: CartBillItemData, view: View)
    }

    init {
        // The layout is inflated with this view as parent for its layout parameters but not
        // attached; it is added just below, so its root is the ConstraintLayout that bindViews
        // casts to.
        val view = LayoutInflater.from(ctx).inflate(
            R.layout.qd_calvizo_cart_bill_item,
            this,
            false
        )
        addView(view)
        binding = bindViews(view)
    }

    /**
     * Looks up each required child by id and throws a NullPointerException naming the resource
     * when one is missing. A child whose type differs from its cast fails with ClassCastException
     * instead.
     */
    private fun bindViews(view: View): ProgressTextBinding {
        val rootLayout = view as ConstraintLayout
        val progressBar = ViewFinder.findChildViewById(com.appsflyer.R.id.content, view) as ConstraintLayout? ?: run {
            val resources: Resources = view.getResources()
            val name = resources.getResourceName(com.appsflyer.R.id.content)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val dashView = ViewFinder.findChildViewById<View>(R.id.dashView, view) ?: run {
            val resources2: Resources = view.getResources()
            val name2 = resources2.getResourceName(R.id.dashView)
            throw NullPointerException("Missing required view with ID: ".plus(name2))
        }
        // Required by the layout, but not kept in the binding
        val dropdownContainer = ViewFinder.findChildViewById(R.id.dropdownContainer, view) as LinearLayout? ?: run {
            val resources3: Resources = view.getResources()
            val name3 = resources3.getResourceName(R.id.dropdownContainer)
            throw NullPointerException("Missing required view with ID: ".plus(name3))
        }
        val originalPricess = ViewFinder.findChildViewById(R.id.original_price, view) as ZTextView? ?: run {
            val resources4: Resources = view.getResources()
            val name4 = resources4.getResourceName(R.id.original_price)
            throw NullPointerException("Missing required view with ID: ".plus(name4))
        }
        val pricess = ViewFinder.findChildViewById(R.id.price, view) as ZTextView? ?: run {
            val resources5: Resources = view.getResources()
            val name5 = resources5.getResourceName(R.id.price)
            throw NullPointerException("Missing required view with ID: ".plus(name5))
        }
        val progress = ViewFinder.findChildViewById(R.id.progress, view) as ProgressBar? ?: run {
            val resources6: Resources = view.getResources()
            val name6 = resources6.getResourceName(R.id.progress)
            throw NullPointerException("Missing required view with ID: ".plus(name6))
        }
        val subtitles = ViewFinder.findChildViewById(R.id.subtitle, view) as ZTextView? ?: run {
            val resources7: Resources = view.getResources()
            val name7 = resources7.getResourceName(R.id.subtitle)
            throw NullPointerException("Missing required view with ID: ".plus(name7))
        }
        // Required by the layout, but not kept in the binding
        val textLl = ViewFinder.findChildViewById(R.id.text_ll, view) as LinearLayout? ?: run {
            val resources8: Resources = view.getResources()
            val name8 = resources8.getResourceName(R.id.text_ll)
            throw NullPointerException("Missing required view with ID: ".plus(name8))
        }
        val titles = ViewFinder.findChildViewById(com.appsflyer.R.id.title, view) as ZTextView? ?: run {
            val resources9: Resources = view.getResources()
            val name9 = resources9.getResourceName(com.appsflyer.R.id.title)
            throw NullPointerException("Missing required view with ID: ".plus(name9))
        }
        val imageView = ViewFinder.findChildViewById(R.id.tooltip_icon, view) as ZRoundedImageView? ?: run {
            val resources11: Resources = view.getResources()
            val name11 = resources11.getResourceName(R.id.tooltip_icon)
            throw NullPointerException("Missing required view with ID: ".plus(name11))
        }
        // rootLayout fills both of the first two arguments, and the other views follow in lookup
        // order.
        return ProgressTextBinding (
            rootLayout,
            rootLayout,
            progressBar,
            dashView,
            originalPricess,
            pricess,
            progress,
            subtitles,
            titles,
            imageView
        )
    }

    companion object {
        /**
         * Builds a row with all four texts null and type TYPE_TITLE; setData uses it only when
         * currentData is null.
         */
        fun emptyData(): CartBillItemData = CartBillItemData(null, null, null, null, BillType.TYPE_TITLE)

        /**
         * Maps the type to the title's textSize. For example, TYPE_TITLE gives 45,
         * TYPE_GRAND_TOTAL 35 and TYPE_SAVINGS 34, most other listed types give 23, and
         * TYPE_SURGE_CHARGE or TYPE_GENERIC_ITEMS fall to 22.
         */
        private fun getTitleTextSize(data: CartBillItemData): Int = when (data.billItemType) {
            BillType.TYPE_SAVINGS -> 34
            BillType.TYPE_TITLE -> 45
            BillType.TYPE_VOUCHER -> 23
            BillType.TYPE_ITEM_TOTAL -> 23
            BillType.TYPE_TIP -> 23
            BillType.TYPE_TOTAL -> 23
            BillType.TYPE_USER_TOTAL -> 23
            BillType.TYPE_SUBTOTAL -> 23
            BillType.TYPE_SUB_TOTAL -> 23
            BillType.TYPE_GRAND_TOTAL -> 35
            BillType.DELIVERY_CHARGE -> 23
            BillType.TYPE_POST_TIP_AMOUNT -> 23
            else -> 22
        }

        /**
         * Gives the cost's textSize, which equals the title size for every type except TYPE_TITLE,
         * which gets 23 here instead of 45.
         */
        private fun getPriceTextSize(data: CartBillItemData): Int = when (data.billItemType) {
            BillType.TYPE_SUBTOTAL -> 23
            BillType.TYPE_TOTAL -> 23
            BillType.TYPE_TIP -> 23
            BillType.TYPE_VOUCHER -> 23
            BillType.TYPE_ITEM_TOTAL -> 23
            BillType.TYPE_USER_TOTAL -> 23
            BillType.TYPE_GRAND_TOTAL -> 35
            BillType.TYPE_SUB_TOTAL -> 23
            BillType.TYPE_TITLE -> 23
            BillType.TYPE_SAVINGS -> 34
            BillType.DELIVERY_CHARGE -> 23
            BillType.TYPE_POST_TIP_AMOUNT -> 23
            else -> 22
        }

        // Same as the price size, except that TYPE_TITLE falls back to the default size
        private fun getOriginalPriceTextSize(data: CartBillItemData): Int = when (data.billItemType) {
            // For example, a TYPE_TITLE row with an original cost shows that old price at 22 next
            // to a cost at 23.
            BillType.TYPE_USER_TOTAL -> 23
            BillType.TYPE_ITEM_TOTAL -> 23
            BillType.TYPE_POST_TIP_AMOUNT -> 23
            BillType.TYPE_SUBTOTAL -> 23
            BillType.TYPE_SUB_TOTAL -> 23
            BillType.TYPE_TOTAL -> 23
            BillType.TYPE_TIP -> 23
            BillType.TYPE_VOUCHER -> 23
            BillType.DELIVERY_CHARGE -> 23
            BillType.TYPE_GRAND_TOTAL -> 35
            BillType.TYPE_SAVINGS -> 34
            else -> 22
        }

        const val DEFAULT_INDEX = 0
    }
}
