/*
 * Drives watch-face requests under the watch-face head of the shared DeviceRequest. Simple
 * settings and queries are single calls, while the file transfers hand the callback to
 * DeviceRequest.sendFile or receiveFile and return that future. sendFileWithValue,
 * sendFileWithName and getWatchFaceInfo each take two steps: they first send a value or bean on a
 * sub-command, and they make the second request on that same sub-command only when the first
 * answered Response.SUCCESS.
 */
package command;

import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Watch faces: which one shows, their order, their parameters and files, under
 * DeviceRequest.HEAD_WATCH_FACE.
 */
public class WatchFaceCommand {

    private static WatchFaceCommand instance;

    public static synchronized WatchFaceCommand getInstance() {
        if (instance == null) {
            instance = new WatchFaceCommand();
        }
        return instance;
    }

    /**
     * Goes through exchangeBean, whose typed result hands back an ApplyWatchFace answer instead of
     * the untyped Response that setBean gives.
     */
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return DeviceRequest.getInstance().exchangeBean(DeviceRequest.HEAD_WATCH_FACE, 0x01, applyWatchFace);
    }

    public Response<ImageWatchFaceConfig> sendImageWatchFaceConfig(ImageWatchFaceConfig config) {
        return DeviceRequest.getInstance().exchangeBean(DeviceRequest.HEAD_WATCH_FACE, 0x02, config);
    }

    /**
     * Sends the watch-face file's bytes.
     */
    public Future<?> sendWatchFaceFile(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        return DeviceRequest.getInstance().sendFile(DeviceRequest.HEAD_WATCH_FACE, 0x03, watchFaceFile.getFile(), callback);
    }

    /**
     * Uploads an image watch face of the given type.
     */
    public Future<?> sendFileWithValue(File file, int type, FileService.Callback callback) {
        Response<?> typeSent = DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_WATCH_FACE, 0x04, type);
        if (typeSent.getErrorCode() != Response.SUCCESS) {
            // When the type write fails, the callback gets the same error code with a null
            // throwable, and an already-done FutureImpl is returned in place of a transfer. A null
            // callback throws NullPointerException on this path.
            callback.onFail(typeSent.getErrorCode(), null);
            FutureImpl future = new FutureImpl();
            future.setDone(true);
            return future;
        }
        return DeviceRequest.getInstance().sendFile(DeviceRequest.HEAD_WATCH_FACE, 0x04, file, callback);
    }

    /**
     * Fetches the image watch face with the given md5 from the watch's directory into file.
     */
    public Future<?> sendFileWithName(File file, String md5, int directory, FileService.Callback callback) {
        // The request bean is the md5 and the directory joined by a slash; for example, md5 "ab12"
        // and directory 3 give "ab12/3".
        Response<?> named = DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_WATCH_FACE, 0x05, md5 + "/" + directory);
        if (named.getErrorCode() != Response.SUCCESS) {
            callback.onFail(named.getErrorCode(), null);
            FutureImpl future = new FutureImpl();
            future.setDone(true);
            return future;
        }
        return DeviceRequest.getInstance().receiveFile(DeviceRequest.HEAD_WATCH_FACE, 0x05, file, callback);
    }

    public Response<ImageWatchFace> getImageWatchFace() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_WATCH_FACE, 0x06, ImageWatchFace.class);
    }

    public Response<WatchFaceParams> getWatchFaceParams() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_WATCH_FACE, 0x07, WatchFaceParams.class);
    }

    public Response<WatchFaceInfo> getWatchFaceInfo(int id) {
        // The id is written on 0x08 first, and then the same sub-command is queried. A failed
        // write returns a fresh Response that carries only the error code and no WatchFaceInfo.
        Response<?> sent = DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_WATCH_FACE, 0x08, id);
        if (sent.getErrorCode() != Response.SUCCESS) {
            return new Response<>(sent.getErrorCode());
        }
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_WATCH_FACE, 0x08, WatchFaceInfo.class);
    }

    public Response<?> sendStringList(List<String> order) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_WATCH_FACE, 0x09, order);
    }
}
