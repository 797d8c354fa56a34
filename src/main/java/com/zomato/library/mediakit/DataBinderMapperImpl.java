/*
 * A data-binding mapper for this module's layouts: it turns a layout resource id into a local
 * index, checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching generated binding class. getLayoutId does the reverse lookup from tag to resource id,
 * and collectDependencies lists the mappers of other modules so a merged mapper can try them as
 * well. The two tables, INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, list the same 17
 * layouts and must stay in step with the switch in getDataBinder.
 */
package com.zomato.library.mediakit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewBuilderUtils;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 1;
    private static final int LAYOUT_COMPLETESNIPPETREVIEWFORLIST = 2;
    private static final int LAYOUT_DETAILEDREVIEWTAGSLAYOUT = 3;
    private static final int LAYOUT_FRAGMENTACTIVITYREVIEWS = 4;
    private static final int LAYOUT_FRAGMENTWRITEREVIEW = 5;
    private static final int LAYOUT_ITEMLOADING = 6;
    private static final int LAYOUT_ITEMSELECTEDMEDIA = 7;
    private static final int LAYOUT_ITEMTAGUSER = 8;
    private static final int LAYOUT_LAYOUTPHOTOTEXTVIEW = 9;
    private static final int LAYOUT_MANAGEMENTCOMMENTLAYOUT = 10;
    private static final int LAYOUT_MYREVIEWOPTIONSLAYOUT = 11;
    private static final int LAYOUT_REVIEWTAGPILL = 12;
    private static final int LAYOUT_REVIEWTAGSELECTIONITEMLAYOUT = 13;
    private static final int LAYOUT_REVIEWTEXTFIELDITEMLAYOUT = 14;
    private static final int LAYOUT_SEARCHTAGLOADERSHIMMER = 15;
    private static final int LAYOUT_WRITEREVIEWLOADERSHIMMER = 16;
    private static final int LAYOUT_WRITEREVIEWSEPARATORLAYOUT = 17;
    /**
     * Keyed by layout resource id, with the local index above as the value; the capacity of 17
     * matches the puts in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);
    /**
     * Each put pairs one layout with its index. A layout added here also needs a case in
     * getDataBinder and an entry in sKeys; without the case getDataBinder returns null for it, and
     * without the entry getLayoutId returns 0.
     */
    static
    {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.complete_snippet_review_for_list, LAYOUT_COMPLETESNIPPETREVIEWFORLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.detailed_review_tags_layout, LAYOUT_DETAILEDREVIEWTAGSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.fragment_activity_reviews, LAYOUT_FRAGMENTACTIVITYREVIEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.fragment_write_review, LAYOUT_FRAGMENTWRITEREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_loading, LAYOUT_ITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_selected_media, LAYOUT_ITEMSELECTEDMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_tag_user, LAYOUT_ITEMTAGUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_photo_text_view, LAYOUT_LAYOUTPHOTOTEXTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.management_comment_layout, LAYOUT_MANAGEMENTCOMMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.my_review_options_layout, LAYOUT_MYREVIEWOPTIONSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.review_tag_pill, LAYOUT_REVIEWTAGPILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.review_tag_selection_item_layout, LAYOUT_REVIEWTAGSELECTIONITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.review_textfield_item_layout, LAYOUT_REVIEWTEXTFIELDITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.search_tag_loader_shimmer, LAYOUT_SEARCHTAGLOADERSHIMMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.write_review_loader_shimmer, LAYOUT_WRITEREVIEWLOADERSHIMMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.write_review_separator_layout, LAYOUT_WRITEREVIEWSEPARATORLAYOUT);
    }
    /**
     * Returns null for ids this module does not own, so the caller can ask another mapper. For its
     * own layouts it throws rather than return null when the tag is missing or wrong. For example,
     * the id of fragment_write_review maps to 5, the tag must equal
     * "layout/fragment_write_review_0", and a FragmentWriteReviewBinding is built on the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int internalId)
    {
        // An unknown id gives the default 0, which the check below treats as not found.
        int id = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if(id <= 0) {
            return null;
        }
        // The tag is checked only after the id has matched, so a null tag is an error solely for
        // this module's layouts.
        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the tag for variant _0 of its own layout; any other tag, such as
        // one from a different layout, throws IllegalArgumentException with the received tag in
        // the message.
        switch(id) {
            case LAYOUT_ACTIVITYMEDIAPREVIEW: {
                // equals is called on the literal, so a tag that is not a String fails the match
                // and reaches the throw instead of failing a cast.
                if("layout/activity_media_preview_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.MediaPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_media_preview is invalid. Received: ", tag));
            }
            case LAYOUT_COMPLETESNIPPETREVIEWFORLIST: {
                if("layout/complete_snippet_review_for_list_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.ReviewSnippetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for complete_snippet_review_for_list is invalid. Received: ", tag));
            }
            case LAYOUT_DETAILEDREVIEWTAGSLAYOUT: {
                if("layout/detailed_review_tags_layout_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.DetailedReviewTagLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for detailed_review_tags_layout is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTACTIVITYREVIEWS: {
                if("layout/fragment_activity_reviews_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.ContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_activity_reviews is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTWRITEREVIEW: {
                if("layout/fragment_write_review_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.FragmentWriteReviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_write_review is invalid. Received: ", tag));
            }
            // Binding class names do not follow the layout names, for example item_loading is
            // bound by ReviewTagBindingImpl; the pairing exists only in these cases.
            case LAYOUT_ITEMLOADING: {
                if("layout/item_loading_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.ReviewTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_loading is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMSELECTEDMEDIA: {
                if("layout/item_selected_media_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.PhotoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_selected_media is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMTAGUSER: {
                if("layout/item_tag_user_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.UserTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_tag_user is invalid. Received: ", tag));
            }
            case LAYOUT_LAYOUTPHOTOTEXTVIEW: {
                if("layout/layout_photo_text_view_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.AlbumItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_photo_text_view is invalid. Received: ", tag));
            }
            case LAYOUT_MANAGEMENTCOMMENTLAYOUT: {
                if("layout/management_comment_layout_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.ReviewTagItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for management_comment_layout is invalid. Received: ", tag));
            }
            case LAYOUT_MYREVIEWOPTIONSLAYOUT: {
                if("layout/my_review_options_layout_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.ReviewDisplayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for my_review_options_layout is invalid. Received: ", tag));
            }
            case LAYOUT_REVIEWTAGPILL: {
                if("layout/review_tag_pill_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.SelectableTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for review_tag_pill is invalid. Received: ", tag));
            }
            case LAYOUT_REVIEWTAGSELECTIONITEMLAYOUT: {
                if("layout/review_tag_selection_item_layout_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.WriteReviewTagsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for review_tag_selection_item_layout is invalid. Received: ", tag));
            }
            case LAYOUT_REVIEWTEXTFIELDITEMLAYOUT: {
                if("layout/review_textfield_item_layout_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.ReviewTextInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for review_textfield_item_layout is invalid. Received: ", tag));
            }
            case LAYOUT_SEARCHTAGLOADERSHIMMER: {
                if("layout/search_tag_loader_shimmer_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.TabsLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for search_tag_loader_shimmer is invalid. Received: ", tag));
            }
            case LAYOUT_WRITEREVIEWLOADERSHIMMER: {
                if("layout/write_review_loader_shimmer_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.ShimmerPlaceholderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for write_review_loader_shimmer is invalid. Received: ", tag));
            }
            case LAYOUT_WRITEREVIEWSEPARATORLAYOUT: {
                if("layout/write_review_separator_layout_0".equals(tag)) {
                    return new com.zomato.library.mediakit.databinding.SeparatorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for write_review_separator_layout is invalid. Received: ", tag));
            }
        }
        // Reached only if the lookup yields an index with no case; indices 1 to 17 each have a
        // case, so with the tables as given it is never reached.
        return null;
    }
    /**
     * Array form of the lookup. It returns null in every case: an empty array or an unowned id
     * returns early, and for an owned id the only other outcome is a throw when the first view has
     * no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId)
    {
        // Checked first so that reading views[0] below cannot go out of bounds.
        if(views.length == 0) {
            return null;
        }
        int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(id <= 0) {
            return null;
        }
        // No merged layouts here; only the tag of the first view is validated.
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    /**
     * Reverse of the id lookup: it maps a tag string to a layout resource id, for example
     * "layout/item_tag_user_0" gives R.layout.item_tag_user. A null or unknown tag gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing is done only after the null check, since a tag missing from the map gives null.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // BR names are kept by the app's mapper, which the merged mapper asks as well.
        return null;
    }

    /**
     * Lists the mappers of the modules this one depends on, so a merged mapper can resolve their
     * layouts and ids too. The capacity of 6 matches the six mappers added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return result;
    }
    /**
     * Keeping the tag table in a nested class means it is built only when first read, which
     * getLayoutId does.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Keys are the full tag strings that getDataBinder compares against. Values are layout
         * resource ids, the same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, and the capacity
         * of 17 matches the entries put below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);
        static {
            sKeys.put("layout/activity_media_preview_0", com.application.zomato.R.layout.activity_media_preview);
            sKeys.put("layout/complete_snippet_review_for_list_0", com.application.zomato.R.layout.complete_snippet_review_for_list);
            sKeys.put("layout/detailed_review_tags_layout_0", com.application.zomato.R.layout.detailed_review_tags_layout);
            sKeys.put("layout/fragment_activity_reviews_0", com.application.zomato.R.layout.fragment_activity_reviews);
            sKeys.put("layout/fragment_write_review_0", com.application.zomato.R.layout.fragment_write_review);
            sKeys.put("layout/item_loading_0", com.application.zomato.R.layout.item_loading);
            sKeys.put("layout/item_selected_media_0", com.application.zomato.R.layout.item_selected_media);
            sKeys.put("layout/item_tag_user_0", com.application.zomato.R.layout.item_tag_user);
            sKeys.put("layout/layout_photo_text_view_0", com.application.zomato.R.layout.layout_photo_text_view);
            sKeys.put("layout/management_comment_layout_0", com.application.zomato.R.layout.management_comment_layout);
            sKeys.put("layout/my_review_options_layout_0", com.application.zomato.R.layout.my_review_options_layout);
            sKeys.put("layout/review_tag_pill_0", com.application.zomato.R.layout.review_tag_pill);
            sKeys.put("layout/review_tag_selection_item_layout_0", com.application.zomato.R.layout.review_tag_selection_item_layout);
            sKeys.put("layout/review_textfield_item_layout_0", com.application.zomato.R.layout.review_textfield_item_layout);
            sKeys.put("layout/search_tag_loader_shimmer_0", com.application.zomato.R.layout.search_tag_loader_shimmer);
            sKeys.put("layout/write_review_loader_shimmer_0", com.application.zomato.R.layout.write_review_loader_shimmer);
            sKeys.put("layout/write_review_separator_layout_0", com.application.zomato.R.layout.write_review_separator_layout);
        }
    }
}
