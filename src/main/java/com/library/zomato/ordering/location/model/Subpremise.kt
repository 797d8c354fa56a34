package com.library.zomato.ordering.location.model

import java.io.Serializable

/**
 * A sub-premise (building, block ...) of a point of interest. The app keeps the list but reads no
 * field of it.
 */
class Subpremise : Serializable
