/*
 * Reads, counts and sets the watch's world clocks. readWorldClocks and querySupportWorldClockCount
 * queue a request and block. onDataReceived gathers the multi-packet 0xAA01 reply into dataBuffer
 * and decodes it with parseWorldClocks when the end marker arrives; it also stores the count from
 * 0xAA02. setWorldClocks encodes the list with buildPayload, hands it to SubPackageSender as a
 * sub-packaged 0xAB01 command, and waits for the 0xFD acknowledgement. All operations share
 * responseStatus, which starts each request at 408 and becomes SUCCESS only from a reply.
 */
package manager;

import android.text.TextUtils;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import syvora.SubPackageSender;
import brinotec.PacketParser;


public class WorldClockManager {

    public final int commandId = 493;

    public int responseStatus = 408;

    public List<CountDownLatch> setLatches = new ArrayList<>();
    public List<CountDownLatch> readLatches = new ArrayList<>();
    public List<WorldClockInfo> worldClocks;
    /**
     * Accumulates the read reply across packets; it is replaced on packet index 0 and parsed on
     * 0xFD.
     */
    public byte[] dataBuffer = new byte[]{};

    public List<CountDownLatch> supportCountLatches = new ArrayList<>();
    public int supportCount;

    public static WorldClockManager instance = null;

    public static synchronized WorldClockManager getInstance() {
        if (null == instance) {
            instance = new WorldClockManager();
        }
        return instance;
    }


    public void onDataReceived(byte[] value) {
        // Bytes 2–3 form the command big-endian; for the multi-packet commands, byte 4 is the
        // packet index.
        int cmd = value[2] << 8 & 0xFF00 | value[3] & 0xFF;

        switch (cmd) {
            case 0XAA02:
                responseStatus = Response.SUCCESS;
                // The count is one unsigned byte at index 5, so it ranges from 0 to 255.
                supportCount = value[5] & 0XFF;
                CountDownLatchUtil.getInstance().mySignal(supportCountLatches);
                break;
            case 0XAB01: // 响应
                int index = value[4] & 0XFF;
                // Only the end marker 0xFD completes a set; other indices under 0xAB01 are
                // ignored.
                if (0XFD == index) {
                    LogUtils.i("SendCallData 完成 bleCrc =" + (value[5] & 0XFF));
                    responseStatus = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(setLatches);
                }
                break;
            case 0XAA01: // 响应
                index = value[4] & 0XFF;
                // Index 0 starts a new reply and drops any earlier partial buffer. Other indices
                // append their bytes from index 5 onward, and 0xFD parses what was gathered.
                // Packets 0, 1, 2 carrying A, B, C, then 0xFD, parse A+B+C, so they must arrive in
                // order.
                if (0 == index) {
                    int length = value.length - 5;
                    byte[] valueTemp = new byte[length];
                    System.arraycopy(value,5,valueTemp,0,length);
                    dataBuffer = valueTemp;
                } else if (0XFD == index) {
                    byte bleCrc = value[5];
                    LogUtils.i("mDefaultConfigurationData =" + GBUtils.getInstance().bytes2HexString(dataBuffer));
                    // Parsed from offset 2 with one-byte flags and lengths; worldClocks is
                    // assigned before the latch is signalled so the waiting reader returns it.
                    worldClocks = parseWorldClocks(2, 1, 1, dataBuffer);
                    responseStatus = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(readLatches);
                } else {
                    int length = value.length - 5;
                    byte[] valueTemp = new byte[length];
                    System.arraycopy(value,5,valueTemp,0,length);
                    dataBuffer =  ByteDataUtil.getInstance().copyTwoArrays(dataBuffer,valueTemp);
                }

                break;
        }
    }



    public final List<WorldClockInfo> parseWorldClocks(int offset,int flagLength,int lengthSize,byte[] data){
        List<WorldClockInfo> worldClockInfos = new ArrayList<>();
        List<DevicePacketDataInfo> packetInfos = PacketParser.getInstance().parse(offset,flagLength,lengthSize,data);

        // Flag 1 closes the current clock and opens a new one, so each city starts an entry. A
        // zone arriving before any city creates the entry itself, and the last open entry is added
        // after the loop.
        WorldClockInfo worldClockInfo = null;
        for (int i = 0; i < packetInfos.size(); i++) {
            int flag = packetInfos.get(i).getFlag();
            byte [] packetData = packetInfos.get(i).getPacketData();


            switch (flag){
                case 1: // 城市信息
                    if(null != worldClockInfo){
                        worldClockInfos.add(worldClockInfo);
                    }
                    worldClockInfo = new WorldClockInfo();
                    String cityName = GBUtils.getInstance().unicode2String(packetData);
                    worldClockInfo.setCityName(cityName);
                    break;
                case 2: // 时区
                    int hour = packetData[0] & 0XFF;
                    int minute = packetData[1] & 0XFF;

                    // The second byte is hundredths of an hour, and the fraction takes the hour's
                    // sign: bytes 136 and 50 give +8.5, while bytes 5 and 50 give -5.5.
                    float timeZone = minute / (float) 100;
                    if (hour >= 128) {
                        timeZone = hour - 128 + timeZone;
                    } else {
                        timeZone = -hour - timeZone;
                    }

                    if(null == worldClockInfo){
                        worldClockInfo = new WorldClockInfo();
                    }
                    worldClockInfo.setTimeZone(timeZone);
                    break;
            }
        }

        if(null != worldClockInfo){
            worldClockInfos.add(worldClockInfo);
        }

        return worldClockInfos;
    }


    /**
     * 构建设置世界时钟的包
     */
    public final byte[] buildPayload(List<WorldClockInfo> worldClocks){

        String worldClock = "";
        if(null != worldClocks && worldClocks.size()>0){
            for (WorldClockInfo worldClockInfo : worldClocks) {
                StringBuilder singleClock = new StringBuilder();
                String cityName = worldClockInfo.getCityName();
                float timeZone = worldClockInfo.getTimeZone();

                String cityNameStr = "0100"; //String
                String timeZoneStr = ""; //String
                if (!TextUtils.isEmpty(cityName)) {
                    cityName = GBUtils.getInstance().string2unicode(cityName);
                    // The name is a hex string with two characters per byte, so 508 characters
                    // caps it at 254 bytes and length()/2 is its byte count.
                    if (cityName.length() >= 508) {
                        cityName = cityName.substring(0, 508);
                    }
                    cityNameStr = "01" + String.format("", cityName.length()/2) + cityName;
                }

                // Splits the zone into its integer part and absolute hundredths. For example, 5.5
                // gives hour 133 (5 + 128) and minute 50, and -3.5 gives hour 3 and minute 50,
                // matching what parseWorldClocks decodes.
                int hour = (int) timeZone;
                int minute = Math.abs((int) (timeZone * 100 % 100));
                if(hour>=0){
                    hour += 128;
                }else{
                    hour = Math.abs(hour);
                }
                timeZoneStr = "0202"+String.format("",hour)+String.format("",minute);


                singleClock.append(cityNameStr+timeZoneStr);
                worldClock += singleClock.toString();
            }
        }
        // The whole list is prefixed with its byte count, half its hex length, before conversion
        // to bytes; a null or empty list goes through the same step with no clocks.
        worldClock = String.format("",worldClock.length()/2) + worldClock;
        return GBUtils.getInstance().hexStringToBytes(worldClock);
    }


    /**
     * 获取设备当前的世界时钟信息
     * @return 时钟信息
     */
    public Response<List<WorldClockInfo>> readWorldClocks(){
        responseStatus = 408;
        // Cleared first, so a timeout returns an empty list with 408.
        worldClocks = new ArrayList<>();
        byte[] value = {};
        SubPackageSender.getInstance().addSingle(value);
        CountDownLatchUtil.getInstance().myWait(readLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(readLatches);

        return new Response<>(responseStatus,worldClocks);
    }

    public Response<Integer> querySupportWorldClockCount(){
        responseStatus = 408;
        // Reset to 0, so a timed-out query returns 0 with 408.
        supportCount = 0;
        byte[] value = {};
        SubPackageSender.getInstance().addSingle(value);
        CountDownLatchUtil.getInstance().myWait(supportCountLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(supportCountLatches);

        return new Response<>(responseStatus,supportCount);
    }


    /**
     * 设置世界时钟信息
     * @param worldClocks 时钟信息
     * @return 执行状态
     */
    public Response<?> setWorldClocks(List<WorldClockInfo> worldClocks){

        byte [] message = buildPayload(worldClocks);
        if (null == message) {return new Response<>(701);}

        // The status is reset only after the payload is built; the 0xAB01 reply with index 0xFD in
        // onDataReceived releases setLatches.
        responseStatus = 408;
        SubPackageSender.getInstance().addSubPackage(commandId,0XAB01,message);
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);

        return new Response<>(responseStatus);
    }

}
