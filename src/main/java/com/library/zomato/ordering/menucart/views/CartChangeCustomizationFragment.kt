/*
 * A RepeatCustomisationFragment subclass that adds only an empty companion object.
 */
package com.library.zomato.ordering.menucart.views

class CartChangeCustomizationFragment : RepeatCustomisationFragment() {
    companion object
}
