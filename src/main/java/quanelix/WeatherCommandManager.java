/*
 * Weather requests here are matched to replies by a 16-bit code: single frames carry it in bytes 2
 * and 3, and onReceive reads the same two bytes of each reply to pick the latch list to signal.
 * Today and future weather instead travel as multi-packet data under code 0xABAB, and the
 * end-of-transfer reply goes to one of the two weather latch lists according to isToday, which
 * earlier packet replies set. responseCode and futureWeatherSupportList are single fields shared
 * by all requests, written by onReceive and read by the waiting call. Two device-initiated codes
 * become listener notifications.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.WeatherDataQuery;
import com.yc.nadalsdk.bean.WeatherErrorConfig;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Singleton that builds weather and atmosphere frames, sends them with syvora.SubPackageSender,
 * and matches replies in onReceive. Each public call waits on its own latch list.
 */
public class WeatherCommandManager {

    /**
     * Shared instance, null until getInstance first runs.
     */
    public static WeatherCommandManager instance;


    public synchronized static WeatherCommandManager getInstance() {
        if (instance == null) {
            instance = new WeatherCommandManager();
        }
        return instance;
    }

    /**
     * The constructor is public as well, and each constructed object starts its own HandlerThread
     * through initHandler.
     */
    public WeatherCommandManager() {
        initHandler();
    }

    /**
     * Target passed to addSubPackage for the weather transfers; 480 is 0x01E0, the same value as
     * the first two bytes 0x01 0xE0 of each single frame.
     */
    public final int targetAddress = 480;
    /**
     * Set to 408 before each send. onReceive replaces it with Response.SUCCESS only when the matching reply
     * arrives, so a call that gets no reply returns 408.
     */
    public int responseCode = 408;
    public final int protocolVersion = 1;

    public byte[] pendingData = null;
    /**
     * sendPending and sendIndex are reset to false and 0 before each multi-packet send.
     */
    public boolean sendPending = false;
    public int sendIndex = 0;
    /**
     * Each latch list is signalled by one reply code in onReceive: atmosphere by 0xAB01,
     * temperature unit by 0xAB02, error by 0xAB03, future support by 0xAA01, and today or future
     * weather by the 0xABAB end reply.
     */
    public List<CountDownLatch> atmosphereLatches = new ArrayList<>();
    public List<CountDownLatch> temperatureUnitLatches = new ArrayList<>();
    public List<CountDownLatch> futureWeatherLatches = new ArrayList<>();
    public List<CountDownLatch> futureWeatherSupportLatches = new ArrayList<>();
    public List<CountDownLatch> errorLatches = new ArrayList<>();
    public List<CountDownLatch> todayWeatherLatches = new ArrayList<>();
    /**
     * Replaced with a new empty list at the start of each support query and again by onReceive
     * before it fills it, so a query without a reply returns an empty list.
     */
    public List<Integer> futureWeatherSupportList;
    public Handler handler;
    /**
     * Starts true; onReceive sets it from the packet number of each 0xABAB reply and reads it when
     * the end reply arrives.
     */
    public boolean isToday = true;

    /**
     * Sends the four-byte frame 01 E0 AA 01 with no payload; the reply with code 0xAA01 fills the
     * list, for example a count of 2 followed by 3 and 5 gives [3, 5].
     */
    public Response<List<Integer>> queryFutureWeatherSupport() {
        futureWeatherSupportList = new ArrayList<>();
        responseCode = 408;
        byte[] bytes = new byte[]{0x01, (byte) 0xE0, (byte) 0xAA, 0x01};
        syvora.SubPackageSender.getInstance().addSingle(bytes);
        // myWait then removeCountDownLatch are called in this order with the list that onReceive
        // signals for this reply; each method here that waits follows the same pair.
        CountDownLatchUtil.getInstance().myWait(futureWeatherSupportLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(futureWeatherSupportLatches);
        return new Response<>(responseCode, futureWeatherSupportList);

    }

    public Response<?> setTemperatureUnit(int unit) {
        responseCode = 408;
        // Only the low 8 bits of unit are sent.
        byte[] bytes = new byte[]{0x01, (byte) 0xE0, (byte) 0xAB, 0x02, 0x01, (byte) unit};
        syvora.SubPackageSender.getInstance().addSingle(bytes);
        CountDownLatchUtil.getInstance().myWait(temperatureUnitLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(temperatureUnitLatches);
        return new Response<>(responseCode);
    }

    public Response<?> setErrorInfo(WeatherErrorConfig weatherErrorConfig) {
        responseCode = 408;
        // Byte 4 is the payload length, 1, so only the low 8 bits of the error type fit in byte 5.
        byte[] bytes = new byte[]{0x01, (byte) 0xE0, (byte) 0xAB, 0x03, 0x01, (byte) weatherErrorConfig.getErrorInfoType()};
        syvora.SubPackageSender.getInstance().addSingle(bytes);
        CountDownLatchUtil.getInstance().myWait(errorLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(errorLatches);
        return new Response<>(responseCode);
    }

    public Response<?> queryAtmosphere(AtmosphereQuery atmosphereQuery) {
        responseCode = 408;
        int pressure = atmosphereQuery.getPressure();
        int unit = atmosphereQuery.getUnit();
        int pressureDecimal = atmosphereQuery.getPressureDecimal();
        // Ten bytes: header, code AB 01, payload length 5, then pressure and pressureDecimal as
        // big-endian 16-bit values around the unit byte. Example: pressure 1013 (0x03F5) becomes
        // 0x03, 0xF5; bits above 16 are dropped.
        byte[] bytes = new byte[10];
        bytes[0] = 0x01;
        bytes[1] = (byte) 0xE0;
        bytes[2] = (byte) 0xAB;
        bytes[3] = 0x01;
        bytes[4] = 0x05;
        bytes[5] = (byte) ((pressure >> 8) & 0xff);
        bytes[6] = (byte) (pressure & 0xff);
        bytes[7] = (byte) unit;
        bytes[8] = (byte) ((pressureDecimal >> 8) & 0xff);
        bytes[9] = (byte) (pressureDecimal & 0xff);
        syvora.SubPackageSender.getInstance().addSingle(bytes);
        CountDownLatchUtil.getInstance().myWait(atmosphereLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(atmosphereLatches);
        return new Response<>(responseCode);

    }

    public Response<?> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        responseCode = 408;
        // Built as hex text of entries shaped as AB, entry type, byte length, payload; this first
        // entry is type 0B holding the 4-byte update timestamp as 8 hex digits.
        StringBuilder mAllSendData = new StringBuilder("AB0B04");
        mAllSendData.append(String.format("%08X", futureWeatherConfig.getWeatherUpdateTimeStamp()));
        List<FutureWeatherConfig.HourWeather> hourWeatherList = futureWeatherConfig.getHourWeatherList();
        // A null hour or day list is skipped, so the data can hold only the timestamp entry.
        if (hourWeatherList != null) {
            int hourWeatherListSize = hourWeatherList.size();
            for (int i = 0; i < hourWeatherListSize; i++) {
                // Each hour entry is type 0D with length 13: three fields of tag, size and value
                // taking 2+4, 2+1 and 2+2 bytes.
                mAllSendData
                        .append("AB0D")
                        .append(String.format("%02X", 13));

                int timestamp;
                int phenomenon;
                int temperature;

                FutureWeatherConfig.HourWeather hourWeather = hourWeatherList.get(i);
                timestamp = hourWeather.getTimestamp();
                phenomenon = hourWeather.getPhenomenon();
                temperature = hourWeather.getTemperature();
                mAllSendData.append("0104").append(String.format("%08X", timestamp));
                // %02X gives exactly two digits only for 0 to 255, so phenomenon must stay in that
                // range for the declared length 13 to hold.
                mAllSendData.append("0201").append(String.format("%02X", phenomenon));
                // The 0xFFFF mask writes the temperature as a 16-bit two's complement value, so -5
                // becomes FFFB.
                mAllSendData.append("0302").append(String.format("%04X", temperature & 0xFFFF));
            }
        }
        List<FutureWeatherConfig.DayWeather> dayWeatherList = futureWeatherConfig.getDayWeatherList();
        if (dayWeatherList != null) {
            int dayWeatherListSize = dayWeatherList.size();
            for (int i = 0; i < dayWeatherListSize; i++) {
                int timestamp;
                int phenomenon;
                int highestTemperature;
                int lowestTemperature;
                int sunriseTime;
                int sunsetTime;
                int moonRiseTime;
                int moonSetTime;
                int moonPhase;
                int hum;
                int uv;

                // Each day entry is type 0E with length 50: eleven 2-byte tags plus value bytes
                // 2+2+1+4+4+1+4+4+4+1+1 = 28; moonPhase, phenomenon, hum and uv must be 0 to 255
                // to fill one byte each.
                mAllSendData
                        .append("AB0E")
                        .append(String.format("%02X", 50));
                FutureWeatherConfig.DayWeather dayWeather = dayWeatherList.get(i);
                timestamp = dayWeather.getTimestamp();
                phenomenon = dayWeather.getPhenomenon();
                highestTemperature = dayWeather.getHighestTemperature();
                lowestTemperature = dayWeather.getLowestTemperature();
                sunriseTime = dayWeather.getSunriseTime();
                sunsetTime = dayWeather.getSunsetTime();
                moonRiseTime = dayWeather.getMoonRiseTime();
                moonSetTime = dayWeather.getMoonSetTime();
                moonPhase = dayWeather.getMoonPhase();
                hum = dayWeather.getHum();
                uv = dayWeather.getUv();
                mAllSendData.append("0102").append(String.format("%04X", highestTemperature & 0xFFFF));
                mAllSendData.append("0202").append(String.format("%04X", lowestTemperature & 0xFFFF));
                mAllSendData.append("0301").append(String.format("%02X", moonPhase));
                mAllSendData.append("0404").append(String.format("%08X", moonRiseTime));
                mAllSendData.append("0504").append(String.format("%08X", moonSetTime));
                mAllSendData.append("0601").append(String.format("%02X", phenomenon));
                mAllSendData.append("0704").append(String.format("%08X", sunriseTime));
                mAllSendData.append("0804").append(String.format("%08X", sunsetTime));
                mAllSendData.append("0904").append(String.format("%08X", timestamp));
                mAllSendData.append("0A01").append(String.format("%02X", hum));
                mAllSendData.append("0B01").append(String.format("%02X", uv));
            }
        }


        // The whole hex text is turned into bytes by GBUtils before sending, so one multi-packet
        // send carries the header entry and every hour and day entry.
        byte[] bytes = GBUtils.getInstance().hexStringToBytes(mAllSendData.toString());
        LogUtils.i("mAllSendData.length() =" + bytes.length);
        sendIndex = 0;
        sendPending = false;
        // 0xABAB is also the code onReceive matches for the packet replies of this transfer.
        syvora.SubPackageSender.getInstance().addSubPackage(targetAddress, 0xABAB, bytes);
        CountDownLatchUtil.getInstance().myWait(futureWeatherLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(futureWeatherLatches);
        return new Response<>(responseCode);

    }

    public Response<?> setTodayWeather(TodayWeatherConfig todayWeatherConfig) {
        responseCode = 408;
        // Uses the same 0xABAB transfer as setFutureWeather; which latch list the end reply
        // signals depends on isToday in onReceive, not on which method sent.
        byte[] bytes = buildTodayWeatherBytes(todayWeatherConfig);
        LogUtils.i("setTodayWeather.length() =" + bytes.length);
        sendIndex = 0;
        sendPending = false;
        syvora.SubPackageSender.getInstance().addSubPackage(targetAddress, 0xABAB, bytes);
        CountDownLatchUtil.getInstance().myWait(todayWeatherLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(todayWeatherLatches);
        return new Response<>(responseCode);
    }

    /**
     * Same AB, type, length, payload layout as the future entries, with fixed types between 02 and
     * 0F; unit, phenomenon, pm25, wind direction, wind level, hum and uv fill one byte each, so
     * each must be 0 to 255, and aqi must be 0 to 65535.
     */
    public final byte[] buildTodayWeatherBytes(TodayWeatherConfig config) {
        StringBuilder sb = new StringBuilder();

        sb.append("AB0201").append(String.format("%02X", config.getUnit()));
        sb.append("AB0402").append(String.format("%04X", config.getAqi()));

        String cityNameStr = config.getCityName();
        String cityUnicode = "";
        if (!TextUtils.isEmpty(cityNameStr)) {
            cityUnicode = GBUtils.getInstance().string2unicode(cityNameStr);
        }
        // The city entry's length byte is the hex text length halved, so 8 hex digits give AB0504;
        // an empty name, or empty unicode text, writes AB0500 with no payload.
        if (!TextUtils.isEmpty(cityUnicode)) {
            sb.append("AB05").append(String.format("%02X", cityUnicode.length() / 2));
        } else {
            cityUnicode = "AB0500";
        }
        sb.append(cityUnicode);

        sb.append("AB0602").append(String.format("%04X", config.getCurrentTemperature() & 0xFFFF));
        sb.append("AB0702").append(String.format("%04X", config.getHighest() & 0xFFFF));
        sb.append("AB0802").append(String.format("%04X", config.getLowest() & 0xFFFF));
        sb.append("AB0901").append(String.format("%02X", config.getPhenomenon()));
        sb.append("AB0A01").append(String.format("%02X", config.getPm25()));
        sb.append("AB0B04").append(String.format("%08X", config.getPublishTime()));
        // Wind direction and level share entry 0C as two single bytes, as hum and uv share entry
        // 0F.
        sb.append("AB0C02").append(String.format("%02X", config.getDirection())).append(String.format("%02X", config.getLevel()));
        sb.append("AB0F02").append(String.format("%02X", config.getHum())).append(String.format("%02X", config.getUv()));


        return GBUtils.getInstance().hexStringToBytes(sb.toString());
    }


    /**
     * The futureWeatherVersionList argument is ignored. This always returns Response.SUCCESS with no data.
     */
    public Response<?> setFutureWeatherCapability(List<Integer> futureWeatherVersionList) {
        return new Response<>(Response.SUCCESS);

    }

    public void onReceive(byte[] value) {
        // Bytes 2 and 3 form the reply code, e.g. AB 02 gives 0xAB02; value must hold at least 4
        // bytes, and more for the codes that read further below.
        switch (((value[2] << 8) & 0xFF00) | (value[3] & 0xFF)) {
            // 0xAB0F signals through mySignal with no list argument rather than one of this
            // class's latch lists.
            case 0xAB0F:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal();
                break;
            case 0xAA01: {
                futureWeatherSupportList = new ArrayList<>();
                // Byte 4 is the number of entries that follow. Any count other than 0, 1 or 2
                // leaves the list empty but still reports Response.SUCCESS.
                switch (value[4] & 0xFF) {
                    case 0: {
                        futureWeatherSupportList.add(0);
                        break;
                    }
                    case 1: {
                        futureWeatherSupportList.add(value[5] & 0xFF);
                        break;
                    }
                    case 2: {
                        int s1 = value[5] & 0xFF;
                        futureWeatherSupportList.add(s1);
                        int s2 = value[6] & 0xFF;
                        futureWeatherSupportList.add(s2);
                        break;
                    }
                    default:
                        break;
                }
                responseCode = Response.SUCCESS;
                LogUtils.i("latchFutureWeatherSupportList=" + futureWeatherSupportLatches);
                CountDownLatchUtil.getInstance().mySignal(futureWeatherSupportLatches);
                break;
            }
            case 0xAB01:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(atmosphereLatches);
                break;
            case 0xAB02:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(temperatureUnitLatches);
                break;
            case 0xAB03:

                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(errorLatches);
                break;
            case 0xABAB: {
                // Byte 4 is the packet number of this reply; 0xFD marks the end reply, whose byte
                // 5 is only logged.
                int packetNum = value[4] & 0xFF;
                if (packetNum == 0xFD) {
                    int bleCrc = value[5] & 0xFF;
                    LogUtils.i("setFutureWeather 完成 bleCrc =" + bleCrc + ",isToday=" + isToday);
                    responseCode = Response.SUCCESS;
                    // Trace: replies numbered 0 then 0xFD leave isToday true and wake
                    // todayWeatherLatches; replies 0, 1, 2 then 0xFD leave it false and wake
                    // futureWeatherLatches. The end reply itself does not change isToday.
                    if (isToday) {
                        CountDownLatchUtil.getInstance().mySignal(todayWeatherLatches);
                    } else {
                        CountDownLatchUtil.getInstance().mySignal(futureWeatherLatches);
                    }
                } else if (packetNum > 0) {
                    isToday = false;
                } else {
                    isToday = true;
                }
            }
            break;
            // Device-initiated: sends a notification carrying a new empty query object and leaves
            // responseCode and all latches untouched.
            case 0xAC01: {
                AtmosphereQuery config = new AtmosphereQuery();
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.ATMOS_PRESSURE_REQUIRED, config));
                break;
            }
            case 0xAC02: {
                WeatherDataQuery config = new WeatherDataQuery();
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.WEATHER_DATA_REQUIRED, config));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called from the constructor; starts a thread named HandlerThread whose looper runs
     * handleMessage. When isBusy returns false, message 1 is simply not posted again.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        // Message 1 is posted again every 20 ms for as long as utedo.WriteState.getInstance().isBusy()
        // returns true, and arg1 is carried over. A new Message is built because the one being
        // handled is recycled after dispatch.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (utedo.WriteState.getInstance().isBusy()) {
                            LogUtils.i("设备忙，等20ms");
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = msg.arg1;
                            WeatherCommandManager.this.handler.sendMessageDelayed(message, 20);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

}
