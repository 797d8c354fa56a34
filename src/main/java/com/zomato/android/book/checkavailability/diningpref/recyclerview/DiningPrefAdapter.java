/*
 * Holds the dining preference list: question items, each shown as a checkbox response row,
 * followed by one bottom space item added in the constructor. The view model inserts question
 * items ahead of that space. When an option is checked, OptionSelectionListener uses the callback
 * in selectionListener to reach the view model and inserts, replaces or removes later questions.
 * hasSelectedOption lets that listener decide whether done can be enabled.
 */
package com.zomato.android.book.checkavailability.diningpref.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.checkavailability.diningpref.DiningOptionItem;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.data.DiningPrefItem;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.ResponseEditBinding;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import unnamed.ViewBuilderUtils;

public final class DiningPrefAdapter extends MvvmRecyclerAdapter<RecyclerItem> {

    /**
     * Returns true as soon as one DiningOptionItem in the question is checked; other entries are
     * ignored, and an empty list gives false.
     */
    public static boolean hasSelectedOption(DiningPrefItem item) {
        boolean hasSelectedOption = false;
        for (Object l : item.items) {
            if (l instanceof DiningOptionItem) {
                if (((DiningOptionItem) l).checked) {
                    hasSelectedOption = true;
                    break;
                }
            }
        }
        return hasSelectedOption;
    }

    public SelectionCallback selectionListener;

    public interface SelectionCallback {
    }

    /**
     * The bottom space is added first, so question items inserted at lower indexes keep it last;
     * the position at size minus two is then the last question.
     */
    public DiningPrefAdapter(SelectionCallback listener) {
        selectionListener = listener;
        getItems().add(new BottomSpaceType());
        notifyItemInserted(0);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        final Context context = parent.getContext();

        switch (viewType) {
            case 1:
                // View type 1 builds a question row: a response layout padded top and bottom,
                // bound to a single-choice, required checkbox item whose option clicks go to an
                // OptionSelectionListener.
                View container = ViewBuilderUtils.inflateView(parent, R.layout.item_response, parent, false);
                container.setPadding(
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
                );

                ResponseCheckboxItem checkboxItem = new ResponseCheckboxItem<>();
                checkboxItem.setSelected(false);
                checkboxItem.multiple = false;
                checkboxItem.notifyPropertyChanged(347);
                checkboxItem.active = false;
                checkboxItem.required = true;
                checkboxItem.notifyPropertyChanged(612);
                checkboxItem.checkboxAdapter = new OptionSelectionListener(this);
                checkboxItem.notifyPropertyChanged(292);
                ResponseEditBinding binding = DataBindingUtil.bind(container);
                binding.setResponseItem(checkboxItem);
                return new BindingViewHolder<>(binding, checkboxItem);

            case 2:
                // View type 2 is a plain view sized to the bottom space dimension, paired with a
                // bindable that ignores everything.
                View bottomSpace = new View(context);
                bottomSpace.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)
                ));
                return new BindingViewHolder<>(bottomSpace, new NoOpResponseListener());

            default:
                // Any other view type yields no holder.
                return null;
        }
    }

}
