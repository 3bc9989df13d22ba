package com.yc.gloryfitpro.ui.activity.main.home;

/**
 * Blood-pressure details for watches that measure it with the El method; the readings are the
 * same stored blood-pressure rows.
 */
public class DetailsElBpActivity extends DetailsBpActivity {
}
