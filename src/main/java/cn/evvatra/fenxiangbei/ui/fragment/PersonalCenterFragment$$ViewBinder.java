/*
 * Wires the personal-center layout to PersonalCenterFragment for ButterKnife. bind looks up each
 * of eighteen required views in source. It stores six of them in the fragment's fields and
 * attaches click listeners that call the fragment's handler methods. unbind clears those six
 * fields again. The fragment reaches this binder by calling ButterKnife.bind on its inflated view,
 * so the layout must contain every ID used here.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup. Each description string names the field or
   * method being bound, so a missing or mistyped view can be traced back to its annotation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the ID is absent, so every field
    // assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tv_today'");
    target.tv_today = finder.castView(view, R.id.tv_today, "field 'tv_today'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_versionName, "field 'tv_versionName'");
    target.tv_versionName = finder.castView(view, R.id.tv_versionName, "field 'tv_versionName'");
    view = finder.findRequiredView(source, R.id.container_debug, "field 'container_debug'");
    // container_debug is declared as a plain View, so it is stored without going through castView.
    target.container_debug = view;
    // This ID carries both a field and a click method, so the description names both and the same
    // view gets the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.btn_rm_localInfo, "field 'btn_rm_localInfo' and method 'rm_localInfo'");
    target.btn_rm_localInfo = finder.castView(view, R.id.btn_rm_localInfo, "field 'btn_rm_localInfo'");
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click has
    // fired since the main thread last ran, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rm_localInfo();
      }
    });
    // From here on, views are looked up only for click methods and are not kept in fields; the
    // listener is the only link from each view to the fragment.
    view = finder.findRequiredView(source, R.id.container_income, "method 'view_income_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This and btn_income_detail end up in the same place, because view_income_detail just
        // calls income_detail.
        target.view_income_detail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invite, "method 'invite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_help, "method 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cooperation, "method 'cooperation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cooperation();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_income_detail, "method 'income_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.income_detail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wuliu, "method 'wuliu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wuliu();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order, "method 'order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update_user_info, "method 'updateUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_checkSIM, "method 'checkSIM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkSIM();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_rm_webview_cache, "method 'rm_webview_cache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rm_webview_cache();
      }
    });
  }

  /**
   * Only the six fields set in bind are nulled; the click listeners stay on their views and each
   * still holds the target.
   */
  @Override public void unbind(T target) {
    target.tv_balance = null;
    target.tv_today = null;
    target.tv_username = null;
    target.tv_versionName = null;
    target.container_debug = null;
    target.btn_rm_localInfo = null;
  }
}
