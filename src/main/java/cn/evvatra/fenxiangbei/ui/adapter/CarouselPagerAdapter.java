/*
 * Supplies the pages of an image carousel, each a SimpleDraweeView that shows an item's image and
 * can open an activity when tapped. getCount and getPosition together provide an optional
 * wrap-around mode: with the loop flag set and a non-empty list, the pager reports
 * Integer.MAX_VALUE pages and each page index is reduced modulo the list size. Page views are
 * recycled, and a ViewHolder kept in each view's tag avoids re-casting them.
 */
package cn.evvatra.fenxiangbei.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evvatra.fenxiangbei.model.CarouselItemModel;
import cn.evvatra.fenxiangbei.ui.BrowserActivity;
import cn.evvatra.fenxiangbei.ui.widget.autoscrollviewpager.RecyclingPagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CarouselPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<CarouselItemModel> data;
    /**
     * Looping is off after construction and is switched on only through setInfiniteLoop.
     */
    private boolean isInfiniteLoop;

    public CarouselPagerAdapter(Context context, List<CarouselItemModel> data) {
        this.context = context;
        this.data = data;
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // Infinite loop, once there is something to loop over
        return isInfiniteLoop && !data.isEmpty() ? Integer.MAX_VALUE : data.size();
    }

    /**
     * Maps an adapter position to an index in the data list.
     */
    private int getPosition(int position) {
        // In loop mode the page index wraps onto the list, e.g. size 3 maps position 7 to index 1.
        return isInfiniteLoop ? position % data.size() : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A new view and holder are built only when the pager passes no recycled view; the
        // holder's imageView is the page view itself.
        if (view == null) {
            holder = new ViewHolder();
            view = new SimpleDraweeView(context);
            holder.imageView = (SimpleDraweeView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final CarouselItemModel carouselItemModel = data.get(getPosition(position));

        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.imageView.setImageURI(Uri.parse(carouselItemModel.getImg()));
        // The listener is replaced on every bind, so a recycled view always opens the item it
        // currently shows rather than the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with any other action show their image but do nothing when tapped.
                if(carouselItemModel.getAction().equals(CarouselItemModel.TYPE_ACTION_OPEN_ACTIVITY)){
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putString(BrowserActivity.INTENT_KEY_URL, carouselItemModel.getUrl());
                    b.putString(BrowserActivity.INTENT_KEY_TITLE, carouselItemModel.getTitle());
                    intent.putExtras(b);
                    // The target activity is named by the item's class name rather than a fixed
                    // class, and it receives the URL and title under BrowserActivity's keys.
                    intent.setClassName(getContext(),carouselItemModel.getClass_name());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns the adapter so the call can be chained straight after the constructor.
     */
    public CarouselPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
