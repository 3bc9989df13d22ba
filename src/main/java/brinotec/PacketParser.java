/*
 * Splits a byte array into type-length-content records, in order, as DevicePacketDataInfo objects.
 * The caller chooses the start position and whether the type and length fields are one or two
 * bytes each. Both fields are read big-endian. Parsing stops at the first record whose header or
 * content would run past the end of the array.
 */
package brinotec;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;

import java.util.ArrayList;
import java.util.List;

public class PacketParser {

    public static PacketParser instance;

    public static PacketParser getInstance() {
        if (instance == null) {
            instance = new PacketParser();
        }
        return instance;
    }

    /**
     * 按 类型->长度->内容 为一组解析数据
     *
     * @param index        开始解析的位置
     * @param typeLength   命令类型的长度
     * @param parameterLen 表示参数的长度
     * @param value        具体内容，如：01 03 00 09,标识类型和长度
     * @return 解析出的数据列表
     */
    public List<DevicePacketDataInfo> parse(int index, int typeLength, int parameterLen, byte[] value) {
        int headerLength = typeLength + parameterLen;
        int type = 0, length = 0;
        List<DevicePacketDataInfo> devicePacketDataInfoList = new ArrayList<>();
        while (index < value.length) {
            //以下按类型(01)->长度(03)->内容(000909)为一组进行分解
            type = 0;
            length = 0;
            // When fewer bytes remain than one header needs, the loop ends. For example, with
            // 1-byte type and length fields and one byte left, that byte is ignored.
            if (value.length - index < headerLength) {
                break;
            }
            if (typeLength == 1) {
                type = value[index] & 0xFF;
            } else if (typeLength == 2) {
                type = (value[index] << 8) & 0xFF00 | value[index + 1] & 0xFF;
            }
            //解析长度，1个或2个字节
            if (parameterLen == 1) {
                length = value[index + typeLength] & 0xFF;
            } else if (parameterLen == 2) {
                length = (value[index + typeLength] << 8) & 0xFF00 | value[index + 1 + typeLength] & 0xFF;
            }

            // A declared length longer than the bytes left also ends the loop, and that partial
            // record is dropped rather than reported.
            if (length > value.length - index - headerLength) {
                break;
            }

            //解析内容
            int content = 0;
            byte[] bytes = new byte[length];
            System.arraycopy(value, index + headerLength, bytes, 0, length);
            // content is the big-endian value of 1 to 4 content bytes; for example, 00 09 09 gives
            // 0x000909 = 2313. For any other length it stays 0, and only bytes carries the data.
            if (length == 1) {
                content = bytes[0] & 0xFF;
            } else if (length == 2) {
                content = (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF;
            } else if (length == 3) {
                content = (bytes[0] & 0xFF) << 16 | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF);
            } else if (length == 4) {
                content = (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF;
            }

            devicePacketDataInfoList.add(new DevicePacketDataInfo(type, length, bytes, content));

            // The next record starts right after this record's content.
            index = index + headerLength + length;
        }
        return devicePacketDataInfoList;
    }
}
