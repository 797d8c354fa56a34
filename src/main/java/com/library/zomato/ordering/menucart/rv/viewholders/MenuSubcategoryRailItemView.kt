/*
 * Shows one entry of a subcategory rail: a rounded image in a container plus a title split by hand
 * across two text views. setData fully binds an item: it resets the image to the unselected pose,
 * picks the background and text style, and animates toward the selected or unselected pose after a
 * short delay. applyPayload only switches selection styling and animates at once, leaving the
 * image and text as they are. A click forwards the last bound data to the Interaction, so
 * currentData must be set through setData for clicks to report anything.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.graphics.Outline
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData.Companion.SELECTED_TEXT_COLOR_RES
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData.Companion.SELECTED_TEXT_VIEW_TYPE
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData.Companion.UNSELECTED_TEXT_COLOR_RES
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData.Companion.UNSELECTED_TEXT_VIEW_TYPE
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.splitTextToLines

class MenuSubcategoryRailItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(context, attributeSet, defStyle), DataSetter<MenuSubcategoryRailItemData> {
    /**
     * Lazy, so the colours are read only when a background drawable is first built.
     */
    private val selectedColor by lazy { resources.getColor(R.color.sushi_red_050) }
    private val unselectedColor by lazy { resources.getColor(R.color.sushi_grey_100) }

    private val selectedScale = 1.2f
    private val unselectedScale = 1f

    /**
     * Both offsets are read once at construction and are the endpoints of the image's vertical
     * animation.
     */
    private val selectedTranslation = resources.getDimension(R.dimen.sushi_spacing_base)
    private val unselectedTranslation = resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * The delay is used only by setData; applyPayload animates with no delay.
     */
    private val animationDuration = 250L
    private val animationDelay = 200L

    private val cornerRadius by lazy { resources.getDimension(R.dimen.size_54) }

    private val imageView: ZCircularImageView
    private val imageContainer: FrameLayout
    /**
     * Each background is built once and reused, so switching selection swaps a reference instead
     * of creating a new drawable.
     */
    private val selectedImageBackground by lazy { createSolidDrawable(cornerRadius, selectedColor, imageContainer) }
    private val unselectedImageBackground by lazy { createSolidDrawable(cornerRadius, unselectedColor, imageContainer)  }
    private val titleView: ZTruncatedTextView
    private val titleSecondLineView: ZTruncatedTextView

    var currentData: MenuSubcategoryRailItemData? = null

    init {
        View.inflate(context, R.layout.layout_menu_subcategory_rail_item, this)
        imageView = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        titleView = findViewById(R.id.title)
        titleSecondLineView = findViewById(R.id.titleSecondLine)

        // Reads currentData at click time; if the last bind was null, the click does nothing.
        setOnClickListener {
            currentData?.let { interaction?.onItemSelected(it) }
        }

        // Rounds the container's outline and turns on clipping, so the image is cut to the rounded
        // shape while it is scaled up.
        imageContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, resources.getDimension(R.dimen.size_44))
                view.clipToOutline = true
            }
        }
    }

    /**
     * Animates from wherever the image currently is. After setData's reset, a selected item grows
     * from scale 1 to 1.2 and moves to the base offset, while an unselected item already sits at
     * its target and shows no motion.
     */
    private fun animateImage(delay: Long, isSelected: Boolean) {
        imageView.animate()
            .apply {
                startDelay = delay
            }
            .scaleX(if (isSelected) selectedScale else unselectedScale)
            .scaleY(if (isSelected) selectedScale else unselectedScale)
            .translationY(if (isSelected) selectedTranslation else unselectedTranslation)
            .setDuration(animationDuration)
            .start()
    }

    /**
     * Restyles both title lines and the background for the new selection state without
     * re-measuring or reloading anything.
     */
    fun applyPayload(payload: MenuSubcategoryRailItemData.Payload) {
        val titleTextViewType = if (payload.isSelected) {
            SELECTED_TEXT_VIEW_TYPE
        } else {
            UNSELECTED_TEXT_VIEW_TYPE
        }

        val textColor = if (payload.isSelected) {
            resources.getColor(SELECTED_TEXT_COLOR_RES)
        } else {
            resources.getColor(UNSELECTED_TEXT_COLOR_RES)
        }

        titleView.apply {
            setTextViewType(titleTextViewType)
            setTextColor(textColor)
        }

        titleSecondLineView.apply {
            setTextViewType(titleTextViewType)
            setTextColor(textColor)
        }

        imageContainer.background = if (payload.isSelected) {
            selectedImageBackground
        } else {
            unselectedImageBackground
        }
        animateImage(0L, payload.isSelected)
    }

    /**
     * currentData is stored before the null check, so binding null also clears the click target.
     */
    override fun setData(data: MenuSubcategoryRailItemData?) {
        currentData = data

        data ?: return

        // Resets the pose because a recycled view may still hold a previous item's selected scale
        // or offset.
        imageView.setScaleX(unselectedScale)
        imageView.setScaleY(unselectedScale)
        imageView.setTranslationY(unselectedTranslation)
        imageView.loadZImage(data.imageData)

        imageContainer.background = if (data.isSelected) selectedImageBackground else unselectedImageBackground
        animateImage(animationDelay, data.isSelected)

        val title = data.title
        val isSelected = data.isSelected

        if (title == null) {
            titleView.isVisible = false
            titleSecondLineView.isVisible = false
        } else {
            // Old text is cleared before both lines are shown again and refilled from the new
            // split.
            titleView.text = ""
            titleSecondLineView.text = ""

            titleView.isVisible = true
            titleSecondLineView.isVisible = true

            val textColor = if (isSelected) {
                resources.getColor(SELECTED_TEXT_COLOR_RES)
            } else {
                resources.getColor(UNSELECTED_TEXT_COLOR_RES)
            }
            val textViewType = if (isSelected) {
                SELECTED_TEXT_VIEW_TYPE
            } else {
                UNSELECTED_TEXT_VIEW_TYPE
            }

            titleView.setTextColor(textColor)
            titleView.setTextViewType(textViewType)

            titleSecondLineView.setTextColor(textColor)
            titleSecondLineView.setTextViewType(textViewType)

            // The paint copies the title's font and text size, falling back to type 21, so the
            // measured line breaks match the rendered ones within the size_68 width.
            val titleText = title.text.toString()
            val titleTextWidth = context.resources.getDimension(R.dimen.size_68)
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = ResourcesCompat.getFont(context, R.font.okra_semibold)
                textSize = resources.getDimension(ZTextView.getTextSizeDimen(title.type ?: 21))
            }

            val lines = splitTextToLines(titleText, titleTextWidth, paint)

            // getItemAt yields null for an empty list, and orEmpty turns that into an empty
            // string.
            val firstLineText = getItemAt(DEFAULT_INDEX, lines).orEmpty()
            // Any split other than a single line takes the else branch. With zero lines the first
            // line is empty and the whole trimmed title goes to the second view. Otherwise the
            // second view gets all text after the first line, for example "Paneer Tikka Masala"
            // split after "Paneer Tikka" (12 characters) leaves " Masala", trimmed to "Masala".
            if (lines.size == 1) {
                titleView.text = firstLineText
                titleSecondLineView.isVisible = false
            } else {
                titleView.text = firstLineText
                titleSecondLineView.text = titleText.drop(firstLineText.length).trim()
            }
        }
    }

    /**
     * Receives the bound item when this view is clicked.
     */
    interface Interaction {
        fun onItemSelected(item: MenuSubcategoryRailItemData?)

        fun onItemUnselected(item: MenuSubcategoryRailItemData?)
    }

    companion object {
        /**
         * Position of the first line in the split result.
         */
        private const val DEFAULT_INDEX = 0
    }
}
