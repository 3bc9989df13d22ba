/*
 * Shows a splash screen whose centre item fades from half to full opacity over one second, then
 * opens the login screen on first launch or the main screen otherwise. The animation listener set
 * in init drives that navigation once the fade ends. setBackground picks a background bitmap and a
 * vertical bias for the text from the screen's height-to-width ratio, and loads the image through
 * readBitMap, which decodes it at reduced colour depth.
 */
package com.yc.gloryfitpro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySplashBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;

import java.io.InputStream;

public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding> {


    public SplashActivity() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void init() {


        // When another activity already sits below this one in the task, finishing here returns
        // the user to that screen instead of running the splash flow again.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Opacity rises from 0.5 to 1.0 over 1000 ms, and the listener attached below does the
        // navigation when it ends, so the splash lasts about one second.
        final AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(1000);
        binding.llSplashCenterItem.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A true first-open flag leads to LoginActivity, otherwise to MainActivity; both
                // branches finish the splash so Back does not return to it.
                if (SPDao.getInstance().getFirstOpenApp()) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    SplashActivity.this.startActivity(intent);
                    reset();
                    SplashActivity.this.finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void reset() {
        new Thread() {
            @Override
            public void run() {

            }
        }.start();
    }

    private void setBackground() {
        Bitmap bg = null;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvText.getLayoutParams();
        //获取屏幕的分辨率
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;

        float aspectRatio = 0;
        // A zero width leaves the ratio at 0, which fails both range checks and takes the final
        // branch.
        if (screenWidth > 0) {
            aspectRatio = screenHeight / screenWidth;
        }
        // Example: 1080x1920 gives about 1.78, which is neither below 1.7 nor at least 1.9, so it
        // takes the final branch with bias 0.60; 1080x2340 gives about 2.17 and bias 0.54; ratios
        // below 1.7 keep the layout's own bias. All three branches load the same drawable.
        if (aspectRatio > 0 && aspectRatio < 1.7) {
            bg = readBitMap(getApplicationContext(), R.drawable.splash_bg_15);
        } else if (aspectRatio >= 1.9 && aspectRatio < 2.5) {
            bg = readBitMap(getApplicationContext(), R.drawable.splash_bg_15);
            params.verticalBias = 0.54f;//根据文字的垂直位置
        } else {
            bg = readBitMap(getApplicationContext(), R.drawable.splash_bg_15);
            params.verticalBias = 0.60f;
        }

        UteLog.i("screenWidth =" + screenWidth + ",screenHeight = " + screenHeight + "，aspectRatio =" + aspectRatio);
        // Setting the params back on the view is what applies the changed verticalBias.
        binding.tvText.setLayoutParams(params);
        binding.llSplashCenterItem.setBackground(new BitmapDrawable(bg));
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     */
    private Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving memory but
        // dropping transparency.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }


}
