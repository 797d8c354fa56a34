/*
 * Holds the views for a page header row and shows or hides the title and subtitle according to a
 * PageHeaderItem. The View constructor looks up the title, subtitle and image views by id. The
 * binding constructor only stores the binding. bind therefore needs the View-based constructor,
 * because only that constructor fills the view fields that bind uses.
 */
package com.zomato.ui.android.nitro.pageheader.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.PageHeaderBaseBinding;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class PageHeaderViewHolder2 extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ZTextView titleView;
    public ZTextView subtitleView;
    public PageHeaderBaseBinding binding;

    public PageHeaderViewHolder2(PageHeaderBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public PageHeaderViewHolder2(View rootView) {
        super(rootView);
        this.titleView = (ZTextView) rootView.findViewById(R.id.page_header_title);
        this.subtitleView = (ZTextView) rootView.findViewById(R.id.page_header_subtitle);
        View view_image = rootView.findViewById(com.appsflyer.R.id.image);
        this.imageView = (ImageView) view_image;

    }

    public void bind(PageHeaderItem item) {

        // A null item leaves every view as it was.
        if (item != null) {
            // An empty or null title hides the view with GONE so it takes no space; otherwise the
            // text is set and the view made visible again, which matters when an earlier item hid
            // this recycled holder.
            if (TextUtils.isEmpty(item.getPageTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(item.getPageTitle());
                titleView.setVisibility(View.VISIBLE);

            }
            if (TextUtils.isEmpty(item.getPageSubtitle())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setText(item.getPageSubtitle());
                subtitleView.setVisibility(View.VISIBLE);
            }
            // The image is hidden whenever the view exists, and the item's imageUrl is never read;
            // the null check covers layouts without that id.
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

    }
}
