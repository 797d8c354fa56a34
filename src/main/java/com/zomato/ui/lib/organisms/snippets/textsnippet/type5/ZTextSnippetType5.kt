/*
 * Renders a vertical snippet from ZTextSnippetType5Data: a prefix icon, a title with an end icon,
 * a markdown subtitle and an optional sized left image, then the container's padding. Child views
 * are inflated and looked up once at construction. setData binds everything in one pass and keeps
 * the data so the click handler can read its click action later. Padding comes from the data's
 * layout config when present; otherwise it depends on the border and on whether the subtitle is
 * visible, so the subtitle must be bound first.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.buildIconText
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper

open class ZTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ActionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZTextSnippetType5Data> {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Holds the most recently bound item for click handling; stays null until setData receives
     * non-null data.
     */
    @JvmField var data: ZTextSnippetType5Data? = null
    private val listener = listener

    fun interface ActionListener {
        fun onTextSnippetType5Clicked(actionItemData: ActionItemData?)
    }

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_5, this)
        // Both lambdas read data at click time, so a click before setData, or one with no
        // clickAction, never reaches the listener.
        setOnClickWithTracking({ this.data }, {
            data?.clickAction?.let { listener?.onTextSnippetType5Clicked(it) }
        })
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Initializers and init blocks run in declaration order, so these lookups work only because
     * inflation happens above; moving them earlier would fail.
     */
    private val prefixIconView: ZIconFontTextView = findViewById(R.id.prefixIcon)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val titleContainer: LinearLayout = findViewById(R.id.titleContainer)
    private val leftImageView: ZRoundedImageView = findViewById(R.id.prefix_image)
    /**
     * The two side paddings are the fallback horizontal values, and dimen0 is the fallback
     * vertical padding when there is no border.
     */
    val sidePaddingSmall = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    val sidePaddingLarge = resources.getDimensionPixelOffset(R.dimen.size_40)
    val dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)

    override fun setData(data: ZTextSnippetType5Data?) {
        // Null input is ignored, leaving the previous data and views unchanged.
        data ?: return
        this.data = data

        prefixIconView.setIconDataSimple(data.prefixIconData)

        // The title shows only with non-empty text; the elvis branch runs only when this chain
        // yields null, because apply returns the view.
        data.titleData?.takeIf { it.text.isNotEmpty() }?.run {
            titleView.visibility = View.VISIBLE
            // Only isMarkdownText == 1 turns on markdown parsing; any other value uses the text as
            // is.
            val titleTextData = if (this.isMarkdownText == 1) {
                parseMarkdownTextWithDefaults(titleView.context, text.toString())
            } else {
                text
            }
            val snippetContext = this@ZTextSnippetType5.context
            val titleData = this
                titleView.apply {
                    text = ViewStyleUtils.buildIconText(
                        snippetContext,
                        false,
                        titleData.iconEndCode,
                        titleTextData,
                        getDimenPixels(R.dimen.sushi_textsize_400, snippetContext).toFloat(),
                        titleData.getTextColor(snippetContext),
                        false,
                        titleData.getIconEndColor(snippetContext),
                        floatArrayOf(getDimenPixels(R.dimen.sushi_textsize_200, snippetContext).toFloat()),
                    )
                    titleData.type?.let {
                        setTextViewType(it)
                    }
                    // A missing textAlignment falls back to Gravity.START, and the same gravity
                    // aligns the text inside the view and the view within titleContainer.
                    val setGravity = titleData.textAlignment?.run {
                        getGravityFromString(this)

                    } ?: Gravity.START
                    this.gravity = setGravity
                    setLayoutGravity(setGravity, titleContainer)
                }
        } ?: run {
            titleView.visibility = View.GONE
        }
        subtitleView.apply {
            // Unlike the title, visibility is not set here, and the alignment is applied against
            // the subtitle view itself instead of a container.
            setMarkdownTextDataWithDefaults(data.subtitle1Data)
            val subtitleGravity = data.subtitle1Data?.textAlignment?.let { textAlignment ->
                getGravityFromString(textAlignment)
            } ?: Gravity.START
            gravity = subtitleGravity
            setLayoutGravity(subtitleGravity, this)
        }

        // A null or empty url hides the image.
        data.leftImageData?.takeUnless { it.url.isNullOrEmpty() }?.run {
            leftImageView.visibility = View.VISIBLE
            leftImageView.loadZImage(this)
            val size = ResourceHelper.getDimensionSize(R.dimen.dimen_16)

            // The dimen_16 size is passed as the default for both sides, together with the data's
            // width, height and aspectRatio; the resolved pair is truncated to whole pixels.
            val (width, height) = SnippetTagHelper.resolveSize(size, size, this.width, this.height, this.aspectRatio)
            leftImageView.setLayoutSize(width.toInt(), height.toInt())
        } ?: run {
            leftImageView.visibility = View.GONE
        }

        // When a layout config exists it sets both padding and margins; the fallback branch sets
        // only padding and leaves margins as they were.
        data.layoutConfigData?.run {
            setPaddingFromData(this)
            setMarginsFromData(this)
        } ?: run {
            // Any non-null border gives dimen_10 top and bottom, whatever its contents.
            val paddingVertical = when (data.border) {
                null -> dimen0
                else -> ResourceHelper.getDimensionOffset(R.dimen.dimen_10)
            }
            // Wider side padding when the subtitle is shown
            val paddingHorizontal = when (subtitleView.isVisible) {
                // Reads the visibility the subtitle has after binding above; for example, with a
                // border and a visible subtitle, padding is size_40 left and right and dimen_10
                // top and bottom.
                true -> sidePaddingLarge
                false -> sidePaddingSmall
            }
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        }
    }

}
