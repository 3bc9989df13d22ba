/*
 * Issues GPS requests to the watch through the shared DeviceRequest, each on its own sub-command
 * under the GPS head: 0x01 reads the ephemeris parameters, 0x02 pushes coordinates, 0x03 carries
 * ephemeris file bytes, 0x04 carries GPS parameter configs and 0x05 carries an ephemeris status
 * value. sendEphemerisFiles runs entirely on the caller's thread. It sends the files in list order
 * and reports each one to the callback, so the future it returns is already done.
 */
package command;

import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Future;

/**
 * GPS help for the watch (the phone's position, GPS parameters, ephemeris files), under
 * DeviceRequest.HEAD_GPS.
 */
public class GpsCommand {

    private static GpsCommand instance;

    public static synchronized GpsCommand getInstance() {
        if (instance == null) {
            instance = new GpsCommand();
        }
        return instance;
    }

    public Response<EphemerisParams> getEphemerisParams() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_GPS, 0x01, EphemerisParams.class);
    }

    public Response<?> sendGpsCoordinates(GpsCoordinates coordinates) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_GPS, 0x02, coordinates);
    }

    /**
     * Sends the ephemeris files' bytes one after the other; callback may be null.
     */
    public Future<?> sendEphemerisFiles(List<EphemerisFileInfo> files, FileService.MultiCallback callback) {
        FutureImpl future = new FutureImpl();
        // Each file is named to the callback by its list index as a string; for example, three
        // files give "0", "1" and "2", and onProgress and onCompleted reuse these names.
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(i);
        }
        if (callback != null) {
            callback.onFound(names);
        }
        for (int i = 0; i < files.size(); i++) {
            int code;
            Throwable error = null;
            try {
                byte[] data = Files.readAllBytes(Paths.get(files.get(i).getFilePath()));
                code = DeviceRequest.getInstance().setBytes(DeviceRequest.HEAD_GPS, 0x03, data).getErrorCode();
            } catch (IOException e) {
                // A file that cannot be read gets code 701, and its IOException is passed to
                // onFail; the files after it are not sent.
                code = 701;
                error = e;
            }
            if (code != Response.SUCCESS) {
                if (callback != null) {
                    callback.onFail(code, error);
                }
                // The first failure ends the loop and marks the future done before returning, so a
                // caller blocking on it does not wait.
                future.setDone(true);
                return future;
            }
            if (callback != null) {
                callback.onProgress(names[i], i + 1, files.size());
                callback.onCompleted(names[i]);
            }
        }
        future.setDone(true);
        return future;
    }

    public Response<?> sendGpsParams(List<GpsParamsConfig> params) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_GPS, 0x04, params);
    }

    public Response<?> setEphemerisValue(int status) {
        return DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_GPS, 0x05, status);
    }
}
