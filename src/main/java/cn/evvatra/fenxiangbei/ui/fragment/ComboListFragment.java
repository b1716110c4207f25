/*
 * Lists combos in a list fragment with pull-to-refresh. Every onStart and every swipe refresh
 * requests page 1, with 30 entries, from ComboApi. A successful response is parsed into ComboModel
 * objects, and a new ComboListAdapter replaces the current one. The refresh spinner is turned on
 * before each request and turned off in onFinish. Tapping a row sends that combo as a serializable
 * extra to ComboDetailActivity.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.ComboModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.ResponseUtils;
import cn.evvatra.fenxiangbei.network.api.ComboApi;
import cn.evvatra.fenxiangbei.ui.ComboDetailActivity;
import cn.evvatra.fenxiangbei.ui.adapter.ComboListAdapter;
import cn.evvatra.fenxiangbei.utils.SwipeRefreshLayoutUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ComboListFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    ComboListAdapter comboListAdapter;

    List<ComboModel> data = new ArrayList<>();


    public static ComboListFragment newInstance(String param1, String param2) {
        ComboListFragment fragment = new ComboListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ComboListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_combolist, container, false);
        // Binding must happen before the next line, because swipeRefreshLayout is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, v);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.yellow_light);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate reloads the list every time the fragment
        // becomes visible again, for example after returning from the detail screen.
        fetchData(1);
    }

    /**
     * fetch data
     */
    private void fetchData(int page) {
        SwipeRefreshLayoutUtils.setRefreshing(swipeRefreshLayout, true);
        // The page size is fixed at 30.
        ComboApi.listCombo(page, 30, new DefaultJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The list is only replaced inside the success handler given to ResponseUtils, so
                // what counts as a usable response is decided there.
                ResponseUtils.create(getActivity(), response.toString()).setSuccessHandler(new ResponseUtils.SuccessHandler() {
                    @Override
                    public void onSuccess(String responseString) {
                        List<ComboModel> comboModels = ComboModel.createByJSONArray(responseString, ComboModel.class);

                        // A fresh adapter is set on every fetch, so the rows are replaced outright
                        // and never appended.
                        setListAdapter(new ComboListAdapter(getActivity(), comboModels));

                        SwipeRefreshLayoutUtils.setRefreshing(swipeRefreshLayout, false);

                    }
                }).handle();
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                // After the fragment has detached there is no activity to supply a context for the
                // toast, so the error is dropped.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "网络错误，错误码" + statusCode, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFinish() {
                // onFinish stops the spinner on the failure path as well, where nothing else turns
                // it off.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The item is read from the adapter currently set, so it matches the rows as they were
        // last fetched.
        ComboModel comboModel = (ComboModel) getListAdapter().getItem(position);

        Bundle b = new Bundle();
        b.putSerializable(ComboDetailActivity.INTENT_KEY_COMBO_MODEL, comboModel);
        Intent intent = new Intent(getActivity(), ComboDetailActivity.class);
        intent.putExtras(b);
        // Started for a result with request code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRefresh() {
        // A refresh always reloads from page 1.
        fetchData(1);
    }
}
