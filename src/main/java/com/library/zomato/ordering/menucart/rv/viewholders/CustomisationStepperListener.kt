/*
 * Adapts ZStepper callbacks for one customisation of a menu item into MenuItemActionListener
 * calls. Each callback builds a fresh model from the same item and customisation data through
 * MenuCustomisationMapper. Decrement is sent as a removal and increment as a selection.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.library.zomato.ordering.menucart.views.MenuItemActionListener
import com.zomato.ui.atomiclib.molecules.ZStepper

class CustomisationStepperListener(
    private val menuItem: ZMenuItem,
    private val customisationData: StepperCustomisationData,
    private val listener: MenuItemActionListener
) : ZStepper.StepperInterface {

    override fun onDecrement() {
        listener.onItemRemoved(
            MenuCustomisationMapper.toCustomisationModel(
                menuItem,
                customisationData
            )
        )
    }

    /**
     * A rejected increment is sent to the edit path rather than being dropped.
     */
    override fun onIncrementFail() {
        listener.onItemEdited(
            MenuCustomisationMapper.toCustomisationModel(
                menuItem,
                customisationData
            )
        )
    }

    override fun onIncrement() {
        listener.onItemSelected(
            MenuCustomisationMapper.toCustomisationModel(
                menuItem,
                customisationData
            )
        )
    }
}
