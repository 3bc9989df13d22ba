package com.yc.gloryfitpro.net.entity.result.login;

/**
 * Password login: the same user key answer.
 */
public class LoginPswResult extends GetUserKeyResult {
}
