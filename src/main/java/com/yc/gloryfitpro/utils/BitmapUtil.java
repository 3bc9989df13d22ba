package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads pictures (files, addresses or resources) into image views. */
public class BitmapUtil {
    private BitmapUtil() {
    }

    /** Loads a picture given as path, address, Uri or resource id; null leaves the view as it is. */
    public static void loadBitmap(Context context, Object picture, ImageView view) {
        if (picture == null || context == null) {
            return;
        }
        Glide.with(context).load(picture).into(view);
    }

    /** The user's avatar, cut to a circle; without one the view keeps its default picture. */
    public static void loadUserHeadPortrait(Context context, ImageView view, String headPortrait) {
        if (TextUtils.isEmpty(headPortrait) || context == null) {
            return;
        }
        Glide.with(context).load(headPortrait).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
