/*
 * Contract for items whose visibility flag can be read and changed.
 */
package com.library.zomato.ordering.feedback.data

interface VisibilityHolder {
    var isVisible: Boolean
}
