/*
 * Lets a model expose a nullable flag saying whether it should auto-scroll.
 */
package com.zomato.ui.atomiclib.utils

interface AutoScrollable {
    val shouldAutoScroll: Boolean?
}
