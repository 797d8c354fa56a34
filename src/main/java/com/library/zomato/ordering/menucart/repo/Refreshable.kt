/*
 * Declares a single refresh() hook for anything that can reload itself.
 */
package com.library.zomato.ordering.menucart.repo

interface Refreshable {
    fun refresh()
}
