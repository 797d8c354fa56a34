package com.zomato.ui.lib.data.interfaces

/** The name list screens implement the animation/visibility controller under. */
typealias AnimController = BaseAnimController
