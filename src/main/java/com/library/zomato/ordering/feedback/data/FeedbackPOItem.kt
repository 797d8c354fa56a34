/*
 * Payload for PO_ITEM entries, with only FeedbackBaseItem's fields.
 */
package com.library.zomato.ordering.feedback.data

class FeedbackPOItem : FeedbackBaseItem()
