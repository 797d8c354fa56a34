package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType

/**
 * Base of every compound button item. The checked state lives in the item's data; toggle() flips it
 * and tells the interaction (the group), which unchecks the others in single-select mode.
 */
abstract class CompoundButtonBaseView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val baseData: CompoundButtonDataType? = null,
    private val interaction: CompoundButtonInteraction? = null
) : FrameLayout(ctx, attrs, defStyleAttr) {

    abstract val binding: ViewBinding

    val checked: Boolean
        get() = baseData?.isChecked == true

    open fun toggle() {
        baseData?.isChecked = !checked
        isSelected = checked
        interaction?.onCompoundButtonChecked(baseData)
    }

    /** Called by the subclass once its views are bound: mirrors the initial state on the view. */
    open fun onViewsInitialized() {
        isSelected = checked
    }
}
