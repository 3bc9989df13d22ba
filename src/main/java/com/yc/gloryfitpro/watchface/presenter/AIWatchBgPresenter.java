/*
 * Turns a voice request from the watch into an AI-generated watch face background and then
 * delivers that image to the watch. The path runs in stages. Opus audio is decoded to a PCM file,
 * converted to text, sent back to the watch and kept as the prompt. aiImageWithBodyV3Overseas then
 * asks for one image, saves an original and a screen-shaped copy, appends the copy to the stored
 * image-face list and sends the new face config. When the watch later requests a file,
 * onSingleFileRequired uploads the copy once. Failures at each stage are reported to the watch as
 * numeric status codes.
 */
package com.yc.gloryfitpro.watchface.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.utils.ImageCropper;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextResult;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeBean;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;
import com.yc.gloryfitpro.watchface.model.AIWatchBgModel;
import com.yc.gloryfitpro.watchface.view.AIWatchView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import kotlin.Pair;

/**
 * AI表盘
 */
public class AIWatchBgPresenter extends BasePresenter<AIWatchBgModel, AIWatchView> {
    private final String TAG = "AIWatchBgPresenter--";
    /**
     * Default prompt used by aiImageWithBodyV3Overseas until setAIWatchVoiceContent replaces it
     * with recognized speech.
     */
    private String mTextToPic = "汽车图片";

    /**
     * Sent as the position index in every config built by mySetImageWatchFace; nothing in this
     * class changes it.
     */
    private int mPositionIndex = 1;

    //标识是否是AI表盘
    private boolean isAIWatch = false;

    //AI手表生成图片存储文件夹的绝对路径
    private String mImageWatchFaceBgPath = "";

    //AI手表原图存储文件夹的绝对路径
    private String mImageWatchFaceOriginalBgPath = "";

    //将要保存的文件名称
    private String mNewImageWatchFaceBgName = "11.png";

    /**
     * The view is null, so this presenter reports only to the watch and the log; subscribe runs
     * here so both folder paths are set before any callback builds a file path.
     */
    public AIWatchBgPresenter(AIWatchBgModel model) {
        super(model, null);
        subscribe();
    }

    @Override
    public void subscribe() {
        // App-specific external folders: ImageWatchFace holds the screen-shaped images uploaded to
        // the watch, ImageWatchFaceOriginal holds the uncropped images listed in history.
        mImageWatchFaceBgPath = MyApplication.getContext().getExternalFilesDir("ImageWatchFace").getAbsolutePath();
        mImageWatchFaceOriginalBgPath = MyApplication.getContext().getExternalFilesDir("ImageWatchFaceOriginal").getAbsolutePath();
    }

    @Override
    public void unSubscribe() {
        // Disposes pending model calls; callbacks from the speech and image services are not tied
        // to this container.
        mCompositeDisposable.clear();
    }

    /**
     * 将语音数据解码为pcm文件
     */
    public void byteDataToPcmFile(AIWatchVoiceInfo info) {
        // Decoding is asynchronous; each onNext carries a state and, on success, the PCM file
        // path.
        VoiceDecodeUtils.decode(info.getVoiceOpusData(), new BaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean value) {
                byteDataToPcmFileResult(value.getState(), value.getMsg());
            }
        });
    }

    /**
     * 回调语音转换的结果
     */
    private void byteDataToPcmFileResult(int status, String filePath) {
        UteLog.d("语音转换结果 status = "+status+",filePath = "+filePath);
        // State 1 continues to speech recognition and state 2 reports status 6; any other state is
        // only logged.
        if (status == 1) {
            audio2TextByJsonBd(new File(filePath));
        } else if (status == 2) {//2 失败
            //转换失败，上报状态
            setAIWatchStatus(6);
        }
    }

    /**
     * 上报AI手表状态
     */
    private void setAIWatchStatus(int status) {
        AIWatchStatus aiWatchStatus = new AIWatchStatus();
        aiWatchStatus.setStatus(status);
        UteLog.e(TAG, "setAIWatchStatus 发送状态 status ="+status);
        // The watch's answer is only logged, so a rejected status is not retried.
        mModel.setAIWatchStatus(aiWatchStatus, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setAIWatchStatus result =" + result);
            }
        });
    }


    //返回语音转文字的结果
    private final Audio2TextListener textListener = new Audio2TextListener() {
        @Override
        public void onSuccess(boolean isTranslate, Audio2TextResult result) {
            // Only the first recognized candidate is used as the prompt.
            UteLog.e(TAG, "onSuccess 语音识别 message = " + result.getResult().get(0));
            setAIWatchVoiceContent(result.getResult().get(0));
        }

        @Override
        public void onFail(boolean isTranslate, int errCode, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            // Failures with isTranslate false are logged but not reported to the watch.
            if (isTranslate) {
                //语音转换文字失败，上报状态
                setAIWatchStatus(6);
            }
        }

    };

    /**
     * 语音转文字
     */
    private void audio2TextByJsonBd(File pcmFile) {
        boolean needTranslate = true;
        GptApiBaiDuUtils.audio2TextByJson(needTranslate, pcmFile, textListener);
    }

    /**
     * 设置AI手表的语音识别后的文字。
     */
    private void setAIWatchVoiceContent(String content) {
        AIWatchVoiceContent info = new AIWatchVoiceContent();
        info.setContent(content);
        // The prompt is replaced in onNext whatever Boolean the watch returns, so a later image
        // request uses the recognized text.
        mModel.setAIWatchVoiceContent(info, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("setAIWatchVoiceContent 得到数据 为 = " + new Gson().toJson(result));
                mTextToPic = info.getContent();
            }
        });
    }

    private IChatPictureCallback v3OverseasIChatPictureCallback = new IChatPictureCallback() {

        @Override
        public void onSuccess(List<Pair<String, String>> files) {
            UteLog.d("onSuccess: " + new Gson().toJson(files));
            // This loop only logs; the image actually used is taken below.
            for (int i = 0; i < files.size(); i++) {
                String mime_type = files.get(i).getFirst();
                String file_path = files.get(i).getSecond(); // 生成图片的存储地址
                UteLog.d("onSuccess: list.size() = " + files.size()+" first = "+mime_type);
            }

            /**
             * image_num 设置的是 1 所以这里只取了集合中第一个元素
             */
            if (files != null && !files.isEmpty()) {
                String mime_type = files.get(0).getFirst();
                String file_path = files.get(0).getSecond(); // 生成图片的文件

                File file = new File(file_path);
                UteLog.d("AIWatchActivity", "生成图片返回文件: " + file.getAbsolutePath() + ",线程ID = " + Thread.currentThread().getId());

                // One millisecond-timestamp name is shared by both folders, so the history record
                // and the watch image refer to the same picture; the field also feeds
                // saveAIWatchHistoryDao.
                mNewImageWatchFaceBgName = System.currentTimeMillis() + ".png";
                String originalPath = mImageWatchFaceOriginalBgPath + "/" + mNewImageWatchFaceBgName;
                String path = mImageWatchFaceBgPath + "/" + mNewImageWatchFaceBgName;

                //保存原图及适配终端的图片
                saveBitmap(file,originalPath,path);

                UteLog.i("保存的名称  mNewImageWatchFaceBgName = " + mNewImageWatchFaceBgName);
                //设置到手表
                mySetImageWatchFace(mNewImageWatchFaceBgName);
            }

        }

        @Override
        public void onFail(int code, String error) {
            UteLog.d("onFail: code = " + code + " error = " + error);
            // These three codes report status 10; every other failure code reports 11.
            if (code == 201 || code == 216303 || code == 282000) {
                //上报状态
                setAIWatchStatus(10);
            } else {
                setAIWatchStatus(11);
            }
        }
    };

    public void aiImageWithBodyV3Overseas() {
        // An empty prompt reports status 11 without a network call.
        if (TextUtils.isEmpty(mTextToPic)) {
            setAIWatchStatus(11);
            return;
        }
        ChatPictureRequestBody requestBody = new ChatPictureRequestBody();

        ChatPictureRequestBody.ChatOverseasPictureParams params = new ChatPictureRequestBody.ChatOverseasPictureParams(mTextToPic);
        params.prompt = mTextToPic;
        params.style = SPDao.getInstance().getCurrentAIWatchStyle();
        // A single 512 by 512 image is requested, which is why onSuccess reads only the first
        // entry.
        params.width = 512;
        params.height = 512;
        params.image_num = 1;
        requestBody.overseas = params;
        requestBody.tid = "1234568";

        GptApiBaiDuUtils.aiImageWithBodyV3Overseas(requestBody, v3OverseasIChatPictureCallback);

        UteLog.i("aiImageWithBodyV3Overseas requestBody = " + new Gson().toJson(requestBody));
    }

    /**
     * 保存图片
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void saveBitmap(File sourcePicFile,String originalPath,String path) {

        // The crop size comes from the stored watch-face parameters; the crop is requested from
        // origin 0,0 with that width and height.
        WatchFaceParamsDao watchFaceParamsDao = queryWatchFaceParamsDao();
        int corpWidth = watchFaceParamsDao.getWidth();
        int corpHeight = watchFaceParamsDao.getHeight();
        Bitmap bitmap = ImageCropper.fileToBitmap(sourcePicFile);
        Bitmap croppedBitmap = ImageCropper.cropImage(bitmap,0,0, corpWidth, corpHeight);

        Bitmap roundedBitmap;
        // Screen type 0 gets radii of half the width and height, an oval mask; other types use the
        // stored screen corner radius on both axes.
        if (watchFaceParamsDao.getScreenType() == 0) {
            roundedBitmap = roundedCornerBitmap(croppedBitmap);
        } else {
            roundedBitmap = roundedCornerBitmap(croppedBitmap, watchFaceParamsDao.getScreenCorner(), watchFaceParamsDao.getScreenCorner());
        }

        UteLog.i("corpWidth ="+corpWidth+",corpHeight ="+corpHeight);
        UteLog.i("bitmap1 ="+new Gson().toJson(bitmap)+"，bitmap2 ="+new Gson().toJson(roundedBitmap));

        //保存原图
        File originalFile = new File(originalPath);
        // Any old file with this name is deleted first; a null source bitmap then returns before
        // either file is written.
        if (originalFile.exists()) {
            originalFile.delete();
        }
        if (bitmap == null) {
            return;
        }
        FileOutputStream fos = null;
        try {
            originalFile.createNewFile();
            fos = new FileOutputStream(originalFile);
            // Both images are written as JPEG at quality 90 whatever the file extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //保存适配手表屏幕的图片
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        // A null shaped bitmap leaves the original saved but no watch image, so
        // onSingleFileRequired later finds no file and reports status 11.
        if (roundedBitmap == null) {
            return;
        }
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            roundedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private WatchFaceParamsDao queryWatchFaceParamsDao() {
        return mModel.queryWatchFaceParamsDao();
    }

    private void saveAIWatchHistoryDao(AIWatchHistoryDao dao) {
        mModel.saveAIWatchHistoryDao(dao);
    }

    /**
     * 保存数据到数据库
     */
    public void saveAIWatchHistoryDao() {
        // Expects mySetImageWatchFace to have run, since tempImageWatchFace is null until then; it
        // writes the edited list to preferences.
        SPDao.getInstance().setImageWatchFaceSp(tempImageWatchFace);
        UteLog.e("tempImageWatchFace = "+new Gson().toJson(tempImageWatchFace));
        // The history record points at the original folder, not the watch-ready copy.
        if (!TextUtils.isEmpty(mImageWatchFaceOriginalBgPath) && !TextUtils.isEmpty(mNewImageWatchFaceBgName)) {
            AIWatchHistoryDao dao = new AIWatchHistoryDao();
            dao.setFilePath(mImageWatchFaceOriginalBgPath);
            dao.setFileName(mNewImageWatchFaceBgName);
            saveAIWatchHistoryDao(dao);
        }

        //获取自定义表盘,保存到本地
        getImageWatchFace();
    }

    /**
     * 获取自定义表盘的信息
     */
    private void getImageWatchFace() {
        mModel.getImageWatchFace(mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> result) {
                if (result.isSuccess() && result.getData() != null) {
                    ImageWatchFace imageWatchFace = (ImageWatchFace) result.getData();
                    UteLog.e("getImageWatchFace onNext = " + new Gson().toJson(result));
                    //保存到本地
                    SPDao.getInstance().setImageWatchFaceSp(imageWatchFace);
                }
            }
        });
    }


    private void setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        // The flag is set before sending, so the next file request from the watch triggers the
        // upload.
        isAIWatch = true;
        mModel.setImageWatchFace(imageWatchFaceConfig, mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> result) {
                UteLog.e("setImageWatchFace onNext = " + new Gson().toJson(result));
                // Only a successful response with data is stored as the current config, which
                // getImageWatchFaceBgNameFromConfig reads first.
                if (result.isSuccess() && result.getData() != null) {
                    ImageWatchFaceConfig imageWatchFaceConfig = (ImageWatchFaceConfig) result.getData();
                    //设置当前自定义表盘
                    SPDao.getInstance().setSetImageWatchFaceSp(imageWatchFaceConfig);
                }
            }
        });
    }

    /**
     * 自定义圆角矩形照片资源
     */
    private Bitmap roundedCornerBitmap(Bitmap bitmap, float pixels_x, float pixels_y) {
        try {
            // ARGB_8888 keeps an alpha channel so pixels outside the rounded shape stay
            // transparent.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap
                    .getHeight()));
            paint.setAntiAlias(true);
            // The output is cleared to transparent and a black rounded rectangle is drawn as a
            // mask; SRC_IN then keeps source pixels only where that mask is opaque.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, pixels_x, pixels_y, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }

    private Bitmap roundedCornerBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Half of each side as radius turns the rectangle into an ellipse, for example a 466 by
        // 466 bitmap gets radius 233 and becomes a circle.
        return roundedCornerBitmap(bitmap, (float) (bitmap.getWidth() / 2.0), (float) (bitmap.getHeight() / 2.0));
    }

    /**
     * The edited face list is held here between mySetImageWatchFace and saveAIWatchHistoryDao.
     */
    private ImageWatchFace tempImageWatchFace;
    private void mySetImageWatchFace(String fileName) {
        ImageWatchFace imageWatchFaceSp = SPDao.getInstance().getImageWatchFaceSp();
        List<ImageWatchFace.ImageInfo> imageInfoList1 = imageWatchFaceSp.getImageInfoList();

        // When the list holds at least maxCount entries, the first entry with stored index 0 is
        // removed to make room. Other indexes are not renumbered, so with maxCount 3 and indexes
        // 0, 1, 2, index 0 goes and the new entry gets 3.
        if (imageInfoList1 != null && imageWatchFaceSp.getMaxCount() <= imageWatchFaceSp.getImageInfoList().size()) {
            List<ImageWatchFace.ImageInfo> imageInfoListMyShot = imageWatchFaceSp.getImageInfoList();
            if (imageInfoListMyShot != null) {
                for (int i = 0; i < imageInfoListMyShot.size(); i++) {
                    if (imageInfoListMyShot.get(i).getIndex() == 0) {
                        //已满时移除下标为0的图片信息
                        imageInfoListMyShot.remove(i);
                        break;
                    }
                }
            }
        }

        /*此处为获取自定义表盘信息,每一个自定义图片的信息*/
        List<ImageWatchFace.ImageInfo> imageInfoList = imageWatchFaceSp.getImageInfoList();

        if (imageInfoList == null) {
            return;
        }

        //获取index的最大值+1就是index
        int maxIndex = -1;
        for (int i = 0; i < imageInfoList.size(); i++) {
            maxIndex = Math.max(imageInfoList.get(i).getIndex(), maxIndex);
        }
        //最大的下标+1
        maxIndex = maxIndex + 1;
        //增加一个AI表盘
        ImageWatchFace.ImageInfo imageInfo = new ImageWatchFace.ImageInfo();
        imageInfo.setIndex(maxIndex);
        imageInfo.setName(fileName);
        imageInfoList.add(imageInfo);

        imageWatchFaceSp.setImageInfoList(imageInfoList);
        // Only kept in memory; preferences are updated later by saveAIWatchHistoryDao.
        tempImageWatchFace = imageWatchFaceSp;
        /*封装表盘参数*/
        ImageWatchFaceConfig imageWatchFaceConfig = new ImageWatchFaceConfig();
        imageWatchFaceConfig.setPositionIndex(mPositionIndex);
        List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoConfigList = new ArrayList<>();
        // The watch receives list positions, not stored indexes: stored 1, 2, 3 are sent as 0, 1,
        // 2. That is why the config lookup is tried first in getImageWatchFaceBgNameFromConfig.
        for (int i = 0; i < imageInfoList.size(); i++) {
            ImageWatchFaceConfig.ImageInfoConfig imageInfoConfig = new ImageWatchFaceConfig.ImageInfoConfig();
            //给手表的是从0开始的下标
            imageInfoConfig.setIndex(i);
            imageInfoConfig.setName(imageInfoList.get(i).getName());
            imageInfoConfigList.add(imageInfoConfig);
        }
        imageWatchFaceConfig.setImageInfoConfigList(imageInfoConfigList);


        UteLog.e(" 39.9的数据 imageWatchFaceConfig  = "+new Gson().toJson(imageWatchFaceConfig));
        setImageWatchFace(imageWatchFaceConfig);


    }

    /**
     * 根据下标获取表盘背景名称
     */
    private String getImageWatchFaceBgNameFromImageWatchFace(int index) {

        // Looks up by the stored index; the second lookup of getImageWatchFaceBgNameFromConfig, so
        // it ends with no name ("") when none is found.
        List<ImageWatchFace.ImageInfo> imageInfoList1 = SPDao.getInstance().getImageWatchFaceSp().getImageInfoList();
        String imageWatchFaceBgName = "";
        if (imageInfoList1 != null) {
            for (int i = 0; i < imageInfoList1.size(); i++) {
                if (imageInfoList1.get(i).getIndex() == index) {
                    imageWatchFaceBgName = imageInfoList1.get(i).getName();
                    break;
                }
            }
        }

        return imageWatchFaceBgName;
    }

    /**
     * 根据下标从设置的表盘配置获取背景名称,找不到时从表盘信息中查找
     */
    private String getImageWatchFaceBgNameFromConfig(int index) {

        // Reads the config stored by the success branch of setImageWatchFace.
        List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoConfigList = SPDao.getInstance().getSetImageWatchFaceSp().getImageInfoConfigList();

        String imageWatchFaceBgName = "";
        if (imageInfoConfigList != null) {
            for (int i = 0; i < imageInfoConfigList.size(); i++) {
                if (imageInfoConfigList.get(i).getIndex() == index) {
                    imageWatchFaceBgName = imageInfoConfigList.get(i).getName();
                    break;
                }
            }
        }

        // An empty name from the config falls back to the stored face list.
        if (TextUtils.isEmpty(imageWatchFaceBgName)) {
            return getImageWatchFaceBgNameFromImageWatchFace(index);
        }


        return imageWatchFaceBgName;
    }

    public void onSingleFileRequired(int index) {

        // One-shot: the flag is cleared at once, so later requests before another
        // setImageWatchFace upload nothing.
        if (isAIWatch) {
            isAIWatch = false;
            String bgName = getImageWatchFaceBgNameFromConfig(index);
            UteLog.i("开始同步AI 表盘的背景名称 ="+bgName);
            // The watch-ready copy is uploaded, not the original.
            File file = new File(mImageWatchFaceBgPath + "/" + bgName);
            // A missing file (or no name, which leaves the folder) is reported as status 11 like an empty one.
            if (file.isFile() && file.length() > 0) {
                uploadImageWatchFace(file, index, mCallback);
            } else {
                setAIWatchStatus(11);
            }
        }
    }

    /**
     * Upload progress, completion and failure are only logged; nothing is reported to the watch
     * here.
     */
    private FileService.Callback mCallback = new FileService.Callback() {
        @Override
        public void onProgress(int current, int total) {
            UteLog.e("同步AI表盘 progress =" + current + ",total = " + total);
        }

        @Override
        public void onCompleted() {
            UteLog.e("同步AI表盘 完成");

        }

        @Override
        public void onFail(int errCode, Throwable throwable) {
            UteLog.e("onFail code =" + errCode + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
        }
    };

    private Future<?> uploadImageWatchFace(File file, int index, FileService.Callback callback) {
        // The returned Future is not kept by onSingleFileRequired, so an upload cannot be
        // cancelled from this class.
        return mModel.uploadImageWatchFace(file, index, callback);
    }
}
