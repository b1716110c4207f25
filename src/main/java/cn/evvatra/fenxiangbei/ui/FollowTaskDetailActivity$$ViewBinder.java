/*
 * Binds FollowTaskDetailActivity's web view, verification-code input and three section containers
 * to their layout ids on top of the base title bindings. It also wires the copy and confirm
 * buttons to the activity's copy() and confirm() methods. unbind nulls the five field references,
 * while the click listeners stay set on the buttons.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;

public class FollowTaskDetailActivity$$ViewBinder<T extends cn.evvatra.fenxiangbei.ui.FollowTaskDetailActivity>
        extends cn.evvatra.fenxiangbei.ui.BaseTitleActivity$$ViewBinder<T>
{
    public FollowTaskDetailActivity$$ViewBinder() { }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.webview, "field \'webview\'");

        target.webview = (DefaultWebView) finder.castView(view, R.id.webview, "field \'webview\'");
        view = (View) finder.findRequiredView(source, R.id.et_vertify_code, "field \'et_vertify_code\'");

        target.et_vertify_code = (EditText) finder.castView(view, R.id.et_vertify_code, "field \'et_vertify_code\'");
        view = (View) finder.findRequiredView(source, R.id.container_vertify_code, "field \'container_vertify_code\'");

        // The containers are kept as plain View, so no cast is needed; the activity only changes
        // their visibility.
        target.container_vertify_code = view;
        view = (View) finder.findRequiredView(source, R.id.container_finish, "field \'container_finish\'");

        target.container_finish = view;
        view = (View) finder.findRequiredView(source, R.id.container_copy, "field \'container_copy\'");

        target.container_copy = view;
        view = (View) finder.findRequiredView(source, R.id.btn_copy, "method \'copy\'");

        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls copy() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.copy();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_comfirm, "method \'confirm\'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    public void unbind(T target) {
        super.unbind(target);
        target.webview = null;
        target.et_vertify_code = null;
        target.container_vertify_code = null;
        target.container_finish = null;
        target.container_copy = null;
    }
}
