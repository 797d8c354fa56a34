/*
 * Makes the subzone name inside an expert message a tappable link. A tap reads the holder's
 * current view model and passes its item to that model's listener. The drawn text loses the
 * default underline and takes the verified-blue color.
 */
package com.application.zomato.user.profile.viewHolder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.SubzoneExpertItemViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable;

public final class ExpertSubzoneSpan extends ClickableSpan {
    public final SubzoneExpertViewHolder holder;

    public ExpertSubzoneSpan(SubzoneExpertViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The view model is read at tap time, not when the span is built, so a tap reports
        // whatever item the holder shows then. A missing view model, item or listener makes the
        // tap do nothing.
        final Object viewModel = holder.viewModel;
        if (viewModel != null && ((SubzoneExpertItemViewModel) viewModel).item != null
                && ((SubzoneExpertItemViewModel) viewModel).listener != null)
            ((SubzoneExpertItemViewModel) viewModel).listener.onExpertItemTap(((SubzoneExpertItemViewModel) viewModel).item);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline first; the two lines after it
        // override both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ResourceHelper.getColor(R.color.color_zomato_verified_blue));
    }
}
