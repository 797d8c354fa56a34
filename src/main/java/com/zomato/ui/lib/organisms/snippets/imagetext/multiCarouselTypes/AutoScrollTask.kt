/*
 * On each timer tick, posts the given runnable to the handler, but only while the data's
 * shouldAutoScroll is true.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.os.Handler
import java.util.TimerTask

class AutoScrollTask(val data : ZMultiScrollViewRvData, val handler : Handler, val task : Runnable) : TimerTask() {
    override fun run() {
        if (data.shouldAutoScroll==true) {
          handler.post(task)
        }
      }
}
