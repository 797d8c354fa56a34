/*
 * TextData built from a plain string, empty by default, which also counts as a ReviewItem.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.data.text.TextData

class LabelData(defaultText: String = "") : TextData(
    defaultText
), ReviewItem
