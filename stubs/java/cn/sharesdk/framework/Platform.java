// Plain stand-in for ShareSDK's Platform: the platform a share went to, handed to the callback.
package cn.sharesdk.framework;

public class Platform {
}
