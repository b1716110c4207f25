/*
 * A ViewPager whose swipe paging can be switched off, and both constructors switch it off. While
 * noScroll is true the pager neither intercepts nor consumes touches, so child views still get
 * them and pages change only through code such as setCurrentItem.
 */
package cn.evvatra.fenxiangbei.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public NoScrollViewPager(Context context) {
        super(context);
        setNoScroll(true);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoScroll(true);
    }


    public void setNoScroll(boolean noScroll){
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return noScroll ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return noScroll ? false : super.onTouchEvent(ev);
    }

}
