package com.yc.gloryfitpro.net.entity.result;

/**
 * Token for the web login.
 */
public class WebTokenResult extends BaseResultBean {
}
