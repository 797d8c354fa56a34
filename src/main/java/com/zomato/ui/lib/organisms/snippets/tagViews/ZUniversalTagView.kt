/*
 * A vertical LinearLayout that shows a tag: a coloured text with an optional prefix icon on a
 * gradient or solid rounded background, and a subtitle below it. Construction inflates the layout
 * into this view and stores the child views in nullable fields. The static bindTagData extension
 * then fills those children from a TagData, so it must run after construction. Because every child
 * is reached through a safe call, a child whose id is missing from the layout is skipped rather
 * than causing a crash.
 */
package com.zomato.ui.lib.organisms.snippets.tagViews

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground

class ZUniversalTagView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attributeSet, defStyleAttr, defStyleRes) {

    var containerView: LinearLayout? = null
    var subtitle: ZTextView? = null
    var tagViewIcon: ZIconFontTextView? = null
    var tagViewText: ZTextView? = null
    var titleContainer: LinearLayout? = null

    init {
        // inflate attaches the layout to this view and returns it, so each lookup searches the
        // inflated children; a missing id leaves that field null.
        inflate(context, R.layout.universal_tag_view, this).apply {
            containerView = findViewById(R.id.containerView)
            subtitle = findViewById(R.id.subtitle)
            tagViewIcon = findViewById(R.id.tagViewIcon)
            tagViewText = findViewById(R.id.tagViewText)
            titleContainer = findViewById(R.id.titleContainer)
        }

        // The view asks to wrap its content both ways; a parent can still replace these params
        // when it adds the view.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    companion object {
        @JvmStatic
        fun ZUniversalTagView.bindTagData(data: TagData?) {
            // Null data returns at once and leaves any earlier binding on screen.
            if (data == null) {
                return
            }
            val container = containerView
            container?.orientation = VERTICAL

            val params: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            tagViewText?.layoutParams = params
            val containerParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

            titleContainer?.layoutParams = containerParams

            tagViewText?.let {
                // White is the fallback when the tag text has no colour or its colour cannot be
                // resolved.
                val color = resolveColorData(context, data.tagText?.color) ?: ContextCompat.getColor(context, R.color.sushi_white)
                it.setTextColor(color)
            }

            tagViewText?.text = data.tagText?.text
            tagViewText?.setTextViewType(32)

            // The flag starts true, so a null or empty icon code hides the icon; a reused view
            // then does not keep an icon from an earlier bind.
            var shouldHideIcon = true
            data.tagText?.prefixIcon?.code?.takeIf { it.isNotEmpty() }?.let {
                tagViewIcon?.isVisible = true
                tagViewIcon?.text = it
                tagViewIcon?.run {
                    val iconColor = resolveColorData(context, data.tagText?.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                    setTextColor(iconColor)
                }
                shouldHideIcon = false
            }

            if (shouldHideIcon) {
                tagViewIcon?.isVisible = false
            }

            // Example: a 320 dpi screen passes this test and gets the dimen_11 size in pixels,
            // while a 480 dpi screen keeps the size set by the layout.
            if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400) {
                // Smaller icon on lower-density screens
                tagViewIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_11))
            }
            // This writes the corner radius into the caller's TagData object, changing the object
            // passed in.
            data.gradientColorData?.cornerRadius = getDimenPixels(R.dimen.size_6, context).toFloat()
            container?.setGradientOrColorBackground(data.gradientColorData, cornerRadius = context.resources.getDimension(R.dimen.size_6))
            // bindTextData is called on the nullable subtitle field; its text colour defaults to
            // white.
            subtitle.bindTextData(
                ZTextData.Companion.create(
                    data = data.subtitle,
                    type = 11,
                    textColorRes = R.color.sushi_white,
                ),
            )
        }
    }
}
