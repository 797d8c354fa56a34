package com.application.zomato.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.reviews.writereview.tag.RvUserTag;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagAdapter;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagsCallback;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Text box in which users can be tagged (comments, captions and the photo's friend tags). Typed
 * text is searched with the user-tag search, the matches are listed in a popup over the parent
 * view handed to setup, and a picked user becomes a bold span kept with the user's id.
 * Mode 0 (friend tags): every word typed after the last tag is a search. Mode 1 (captions,
 * comments): only the text typed after an '@' is.
 */
public class TagEditTextRegular extends AppCompatEditText
        implements UserTagsPresenter.UserTagsListener, UserTagAdapter.TagClickListener {

    public int mode = 1;
    public SpannableStringBuilder spannableText;
    public HashMap<StyleSpan, Integer> tagSpanMap = new HashMap<>();

    /** True while the screen is paused or gone: no search is sent and results are dropped. */
    private boolean asyncFlag;
    /** Whether text changes start searches; off while the text is set programmatically. */
    private boolean listenerEnabled = true;
    private int queryStart = -1;
    private View parentView;
    private int itemSize;
    private UserTagsPresenter presenter;
    private UserTagAdapter adapter;
    private PopupWindow popup;

    public TagEditTextRegular(Context context) {
        super(context);
        init();
    }

    public TagEditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagEditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listenerEnabled && presenter != null) {
                    search(s);
                }
            }
        });
    }

    /**
     * @param parent   view the suggestion list is shown over (its width is the list's width)
     * @param mode     0 for friend tags, 1 for '@' tags in free text
     * @param itemSize height of one suggestion row; the list shows up to three
     */
    public void setup(View parent, int mode, int itemSize) {
        this.parentView = parent;
        this.mode = mode;
        this.itemSize = itemSize;
        this.presenter = new UserTagsPresenter(this);
        this.adapter = new UserTagAdapter(this);
    }

    public void setupTagSuggestions(View parent, int mode, int itemSize) {
        setup(parent, mode, itemSize);
    }

    public void setAsyncFlag(boolean asyncFlag) {
        this.asyncFlag = asyncFlag;
        if (asyncFlag) {
            cancelSearch();
            dismissSuggestions();
        }
    }

    public void setListener(boolean enabled) {
        this.listenerEnabled = enabled;
    }

    public void setTagMap(HashMap<StyleSpan, Integer> tagMap) {
        this.tagSpanMap = tagMap != null ? tagMap : new HashMap<>();
    }

    /** The ids of the tagged users still in the text, joined with commas (empty when none); read from the name. */
    public String getWithUserString() {
        StringBuilder ids = new StringBuilder();
        for (Integer uid : getTagMapping().values()) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(uid);
        }
        return ids.toString();
    }

    /**
     * The tagged users still in the text: spans whose text was deleted are dropped first.
     */
    public HashMap<StyleSpan, Integer> getTagMapping() {
        Editable text = getText();
        Iterator<Map.Entry<StyleSpan, Integer>> it = tagSpanMap.entrySet().iterator();
        while (it.hasNext()) {
            StyleSpan span = it.next().getKey();
            if (text == null || text.getSpanStart(span) < 0) {
                it.remove();
            }
        }
        return tagSpanMap;
    }

    private void search(Editable s) {
        int cursor = getSelectionStart();
        if (asyncFlag || cursor < 0) {
            return;
        }
        int start = -1;
        if (mode == 0) {
            start = 0;
            for (StyleSpan span : s.getSpans(0, cursor, StyleSpan.class)) {
                start = Math.max(start, s.getSpanEnd(span));
            }
        } else {
            int at = s.toString().lastIndexOf('@', cursor - 1);
            if (at >= 0 && s.getSpans(at, at + 1, StyleSpan.class).length == 0) {
                start = at;
            }
        }
        String query = start >= 0 && start <= cursor
                ? s.subSequence(start, cursor).toString().replace("@", "").trim() : "";
        if (query.isEmpty()) {
            queryStart = -1;
            cancelSearch();
            dismissSuggestions();
            return;
        }
        queryStart = start;
        cancelSearch();
        presenter.call = presenter.service.searchUsers(query);
        onStart();
        presenter.call.enqueue(new UserTagsCallback(presenter));
    }

    private void cancelSearch() {
        if (presenter != null && presenter.call != null) {
            presenter.call.cancel();
        }
    }

    private void showSuggestions() {
        if (parentView == null || adapter == null || getWindowToken() == null) {
            return;
        }
        if (popup == null) {
            RecyclerView list = new RecyclerView(getContext());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter);
            popup = new PopupWindow(list, parentView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }
        int rows = Math.min(3, Math.max(1, adapter.getItemCount()));
        popup.setHeight(itemSize > 0 ? itemSize * rows : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popup.isShowing()) {
            popup.update(parentView.getWidth(), popup.getHeight());
        } else {
            popup.showAsDropDown(this);
        }
    }

    private void dismissSuggestions() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onStart() {
        adapter.updateStatus(0);
        showSuggestions();
    }

    @Override
    public void onSuccess(ArrayList<RvUserTag> userTags) {
        if (asyncFlag) return;
        adapter.getItems().clear();
        adapter.getItems().addAll(userTags);
        adapter.notifyDataSetChanged();
        showSuggestions();
    }

    @Override
    public void onFailure() {
        if (asyncFlag) return;
        adapter.updateStatus(1);
        showSuggestions();
    }

    @Override
    public void onEmpty() {
        if (asyncFlag) return;
        adapter.updateStatus(2);
        showSuggestions();
    }

    /**
     * Replaces the typed query (with its '@') by the user's name, bold, and keeps the user's id
     * with that span.
     */
    @Override
    public void onUserTagClicked(RvUserTag userTag) {
        Editable text = getText();
        int cursor = getSelectionStart();
        if (text == null || queryStart < 0 || cursor < queryStart || userTag.getName() == null) {
            dismissSuggestions();
            return;
        }
        String name = userTag.getName();
        boolean wasEnabled = listenerEnabled;
        listenerEnabled = false;
        text.replace(queryStart, cursor, name + " ");
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        text.setSpan(span, queryStart, queryStart + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tagSpanMap.put(span, userTag.getUid());
        setSelection(queryStart + name.length() + 1);
        listenerEnabled = wasEnabled;
        queryStart = -1;
        dismissSuggestions();
    }
}
