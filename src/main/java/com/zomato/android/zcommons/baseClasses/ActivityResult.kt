package com.zomato.android.zcommons.baseClasses

/** The name the menu cart view model gives [ActivityResult2]. */
typealias ActivityResult = ActivityResult2
