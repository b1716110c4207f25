/*
 * Connects UpdateUserInfoActivity's views to its fields and click handlers, after the base title
 * binder has bound its own views, and clears those fields on unbind. bind finds each required view
 * by id in source and casts it into the matching target field. It also attaches debounced click
 * listeners: the date label calls getDate and the save button calls save. The save button gets
 * only a listener and is not stored in a field.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evvatra.fenxiangbei.R;

public class UpdateUserInfoActivity$$ViewBinder<T extends cn.evvatra.fenxiangbei.ui.UpdateUserInfoActivity>
        extends BaseTitleActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the title bar views first, so this subclass only adds the screen's own
        // views.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'getDate'");
        target.tv_date = finder.castView(view, R.id.tv_date,
                "field 'tv_date'");
        // The debouncing listener filters out repeat clicks that arrive in quick succession, so
        // one tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getDate();
            }
        });
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group,
                "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.radio_male, "field 'radio_male'");
        target.radio_male = finder.castView(view, R.id.radio_male,
                "field 'radio_male'");
        view = finder.findRequiredView(source, R.id.radio_female, "field 'radio_female'");
        target.radio_female = finder.castView(view, R.id.radio_female,
                "field 'radio_female'");
        view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the four stored view fields are cleared, because the save button was never kept in
        // a field.
        target.tv_date = null;
        target.radioGroup = null;
        target.radio_male = null;
        target.radio_female = null;
    }
}
