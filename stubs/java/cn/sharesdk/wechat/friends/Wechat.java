// Plain stand-in for ShareSDK's Wechat platform (WeChat friends): only its name, for OnekeyShare.setPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
