/*
 * Binds the fragment's five view fields to views in an inflated layout, and clears them again.
 * bind looks up each required view by resource id through the finder and casts it to the field's
 * type. unbind sets the same five fields back to null.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.widget.LinearLayoutForListView;
import cn.evvatra.fenxiangbei.ui.widget.autoscrollviewpager.AutoScrollViewPager;

public class MissionCenterFragment$$ViewBinder<T extends cn.evvatra.fenxiangbei.ui.fragment.MissionCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_follow_tasks, "field 'lv_follow_tasks'");
    target.lv_follow_tasks = (LinearLayoutForListView) finder.castView(view, R.id.lv_follow_tasks, "field 'lv_follow_tasks'");
    // The field names of the two share lists differ from their ids: id lv_share_tasks fills
    // lv_share_tasks_count, and id lv_share_tasks2 fills lv_share_tasks_read.
    view = (View) finder.findRequiredView(source, R.id.lv_share_tasks, "field 'lv_share_tasks_count'");
    target.lv_share_tasks_count = (LinearLayoutForListView) finder.castView(view, R.id.lv_share_tasks, "field 'lv_share_tasks_count'");
    view = (View) finder.findRequiredView(source, R.id.lv_share_tasks2, "field 'lv_share_tasks_read'");
    target.lv_share_tasks_read = (LinearLayoutForListView) finder.castView(view, R.id.lv_share_tasks2, "field 'lv_share_tasks_read'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'autoScrollViewPager'");
    target.autoScrollViewPager = (AutoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'autoScrollViewPager'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target keeps no references to views of a
   * layout that is gone.
   */
  @Override public void unbind(T target) {
    target.lv_follow_tasks = null;
    target.lv_share_tasks_count = null;
    target.lv_share_tasks_read = null;
    target.autoScrollViewPager = null;
    target.swipeRefreshLayout = null;
  }
}
