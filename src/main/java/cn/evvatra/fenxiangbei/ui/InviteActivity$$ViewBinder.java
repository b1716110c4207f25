/*
 * Connects InviteActivity to its inflated layout through ButterKnife. After the parent
 * title-activity binder runs, it stores the two text views in the activity's fields and wires the
 * invite and get-invite-count buttons to the activity's click methods. unbind clears only the two
 * text-view references and leaves the click listeners on the views.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder's fields are bound first; without this call they would stay null.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'");
    view = finder.findRequiredView(source, R.id.tv_invite_num, "field 'tv_invite_num'");
    target.tv_invite_num = finder.castView(view, R.id.tv_invite_num, "field 'tv_invite_num'");
    view = finder.findRequiredView(source, R.id.btn_invite, "method 'invite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.invite();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_invite_num, "method 'get_invite_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.get_invite_num();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_income = null;
    target.tv_invite_num = null;
  }
}
