/*
 * Callback contract for selecting, removing or editing a customisation; each call passes the
 * CustomisationSelection that changed.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection

interface MenuItemActionListener {
    fun onItemSelected(customisationSelection: CustomisationSelection)
    fun onItemRemoved(customisationSelection: CustomisationSelection)
    fun onItemEdited(customisationSelection: CustomisationSelection)
}
