/*
 * Lets a type expose a mutable flag for dropping its bottom padding.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

interface RemoveBottomPaddingProvider {
    var removeBottomPadding: Boolean
}
