package com.yc.gloryfitpro.net.entity.result;

/**
 * Language pack for Jieli watches.
 */
public class LanguageFileJlInfoResult extends BaseResultBean {
}
