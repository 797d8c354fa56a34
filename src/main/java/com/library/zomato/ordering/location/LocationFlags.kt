package com.library.zomato.ordering.location

/**
 * Process-wide mutable flags that start at 0 and false on every launch.
 */
object LocationFlags {

    var locationMode = 0
    var locationEnabled = false
}
