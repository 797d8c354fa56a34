/*
 * Pairs a mini-cart config with a mutable enabled flag that starts false.
 */
package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.data.MiniCartConfig

class MiniCartState(val miniCartConfig: MiniCartConfig) {
    var enabled: Boolean = false
}
