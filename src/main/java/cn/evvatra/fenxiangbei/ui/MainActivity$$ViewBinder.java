/*
 * Binds MainActivity's view pager and three tab buttons through ButterKnife and routes each tab
 * tap to its handler, passing along the tapped view. It implements the binder interface directly
 * instead of extending a parent binder, so no base-class views are bound here.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_mission_center, "method 'handleMissionCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleMissionCenter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bcj, "method 'handleBcj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleBcj(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_person_center, "method 'handlePersonCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handlePersonCenter(p0);
      }
    });
    // Each tab view is looked up again to build the btns list. The list order (mission center,
    // bcj, person center) is what lets setTabItemSelect use a page index from 0 to 2 as a list
    // index.
    target.btns = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.btn_mission_center, "field 'btns'"), 
        (View) finder.findRequiredView(source, R.id.btn_bcj, "field 'btns'"), 
        (View) finder.findRequiredView(source, R.id.btn_person_center, "field 'btns'"));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.btns = null;
  }
}
