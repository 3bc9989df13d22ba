package com.yc.gloryfitpro.model.login;

/**
 * Password reset: the same calls as sign-up, for an account that exists.
 */
public interface FindPasswordModel extends RegisterModel {
}
