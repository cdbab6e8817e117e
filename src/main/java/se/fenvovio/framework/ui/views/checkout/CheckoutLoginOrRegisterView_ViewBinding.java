/*
 * Binds CheckoutLoginOrRegisterView to its four child views and wires the login and register texts
 * to the view's tap handlers, following ButterKnife's Unbinder contract. The constructor fills the
 * target's fields and installs debounced click listeners, keeping the two clickable views here so
 * unbind can clear their listeners. unbind nulls the target's fields, detaches both listeners, and
 * may run only once.
 */
package se.fenvovio.framework.ui.views.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.fenvovio.framework.R;

public class CheckoutLoginOrRegisterView_ViewBinding implements Unbinder {
  private CheckoutLoginOrRegisterView target;

  private View view2131493186;

  private View view2131493289;

  /**
   * Uses the target as its own source, so ids are looked up in the view's own hierarchy.
   */
  @UiThread
  public CheckoutLoginOrRegisterView_ViewBinding(CheckoutLoginOrRegisterView target) {
    this(target, target);
  }

  @UiThread
  public CheckoutLoginOrRegisterView_ViewBinding(final CheckoutLoginOrRegisterView target,
      View source) {
    this.target = target;

    View view;
    // Views with no bound method are found and cast in one step; a missing id or a wrong view type
    // throws at bind time.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_text_view, "field 'loginTextView' and method 'loginTextViewPressed'");
    target.loginTextView = Utils.castView(view, R.id.login_text_view, "field 'loginTextView'", TextView.class);
    view2131493186 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches loginTextViewPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTextViewPressed();
      }
    });
    target.orTextView = Utils.findRequiredViewAsType(source, R.id.or_text_view, "field 'orTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_text_view, "field 'registerTextView' and method 'registerTextViewPressed'");
    target.registerTextView = Utils.castView(view, R.id.register_text_view, "field 'registerTextView'", TextView.class);
    view2131493289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerTextViewPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutLoginOrRegisterView target = this.target;
    // Guards against unbinding twice, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.loginTextView = null;
    target.orTextView = null;
    target.registerTextView = null;

    // Clearing the listeners releases the anonymous classes that still hold a reference to target.
    view2131493186.setOnClickListener(null);
    view2131493186 = null;
    view2131493289.setOnClickListener(null);
    view2131493289 = null;
  }
}
