/*
 * Shows a mission screen made of an auto-scrolling carousel, a follow-task list and two share-task
 * lists, each filled from a server request and reloadable by swipe. onCreate builds adapters over
 * list fields. onCreateView binds the views, has init attach adapters and click listeners, then
 * calls update. update starts four requests, and on success each one replaces its list's contents
 * and notifies its adapter. Each request's finish callback calls finishUpdate, which counts
 * completions and hides the spinner at four. Clicking an item opens a follow-detail or share
 * screen, with the clicked model in a Bundle.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.CarouselItemModel;
import cn.evvatra.fenxiangbei.model.FollowTaskModel;
import cn.evvatra.fenxiangbei.model.TaskModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.api.CarouselApi;
import cn.evvatra.fenxiangbei.network.api.TaskApi;
import cn.evvatra.fenxiangbei.ui.FollowTaskDetailActivity;
import cn.evvatra.fenxiangbei.ui.ShareTaskActivity;
import cn.evvatra.fenxiangbei.ui.adapter.CarouselPagerAdapter;
import cn.evvatra.fenxiangbei.ui.adapter.FollowTaskAdapter;
import cn.evvatra.fenxiangbei.ui.adapter.ShareTaskAdapter;
import cn.evvatra.fenxiangbei.ui.widget.LinearLayoutForListView;
import cn.evvatra.fenxiangbei.ui.widget.autoscrollviewpager.AutoScrollViewPager;
import cn.evvatra.fenxiangbei.utils.L;
import cn.evvatra.fenxiangbei.utils.SwipeRefreshLayoutUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MissionCenterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * update loads share tasks of type "2" into lv_share_tasks and type "3" into lv_share_tasks2,
     * whatever these field names suggest.
     */
    @Bind(R.id.lv_share_tasks) LinearLayoutForListView lv_share_tasks_count;
    @Bind(R.id.lv_share_tasks2) LinearLayoutForListView lv_share_tasks_read;
    @Bind(R.id.lv_follow_tasks) LinearLayoutForListView lv_follow_tasks;
    @Bind(R.id.viewpager) AutoScrollViewPager autoScrollViewPager;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    ShareTaskAdapter shareTaskOnCountAdapter;
    ShareTaskAdapter shareTaskOnReadAdapter;
    FollowTaskAdapter followTaskAdapter;
    CarouselPagerAdapter carouselPagerAdapter;

    /**
     * The adapters receive these list objects in onCreate, and the callbacks clear and refill them
     * in place, so each adapter keeps seeing its own list.
     */
    List<TaskModel> shareTaskOnCount = new ArrayList<>();
    List<TaskModel> shareTaskOnRead = new ArrayList<>();
    List<FollowTaskModel> followTaskModels = new ArrayList<>();
    List<CarouselItemModel> carouselItemModels = new ArrayList<>();

    /**
     * Becomes true once update has started its requests, and only onRefresh sets it back to false,
     * so further update calls do nothing until then.
     */
    boolean isUpdate = false;
    /**
     * Holds the completions counted in the current round; finishUpdate compares it with 4, one for
     * each request that update starts.
     */
    int didUpdateCount = 0;
    public static MissionCenterFragment newInstance() {
        return new MissionCenterFragment();
    }

    public MissionCenterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are created once per fragment instance, before any view exists, so init
        // only has to attach them.
        followTaskAdapter = new FollowTaskAdapter(getContext(), followTaskModels);
        shareTaskOnCountAdapter = new ShareTaskAdapter(getContext(), shareTaskOnCount);
        shareTaskOnReadAdapter = new ShareTaskAdapter(getContext(), shareTaskOnRead);
        carouselPagerAdapter = new CarouselPagerAdapter(getContext(), carouselItemModels);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mission_center, container, false);
        // Must run before init and update, because both use the bound view fields.
        ButterKnife.bind(this, view);
        init();
        update();
        return view;
    }

    public void update() {
        if (!isUpdate) {
            // Starts the round at zero so that the four finish callbacks count 1 to 4.
            didUpdateCount = 0;
            SwipeRefreshLayoutUtils.setRefreshing(swipeRefreshLayout, true);
            updateCarousel();
            updateFollowTasks();
            // The success callback picks its target list from this id, not from the lv argument.
            updateShareTasks("2", lv_share_tasks_count);
            updateShareTasks("3", lv_share_tasks_read);
            isUpdate = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("LoadDate", true);
    }

    private void init() {

        swipeRefreshLayout.setColorSchemeResources(R.color.yellow_light);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Each listener holds its own list, so a click resolves its model through that list's
        // adapter.
        lv_follow_tasks.setOnItemClickListener(new FollowTaskOnItemClickImpl(lv_follow_tasks));
        lv_share_tasks_count.setOnItemClickListener(new ShareTaskOnItemClickImpl(lv_share_tasks_count));
        lv_share_tasks_read.setOnItemClickListener(new ShareTaskOnItemClickImpl(lv_share_tasks_read));

        lv_follow_tasks.setAdapter(followTaskAdapter);
        lv_share_tasks_count.setAdapter(shareTaskOnCountAdapter);
        lv_share_tasks_read.setAdapter(shareTaskOnReadAdapter);

        autoScrollViewPager.setAdapter(carouselPagerAdapter);

        // Only sets the interval; scrolling starts in onResume and stops in onPause, so the
        // carousel moves only while the fragment is resumed.
        autoScrollViewPager.setInterval(2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScrollViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoScrollViewPager.stopAutoScroll();
    }

    /**
     * 更新跟进任务
     */
    private void updateFollowTasks() {
        TaskApi.getFollowList(1, 10, new DefaultJsonHttpResponseHandler() {
            @Override
            public void onResponseError(int statusCode, Header[] headers, Integer error_code, String msg) {
                super.onResponseError(statusCode, headers, error_code, msg);
                // The callback can arrive after the fragment has left its activity; in that case
                // no toast is shown.
                if (getActivity() == null) return;
                // The message shows the HTTP statusCode, not the error_code passed in.
                Toast.makeText(getActivity(), "网络繁忙，错误码:" + statusCode, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String responseBodyString) {
                super.onResponseSuccess(statusCode, headers, code, responseBodyString);

                // The list is replaced rather than appended to, so repeated refreshes do not
                // duplicate entries.
                List<FollowTaskModel> newFollowTaskModels = FollowTaskModel.createByJSONArray(responseBodyString, FollowTaskModel.class);
                followTaskModels.clear();
                followTaskModels.addAll(newFollowTaskModels);
                followTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // Counts this request toward the four that finishUpdate waits for.
                finishUpdate();
            }
        });
    }

    /**
     * Loads the share tasks of the given type ("2" or "3") into the matching list.
     */
    private void updateShareTasks(final String tasktype_id, final LinearLayoutForListView lv) {
        TaskApi.getTaskList(tasktype_id, 1, 10, new DefaultJsonHttpResponseHandler() {
            @Override
            public void onResponseError(int statusCode, Header[] headers, Integer error_code, String msg) {
                super.onResponseError(statusCode, headers, error_code, msg);
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "网络繁忙，错误码:" + statusCode, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String responseBodyString) {
                super.onResponseSuccess(statusCode, headers, code, responseBodyString);
                List<TaskModel> newShareTaskModels = TaskModel.createByJSONArray(responseBodyString, TaskModel.class);

                // Any id other than "2" goes to the read list.
                if (tasktype_id.equals("2")) {
                    shareTaskOnCount.clear();
                    shareTaskOnCount.addAll(newShareTaskModels);
                    shareTaskOnCountAdapter.notifyDataSetChanged();
                } else {
                    shareTaskOnRead.clear();
                    shareTaskOnRead.addAll(newShareTaskModels);
                    shareTaskOnReadAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                finishUpdate();
            }
        });
    }

    private void updateCarousel() {
        // Only onSuccess and onRequestFinish are overridden here, so unlike the task requests this
        // one shows no error toast.
        CarouselApi.list(new DefaultJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                // The JSONArray is turned back into a string because createByJSONArray is called
                // with a string.
                List<CarouselItemModel> newCarouselItemModels = CarouselItemModel.createByJSONArray(response.toString(), CarouselItemModel.class);
                carouselItemModels.clear();
                carouselItemModels.addAll(newCarouselItemModels);
                carouselPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                finishUpdate();
            }
        });
    }

    /**
     * Opens the share screen for the clicked task, along with the share platforms allowed for its
     * task type.
     */
    class ShareTaskOnItemClickImpl implements LinearLayoutForListView.OnItemClickListener {
        LinearLayoutForListView lv;

        public ShareTaskOnItemClickImpl(LinearLayoutForListView lv) {
            this.lv = lv;
        }

        @Override
        public void onItemClick(View itemView, int position) {
            Bundle b = new Bundle();
            // The position indexes the data of the adapter on the list this listener was made for.
            TaskModel taskModel = (TaskModel) lv.getAdapter().getItem(position);
            b.putSerializable(ShareTaskActivity.INTENT_KEY_TASK, taskModel);

            ArrayList<Integer> sharePlatform = new ArrayList<>();
            // Type "2" allows only WeChat Moments, type "3" allows five platforms in this order,
            // and any other type sends an empty list.
            if (taskModel.getTasktype_id().equals("2")) {
                sharePlatform.add(ShareTaskActivity.SHARE_TYPE_WECHAT_MOMENT);
            } else if (taskModel.getTasktype_id().equals("3")) {
                sharePlatform.add(ShareTaskActivity.SHARE_TYPE_COPY);
                sharePlatform.add(ShareTaskActivity.SHARE_TYPE_QQZONE);
                sharePlatform.add(ShareTaskActivity.SHARE_TYPE_WECHAT);
                sharePlatform.add(ShareTaskActivity.SHARE_TYPE_WECHAT_MOMENT);
                sharePlatform.add(ShareTaskActivity.SHARE_TYPE_WEIBO);
            }
            b.putIntegerArrayList(ShareTaskActivity.INTENT_KEY_SHARE_PLATFORMS, sharePlatform);

            openActivity(ShareTaskActivity.class, b);
        }
    }


    /**
     * Opens the detail screen with the clicked follow task under INTENT_KEY_FOLLOW_TASK.
     */
    class FollowTaskOnItemClickImpl implements  LinearLayoutForListView.OnItemClickListener {
        LinearLayoutForListView lv;

        public FollowTaskOnItemClickImpl(LinearLayoutForListView lv) {
            this.lv = lv;
        }

        @Override
        public void onItemClick(View itemView, int position) {

            Bundle b = new Bundle();
            FollowTaskModel followTaskModel = (FollowTaskModel) lv.getAdapter().getItem(position);
            b.putSerializable(FollowTaskDetailActivity.INTENT_KEY_FOLLOW_TASK, followTaskModel);

            // Unlike the share listener, this one builds the Intent itself and starts the activity
            // directly.
            Intent intent = new Intent(getActivity(), FollowTaskDetailActivity.class);
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the guard so that update reloads all four sections and turns the spinner back on.
        isUpdate = false;
        update();
    }

    /**
     * Hides the spinner once four completions have been counted and resets the counter.
     */
    public void finishUpdate() {
        // The count is logged before the increment, so the fourth completion logs 3.
        L.i("Finish load! " + didUpdateCount);
        didUpdateCount ++;
        // Example: four completions take the count through 1, 2, 3 and 4; the fourth hides the
        // spinner and sets the count back to 0 for the next round.
        if (didUpdateCount >= 4) {
            SwipeRefreshLayoutUtils.setRefreshing(swipeRefreshLayout, false);
            didUpdateCount = 0;
        }
    }
}
