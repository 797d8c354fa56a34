package payments.zomato.upibind.sushi.data

import androidx.lifecycle.MutableLiveData
import com.daldelia.quickdelivery.base.init.UserDetails
import com.zomato.commons.events.EventType

/**
 * Refreshes the blocked VPA page. The quick-commerce kit also keeps the signed-in user's details
 * and the age consent answer (sent as the x-age-consent-granted header) on this object.
 */
object BlockedPageEvent : EventType {
    var userDetailsLd: MutableLiveData<UserDetails> = MutableLiveData()
    var ageConsentGranted: Boolean? = null

    override fun getKey(): String? = BlockedPageEvent::class.java.canonicalName
}
