/*
 * Tells the snackbar view which page hosts it, which sets the stepper size.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

enum class SnackbarPageSource {
    SOURCE_MENU, SOURCE_CART
}
