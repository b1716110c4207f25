// Plain stand-in for ShareSDK's Platform: names the platform a share went to.
package cn.sharesdk.framework;

public class Platform {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }
}
