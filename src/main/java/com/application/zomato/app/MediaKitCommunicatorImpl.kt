package com.application.zomato.app

/** The app's media kit communicator: ZomatoApp hands an AppConfig2 to the media kit, so the two names are one class. */
typealias MediaKitCommunicatorImpl = AppConfig2
