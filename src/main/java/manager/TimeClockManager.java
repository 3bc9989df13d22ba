/*
 * Sets and reads the watch's clock, time zone and date/time display formats. Each request builds a
 * byte frame, queues it on SubPackageSender and blocks on a per-request latch list until a reply
 * arrives. onDataReceived handles replies keyed by the two-byte command at bytes 2–3 and forwards
 * card-activation notifications to listeners. onResponse handles replies keyed by the single byte
 * at index 2 and decodes clock reads through parseTimeClock. Every request resets the shared
 * responseStatus to 408 and returns whatever it holds when the wait ends, so a request reports
 * success only if a reply handler set it.
 */
package manager;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.ElectronicCardActivation;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import syvora.SubPackageSender;
import brinotec.PacketParser;


public class TimeClockManager {

    public final int statusPending = 0X1A2;
    public final int statusDone = 0X1A3;

    /**
     * One latch list per request type, so a reply releases only the call waiting for that kind of
     * reply.
     */
    public List<CountDownLatch> displayLatches = new ArrayList<>();
    public List<CountDownLatch> clockSetLatches = new ArrayList<>();
    public List<CountDownLatch> clockReadLatches = new ArrayList<>();
    public List<CountDownLatch> timeSetLatches = new ArrayList<>();
    public List<CountDownLatch> cardLatches = new ArrayList<>();

    public TimeClock readClock;
    public int responseStatus = 408;

    public static TimeClockManager instance = null;

    public static synchronized TimeClockManager getInstance() {
        if (null == instance) {
            instance = new TimeClockManager();
        }
        return instance;
    }

    public void onDataReceived(byte[] value) {
        // Combines bytes 2 and 3 big-endian, so bytes 0xAB, 0x01 give 0xAB01; the frame needs at
        // least four bytes.
        int cmd = value[2] << 8 & 0xFF00 | value[3] & 0xFF;
        switch (cmd) {
            case 0XAB01: // 设置时间
                responseStatus = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(timeSetLatches);
                break;
            case 0XAB02:
                responseStatus = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(cardLatches);
                break;
            case 0XAC01:
                ElectronicCardActivation cardActivation = new ElectronicCardActivation();
                // Device-initiated, so no latch is involved; the operation byte is read only when
                // the frame reaches index 5, and a shorter frame is forwarded without setting an
                // operation.
                if (value.length > 5) {
                    int result = value[5] & 0XFF;
                    cardActivation.setOperation(result);
                }
                Notify notify = new Notify(NotifyType.ELECTRONIC_CARD_ACTIVATION, cardActivation);
                UteListenerManager.getInstance().onNotify(notify);
                break;
        }
    }

    /**
     * 设置时钟和时区
     */
    public Response<?> setTimeClock(TimeClock timeClock) {
        // Frame layout: header 0x01 0xA2, command 0xAB01, length 6, then four bytes of seconds and
        // two time-zone bytes; the acknowledgement arrives through onDataReceived as 0xAB01.
        responseStatus = 408;
        int timeSecond = timeClock.getTimeSeconds();
        int timeZone = timeClock.getTimeZone(); 	//no-minus: timeZone + 128  ; minus :absolute value
        int timeZone_sub = timeClock.getMinuteOffset();
        byte[] value = new byte[11];

        byte headStart = 0X01;
        byte headEnd = (byte) 0XA2;
        value[0] = headStart;
        value[1] = headEnd;

        byte commandHead = (byte) 0XAB;
        byte commandType = 0X01;
        value[2] = commandHead;
        value[3] = commandType;

        byte length = 0x06;
        value[4] = length;


        // Most significant byte first: 0x12345678 goes out as 12 34 56 78.
        byte timeSecond_0 = (byte) (timeSecond >> 24 & 0xFF);
        byte timeSecond_1 = (byte) (timeSecond >> 16 & 0xFF);
        byte timeSecond_2 = (byte) (timeSecond >> 8 & 0xFF);
        byte timeSecond_3 = (byte) (timeSecond & 0xFF);
        value[5] = timeSecond_0;
        value[6] = timeSecond_1;
        value[7] = timeSecond_2;
        value[8] = timeSecond_3;

        // Example: zone +8 encodes as 136 and -5 as 5, so values of 128 and above mark zero or
        // positive hours.
        if (timeZone >= 0) {
            timeZone = timeZone + 128;
        } else {
            timeZone = Math.abs(timeZone);
        }
        // Minutes become hundredths of an hour: 30 gives 50 and 45 gives 75. The sign is dropped
        // because the hour byte carries it.
        timeZone_sub = Math.abs(timeZone_sub * 100 / 60);
        byte timeZone_0 = (byte) (timeZone & 0xFF);
        byte timeZone_1 = (byte) (timeZone_sub & 0xFF);
        value[9] = timeZone_0;
        value[10] = timeZone_1;

        SubPackageSender.getInstance().addSingle(value);
        CountDownLatchUtil.getInstance().myWait(timeSetLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(timeSetLatches);

        return new Response<>(responseStatus);
    }


    /**
     * 设置日期格式和12 24小时制
     */
    public Response<?> setTimeDisplay(TimeDisplay timeDisplay) {
        // A non-zero date format sends both formats as flag-length-value triples after the 0x01
        // 0xA3 header. When the date format is 0, a non-zero time format is sent alone.
        responseStatus = 408;

        int dateFormat = timeDisplay.getDateFormat();
        int timeFormat = timeDisplay.getTimeFormat();

        byte[] value = new byte[]{};

        if (dateFormat != 0) {

            byte headStart = 0X01;
            byte headEnd = (byte) 0XA3;
            byte dateFormatFlag = 0X04;
            byte dateFormatLength = 0X01;


            byte timeFormatFlag = 0X08;
            byte timeFormatLength = 0X01;


            // Only the low byte of each format value is sent.
            byte dateFormatValue = (byte) (dateFormat & 0XFF);

            byte timeFormatValue = (byte) (timeFormat & 0XFF);
            value = new byte[8];
            value[0] = headStart;
            value[1] = headEnd;
            value[2] = dateFormatFlag;
            value[3] = dateFormatLength;
            value[4] = dateFormatValue;

            value[5] = timeFormatFlag;
            value[6] = timeFormatLength;
            value[7] = timeFormatValue;
        } else if (timeFormat != 0) {
            // the time format alone; the watch acks it under its flag (0x08)
            value = new byte[]{0X01, (byte) 0XA3, 0X08, 0X01, (byte) (timeFormat & 0XFF)};
        }


        SubPackageSender.getInstance().addSingle(value);
        CountDownLatchUtil.getInstance().myWait(displayLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(displayLatches);

        return new Response<>(responseStatus);
    }

    /**
     * 设置时钟和时区
     */
    public Response<?> setClockWithZone(TimeClock timeClock) {
        // Uses the same seconds and zone encoding as setTimeClock, but as flag-length-value
        // triples after the 0x01 0xA3 header: flag 0x01 with four seconds bytes, then flag 0x10
        // with the two zone bytes. onResponse case 0x01 acknowledges it.
        responseStatus = 408;
        int timeSecond = timeClock.getTimeSeconds();
        int timeZone = timeClock.getTimeZone(); 	//no-minus: timeZone + 128  ; minus :absolute value
        int timeZone_sub = timeClock.getMinuteOffset();
        byte[] value = new byte[12];

        byte headStart = 0X01;
        byte headEnd = (byte) 0XA3;
        value[0] = headStart;
        value[1] = headEnd;

        byte commandType = 0X01;
        byte length = 0X04;
        value[2] = commandType;
        value[3] = length;

        byte timeSecond_0 = (byte) (timeSecond >> 24 & 0xFF);
        byte timeSecond_1 = (byte) (timeSecond >> 16 & 0xFF);
        byte timeSecond_2 = (byte) (timeSecond >> 8 & 0xFF);
        byte timeSecond_3 = (byte) (timeSecond & 0xFF);
        value[4] = timeSecond_0;
        value[5] = timeSecond_1;
        value[6] = timeSecond_2;
        value[7] = timeSecond_3;

        byte timeZoneFlag = 0X10;
        byte timeZoneLength = 0X02;
        value[8] = timeZoneFlag;
        value[9] = timeZoneLength;

        if (timeZone >= 0) {
            timeZone = timeZone + 128;
        } else {
            timeZone = Math.abs(timeZone);
        }
        timeZone_sub = Math.abs(timeZone_sub * 100 / 60);
        byte timeZone_0 = (byte) (timeZone & 0xFF);
        byte timeZone_1 = (byte) (timeZone_sub & 0xFF);
        value[10] = timeZone_0;
        value[11] = timeZone_1;

        SubPackageSender.getInstance().addSingle(value);
        CountDownLatchUtil.getInstance().myWait(clockSetLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(clockSetLatches);

        return new Response<>(responseStatus);
    }

    /**
     * 电子卡片
     */
    public Response<?> queryCard(int electronicCardType){
        responseStatus = 408;

        byte[] value = new byte[]{};

        SubPackageSender.getInstance().addSingle(value);

        CountDownLatchUtil.getInstance().myWait(cardLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(cardLatches);

        return new Response<>(responseStatus);
    }

    public Response<TimeClock> readTimeClock() {
        // A new TimeClock is created before the request, so a timed-out read returns a newly
        // constructed object with 408 rather than the previous reading.
        readClock = new TimeClock();
        responseStatus = 408;
        byte[] value = new byte[]{};

        SubPackageSender.getInstance().addSingle(value);
        CountDownLatchUtil.getInstance().myWait(clockReadLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(clockReadLatches);
        return new Response<>(responseStatus, readClock);
    }

    public void onResponse(byte [] value) {
        // Keys on the single byte at index 2. Flags 0x04 and 0x08 both release displayLatches, so
        // when setTimeDisplay sends both triples the first acknowledgement ends the wait.
        int cmd = value[2] & 0XFF;
        switch (cmd) {
            case 0X01:
                responseStatus = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(clockSetLatches);
                break;
            case 0X04:
                responseStatus = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(displayLatches);
                break;
            case 0X08:
                responseStatus = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(displayLatches);
                break;
            case 0XAA:
                // Parses from offset 3 with one-byte flags and one-byte lengths; readClock is
                // assigned before the latch is signalled so the waiting readTimeClock returns it.
                readClock =  parseTimeClock(3,1,1,value);
                responseStatus = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(clockReadLatches);
                break;
        }
    }

    public final TimeClock parseTimeClock(int offset, int flagLength, int lengthSize, byte[] data) {
        TimeClock timeClock = new TimeClock();
        // PacketParser splits the data into flag, length and value entries. Flags 4, 8 and any
        // unknown flag are skipped, so only the timestamp and the zone fill the result.
        List<DevicePacketDataInfo> devicePacketDataInfos = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);

        for (int i = 0; i < devicePacketDataInfos.size(); i++) {
            int flag = devicePacketDataInfos.get(i).getFlag();
            int length = devicePacketDataInfos.get(i).getLength();
            byte[] packetData = devicePacketDataInfos.get(i).getPacketData();
            int packetValue = devicePacketDataInfos.get(i).getPacketValue();

            switch (flag) {
                case 1: // 时间戳,当前定义秒不做毫秒
                    timeClock.setTimeSeconds(packetValue);
                    break;
                case 4:

                    break;
                case 8:

                    break;
                case 16: // 时区
                    // Inverse of the send encoding: 136 becomes +8 and 5 becomes -5. The second
                    // byte, 50, becomes 50 * 60 / 100 = 30 minutes, with integer division
                    // truncating.
                    int hour = packetData[0] & 0XFF;
                    if (hour >= 128) {
                        hour -= 128;
                    } else {
                        hour = -hour;
                    }
                    int minute = (packetData[1] & 0XFF) * 60 / 100; // sent as hundredths of an hour
                    timeClock.setTimeZone(hour);
                    timeClock.setMinuteOffset(minute);
                    break;
            }
        }

        LogUtils.i("timeDisplay =" + new Gson().toJson(timeClock));
        return timeClock;
    }


}
