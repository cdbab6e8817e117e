/*
 * Shows a themed checkout banner offering login or registration and passes taps on those two
 * choices to a callback supplied by the host. customInit inflates the layout, binds the views and
 * colors the banner with the theme's header colors. Taps on the login and register texts reach
 * loginTextViewPressed and registerTextViewPressed through click bindings, and each calls the
 * matching callback method. Until setCallback is called, taps do nothing.
 */
package se.fenvovio.framework.ui.views.checkout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import se.fenvovio.framework.R;
import se.fenvovio.framework.model.ROCLTheme;
import se.fenvovio.framework.utils.ThemeManager;

public class CheckoutLoginOrRegisterView extends RelativeLayout {

    @BindView(R.id.main_layout)
    protected RelativeLayout mainLayout;

    @BindView(R.id.login_text_view)
    protected TextView loginTextView;

    @BindView(R.id.or_text_view)
    protected TextView orTextView;

    @BindView(R.id.register_text_view)
    protected TextView registerTextView;


    private CheckoutLoginOrRegisterViewCallback mCallback;

    public CheckoutLoginOrRegisterView(Context context) {
        super(context);
        customInit();
    }

    public CheckoutLoginOrRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customInit();
    }

    public CheckoutLoginOrRegisterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customInit();
    }

    protected void customInit() {
        inflate(getContext(), R.layout.view_checkout_login_or_register, this);

        // ButterKnife binding
        ButterKnife.bind(this);

        // Theming
        ROCLTheme theme = ThemeManager.getDefaultTheme();

        int bgColor = Color.parseColor(theme.headerBG);
        int fgColor = Color.parseColor(theme.headerText);

        mainLayout.setBackgroundColor(bgColor);

        loginTextView.setTextColor(fgColor);
        // Text size is fixed at 16 here; only the colors come from ThemeManager.
        loginTextView.setTextSize(16);
        // Passing null keeps the view's current typeface family and applies only the bold or
        // italic style.
        loginTextView.setTypeface(null, Typeface.BOLD);

        orTextView.setTextColor(fgColor);
        orTextView.setTextSize(16);
        orTextView.setTypeface(null, Typeface.ITALIC);

        registerTextView.setTextColor(fgColor);
        registerTextView.setTextSize(16);
        registerTextView.setTypeface(null, Typeface.BOLD);
    }


    /*
        Listeners
     */
    @OnClick(R.id.login_text_view)
    public void loginTextViewPressed() {
        // The null check lets taps arrive before setCallback is called; they are simply ignored.
        if (mCallback != null) {
            mCallback.openLoginActivity();
        }
    }

    @OnClick(R.id.register_text_view)
    public void registerTextViewPressed() {
        if (mCallback != null) {
            mCallback.openRegisterActivity();
        }
    }

    /**
     * Replaces any previous callback; passing null turns both taps back into no-ops.
     */
    public void setCallback(CheckoutLoginOrRegisterViewCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Implemented by the host to open the login or registration screen; the or text between them
     * has no action.
     */
    public interface CheckoutLoginOrRegisterViewCallback {
        void openLoginActivity();

        void openRegisterActivity();
    }
}
