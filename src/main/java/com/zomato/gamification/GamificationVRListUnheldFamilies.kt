// These renderers' snippet families (data class, view) are not in the source, so they stay outside
// the build. GamificationVRList.getVRList does not call this function; GenericSnippetVR() stood
// third in its first addAll list (after TriviaDisplaySnippetVR(), before TriviaSnippetVR(this)).
package com.zomato.gamification

import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetVR

/** The unheld renderer of GamificationVRList.getVRList. */
internal fun addUnheldRenderers(vRList: ArrayList<Any>) {
    vRList.add(GenericSnippetVR())
}
