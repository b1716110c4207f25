package cn.evvatra.fenxiangbei.ui.widget.autoscrollviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter of plain views: a page that leaves the pager is kept and handed to getView again
 * as convertView for a later page.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Grows by one for each removed page and shrinks when one is reused. Views are never dropped
     * from it.
     */
    private List<View> recycledViews = new ArrayList<>();

    /**
     * Returns the view of the page at position, filling convertView when it is not null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = null;
        if (!recycledViews.isEmpty()) {
            // Takes the last stored view, which may have shown any position, so getView must
            // rebind it fully.
            convertView = recycledViews.remove(recycledViews.size() - 1);
        }
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view is removed from the pager before it is stored, so it has no parent when added
        // again.
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so each page's key object is its view.
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so the pager shows the new data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
