/*
 * Offers four ways to spread the app's download link: sharing through ShareSDK's OnekeyShare to
 * Weibo, WeChat Moments or QZone, or copying the link to the clipboard. Each button runs its
 * action and then dismisses the dialog. The three share actions take the same configuration from
 * createOnekeyShare and differ only in the platform name they set before calling show.
 */
package cn.evvatra.fenxiangbei.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.utils.ClipboardUtils;

public class InviteShareDialog extends BaseDialog {

    public InviteShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_invite_share);
        setCancelable(true);

        findViewById(R.id.btn_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weibo();
                // show is given the dialog's context before the dialog is dismissed.
                InviteShareDialog.this.dismiss();
            }
        });


        findViewById(R.id.btn_wechat_moment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatMoment();
                InviteShareDialog.this.dismiss();
            }
        });

        findViewById(R.id.btn_qqzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qqzone();
                InviteShareDialog.this.dismiss();
            }
        });


        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
                InviteShareDialog.this.dismiss();
            }
        });
    }

    private void weibo() {
        OnekeyShare oks = createOnekeyShare();

        oks.setPlatform(SinaWeibo.NAME);
        oks.show(getContext());
    }

    private void wechatMoment() {
        OnekeyShare oks = createOnekeyShare();

        oks.setPlatform(WechatMoments.NAME);
        oks.show(getContext());
    }

    private void qqzone() {
        OnekeyShare oks = createOnekeyShare();

        oks.setPlatform(QZone.NAME);
        oks.show(getContext());
    }

    private void copy() {
        // Copies the same download link that the share actions send.
        ClipboardUtils.copyPlainText(getContext(), "http://download.sample.example");
        Toast.makeText(getContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the share configuration common to all platforms.
     */
    private OnekeyShare createOnekeyShare() {

        KVDB.getUserInfo(getContext());

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

         // Title and site name both come from the app_name resource, so they follow the app's
         // localized name.
         oks.setTitle(getContext().getString(R.string.app_name));

        oks.setTitleUrl("http://download.sample.example");
        // The link is also written into the share text, so platforms that show only the text still
        // carry it.
        oks.setText("分享即可赚钱http://download.sample.example");

        oks.setImageUrl("http://firicon.fir.im/4cd713faff0aa440005082c7b098eb9095d9261d");
        oks.setUrl("http://download.sample.example");
        oks.setComment("");
        oks.setSite(getContext().getString(R.string.app_name));
        oks.setSiteUrl("http://download.sample.example");


        // Each call returns a new OnekeyShare, so one platform's settings never carry over to the
        // next share.
        return oks;
    }
}
