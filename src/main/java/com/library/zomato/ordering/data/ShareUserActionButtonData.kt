/*
 * Share-specific subtype of BaseUserActionButtonData that adds no members; @Keep keeps it through
 * code shrinking.
 */
package com.library.zomato.ordering.data

import androidx.annotation.Keep

@Keep
class ShareUserActionButtonData : BaseUserActionButtonData()
