package cn.evvatra.fenxiangbei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the app's dialogs, which draw their own content and have no title bar.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, which subclasses call after this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
