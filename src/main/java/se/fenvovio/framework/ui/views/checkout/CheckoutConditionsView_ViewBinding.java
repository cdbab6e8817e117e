/*
 * Fills CheckoutConditionsView's textView field from the terms_text_view child of a source view
 * during construction, and sets it to null on unbind. Unbind may run only once, because it drops
 * the target reference first.
 */
package se.fenvovio.framework.ui.views.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.fenvovio.framework.R;

/**
 * Binds the terms text view.
 */
public class CheckoutConditionsView_ViewBinding implements Unbinder {
  private CheckoutConditionsView target;

  @UiThread
  public CheckoutConditionsView_ViewBinding(CheckoutConditionsView target) {
    // The view itself is the root searched for its child.
    this(target, target);
  }

  @UiThread
  public CheckoutConditionsView_ViewBinding(CheckoutConditionsView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.terms_text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutConditionsView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
