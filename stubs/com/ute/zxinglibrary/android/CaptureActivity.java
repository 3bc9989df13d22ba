/* Stand-in for the maker's QR scanner library com.ute.zxinglibrary (not served by any registry; the camera scanner is not rebuilt). */
package com.ute.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The QR scan screen. The stand-in takes the code's text typed in, and returns it as the extra
 * "QRCodeScanBindBandKey" with RESULT_OK.
 */
public class CaptureActivity extends Activity {
    public static final String RESULT_KEY = "QRCodeScanBindBandKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("QR code text");
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, input.getText().toString()));
            finish();
        });
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }
}
