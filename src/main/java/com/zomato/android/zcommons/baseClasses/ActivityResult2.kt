package com.zomato.android.zcommons.baseClasses

import android.content.Intent

/**
 * One activity result: data is null when the result carries no Intent. Equality compares all
 * three fields. Java callers construct it under this name; Kotlin also calls it [ActivityResult].
 */
data class ActivityResult2(val requestCode: Int, val resultCode: Int, val data: Intent?)
