/*
 * Shows a V2ImageTextSnippetDataType39 as a vertical card. init inflates the layout and finds the
 * child views, and setData stores the data and passes each field to its view. Two click paths read
 * the stored data. The vote button sends toggleButtonData to the interaction and rebinds itself
 * only when the callback reports true. A tap on the view itself passes the whole data to
 * onSnippetBound. Until setData runs, both paths see null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper

class ZV2ImageTextSnippetType39 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetInteraction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataSetter<V2ImageTextSnippetDataType39> {
    /**
     * This is the last value given to setData. Both click handlers read it when they fire, so they
     * act on whatever data is bound at that moment.
     */
    private var snippetData: V2ImageTextSnippetDataType39? = null
    private val leftIcon: ZIconFontTextView
    private val rightIcon: ZIconFontTextView
    private val resImage: ZRoundedImageView
    private val resName: ZTextView
    private val resLocation: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val voteButton: ZButton

    init {
        // The layout is inflated into this view first, so every findViewById call below must come
        // after this line.
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_39, this)
        leftIcon = findViewById(R.id.left_icon)
        resImage = findViewById(R.id.resImage)
        resLocation = findViewById(R.id.resLocation)
        resName = findViewById(R.id.resName)
        rightIcon = findViewById(R.id.right_icon)
        val rootContainer: View = findViewById(R.id.root_container)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        voteButton = findViewById(R.id.voteButton)
        // FrameLayout's MATCH_PARENT and WRAP_CONTENT are inherited from ViewGroup.LayoutParams,
        // so this gives a full-width, content-height LinearLayout.LayoutParams.
        layoutParams = LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        orientation = VERTICAL
        // Children of the root container are clipped to its outline, for example a rounded
        // background, so they do not draw past its corners.
        rootContainer.clipToOutline = true

        voteButton.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    // The flag is turned on first because performHapticFeedback does nothing when
                    // the view's haptic setting is off.
                    voteButton.isHapticFeedbackEnabled = true
                    voteButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    // The callback reads snippetData when it runs, not when the click happened. If
                    // setData ran in between, the newer toggle data is bound.
                    interaction?.onToggleButtonClicked(snippetData?.toggleButtonData) {
                        // Rebind the button only when the toggle was accepted
                        if (it) {
                            SnippetToggleHelper.bindToggleButton(
                                voteButton,
                                snippetData?.toggleButtonData,
                            )
                        }
                    }
                }
            },
        )
        // This fires only for taps that reach this view. The vote button has its own listener and
        // consumes its clicks. With no data bound yet, nothing is sent.
        this.setOnClickListener {
            snippetData?.let { interaction?.onSnippetBound(it) }
        }
    }

    /**
     * Every field is passed through even when data or the field is null, so any handling of
     * missing values is left to the helper functions.
     */
    override fun setData(data: V2ImageTextSnippetDataType39?) {
        snippetData = data
        resImage.loadImageAndToggleVisibilityDefault(data?.imageData, null)
        resName.setTextDataWithDefaults(data?.titleData)
        resLocation.setTextDataWithDefaults(data?.subtitleData)
        subtitle2.setTextDataWithDefaults(data?.subtitle2Data)
        subtitle3.setTextDataWithDefaults(data?.subtitle3Data)
        leftIcon.setIconDataWithFallback(data?.leftIconData)
        rightIcon.setIconDataWithFallback(data?.rightIconData)
        // This is the same binding the vote callback repeats after an accepted toggle, so both
        // paths render the button the same way.
        SnippetToggleHelper.bindToggleButton(
            voteButton,
            data?.toggleButtonData,
        )
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
