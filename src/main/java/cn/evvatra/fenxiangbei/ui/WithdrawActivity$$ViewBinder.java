/*
 * Connects WithdrawActivity's three payout text fields and its confirm button, after the base
 * title binder has run, and nulls those fields on unbind. Each view is required by id. The confirm
 * button is not kept in a field and only gets a debounced listener that calls sure.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity>
        extends BaseTitleActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the title bar views are in place before the form
        // fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_alipay_account, "field 'et_alipay_account'");
        target.et_alipay_account = finder.castView(view, R.id.et_alipay_account,
                "field 'et_alipay_account'");
        view = finder.findRequiredView(source, R.id.et_alipay_name, "field 'et_alipay_name'");
        target.et_alipay_name = finder.castView(view, R.id.et_alipay_name,
                "field 'et_alipay_name'");
        view = finder.findRequiredView(source, R.id.et_alipay_phone, "field 'et_alipay_phone'");
        target.et_alipay_phone = finder.castView(view, R.id.et_alipay_phone,
                "field 'et_alipay_phone'");
        // The button is looked up only to attach the click listener, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the three stored text fields are released here.
        target.et_alipay_account = null;
        target.et_alipay_name = null;
        target.et_alipay_phone = null;
    }
}
