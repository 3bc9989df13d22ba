/*
 * Holds Bluetooth UUIDs as shared static fields, some as plain strings and others already parsed
 * into java.util.UUID objects. Most use the Bluetooth base UUID, in which only the first eight hex
 * digits vary; the rest are full 128-bit values. The UUID fields are parsed when the class is
 * first initialised, so a malformed literal would throw at class initialisation rather than at the
 * point of use.
 */
package brinotec;

import java.util.UUID;

/*
 *
 * 定义UUID相关常量
 */
public class UuidConstants {
    /**
     * The String fields are plain text, so comparing them with equals depends on letter case.
     * UUID.fromString accepts either case.
     */
    public static String characteristic55ff = "000055ff-0000-1000-8000-00805f9b34fb";
    public static String characteristic56ff = "000056ff-0000-1000-8000-00805f9b34fb";
    public static String characteristicAe00 = "0000ae00-0000-1000-8000-00805F9B34FB";
    public static String characteristic35f1 = "000035f1-0000-1000-8000-00805f9b34fb";
    public static String characteristic34f1 = "000034f1-0000-1000-8000-00805f9b34fb";
    public static String characteristic35f2 = "000035f2-0000-1000-8000-00805f9b34fb";
    public static String characteristic34f2 = "000034f2-0000-1000-8000-00805f9b34fb";
    public static String characteristicAe01 = "0000ae01-0000-1000-8000-00805f9b34fb";
    public static String characteristicAe02 = "0000ae02-0000-1000-8000-00805f9b34fb";
    public static UUID uuidFef5 = UUID.fromString("0000fef5-0000-1000-8000-00805f9b34fb");
    public static UUID uuid8082caa8 = UUID.fromString("8082caa8-41a6-4021-91c6-56f9b954cc34");
    public static UUID uuid724249f0 = UUID.fromString("724249f0-5ec3-4b5f-8804-42345af08651");
    public static UUID uuid6c53db25 = UUID.fromString("6c53db25-47a1-45fe-a022-7c92fb334fd4");
    public static UUID uuid9d84b9a3 = UUID.fromString("9d84b9a3-000c-49d8-9183-855b673fda31");
    public static UUID uuid457871e8 = UUID.fromString("457871e8-d516-4ca1-9116-57d0b17b9cb2");
    public static UUID uuid5f78df94 = UUID.fromString("5f78df94-798c-46f5-990a-b3eb6a065c88");
    public static UUID uuid00006287 = UUID.fromString("00006287-3c17-d293-8e48-14fe2e4da212");
    // descriptor
    public static String descriptor2902 = "00002902-0000-1000-8000-00805f9b34fb";
    public static String descriptor2903 = "00002903-0000-1000-8000-00805f9b34fb";
    public static String characteristic2a06 = "00002a06-0000-1000-8000-00805f9b34fb";
    public static UUID uuid2a37 = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    public static UUID uuidD0ff = UUID.fromString("0000d0ff-3c17-d293-8e48-14fe2e4da212");
    public static UUID uuidFfd3 = UUID.fromString("0000ffd3-0000-1000-8000-00805f9b34fb");
}
