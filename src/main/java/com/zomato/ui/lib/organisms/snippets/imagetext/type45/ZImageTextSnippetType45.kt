/*
 * Shows an ImageTextSnippetDataType45 as a full-width, centred row with a rounded image, a title,
 * two subtitles and an icon. The constructor inflates the layout and looks up the child views
 * once, and setData binds each new item into those same views. A click hands the last item given
 * to setData to the Interaction listener, so clicks do nothing until setData has stored non-null
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

class ZImageTextSnippetType45 : LinearLayout, DataSetter<ImageTextSnippetDataType45> {
    private var data: ImageTextSnippetDataType45? = null
    var interaction: Interaction? = null
    private val imageView: ZRoundedImageView
    private val rightIconView: ZIconFontTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView

    interface Interaction {
        fun onItemClick(data: ImageTextSnippetDataType45)
    }

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_VALUE,
        interaction: Interaction? = null
    ) : super(ctx, attrs, defStyleAttr) {
        this.interaction = interaction
        inflate(context, R.layout.layout_image_text_snippet_type_45, this)
        imageView = findViewById(R.id.image)
        rightIconView = findViewById(R.id.right_icon)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        // Ties the view's pressed and other states to the animator resource, so the whole row
        // animates as its state changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            getContext(),
            R.animator.scale_animator
        )
        setOnClickListener {
            // The item is read at click time, not captured when the listener is set, so later
            // setData calls change what a click reports. A click before setData, or after
            // setData(null), returns without calling the listener.
            val currentData = this.data ?: return@setOnClickListener
            this.interaction?.onItemClick(currentData)
        }
        // Width fills the parent and height wraps the content; a parent that adds this view with
        // its own params replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
    }

    override fun setData(data: ImageTextSnippetDataType45?) {
        this.data = data
        // Null is still stored, which turns off click reporting, but the child views keep whatever
        // the previous item bound into them.
        if (data == null) {
            return
        }
        // The data object itself implements the background interfaces, so its colour, border,
        // corners and gradient style this row.
        ViewStyleUtils.applyBackgroundConfig(this, data)
        imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)
        // Each text is wrapped in ZTextData with a type size and colour resource: 24 and black for
        // the title, 22 and grey for both subtitles. this.data here is the same non-null item
        // assigned above.
        titleView.bindTextDataWithDefaults(ZTextData.create(24, textData = this.data?.titleData, colorResId = R.color.sushi_black))
        subtitle1View.bindTextDataWithDefaults(ZTextData.create(22, textData = this.data?.subtitleData, colorResId = R.color.sushi_grey_500))
        subtitle2View.bindTextDataWithDefaults(ZTextData.create(22, textData = this.data?.secondarySubtitleData, colorResId = R.color.sushi_grey_500))
        rightIconView.setIconDataWithFallback(this.data?.iconData)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
