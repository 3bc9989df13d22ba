package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * WeChat device authorisation answer.
 */
public class ResultWeChatAuthorize extends BaseResultBean {
}
