/*
 * Pairs an Intent with a message string, the payload type of DeeplinkResult.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Intent

class IntentMessage(val intent: Intent, val message: String)
