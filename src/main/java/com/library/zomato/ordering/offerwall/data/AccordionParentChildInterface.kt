/*
 * Nullable, mutable flags for an item's accordion-child status and its bottom padding.
 */
package com.library.zomato.ordering.offerwall.data

interface AccordionParentChildInterface {
    var isAccordionChild: Boolean?
    var shouldApplyBottomPadding: Boolean?
}
