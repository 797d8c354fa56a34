package com.library.zomato.jumbo2.structure

/**
 * Called once a cache operation has finished.
 */
abstract class CompletionCallback {
    abstract fun onComplete()
}
