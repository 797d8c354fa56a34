/*
 * Zero-argument callback that asks the fragment to play its billboard video.
 */
package com.library.zomato.ordering.searchv14

class PlayBillboardVideoAction(private val receiver : SearchV14Fragment) : Function0<Unit> {
    override fun invoke() {
        with(receiver) {
            playBillboardVideoIfRequired()
        }
    }
}
