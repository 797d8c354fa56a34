/*
 * Lists three accordion change kinds: ADD, REMOVE and UPDATE.
 */
package com.library.zomato.ordering.menucart.rv.data

enum class AccordionState {
    ADD, REMOVE, UPDATE
}
