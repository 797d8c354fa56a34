/*
 * Holds display settings for a capsule: optional title, subtitle and action texts, background and
 * border colors, four paddings that have no defaults, a visibility flag and a corner radius
 * defaulting to 4.
 */
package com.zomato.ui.lib.data.capsule

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

class CapsuleData(
    @JvmField val titleData: ZTextData? = null,
    @JvmField val subtitleData: ZTextData? = null,
    @JvmField var actionData: ZTextData? = null,
    @JvmField val bgColor: ZColorData? = null,
    @JvmField val borderColor: ZColorData? = null,
    @JvmField var paddingLeft: Int,
    @JvmField var paddingRight: Int,
    @JvmField var paddingTop: Int,
    @JvmField var paddingBottom: Int,
    @JvmField var visible: Boolean = true,
    @JvmField var cornerRadius: Int = 4
)
