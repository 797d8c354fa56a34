/*
 * Lets rail items fetch the host's Container, which is used to restore video playback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

interface ParentChildInteractor{
    fun getRvContainer():Container
}
