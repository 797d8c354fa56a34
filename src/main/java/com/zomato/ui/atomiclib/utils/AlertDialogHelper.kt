/*
 * Builds and shows a custom alert from AlertData. It inflates the popup layout into an AlertDialog
 * and hands an AlertButtonListener to AlertViewHolder so that button taps reach actionCallback. It
 * then binds the data, records an impression, shows the dialog, optionally schedules an
 * auto-dismiss, and finally narrows the window to 80% of the screen width. A null context or null
 * data shows nothing.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.recyclerview.AlertViewHolder

object AlertDialogHelper
{
    fun showAlertDialog(
        data: AlertData?, context: Context?,
        actionCallback: (ButtonData) -> Unit, dismissListener: ((ButtonData?) -> Unit)?
    )
    {
        val activity = context?.getActivity()
        if(context != null && isActivityDestroyed(activity)){
            return
        }
        if (context != null && data != null)
        {
            val layoutInflater = LayoutInflater.from(context)
            val dialogView = layoutInflater.inflate(R.layout.layout_custom_popup_dialog, null, false)
            val builder = AlertDialog.Builder(context)
            builder.setView(dialogView)

            // Fires only on cancel (back press or outside touch) and passes null; button taps and
            // the auto-dismiss use dismiss(), which does not call it.
            builder.setOnCancelListener { dismissListener?.invoke(null) }

            val dialog = builder.create();

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val alertButtonListener = AlertButtonListener(context, dialog, actionCallback,data)

            val viewHolder = AlertViewHolder(dialogView,alertButtonListener)

            // isBlocking true makes the dialog non-cancelable, so the cancel listener above cannot
            // fire; null counts as false.
            dialog.setCancelable(!(data.isBlocking ?: false))

            viewHolder.bindAlert(data)


            ResourceHelper.logger?.getTrackingProvider()?.also {
                it.trackImpression(data)
            }

            dialog.show()

            // A value of 3 posts a 3000 ms delay on the main thread's looper.
            data.autoDismissData?.timeInSeconds?.let {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // Dismissed only if still showing and its activity is alive.
                        if (!isActivityDestroyed(context.getActivity()) && dialog.isShowing) dialog.dismiss()
                    },
                    (it.toInt()*1000L)
                )
            }

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            // For example, a 1080 px wide screen gives an 864 px wide dialog window.
            layoutParams.width = (context.getScreenWidthPx() * 0.8).toInt()

            dialog.window?.attributes = layoutParams

        }

    }
}
