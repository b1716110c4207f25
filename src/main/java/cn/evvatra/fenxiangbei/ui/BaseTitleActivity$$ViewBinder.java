/*
 * Binds the optional title text view and back button of a title-bar activity to its target. Both
 * lookups tolerate a missing view: the title field may end up null, and the back click, routed
 * through a debouncing listener to target.back(), is wired only when the button exists.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

// Generated code from Butter Knife. Do not modify!
public class BaseTitleActivity$$ViewBinder<T extends BaseTitleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_top_title, null);
    target.tv_top_title = finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
    view = finder.findOptionalView(source, R.id.btn_top_back, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.back();
          }
        });
    }
  }

  @Override public void unbind(T target) {
    // Only the field is cleared here; the click listener stays on the button.
    target.tv_top_title = null;
  }
}
