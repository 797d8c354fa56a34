package com.zomato.library.mediakit.initialise

/**
 * The host app's implementation of [MediaKitConfig], handed to [MediaKitInitializer.init].
 */
interface MediaKitCommunicator : MediaKitConfig
