/*
 * Custom ConstraintLayout that inflates the category card layout, attaches its root itself and
 * shows the image at 80% scale with a 0.6 aspect ratio.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.databinding.QdAutoSwitchCategoryCardBinding

class AutoSwitchCategoryCardSnippetType @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    ctx,
    attributeSet,
    defStyle
) {

    val binding: QdAutoSwitchCategoryCardBinding

    init {
        // Inflated without attaching, then added once on the next line, so the binding root
        // becomes this view's only added child.
        binding = QdAutoSwitchCategoryCardBinding.inflate(LayoutInflater.from(ctx), this, false)
        addView(binding.root)
        binding.image.apply {
            aspectRatio = 0.6f
            scaleX = 0.8f
            scaleY = 0.8f
        }
    }
}
