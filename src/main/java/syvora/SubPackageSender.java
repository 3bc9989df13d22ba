/*
 * Queues outgoing commands and writes them one at a time through FrameWriter on a dedicated
 * HandlerThread. addSubPackage and addSingle only post a message; the handler then appends the
 * item to subPackageQueue and calls sendNext. sendNext uses isSendFinish as a gate so that one
 * item is in flight at a time. It sends the head item whole, or lets sendSections split it into
 * MTU-sized packets with a 5-byte header, followed by a closing 0xFD packet that carries an XOR
 * checksum. Each finished item reopens the gate and calls sendNext again, so the queue drains by
 * recursion on the handler thread.
 */
package syvora;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.bean.SubPackageInfo;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;

import utedo.FrameWriter;

/*
 *
 * 统一分包的关键类
 */
public class SubPackageSender {
    /**
     * Set by getInstance. Constructing any other instance starts another handler thread.
     */
    public static SubPackageSender instance;
    // 上次写的内容
    public byte[] allSendData = null;
    /**
     * The item being written whole; sendSingle reads it.
     */
    public byte[] singleSendData = null;

    /**
     * Set once the last data packet of the current item has been written, so the next pass of
     * sendSections sends the 0xFD end packet.
     */
    public boolean isSendDataFD = false;
    /**
     * Gate for sendNext: false while an item is being written. It starts true so that the first
     * queued item goes out.
     */
    public boolean isSendFinish = true;
    /**
     * cmdHead and flag of the current split item. Their low 16 bits form bytes 0 to 3 of every
     * packet.
     */
    public int cmdHead;
    public int flag;
    /**
     * XOR of every byte of every packet of the current item, headers included. Only the low byte
     * is sent.
     */
    public int checksum = 0;// 校验和
    /**
     * Index of the next packet. It is written as a single byte, so it wraps after 255.
     */
    public int section = 0;// 分包序号
    /**
     * The handler exists before any add call can post to it.
     */
    public SubPackageSender() {
        initHandler();
    }

    public Handler handler;
    private final static int SEND_SINGLE = 1;
    private final static int SEND_SUB_PACKAGE = 2;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized SubPackageSender getInstance() {
        if (instance == null) {
            instance = new SubPackageSender();
        }
        return instance;
    }

    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Both cases queue the item on the handler thread. The flag passed to sendNext is
                // only logged.
                switch (msg.what) {
                    case SEND_SUB_PACKAGE: {
                        SubPackageInfo  subPackageInfo = (SubPackageInfo) msg.obj;
                        subPackageQueue.add(subPackageInfo);
                        sendNext(true);
                    }
                    break;

                    case SEND_SINGLE: {
                        SubPackageInfo  subPackageInfo = (SubPackageInfo) msg.obj;
                        subPackageQueue.add(subPackageInfo);
                        sendNext(false);
                    }
                    break;
                }
            }
        };
    }

    // 队列，持有待发送的数据
    public ArrayList<SubPackageInfo> subPackageQueue = new ArrayList<>();


    /**
     * 加入需要分包发送的数据，cmdHead和flag均不为0时才分包发送。
     *
     * @param cmdHead 指令头
     * @param flag    标志
     * @param data    需要分包发送的内容
     */
    public synchronized void addSubPackage(int cmdHead, int flag, byte[] data) {
        // data must be non-null, because this log line reads its length before anything is queued.
        LogUtils.i("SubPackageUtil--", "要分包的数据=" + Integer.toHexString(cmdHead) + "," +Integer.toHexString(flag)+ "," + data.length + "," + GBUtils.getInstance().bytes2HexString(data));
        final SubPackageInfo subPackageInfo = new SubPackageInfo(cmdHead, flag, data);

        Message message = new Message();
        message.what = SEND_SUB_PACKAGE;
        message.obj = subPackageInfo;
        // Returns at once; queueing and writing happen later on the handler thread.
        handler.sendMessage(message);
    }

    /**
     * 按指令前缀判断是否为固定指令
     *
     * @return true:固定指令
     */
    public boolean isFixedCommand(String str) {
        // Expects a hex string. For the AA-group prefixes, the result is false when that prefix
        // followed by FD or FDFD appears anywhere in the string. For example, "01E1AA0201"
        // matches, while "01E1AA02FD" does not. The AC-group prefixes match on the prefix alone.
        return  (str.startsWith("01E1AA02")&&!str.contains("01E1AA02FD"))
                ||(str.startsWith("01C6AA04")&&!str.contains("01C6AA04FDFD"))
                ||(str.startsWith("01C7AAAA")&&!str.contains("01C7AAAAFD"))
                ||(str.startsWith("01A4AAAA")&&!str.contains("01A4AAAAFD"))
                ||(str.startsWith("01A5AA01")&&!str.contains("01A5AA01FD"))
                ||(str.startsWith("01C3AAAA")&&!str.contains("01C3AAAAFD"))
                ||(str.startsWith("01C6AA01")&&!str.contains("01C6AA01FD"))
                ||(str.startsWith("01C6AA02")&&!str.contains("01C6AA02FD"))
                ||(str.startsWith("01C6AA03")&&!str.contains("01C6AA03FD"))
                ||(str.startsWith("01E1AA01")&&!str.contains("01E1AA01FDFD"))
                ||(str.startsWith("01B1AAAA")&&!str.contains("01B1AAAAFD"))
                ||(str.startsWith("01E8AA01")&&!str.contains("01E8AA01FDFD"))
                ||(str.startsWith("01E8AA02")&&!str.contains("01E8AA02FDFD"))
                ||(str.startsWith("01E8AA03")&&!str.contains("01E8AA03FDFD"))
                ||(str.startsWith("01E3AAAA")&&!str.contains("01E3AAAAFD"))
                ||str.startsWith("01C5ACAC")
                || str.startsWith("01E2AC01") || str.startsWith("01E2AC03")
                || str.startsWith("01E2ACAC") || str.startsWith("01C0ACAC")
                || str.startsWith("01C0AC01") || str.startsWith("01C0AC02")
                || str.startsWith("01C0AC03") || str.startsWith("01A4AC01")
                || str.startsWith("01A5AC01") || str.startsWith("01A5AC02")
                || str.startsWith("01A5AC03") || str.startsWith("01A5AC04")
                || str.startsWith("01A5AC05") || str.startsWith("01E1AC03")
                || str.startsWith("01E1AC04") || str.startsWith("01E7AC01")
                || str.startsWith("01E7AC02") || str.startsWith("01C8AC01")
                 || str.startsWith("01D1AC01") || str.startsWith("01E6AC01")
                || str.startsWith("01E6AC02") || str.startsWith("01A2AC01")
                || str.startsWith("01E3AC01") || str.startsWith("01E4AC01")
                || str.startsWith("01E0AC01") || str.startsWith("01E0AC02")
                || str.startsWith("01E5ACAC") || str.startsWith("01E8AC01")
                || str.startsWith("01E8AC02") || str.startsWith("01E9AC01")
                || str.startsWith("01E9AC02") || str.startsWith("01E9AC03")
                || str.startsWith("01E9AC04") || str.startsWith("01EAAC01")
                || str.startsWith("01EBAC") || str.startsWith("01ECAC")
                || str.startsWith("01EDAC") || str.startsWith("01EEAC")
                || str.startsWith("01EFAC") || str.startsWith("01F0AC") ;
    }

    // 按前四个字节判断指令
    public boolean isFdCommand(byte[] data) {
        // Reads the first four bytes as a big-endian int, so data needs at least four bytes. For
        // example, 01 E4 AB 01 gives 0x01e4ab01, which matches.
        int cmd = (data[0] & 0xff) << 24 | (data[1] & 0xff) << 16 | (data[2] & 0xff) << 8 | data[3] & 0xff;
        return cmd == 0x01e3ab03|| cmd == 0x01e3ab04||cmd == 0x01e4ab01 || cmd == 0x01e4ab02||cmd == 0x01e4aa02;
    }

    public final synchronized void sendNext(boolean isSubPackage) {
        LogUtils.i("SubPackageUtil--", "当前队列 isSendFinish =" + isSendFinish + ",isSub=" + isSubPackage);
        // An empty queue does nothing and leaves the gate as it is.
        if (subPackageQueue == null || subPackageQueue.size() <= 0)
            return;
        // Another item is still being written; it will call sendNext itself when it finishes.
        if (!isSendFinish)
            return;
        isSendFinish = false;

        SubPackageInfo subPackageInfo = subPackageQueue.get(0);
        int cmdH = subPackageInfo.getCmdHead();
        int flag = subPackageInfo.getFlag();
        boolean needSub;
        // A zero in either cmdHead or flag means the item goes out whole, without headers or an
        // end packet.
        if(cmdH == 0 || flag == 0){
            needSub = false;
        }   else {
            needSub = true;
        }

        if (needSub) {
            checksum = 0;
            this.allSendData = subPackageInfo.getmAllSendData();
            this.cmdHead = subPackageInfo.getCmdHead();
            this.flag = subPackageInfo.getFlag();

            // The item is removed before writing, so a recursive sendNext from the write path
            // finds the next item at the head.
            subPackageQueue.remove(0);
            sendSections();
        } else {
            this.singleSendData = subPackageInfo.getmAllSendData();

            subPackageQueue.remove(0);
            sendSingle();
        }
    }

    public final synchronized void sendSingle() {
        // Writes the item, reopens the gate and continues with the next queued item.
        FrameWriter.getInstance().write(singleSendData);
        isSendFinish = true;
        sendNext(false);
    }

    /**
     * 发送若干分包
     */
    public final synchronized void sendSections() {
        if (allSendData == null)
            return;
        // Payload per packet is MTU minus the 5-byte header. For example, MTU 23 gives max 18. 40
        // bytes then give sendCount 2 and lastCount 4, so packets of 23, 23 and 9 bytes go out,
        // then the 6-byte end packet.
        int max = SPUtil.getInstance().getPhoneMtu() - 5;

        int length = allSendData.length;
        int sendCount = length / max;
        int lastCount = length % max;
        LogUtils.debug("SubPackageUtil--", "max=" + max + ",length=" + length + ",sendCount="
                + sendCount + ",lastCount=" + lastCount + ",section=" + section + ",isSendDataFD="
                + isSendDataFD + ",ThreadId=" + Thread.currentThread().getId());

        // Each pass writes at most one packet and then loops. The whole job is written in one
        // call, and section carries the position between passes.
        while (true) {
        if (section < sendCount) {
            byte[] singleData = new byte[max + 5];
            // Header: cmdHead and flag, each as two big-endian bytes, then the packet index.
            singleData[0] = (byte) ((cmdHead >> 8) & 0xFF);
            singleData[1] = (byte) (cmdHead & 0xFF);
            singleData[2] = (byte) ((flag >> 8) & 0xFF);
            singleData[3] = (byte) (flag & 0xFF);
            singleData[4] = (byte) section;
            System.arraycopy(allSendData, section * max, singleData, 5, max);

            for (int i = 0; i < singleData.length; i++) {
                // XOR with the sign-extended byte. Only the low 8 bits reach the end packet.
                checksum = checksum ^ singleData[i];
            }

            LogUtils.debug("SubPackageUtil--", "分包写的指令 1=" + hexHead(singleData));
            FrameWriter.getInstance().write(singleData);

            section++;
            // When the data is an exact multiple of max there is no short tail, and the next pass
            // goes straight to the end packet.
            if (lastCount == 0) {
                // 已经写完，使用fd
                isSendDataFD = true;
            }
        } else if (isSendDataFD) {
            // 发送 fd 结束包，包含校验码
            sendDataFD(checksum);

            // Cleared after sendDataFD returns, and sendDataFD has already reopened the gate and
            // called sendNext.
            isSendDataFD = false;
            section = 0;
            return;
        } else  if (lastCount == 0){
            // Empty data: nothing goes out, and the gate opens for the next queued item.
            isSendFinish = true;
            sendNext(true);
            return;
        } else {
            // The tail packet holds the lastCount bytes after the full packets. Setting
            // isSendDataFD makes the next pass send the end packet.
            byte[] singleData = new byte[lastCount + 5];
            singleData[0] = (byte) ((cmdHead >> 8) & 0xFF);
            singleData[1] = (byte) (cmdHead & 0xFF);
            singleData[2] = (byte) ((flag >> 8) & 0xFF);
            singleData[3] = (byte) (flag & 0xFF);
            singleData[4] = (byte) section;
            System.arraycopy(allSendData, max * section, singleData, 5, lastCount);

            for (int i = 0; i < singleData.length; i++) {
                checksum = checksum ^ singleData[i];
            }

            LogUtils.i("SubPackageUtil--", "分包写的指令 2=" + hexHead(singleData));
            FrameWriter.getInstance().write(singleData);

            section++;
            isSendDataFD = true;
        }
        }
    }

    /**
     * Log helper that returns at most the first ten characters of the packet's hex text.
     */
    public final String hexHead(byte[] singleData) {
        String str = GBUtils.getInstance().bytes2HexString(singleData);
        return str.length() > 10 ? str.substring(0, 10) : str;
    }

    /**
     * End packet: the same four header bytes, 0xFD in place of the index, then the checksum's low
     * byte. It then reopens the gate, clears checksum and starts the next queued item.
     */
    public final void sendDataFD(int appCrc) {
        byte[] data = new byte[6];
        data[0] = (byte) ((cmdHead >> 8) & 0xFF);
        data[1] = (byte) (cmdHead & 0xFF);
        data[2] = (byte) ((flag >> 8) & 0xFF);
        data[3] = (byte) (flag & 0xFF);
        data[4] = (byte) 0xFD;
        data[5] = (byte) appCrc;

        LogUtils.debug("SubPackageUtil--", "sendDataFD mAppCrc =" + (appCrc & 0xff));
        LogUtils.debug("SubPackageUtil--", "分包写的指令 3=" + hexHead(data));
        FrameWriter.getInstance().write(data);
        isSendFinish = true;
        checksum = 0;
        sendNext(true);
    }


    /**
     * Parses the hex text through GBUtils and queues the bytes to be sent whole.
     */
    public synchronized void addSingle(String data) {
        LogUtils.i("SubPackageUtil--", "不分包的数据=" + data);
        final SubPackageInfo subPackageInfo = new SubPackageInfo(GBUtils.getInstance().hexStringToBytes(data));
        Message message = new Message();
        message.what = SEND_SINGLE;
        message.obj = subPackageInfo;
        handler.sendMessage(message);
    }

    /**
     * Queues the bytes to be sent whole. data must be non-null for the log line.
     */
    public synchronized void addSingle(byte[] data) {
        LogUtils.i("SubPackageUtil--", "不分包的数据=" + GBUtils.getInstance().bytes2HexString(data));
        final SubPackageInfo subPackageInfo = new SubPackageInfo(data);
        Message message = new Message();
        message.what = SEND_SINGLE;
        message.obj = subPackageInfo;
        handler.sendMessage(message);
    }

}
