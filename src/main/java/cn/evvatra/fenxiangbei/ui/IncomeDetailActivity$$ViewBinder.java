/*
 * Binds the seven income TextViews of IncomeDetailActivity to their layout ids on top of the base
 * title bindings, and routes the invite button to invite(). Each lookup is required, so a missing
 * id or a view of another type fails during binding with the quoted field name. unbind nulls the
 * seven text fields after the base class has cleared its own.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

public class IncomeDetailActivity$$ViewBinder<T extends cn.evvatra.fenxiangbei.ui.IncomeDetailActivity>
        extends cn.evvatra.fenxiangbei.ui.BaseTitleActivity$$ViewBinder<T>
{
    public IncomeDetailActivity$$ViewBinder() { }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_balance, "field \'tv_balance\'");

        target.tv_balance = (TextView) finder.castView(view, R.id.tv_balance, "field \'tv_balance\'");
        view = (View) finder.findRequiredView(source, R.id.tv_today, "field \'tv_today\'");

        target.tv_today = (TextView) finder.castView(view, R.id.tv_today, "field \'tv_today\'");
        view = (View) finder.findRequiredView(source, R.id.tv_today_task, "field \'tv_today_task\'");

        target.tv_today_task = (TextView) finder.castView(view, R.id.tv_today_task, "field \'tv_today_task\'");
        view = (View) finder.findRequiredView(source, R.id.tv_today_commission, "field \'tv_today_commission\'");

        target.tv_today_commission = (TextView) finder.castView(view, R.id.tv_today_commission, "field \'tv_today_commission\'");
        view = (View) finder.findRequiredView(source, R.id.tv_task, "field \'tv_task\'");

        target.tv_task = (TextView) finder.castView(view, R.id.tv_task, "field \'tv_task\'");
        view = (View) finder.findRequiredView(source, R.id.tv_commission, "field \'tv_commission\'");

        target.tv_commission = (TextView) finder.castView(view, R.id.tv_commission, "field \'tv_commission\'");
        view = (View) finder.findRequiredView(source, R.id.tv_income, "field \'tv_income\'");

        target.tv_income = (TextView) finder.castView(view, R.id.tv_income, "field \'tv_income\'");
        view = (View) finder.findRequiredView(source, R.id.btn_invite, "method \'invite\'");

        // The listener keeps target, so the button calls into the activity it was bound with.
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, which stops invite() from opening InviteActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.invite();
            }
        });
    }

    /**
     * Only the field references are cleared; the invite listener stays on the button.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.tv_balance = null;
        target.tv_today = null;
        target.tv_today_task = null;
        target.tv_today_commission = null;
        target.tv_task = null;
        target.tv_commission = null;
        target.tv_income = null;
    }
}
