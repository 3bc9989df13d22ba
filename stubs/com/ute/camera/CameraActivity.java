/* Stand-in for the maker's camera library com.ute.camera (not served by any registry; the camera is a device and not rebuilt). */
package com.ute.camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The remote-shutter camera screen the watch opens; the stand-in only shows its name. */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("Camera");
        setContentView(textView);
    }
}
