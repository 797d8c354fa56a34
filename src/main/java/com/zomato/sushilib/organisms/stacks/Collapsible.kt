package com.zomato.sushilib.organisms.stacks

/**
 * A view of a card stack that can be hidden and shown, and is told the stack's phases: ready,
 * settled after a gesture, released by the finger, and reset to rest.
 */
interface Collapsible {

    fun hide()

    fun show()

    fun onStackReady()

    fun onStackSettled()

    fun onStackRelease()

    fun onStackReset()

    /**
     * Keeps the phase a stack is in, as told by the callbacks above.
     */
    class StackHelper {

        var state: Int = STATE_RESET
            private set

        fun onStackReady() {
            state = STATE_READY
        }

        fun onStackSettled() {
            state = STATE_SETTLED
        }

        fun onStackRelease() {
            state = STATE_RELEASED
        }

        fun onStackReset() {
            state = STATE_RESET
        }

        companion object {
            const val STATE_RESET = 0
            const val STATE_READY = 1
            const val STATE_RELEASED = 2
            const val STATE_SETTLED = 3
        }
    }
}
