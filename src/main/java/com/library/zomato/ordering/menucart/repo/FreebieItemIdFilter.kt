/*
 * Predicate matching menu items whose id equals the given string; a null id never matches.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuItem

class FreebieItemIdFilter(private val item: String) : (ZMenuItem) -> Boolean {
    override fun invoke(it: ZMenuItem): Boolean {
        return it.id.equals(item)
    }
}
