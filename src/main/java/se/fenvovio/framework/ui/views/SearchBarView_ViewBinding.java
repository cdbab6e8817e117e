/*
 * Connects a SearchBarView to the views in its layout and routes their events back to it,
 * following ButterKnife's Unbinder contract. The constructor looks up each required child by id,
 * stores it in the target's fields, and attaches listeners: a TextWatcher on the search field and
 * click listeners on the reset-filters text and the show/hide-filters icon. The views that carry
 * listeners are also kept in fields here, so unbind can detach exactly those listeners later.
 * Binding happens once on the UI thread, and unbind may be called only once after it.
 */
package se.fenvovio.framework.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.fenvovio.framework.R;

public class SearchBarView_ViewBinding implements Unbinder {
  private SearchBarView target;

  private View view2131493340;

  private TextWatcher view2131493340TextWatcher;

  private View view2131493292;

  private View view2131493359;

  /**
   * Binds against the target itself, for when the SearchBarView is its own layout root and its
   * children are found inside it.
   */
  @UiThread
  public SearchBarView_ViewBinding(SearchBarView target) {
    this(target, target);
  }

  @UiThread
  public SearchBarView_ViewBinding(final SearchBarView target, View source) {
    this.target = target;

    View view;
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    // findRequiredView throws if the id is absent, naming the field and method in the message, so
    // a layout without the search field fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText' and method 'searchTextEditChanged'");
    target.searchEditText = Utils.castView(view, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    view2131493340 = view;
    // Only onTextChanged forwards to the target, passing the current text; the before and after
    // callbacks are left empty, so edits are reported once per change.
    view2131493340TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchTextEditChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493340TextWatcher);
    view = Utils.findRequiredView(source, R.id.reset_filters_text_view, "field 'resetFiltersTextView' and method 'resetFiltersSelected'");
    target.resetFiltersTextView = Utils.castView(view, R.id.reset_filters_text_view, "field 'resetFiltersTextView'", TextView.class);
    view2131493292 = view;
    // Each click listener calls its target method without an argument, so the tapped view itself
    // is never passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFiltersSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_hide_filters, "field 'showHideFilters' and method 'showHideFiltersPanel'");
    target.showHideFilters = Utils.castView(view, R.id.show_hide_filters, "field 'showHideFilters'", ImageView.class);
    view2131493359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHideFiltersPanel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBarView target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.searchEditText = null;
    target.resetFiltersTextView = null;
    target.showHideFilters = null;

    ((TextView) view2131493340).removeTextChangedListener(view2131493340TextWatcher);
    view2131493340TextWatcher = null;
    view2131493340 = null;
    view2131493292.setOnClickListener(null);
    view2131493292 = null;
    view2131493359.setOnClickListener(null);
    view2131493359 = null;
  }
}
