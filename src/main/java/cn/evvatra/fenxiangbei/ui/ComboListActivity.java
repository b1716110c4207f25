/*
 * Shows a two-tab withdrawal screen for a logged-in user: a pager holding ComboListFragment and
 * WithdrawListFragment, with the tab strip driven by that pager. initLayout relies on viewPager
 * and pagerSlidingTabStrip, which ButterKnife.bind in onCreate fills from the inflated layout. A
 * user who is not logged in is sent to LoginActivity and this screen finishes. When a started
 * activity returns RESULT_OK, a toast and a dialog prepared in initLayout confirm the withdrawal
 * request.
 */
package cn.evvatra.fenxiangbei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.adapter.SimpleFragmentAdapter;
import cn.evvatra.fenxiangbei.ui.dialog.LightDialog;
import cn.evvatra.fenxiangbei.ui.fragment.ComboListFragment;
import cn.evvatra.fenxiangbei.ui.fragment.WithdrawListFragment;
import cn.evvatra.fenxiangbei.utils.L;
import cn.evvatra.fenxiangbei.utils.UserUtils;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ComboListActivity extends BaseTitleActivity {

    List<Fragment> fragments;
    SimpleFragmentAdapter simpleFragmentAdapter;

    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.tabs)
    PagerSlidingTabStrip pagerSlidingTabStrip;

    LightDialog dialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        if (!UserUtils.isLogin(getActivity())) {
            openActivity(LoginActivity.class);
            finish();
        }else{
            fragments = new ArrayList<>();
            fragments.add(new ComboListFragment());
            fragments.add(new WithdrawListFragment());
            // Tab titles pair with fragments by index: the first title labels ComboListFragment
            // and the second labels WithdrawListFragment, so the array and the list must keep the
            // same order and length.
            simpleFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), new String[]{"支付宝提现","提现记录"}, fragments);
            viewPager.setAdapter(simpleFragmentAdapter);
            // The tab strip takes its tab count and titles from the pager's adapter, so the
            // adapter is set on the pager first.
            pagerSlidingTabStrip.setViewPager(viewPager);
            dialog = new LightDialog(getContext());
            dialog.setType(LightDialog.BG_TIXIAN_OK);
            dialog.setCancelable(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_list);
        ButterKnife.bind(this);
    }

    @Override
    public String topTitle() {
        return "提现";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        L.i("ComboListActivity:onActivityResult  " + requestCode + "  " + resultCode);
        // Any request code is accepted; only the result code decides whether the confirmation
        // toast and dialog appear.
        if (resultCode == Activity.RESULT_OK){
            toast("提现请求已发出，资金将在24小时内到账");
            dialog.show();
        }
    }
}
