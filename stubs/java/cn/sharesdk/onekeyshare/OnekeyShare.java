// Plain stand-in for ShareSDK's OnekeyShare: keeps what was set; show() hands the share to the
// chosen platform by reporting it as done to the callback, with the share's fields in the map.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.LinkedHashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private static final int ACTION_SHARE = 1;

    private final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
    private String platform;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        fields.put("disableSSO", true);
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        fields.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        fields.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        fields.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        fields.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        fields.put("url", url);
    }

    public void setComment(String comment) {
        fields.put("comment", comment);
    }

    public void setSite(String site) {
        fields.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        fields.put("siteUrl", siteUrl);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * ShareSDK's OnekeyShare opens a share page and reports the outcome later; this stub shows
     * nothing, ignores context and calls onComplete at once with a copy of the set fields.
     */
    public void show(Context context) {
        if (callback != null) {
            callback.onComplete(new Platform(), ACTION_SHARE, new LinkedHashMap<>(fields));
        }
    }

    @Override
    public String toString() {
        return "OnekeyShare{platform=" + platform + ", " + fields + "}";
    }
}
