package com.yc.gloryfitpro.net.entity.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart body of a signed request: the field "content" and the file as the part "file".
 */
public class UpdateFileUtils {
    public static RequestBody fileRequestBody(String content, File file) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("content", content)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
    }
}
