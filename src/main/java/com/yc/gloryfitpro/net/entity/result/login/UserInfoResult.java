package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Profile of the logged-in user.
 */
public class UserInfoResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    /** The account's user id and the profile fields it keeps; a field never saved is null. */
    public static class RetBean {
        private String userid;
        private String nickname;
        private Integer age;
        private Float weight;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getAge() {
            return age;
        }

        public Float getWeight() {
            return weight;
        }
    }
}
