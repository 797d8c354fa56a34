/*
 * Binds one selectable cell inside a RecyclerView and styles it by its CellState. `bind` first
 * fills the title and subtitle text. It then settles the cell's state, using one-time default
 * flags only if they are present. Next it applies the background, stroke and text colour of the
 * matching state UI. Last it wires the click callback, the elevation animator, margins and minimum
 * width. Clicks are reported through `CellInteraction`, which receives the state held at click
 * time so the owner can decide the next state.
 */
package com.zomato.ui.lib.molecules

import android.animation.AnimatorInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.data.cell.CellState
import com.zomato.ui.lib.data.cell.ZCellData

/**
 * Each call to `bind` rewrites every styled property, so a recycled holder carries nothing over
 * from the cell it showed before.
 */
class CellViewHolder(val rootView: View, val interaction: CellInteraction) : RecyclerView.ViewHolder(rootView) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val titleView: ZTextView = rootView.findViewById(R.id.tv_cell_title)
    val subtitleView: ZTextView = rootView.findViewById(R.id.tv_cell_sub_title)

    /**
     * Implemented by the owner of the list, which decides how the clicked cell's state changes.
     */
    interface CellInteraction {
        fun onCellAction(cell: ZCellData, state: CellState, position: Int)
    }

    fun bind(data: ZCellData) {
        // If there is no context, `bind` returns before anything is set, so the views keep
        // whatever the previous bind left.
        val context = rootView.context ?: return
        titleView.bindTextDataWithDefaults(ZTextData.create(
                13,
                data.cellData?.titleData))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(
                24,
                data.cellData?.subtitleData))

        // The initial flags decide the state once and are then cleared.
        if (data.cellData?.defaultSelected != null || data.cellData?.isDisabled != null) {
            val isDisabled: Boolean? = data.cellData?.isDisabled
            val isSelected = data.cellData?.defaultSelected == true
            // Disabled wins over selection: isDisabled=true with defaultSelected=true still gives
            // Disabled, while isDisabled=false with defaultSelected=true gives Selected.
            val defaultState: CellState = if (isDisabled == true) {
                CellState.Disabled
            } else {
                if (isSelected) CellState.Selected else CellState.Unselected
            }
            data.state = defaultState
            // Both flags are nulled, so the outer check fails on later binds of the same data and
            // a state changed after a click is not overwritten.
            data.cellData?.defaultSelected = null
            data.cellData?.isDisabled = null
        }

        val state = data.state

        // Each branch sets the same four properties from a different state UI, and
        // `rootView.isSelected` is true only for Selected.
        when {
            state == CellState.Unselected -> {
                rootView.setRectBackgroundWithDefaults(
                        ContextCompat.getColor(context, data.unselectedStateUI.bgColor),
                        context.resources.getDimension(data.unselectedStateUI.cornerRadius),
                        ContextCompat.getColor(context, data.unselectedStateUI.strokeColor),
                        context.resources.getDimensionPixelSize(data.unselectedStateUI.strokeWidth))
                titleView.setTextColor(data.unselectedStateUI.textColor.getColor(context))
                subtitleView.setTextColor(data.unselectedStateUI.textColor.getColor(context))
                rootView.isSelected = false
            }
            state == CellState.Selected -> {
                rootView.setRectBackgroundWithDefaults(
                        ContextCompat.getColor(context, data.selectedStateUI.bgColor),
                        context.resources.getDimension(data.selectedStateUI.cornerRadius),
                        ContextCompat.getColor(context, data.selectedStateUI.strokeColor),
                        context.resources.getDimensionPixelSize(data.selectedStateUI.strokeWidth))
                titleView.setTextColor(data.selectedStateUI.textColor.getColor(context))
                subtitleView.setTextColor(data.selectedStateUI.textColor.getColor(context))
                rootView.isSelected = true
            }
            state == CellState.Disabled -> {
                rootView.setRectBackgroundWithDefaults(
                        ContextCompat.getColor(context, data.disabledStateUI.bgColor),
                        context.resources.getDimension(data.disabledStateUI.cornerRadius),
                        ContextCompat.getColor(context, data.disabledStateUI.strokeColor),
                        context.resources.getDimensionPixelSize(data.disabledStateUI.strokeWidth))
                titleView.setTextColor(data.disabledStateUI.textColor.getColor(context))
                subtitleView.setTextColor(data.disabledStateUI.textColor.getColor(context))
                rootView.isSelected = false
            }
        }

        // `data.state` is read when the click happens, not captured now. `adapterPosition` is
        // likewise evaluated then and can be `RecyclerView.NO_POSITION` if the holder is no longer
        // bound.
        rootView.setOnClickListener { _ -> interaction.onCellAction(data, data.state, adapterPosition) }
        // The animator is assigned or cleared on every bind, so a recycled view never keeps the
        // elevation animation of a cell that disabled it.
        if (!data.disableSelectAnimation) {
            rootView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    context, R.animator.elevate_selection)
        } else {
            rootView.stateListAnimator = null
        }
        rootView.setMarginsFromData(data.layoutConfigData)
        // `data.width` is a dimension resource id converted to pixels, so cells can grow wider but
        // never fall below it.
        rootView.minimumWidth = context.resources.getDimensionPixelSize(data.width)
    }

}
