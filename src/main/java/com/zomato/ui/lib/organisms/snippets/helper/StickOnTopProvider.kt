/*
 * Lets a type say, as a nullable flag, whether to stick on top.
 */
package com.zomato.ui.lib.organisms.snippets.helper

interface StickOnTopProvider {
    val shouldStickOnTop: Boolean?
}
