/*
 * Shared activity base: it fixes the order of the subclass setup hooks and gives short helpers for
 * starting and closing screens, showing toasts and hiding the action bar.
 */
package cn.evvatra.fenxiangbei.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of every screen. initData and initLayout run after onCreate (the subclass has set
 * its content view and bound its views there) and before the first onResume.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract void initData();

    protected abstract void initLayout();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // super runs first, and initData comes before initLayout, so a layout step can rely on
        // data that is already set up.
        super.onPostCreate(savedInstanceState);
        initData();
        initLayout();
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void closeActivity() {
        finish();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideActionBar() {
        // getActionBar returns null when the theme has no action bar, which is why the check is
        // needed.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
