package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.os.CountDownTimer
import android.view.View
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView
import java.util.Locale

/**
 * Counts the rail's timer tag down from [totalMillis]. Each tick stores the remaining time in
 * timerData.lastCurrentTime (so a rebind resumes from there) and shows the tag text with
 * InfoRailType8View.TIME_REPLACE replaced by the time left (mm:ss, or h:mm:ss from an hour up).
 * At the end the end-state title is shown when there is one, else the tag is hidden.
 */
class InfoRailType8CountDownTimer(
    private val view: InfoRailType8View,
    private val timerData: TimerData,
    totalMillis: Long
) : CountDownTimer(totalMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        timerData.lastCurrentTime = millisUntilFinished
        val seconds = millisUntilFinished / 1000
        val time = if (seconds >= 3600) {
            String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
        }
        ZImageTagView.setTimerData(view.timerTag, timerData)
        val template = timerData.tagText?.text
        view.timerTag.text.text = template?.replace(view.TIME_REPLACE, time) ?: time
        view.timerTag.visibility = View.VISIBLE
    }

    override fun onFinish() {
        timerData.lastCurrentTime = 0
        val endTitle = timerData.timerEndText?.title
        if (endTitle?.text.isNullOrEmpty()) {
            view.timerTag.visibility = View.GONE
        } else {
            ZImageTagView.setTimerData(view.timerTag, timerData)
            view.timerTag.text.text = endTitle?.text
            view.timerTag.visibility = View.VISIBLE
        }
    }
}
