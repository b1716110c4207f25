/*
 * Dialog with its own full content that shows one picture and one message chosen by a type
 * constant. Each constant is an index into the parallel IMAGES and MESSAGES arrays, and a tap on
 * the container dismisses the dialog.
 */
package cn.evvatra.fenxiangbei.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.R;

/**
 * A dialog that shows one message picture, chosen by type; a tap closes it.
 */
public class LightDialog extends BaseDialog {

    /** 提现请求已发出 */
    public static final int BG_TIXIAN_OK = 0;
    /** 关注任务完成 */
    public static final int BG_RENWU_FINISH_GUANZHU = 1;
    /** 分享任务完成 */
    public static final int BG_RENWU_FINISH_FENXIANG = 2;
    /** 今天分享到朋友圈的次数已用完 */
    public static final int BG_ERROR_PYQ = 3;
    /** 今天分享到QQ空间的次数已用完 */
    public static final int BG_ERROR_QZone = 4;

    /**
     * Entry i pairs with MESSAGES[i] and with the constant whose value is i, so all three must
     * keep the same order and length.
     */
    private static final int[] IMAGES = {
            R.drawable.light_tixian_ok,
            R.drawable.light_renwu_finish_guanzhu,
            R.drawable.light_renwu_finish_fenxiang,
            R.drawable.light_error_pyq,
            R.drawable.light_error_qzone
    };

    private static final String[] MESSAGES = {
            "提现请求已发出",
            "关注任务完成",
            "分享任务完成",
            "今天分享到朋友圈已达2次",
            "今天分享到QQ空间已达2次"
    };

    private ImageView iv_light;
    private TextView tv_light;

    public LightDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_light);
        iv_light = (ImageView) findViewById(R.id.iv_light);
        tv_light = (TextView) findViewById(R.id.tv_light);
        findViewById(R.id.container_light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Starts on type 0 so the views are filled even when the dialog is shown without a type.
        setType(BG_TIXIAN_OK);
    }

    /**
     * type must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException. For example,
     * BG_ERROR_PYQ (3) shows light_error_pyq together with its message.
     */
    public void setType(int type) {
        iv_light.setImageResource(IMAGES[type]);
        tv_light.setText(MESSAGES[type]);
    }

    public void show(int type) {
        setType(type);
        show();
    }
}
