/*
 * Backs one selectable reason row in the seated feedback flow, where clicking the row turns the
 * reason at reasonIndex into a confirmation card on the shared SeatedFlowViewModel. The click
 * handler reaches that view model by casting the listener to ReasonSelectionListener. It reads the
 * reason list from the repository's userSeated reason pop-up, records the reason id in
 * repository.reasonIds, and copies four response strings into a new ConfirmationItemData. It then
 * stores that item as the view model's confirmation and sets its step to 2. The caller must set
 * reasonIndex before a click, because it picks the list entry.
 */
package com.zomato.ui.android.nitro.itemzlistitem;

import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.UserSeated;
import com.zomato.android.book.nitro.seatedflow.FeedbackClickListener;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowRepository;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowViewModel;
import com.zomato.android.book.nitro.seatedflow.ReasonSelectionListener;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.nitro.confirmationitem.ConfirmationItemData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ReasonItemViewModel extends ViewModel {
    public View.OnClickListener clickListener;

    /**
     * Position of this row's reason in the pop-up reason list; it is read at click time, so it
     * must match the list's order.
     */
    public int reasonIndex;
    public ZListItemData item;
    public ReasonItemListener listener;

    /**
     * Marker type only; the click handler needs the actual instance to be a
     * ReasonSelectionListener, since it casts to that class to reach its viewModel field.
     */
    public interface ReasonItemListener {
    }

    public ReasonItemViewModel(final ReasonItemListener listener) {
        this.listener = listener;
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                ReasonItemViewModel viewModel = ReasonItemViewModel.this;
                ReasonItemListener reasonListener = viewModel.listener;
                // With no listener the click does nothing: no id is recorded and no confirmation
                // is shown.
                if (reasonListener != null) {
                    // Read at click time rather than at construction, so a later change to
                    // reasonIndex takes effect on the next click.
                    int index = viewModel.reasonIndex;
                    SeatedFlowViewModel seatedFlowViewModel = ((ReasonSelectionListener) reasonListener).viewModel;

                    // Records the selected reason id once
                    SeatedFlowRepository repository = seatedFlowViewModel.repository;
                    UserSeated userSeated = repository.userSeated;
                    if (userSeated != null && userSeated.getReasonPopUp() != null) {
                        List<Reason> reasons = repository.userSeated.getReasonPopUp().getReasons();
                        if (!ListUtils.isEmpty(reasons) && reasons.get(index) != null) {
                            Integer reasonId = reasons.get(index).getReasonId();
                            ArrayList<Integer> selectedReasonIds = repository.reasonIds;
                            // The contains check keeps the list free of duplicates: with reasonIds
                            // [4] and a tapped reason id of 7, the first tap gives [4, 7] and a
                            // second tap leaves it unchanged; a null reasonIds list skips
                            // recording entirely.
                            if (selectedReasonIds != null && !selectedReasonIds.contains(reasonId)) {
                                repository.reasonIds.add(reasonId);
                            }
                        }
                    }

                    SeatedFlowRepository copyRepository = seatedFlowViewModel.repository;
                    UserSeated copyUserSeated = copyRepository.userSeated;
                    // Starts empty and stays empty unless the button-text lookup below finds a
                    // non-empty value.
                    String buttonText = "";
                    List<Reason> copyReasons;
                    String copy;
                    // Each of the four lookups walks the same null chain from userSeated down to
                    // the response field and falls back to an empty string when any link is null
                    // or the text is empty, so no confirmation field is ever null.
                    if (copyUserSeated != null && copyUserSeated.getReasonPopUp() != null
                            && !ListUtils.isEmpty(copyReasons = copyRepository.userSeated.getReasonPopUp().getReasons())
                            && copyReasons.get(index) != null && copyReasons.get(index).getResponse() != null
                            && !TextUtils.isEmpty(copyReasons.get(index).getResponse().getCopy())) {
                        copy = copyReasons.get(index).getResponse().getCopy();
                    } else {
                        copy = "";
                    }

                    SeatedFlowRepository subDescriptionRepository = seatedFlowViewModel.repository;
                    UserSeated subDescriptionUserSeated = subDescriptionRepository.userSeated;
                    List<Reason> subDescriptionReasons;
                    String subDescription;
                    if (subDescriptionUserSeated != null && subDescriptionUserSeated.getReasonPopUp() != null
                            && !ListUtils.isEmpty(subDescriptionReasons = subDescriptionRepository.userSeated.getReasonPopUp().getReasons())
                            && subDescriptionReasons.get(index) != null && subDescriptionReasons.get(index).getResponse() != null
                            && !TextUtils.isEmpty(subDescriptionReasons.get(index).getResponse().getSubDescription())) {
                        subDescription = subDescriptionReasons.get(index).getResponse().getSubDescription();
                    } else {
                        subDescription = "";
                    }

                    SeatedFlowRepository buttonDescriptionRepository = seatedFlowViewModel.repository;
                    UserSeated buttonDescriptionUserSeated = buttonDescriptionRepository.userSeated;
                    List<Reason> buttonDescriptionReasons;
                    String buttonDescription;
                    if (buttonDescriptionUserSeated != null && buttonDescriptionUserSeated.getReasonPopUp() != null
                            && !ListUtils.isEmpty(buttonDescriptionReasons = buttonDescriptionRepository.userSeated.getReasonPopUp().getReasons())
                            && buttonDescriptionReasons.get(index) != null && buttonDescriptionReasons.get(index).getResponse() != null
                            && !TextUtils.isEmpty(buttonDescriptionReasons.get(index).getResponse().getButtonDescription())) {
                        buttonDescription = buttonDescriptionReasons.get(index).getResponse().getButtonDescription();
                    } else {
                        buttonDescription = "";
                    }

                    // Unlike the three lookups above, this one nests its checks and on a miss
                    // leaves buttonText at its initial empty value.
                    SeatedFlowRepository buttonTextRepository = seatedFlowViewModel.repository;
                    UserSeated buttonTextUserSeated = buttonTextRepository.userSeated;
                    if (buttonTextUserSeated != null && buttonTextUserSeated.getReasonPopUp() != null) {
                        List<Reason> buttonTextReasons = buttonTextRepository.userSeated.getReasonPopUp().getReasons();
                        if (!ListUtils.isEmpty(buttonTextReasons) && buttonTextReasons.get(index) != null
                                && buttonTextReasons.get(index).getResponse() != null
                                && !TextUtils.isEmpty(buttonTextReasons.get(index).getResponse().getButtonText())) {
                            buttonText = buttonTextReasons.get(index).getResponse().getButtonText();
                        }
                    }

                    // Shows the confirmation for the selected reason
                    ConfirmationItemData confirmationItem = new ConfirmationItemData();
                    confirmationItem.title = copy;
                    // Each field assignment is followed by its own property-change notification,
                    // so bound views refresh that field.
                    confirmationItem.notifyPropertyChanged(705);
                    confirmationItem.subtitle = subDescription;
                    confirmationItem.notifyPropertyChanged(145);
                    confirmationItem.description = buttonDescription;
                    confirmationItem.notifyPropertyChanged(374);
                    // The confirmation button's listener is built around the same
                    // SeatedFlowViewModel that this row updates.
                    FeedbackClickListener buttonClickListener = new FeedbackClickListener(seatedFlowViewModel);
                    confirmationItem.buttonText = buttonText;
                    confirmationItem.notifyPropertyChanged(78);
                    confirmationItem.clickListener = buttonClickListener;
                    confirmationItem.notifyPropertyChanged(77);
                    confirmationItem.enabled = true;
                    confirmationItem.notifyPropertyChanged(76);
                    // The confirmation is published before the step changes, so observers of the
                    // step find the new confirmation already in place.
                    seatedFlowViewModel.confirmation = confirmationItem;
                    seatedFlowViewModel.notifyPropertyChanged(118);
                    // Step 2 is set every time, even when every text lookup fell back to empty.
                    seatedFlowViewModel.step = 2;
                    seatedFlowViewModel.notifyPropertyChanged(761);
                }
            }
        };
        // The click listener is assigned before this notification, so observers see the finished
        // listener.
        notifyPropertyChanged(105);
    }
}
