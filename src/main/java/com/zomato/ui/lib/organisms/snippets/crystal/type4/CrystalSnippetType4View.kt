/*
 * Custom LinearLayout that inflates a layout holding an icon and a link button, then binds
 * CrystalSnippetDataType4 into them through setData. Each part is shown only when its data field
 * is non-null and set to GONE otherwise, so a reused view does not keep the previous item's icon
 * or button. Button taps go to the interaction passed in the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ZLinkButton

class CrystalSnippetType4View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetType4Interaction
) : LinearLayout(context, attributeSet, defStyleAttr), DataSetter<CrystalSnippetDataType4> {
    val button: ZLinkButton
    val icon: ZIconFontTextView

    init {
        // Inflation must run before the findViewById calls, which look inside the inflated layout.
        View.inflate(context, R.layout.layout_crystal_snippet_type_4, this)
        button = findViewById(R.id.button)
        icon = findViewById(R.id.icon)
    }

    override fun setData(data: CrystalSnippetDataType4?) {
        // A null item leaves the view showing whatever was bound last.
        if (data == null) return


        data?.leftIcon?.let { iconData ->
            icon.visibility = View.VISIBLE
            icon?.setText(iconData.code)
            // Falls back to white when the icon's color data resolves to null.
            icon?.setTextColor(icon?.context?.let { it.resolveColorData(iconData.color) } ?: resources.getColor(R.color.sushi_color_white))
        } ?: run {
            icon.visibility = View.GONE
        }

        data?.button?.let { buttonData ->
            button.visibility = View.VISIBLE
            button.setLinkText(buttonData.text)
            // Falls back to grey 500 when the button's color data resolves to null.
            button.setLinkColor(button.context.resolveColorData(buttonData.color) ?: ContextCompat.getColor(button.context, R.color.sushi_grey_500))
            // The listener passes the whole item, not only its button data.
            button.setOnClickListener { interaction.onSnippetAction(data) }
        } ?: run {
            button.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
