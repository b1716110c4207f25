/*
 * Connects ComboListActivity's view pager and tab strip fields to the views with ids viewpager and
 * tabs, after the base title binder has bound its own views, and nulls both fields again on
 * unbind.
 */
package cn.evvatra.fenxiangbei.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;

import com.astuetz.PagerSlidingTabStrip;

public class ComboListActivity$$ViewBinder<T extends cn.evvatra.fenxiangbei.ui.ComboListActivity> extends cn.evvatra.fenxiangbei.ui.BaseTitleActivity$$ViewBinder<T>
{
    public ComboListActivity$$ViewBinder() { }

    /**
     * findRequiredView fails with the quoted field name if the id is not in the layout, and
     * castView fails if the view is not of the field's type, so a layout change shows up when the
     * activity binds.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'");

        target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field \'viewPager\'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field \'pagerSlidingTabStrip\'");

        target.pagerSlidingTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field \'pagerSlidingTabStrip\'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.viewPager = null;
        target.pagerSlidingTabStrip = null;
    }
}
