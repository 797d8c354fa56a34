/*
 * Shows a generic item as a radio row with a title, a subtitle and an image, and reports row taps
 * to a callback. setData stores the item, mirrors its selected flag on the radio button, binds the
 * texts and the image, and then re-anchors the title's baseline depending on whether a subtitle is
 * present. Selection is driven only by data: a tap reports the stored item as chosen, and the
 * button changes when the caller binds new data.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.interfaces.CheckBoxChangeListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.MenuViewModelContract
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZSubtitleProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * T's bounds supply the title, subtitle, image and isSelected values that setData reads; the
 * callback may accept any supertype of T.
 */
open class ImageTitleSubtitleRadioView<T>
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_VALUE,
        val callback: CheckBoxChangeListener<in T>? = null,
    ) : ConstraintLayout(context, attrs, defStyleAttr),
        DataSetter<T>
    where T : ZTitleProvider,
          T : ZSubtitleProvider,
          T : MenuViewModelContract,
          T : ZImageProvider {
        var currentData: T? = null

        /**
         * One ConstraintSet is kept and reused on every bind rather than built anew.
         */
        private val constraintSet = ConstraintSet()
        private val imageView: ZRoundedImageView
        private val subtitleView: ZTextView
        private val titleView: ZTextView
        val radioButton: RadioButton

        override fun setData(data: T?) {
            this.currentData = data
            // Comparing with true makes an unbound item show as unchecked.
            radioButton.isChecked = data?.isSelected == true
            bindTextDataWithDefaults(titleView, data?.zTitleData)
            bindTextDataWithDefaults(subtitleView, data?.zSubtitle)
            imageView.loadZImageAndToggleVisibility(data?.zImageData, null)

            constraintSet.apply {
                // clone copies the layout's current constraints, including those left by an
                // earlier bind, so each bind replaces only the title's baseline link.
                clone(this@ImageTitleSubtitleRadioView)
                // Without a subtitle the title lines up with the radio button
                if (data?.zSubtitle?.text.isNullOrEmpty()) {
                    connect(titleView.id, ConstraintSet.BASELINE, radioButton.id, ConstraintSet.BASELINE, 0)
                } else {
                    // Id 0 is ConstraintSet.PARENT_ID, so here the title's baseline is tied to the
                    // parent instead of to the radio button.
                    connect(titleView.id, ConstraintSet.BASELINE, 0, ConstraintSet.BASELINE, 0)
                }
                applyTo(this@ImageTitleSubtitleRadioView)
            }
        }

        init {
            inflate(context, R.layout.layout_image_title_subtitle_radio, this)
            imageView = findViewById(R.id.right_image)
            subtitleView = findViewById(R.id.subtitle)
            titleView = findViewById(R.id.title)
            radioButton = findViewById(R.id.z_radio_button)
            // A tap always reports true and never unchecks anything. The radio button changes only
            // when setData is called again. Before binding (currentData null) nothing is reported.
            setOnClickListener {
                callback?.onCheckBoxChanged(true, currentData ?: return@setOnClickListener)
            }
        }

        companion object {
            const val DEFAULT_VALUE: Int = 0
        }
    }
