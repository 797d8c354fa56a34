/*
 * Empty view type; callers cast it to ReferralViewImpl to reach the activity.
 */
package com.library.zomato.ordering.order.referral;

public interface ReferralView {
}
