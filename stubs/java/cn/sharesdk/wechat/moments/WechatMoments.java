// Plain stand-in for ShareSDK's WechatMoments platform (WeChat Moments): only its name, for OnekeyShare.setPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
