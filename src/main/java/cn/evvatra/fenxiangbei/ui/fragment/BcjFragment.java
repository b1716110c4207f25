/*
 * Tab fragment that inflates a layout holding a DefaultWebView and points that view at
 * Constant.URL_BCJ_HOME.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;
import cn.evvatra.fenxiangbei.utils.Constant;

/**
 * The main screen's middle tab: the web page at Constant.URL_BCJ_HOME.
 */
public class BcjFragment extends BaseFragment {

    public static BcjFragment newInstance() {
        return new BcjFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bcj, container, false);
        DefaultWebView webview = (DefaultWebView) view.findViewById(R.id.webview);
        // The page loads in onCreateView, so it loads again each time the view is recreated, as
        // when a pager destroys the fragment's view and rebuilds it.
        webview.loadUrl(Constant.URL_BCJ_HOME);
        return view;
    }
}
