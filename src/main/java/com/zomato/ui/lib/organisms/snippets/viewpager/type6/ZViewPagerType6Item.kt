/*
 * Shows one type 6 card: an image, a tag and a title inside a white rounded rectangle with a grey
 * border. The constructor inflates the layout, finds the three children once and sets padding,
 * outline and background; setData then fills those children or hides the card when given null.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZViewPagerType6Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ViewPagerSnippetType6ItemData> {
    /**
     * Looked up once in init and reused on every setData call.
     */
    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val tagView: ZUniversalTagView

    init {
        inflate(context, com.application.zomato.R.layout.item_viewpager_type6, this)
        imageView = findViewById(R.id.image)
        tagView = findViewById(R.id.tag)
        titleView = findViewById(R.id.title)

        val verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val textVerticalPadding = resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
        val borderWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()

        // Padding equal to the border stroke width keeps the children inside the stroke drawn by
        // the background below.
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        imageView.aspectRatio = 1.67f
        // Padding order is left, top, right, bottom, so left gets textVerticalPadding and bottom
        // gets verticalPadding.
        findViewById<LinearLayout>(R.id.containerView).setPadding(
            textVerticalPadding,
            horizontalPadding,
            horizontalPadding,
            verticalPadding
        )

        // Rounds the outline to the corner radius used by the background, so outline and border
        // line up.
        outlineProvider = RoundOutlineProvider(cornerRadius)
        setRectBackgroundWithDefaults(
            this, resources.getColor(R.color.sushi_white), cornerRadius, resources.getColor(R.color.sushi_grey_300), borderWidth
        )
    }

    private class RoundOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Nothing to shape without a view; the outline is rebuilt from the view's current
            // width and height, so the rounding follows size changes.
            view ?: return
            outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            // Clipping to the outline trims children, such as the image, at the rounded corners.
            view.clipToOutline = true
        }
    }

    override fun setData(data: ViewPagerSnippetType6ItemData?) {
        if (data != null) {
            // Shown again here because an earlier null call may have hidden this view.
            isVisible = true

            imageView.loadZImageAndToggleVisibility(
                ZImageData.create(data.imageData, circleFromDecoratorPx = R.color.color_transparent, option = 5),
                null
            )

            // bindTagData comes from ZUniversalTagView's companion, hence the with block.
            with(ZUniversalTagView) { tagView.bindTagData(data.tag) }

            // Only isMarkdown equal to 1 takes the markdown path; a null titleData or any other
            // value binds the title as plain text.
            if (data.titleData?.isMarkdown == 1) {
                // A missing markDownVersion falls back to 1; this path also limits the title to 3
                // lines, while the plain path passes no maxLines.
                val parsedTitle = parseMarkdownTextWithDefaults(
                    context,
                    data.titleData.text,
                    false,
                    data.titleData.markDownVersion ?: 1
                )
                bindTextDataWithDefaults(
                    titleView,
                    ZTextData.createWithText(parsedTitle, ZTextData.create(23, data.titleData, maxLines = 3))
                )
            } else {
                bindTextDataWithDefaults(titleView, ZTextData.create(23, data.titleData))
            }
        } else {
            // A null item hides the whole card instead of leaving old content on screen.
            isVisible = false
        }
    }
}
