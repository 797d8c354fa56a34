/*
 * Renders a type-6 image-text snippet by inflating a layout with one image and three text views,
 * then filling them from ImageTextSnippetDataType6 in setData. The last data passed to setData is
 * kept so the click listener can hand it to the optional interaction; a tap before any data is set
 * does nothing. A state-list animator from scale_animator is attached to the root view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType6Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType6> {

    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView
    /**
     * Stays null until the first non-null setData call; only the click listener reads it.
     */
    private var currentData: ImageTextSnippetDataType6? = null
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_6, this)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        // Both currentData and interaction are read at tap time, so a callback assigned after
        // construction still receives clicks.
        setOnClickListener { currentData?.let { interaction?.onImageTextType6Click(it) } }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
    }

    override fun setData(data: ImageTextSnippetDataType6?) {
        // A null argument returns early and leaves the previous image, texts and currentData in
        // place.
        data ?: return

        imageView.loadImageWithDefaults(data.imageData)
        // The foreground is set only on API 23 (M) and later; below that the image has no overlay
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null shouldHideGradient counts as false, so the left gradient is shown unless the
            // flag is explicitly true.
            if (data.shouldHideGradient == true) {
                imageView.foreground = null
            } else {
                imageView.foreground =
                    ContextCompat.getDrawable(context, R.drawable.gradient_left_drawable)
            }
        }
        titleView.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 25,
                data = data.titleData,
                colorResId = R.color.sushi_white
            )
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 11,
                data = data.subtitleData,
                colorResId = R.color.sushi_white
            )
        )
        subtitle2View.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 12,
                data = data.subtitle2Data,
                colorResId = R.color.sushi_grey_300
            )
        )
        // Stored after binding, so the click listener hands over the same data the texts show.
        this.currentData = data
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
