/*
 * Shared mutable set of product ids, a static field for Java callers.
 */
package com.calvizo.calvizoCommonsKit.utils.product

object ProductIdRegistry {

    @JvmField
    var productIds: HashSet<Int> = HashSet()
}
