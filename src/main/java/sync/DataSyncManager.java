/*
 * Exchanges data with a wearable device: it sends call state, the SMS-reply switch, contacts, SOS
 * contacts and incoming call or SMS details, and it handles the device's replies and notifications
 * in onDataReceived. Each send resets resultCode to 408, queues bytes through SubPackageSender,
 * then waits on one CountDownLatch list through CountDownLatchUtil. The matching reply case in
 * onDataReceived sets resultCode to success and signals that list, so the Response returned
 * carries that code. Contact segments go out one at a time when the device asks for them through
 * 0xAB06, relayed by the handler thread. SMS segments go out one after each 0xAB0A
 * acknowledgement, and all of this shares mutable instance fields.
 */
package sync;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.HangupOperation;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RejectMessage;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import syvora.SubPackageSender;
import brinotec.PacketParser;
import utedo.WriteState;

/**
 * 手环数据同步管理类
 */
public class DataSyncManager {

    /**
     * Passed to the contacts and SMS listeners when a sync begins; syncStateFinished is passed
     * once the segment index runs past the last segment.
     */
    public final int syncStateStarted = 1;
    public final int syncStateFinished = 2;

    /**
     * Created lazily by getInstance; the constructor is public, so other instances are possible
     * and each starts its own handler thread.
     */
    public static DataSyncManager instance;

    /**
     * Code handed back in each Response; send methods set it to 408 and only a matching reply case
     * replaces it with Response.SUCCESS, so a caller sees 408 when that case has not run.
     */
    public int resultCode = 408;
    public boolean busy = false; //设备是否忙
    public int sentCount = 0; //发送总包数
    /**
     * Index into contactSegments of the segment being sent; the handler resets, advances or keeps
     * it according to the device's 0xAB06 state byte.
     */
    public int ackCount = 0;  //当前发送的联系人分包序号
    /**
     * Holds the last call state or changeType passed in.
     */
    public int requestType = 0;

    /**
     * Channel number given to every addSubPackage call here.
     */
    public final int sendChannel = 448;
    /**
     * Filled by buildContactSegments and buildSmsSegments; each entry goes out with a 2-byte
     * big-endian length in front of it.
     */
    public List<byte[]> contactSegments, smsSegments;
    /**
     * receivedBytes collects 0xACAC fragments until the device sends its 0xFD end marker, and is
     * then reset to empty.
     */
    public byte[] receivedBytes = new byte[0], pendingData = null, pendingSosBytes = null;

    public ContactsSyncListener contactsListener;
    public SmsReplySyncListener smsReplyListener;
    /**
     * The total starts at 100 but buildContactSegments replaces it with the summed segment byte
     * lengths; it is the divisor for the progress percentage.
     */
    public int contactTotalLength = 100, contactSentLength = 0;
    /**
     * smsSegmentIndex is the segment being sent, advanced by each 0xAB0A acknowledgement that
     * carries 0xFD.
     */
    public int smsTotalLength = 100, smsSentLength = 0, smsSegmentIndex = 0;

    /**
     * Each list pairs a waiting send with a reply case: contactLatches with 0xAB06, sosLatches and
     * smsDataLatches with 0xAB08 and 0xABAB when byte 4 is 0xFD, callLatches with 0xAB05, and
     * smsAckLatches with 0xAB09 and the end of the SMS segments.
     */
    public List<CountDownLatch> contactLatches = new ArrayList<>();
    public List<CountDownLatch> sosLatches = new ArrayList<>();
    public List<CountDownLatch> smsAckLatches = new ArrayList<>();
    public List<CountDownLatch> smsDataLatches = new ArrayList<>();
    public List<CountDownLatch> callLatches = new ArrayList<>();

    /**
     * Runs on its own HandlerThread and receives the what=2 messages that drive contact segment
     * sending.
     */
    public Handler handler;

    //获取实例
    public static synchronized DataSyncManager getInstance() {
        // Synchronized, so concurrent first calls create only one shared instance through this
        // path.
        if (instance == null) {
            instance = new DataSyncManager();
        }
        return instance;
    }

    //构造函数，初始化处理线程
    public DataSyncManager() {
        // Starts the handler thread at once, so handler is non-null before onDataReceived posts a
        // contact segment request to it.
        initHandler();
    }

    /**
     * 向设备发送手机当前的电话状态，以便在设备面板上进行显示。
     * <p>
     * send SendPhoneState Command to device ,then the device interface will
     * display. <br>
     *
     * @return The result of send.
     */
    public Response<?> sendCallState(final int state) {
        // The command is 01 C0 AB 05 01 plus one flag byte; bytes 2 and 3 (AB 05) form the command
        // word that the 0xAB05 reply case handles.
        resultCode = 408;
        requestType = state;
        byte[] value = new byte[6];
        value[0] = 0x01;
        value[1] = (byte) 0xC0;
        value[2] = (byte) 0xAB;
        value[3] = (byte) 0x05; //0x05来电话功能
        value[4] = 0x01;
        // State 3 sends flag 0 and every other state sends 1, so state 3 gives 01 C0 AB 05 01 00.
        if (state == 3) {
            value[5] = 0;
        } else value[5] = 1;
        SubPackageSender.getInstance().addSingle(value);
        // Released by the 0xAB05 reply, which sets resultCode to success before signalling.
        CountDownLatchUtil.getInstance().myWait(callLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(callLatches);
        return new Response<>(resultCode);
    }

    /**
     * 发送通讯录联系人
     *
     * @param contactsInfoList 联系人列表
     */
    public Response<?> syncContacts(List<ContactsInfo> contactsInfoList, ContactsSyncListener listener) {

        contactsListener = listener;
        // Building the segments also resets contactTotalLength and contactSentLength for this
        // run's progress.
        contactSegments = buildContactSegments(contactsInfoList);

        // Returns 701 for an empty or null list, or one where every phone is empty; in those cases
        // nothing is sent and the listener is not notified.
        if (contactSegments.isEmpty()) {
            return new Response<>(701);
        }

        if (contactsListener != null) {
            contactsListener.onContactsSyncState(syncStateStarted);
        }

        resultCode = 408;
        sentCount = 0;
        busy = false;

        // Only sends the start request and waits for the first 0xAB06 reply; the segments
        // themselves are sent later on the handler thread as the device asks for them.
        startContactsSync();

        // Reflects the reply to the start request, not whether every segment was delivered.
        return new Response<>(resultCode);
    }

    /**
     * 发送短信
     *
     * @param smsReplyInfoList 短信回复列表
     * @return The result of send.
     */
    public Response<?> syncSmsReplies(List<SmsReplyInfo> smsReplyInfoList, SmsReplySyncListener listener) {
        smsReplyListener = listener;

        // Also resets smsTotalLength and smsSentLength for progress.
        smsSegments = buildSmsSegments(smsReplyInfoList);
        if (smsSegments.isEmpty()) {
            return new Response<>(701);
        }

        if (smsReplyListener != null) {
            smsReplyListener.onSmsReplySyncState(syncStateStarted);
        }

        resultCode = 408;
        sentCount = 0;
        busy = false;
        // Only segment 0 is sent from here; each later one is sent from the 0xAB0A reply case
        // after the device acknowledges the previous one.
        smsSegmentIndex = 0;
        sendSmsSegment(smsSegmentIndex);

        // resultCode is set to success only when sendSmsSegment runs past the last segment and
        // signals smsAckLatches.
        return new Response<>(resultCode);
    }

    /**
     * 发送短信回复开关
     *
     * @param isOpen boolean
     */

    public Response<?> sendSmsReplySwitch(boolean isOpen) {
        resultCode = 408;
        byte[] value = new byte[6];
        value[0] = 0x01;
        value[1] = (byte) 0xC0;
        value[2] = (byte) 0xAB;
        value[3] = (byte) 0x09; //0x09 短信回复开关
        value[4] = 0x01;
        // Flag byte 1 turns SMS reply on and 0 turns it off, after the header 01 C0 AB 09 01.
        if (isOpen)
            value[5] = 1;
        else
            value[5] = 0;
        SubPackageSender.getInstance().addSingle(value);
        // Released by the 0xAB09 reply case, the same list that the SMS segment sends wait on.
        CountDownLatchUtil.getInstance().myWait(smsAckLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(smsAckLatches);
        return new Response<>(resultCode);
    }

    /**
     * 通知设备准备接收通讯录联系人
     */
    public Response<?> startContactsSync() {
        resultCode = 408;
        byte[] value = new byte[6];
        value[0] = 0x01;
        value[1] = (byte) 0xC0;
        value[2] = (byte) 0xAB;
        // Command word AB 06 with a zero payload tells the device to get ready for contacts.
        value[3] = (byte) 0x06;
        value[4] = 0x01;
        value[5] = 0x00;
        SubPackageSender.getInstance().addSingle(value);

        // The 0xAB06 reply signals this list and also posts its state byte to the handler, which
        // starts the segment transfer.
        CountDownLatchUtil.getInstance().myWait(contactLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(contactLatches);

        return new Response<>(resultCode);
    }

    /**
     * 发送紧急联系人（同步SOS通话信息）
     *
     * @param sosCallInfoList 紧急联系人 List
     * @return 发送结果
     */
    public Response<?> syncSosCalls(List<SosCallInfo> sosCallInfoList) {
        resultCode = 408;
        sentCount = 0;
        busy = false;
        // An empty or null list gives an empty payload, which is still sent with length prefix 00
        // 00.
        byte[] byteArray = buildSosPayload(sosCallInfoList);
        // Big-endian 2-byte length; a 300-byte payload gives 0x01 0x2C in front of the data.
        byte[] lengthBytes = new byte[]{(byte) ((byteArray.length >> 8) & 0xFF), (byte) (byteArray.length & 0xFF)};
        byte[] mSendData = ByteDataUtil.getInstance().copyTwoArrays(lengthBytes, byteArray);
        SubPackageSender.getInstance().addSubPackage(sendChannel, 0xAB08, mSendData);
        // Released only by an 0xAB08 reply whose byte 4 is 0xFD.
        CountDownLatchUtil.getInstance().myWait(sosLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sosLatches);
        return new Response<>(resultCode);
    }

    /**
     * 发送来电号码，来电联系人，sms
     *
     * @param changeType   1 来电号码与人名，5 sms号码与内容，2 不发送直接返回成功
     * @param callingNumer 来电号码
     * @param callingName  来电人名
     */
    public Response<?> sendSmsContent(int changeType, String callingNumer, String callingName) {
        // changeType 2 returns success before any payload is built, so the AB05/AB06 branch of
        // buildSmsPayload is not reached from this method.
        if (changeType == 2) {
            return new Response<>(Response.SUCCESS);
        }
        requestType = changeType;
        byte[] mSendData = buildSmsPayload(changeType, callingNumer, callingName);
        // A null payload gives 701 and nothing is sent.
        if (mSendData == null) {
            return new Response<>(701);
        }
        resultCode = 408;
        LogUtils.i("mAllSendData.length() =" + mSendData.length);
        sentCount = 0;
        busy = false;
        SubPackageSender.getInstance().addSubPackage(sendChannel, 0xABAB, mSendData);
        // Released by the 0xABAB reply once its byte 4 is 0xFD.
        CountDownLatchUtil.getInstance().myWait(smsDataLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(smsDataLatches);

        return new Response<>(resultCode);
    }

    /**
     * Messages are handled one at a time on this thread. what=1 only polls WriteState and re-posts
     * itself while the device is busy, and what=2 drives contact segments.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        // While busy, a copy with the same arg1 is posted 20 ms later; once
                        // isBusy() is false the message is dropped with no further action.
                        if (WriteState.getInstance().isBusy()) {
                            //忙
                            LogUtils.i("设备忙，等20ms");
                            Message mgs = new Message();
                            mgs.what = 1;
                            mgs.arg1 = msg.arg1;
                            handler.sendMessageDelayed(mgs, 20);
                        }
                        break;
                    }
                    case 2:
                        // Comes from byte 5 of the 0xAB06 reply: 1 restarts at segment 0, 2 moves
                        // to the next segment, 3 resends the current one, and any other value is
                        // ignored.
                        int segmentState = msg.arg1;
                        if (segmentState == 1) {
                            ackCount = 0;
                            sendContactSegment(ackCount);
                        } else if (segmentState == 2) {
                            // With three segments, states 1, 2, 2 send indices 0, 1 and 2, and a
                            // further 2 moves to index 3, which fires the finished callback
                            // instead of sending.
                            ackCount = ackCount + 1;
                            sendContactSegment(ackCount);
                        } else if (segmentState == 3) {
                            sendContactSegment(ackCount);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    //发送联系人
    public final void sendContactSegment(int index) {
        // An index at or past the end sends nothing and only reports syncStateFinished.
        if (index < contactSegments.size()) {
            byte[] segment = contactSegments.get(index);
            // Same 2-byte big-endian length prefix as the SOS payload, followed by the segment
            // bytes under flag 0xAB07.
            byte[] lengthBytes = new byte[]{(byte) ((segment.length >> 8) & 0xFF), (byte) (segment.length & 0xFF)};
            byte[] mSendData = ByteDataUtil.getInstance().copyTwoArrays(lengthBytes, segment);
            SubPackageSender.getInstance().addSubPackage(sendChannel, 0xAB07, mSendData);
            // The 0xAB07 reply only updates progress; this wait is released by the next 0xAB06
            // reply, which also asks for the following segment.
            CountDownLatchUtil.getInstance().myWait(contactLatches);
            CountDownLatchUtil.getInstance().removeCountDownLatch(contactLatches);
        } else {
            if (contactsListener != null) {
                contactsListener.onContactsSyncState(syncStateFinished);
            }
        }
    }

    //发送短信回复
    public final void sendSmsSegment(int index) {
        if (index < smsSegments.size()) {
            byte[] segment = smsSegments.get(index);
            byte[] lengthBytes = new byte[]{(byte) ((segment.length >> 8) & 0xFF), (byte) (segment.length & 0xFF)};
            // Progress is counted when a segment is queued, before the device acknowledges it.
            notifySmsProgress(segment.length);
            byte[] mSendData = ByteDataUtil.getInstance().copyTwoArrays(lengthBytes, segment);
            SubPackageSender.getInstance().addSubPackage(sendChannel, 0xAB0A, mSendData);
            CountDownLatchUtil.getInstance().myWait(smsAckLatches);
            CountDownLatchUtil.getInstance().removeCountDownLatch(smsAckLatches);
        } else {
            // Running past the last segment is the only place that sets success for
            // syncSmsReplies; it also signals the list its sends wait on.
            resultCode = Response.SUCCESS;
            CountDownLatchUtil.getInstance().mySignal(smsAckLatches);
            if (smsReplyListener != null) {
                smsReplyListener.onSmsReplySyncState(syncStateFinished);
            }
        }
    }

    //解析设备发来的号码和内容
    public final RejectMessage parseRejectMessage(int offset, int flagSize, int lengthSize, byte[] rawData) {
        // PacketParser splits rawData into entries using 2-byte flags and 1-byte lengths, as
        // called from the 0xACAC case.
        List<DevicePacketDataInfo> packetDataInfoList = PacketParser.getInstance().parse(offset, flagSize, lengthSize, rawData);
        String number = "";
        String content = "";
        for (int i = 0; i < packetDataInfoList.size(); i++) {
            int flag = packetDataInfoList.get(i).getFlag();
            packetDataInfoList.get(i).getLength();
            byte[] packetData = packetDataInfoList.get(i).getPacketData();
            // Flag 0xAC01 fills the number and 0xAC02 the content; other flags are skipped, a
            // repeated flag keeps its last value, and a missing one leaves an empty string.
            switch (flag) {
                case 0xAC01:
                    number = GBUtils.getInstance().unicode2String(packetData);
                    LogUtils.i("ACAC number =" + number);
                    break;
                case 0xAC02:
                    content = GBUtils.getInstance().unicode2String(packetData);
                    LogUtils.i("ACAC msg =" + content);
                    break;
                default:
                    break;
            }
        }
        RejectMessage rejectMessage = new RejectMessage();
        rejectMessage.setNumber(number);
        rejectMessage.setContent(content);
        return rejectMessage;
    }

    //设备应答及通知数据回调
    public void onDataReceived(byte[] value) {
        int length = value.length;
        // Shift and mask run before the OR, so bytes 2 and 3 form a big-endian command word: AB
        // then 05 gives 0xAB05; the masks stop a negative byte from sign-extending.
        int command = value[2] << 8 & 0xFF00 | value[3] & 0xFF;
        switch (command) {
            case 0xABAB:  //向设备发送来电数据应答
                int crc_2 = value[4] & 0xFF;
                // Only an end marker of 0xFD in byte 4 counts as done; any other value leaves the
                // waiting sendSmsContent untouched.
                if (crc_2 == 0xFD) {
                    LogUtils.i("SendCallData 完成 bleCrc =" + (value[5] & 0xFF));
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(smsDataLatches);
                }
                break;
            case 0xACAC: { //设备分包发来的号码和内容，收到 0xFD 表示接收完成
                int packetFlag = value[4] & 0xFF;
                // 0xFD ends the transfer: the collected bytes are parsed into one reject message,
                // passed to listeners, and the buffer is cleared for the next transfer.
                if (packetFlag == 0xFD) {
                    LogUtils.i("numbercontactData =" + GBUtils.getInstance().bytes2HexString(receivedBytes));
                    RejectMessage rejectMessage = parseRejectMessage(0, 2, 1, receivedBytes);
                    Notify rejectMessageNotify = new Notify(NotifyType.INCOMING_CALL_REJECT, rejectMessage);
                    UteListenerManager.getInstance().onNotify(rejectMessageNotify);
                    receivedBytes = new byte[0];
                } else if (packetFlag == 0) {
                    byte[] data = new byte[length - 5];
                    //将value的值赋予 data，从第6位开始
                    System.arraycopy(value, 5, data, 0, data.length);
                    receivedBytes = data;
                } else {
                    byte[] data = new byte[length - 5];
                    //将value的值赋予 data，从第6位开始
                    System.arraycopy(value, 5, data, 0, data.length);
                    //拼包
                    receivedBytes = ByteDataUtil.getInstance().copyTwoArrays(receivedBytes, data);
                }
                break;
            }
            case 0xAB05: //来电状态应答
                resultCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(callLatches);
                break;
            case 0xAB06: { //设备请求发送联系人分包，arg1 为分包状态
                resultCode = Response.SUCCESS;
                // Signals before posting, which releases startContactsSync or the previous
                // segment's wait ahead of the next segment being sent.
                CountDownLatchUtil.getInstance().mySignal(contactLatches);
                int segmentState = value[5] & 0xFF;
                Message message = new Message();
                message.what = 2;
                message.arg1 = segmentState;
                handler.sendMessage(message);
                break;
            }
            case 0xAB07: { //联系人分包写入应答，更新进度
                // Each acknowledgement counts as phone MTU minus 5 bytes, not the real segment
                // size; with an MTU of 247 that adds 242, and notifyContactsProgress caps the
                // percent at 100.
                int writeLen = SPUtil.getInstance().getPhoneMtu() - 5;
                contactSentLength += writeLen;
                notifyContactsProgress();
                break;
            }
            case 0xAB08: //紧急联系人应答
                int crc = value[4] & 0xFF;
                if (crc == 0xFD) {
                    LogUtils.i("SmsReply 完成 bleCrc =" + (value[5] & 0xFF));
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(sosLatches);
                }
                break;
            case 0xAB09: //短信回复开关应答
                resultCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(smsAckLatches);
                break;
            case 0xAB0A:  //短信回复分包应答，发送下一包
                int crc_3 = value[4] & 0xFF;
                if (crc_3 == 0xFD) {
                    LogUtils.i("SmsReply 完成 bleCrc =" + (value[5] & 0xFF));
                    // Sends the next segment from this reply callback; past the last one,
                    // sendSmsSegment finishes the sync.
                    sendSmsSegment(++smsSegmentIndex);
                }
                break;
            case 0xAC01:  //来自设备发送号码通知
                int dataLen5 = value[4] & 0xFF;
                // Byte 4 is the payload length; a length longer than the bytes after the 5-byte
                // header drops the frame, so 10 in a 12-byte frame (7 left) is ignored.
                if (dataLen5 > length - 5) {
                    break;
                }
                byte[] data5 = new byte[dataLen5];
                System.arraycopy(value, 5, data5, 0, data5.length);
                String number = GBUtils.getInstance().unicode2String(data5);
                LogUtils.i("number =" + number);
                RejectMessage rejectMessage1 = new RejectMessage();
                rejectMessage1.setNumber(number);
                // This notification carries only the number; the content stays unset on this
                // RejectMessage.
                Notify rejectMessage1Notify = new Notify(NotifyType.INCOMING_CALL_REJECT, rejectMessage1);
                UteListenerManager.getInstance().onNotify(rejectMessage1Notify);
                break;
            case 0xAC02:   //来自设备发送内容通知
                int dataLen6 = value[4] & 0xFF;
                if (dataLen6 > length - 5) {
                    break;
                }
                byte[] data6 = new byte[dataLen6];
                System.arraycopy(value, 5, data6, 0, data6.length);
                String contact = GBUtils.getInstance().unicode2String(data6);
                LogUtils.i("contact =" + contact);
                RejectMessage rejectMessage2 = new RejectMessage();
                rejectMessage2.setContent(contact);
                // Carries only the content, the counterpart of the 0xAC01 case.
                Notify rejectMessage2Notify = new Notify(NotifyType.INCOMING_CALL_REJECT, rejectMessage2);
                UteListenerManager.getInstance().onNotify(rejectMessage2Notify);
                break;
            case 0xAC03: //接收来电操作通知
                // Byte 5 is the operation code, wrapped unchanged in HangupOperation.
                int opNumber = value[5] & 0xFF;
                HangupOperation hangupOperationOne = new HangupOperation(opNumber);
                Notify hangupOperationNotify = new Notify(NotifyType.INCOMING_CALL_OPERATION, hangupOperationOne);
                UteListenerManager.getInstance().onNotify(hangupOperationNotify);
                break;
            default:
                break;
        }
    }

    //写入中间回调
    public final void notifyContactsProgress() {
        int percent;
        if (contactsListener != null) {
            // Integer percent, for example 484 * 100 / 1000 = 48; the MTU-based count can
            // overshoot the total, hence the cap.
            percent = contactSentLength * 100 / contactTotalLength;
            percent = Math.min(percent, 100);
            contactsListener.onContactsSyncProgress(percent);
        }
    }

    //写入中间回调
    public final void notifySmsProgress(int writeLen) {
        // The counter grows even with no listener, and since the total is the sum of segment
        // lengths the last segment brings it to 100: with 746 and 300 bytes it reports 71, then
        // 100.
        smsSentLength += writeLen;
        int percent;
        if (smsReplyListener != null) {
            percent = smsSentLength * 100 / smsTotalLength;
            smsReplyListener.onSmsReplySyncProgress(percent);
        }
    }

    //紧急联系人 拼包
    public final byte[] buildSosPayload(List<SosCallInfo> sosCallInfoList) {
        // 判空
        if (sosCallInfoList == null || sosCallInfoList.isEmpty()) {
            return new byte[0];
        }
        // 构造每个联系人
        StringBuilder dataStr = new StringBuilder();
        // Each record is a 1-byte length, the encoded phone, a 1-byte length, then the encoded
        // name, all built as hex text and converted to bytes at the end.
        for (SosCallInfo sosCallInfo : sosCallInfoList) {
            // 获取号码
            String phone = sosCallInfo.getPhone();
            String name = sosCallInfo.getName();
            // 过滤空号
            if (TextUtils.isEmpty(phone)) {
                continue; // 继续处理下一个
            }
            if (phone.length() > 20) {
                phone = phone.substring(0, 20);
            }
            // 转Unicode
            String encodedPhone = GBUtils.getInstance().string2unicode(phone);
            // 拼接数据
            dataStr.append(String.format("%02X", encodedPhone.length() / 2));
            dataStr.append(encodedPhone);
            // 获取名称，名称为空时使用号码
            String encodedName = encodedPhone;
            if (!TextUtils.isEmpty(name)) {
                if (name.length() > 40) {
                    name = name.substring(0, 40);
                }
                encodedName = GBUtils.getInstance().string2unicode(name);
            }
            // 拼接数据
            dataStr.append(String.format("%02X", encodedName.length() / 2));
            dataStr.append(encodedName);
        }
        LogUtils.i("getSosCallInfoData =" + dataStr);
        // 返回字节数组
        return GBUtils.getInstance().hexStringToBytes(dataStr.toString());
    }

    //通讯录联系人 拼包
    public final List<byte[]> buildContactSegments(List<ContactsInfo> contactsInfoList) {
        List<byte[]> segments = new ArrayList<>();
        if (contactsInfoList == null || contactsInfoList.isEmpty()) {
            return segments;
        }
        // Reset here, and only for a non-empty list, then summed from the segment byte lengths
        // below.
        contactTotalLength = 0;
// 定义分割的最大长度
        int maxLength = 1756;
// 构造每个联系人
        StringBuilder contactData = new StringBuilder();
// 分割数据
        for (int i = 0; i < contactsInfoList.size(); i++) {
            ContactsInfo contactsInfo = contactsInfoList.get(i);
// 获取号码
            String phone = contactsInfo.getPhone();
// 获取名称
            String name = contactsInfo.getName();
// 过滤空号
            if (TextUtils.isEmpty(phone)) {
                continue; // 继续处理下一个
            }
            if (phone.length() > 20) {
                phone = phone.substring(0, 20);
            }
// 转Unicode
            String encodedPhone = GBUtils.getInstance().string2unicode(phone);
// 拼接数据
            contactData.append(String.format("%02X", encodedPhone.length() / 2));
            contactData.append(encodedPhone);
            String encodedName = encodedPhone;
            if (!TextUtils.isEmpty(name)) {
                if (name.length() > 40) {
                    name = name.substring(0, 40);
                }
                encodedName = GBUtils.getInstance().string2unicode(name);
            }
// 拼接数据
            contactData.append(String.format("%02X", encodedName.length() / 2));
            contactData.append(encodedName);
// 检查长度
            if (contactData.length() >= maxLength || i == contactsInfoList.size() - 1) {
                byte[] segment = GBUtils.getInstance().hexStringToBytes(contactData.toString());
                segments.add(segment);
                contactTotalLength = contactTotalLength + segment.length;
                contactData = new StringBuilder(); // 清空，处理下一个分段
                LogUtils.i("segData.length =" + segment.length);
            }
        }
// 最后的联系人号码为空时，保留已拼接的数据
        if (contactData.length() > 0) {
            byte[] segment = GBUtils.getInstance().hexStringToBytes(contactData.toString());
            segments.add(segment);
            contactTotalLength = contactTotalLength + segment.length;
            LogUtils.i("segData.length =" + segment.length);
        }
        // Progress restarts from zero for each new contact list.
        contactSentLength = 0;
        for (int i = 0; i < segments.size(); i++) {
            byte[] sendData = segments.get(i);
            LogUtils.i("subList.length =" + sendData.length);
        }
        return segments;
    }

    //短信回复 拼包
    public final List<byte[]> buildSmsSegments(List<SmsReplyInfo> smsReplyInfoList) {
        List<byte[]> segments = new ArrayList<>();
        if (smsReplyInfoList == null || smsReplyInfoList.isEmpty()) {
            return segments;
        }
        smsTotalLength = 0;
        // 定义分割的最大长度
        int maxLength = 1492;
        // 构造每条短信回复
        StringBuilder smsData = new StringBuilder();
        // 分割数据
        for (int i = 0; i < smsReplyInfoList.size(); i++) {
            SmsReplyInfo smsReplyInfo = smsReplyInfoList.get(i);
            // 获取内容
            String content = smsReplyInfo.getContent();
            // 过滤空内容
            if (TextUtils.isEmpty(content)) {
                continue; // 继续处理下一个
            }
            // Content is cut to 122 characters before encoding, and entries with empty content are
            // skipped.
            if (content.length() > 61 * 2) {
                content = content.substring(0, 61 * 2);
            }
            // 转Unicode
            String encodedContent = GBUtils.getInstance().string2unicode(content);
            // 拼接数据
            smsData.append(String.format("%02X", encodedContent.length() / 2));
            smsData.append(encodedContent);
            // 检查长度
            if (smsData.length() >= maxLength || i == smsReplyInfoList.size() - 1) {
                byte[] segment = GBUtils.getInstance().hexStringToBytes(smsData.toString());
                segments.add(segment);
                smsTotalLength = smsTotalLength + segment.length;
                smsData = new StringBuilder(); // 清空，处理下一个分段
                LogUtils.i("segData.length =" + segment.length);
            }
        }
        // 最后的回复内容为空时，保留已拼接的数据
        if (smsData.length() > 0) {
            byte[] segment = GBUtils.getInstance().hexStringToBytes(smsData.toString());
            segments.add(segment);
            smsTotalLength = smsTotalLength + segment.length;
            LogUtils.i("segData.length =" + segment.length);
        }
        smsSentLength = 0;
        for (int i = 0; i < segments.size(); i++) {
            byte[] sendData = segments.get(i);
            LogUtils.i("subList.length =" + sendData.length);
        }
        return segments;
    }

    //SMS、通话 拼包
    public final byte[] buildSmsPayload(int changeType, String number, String contact) {
        // Builds tag-length-value records: a 2-byte tag written as hex text, a 1-byte length, then
        // the encoded value.
        StringBuilder allSendData = new StringBuilder();
        // Type 1 uses tags AB01 and AB02 for number and name, type 5 uses AB03 and AB04, type 2
        // uses AB05 and AB06; any other type gives an empty string to convert.
        if (changeType == 1) {
            if (!TextUtils.isEmpty(number)) {
                String encodeNumber = GBUtils.getInstance().string2unicode(number);
                String keyWord = "AB01";
                allSendData.append(keyWord);
                allSendData.append(String.format("%02X", encodeNumber.length() / 2));
                allSendData.append(encodeNumber);
            }
            if (!TextUtils.isEmpty(contact)) {
                String encodeContact = GBUtils.getInstance().string2unicode(contact);
                String keyWord = "AB02";
                allSendData.append(keyWord);
                allSendData.append(String.format("%02X", encodeContact.length() / 2));
                allSendData.append(encodeContact);
            }
        } else if (changeType == 5) {
            if (!TextUtils.isEmpty(number)) {
                String encodeNumber = GBUtils.getInstance().string2unicode(number);
                String keyWord = "AB03";
                allSendData.append(keyWord);
                allSendData.append(String.format("%02X", encodeNumber.length() / 2));
                allSendData.append(encodeNumber);
            }
            if (!TextUtils.isEmpty(contact)) {
                String encodeContact = GBUtils.getInstance().string2unicode(contact);
                // The encoded SMS text is cut to 508 hex characters, which is 254 bytes, so its
                // length byte stays at most 0xFE.
                if (encodeContact.length() > 127 * 4) {
                    encodeContact = encodeContact.substring(0, 127 * 4);
                }
                String keyWord = "AB04";
                allSendData.append(keyWord);
                allSendData.append(String.format("%02X", encodeContact.length() / 2));
                allSendData.append(encodeContact);
            }
        } else if (changeType == 2) {
            if (!TextUtils.isEmpty(number)) {
                String encodeNumber = GBUtils.getInstance().string2unicode(number);
                String keyWord = "AB05";
                allSendData.append(keyWord);
                allSendData.append(String.format("%02X", encodeNumber.length() / 2));
                allSendData.append(encodeNumber);
            }
            if (!TextUtils.isEmpty(contact)) {
                String encodeContact = GBUtils.getInstance().string2unicode(contact);
                String keyWord = "AB06";
                allSendData.append(keyWord);
                allSendData.append(String.format("%02X", encodeContact.length() / 2));
                allSendData.append(encodeContact);
            }
        }
        return GBUtils.getInstance().hexStringToBytes(allSendData.toString());
    }
}
