/*
 * Shows the checkout terms sentence centred, with the link phrase underlined and styled by the
 * default theme. The three constructors all run customInit, which inflates the layout, binds the
 * view, builds the text and then applies theme size and colour.
 */
package se.fenvovio.framework.ui.views.checkout;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import se.fenvovio.framework.R;
import se.fenvovio.framework.model.ROCLTheme;
import se.fenvovio.framework.utils.ROCLUtils;
import se.fenvovio.framework.utils.ThemeManager;

public class CheckoutConditionsView extends RelativeLayout {

    @BindView(R.id.terms_text_view)
    protected TextView textView;

    public CheckoutConditionsView(Context context) {
        super(context);
        customInit();
    }

    public CheckoutConditionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customInit();
    }

    public CheckoutConditionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customInit();
    }

    /**
     * Inflation must come before binding, because ButterKnife looks up terms_text_view among the
     * children that inflate has just added to this view.
     */
    protected void customInit() {
        inflate(getContext(), R.layout.view_checkout_conditions, this);

        // ButterKnife binding
        ButterKnife.bind(this);

        String textStr = ROCLUtils.getString(R.string.rocl_checkout_terms_fulltext);
        String linkStr = ROCLUtils.getString(R.string.rocl_checkout_terms_linktext);

        // Find starting index of the link text
        int startIndex = textStr.indexOf(linkStr);

        // Underline the terms text
        SpannableString ss = new SpannableString(textStr);
        // The span covers the link text only: with full text "Read the terms here" and link
        // "terms", start is 9 and end is 14. Flag 0 sets no span-inclusion flags.
        ss.setSpan(new UnderlineSpan(), startIndex, linkStr.length() + startIndex, 0);

        // Set the text to the view
        textView.setGravity(Gravity.CENTER);
        textView.setText(ss);

        // Theming
        ROCLTheme theme = ThemeManager.getDefaultTheme();

        // The int overload of setTextSize reads the value as scaled pixels, so any fraction in the
        // theme size is dropped.
        textView.setTextSize(theme.sectionBodySize.intValue());
        textView.setTextColor(Color.parseColor(theme.sectionBody));
    }
}
