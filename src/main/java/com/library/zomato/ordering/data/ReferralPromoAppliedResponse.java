package com.library.zomato.ordering.data;

import java.io.Serializable;

/** The answer of applying a referral promo; the response cache reads it from its container. */
public class ReferralPromoAppliedResponse implements Serializable {

    public static class Container implements Serializable {
        private ReferralPromoAppliedResponse referralPromoAppliedResponse;

        public ReferralPromoAppliedResponse getReferralPromoAppliedResponse() {
            return referralPromoAppliedResponse;
        }
    }
}
