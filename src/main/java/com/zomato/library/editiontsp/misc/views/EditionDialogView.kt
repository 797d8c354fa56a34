/*
 * Builds a vertical, centred alert in code from seven stacked wrap_content children, and the view
 * starts hidden. setData drives everything: null hides the whole view, while data shows it and
 * switches the image and each button on or off by whether its field is present. The two buttons
 * are wired to separate dispatchers, each built with this view. The last data set is kept in data,
 * so a handler can read what the dialog was showing.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.edition.confirmaddress.ViewClickDispatcher
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults

/**
 * In-page alert: image, title, subtitles, message and a positive and a negative button. The
 * positive button reports isPositive = true to [interaction], the negative one false; what a tap
 * does (hiding the dialog, running the action) is up to the interaction.
 */
class EditionDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var interaction: DialogInteraction? = null

    /**
     * Updated on every setData call, null included, so data is null once the dialog has been
     * hidden.
     */
    private var mData: EditionAlertDialogData? = null
    val data: EditionAlertDialogData?
        get() = mData

    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitle2View = ZTextView(context)
    private val messageView = ZTextView(context)
    private val positiveButton = ZButton(context)
    private val negativeButton = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        // The order of this list is the on-screen order from top to bottom. Each child wraps its
        // content and is centred by the parent's gravity.
        listOf(imageView, titleView, subtitleView, subtitle2View, messageView, positiveButton, negativeButton)
            .forEach { child ->
                child.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(child)
            }
        positiveButton.setOnClickListener(EditionClickDispatcher(this, 0))
        negativeButton.setOnClickListener(ViewClickDispatcher(this, 8))
        // Stays hidden until setData receives non-null data.
        visibility = View.GONE
    }

    /**
     * Null hides the dialog; data shows it with each part hidden when the data has none.
     */
    fun setData(data: EditionAlertDialogData?) {
        mData = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Only the image is switched by presence here; the text views are bound without a
        // visibility change, so null text is handled by bindTextDataWithDefaults.
        imageView.visibility = if (data.image != null) View.VISIBLE else View.GONE
        imageView.loadImageWithDefaults(data.image)
        titleView.bindTextDataWithDefaults(ZTextData.create(24, data.titleData))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(13, data.subtitleData))
        subtitle2View.bindTextDataWithDefaults(ZTextData.create(13, data.subtitle2Data))
        messageView.bindTextDataWithDefaults(ZTextData.create(13, data.message))
        // Each button is shown only when its action exists, so data with a positiveAction and no
        // negativeAction shows a single button. setButtonData is called either way.
        positiveButton.visibility = if (data.positiveAction != null) View.VISIBLE else View.GONE
        positiveButton.setButtonData(data.positiveAction)
        negativeButton.visibility = if (data.negativeAction != null) View.VISIBLE else View.GONE
        negativeButton.setButtonData(data.negativeAction)
    }

    interface DialogInteraction {
        fun onDialogAction(dialog: EditionDialogView, data: EditionAlertDialogData?, isPositive: Boolean)
    }
}
