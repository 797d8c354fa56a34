package com.library.zomato.ordering.menucart.views

/**
 * What a form-field change did to the customisation options before the list is reloaded:
 * ADD reveals (and selects defaults of) a linked group, DELETE hides it and clears its selection.
 */
enum class CustomisationOptionEditType {
    ADD,
    DELETE
}
