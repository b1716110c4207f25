/*
 * Connects LoginActivity to its layout through ButterKnife. After the parent binder runs, it
 * stores the phone and password inputs in the activity and routes taps on the login, register and
 * forgot-password buttons to the matching methods. Every lookup uses findRequiredView, so a layout
 * missing any of these ids fails at bind time with the quoted description in the message. unbind
 * nulls the two inputs but leaves the listeners attached.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    // The debounced listener makes a quick double tap on login produce a single login call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_password, "method 'forget_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forget_password();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_phone = null;
    target.et_password = null;
  }
}
