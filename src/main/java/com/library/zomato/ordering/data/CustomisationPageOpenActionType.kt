/*
 * Names the two actions a customisation page can open for.
 */
package com.library.zomato.ordering.data

enum class CustomisationPageOpenActionType {
    ADD_ITEM,
    SELECT_ITEM
}
