/*
 * Looks up six child views of a source view by id, checks each against its expected widget type,
 * and stores them in CheckoutGenericView's fields during construction. Unbind later sets all six
 * to null. The binding holds the target only until unbind, which can succeed once.
 */
package se.fenvovio.framework.ui.views.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.fenvovio.framework.R;

/**
 * Binds the six views of the checkout row.
 */
public class CheckoutGenericView_ViewBinding implements Unbinder {
  private CheckoutGenericView target;

  @UiThread
  public CheckoutGenericView_ViewBinding(CheckoutGenericView target) {
    // The view itself is the root searched for its own children.
    this(target, target);
  }

  @UiThread
  public CheckoutGenericView_ViewBinding(CheckoutGenericView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the source or its view has another
    // type, so each id must exist in the inflated layout.
    target.dividerLayout = Utils.findRequiredViewAsType(source, R.id.divider_layout, "field 'dividerLayout'", RelativeLayout.class);
    target.innerView = Utils.findRequiredViewAsType(source, R.id.inner_view, "field 'innerView'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrow_image_view, "field 'arrowImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutGenericView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind throw instead of nulling the
    // fields twice.
    this.target = null;

    target.dividerLayout = null;
    target.innerView = null;
    target.imageView = null;
    target.contentLayout = null;
    target.textView = null;
    target.arrowImageView = null;
  }
}
