package command;

import com.yc.nadalsdk.bean.Response;

import utedo.FrameWriter;

/**
 * Writes bytes the caller built itself (the JL upgrade's own frames) to the watch unchanged.
 */
public class RawDataCommand {

    private static RawDataCommand instance;

    public static synchronized RawDataCommand getInstance() {
        if (instance == null) {
            instance = new RawDataCommand();
        }
        return instance;
    }

    public Response<?> sendBytes(byte[] bytes) {
        if (bytes == null) {
            return new Response<>(701);
        }
        return new Response<>(FrameWriter.getInstance().write(bytes) ? Response.SUCCESS : 701);
    }
}
