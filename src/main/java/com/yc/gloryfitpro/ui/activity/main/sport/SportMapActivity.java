package com.yc.gloryfitpro.ui.activity.main.sport;

/**
 * The workout screen for users in China. It is the map workout screen: the same countdown,
 * figures, controls and saving, with its track from the location service.
 */
public class SportMapActivity extends SportGoogleMapActivity {
}
