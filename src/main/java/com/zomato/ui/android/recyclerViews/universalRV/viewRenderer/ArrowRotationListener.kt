/*
 * Receives expand changes from a dropdown header's view model, rotates the header icon over 200 ms
 * (0 degrees when expanded, 180 when collapsed), then forwards the event to the renderer's current
 * listener.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import com.zomato.ui.android.databinding.IconTextBaseBinding
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.DropdownHeaderViewModel

class ArrowRotationListener(
    val binding: IconTextBaseBinding,
    val renderer: DropdownHeaderRenderer
) : DropdownHeaderViewModel.ExpandListener {

    override fun onExpandChanged(expanded: Boolean) {
        binding.iconView.apply {
            animate()
                .rotation(if (expanded) 0f else 180f)
                .setDuration(200)
                .start()
        }
        renderer.listener?.onExpandChanged(expanded)
    }
}
