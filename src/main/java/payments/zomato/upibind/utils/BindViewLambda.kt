/*
 * Each invoke looks up idRes inside the held view, returning null when absent.
 */
package payments.zomato.upibind.utils

import android.view.View
import kotlin.jvm.internal.Lambda

internal class BindViewLambda(val thisBindView: View, val idRes: Int) :
    Lambda<View?>(0), () -> View? {
    override fun invoke(): View? {
        return thisBindView.findViewById(idRes)
    }
}
