package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A two-tab switch: a start button (position 0) and an end button (position 1), one of them
 * selected. Tapping the unselected one selects it and reports its position.
 */
class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTabSelected(position: Int)
    }

    var interaction: Interaction? = null
        private set

    /** The start (position 0) button. */
    val tvSwitch: ZTextView
    /** The end (position 1) button. */
    val endButton: ZTextView

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.layout_z_tv_switch, this)
        tvSwitch = findViewById(R.id.left_button)
        endButton = findViewById(R.id.right_button)
        tvSwitch.isSelected = true
        tvSwitch.setOnClickListener {
            if (!tvSwitch.isSelected) {
                endButton.isSelected = false
                tvSwitch.isSelected = true
                interaction?.onTabSelected(0)
            }
        }
        endButton.setOnClickListener(ClickDispatcher(this, 0))
    }

    fun setZTvSwitchInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }
}
