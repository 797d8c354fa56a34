/*
 * A no-argument function object that shows a short toast when invoked. The toast carries the
 * max-choices message, filled with zMenuGroup.max from the customisation data. It uses the
 * holder's item view context.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.zomato.commons.helpers.ResourceHelper

internal class MaxChoicesToastAction(
    private val holder: ChooseManyViewHolder,
    private val chooseManyCustomisationData: ChooseManyCustomisationV2Data
) : () -> Unit {

    /**
     * Each call builds and shows a new toast; nothing here limits repeated calls.
     */
    override fun invoke() {
        Toast.makeText(
            /* context = */ holder.itemView.context,
            /* text = */ ResourceHelper.getStringWithInt(
                /* id = */ R.string.max_n_choices,
                /* data = */ chooseManyCustomisationData.zMenuGroup.max
            ),
            /* duration = */ Toast.LENGTH_SHORT
        ).show()
    }
}
