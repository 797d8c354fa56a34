package com.zomato.library.mediakit.initialise

/**
 * Holds the host app's media kit configuration. Everything in the kit reads it from here, so
 * [init] must run when the app starts.
 */
object MediaKitInitializer {

    @JvmField
    var config: MediaKitConfig? = null

    /** The same configuration, under the name some host screens read it by. */
    @JvmField
    var mediaKitConfig: MediaKitConfig? = null

    @JvmStatic
    val communicator: MediaKitConfig?
        get() = config

    /** Non-null once the kit is initialised. */
    @JvmStatic
    val instance: MediaKitConfig?
        get() = config

    @JvmStatic
    fun init(communicator: MediaKitCommunicator) {
        config = communicator
        mediaKitConfig = communicator
    }
}
