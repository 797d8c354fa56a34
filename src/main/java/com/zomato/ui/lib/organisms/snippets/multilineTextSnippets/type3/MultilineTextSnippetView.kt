/*
 * Renders type 3 multiline text data from a fixed inflated layout: a title, an optional image and
 * a vertical stack of subtitles. The child views are looked up once at construction. Each setData
 * call rebinds all of them and rebuilds the subtitle stack from scratch, while a null argument
 * leaves the previous binding on screen.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class MultilineTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<MultilineTextSnippetDataType3> {

    /**
     * Inflation must run before the property initializers below, because they call findViewById on
     * the inflated children, and Kotlin runs init blocks and initializers in declaration order.
     */
    init {
        inflate(context, R.layout.layout_multi_line_text_snippet_type_3, this)
    }

    var snippetData: MultilineTextSnippetDataType3? = null
    val verticalSubtitlesLayout: LinearLayout = findViewById(R.id.verticalSubtitlesLL)
    val imageView: ZRoundedImageView = findViewById(R.id.image)
    val titleView: ZTextView = findViewById(R.id.title)

    override fun setData(data: MultilineTextSnippetDataType3?) {
        data ?: return
        snippetData = data

        titleView.bindTextDataWithDefaults(ZTextData.Companion.create(23, data.titleData))

        imageView.loadImageAndToggleVisibility(snippetData?.imageData, 1f)

        // The title's alignment string is mapped to a Gravity value and set after binding, so it
        // is the last gravity written to the view.
        titleView.gravity = getGravityFromString(data.titleData?.alignment)

        if (!data.verticalSubtitles.isNullOrEmpty()) {
            val context = verticalSubtitlesLayout.context
            verticalSubtitlesLayout.visibility = View.VISIBLE
            // Clears rows from an earlier setData call on the same view so they do not pile up.
            verticalSubtitlesLayout.removeAllViews()
            data.verticalSubtitles?.forEach { textData ->
                val linearLayoutForTextAndTickMark = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_VERTICAL
                }
                val subtitleView = ZTextView(context)

                // Markdown is parsed only when isMarkdown equals 1. A value of 0, null or any
                // other value shows the raw text.
                val parsedText = if (textData.isMarkdown == 1) {
                    parseMarkdownTextWithDefaults(context, textData.text)
                } else {
                    textData.text
                }
                subtitleView.bindTextDataWithDefaults(
                    ZTextData.createWithText(
                        parsedText,
                        ZTextData.Companion.create(
                            21,
                            textData,
                            colorRes = R.color.sushi_grey_600,
                            maxLines = 3
                        )
                    )
                )
                // The subtitle goes straight into the vertical container, followed by a padded spacer layout
                verticalSubtitlesLayout.addView(subtitleView)
                // The margin is set after addView, reading the params the view holds once it is
                // attached to the vertical container.
                subtitleView.layoutParams = (subtitleView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }

                val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                linearLayoutForTextAndTickMark.setPadding(0, paddingVertical, 0, 0)

                verticalSubtitlesLayout.addView(linearLayoutForTextAndTickMark)
            }
        } else {
            // A null or empty list hides the container entirely.
            verticalSubtitlesLayout.visibility = View.GONE
        }
    }

    companion object {}
}
