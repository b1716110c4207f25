/*
 * Shows the user's withdrawal records as a list that loads on every start and on each
 * pull-to-refresh. Both paths call fetchData. It turns the refresh spinner on and requests the
 * records from WithdrawApi. On success it parses the response into WithdrawModel objects for a new
 * WithdrawListAdapter; on failure it shows the status code. It turns the spinner off when the
 * request finishes.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.WithdrawModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.WithdrawApi;
import cn.evvatra.fenxiangbei.ui.adapter.WithdrawListAdapter;
import cn.evvatra.fenxiangbei.utils.SwipeRefreshLayoutUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class WithdrawListFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_withdraw_list, container, false);
        ButterKnife.bind(this, v);

        // Without this registration a pull gesture would never reach onRefresh, and no reload
        // would happen.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.yellow_light);

        return v;
    }
    @Override
    public void onStart() {
        super.onStart();
        fetchData();
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    //    fetchData
    private void fetchData() {
        // The spinner is switched on here as well, so loads started from onStart show it, not only
        // pulls.
        SwipeRefreshLayoutUtils.setRefreshing(swipeRefreshLayout,true);
        WithdrawApi.listWithdraw(new DefaultJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                ResponseUtils.create(getActivity(),response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                    @Override
                    public void onSuccess(String responseString) {
                        List<WithdrawModel> withdrawModels = WithdrawModel.createByJSONArray(responseString, WithdrawModel.class);

                        // Each load sets a new adapter, so a refresh replaces the list with the
                        // fresh records instead of adding to it.
                        WithdrawListFragment.this.setListAdapter(new WithdrawListAdapter(getActivity(),withdrawModels));
                    }
                }).handle();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // The request can answer after the fragment has left its activity. With no
                // activity there is no context for the toast, so the method returns early.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(),"发生错误，错误码"+statusCode,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and failure, so the spinner stops either way.
                super.onFinish();
                SwipeRefreshLayoutUtils.setRefreshing(swipeRefreshLayout,false);
            }
        });
    }

}
