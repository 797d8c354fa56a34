/*
 * Puts an upload row into its finished state: it shows the status and action area, hides retry and
 * cancel, and sets a green check icon. The title uses the state's message and falls back to the
 * uploaded-successfully string when that message is null.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.UploadState
import com.zomato.commons.helpers.ResourceHelper

private class UploadSuccessAction(private val holder: ReviewPhotoUploadProgressViewHolder, private val state: UploadState.Failure) : Function0<Unit> {
    override fun invoke() {
        holder.actionContainer.visibility = View.VISIBLE
        holder.statusView.visibility = View.VISIBLE
        holder.retryView.visibility = View.GONE
        holder.cancelView.visibility = View.GONE
        holder.titleView.text = state.message ?: ResourceHelper.getString(R.string.uploaded_successfully)
        holder.iconView.text = ResourceHelper.getString(R.string.icon_font_check_circle_fill)
        holder.iconView.setTextColor(ResourceHelper.getColor(R.color.sushi_green_300))
    }
}
