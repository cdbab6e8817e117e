package se.fenvovio.framework.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import se.fenvovio.framework.R;

/**
 * A search field with buttons to reset the filters and to show or hide them. The query and the
 * taps are passed to the callback given to setCallback.
 */
public class SearchBarView extends RelativeLayout {

    @BindView(R.id.search_icon)
    protected ImageView searchIcon;

    @BindView(R.id.search_edit_text)
    protected EditText searchEditText;

    @BindView(R.id.reset_filters_text_view)
    protected TextView resetFiltersTextView;

    @BindView(R.id.show_hide_filters)
    protected ImageView showHideFilters;

    /**
     * May be null. Typing and taps before setCallback, or after passing null, do nothing.
     */
    private SearchBarViewCallback mCallback;

    public SearchBarView(Context context) {
        super(context);
        customInit();
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customInit();
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customInit();
    }

    protected void customInit() {
        inflate(getContext(), R.layout.view_search_bar, this);

        // ButterKnife binding
        ButterKnife.bind(this);
    }


    /*
        Listeners
     */
    @OnTextChanged(R.id.search_edit_text)
    public void searchTextEditChanged(CharSequence text) {
        if (mCallback != null) {
            mCallback.searchTextChanged(text.toString());
        }
    }

    @OnClick(R.id.reset_filters_text_view)
    public void resetFiltersSelected() {
        if (mCallback != null) {
            mCallback.resetFilters();
        }
    }

    @OnClick(R.id.show_hide_filters)
    public void showHideFiltersPanel() {
        if (mCallback != null) {
            mCallback.showHideFilters();
        }
    }

    public void setCallback(SearchBarViewCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Implemented by the host to filter its list. All methods are called on the main thread.
     */
    public interface SearchBarViewCallback {
        void searchTextChanged(String query);

        void resetFilters();

        void showHideFilters();
    }
}
