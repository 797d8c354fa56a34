/*
 * Shows the "became an expert in" message for a subzone, with the subzone name made tappable
 * through ExpertSubzoneSpan. The constructor sets the view model's click listener on the whole
 * text container once. Each bind rebuilds the text from the string resource and the bound subzone
 * name, so the link follows the current item.
 */
package com.application.zomato.user.profile.viewHolder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;
import com.application.zomato.user.profile.viewModel.SubzoneExpertItemViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class SubzoneExpertViewHolder extends BindingViewHolder {
    public static final int VIEW_TYPE = 0;

    public SubzoneExpertViewHolder(ViewDataBinding binding, SubzoneExpertItemViewModel viewModel) {
        super(binding, viewModel);
        // With no view model the container gets no click listener, and setData later sets no text
        // either.
        if (viewModel == null)
            return;
        binding.getRoot().findViewById(R.id.journey_expertise_text_container).setOnClickListener(viewModel.viewClickListener);
    }

    @Override
    public void setData(Object item) {
        super.setData((FeedSubzoneExpertItemRvData) item);
        if (viewModel != null && ((SubzoneExpertItemViewModel) viewModel).item != null && ((SubzoneExpertItemViewModel) viewModel).item.expertSubzone != null) {
            final TextView infoText = (TextView) itemView.findViewById(R.id.journey_expertise_desc);
            // LinkMovementMethod passes taps inside the text on to the span; without it the span's
            // onClick would not fire.
            infoText.setMovementMethod(LinkMovementMethod.getInstance());
            final String subzoneName = ((SubzoneExpertItemViewModel) viewModel).item.expertSubzone.getSubzoneName();
            final String text = ResourceHelper.getFormattedString(R.string.became_an_expert_in, subzoneName);
            final SpannableString ss = new SpannableString(text);
            final ExpertSubzoneSpan spannableContent = new ExpertSubzoneSpan(this);
            // indexOf finds the first place the name occurs. If the name starts at index 24 and is
            // 11 characters long, the span covers 24 to 35, end exclusive. If the formatted text
            // lacks the name, no span is set and the text shows without a link.
            if (text.indexOf(subzoneName) > -1) {
                ss.setSpan(spannableContent, text.indexOf(subzoneName),
                        text.indexOf(subzoneName) + subzoneName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // SPANNABLE keeps the span attached to the text the TextView holds.
            infoText.setText(ss, TextView.BufferType.SPANNABLE);
        }
    }
}
