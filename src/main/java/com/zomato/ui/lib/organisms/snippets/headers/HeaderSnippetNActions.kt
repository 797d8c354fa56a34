/*
 * Fills a header row in an AsyncCell from SnippetHeaderType4DataV2. onViewInflated looks up the
 * title, left image, subtitle and two separator views and wires a row click. setData then fills
 * those views, stores the data in currentData and applies padding. Because views and currentData
 * are lateinit, inflation must come before setData, and setData must come before any click.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

class HeaderSnippetNActions @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: HeaderSnippetNInteraction? = null
) : AsyncCell(context, attrs, defStyleAttr), DataSetter<SnippetHeaderType4DataV2> {

    override fun getLayoutId(): Int = R.layout.snippet_header_type_4_v2

    private lateinit var title: ZTextView
    private lateinit var leftImage: ZRoundedImageView
    private lateinit var subtitle: ZTextView
    private lateinit var leftSeparator: View
    private lateinit var rightSeparator: View

    /**
     * Holds the last non-null data so the click listener can pass it on; reading it before the
     * first setData throws.
     */
    lateinit var currentData: SnippetHeaderType4DataV2

    override fun onViewInflated(view: View) {
        title = findViewById(com.appsflyer.R.id.title)
        leftImage = findViewById(R.id.left_image)
        subtitle = findViewById(R.id.subtitle)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)

        // currentData is read at tap time, so the most recent data is sent; with no interaction
        // set, taps do nothing.
        setOnClickListener { interaction?.onHeaderType4Clicked(currentData) }
    }

    override fun setData(data: SnippetHeaderType4DataV2?) {
        // A null payload leaves the views and currentData unchanged.
        data ?: return
        this.currentData = data

        title.setMarkdownTextDataWithDefaults(
                ZTextData.create(13, data.title, textColor = R.color.sushi_grey_800)
        )

        // The left image comes from the title's prefix image and is sized with aspect ratio 1f and
        // default dimension sushi_spacing_extra before it is loaded.
        ViewStyleUtils.resizeAppCompatImage(
                leftImage,
                data.title?.prefixImage,
                aspectRatio = 1f,
                defaultDimenRes = R.dimen.sushi_spacing_extra
        )
        leftImage.loadImageAndToggleVisibilityDefault(data.title?.prefixImage, null)

        subtitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(2, data.subtitle, textColor = R.color.sushi_grey_500)
        )

        leftSeparator.apply {
            // Only an explicit false hides the separator; null or true shows it, coloured from
            // separatorColor, or sushi_grey_100 when that does not resolve.
            if (data.shouldShowSeparator == false) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                setBackgroundColor(
                        resolveColorData(this@HeaderSnippetNActions.context, data.separatorColor)
                                ?: ContextCompat.getColor(this@HeaderSnippetNActions.context, R.color.sushi_grey_100)
                )
            }
        }

        rightSeparator.apply {
            // Uses the same flag and colour rule as the left separator, so both sides match.
            if (data.shouldShowSeparator == false) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                setBackgroundColor(
                        resolveColorData(this@HeaderSnippetNActions.context, data.separatorColor)
                                ?: ContextCompat.getColor(this@HeaderSnippetNActions.context, R.color.sushi_grey_100)
                )
            }
        }

        // When the data has no layoutConfigData, a default LayoutConfigData is passed, so
        // setPaddingFromData runs on every bind.
        setPaddingFromData(data.layoutConfigData ?: LayoutConfigData())
    }

    /**
     * Receives the data held in currentData when the row is tapped.
     */
    interface HeaderSnippetNInteraction {
        fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)
    }
}
