package com.yc.gloryfitpro.net.entity.result.login;

/**
 * Captcha check or registration: the user key of the account.
 */
public class RegisterResult extends GetUserKeyResult {
}
