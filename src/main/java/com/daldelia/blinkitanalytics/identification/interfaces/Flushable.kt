package com.daldelia.blinkitanalytics.identification.interfaces

/**
 * Something that pushes its pending attribute changes on to whoever listens to it.
 */
interface Flushable {
    fun flush()
}
