/*
 * Builds one themed checkout row: a divider, an optional icon, an upper-case title and a right
 * arrow, all sized from the default theme. Each constructor runs customInit, which inflates the
 * layout, binds the child views and converts the theme's dp values to pixels for margins and icon
 * size. Callers then fill the row with setTitle and setImage. hideRightArrow can later collapse
 * the arrow's width without touching its visibility.
 */
package se.fenvovio.framework.ui.views.checkout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import se.fenvovio.framework.R;
import se.fenvovio.framework.model.ROCLTheme;
import se.fenvovio.framework.utils.ROCLUtils;
import se.fenvovio.framework.utils.ThemeManager;

public class CheckoutGenericView extends RelativeLayout {

    @BindView(R.id.divider_layout)
    protected RelativeLayout dividerLayout;

    @BindView(R.id.inner_view)
    protected LinearLayout innerView;

    @BindView(R.id.image_view)
    protected ImageView imageView;

    @BindView(R.id.content_layout)
    protected RelativeLayout contentLayout;

    @BindView(R.id.text_view)
    protected TextView textView;

    @BindView(R.id.arrow_image_view)
    protected ImageView arrowImageView;


    public CheckoutGenericView(Context context) {
        super(context);
        customInit();
    }

    public CheckoutGenericView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customInit();
    }

    public CheckoutGenericView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customInit();
    }

    /**
     * Inflation must come before ButterKnife.bind so that the annotated fields resolve to the
     * freshly added children.
     */
    protected void customInit() {
        inflate(getContext(), R.layout.view_checkout_generic, this);

        // ButterKnife binding
        ButterKnife.bind(this);

        // Theming
        ROCLTheme theme = ThemeManager.getDefaultTheme();

        // Color.parseColor throws IllegalArgumentException if a theme colour string cannot be
        // parsed, which would fail construction.
        int itemTitleTextColor = Color.parseColor(theme.sectionTitle);

        dividerLayout.setBackgroundColor(Color.parseColor(theme.parentDelimiter));

        textView.setAllCaps(true);
        textView.setTextColor(itemTitleTextColor);
        textView.setTextSize(theme.sectionTitleSize.intValue());

        // All three sizes are theme dp values converted to pixels once, so every margin below is
        // in px.
        int iconSize = ROCLUtils.dpToPx(theme.sectionImageSize.intValue());
        int horizontalPadding = ROCLUtils.dpToPx(theme.sectionHorizontalPadding.intValue());
        int verticalPadding = ROCLUtils.dpToPx(theme.sectionPadding.intValue());

        // The cast assumes innerView sits in a LinearLayout. All four margins use the vertical
        // padding, so the horizontal padding value is not applied here.
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) innerView.getLayoutParams();
        topLayoutParams.setMargins(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
        innerView.setLayoutParams(topLayoutParams);

        // New params replace whatever the layout file gave the icon, fixing it to a square of
        // iconSize with a gap of horizontalPadding on its right.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        imageLayoutParams.rightMargin = horizontalPadding;
        imageView.setLayoutParams(imageLayoutParams);

        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // The content is pushed past the icon plus its gap. For example, a 24 dp icon and 16 dp
        // padding at density 2 give 48 + 32 = 80 px.
        contentLayoutParams.leftMargin = iconSize + horizontalPadding;
        contentLayout.setLayoutParams(contentLayoutParams);

        arrowImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_arrow_right));

        invalidate();
    }

    public void setTitle(String title) {
        textView.setText(title);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * A width of 0 collapses the arrow while it keeps VISIBLE state, so the row frees its space.
     */
    public void hideRightArrow() {
        LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) arrowImageView.getLayoutParams();
        arrowLayoutParams.width = 0;
        arrowImageView.setLayoutParams(arrowLayoutParams);

        invalidate();
    }
}
