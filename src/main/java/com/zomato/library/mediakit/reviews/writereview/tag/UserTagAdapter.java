/*
 * Recycler adapter for the user-tag list, which holds two row kinds told apart by getType: user
 * tags (0) and status rows (1). onCreateViewHolder inflates and binds the layout for each kind and
 * pairs it with a new view model, and each user-tag view model receives the click listener given
 * to the constructor. updateStatus reuses one shared TagStatusItem, so repeated calls rewrite its
 * message instead of adding rows.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.library.mediakit.databinding.ReviewTagBinding;
import com.zomato.library.mediakit.databinding.ReviewTagBinding2;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import unnamed.ViewBuilderUtils;

public final class UserTagAdapter extends MvvmRecyclerAdapter<TagItem> {

    public TagClickListener listener;
    /**
     * One status row reused by every updateStatus call, so the bound view updates through property
     * change without the row being inserted again.
     */
    public TagStatusItem tagStatus = new TagStatusItem();


    public UserTagAdapter( TagClickListener listener ) {
        this.listener = listener;
    }

    @Override
    public final BindingViewHolder onCreateViewHolder( RecyclerView parent, int viewType ) {
        switch ( viewType ) {
            // user tag row
            case 0:

                View itemView = ViewBuilderUtils.inflateView( parent, R.layout.item_tag_user, parent, false );
                ReviewTagBinding2 binding = (ReviewTagBinding2) androidx.databinding.DataBindingUtil.bind( itemView );
                final UserTagViewModel viewModel = new UserTagViewModel(listener);
                binding.setViewModel( viewModel );
                return new BindingViewHolder<>( itemView, binding, viewModel );

            // status row
            case 1:
                View loadingView = ViewBuilderUtils.inflateView( parent, R.layout.item_loading, parent, false );
                ReviewTagBinding loadingBinding = (ReviewTagBinding) androidx.databinding.DataBindingUtil.bind( loadingView );
                final LoadingItemViewModel loadingViewModel = new LoadingItemViewModel();
                loadingBinding.setTagViewModel( loadingViewModel );
                return new BindingViewHolder<>( loadingView, loadingBinding, loadingViewModel );

            default:
                return null;
        }
    }

    /**
     * Example: while the list holds tags, updateStatus(1) clears them and shows only the error
     * row; a second call then only rewrites that row's message, because item 0 is already type 1.
     */
    public final void updateStatus(int status) {
        this.tagStatus.message = getStatusMsg( status );
        // binding property id of the status message
        this.tagStatus.notifyPropertyChanged( 686 );
        if ( !ListUtils.isNullOrEmpty( getItems() )  && getItems().get( 0 ).getType() == 1) {
            return;
        }
        
        getItems().clear();
        getItems().add( this.tagStatus );
        notifyDataSetChanged();
    }

    /**
     * Status 0 means fetching, 1 an error and 2 no users found; any other value yields a null
     * message.
     */
    private String getStatusMsg( int status ) {
        switch (status) {
            case 0: return ResourceHelper.getString( R.string.fetching_tags);
            case 1: return ResourceHelper.getString( R.string.error_fetching_tags);
            case 2: return ResourceHelper.getString( R.string.no_users_found);

        }
        return null;
    }

    public interface TagClickListener {
        void onUserTagClicked(RvUserTag userTag);
    }
}
