/*
 * Renders a row-limited set of tag buttons inside an inflated FlowLayout, driven by
 * TagLayoutDataType1. setData first styles the flow layout (row cap, background, spacing, padding)
 * and hides the whole view. It then returns early if the data is null or holds no
 * TagLayoutItemDataType1 items. Otherwise it shows itself, clears old children and builds one
 * ZButton per item, highlighting the first match of the item's query text. Clicks are forwarded to
 * the optional interaction, and each item's impression is logged once through its isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getTextAppearanceForWeight
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TagLayoutType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: TagLayoutType1Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<TagLayoutDataType1> {

    /**
     * Fallback row cap for the flow layout when the data gives no flowLayoutMaxLines.
     */
    val MAX_LINES = 2

    init {
        View.inflate(context, R.layout.layout_text_tag_type1, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(type: TagLayoutDataType1?) {

        // setFlowLayout properties
        val flowLayout = findViewById<View>(R.id.trending_search_flexboxlayout) as? FlowLayout
        // Styling runs before the null check, so it still applies when type is null. The
        // background is nulled first so a missing bgColor leaves no colour from an earlier
        // binding.
        flowLayout?.let { ft ->
            ft.background = null
            ft.maxRows = type?.flowLayoutMaxLines ?: MAX_LINES
            resolveColorData(ft.context, type?.bgColor)?.let {
                ft.setBackgroundColor(it)
            }

            type?.flowLayoutHorizontalSpacing?.let {
                // The spacing fields hold dimension resource ids, which are converted to pixel
                // offsets here.
                ft.horizontalSpacing = ft.resources.getDimensionPixelOffset(it)
            }

            type?.flowLayoutVerticalSpacing?.let {
                ft.verticalSpacing = ft.resources.getDimensionPixelOffset(it)
            }

            type?.flowLayoutConfigData?.let {
                ft.setPaddingFromData(it)
            }
        }

        val context = context
        val color = context.resources.getColor(R.color.sushi_grey_800)

        val frameRoot: FrameLayout? = this
        // The view starts hidden and turns visible only once at least one usable item is found, so
        // null data or an empty or unmatched list leaves it GONE.
        frameRoot?.visibility = View.GONE

        type ?: return

        // filterIsInstance drops nulls and entries of other types. If nothing remains, takeIf
        // stops the whole block from running.
        type.items?.filterIsInstance<TagLayoutItemDataType1>()?.takeIf { it.isNotEmpty() }?.let { list ->
            frameRoot?.visibility = View.VISIBLE
            val ft = flowLayout
            // Clearing first keeps a rebind from appending new buttons after the previous ones.
            ft?.removeAllViews()
            val paddingOffset = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            list.forEach { item ->
                val button = ZButton(context)
                button.buttonType = 0
                val text = item?.titleData?.text
                val spanBuilder = SpannableStringBuilder(text)
                // Only the first case-insensitive occurrence is styled. For example, the text
                // "Pizza Place" with the query "piz" gives index 0, so characters 0 to 3 get the
                // black colour and the heavier appearance.
                item?.boldWordsList?.get("query")?.let { queryToSearch ->
                    text?.lowercase()?.indexOf(queryToSearch.lowercase())?.takeIf { it >= 0 }?.let { index ->
                        val colorFromResource = resources.getColor(R.color.sushi_black)
                        spanBuilder.setSpan(
                            ForegroundColorSpan(colorFromResource),
                            index,
                            index + queryToSearch.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // The weight is derived from buildTextStyle's result using integer
                        // division by 10, then adding 3, then multiplying by 100. For example, a
                        // result of 50 would give (5 + 3) * 100 = 800.
                        val boldTextAppearance = getTextAppearanceForWeight(
                            ((TextSizeData("extrabold", "400").buildTextStyle()
                                    / 10) + 3
                                    ) * 100
                        )

                        spanBuilder.setSpan(
                            TextAppearanceSpan(context, boldTextAppearance),
                            index,
                            index + queryToSearch.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The text is assigned only after both spans are attached, so the button shows the
                // styled copy.
                button.text = spanBuilder
                type.buttonDimension?.let { button.setButtonDimension(it) }
                button.buttonColor = context.resources.getColor(R.color.sushi_white)
                button.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                // Falls back to weight 400 when the title has no font data.
                button.textFontWeight = item.titleData?.font?.buildTextStyle() ?: 400
                button.setStrokeWidthResource(R.dimen.dimen_point_five)
                button.setStrokeColorResource(R.color.sushi_grey_300)
                item.titleData?.prefixIcon?.code?.let { code ->
                    val iconBuilder = IconDrawable.IconDrawableBuilder(context)
                    iconBuilder.setIconCode(code)
                    iconBuilder.drawable.setIconColor(color)
                    iconBuilder.setIconSize(context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_100))
                    button.setCompoundDrawablesWithIntrinsicBounds(iconBuilder.drawable, null, null, null)
                }
                button.setPadding(paddingOffset, paddingOffset, paddingOffset, paddingOffset)
                button.setOnClickListener {
                    interaction?.onTagLayoutType1Clicked(item)
                }
                // Uses the same grey as the prefix icon when the title carries no resolvable
                // colour.
                button.setTextColor(resolveColorData(context, item.titleData?.color) ?: color)
                type.buttonTextSize?.let {
                    button.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(ZTextView.TextSizeMapper.getTextSizeDimen(it))
                    )
                }
                // Falls back to the regular Sushi appearance when the data gives none.
                button.setTextAppearance(type.buttonTextAppearance ?: R.style.TextAppearance_Sushi_Regular)
                button.setGravity(type.buttonGravity ?: Gravity.CENTER)
                ft?.addView(button)

                // The flag lives on the item data object, so binding the same item again logs no
                // second impression. The flag is set even when no tracking provider is available.
                if (!item.isTracked) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { trackingProvider ->
                        trackingProvider.trackImpression(
                            item,
                            null
                        )
                    }
                    item.isTracked = true
                }
            }
            // Requests a fresh layout pass after all buttons have been added.
            ft?.requestLayout()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Callback for tag clicks. It receives the item object that the button was built from.
     */
    interface TagLayoutType1Interaction {
        fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    }
}
