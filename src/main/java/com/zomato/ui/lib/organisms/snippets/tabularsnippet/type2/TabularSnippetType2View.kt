/*
 * Shows a TabularSnippetDataType2 as a two-row image grid, with two images in the first row and
 * three in the second, the third under a tinted overlay with title text. setData stores the data
 * in currentData and binds each image from a fixed row and cell position. The click listeners set
 * up in init read currentData when the click happens, so they always act on the latest bound data.
 * First-row clicks go to onSingleImageClicked and second-row clicks go to onMultiImageClicked, and
 * each passes that cell's action.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TabularSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TabularSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<TabularSnippetDataType2> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned by setData before its null check, so binding null makes every later click do
     * nothing.
     */
    var currentData: TabularSnippetDataType2? = null

    /**
     * Implemented by the host. It receives the tapped cell's action, and only when that action is
     * non-null.
     */
    interface TabularSnippetInteraction {
        fun onSingleImageClicked(actionItemData: ActionItemData?)
        fun onMultiImageClicked(actionItemData: ActionItemData?)
    }

    val row1Image1: ZRoundedImageView
    val row1Image2: ZRoundedImageView
    val row2Image1: ZRoundedImageView
    val row2Image2: ZRoundedImageView
    val row2Image3: ZRoundedImageView
    val imageCountView: ZTextView
    val imageForegroundFrame: FrameLayout
    val lastImageContainer: FrameLayout

    /**
     * The layout must contain every id looked up below; the fields are non-null and are assigned
     * once here.
     */
    init {
        View.inflate(context, R.layout.tabular_snippet_type_2, this)
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        row1Image1 = findViewById(R.id.row1_image)
        row1Image2 = findViewById(R.id.row1_image2)
        row2Image1 = findViewById(R.id.row2_image)
        row2Image2 = findViewById(R.id.row2_image2)
        row2Image3 = findViewById(R.id.row2_image3)
        imageCountView = findViewById(R.id.image_count)
        imageForegroundFrame = findViewById(R.id.image_foreground)
        lastImageContainer = findViewById(R.id.last_image_container)

        // The chain picks the row first, then the cell, so this image maps to items[0][0]. If any
        // step yields null, including a missing action, no callback fires.
        row1Image1.setOnClickListener {
            currentData?.items?.let { getItemAt(0, it) }?.let { getItemAt(0, it) }?.actionItemData?.let {
                interaction?.onSingleImageClicked(it)
            }
        }
        row1Image2.setOnClickListener {
            currentData?.items?.let { getItemAt(0, it) }?.let { getItemAt(1, it) }?.actionItemData?.let {
                interaction?.onSingleImageClicked(it)
            }
        }
        // Second-row images report through onMultiImageClicked rather than onSingleImageClicked.
        row2Image1.setOnClickListener {
            currentData?.items?.let { getItemAt(1, it) }?.let { getItemAt(0, it) }?.actionItemData?.let {
                interaction?.onMultiImageClicked(it)
            }
        }
        row2Image2.setOnClickListener {
            currentData?.items?.let { getItemAt(1, it) }?.let { getItemAt(1, it) }?.actionItemData?.let {
                interaction?.onMultiImageClicked(it)
            }
        }
        row2Image3.setOnClickListener {
            currentData?.items?.let { getItemAt(1, it) }?.let { getItemAt(2, it) }?.actionItemData?.let {
                interaction?.onMultiImageClicked(it)
            }
        }
    }

    /**
     * Binds images by position. For example, with items [[a, b], [c]], row 2 has no third cell, so
     * the overlay container is hidden.
     */
    override fun setData(data: TabularSnippetDataType2?) {
        currentData = data
        // Returning on null leaves the views showing whatever was bound before.
        data ?: return

        // Margins come from the layout config before any image is bound.
        setMarginsFromData(data.layoutConfigData)

        val items = data.items
        row1Image1
            .loadImageAndToggleVisibilityDefault(
                items?.let { getItemAt(0, it) }?.let { getItemAt(0, it) }?.imageData, null)
        row1Image2
            .loadImageAndToggleVisibilityDefault(
                items?.let { getItemAt(0, it) }?.let { getItemAt(1, it) }?.imageData, null)
        row2Image1
            .loadImageAndToggleVisibilityDefault(
                items?.let { getItemAt(1, it) }?.let { getItemAt(0, it) }?.imageData, null)
        row2Image2
            .loadImageAndToggleVisibilityDefault(
                items?.let { getItemAt(1, it) }?.let { getItemAt(1, it) }?.imageData, null)
        // The last image carries a tinted overlay with its title; without it the container is hidden.
        items?.let { getItemAt(1, it) }?.let { getItemAt(2, it) }?.let { lastImage ->
            val minWidth = resources.getDimension(R.dimen.size_4)
            // Only the image data is passed, with null as the second argument. Visibility is
            // forced on a few lines below regardless of what the loader does.
            row2Image3.loadImageAndToggleVisibilityDefault(
                lastImage.imageData, null)

            // If the colour lookup returns null, because the cell has no colour or it cannot be
            // resolved, the overlay falls back to transparent.
            val bgColor = context?.getColorWithTransparency(lastImage.bgColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
            // The size_4 dimension is passed as the first argument together with the resolved
            // colour.
            val background = createSolidDrawable(minWidth, bgColor, imageForegroundFrame)
            imageForegroundFrame.background = background

            row2Image3.visibility = View.VISIBLE
            lastImageContainer.visibility = View.VISIBLE
            // The title is drawn in white over the tinted overlay.
            imageCountView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    type = 46,
                    textData = lastImage.title,
                    textColorRes = R.color.sushi_white
                )
            )
            // Ending the let with Unit keeps its result non-null, so the run branch below runs
            // only when the third cell of row 2 is missing.
            Unit
        } ?: run {
            // Only the container is hidden here; row2Image3's own visibility keeps its last value.
            lastImageContainer.visibility = View.GONE
        }
    }
}
