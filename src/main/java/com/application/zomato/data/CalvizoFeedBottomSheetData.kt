package com.application.zomato.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Holds only the tracking fields from BaseTrackingData. It is the payload type for PAGE_CALVIZO.
 */
class CalvizoFeedBottomSheetData : BaseTrackingData()
