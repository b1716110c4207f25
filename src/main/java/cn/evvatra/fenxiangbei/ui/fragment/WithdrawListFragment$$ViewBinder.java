/*
 * Binds the swipeRefreshLayout field of WithdrawListFragment to its required view during
 * ButterKnife.bind, and nulls it again in unbind.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;

public class WithdrawListFragment$$ViewBinder<T extends WithdrawListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This fails if the layout lacks the ID, so the fragment can use the field as soon as bind
    // returns.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
  }
}
