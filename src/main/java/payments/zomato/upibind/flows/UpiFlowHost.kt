package payments.zomato.upibind.flows

import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData
import payments.zomato.upibind.generic.commondata.UpiFooterData

/**
 * Implemented by the activity hosting a UPI flow page, so the page can push its header (and the
 * listener for the header's right button) up to the host's toolbar.
 */
interface UpiFlowHost {
    fun updateHostViews(footerData: UpiFooterData?, headerData: UpiHeaderData?, upiManageFragment: UpiActionListener?)
}
