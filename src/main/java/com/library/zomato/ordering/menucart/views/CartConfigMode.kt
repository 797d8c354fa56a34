/*
 * Enumerates three cart config modes: full_page, modal and bottom_sheet.
 */
package com.library.zomato.ordering.menucart.views

enum class CartConfigMode {
    full_page,
    modal,
    bottom_sheet,
}
