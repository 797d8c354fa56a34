/*
 * Draws one image-text snippet card from V3ImageTextSnippetDataType23. The constructor inflates
 * the layout and caches its child views. setData then loads both images, fills five text views
 * with black as the default colour, aligns subtitle3 and sets the bottom container's rounded
 * background. The data is kept in snippetData so that dispatchDraw, which runs after the children
 * are drawn, can paint the container's gradient border over them with the radius setData worked
 * out. The paint, path, rect and gradient are held in fields so that every draw reuses the same
 * objects.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.resizeAppCompatImage

class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr), DataSetter<V3ImageTextSnippetDataType23> {

    private val titleView: ZTextView
    /**
     * Read by dispatchDraw. While it is null, no border is drawn.
     */
    private var snippetData: V3ImageTextSnippetDataType23? = null
    private val subtitleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val bgImageView: ZRoundedImageView
    private val topImageView: ZRoundedImageView
    private val bottomContainerView: LinearLayout
    private val clipPath = Path()
    private val boundsRect = Rect()
    /**
     * drawGradientBorder returns this value, and it is handed back on the next draw. setData
     * resets it to null so that new data never reuse the previous gradient.
     */
    private var gradient: LinearGradient? = null
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Passed to drawGradientBorder as defaultStrokeWidth.
     */
    private val nanoSpacing = getDimenPixels(R.dimen.sushi_spacing_nano, context)
    private val defaultRadius = 12.toPixels().toFloat()
    /**
     * Holds eight equal entries, an x and a y radius for each of the four corners. setData
     * replaces it with the border's radius, and dispatchDraw passes it as the border's corners.
     */
    private var cornerRadii = floatArrayOf(
        defaultRadius,
        defaultRadius,
        defaultRadius,
        defaultRadius,
        defaultRadius,
        defaultRadius,
        defaultRadius,
        defaultRadius
    )


    init {
        // Inflation has to come first because each findViewById below looks up a child of the
        // inflated layout, and the vals must be assigned in init.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_23, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        bgImageView = findViewById(R.id.bg_image)
        topImageView = findViewById(R.id.top_image)
        bottomContainerView = findViewById(R.id.bottom_container)

    }

    override fun setData(data: V3ImageTextSnippetDataType23?) {
        snippetData = data
        // A null input still clears snippetData, which stops the border drawing. The child views
        // keep showing the previous data.
        if (data == null) {
            return
        }
        gradient = null
        bgImageView.loadZImageAndToggleVisibility(ZImageData.create(data.bgImageData), 1.176f)
        resizeAppCompatImage(topImageView, data.topImageData, 2.283f, R.dimen.size_60)
        topImageView.loadZImageAndToggleVisibility(ZImageData.create(data.topImageData), null)
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(47, data.bottomContainer?.titleData, defaultTextColor = R.color.color_black)
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, data.bottomContainer?.subtitleData, defaultTextColor = R.color.color_black)
        )
        subtitle1View.setMarkdownTextDataWithDefaults(
            ZTextData.create(14, data.bottomContainer?.subtitle1Data, defaultTextColor = R.color.color_black)
        )
        subtitle2View.setMarkdownTextDataWithDefaults(
            ZTextData.create(14, data.bottomContainer?.subtitle2Data, defaultTextColor = R.color.color_black)
        )

        subtitle3View.setMarkdownTextDataWithDefaults(
            ZTextData.create(11, data.subtitle3Data, defaultTextColor = R.color.color_black)
        )
        // When subtitle3 or its alignment is missing, the text is aligned right.
        val textAlignment = data.subtitle3Data?.alignment ?: TextData.ALIGNMENT.right.name
        subtitle3View.gravity = getGravityFromString(textAlignment)

        // One radius drives both the background and the drawn border, so their corners match. When
        // there is no border or no radius, defaultRadius is used.
        val borderCornerRadius = data.bottomContainer?.borderData?.radius?.getDensityPixels()?.toFloat() ?: defaultRadius
        cornerRadii = floatArrayOf(
            borderCornerRadius, borderCornerRadius, borderCornerRadius, borderCornerRadius,
            borderCornerRadius, borderCornerRadius, borderCornerRadius, borderCornerRadius,
        )
        // When no colour resolves, the background is removed, so a view rebound to new data does
        // not keep the previous item's colour.
        resolveColorData(context, data.bottomContainer?.bgColor)?.let { bgColor ->
            setTwoLevelCornerBackground(
                borderCornerRadius, borderCornerRadius, bgColor, bottomContainerView
            )
        } ?: run { bottomContainerView.background = null }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Border of the bottom container is drawn on top of the children
        snippetData?.bottomContainer?.borderData?.let {
            // Left and top come from the container's position inside this FrameLayout, because the
            // canvas here belongs to the parent and not to the container.
            gradient = drawGradientBorder(view = bottomContainerView, 
                canvas = canvas,
                border = it,
                paint = borderPaint,
                path = clipPath,
                bounds = boundsRect,
                gradient = gradient,
                defaultStrokeWidth = nanoSpacing,
                corners = cornerRadii,
                left = bottomContainerView.x.toInt(),
                top = bottomContainerView.y.toInt(),
                width = bottomContainerView.x.toInt() + bottomContainerView.measuredWidth
            )
        }
    }
}
