/*
 * Adds the browser's web view, controller panel and progress bar to the title-bar binding. The
 * parent's bindings run first; these three lookups are required, so a layout lacking any of them
 * makes bind throw, and unbind clears them after the parent's field.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;

// Generated code from Butter Knife. Do not modify!
public class BrowserActivity$$ViewBinder<T extends BrowserActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.webview_controller, "field 'webview_controller'");
    // The controller is kept as a plain View, so no cast is performed.
    target.webview_controller = view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
    target.webview_controller = null;
    target.progressBar = null;
  }
}
