/*
 * Draws a card-style LinearLayout whose background is a custom shape: a filled outline with
 * inward-curving top and bottom edges, and a stroke just under the bottom edge. The layout is
 * inflated once in init, which also looks up the title, subtitles, button, bottom image and five
 * stack images. setData pushes text, button and image data into those views and keeps the data for
 * later. onSizeChanged rebuilds both paths from the new size and the data's curveIndent, and
 * onDraw paints them before the children draw on top. Button clicks go to the clickListener given
 * to the constructor, with the data current at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import androidx.core.content.ContextCompat

/**
 * The JvmOverloads constructors let the view be built from XML or in code; clickListener can only
 * be passed here, so a view inflated from XML has none.
 */
class V3ImageTextSnippetType16
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: ButtonClickListener? = null,
) : LinearLayout(
        ctx,
        attrs,
        defStyleAttr,
    ),
    DataSetter<V3ImageTextSnippetDataType16> {
    // Holds the last data passed to setData; the button click handler reads it, and onSizeChanged
    // reads its curveIndent.
    var snippetData: V3ImageTextSnippetDataType16? = null
    // The paths and bounds are reused objects: onSizeChanged resets and refills them, and onDraw
    // only reads them.
    val curvePath = Path()
    val shadowPath = Path()
    val bounds = RectF()

    val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth =
                resources
                    .getDimensionPixelSize(
                        com.application.zomato.R.dimen.sushi_spacing_pico,
                    ).toFloat()
            color = ContextCompat.getColor(context, com.application.zomato.R.color.sushi_color_white)
        }

    // Paints the shadow path; its width also sets strokeOffset in setBezierPathShadow, so changing
    // size_3 moves the shadow path as well.
    val strokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth =
                resources
                    .getDimensionPixelSize(
                        com.application.zomato.R.dimen.size_3,
                    ).toFloat()
            color = ContextCompat.getColor(context, com.application.zomato.R.color.sushi_blue_200)
        }

    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var subtitle1View: ZTextView? = null
    var actionButton: ZButton? = null
    var bottomImageView: ZRoundedImageView? = null
    var stackImageView1: ZRoundedImageView? = null
    var stackImageView2: ZRoundedImageView? = null
    var stackImageView3: ZRoundedImageView? = null
    var stackImageView4: ZRoundedImageView? = null
    var stackImageView5: ZRoundedImageView? = null

    init {
        // ViewGroups skip onDraw by default; without this line the curved background would never
        // be painted.
        setWillNotDraw(false)
        // Inflation must come before the findViewById calls below; an id missing from that layout
        // leaves its field null.
        inflate(getContext(), com.application.zomato.R.layout.layout_v3_image_text_snippet_type_16, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView = findViewById(com.application.zomato.R.id.title)
        subtitleView = findViewById(com.application.zomato.R.id.subtitle)
        subtitle1View = findViewById(com.application.zomato.R.id.subtitle1)
        actionButton = findViewById(com.application.zomato.R.id.button)
        bottomImageView = findViewById(com.application.zomato.R.id.bottom_image)
        stackImageView1 = findViewById(com.application.zomato.R.id.stackImage1)
        stackImageView2 = findViewById(com.application.zomato.R.id.stackImage2)
        stackImageView3 = findViewById(com.application.zomato.R.id.stackImage3)
        stackImageView4 = findViewById(com.application.zomato.R.id.stackImage4)
        stackImageView5 = findViewById(com.application.zomato.R.id.stackImage5)
        // Both lambdas read snippetData at click time, so the latest setData is used; the first
        // yields buttonData to setOnClickWithTracking, and with no data bound the listener is not
        // called.
        actionButton?.setOnClickWithTracking(
            { snippetData?.buttonData },
            { snippetData?.let { data -> clickListener?.onV3ImageTextSnippetType16ButtonClick(data) } },
        )
    }

    // Closed outline whose top and bottom edges dip inwards by curveIndent towards the centre.
    private fun setBezierPath(curveIndent: Float) {
        // The points assume bounds start at 0,0, so right*0.5 is the horizontal centre and
        // bottom*0.5 the vertical one. Example at 400x300 with curveIndent 100: start at (0,150),
        // round the corner to (100,50), then dip with both controls at (200,100) to (300,50); the
        // cubic's midpoint is 0.125*50+0.75*100+0.125*50 = 87.5, so the top edge sinks 87.5 at the
        // centre, not the full 100.
        curvePath.reset()
        curvePath.moveTo(bounds.left, bounds.bottom * 0.5f)
        // Both control points sit on the corner, which gives a rounded corner instead of a sharp
        // one.
        curvePath.cubicTo(
            bounds.left,
            bounds.top,
            bounds.left,
            bounds.top,
            bounds.right * 0.25f,
            bounds.top + curveIndent * 0.5f,
        )
        curvePath.cubicTo(
            bounds.right * 0.5f,
            bounds.top + curveIndent,
            bounds.right * 0.5f,
            bounds.top + curveIndent,
            bounds.right * 0.75f,
            bounds.top + curveIndent * 0.5f,
        )
        curvePath.cubicTo(
            bounds.right,
            bounds.top,
            bounds.right,
            bounds.top,
            bounds.right,
            bounds.bottom * 0.5f,
        )
        // The bottom half mirrors the top and runs right to left; in the example above it reaches
        // 300-87.5 = 212.5 at the centre.
        curvePath.cubicTo(
            bounds.right,
            bounds.bottom,
            bounds.right,
            bounds.bottom,
            bounds.right * 0.75f,
            bounds.bottom - curveIndent * 0.5f,
        )
        curvePath.cubicTo(
            bounds.right * 0.5f,
            bounds.bottom - curveIndent,
            bounds.right * 0.5f,
            bounds.bottom - curveIndent,
            bounds.right * 0.25f,
            bounds.bottom - curveIndent * 0.5f,
        )
        curvePath.cubicTo(
            bounds.left,
            bounds.bottom,
            bounds.left,
            bounds.bottom,
            bounds.left,
            bounds.bottom * 0.5f,
        )
        curvePath.close()
    }

    // Open path along the bottom edge, shifted down by half the stroke width, drawn as the shadow stroke.
    private fun setBezierPathShadow(
        curveIndent: Float,
    ) {
        shadowPath.reset()
        // The stroke is centred on its path, so shifting the path down by half the width puts the
        // stroke's inner edge on the outline; a width of 6 gives an offset of 3 and a band from 0
        // to 6 below the outline.
        val strokeOffset = strokePaint.strokeWidth * 0.5f
        // The path starts on the right edge at mid-height, inset by the offset, and runs right to
        // left; it is left open so only the bottom edge gets stroked.
        shadowPath.moveTo(bounds.right - strokeOffset, bounds.bottom * 0.5f)
        shadowPath.cubicTo(
            bounds.right,
            bounds.bottom + strokeOffset,
            bounds.right,
            bounds.bottom + strokeOffset,
            bounds.right * 0.75f,
            bounds.bottom - curveIndent * 0.5f + strokeOffset,
        )
        shadowPath.cubicTo(
            bounds.right * 0.5f,
            bounds.bottom - curveIndent + strokeOffset,
            bounds.right * 0.5f,
            bounds.bottom - curveIndent + strokeOffset,
            bounds.right * 0.25f,
            bounds.bottom - curveIndent * 0.5f + strokeOffset,
        )
        shadowPath.cubicTo(
            bounds.left,
            bounds.bottom + strokeOffset,
            bounds.left,
            bounds.bottom + strokeOffset,
            bounds.left + strokeOffset,
            bounds.bottom * 0.5f,
        )
    }

    // Binds the items at indices 0 to 4 to the five slots, each with a size_45 square default when
    // the data gives no size; a null list passes null to every slot, and items after the fifth are
    // never shown.
    private fun setStackImages(stackImagesList: List<ImageData>?) {
        stackImageView1.bindImage(
            stackImagesList?.let { getItemAt(0, it) },
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
        )
        stackImageView2.bindImage(
            stackImagesList?.let { getItemAt(1, it) },
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
        )
        stackImageView3.bindImage(
            stackImagesList?.let { getItemAt(2, it) },
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
        )
        stackImageView4.bindImage(
            stackImagesList?.let { getItemAt(3, it) },
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
        )
        stackImageView5.bindImage(
            stackImagesList?.let { getItemAt(4, it) },
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
            getDimenPixels(com.application.zomato.R.dimen.size_45, context),
        )
    }

    // The host implements this to handle the button; it receives the whole bound data, not just
    // the button data.
    interface ButtonClickListener {
        fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Written as an extension on a nullable view, so any of the image fields can be passed; a
         * null view does nothing.
         */
        fun ZRoundedImageView?.bindImage(
            imageData: ImageData?,
            imageWidthInPixels: Int,
            imageHeightInPixels: Int,
        ) {
            this?.apply {
                adjustViewBounds = true
                val param = layoutParams

                param?.let {
                    // Sizes from the data, converted with toPixels, override the defaults, and
                    // each dimension falls back on its own, so data with only a width keeps the
                    // default height. With no layoutParams the size is left alone, but the image
                    // still loads.
                    it.width = imageData?.width?.toPixels() ?: imageWidthInPixels
                    it.height = imageData?.height?.toPixels() ?: imageHeightInPixels
                }
                loadImageAndToggleVisibilityDefault(imageData, null)
            }
        }
    }

    // The ViewGroup calls this before drawing its children, so the shape sits behind the text and
    // images.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke is drawn first and the fill second, so the fill paints over any stroke inside
        // the outline and only the band below it stays visible.
        canvas?.drawPath(shadowPath, strokePaint)
        canvas?.drawPath(curvePath, fillPaint)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Left and top are 0, which the path maths relies on.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // Paths are rebuilt only here, not in setData, so they use the curveIndent held at the
        // last size change, or 100 when no data has been bound yet.
        setBezierPath(snippetData?.curveIndent ?: 100f)
        setBezierPathShadow(snippetData?.curveIndent ?: 100f)
    }

    override fun setData(data: V3ImageTextSnippetDataType16?) {
        snippetData = data
        // The title size 37 and colour must stay in step with the TitlePayload rebind in
        // V3ImageTextSnippetType16Renderer.
        titleView.setMarkdownTextDataWithDefaults(
            data =
                ZTextData.create(
                    textSize = 37,
                    textData = data?.title,
                    textColorResId = com.application.zomato.R.color.sushi_grey_900,
                ),
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            data =
                ZTextData.create(
                    textSize = 13,
                    textData = data?.subtitle,
                    textColorResId = com.application.zomato.R.color.sushi_grey_900,
                ),
        )
        subtitle1View.setMarkdownTextDataWithDefaults(
            data =
                ZTextData.create(
                    textSize = 13,
                    textData = data?.subtitle1,
                    textColorResId = com.application.zomato.R.color.sushi_grey_900,
                ),
        )
        // The width defaults to size_80 and the height to WRAP_CONTENT, so without a height in the
        // data the image sizes itself vertically.
        bottomImageView.bindImage(
            imageData = data?.bottomImage,
            imageWidthInPixels = getDimenPixels(com.application.zomato.R.dimen.size_80, context),
            imageHeightInPixels = ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        actionButton?.setButtonData(data?.buttonData, com.application.zomato.R.dimen.dimen_0)
        setStackImages(data?.stackImagesList)
    }
}
