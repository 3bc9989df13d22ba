/*
 * Asks the device for motion-sensing game data and decodes streamed motion samples into
 * MotionSensingGameInfo objects. queryMotion resets responseCode, sends an empty single packet and
 * blocks on motionLatches until onMotionPacket sees an 0xAB01 or 0xAB02 acknowledgement. Samples
 * arrive separately as 0xAC01 packets, collect in motionData and, on the 0xFD marker, are parsed
 * and pushed to listeners through UteListenerManager rather than returned to the caller.
 */
package protocol;

import com.yc.nadalsdk.bean.MotionSensingGameInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import syvora.SubPackageSender;

//体感游戏
public class MotionSensingManager {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile MotionSensingManager instance;

    public final int motionCmd = 0x01EE;

    public int responseCode = 408;

    /**
     * Marker 0x00 replaces this buffer and other markers append to it. Parsing on 0xFD leaves it
     * untouched, so the next 0x00 packet starts over.
     */
    public byte[] motionData = new byte[]{};

    public final List<CountDownLatch> motionLatches = new ArrayList<>();

    public MotionSensingManager() {
    }

    public static MotionSensingManager getInstance() {
        if (instance == null) {
            synchronized (MotionSensingManager.class) {
                if (instance == null) {
                    instance = new MotionSensingManager();
                }
            }
        }
        return instance;
    }

    public Response<?> queryMotion(boolean isOpen) {
        responseCode = 408;

        byte[] data = new byte[]{};
        SubPackageSender.getInstance().addSingle(data);
        CountDownLatchUtil.getInstance().myWait(motionLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionLatches);

        // Returns the isOpen argument as the body, not data read from the device.
        return new Response<>(responseCode, isOpen);
    }

    /**
     * The head comes big-endian from bytes 2 and 3 and the marker from byte 4, so every packet
     * needs at least 5 bytes.
     */
    public void onMotionPacket(byte[] data) {
        int head = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);
        switch (head) {
            case 0xAB01:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(motionLatches);
                break;
            case 0xAB02:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(motionLatches);
                break;
            case 0xAC01:        //Motion Data
                int what = ((data[4] << 0) & 0xFF);
                // The end marker carries no payload; the collected buffer is decoded and
                // broadcast, not returned through queryMotion.
                if (what == 0xFD) {
                    LogUtils.i("mMotionSensingGameInfoData =" + GBUtils.getInstance().bytes2HexString(motionData));
                    List<MotionSensingGameInfo> list = parseMotionData(motionData);
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.MOTION_SENSING_GAME_NOTIFY, list));
                } else if (what == 0x00) {
                    int packetLen = data.length - 5;
                    byte[] mDataByte = new byte[packetLen];
                    System.arraycopy(data, 5, mDataByte, 0, packetLen);
                    motionData = mDataByte;
                } else {
                    int packetLen = data.length - 5;

                    byte[] mDataByte = new byte[packetLen];
                    System.arraycopy(data, 5, mDataByte, 0, packetLen);
                    motionData = ByteDataUtil.getInstance().copyTwoArrays(motionData, mDataByte);
                }
                break;
        }
    }

    /**
     * The first byte of the buffer plus one gives the record size, and the buffer is read as whole
     * records of that size; trailing bytes that don't fill a record are ignored. Example:
     * data[0]=17 gives 18-byte records, so a 40-byte buffer yields 2 records and the last 4 bytes
     * are dropped.
     */
    public final List<MotionSensingGameInfo> parseMotionData(byte[] data) {
        List<MotionSensingGameInfo> motionSensingGameInfoList = new ArrayList<>();
        if (data.length == 0) {
            return motionSensingGameInfoList;
        }

        int itemCount = (data[0] & 0xFF) + 1;

        int size = data.length / itemCount;
        for (int i = 0; i < size; i++) {
            byte[] itemData = new byte[itemCount];
            System.arraycopy(data, i * itemCount, itemData, 0, itemCount);

            MotionSensingGameInfo motionSensingGameInfo = new MotionSensingGameInfo();

            // Records shorter than 18 bytes still add an entry, left with the bean's default
            // values.
            if (itemCount >= 18) {
                // The high byte is not masked, so each pair reads as a signed 16-bit big-endian
                // value. Example: FF 38 gives -256 | 0x38 = -200.
                int x = (itemData[1] << 8) | (itemData[2] & 0xFF);
                int y = (itemData[3] << 8) | (itemData[4] & 0xFF);
                int speed = (itemData[5] << 8) | (itemData[6] & 0xFF);
                int xThrow = (itemData[7] << 8) | (itemData[8] & 0xFF);
                int yThrow = (itemData[9] << 8) | (itemData[10] & 0xFF);
                int speedThrow = (itemData[11] << 8) | (itemData[12] & 0xFF);
                // A single signed byte, so 0x80 gives -128.
                int countThrow = itemData[13];

                int xMoveDistance = (itemData[14] << 8) | (itemData[15] & 0xFF);
                int yMoveDistance = (itemData[16] << 8) | (itemData[17] & 0xFF);

                motionSensingGameInfo.setX(x);
                motionSensingGameInfo.setY(y);
                motionSensingGameInfo.setSpeed(speed);
                motionSensingGameInfo.setxThrow(xThrow);
                motionSensingGameInfo.setyThrow(yThrow);
                motionSensingGameInfo.setSpeedThrow(speedThrow);
                motionSensingGameInfo.setCountThrow(countThrow);
                motionSensingGameInfo.setxMoveDistance(xMoveDistance);
                motionSensingGameInfo.setyMoveDistance(yMoveDistance);
            }
            motionSensingGameInfoList.add(motionSensingGameInfo);
        }
        return motionSensingGameInfoList;
    }
}
