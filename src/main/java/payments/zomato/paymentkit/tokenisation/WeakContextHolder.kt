/*
 * Carries a weak Context reference, which may be cleared at any time.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import java.lang.ref.WeakReference

class WeakContextHolder(val contextRef: WeakReference<Context?>)
