/*
 * Carousel entry as Gson fills it from JSON: image, title, url, class_name and an action string
 * that callers can compare with TYPE_ACTION_OPEN_ACTIVITY; it has no setters.
 */
package cn.evvatra.fenxiangbei.model;

/**
 * 轮播图
 */
public class CarouselItemModel extends BaseModel {

    public static final String TYPE_ACTION_OPEN_ACTIVITY = "open_activity";

    private String img;
    private String action;
    private String url;
    private String title;
    private String class_name;

    public String getImg() {
        return img;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getClass_name() {
        return class_name;
    }

}
