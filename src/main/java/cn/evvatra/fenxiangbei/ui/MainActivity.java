/*
 * Hosts the app's three main pages in a pager controlled by three tab buttons, and keeps the
 * highlighted tab in step with the visible page. A tab tap sets the pager item, the pager's
 * selection callback calls setTabItemSelect, and onPause and onResume save and restore the page
 * through currentItem. It also starts and stops ShareSDK over the activity's life, has the Umeng
 * update agent check for updates on any network, and needs two back presses within two seconds to
 * leave.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.adapter.SimpleFragmentAdapter;
import cn.evvatra.fenxiangbei.ui.fragment.BcjFragment;
import cn.evvatra.fenxiangbei.ui.fragment.MissionCenterFragment;
import cn.evvatra.fenxiangbei.ui.fragment.PersonalCenterFragment;
import cn.evvatra.fenxiangbei.ui.widget.NoScrollViewPager;

import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind({R.id.btn_mission_center, R.id.btn_bcj, R.id.btn_person_center})
    List<View> btns;

    @Bind(R.id.viewpager)
    NoScrollViewPager viewPager;

    List<Fragment> fragments;
    SimpleFragmentAdapter simpleFragmentAdapter;

    /**
     * This page index is saved in onPause and reapplied in onResume; it starts at 0, the mission
     * center page.
     */
    int currentItem = 0;

    long lastBackTime = 0;

    @Override
    protected void initData() {
        ShareSDK.initSDK(this);
    }

    @Override
    protected void initLayout() {
        hideActionBar();
        // The order here fixes the page indexes (0 mission center, 1 bcj, 2 personal center),
        // which must match the tab handlers below and the btns order.
        fragments = new ArrayList<>();
        fragments.add(MissionCenterFragment.newInstance());
        fragments.add(BcjFragment.newInstance());
        fragments.add(PersonalCenterFragment.newInstance());

        simpleFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(simpleFragmentAdapter);
        viewPager.addOnPageChangeListener(this);

        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewPager.setCurrentItem(currentItem);
        setTabItemSelect(currentItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentItem = viewPager.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_mission_center)
    public void handleMissionCenter(View view) {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.btn_bcj)
    public void handleBcj(View view) {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.btn_person_center)
    public void handlePersonCenter(View view) {
        viewPager.setCurrentItem(2);
    }

    private void updateApp() {

    }

    /**
     * Resets every tab to the tab_formal background and unselects its child tagged "button", then
     * selects that child only in the tab at index. The index must be 0 to 2, and each tab needs a
     * view tagged "button".
     */
    private void setTabItemSelect(int index) {
        for (View btn : btns) {
            btn.setBackgroundResource(R.color.tab_formal);
            btn.findViewWithTag("button").setSelected(false);
        }
        btns.get(index).findViewWithTag("button").setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabItemSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If more than 2000 ms have passed since the last back release, it shows a hint,
            // records the time and consumes the key. For example, releases at 10000 and 11500 ms
            // are 1500 apart, so the second one closes the activity.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(getContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
                return true;
            } else {
                closeActivity();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
