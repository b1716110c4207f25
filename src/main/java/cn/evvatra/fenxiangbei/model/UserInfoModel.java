/*
 * User profile filled from JSON by Gson and Serializable through BaseModel. username, password,
 * uniqid, sex, birthday and invite_num also have setters, so these fields can be set locally after
 * parsing. A random identifier comes from the static generateUUID.
 */
package cn.evvatra.fenxiangbei.model;

import java.util.UUID;

/**
 * 用户信息
 */
public class UserInfoModel extends BaseModel {

    /**
     * user_id has no setter, so its value comes only from the JSON.
     */
    private String user_id;
    private String username;
    private String password;
    private String uniqid;
    private String avatar;
    private String nickname;
    private String qq;
    private String wechat;
    private String phone;
    private String alipay;
    private String email;
    private String sex;
    private String birthday;
    private String invite_num;

    /**
     * Each call returns a new random version-4 UUID of 36 characters with hyphens. Nothing here
     * stores it, so a caller that needs the same value again must keep it, for example through
     * setUniqid.
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    @Override
    public String toString() {
        // password is the only field left out, so logging this text does not show it.
        return "UserInfoModel{" +
                "user_id='" + user_id + '\'' +
                ", username='" + username + '\'' +
                ", uniqid='" + uniqid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", qq='" + qq + '\'' +
                ", wechat='" + wechat + '\'' +
                ", phone='" + phone + '\'' +
                ", alipay='" + alipay + '\'' +
                ", email='" + email + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", invite_num='" + invite_num + '\'' +
                '}';
    }

}
