/*
 * Lays out a horizontal row in code, with a small image on the left and a title to its right.
 * setData binds the image and title from V3ImageTextSnippetDataType19. It then either gives this
 * view a rounded, coloured background or clears it, so a reused instance never keeps an earlier
 * item's background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.applyImageSize

class V3ImageTextSnippetDataType19View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType19> {

    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val defaultRadius = context.resources.getDimensionPixelSize(R.dimen.dimen_0)

    init {
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.size28)
        val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        this.orientation = HORIZONTAL

        val imageLayoutParams = LayoutParams(imageSize, LayoutParams.WRAP_CONTENT).apply{
            gravity = Gravity.TOP
            leftMargin = spacingBase
            bottomMargin = spacingBase
        }
        imageView.layoutParams = imageLayoutParams
        // This keeps the image's aspect ratio at the fixed width, so the image's height follows
        // the picture.
        imageView.adjustViewBounds = true
        addView(imageView)

        val title2LayoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingBase
                rightMargin = spacingBase
                gravity = Gravity.CENTER_VERTICAL
            }
        titleView.layoutParams = title2LayoutParams
        addView(titleView)

    }

    override fun setData(type: V3ImageTextSnippetDataType19?) {
        imageView.applyImageSize(type?.imageData)

        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                23,
                type?.titleData
            )
        )

        val bgColor = type?.snippetBGColor

        // The background is cleared both when there is no item and when it has no colour, so a
        // recycled view does not show the previous item's colour.
        if(type == null || bgColor == null){
            background = null
        }
        else{
            // bgColor is non-null here, so the let always runs, and transparent is used only when
            // resolveColorData returns null. Missing radii fall back to defaultRadius.
            val bgColorResolved = bgColor.let { context.resolveColorData(it) } ?: ContextCompat.getColor(context, R.color.color_transparent)
            setTwoLevelCornerBackground(
                type.topRadius ?: defaultRadius.toFloat(),
                type.bottomRadius ?: defaultRadius.toFloat(),
                bgColorResolved,
                this
            )
        }



    }
}
