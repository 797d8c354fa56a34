/*
 * Lays out an image beside a text column in a horizontal row and rebuilds the child order on every
 * setData call. setData clears all children, applies the container background, then adds the image
 * and the text column in an order chosen by alignment. The column stacks a title, an optional row
 * of small icons from imageList, a subtitle and a markdown subtitle. The same child views are
 * reused across binds; only the icon ImageViews are created fresh each time.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.applyBackgroundConfig

class ZEditionImageTextSnippetType2 : LinearLayout, DataSetter<EditionImageTextSnippetType2Data> {
    private val imageView = ImageView(context)
    private val contentContainer = LinearLayout(context)
    private val titleText = ZTextView(context)
    private val subtitleText = ZTextView(context)
    private val subtitle2Text = ZTextView(context)
    private val imageRow = LinearLayout(context)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        contentContainer.orientation = VERTICAL
        imageRow.orientation = HORIZONTAL
    }

    override fun setData(data: EditionImageTextSnippetType2Data?) {
        // Detaching every child first is what lets the reused views be added again, since a view
        // that still has a parent cannot be added to another.
        removeAllViewsInLayout()
        applyBackgroundConfig(data?.containerData)
        setupSnippet(data)
    }

    private fun setupSnippet(data: EditionImageTextSnippetType2Data?) {
        // Right alignment puts the text column first and the image at the end; left, any other
        // value or a null model puts the image first.
        when (data?.alignment) {
            TextData.ALIGNMENT.right -> {
                layoutTextColumn(data)
                layoutImage(data)
            }
            TextData.ALIGNMENT.left -> {
                layoutImage(data)
                layoutTextColumn(data)
            }
            else -> {
                layoutImage(data)
                layoutTextColumn(data)
            }
        }
    }

    fun layoutTextColumn(data: EditionImageTextSnippetType2Data?) {
        // Clears the column's own children for the same reason, including the icon row, which is
        // added back only when it has icons.
        contentContainer.removeAllViewsInLayout()
        // Zero width with weight 1 makes the column take whatever horizontal space the image
        // leaves.
        val contentLP = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        contentLP.gravity = Gravity.CENTER_VERTICAL
        contentContainer.layoutParams = contentLP
        contentContainer.setMarginsFromDimens(
            R.dimen.sushi_spacing_extra,
            null,
            R.dimen.sushi_spacing_extra,
            null
        )

        contentContainer.addView(titleText)
        titleText.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                sizeType = 13,
                textData = data?.titleData
            )
        )

        imageRow.removeAllViewsInLayout()
        data?.imageList?.forEach {
            val imageView = ImageView(context)
            imageRow.addView(imageView)
            // addView has already given the new icon default params from the row, so this is not
            // null.
            val imageLp = imageView.layoutParams
            imageView.setMarginsFromDimens(
                null,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_mini
            )
            // Each icon is a square whose side is the sushi_spacing_loose dimension.
            imageLp.width = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            imageLp.height = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            imageView.layoutParams = imageLp

            imageView.loadImageWithDefaults(it)
        }

        // An empty or null imageList leaves the row out, so the column then holds only the three
        // texts.
        if (imageRow.childCount > 0) {
            contentContainer.addView(imageRow)
        }

        contentContainer.addView(subtitleText)
        subtitleText.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                sizeType = 13,
                textData = data?.subTitleData
            )
        )

        contentContainer.addView(subtitle2Text)
        // Unlike the other texts, this one is bound through the markdown setter.
        subtitle2Text.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                sizeType = 13,
                textData = data?.subTitleData2
            )
        )

        addView(contentContainer)
    }

    fun layoutImage(data: EditionImageTextSnippetType2Data?) {
        addView(imageView)

        val imageLP = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Each side defaults to WRAP_CONTENT and is replaced only when the model gives it,
        // converted by toPixels; e.g. a height alone leaves the width wrapping the drawable.
        data?.imageData?.height?.let {
            imageLP.height = it.toPixels()
        }
        data?.imageData?.width?.let {
            imageLP.width = it.toPixels()
        }
        imageView.layoutParams = imageLP

        imageView.loadImageAndToggleVisibilityDefault(data?.imageData, null)
    }


}
