/*
 * Shows whether a Strava access token is stored and offers connect and disconnect. Connect starts
 * StravaAuthenticationActivity for a result; the returned code is exchanged through
 * StravaModelImpl for access, type and refresh tokens, which are kept in SPDao before the workout
 * upload starts. Disconnect asks the model to revoke, then clears the stored tokens whatever the
 * outcome. The status line is re-read from SPDao after every change, and pending calls are cleared
 * when the screen is destroyed.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.mime.StravaModelImpl;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.utils.strava.StravaUploadUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Strava, opened from the third-party screen. "Connect" signs in on StravaAuthenticationActivity,
 * trades the code it returns for tokens and uploads the workouts not yet sent; "Disconnect"
 * revokes the tokens.
 */
public class StravaActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult checks to tell the sign-in result apart from any other
     * result.
     */
    private static final int REQUEST_AUTHENTICATION = 1;
    private final StravaModelImpl model = new StravaModelImpl();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        status = new TextView(this);
        status.setId(R.id.txtStravaStatus);
        root.addView(status);
        Button connect = new Button(this);
        connect.setId(R.id.btnStravaConnect);
        connect.setText(R.string.strava_connect);
        connect.setOnClickListener(v -> startActivityForResult(new Intent(this, StravaAuthenticationActivity.class), REQUEST_AUTHENTICATION));
        root.addView(connect);
        Button disconnect = new Button(this);
        disconnect.setId(R.id.btnStravaDisconnect);
        disconnect.setText(R.string.strava_disconnect);
        disconnect.setOnClickListener(v -> disconnect());
        root.addView(disconnect);
        setContentView(root);
        showStatus();
    }

    /**
     * Only the presence of an access token counts; an empty string reads as not connected.
     */
    private void showStatus() {
        status.setText(TextUtils.isEmpty(SPDao.getInstance().getStravaToken()) ? R.string.strava_not_connected : R.string.strava_connected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in, a different request or a missing intent leaves the stored tokens
        // untouched.
        if (requestCode != REQUEST_AUTHENTICATION || resultCode != RESULT_OK || data == null) {
            return;
        }
        String code = data.getStringExtra(StravaAuthenticationActivity.STRAVA_TOKEN);
        model.getStravaToken(code, compositeDisposable, new DisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult result) {
                // A reply without an access token is ignored, so any earlier tokens stay. The
                // upload starts only after the new tokens have been stored.
                if (result != null && !TextUtils.isEmpty(result.getAccess_token())) {
                    SPDao.getInstance().setStravaToken(result.getAccess_token());
                    SPDao.getInstance().setStravaTokenType(result.getToken_type());
                    SPDao.getInstance().setStravaRefreshToken(result.getRefresh_token());
                    showStatus();
                    StravaUploadUtils.getInstance().uploadSportData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed exchange only refreshes the status text; nothing stored changes.
                showStatus();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void disconnect() {
        model.cancelStravaOauth(compositeDisposable, new DisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult result) {
                clearTokens();
            }

            @Override
            public void onError(Throwable e) {
                // The tokens are dropped locally even when the revoke request fails, so the screen
                // shows "not connected" either way.
                clearTokens();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void clearTokens() {
        SPDao.getInstance().setStravaToken("");
        SPDao.getInstance().setStravaRefreshToken("");
        showStatus();
    }

    @Override
    protected void onDestroy() {
        // Cancels a token exchange or revoke that is still running, so its callbacks do not reach
        // the destroyed views.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
