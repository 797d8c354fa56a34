/*
 * Shows one ImageTextSnippetDataType15 item as a ConstraintLayout that inflates its own layout and
 * passes all binding to a nested ViewHolder. The outer setData drops null and forwards the item to
 * the holder. The holder stores the item, fills the title, subtitles, progress bar and icon, and
 * then sets padding and the rounded background in setUpBgColor. A click on the root view sends the
 * stored item to the listener given through setInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZImageTextSnippetType15 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DataSetter<ImageTextSnippetDataType15> {

    init {
        // Passing this as the root attaches the inflated children directly to this layout.
        View.inflate(context, R.layout.layout_gold_unlocks, this)
    }

    // Created after inflation so the holder can find its child views
    val holder = ViewHolder(this)

    /**
     * Clicks that happen before this is called are not reported, because interaction is still
     * null.
     */
    fun setInteraction(interaction: SnippetClickListener) {
        holder.interaction = interaction
    }

    /**
     * Every child lookup except parentLayout is nullable, so this holder can wrap layouts that
     * lack some of these views, and binding skips the missing ones.
     */
    class ViewHolder(val view: View) : DataSetter<ImageTextSnippetDataType15> {
        private val titleText: ZTextView? = view.findViewById(R.id.title)
        private val icon: ImageView? = view.findViewById(R.id.iconImageView)
        private val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        private val subtitle2: ZTextView? = view.findViewById(R.id.subtitle2)
        private val progressBar : ZProgressBar? = view.findViewById(R.id.progress)
        private val parentLayout: ConstraintLayout = view.findViewById(R.id.parent_layout)

        var interaction: SnippetClickListener? = null

        /**
         * Holds the most recently bound item, which the click listener and setUpBgColor read.
         */
        @JvmField var data: ImageTextSnippetDataType15? = null

        init {
            // The listener is registered only once. Because it reads data when the click happens,
            // it always reports the latest bound item and does nothing while data is null.
            view.setOnClickListener {
                data?.let {
                    interaction?.onSnippetClicked(it)
                }
            }
        }

        /**
         * A null item skips content binding but still runs setUpBgColor, which then applies the
         * no-border padding and white colours.
         */
        override fun setData(data: ImageTextSnippetDataType15?) {
            this.data = data
            data?.let {
                titleText?.apply {
                  this.setMarkdownTextDataWithDefaults(
                      data = ZTextData.create(
                          size = 25,
                          textData = it.titleData,
                          defaultColor = android.R.attr.textColorPrimary
                      )
                  )}

                subtitle?.apply {
                    this.setMarkdownTextDataWithDefaults(
                        data = ZTextData.create(
                            size = 13,
                            textData = it.subtitleData1,
                            defaultColor = android.R.attr.textColorSecondary
                        )
                    )
                }

                subtitle2?.apply {
                    this.setMarkdownTextDataWithDefaults(
                        data = ZTextData.create(
                            size = 11,
                            textData = it.subtitleData2,
                            defaultColor = android.R.attr.textColorSecondary
                        )
                    )
                    // Only the second subtitle takes its gravity from the alignment string sent by
                    // the server.
                    gravity = getGravityFromString(it.subtitleData2?.alignment)
                }

                val progressBarAttributes = it.progressBarData
                // The bar is shown only when progress_bar is present. Otherwise it is GONE, and a
                // null totalProgress draws as 0.
                if (progressBarAttributes != null) {
                    val progress = progressBarAttributes.totalProgress
                    progressBar?.visibility = View.VISIBLE
                    progressBar?.progress = progress ?: 0
                    // When bgColorData is null, the bar's background is left as it was and is not
                    // reset.
                    progressBarAttributes.bgColorData?.let { it1 ->
                        progressBar?.setBackGroundColor(it1)
                    }
                    // The gradient uses only the item at index 0 plus the bar's background colour.
                    // For example, progressColors [A, B] with background C gives the gradient [A,
                    // C].
                    progressBarAttributes.progressColors?.takeIf { it.isNotEmpty() }?.let { colorList ->
                        progressBar?.setGradientColor(listOf(getItemAt(0, colorList), progressBarAttributes.bgColorData))
                    }
                } else
                    progressBar?.visibility = View.GONE

                icon?.apply {
                    this.loadImageAndToggleVisibilityDefault(it.imageData, null)
                }
            }
            setUpBgColor()
        }

        /**
         * With a border colour, all sides get extra padding. Without one, the sides and top get
         * femto padding and the bottom gets mini padding.
         */
        private fun setUpBgColor() {
            if (data?.borderColor != null)
                parentLayout.setPaddingFromDimens(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra
                )
            else
                parentLayout.setPaddingFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_mini
                )

            val context = view.context
            // A null corner radius gives square corners (0f).
            val cornerRadius = data?.cornerRadius?.toPixels() ?: 0f
            // Colors fall back to white when they can't be resolved
            val bgColor = context?.let { resolveColorData(it, data?.bgColor) }
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            // An unresolved or missing border colour falls back to white, so the stroke is still
            // drawn, just in white.
            val borderColor = context?.let { resolveColorData(it, data?.borderColor) }
                ?: ContextCompat.getColor(context, R.color.sushi_white)

            // The stroke is always drawn, with a width equal to the pixel size of
            // sushi_spacing_pico.
            parentLayout.setRectBackgroundWithDefaults(
                bgColor,
                cornerRadius,
                borderColor,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
        }
    }

    /**
     * Null is ignored here, so the previous binding and stored item stay in place.
     */
    override fun setData(data: ImageTextSnippetDataType15?) {
        data ?: return

        holder.setData(data)
    }

    interface SnippetClickListener {

        /**
         * The holder only calls this with non-null data, even though the parameter is nullable.
         */
        fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    }
}
