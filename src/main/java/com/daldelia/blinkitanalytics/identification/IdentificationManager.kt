package com.daldelia.blinkitanalytics.identification

import android.os.Handler
import com.application.zomato.tabbed.home.HomeBackgroundTask
import com.daldelia.blinkitanalytics.identification.attributes.AcquisitionAttributes
import com.daldelia.blinkitanalytics.identification.attributes.AttributesBase
import com.daldelia.blinkitanalytics.identification.attributes.CustomBackendAttributesImpl
import com.daldelia.blinkitanalytics.identification.attributes.FrontendAttributes
import com.daldelia.blinkitanalytics.identification.attributes.SessionAttributes
import com.daldelia.blinkitanalytics.identification.attributes.UserAttributes

/**
 * A singleton that owns one instance of each attribute group and listens to all of them. A flush
 * from any group calls this object's flush, which schedules refreshTask on the handler.
 */
object IdentificationManager : AttributesBase(), Identification {

    /**
     * Handler() binds to the looper of the thread that first touches this object, so that thread
     * needs a looper.
     */
    var handler = Handler()
    val refreshTask = HomeBackgroundTask(4)

    /**
     * Debounces by dropping any pending refreshTask before posting it again 10 ms later. Example:
     * flushes at 0 ms and 5 ms leave a single run at about 15 ms.
     */
    override fun flush() {
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 10)
    }

    override val userAttributes: UserAttributes = UserAttributes()

    override val sessionAttributes: SessionAttributes = SessionAttributes()

    override val customBackendAttributes: CustomBackendAttributesImpl = CustomBackendAttributesImpl()

    override val acquisitionAttributes: AcquisitionAttributes = AcquisitionAttributes()

    override val frontendAttributes: FrontendAttributes = FrontendAttributes()

    /**
     * Runs after the five group fields above are set. Cart flushes reach this object too, relayed
     * through frontendAttributes.
     */
    init {
        userAttributes.addCallback(this)
        sessionAttributes.addCallback(this)
        customBackendAttributes.addCallback(this)
        frontendAttributes.addCallback(this)
        acquisitionAttributes.addCallback(this)
    }
}
