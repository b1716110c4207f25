/*
 * Shows an invite number in a dialog; the copy button puts it on the clipboard, shows a toast and
 * closes the dialog. The number is written into the text view only in onCreate, so setInvite_num
 * must be called before the dialog is first shown.
 */
package cn.evvatra.fenxiangbei.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.utils.ClipboardUtils;

public class InviteNumDialog extends BaseDialog {
    /**
     * Shown as "0" until a caller sets a value.
     */
    private String invite_num = "0";

    public InviteNumDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_invite_num);
        setCancelable(true);

        TextView tv_invite_num = (TextView)findViewById(R.id.tv_invite_num);

        tv_invite_num.setText(invite_num);

        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyPlainText(getContext(), invite_num);
                Toast.makeText(getContext(), "已复制", Toast.LENGTH_LONG).show();
                // Closes the dialog only after the copy and the toast.
                InviteNumDialog.this.dismiss();
            }
        });
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }


}
