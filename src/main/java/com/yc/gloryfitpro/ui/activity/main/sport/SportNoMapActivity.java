package com.yc.gloryfitpro.ui.activity.main.sport;

/**
 * The workout screen of sports without a route (the page passes key_sport_type). It is the map
 * workout screen: countdown, figures from the watch, pause, lock and finish, and saving.
 */
public class SportNoMapActivity extends SportGoogleMapActivity {
}
