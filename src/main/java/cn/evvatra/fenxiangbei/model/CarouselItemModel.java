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

    public void setImg(String img) {
        this.img = img;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    @Override
    public String toString() {
        return "CarouselItemModel{" +
                "img='" + img + '\'' +
                ", action='" + action + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", class_name='" + class_name + '\'' +
                '}';
    }

}
