/*
 * ProMembershipThankYouData pairs the thank-you page model with its tracking bundle for
 * thankYouEvent.
 */
package com.application.zomato.pro.membership.domain

import android.os.Bundle
import com.application.zomato.red.thankyoupage.GoldThankYouModel

class ProMembershipThankYouData(val thankYouPage: GoldThankYouModel, val trackBundle : Bundle)
