/*
 * Sets the six view fields of CheckoutGenericView from its view tree when constructed and sets
 * them back to null on unbind. unbind drops the target reference first, so it works once and a
 * second call throws IllegalStateException.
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

/**
 * Binds the six views of the checkout row.
 */
public class CheckoutGenericView_ViewBinding implements Unbinder {
  private CheckoutGenericView target;

  @UiThread
  public CheckoutGenericView_ViewBinding(CheckoutGenericView target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public CheckoutGenericView_ViewBinding(CheckoutGenericView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, so the layout must
    // hold all six views with these types.
    target.dividerLayout = Utils.findRequiredViewAsType(source, 2131493078, "field 'dividerLayout'", RelativeLayout.class);
    target.innerView = Utils.findRequiredViewAsType(source, 2131493149, "field 'innerView'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, 2131493146, "field 'imageView'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, 2131493037, "field 'contentLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, 2131493428, "field 'textView'", TextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, 2131492944, "field 'arrowImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutGenericView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above
    // instead of running again.
    this.target = null;

    // Nulling every field lets the views be released while the CheckoutGenericView object itself
    // stays alive.
    target.dividerLayout = null;
    target.innerView = null;
    target.imageView = null;
    target.contentLayout = null;
    target.textView = null;
    target.arrowImageView = null;
  }
}
