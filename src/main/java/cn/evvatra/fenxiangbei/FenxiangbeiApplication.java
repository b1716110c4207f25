package cn.evvatra.fenxiangbei;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Runs once per process before any activity, so every screen can use Fresco views.
 */
public class FenxiangbeiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // SimpleDraweeView (the carousel) needs Fresco initialized before any is made.
        Fresco.initialize(this);
    }
}
