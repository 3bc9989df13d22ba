/*
 * Reads the device's two-way setting flags. requestSettings clears the buffer and config, sends a
 * single request packet and waits on latches. onData collects the reply packets into dataBuffer.
 * On the end packet it parses the buffer with parseSettings into settingConfig, sets status to
 * Response.SUCCESS and signals the latch. The result pairs status with settingConfig, so a missing
 * reply gives 408 with the empty config.
 */
package protocol;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import syvora.SubPackageSender;
import brinotec.PacketParser;


public class TwoWaySettingManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile TwoWaySettingManager instance;
    public final int replyCode = 0x01A6;
    public int status = 408;
    public final List<CountDownLatch> latches = new ArrayList<>();
    public TwoWaySettingConfig settingConfig;
    public byte[] dataBuffer = new byte[0];

    // 获取单例
    public static TwoWaySettingManager getInstance() {
        if (instance == null) {
            synchronized (TwoWaySettingManager.class) {
                if (instance == null) {
                    instance = new TwoWaySettingManager();
                }
            }
        }
        return instance;
    }

    public TwoWaySettingManager() {
    }

    /**
     * PacketParser splits valueByte into flag/value entries using the given offset and field
     * widths. Flags 1–17 each set one field of a new config, and other flags are ignored. A
     * repeated flag keeps the last value, and an empty result gives a config with nothing set.
     */
    public final TwoWaySettingConfig parseSettings(int offset, int flagLength, int lengthSize, byte[] valueByte) {
        List<DevicePacketDataInfo> packetInfos = PacketParser.getInstance().parse(offset, flagLength, lengthSize, valueByte);
        TwoWaySettingConfig config = new TwoWaySettingConfig();
        for (int i = 0; i < packetInfos.size(); i++) {
            int flag = packetInfos.get(i).getFlag();
            int packetValue = packetInfos.get(i).getPacketValue();
            switch (flag) {
                case 1:
                    config.setTwoWayHeartIntervalFlag(packetValue);
                    break;
                case 2:
                    config.setTwoWayBloodOxygenIntervalFlag(packetValue);
                    break;
                case 3:
                    config.setTwoWayPressureIntervalFlag(packetValue);
                    break;
                case 4:
                    config.setTwoWayEmotionIntervalFlag(packetValue);
                    break;
                case 5:
                    config.setTwoWayBloodPressureIntervalFlag(packetValue);
                    break;

                case 6:
                    config.setTwoWayHeartAutoTestingFlag(packetValue);
                    break;
                case 7:
                    config.setTwoWayBloodOxygenAutoTestingFlag(packetValue);
                    break;
                case 8:
                    config.setTwoWayPressureAutoTestingFlag(packetValue);
                    break;
                case 9:
                    config.setTwoWayEmotionAutoTestingFlag(packetValue);
                    break;
                case 10:
                    config.setTwoWayBloodPressureAutoTestingFlag(packetValue);
                    break;


                case 11:
                    config.setTwoWayHeartHighestRemindFlag(packetValue);
                    break;
                case 12:
                    config.setTwoWayHeartLowestRemindFlag(packetValue);
                    break;
                case 13:
                    config.setTwoWayBloodOxygenLowestRemindFlag(packetValue);
                    break;


                case 14:
                    config.setTwoWayRaiseTheWristSwitchFlag(packetValue);
                    break;
                case 15:
                    config.setTwoWayNotDisturbSettingFlag(packetValue);
                    break;
                case 16:
                    config.setTwoWayDisplayTimeSettingFlag(packetValue);
                    break;
                case 17:
                    config.setTwoWayLanguageSettingFlag(packetValue);
                    break;
                default:
                    break;
            }
        }
        return config;
    }


    public void onData(byte[] data) {
        int cmd = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);
        if (cmd == 0xAA01) {
            // A one-byte sub-command at index 4: 0xFD ends the transfer, 0x00 marks the first
            // packet, and any other value is a middle packet.
            int subCMD = (data[4] & 0xFF);
            if (subCMD == 0xfd) {
                byte cms = data[5];
                LogUtils.i("mTwoWaySettingConfigData =" + GBUtils.getInstance().bytes2HexString(dataBuffer));
                // Offset 0, with one-byte flags and one-byte lengths.
                settingConfig = parseSettings(0x00, 0x01, 0x01, dataBuffer);
                status = Response.SUCCESS;
                // 释放
                CountDownLatchUtil.getInstance().mySignal(latches);
            } else {
                // Payload starts at byte 5, e.g. a 12-byte packet carries 7 bytes; the first
                // packet replaces the buffer so that leftovers are dropped.
                byte[] temp = new byte[data.length - 5];
                System.arraycopy(data, 5, temp, 0, temp.length);
                if (subCMD == 0x00) {
                    //第一包
                    dataBuffer = temp;
                } else {
                    //中间包
                    dataBuffer = ByteDataUtil.getInstance().copyTwoArrays(dataBuffer, temp);
                }
            }

        }
    }


    public Response<TwoWaySettingConfig> requestSettings() {
        status = 408;
        // Cleared so that a late or partial earlier transfer is not parsed into this result.
        dataBuffer = new byte[0];
        settingConfig = new TwoWaySettingConfig();

        byte[] mInData = {};

        SubPackageSender.getInstance().addSingle(mInData);
        // 获取信号量
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);


        return new Response<>(status,settingConfig);
    }


}
