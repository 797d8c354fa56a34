/*
 * Looks up a row's stepper and its title and subtitle text views once, when the holder is built,
 * so binding code can reuse these references without searching the view again.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper

class DishStepperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val stepper = itemView.findViewById<ZStepper>(R.id.dish_stepper)
    val titleView = itemView.findViewById<ZTextView>(R.id.titleTV)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitleTV)
}
