/*
 * Base for screens with a top title bar: subclasses supply topTitle, which onResume writes into
 * the title view when both exist, and the back button closes the screen through closeActivity.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evvatra.fenxiangbei.R;

public abstract class BaseTitleActivity extends BaseActivity {

    @Nullable
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a title set earlier through setTopTitle is replaced by
        // topTitle's value whenever that value is non-null.
        if (tv_top_title != null && topTitle() != null) {
            tv_top_title.setText(topTitle());
        }
    }

    /**
     * 设置标题内容
     */
    public void setTopTitle(CharSequence title) {
        if (tv_top_title != null) {
            tv_top_title.setText(title);
        }
    }

    public abstract String topTitle();

    @Nullable
    @OnClick(R.id.btn_top_back)
    public void back() {
        closeActivity();
    }

}
