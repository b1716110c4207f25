/*
 * Binds ComboListFragment's swipeRefreshLayout field to the view with that id in the given source;
 * findRequiredView is used, so a layout without this view fails at bind time. unbind clears the
 * field so the fragment no longer holds the view.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;

public class ComboListFragment$$ViewBinder<T extends ComboListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
  }
}
