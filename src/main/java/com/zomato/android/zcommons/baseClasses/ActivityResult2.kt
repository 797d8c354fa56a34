package com.zomato.android.zcommons.baseClasses

/** The name the cart and promo screens give [ActivityResult]. */
typealias ActivityResult2 = ActivityResult
