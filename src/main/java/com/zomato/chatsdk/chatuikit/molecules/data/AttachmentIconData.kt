/*
 * Pairs an attachment option with an optional icon and title as one list item. Being a data class,
 * its equality compares all three fields.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AttachmentIconData(val iconType: AttachmentIcon,
                               val icon: IconData?,
                               val title: TextData?) : UniversalRvData
