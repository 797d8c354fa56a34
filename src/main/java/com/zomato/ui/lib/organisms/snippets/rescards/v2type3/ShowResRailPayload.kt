/*
 * Carries a list of rail items and optional animation data, both null by default, and can be
 * serialized.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ShowResRailPayload(val list: List<UniversalRvData>? = null,
                              val animationData: AnimationData? = null): Serializable
