/*
 * Wraps the sending of one analytics event. Every argument is copied onto a new
 * CustomEventMetric.TrackingEvent, q_3_yes_no is always blanked, and the event is sent at once.
 * Omitted fields default to empty strings, while explicit nulls pass through.
 */
package com.application.zomato.npsreview.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric

object NpsTracking {
    fun trackEvent(
        eventName: String,
        surveyId: String? = "",
        pageNumber: String? = "",
        questionId: String? = "",
        tagName: String? = "",
        tagId: String? = ""
    ) {
        val eventBuilder = CustomEventMetric.TrackingEvent().apply {
            this.eventName = eventName
            this.survey_id = surveyId
            this.page_no = pageNumber
            this.question_id = questionId
            this.tag_name = tagName
            this.tag_id = tagId
            this.q_3_yes_no = ""
        }
        eventBuilder.send()
    }
}
