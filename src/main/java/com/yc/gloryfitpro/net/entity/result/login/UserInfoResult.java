package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Profile of the logged-in user.
 */
public class UserInfoResult extends BaseResultBean {
}
