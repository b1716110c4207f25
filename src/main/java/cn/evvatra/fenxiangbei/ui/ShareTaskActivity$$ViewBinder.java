/*
 * Looks up each view the share-task screen needs by resource id and stores it in the activity's
 * fields. It also attaches a click listener to each of the five share buttons, and that listener
 * calls the matching click method on the activity. The base title binder runs first in both bind
 * and unbind. unbind clears every field this binder set, so the activity holds no views
 * afterwards.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;

public class ShareTaskActivity$$ViewBinder<T extends cn.evvatra.fenxiangbei.ui.ShareTaskActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views are bound before this screen's own. findRequiredView fails with the quoted
    // description when an id is absent from the inflated layout.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    // castView converts the found view to the field's declared type, here the custom web view and
    // then a TextView.
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tv_gold'");
    target.tv_gold = finder.castView(view, R.id.tv_gold, "field 'tv_gold'");
    view = finder.findRequiredView(source, R.id.btn_weibo, "field 'btn_weibo' and method 'clickWeibo'");
    // The button fields are declared as plain View, so the found view is stored without a cast.
    target.btn_weibo = view;
    // The debouncing listener drops clicks that come in quick succession, so rapid repeated taps
    // are less likely to send two task-claim requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickWeibo();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_wechat, "field 'btn_wechat' and method 'clickWechat'");
    target.btn_wechat = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickWechat();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_wechat_moment, "field 'btn_wechat_moment' and method 'clickWechatMoment'");
    target.btn_wechat_moment = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickWechatMoment();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qzone, "field 'btn_qzone' and method 'clickQQZone'");
    target.btn_qzone = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickQQZone();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'clickCopy'");
    target.btn_copy = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCopy();
        }
      });
  }

  /**
   * The super call runs first and then every field set in bind is nulled, so no view outlives the
   * bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.webview = null;
    target.tv_gold = null;
    target.btn_weibo = null;
    target.btn_wechat = null;
    target.btn_wechat_moment = null;
    target.btn_qzone = null;
    target.btn_copy = null;
  }
}
