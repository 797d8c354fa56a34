package com.zomato.android.zcommons.baseinterface

/**
 * Common root of the app's activities: keyboard visibility reporting, back-press delegation and
 * the refresh-after-login hook all come from [KeyboardAwareActivity]; BaseActivity adds the
 * locale/vernac wrapping and UI event logging on top.
 */
open class CommonsBaseActivity : KeyboardAwareActivity()
