/*
 * Declares a single no-argument callback, invoked through run, that returns nothing.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

interface InstructionsCallback {
    fun run()
}
