/*
 * Builds a vertical, centred feed snippet entirely in code: a circular image, a title, three
 * subtitles and a button, stacked in that order with margins taken from dimension resources.
 * setData stores the model, binds every child from it and then hands the same model to
 * applyBackgroundConfig. A button click reports whichever model was last stored to the optional
 * interaction. The children are created once per instance and only their content changes on each
 * bind.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.applyBackgroundConfig

class EditionFeedSnippetType1VH : LinearLayout, DataSetter<EditionFeedSnippetType1Data> {
    private val imageView: ZCircularImageView = ZCircularImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val subtitle2View: ZTextView = ZTextView(context)
    private val subtitle3View: ZTextView = ZTextView(context)
    /**
     * Lazy, but first read in the constructor for the button margins, so in practice it is
     * resolved at construction.
     */
    val spacingBase: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
    private val button: ZButton = ZButton(context)
    /**
     * The property's generated setter would have the same JVM signature as the overridden setData,
     * so it is renamed to avoid the clash.
     */
    @set:JvmName("assignData")
    var data: EditionFeedSnippetType1Data? = null
    var interaction: Interaction? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = VERTICAL
        addView(imageView)
        val imageLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageLp.gravity = Gravity.CENTER_HORIZONTAL
        imageLp.topMargin =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        imageView.layoutParams = imageLp

        // The title hugs its text while the subtitles span the full width; all are centred, and
        // the third subtitle gets a micro rather than base top margin, so it sits closer to the
        // one above.
        addStyledTextView(titleView, R.dimen.sushi_spacing_base, LayoutParams.WRAP_CONTENT)
        addStyledTextView(subtitleView, R.dimen.sushi_spacing_base, LayoutParams.MATCH_PARENT)
        addStyledTextView(subtitle2View, R.dimen.sushi_spacing_base, LayoutParams.MATCH_PARENT)
        addStyledTextView(subtitle3View, R.dimen.sushi_spacing_micro, LayoutParams.MATCH_PARENT)

        addView(button)
        val buttonLP = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        buttonLP.gravity = Gravity.CENTER_HORIZONTAL
        buttonLP.setMargins(0, spacingBase, 0, spacingBase)
        button.layoutParams = buttonLP
        button.setOnClickListener {
            interaction?.onFeedItemClicked(data)
        }
    }

    /**
     * Adds the view first, so the params set afterwards replace the defaults the LinearLayout
     * generated; width is MATCH_PARENT or WRAP_CONTENT, and the top margin is a dimension resource
     * id, not pixels.
     */
    fun addStyledTextView(view: ZTextView?, topMarginDimenInt: Int, width: Int) {
        addView(view)
        val opacityLp = LayoutParams(width, LayoutParams.WRAP_CONTENT)
        view?.compoundDrawablePadding =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        opacityLp.topMargin =
            context.resources.getDimensionPixelSize(topMarginDimenInt)
        opacityLp.bottomMargin =
            context.resources.getDimensionPixelSize(R.dimen.zerodp)
        opacityLp.gravity = Gravity.CENTER_HORIZONTAL

        view?.layoutParams = opacityLp
        view?.gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun setData(data: EditionFeedSnippetType1Data?) {
        this.data = data
        // A null model is still stored, so later clicks pass null, but the views keep whatever
        // they last showed.
        if (data == null) return
        imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)
        titleView.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                sizeType = 25,
                textData = data.titleData
            )
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                sizeType = 14,
                textData = data.subtitleData
            )
        )
        subtitle2View.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                sizeType = 14,
                textData = data.subtitle2Data
            )
        )
        subtitle3View.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                sizeType = 14,
                textData = data.subtitle3Data
            )
        )
        button.setButtonData(data.buttonData)

        // Without an explicit value, the margin is shown when a border or background is set
        data.shouldShowMargin = if (data.shouldShowMargin == null) {
            (data.borderColor != null || data.bgColor != null)
        } else {
            data.shouldShowMargin
        }

        // Runs after shouldShowMargin is settled, and that value is written into the caller's
        // model; e.g. null with only bgColor set becomes true, null with neither colour becomes
        // false, and an explicit false stays false.
        applyBackgroundConfig(data)

    }

    interface Interaction {
        fun onFeedItemClicked(data: EditionFeedSnippetType1Data?)
    }
}
