/*
 * Robolectric tests of the checkout and search views, built on a started Activity: the text,
 * underline spans and theme colours they show, and which callbacks their taps and text edits
 * reach. Each callback appends to calls, so a test checks both which callbacks ran and the order
 * in which they ran. The expected colours come from a default ROCLTheme, parsed with
 * Color.parseColor.
 */
package se.fenvovio.framework.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.fenvovio.framework.R;
import se.fenvovio.framework.model.ROCLTheme;
import se.fenvovio.framework.ui.views.checkout.CheckoutConditionsView;
import se.fenvovio.framework.ui.views.checkout.CheckoutGenericView;
import se.fenvovio.framework.ui.views.checkout.CheckoutLoginOrRegisterView;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;
    /**
     * Starts empty in every test, since JUnit 4 creates a new instance of the class for each test
     * method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the views built from it
        // have a working context and theme.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the view, then lets the main looper re-enable taps, as it does between real ones. */
    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void conditionsUnderlineExactlyTheLinkText() {
        TextView text = new CheckoutConditionsView(activity).findViewById(R.id.terms_text_view);
        String full = activity.getString(R.string.rocl_checkout_terms_fulltext);
        String link = activity.getString(R.string.rocl_checkout_terms_linktext);

        // The cast only holds if the view sets its text with spans; plain text would fail here.
        Spanned spanned = (Spanned) text.getText();
        UnderlineSpan[] spans = spanned.getSpans(0, spanned.length(), UnderlineSpan.class);
        assertEquals(full, spanned.toString());
        assertEquals(1, spans.length);
        // Maps the span's start and end back onto the full text, so the underline must cover
        // exactly the link text, nothing more or less.
        assertEquals(link, full.substring(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])));
        assertEquals(Color.parseColor(new ROCLTheme().sectionBody), text.getCurrentTextColor());
    }

    @Test
    public void genericRowShowsAThemedUpperCaseTitleAndHidesItsArrow() {
        CheckoutGenericView row = new CheckoutGenericView(activity);
        row.setTitle("Payment");
        row.hideRightArrow();

        TextView title = row.findViewById(R.id.text_view);
        assertEquals("Payment", title.getText().toString());
        assertTrue(title.isAllCaps());
        assertEquals(Color.parseColor(new ROCLTheme().sectionTitle), title.getCurrentTextColor());
        // Hiding the arrow is expected to set its layout width to 0, not merely to change its
        // visibility.
        assertEquals(0, row.findViewById(R.id.arrow_image_view).getLayoutParams().width);
    }

    @Test
    public void loginAndRegisterTapsReachTheCallbackOnlyWhenOneIsSet() {
        CheckoutLoginOrRegisterView view = new CheckoutLoginOrRegisterView(activity);
        activity.setContentView(view);
        // A tap before any callback is set must neither throw nor record anything, which the final
        // list shows.
        tap(view, R.id.login_text_view);
        view.setCallback(new CheckoutLoginOrRegisterView.CheckoutLoginOrRegisterViewCallback() {
            public void openLoginActivity() {
                calls.add("login");
            }

            public void openRegisterActivity() {
                calls.add("register");
            }
        });
        // Register is tapped before login, so the expected order tells the two callbacks apart.
        tap(view, R.id.register_text_view);
        tap(view, R.id.login_text_view);

        assertEquals(Arrays.asList("register", "login"), calls);
    }

    @Test
    public void searchBarHandsOnTheWholeQueryAndTheFilterTaps() {
        SearchBarView view = new SearchBarView(activity);
        activity.setContentView(view);
        view.setCallback(new SearchBarView.SearchBarViewCallback() {
            public void searchTextChanged(String query) {
                calls.add(query);
            }

            public void resetFilters() {
                calls.add("reset");
            }

            public void showHideFilters() {
                calls.add("show/hide");
            }
        });
        EditText search = view.findViewById(R.id.search_edit_text);
        // setText and append each fire a change, and the callback gets the whole field each time,
        // "piz" and then "pizza", not only the appended part.
        search.setText("piz");
        search.append("za");
        tap(view, R.id.reset_filters_text_view);
        tap(view, R.id.show_hide_filters);

        // Typing and taps share one ordered list, so this also checks that the filter callbacks
        // come after the text changes.
        assertEquals(Arrays.asList("piz", "pizza", "reset", "show/hide"), calls);
    }

    @Test
    public void aSecondUnbindThrows() {
        Unbinder unbinder = ButterKnife.bind(new SearchBarView(activity));
        unbinder.unbind();
        // ButterKnife's generated unbinders clear their target on the first unbind and throw
        // IllegalStateException on a second one.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
