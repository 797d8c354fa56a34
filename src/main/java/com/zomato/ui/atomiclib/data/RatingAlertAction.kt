package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionData

/** Action "rating_alert": asks the host to show its rating prompt; it carries no data. */
class RatingAlertAction : ActionData
