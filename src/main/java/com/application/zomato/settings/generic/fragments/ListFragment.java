/*
 * Builds a settings page in code: a vertical page holding a ScrollView that takes the remaining
 * height, with itemsContainer inside it. onCreateView styles the page from the "BACKGROUND_COLOR"
 * and "ELEVATION" arguments and hands "UI_DATA" to bindItems, which turns each known item type
 * into views. Taps and typed text go to getInteractionListener(), which is read at event time and
 * checked per event for the sub-interface that hears it: AuthApiService for row taps,
 * AeroBarCacheHelper for text. bindItems needs itemsContainer, so it can only run after
 * onCreateView. attachedContext follows onAttach and onDetach.
 */
package com.application.zomato.settings.generic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.data.NitroSimpleTextData;
import com.application.zomato.settings.generic.interfaces.AeroBarCacheHelper;
import com.application.zomato.settings.generic.interfaces.AeroBarClickListener;
import com.application.zomato.settings.generic.interfaces.AuthApiService;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;

import java.util.List;

/**
 * A settings page that shows the items of its "UI_DATA" argument top to bottom: page headers,
 * section headers (HeaderRvData), tappable rows, text fields and plain text. "BACKGROUND_COLOR"
 * and "ELEVATION" style the page. Taps and typed text go to getInteractionListener().
 */
public abstract class ListFragment extends Fragment {

    /** The context this page is attached to, or null while detached. */
    protected Context attachedContext;

    /**
     * Created in onCreateView; bindItems and the view builders add to it, so they fail before it
     * exists.
     */
    protected LinearLayout itemsContainer;

    public abstract AeroBarClickListener getInteractionListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept while attached and cleared in onDetach, so it is null whenever the fragment is
        // detached.
        attachedContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachedContext = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater's context carries the theme, so views built here are styled like inflated
        // ones.
        Context context = inflater.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ScrollView scrollView = new ScrollView(context);
        itemsContainer = new LinearLayout(context);
        itemsContainer.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT height lets the content grow taller than the ScrollView, which is what
        // makes it scroll.
        scrollView.addView(itemsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the ScrollView take whatever height the page has left,
        // so a view added to the page later, such as a subclass's toolbar, keeps its own height.
        page.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Bundle args = getArguments();
        List<?> items = null;
        if (args != null) {
            // Checked first because getInt returns 0 for a missing key, and 0 as a colour is fully
            // transparent; without the key the page keeps its default background.
            if (args.containsKey("BACKGROUND_COLOR")) {
                page.setBackgroundColor(args.getInt("BACKGROUND_COLOR"));
            }
            // The elevation goes on the ScrollView rather than the page.
            if (args.containsKey("ELEVATION")) {
                ViewCompat.setElevation(scrollView, args.getFloat("ELEVATION"));
            }
            // The items are only read, so the list's element type is not relied on.
            items = (List<?>) args.get("UI_DATA");
        }
        // items may be null here; bindItems treats that the same as an empty list.
        bindItems(items);
        return page;
    }

    /**
     * Rebuilds the page from items. Items of other types are skipped. With no items the listener
     * hears onEmptyState.
     */
    protected void bindItems(List<?> items) {
        // Clearing first means a second call replaces the page rather than appending to it.
        itemsContainer.removeAllViews();
        // Null and empty both count as empty; the listener may itself be null, in which case no
        // one is told.
        if (items == null || items.isEmpty()) {
            AeroBarClickListener listener = getInteractionListener();
            if (listener != null) {
                listener.onEmptyState();
            }
            return;
        }
        for (Object item : items) {
            if (item instanceof NitroPageHeaderData) {
                NitroPageHeaderData header = (NitroPageHeaderData) item;
                // Page headers use a 22sp title and section headers a 16sp one; both share
                // addHeader.
                addHeader(header.title, header.subtitle, 22);
            } else if (item instanceof HeaderRvData) {
                HeaderRvData header = (HeaderRvData) item;
                addHeader(header.title, header.subTitle, 16);
            } else if (item instanceof NitroListItemData) {
                addListItem((NitroListItemData) item);
            } else if (item instanceof EditTextItem) {
                addEditText((EditTextItem) item);
            } else if (item instanceof NitroSimpleTextData) {
                TextView textView = newTextView(((NitroSimpleTextData) item).text, 14, R.color.sushi_grey_500);
                // Without LinkMovementMethod, clickable spans in the text would draw but not
                // respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                itemsContainer.addView(textView);
            }
        }
    }

    private void addHeader(String title, String subtitle, int titleSizeSp) {
        itemsContainer.addView(newTextView(title, titleSizeSp, R.color.sushi_grey_900));
        // TextUtils.isEmpty is true for null too, so a null or empty subtitle adds no view.
        if (!TextUtils.isEmpty(subtitle)) {
            itemsContainer.addView(newTextView(subtitle, 14, R.color.sushi_grey_500));
        }
    }

    private void addListItem(final NitroListItemData itemData) {
        // Each separator is its own 1-pixel view; two adjacent rows with the default flags show
        // two separators between them (the first's end and the second's start).
        if (itemData.showStartSeparator) {
            itemsContainer.addView(newSeparator());
        }
        LinearLayout row = new LinearLayout(itemsContainer.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(newTextView(itemData.title, 16, R.color.sushi_grey_900));
        // The subtitle needs both the flag and a non-empty text to show.
        if (itemData.showSubtitle && !TextUtils.isEmpty(itemData.subtitle)) {
            row.addView(newTextView(itemData.subtitle, 14, R.color.sushi_grey_500));
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at tap time, not at bind time; a listener that does not implement
                // AuthApiService means the tap is ignored.
                AeroBarClickListener listener = getInteractionListener();
                if (listener instanceof AuthApiService) {
                    ((AuthApiService) listener).onListItemClicked(itemData);
                }
            }
        });
        itemsContainer.addView(row);
        if (itemData.showEndSeparator) {
            itemsContainer.addView(newSeparator());
        }
    }

    /**
     * The text is handed over as it is typed, so the listener always holds the current text when
     * the page's action runs.
     */
    private void addEditText(final EditTextItem itemData) {
        EditText editText = new EditText(itemsContainer.getContext());
        editText.setHint(itemData.hint);
        editText.setMinLines(itemData.minLines);
        // The spacing dimension is used as margins on all four sides of the field.
        int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on every edit, including text set from code, and each
                // call passes the field's full text; only an AeroBarCacheHelper listener hears it.
                AeroBarClickListener listener = getInteractionListener();
                if (listener instanceof AeroBarCacheHelper) {
                    ((AeroBarCacheHelper) listener).onEditTextSubmitted(itemData, s.toString());
                }
            }
        });
        itemsContainer.addView(editText, params);
    }

    private TextView newTextView(CharSequence text, int sizeSp, int colorRes) {
        TextView textView = new TextView(itemsContainer.getContext());
        int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        // The same spacing pads all four sides of every text view.
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(ResourceHelper.getColor(colorRes));
        textView.setText(text);
        return textView;
    }

    private View newSeparator() {
        View separator = new View(itemsContainer.getContext());
        separator.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_grey_200));
        // The height is 1 raw pixel, not 1dp, so the line stays as thin as possible on every
        // density.
        separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return separator;
    }
}
