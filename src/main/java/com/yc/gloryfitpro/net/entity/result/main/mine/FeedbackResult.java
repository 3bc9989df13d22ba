package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Feedback post answer.
 */
public class FeedbackResult extends BaseResultBean {
}
