/*
 * Zero-argument callback that asks the fragment to pause its billboard video, passing true.
 */
package com.library.zomato.ordering.searchv14

class PauseBillboardVideoAction(private val fragment: SearchV14Fragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            pauseBillboardVideoIfRequired(true)
        }
    }
}
