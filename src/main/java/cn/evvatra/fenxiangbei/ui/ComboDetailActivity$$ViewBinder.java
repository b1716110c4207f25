/*
 * Adds the withdrawal detail screen's fields to the title-bar binding: the action image, whose
 * click calls target.action(), plus the name, amount and exchanged-count text views. All four
 * views are required, so a layout lacking any of them makes bind throw; unbind nulls them after
 * clearing the parent's title field.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

// Generated code from Butter Knife. Do not modify!
public class ComboDetailActivity$$ViewBinder<T extends ComboDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_action, "field 'iv_action' and method 'action'");
    target.iv_action = finder.castView(view, R.id.iv_action, "field 'iv_action'");
    // The listener goes on the same view just assigned to iv_action; the debouncing wrapper
    // ignores rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.action();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tv_used'");
    target.tv_used = finder.castView(view, R.id.tv_used, "field 'tv_used'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_action = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_used = null;
  }
}
