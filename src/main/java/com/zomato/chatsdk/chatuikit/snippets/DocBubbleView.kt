/*
 * Shows a document attachment card inside a text bubble, along with download state and file
 * details. The init block narrows the placeholder, inflates the card and inserts it into the
 * `layout_placeholder` found in this view's hierarchy. `setData` keeps the latest `DocBubbleData`
 * in `currentData` and picks which download controls to show. It then fills in the icon, file name
 * and size. A click on the card passes `currentData.path` to `interaction.openDocument`.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.helpers.createColorFilter
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class DocBubbleView @JvmOverloads constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleModifier: Int = 0,
        interaction: DocBubbleInteraction? = null
): TextBubbleView(ctx, attributeSet, defStyle, defStyleModifier, interaction) {

    /**
     * Read by the click listener, so clicks use the latest bound data. It stays null until
     * `setData` receives a `DocBubbleData`, and until then clicks do nothing.
     */
    var currentData: DocBubbleData? = null

    override val interaction = interaction
    val downloadButton: ZIconFontTextView
    val iconView: ZRoundedImageView
    val pdfDetails: ZTextView
    val pdfName: ZTextView
    val playProgressBar: ProgressBar
    val stopButton: ZIconFontTextView

    init {
        val p = getMaxPlaceholderWidthInPixels()
        val s = ResourceHelper.getDimensionOffset(R.dimen.size_64)
        setPlaceholderWidthInPixels(p - s)
        // `typedArray` holds the inflated card root, and every card child below is looked up in
        // it.
        val typedArray = View.inflate(ctx, R.layout.chat_doc_bubble, null)
        val loLayout = findViewById<LinearLayout>(R.id.layout_placeholder)
        val docBubble = typedArray.findViewById<ConstraintLayout>(R.id.doc_bubble)
        downloadButton = typedArray.findViewById(R.id.download_button)
        iconView = typedArray.findViewById(R.id.icon_view)
        pdfDetails = typedArray.findViewById(R.id.pdf_details)
        pdfName = typedArray.findViewById(R.id.pdf_name)
        playProgressBar = typedArray.findViewById(R.id.play_progress_bar)
        stopButton = typedArray.findViewById(R.id.stop)
        setSolidBackgroundWithRadius(
            backgroundColor = ResourceHelper.getColor(R.color.sushi_white),
            radius =
                ResourceHelper.getDimensionOffset(R.dimen.sushi_corner_radius_large),
            view = typedArray,
        )
        val layoutParams = ConstraintLayout.LayoutParams(p - s, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        layoutParams.setMargins(
            0,
            0,
            0,
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_micro)
        )

        // Index 0 places the card before any children the placeholder already holds.
        loLayout.addView(
            typedArray,
            0,
            layoutParams
        )

        docBubble.setOnClickListener {
            // A null `currentData` or `path` makes the click a no-op.
            currentData?.path?.let { url ->
                interaction?.openDocument(url)
            }
        }
        // The spinner is tinted only when an indeterminate drawable exists.
        playProgressBar.indeterminateDrawable?.colorFilter = createColorFilter(ChatUiKit.sdkVersion)
    }

    /**
     * The progress bar and stop button are always shown together. The download button is visible
     * exactly when they are hidden.
     */
    fun setDownloading(downloading: Boolean) {
        playProgressBar?.visibility = if (downloading) View.VISIBLE else View.GONE
        stopButton?.visibility = if (downloading) View.VISIBLE else View.GONE
        downloadButton?.visibility = if (downloading) View.GONE else View.VISIBLE
    }

    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        val currentData = data as? DocBubbleData
        currentData?.let {
            this.currentData = it
            // A downloading flag on the data wins, so `getMediaInfo` is not consulted.
            if (it.isDownloading) {
                setDownloading(true)
            } else {
                // If `interaction` or its result is null, the three controls keep whatever
                // visibility they had before.
                interaction?.getMediaInfo(it)?.let {
                    // A non-null `first` hides all three controls. Otherwise `second` is stored
                    // back on the data and drives the controls.
                    if (it.first != null) {
                        this.playProgressBar?.visibility = View.GONE
                        this.stopButton?.visibility = View.GONE
                        this.downloadButton?.visibility = View.GONE
                    } else {
                        this.currentData?.isDownloading = it.second
                        setDownloading(it.second)
                    }
                }
            }
            this.iconView?.loadImageAndToggleVisibilityDefault(it.icon, null)
            this.pdfName?.setTextData(
                ZTextData.create(
                    type = 14,
                    textData = it.displayFileName
                )
            )
            // Without `docMediaData` or `size`, null text data is passed.
            this.pdfDetails?.setTextData(
                it.docMediaData?.size?.let { size ->
                    ZTextData.create(
                        type = 21,
                        text =
                            size.toLong().toDouble().let { size ->
                                when {
                                    // The size becomes a `Double` before dividing, so fractions
                                    // survive. For example, 1,572,864 bytes gives "1.5 MB", 1536
                                    // gives "2 kB" (1.5 rounded) and 512 gives "512 B".
                                    size >= 1073741824 -> "%.1f GB".format(size/1073741824)
                                    size >= 1048576 -> "%.1f MB".format(size/1048576)
                                    size >= 1024 -> "%.0f kB".format(size/1024)
                                    else -> "${size.toLong()} B"
                                }
                            },
                        colorRes = R.color.sushi_grey_600
                    )
                }
            )
        }
    }

    /**
     * Combines the text-bubble and media-bubble callbacks with document ones. `openDocument`
     * receives the card's `path` on click.
     */
    interface DocBubbleInteraction : TextBubbleInteraction, BaseChatBubbleView.MediaBubbleInteraction {
        fun openDocument(key: String)
        fun resolveFileUrl(key: String?) : String?
    }
}
