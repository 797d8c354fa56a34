/*
 * Custom ConstraintLayout that shows one UploadFileData row and passes button clicks to an
 * optional UploadFileInteraction. The layout is inflated once at construction. Each setData call
 * rebinds the texts and button data, applies the enabled flag and installs a new click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdPrintImageUploadBinding
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class UploadFileView @JvmOverloads constructor(
    ctx: Context,
    val interaction: UploadFileInteraction? = null,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, set, defStyle), DataSetter<UploadFileData> {

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so the binding wraps the
     * inflated child.
     */
    private val binding: QdPrintImageUploadBinding = run {
        val view: View = LayoutInflater.from(ctx).inflate(R.layout.qd_print_image_upload, this, false)
        addView(view)
        QdPrintImageUploadBinding.bind(view)
    }

    /**
     * Function to set Data
     */
    override fun setData(item: UploadFileData?) {
        bindTextDataWithDefaults(binding.title, item?.title)
        bindTextDataWithDefaults(binding.subtitle, item?.subtitle)
        binding.selectBtn.setButtonData(item?.button?.buttonData)

        /**
         * If Button state is enabled/disabled
         */
        when (item?.button?.isEnabled) {
            true -> binding.selectBtn.isEnabled = true
            false -> binding.selectBtn.isEnabled = false
            // A null flag keeps the button's current enabled state instead of resetting it.
            null -> Unit
        }

        bindTextDataWithDefaults(binding.bottomText, item?.bottomText)

        // Each setData replaces this listener. The listener captures the item, so a click reports
        // the data bound most recently.
        binding.selectBtn.setOnClickListener {
            interaction?.onSelectFileClicked(Unit, item)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
