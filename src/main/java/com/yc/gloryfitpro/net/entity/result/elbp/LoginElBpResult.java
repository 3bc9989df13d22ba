package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Blood-pressure service login.
 */
public class LoginElBpResult extends BaseResult {
}
