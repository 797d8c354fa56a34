package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Crystal v2 type 3: a single full-width bottom button. A tap tracks the button (unless it
 * disables click tracking) and reports its click action with the bound data.
 */
class CrystalSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetV2Type3Listener.Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<CrystalSnippetDataType3> {

    var currentData: CrystalSnippetDataType3? = null

    private val bottomButton: ZButton = ZButton(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(bottomButton)
        bottomButton.setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            val button = data.bottomButton
            if (button?.disableClickTracking() != true) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(button)
            }
            interaction?.onActionItemType3Clicked(button?.clickAction, data)
        }
    }

    override fun setData(data: CrystalSnippetDataType3?) {
        currentData = data
        val button = data?.bottomButton
        if (button == null) {
            bottomButton.visibility = GONE
            return
        }
        bottomButton.visibility = VISIBLE
        bottomButton.setButtonData(button)
    }
}
