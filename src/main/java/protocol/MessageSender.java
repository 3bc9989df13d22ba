/*
 * Pushes phone notifications to a connected device and runs request/reply exchanges for supported
 * message types, text conventions, call reminder, message deletion and notification switches. Each
 * public request resets responseCode to 408, hands bytes to SubPackageSender (through sendData or
 * addSingle), then blocks in CountDownLatchUtil.myWait on its own latch list. The matching
 * on...Packet callback sets responseCode to Response.SUCCESS and signals that list. responseCode,
 * conventions, messageConventionData and messageTypes are instance fields shared between the
 * blocked caller and the callback, so two requests running at once would overwrite each other's
 * result. Replies are decoded through PacketParser into SupportMessageType and Convention beans.
 */
package protocol;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.NotificationConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportMessageType;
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
import pushmessage.PushMessageDisplayManager;
import internal.ConnectionManager;

//发送数据的命令
public class MessageSender {
    /**
     * Filled by onMessageTypePacket and returned by queryMessageTypes; it stays null until the
     * first 0xAAAA type reply arrives.
     */
    public List<Integer> messageTypes;

    /**
     * Every request resets this to 408 before sending and only a reply callback overwrites it, so
     * a wait that ends without a reply returns 408.
     */
    public int responseCode = 408;

    public final int messageCmd = 0x01B0;
    public final int extraCmdA = 0x01B1;

    /**
     * Command passed to sendData by setNotificationConfig.
     */
    public final int notificationCmd = 0x01B2;
    public final int extraCmdB = 0x01B3;

    /**
     * Last command pair handed to sendData. setNotificationConfig reuses sendSubCommand, so it
     * sends whatever the previous sendData stored: 0xABAB initially and after sendMessage.
     */
    public int sendCommand = messageCmd, sendSubCommand = 0xABAB;

    /**
     * Replaced with an empty list at the start of queryConventions and with the parsed list once
     * the 0xFD packet arrives.
     */
    public List<Convention> conventions;
    /**
     * Collects the convention reply payload across packets: a packet whose marker byte is 0x00
     * restarts it, other markers append, and 0xFD triggers parsing.
     */
    public byte[] messageConventionData = new byte[]{};
    /**
     * Passed as the type to buildTextConventions, which selects case 1: text types 4, 1 and 3 for
     * every message type.
     */
    public final int fixedOne = 1;

    public byte[] pendingData = null;
    public boolean sendInProgress = false;
    public int sendIndex = 0;

    /**
     * Created lazily by getInstance.
     */
    public static MessageSender sharedInstance;

    /**
     * Each request kind waits on its own list, so a reply signals only the caller waiting for that
     * kind of answer.
     */
    public List<CountDownLatch> sendLatches = new ArrayList<>();
    public List<CountDownLatch> conventionLatches = new ArrayList<>();
    public List<CountDownLatch> notificationLatches = new ArrayList<>();
    public List<CountDownLatch> typeLatches = new ArrayList<>();

    public List<CountDownLatch> deleteMessageLatches = new ArrayList<>();

    public List<CountDownLatch> callRemindLatches = new ArrayList<>();

    /**
     * Runs on the HandlerThread started in initHandler; exposed through getHandler.
     */
    public Handler handler;

    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        // Messages are handled on the background looper, not on the caller's thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only what 1 is acted on; any other message is dropped.
                if (msg.what == 1) {
                    // While the connection holds, the same message is posted again 20 ms later
                    // with its arg1 carried over, so the loop repeats until a check finds the
                    // device disconnected.
                    if (ConnectionManager.Holder.getInstance().isConnected()) {
                        LogUtils.i("");
                        Message nextMsg = new Message();
                        nextMsg.what = 1;
                        nextMsg.arg1 = msg.arg1;
                        handler.sendMessageDelayed(nextMsg, 20);//20ms继续发送下次指令
                    }

                }
            }
        };
    }

    /**
     * Starting the handler here means each instance owns its own background thread.
     */
    public MessageSender() {
        initHandler();
    }

    /**
     * Synchronized so concurrent first calls build a single instance instead of starting extra
     * handler threads.
     */
    public static synchronized MessageSender getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MessageSender();
        }
        return sharedInstance;
    }

    /**
     * 功能： 推送消息到设备。
     */
    public Response<?> sendMessage(MessageInfo messageInfo) {
        // A null packet returns 701 at once, without sending or waiting.
        byte[] mAllSendData = buildMessagePacket(messageInfo);
        if (mAllSendData == null) {
            return new Response<>(701);
        }
        // Reset before sending so a SUCCESS left by an earlier reply is not reported for this
        // push.
        responseCode = 408;
        sendData(mAllSendData, messageCmd, 0xABAB);
        // Released by onSendComplete when an 0xABAB packet carrying marker 0xFD arrives.
        CountDownLatchUtil.getInstance().myWait(sendLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sendLatches);
        return new Response<>(responseCode);
    }

    /**
     * 功能：获取设备支持的消息类型以及每一个消息类型的文本转换规则。
     */
    public Response<List<Convention>> queryConventions() {
        // A fresh list and an empty buffer keep data from an earlier query out of this one.
        conventions = new ArrayList<>();
        responseCode = 408;
        messageConventionData = new byte[]{};

        byte[] data = new byte[]{};
        SubPackageSender.getInstance().addSingle(data);

        // Released by onConventionPacket only after the 0xFD packet has been parsed.
        CountDownLatchUtil.getInstance().myWait(conventionLatches);

        CountDownLatchUtil.getInstance().removeCountDownLatch(conventionLatches);
        // If no terminating packet arrives, this returns the empty list with 408.
        return new Response<>(responseCode, conventions);
    }

    /**
     * Completes when onNotificationPacket sees head 0xAB01.
     */
    public Response<?> setCallRemindEnable(boolean isOpen) {
        responseCode = 408;

        byte[] data = new byte[]{};
        SubPackageSender.getInstance().addSingle(data);

        CountDownLatchUtil.getInstance().myWait(callRemindLatches);

        CountDownLatchUtil.getInstance().removeCountDownLatch(callRemindLatches);
        return new Response<>(responseCode);
    }

    /**
     * Completes when onNotificationPacket sees head 0xAB05.
     */
    public Response<?> deleteMessage(int msgPushId) {
        responseCode = 408;

        byte[] data = new byte[]{};
        SubPackageSender.getInstance().addSingle(data);

        CountDownLatchUtil.getInstance().myWait(deleteMessageLatches);

        CountDownLatchUtil.getInstance().removeCountDownLatch(deleteMessageLatches);
        return new Response<>(responseCode);
    }

    /**
     * 功能： 设置来电提醒和消息提醒开关。
     */
    public Response<?> setNotificationConfig(NotificationConfig notificationConfig) {
        responseCode = 408;

        boolean messageEnable = notificationConfig.getNotificationEnable();
        boolean incomingEnable = notificationConfig.getIncomingEnable();


        // Two 4-byte records, each holding 0xAB, an item id (0x01 incoming call, 0x02 message), a
        // length of 1 and the value. Example: incoming on and messages off give AB 01 01 01 AB 02
        // 01 00.
        byte[] data = new byte[8];
        data[0] = (byte) 0xAB;
        data[1] = (byte) 0x01;
        data[2] = (byte) 0x01;
        //是否开启来电提醒--------1--开启  0--关闭
        if (incomingEnable) {
            data[3] = 1;
        } else {
            data[3] = 0;
        }


        data[4] = (byte) 0xAB;
        data[5] = (byte) 0x02;
        data[6] = (byte) 0x01;
        //是否开启消息提醒--------1--开启  0--关闭
        if (messageEnable) {
            data[7] = 1;
        } else {
            data[7] = 0;
        }

        // Sent with the subcommand stored by the previous sendData; the 0xABAB reply with marker
        // 0xFD in onNotificationPacket releases the wait below.
        sendData(data, notificationCmd, sendSubCommand);
        CountDownLatchUtil.getInstance().myWait(notificationLatches);

        CountDownLatchUtil.getInstance().removeCountDownLatch(notificationLatches);
        return new Response<>(responseCode);
    }


    /**
     * Bytes 2 and 3 form a big-endian head, byte 4 is the sequence marker and the payload starts
     * at byte 5, so the packet needs at least 5 bytes. Example: data[2]=0xAA and data[3]=0xAA give
     * head 0xAAAA.
     */
    public void onConventionPacket(byte[] data) {
        int head = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);
        if (head == 0xAAAA) {
            int what = ((data[4] << 0) & 0xFF);
            // The terminator needs more than 5 bytes; a bare 5-byte 0xFD packet falls into the
            // else branch and appends an empty payload.
            if ((data.length > 5) && (what == 0xFD)) {
                byte bleCrc = data[5];
                LogUtils.i("mMessageConventionData =" + GBUtils.getInstance().bytes2HexString(messageConventionData));
                // Parsing starts at offset 0 because the buffer already excludes the 5-byte
                // header, unlike onMessageTypePacket, which parses the raw packet from offset 4.
                conventions = parseConventions(0x00, 0x02, 0x01, messageConventionData);
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(conventionLatches);
            } else {
                int packetLen = data.length - 5;
                // Marker 0x00 starts a new buffer and drops earlier bytes; any other marker
                // appends. Example: a 10-byte payload marked 0x00 followed by an 8-byte payload
                // marked 0x01 leaves 18 bytes.
                if (what == 0x00) {
                    byte[] mDataByte = new byte[packetLen];
                    System.arraycopy(data, 5, mDataByte, 0, packetLen);

                    messageConventionData = mDataByte;
                } else {
                    byte[] mDataByte = new byte[packetLen];
                    System.arraycopy(data, 5, mDataByte, 0, packetLen);

                    messageConventionData = ByteDataUtil.getInstance().copyTwoArrays(messageConventionData, mDataByte);
                }
            }
        }
    }
    /**
     * Only head 0xABAB with marker 0xFD completes sendMessage; any other packet is ignored and the
     * caller keeps waiting.
     */
    public void onSendComplete(byte[] data) {
        int head = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);
        if (head == 0xABAB) {
            int what = ((data[4] << 0) & 0xFF);
            if (what == 0xFD) {
                int bleCrc = (data[5] & 0xFF);
                LogUtils.i("SendMessage 完成 bleCrc =" + bleCrc);
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(sendLatches);
            }
        }
    }

    /**
     * 功能：获取设备支持的消息类型。
     */
    public Response<List<Integer>> queryMessageTypes() {
        responseCode = 408;

        byte[] data = new byte[]{};
        SubPackageSender.getInstance().addSingle(data);
        CountDownLatchUtil.getInstance().myWait(typeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(typeLatches);
        return new Response<>(responseCode, messageTypes);
    }

    /**
     * The type reply fits in one packet and is parsed straight from the raw bytes, starting at
     * offset 4.
     */
    public void onMessageTypePacket(byte[] data) {
        int head = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);
        if (head == 0xAAAA) {
            responseCode = Response.SUCCESS;
            messageTypes = parseSupportMessageTypes(0x04, 0x02, 0x01, data);
            CountDownLatchUtil.getInstance().mySignal(typeLatches);
        }
    }

    /**
     * Dispatches on the big-endian head in bytes 2 and 3; each head releases a different waiting
     * request.
     */
    public void onNotificationPacket(byte[] data) {
        int head = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);

        switch (head) {
            case 0xAB01:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(callRemindLatches);
                break;
            case 0xAB05:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(deleteMessageLatches);
                break;
            case 0xAB02:
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal();
                break;
            // Completion of the payload sent by setNotificationConfig.
            case 0xABAB:
                int what = ((data[4] << 0) & 0xFF);
                if (what == 0xFD) {
                    int bleCrc = (data[5] & 0xFF);
                    LogUtils.i("setNotificationConfig 完成 bleCrc =" + bleCrc);
                    responseCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(notificationLatches);
                }
                break;
        }
    }


    /**
     * Walks the flag/length/value records produced by PacketParser and fills one
     * SupportMessageType. Unknown flags are skipped, and a field whose flag is absent keeps the
     * bean's default.
     */
    public final SupportMessageType parseSupportMessageType(int offset, int flagLength, int lengthSize, byte[] data) {
        SupportMessageType supportMessageType = new SupportMessageType();


        List<DevicePacketDataInfo> packetDataInfos = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);

        for (int i = 0; i < packetDataInfos.size(); i++) {
            int flag = packetDataInfos.get(i).getFlag();
            int len = packetDataInfos.get(i).getLength();
            byte[] packetData = packetDataInfos.get(i).getPacketData();
            int packetValue = packetDataInfos.get(i).getPacketValue();
            switch (flag) {
                case 0xAA01:       //Support Message Type
                    // Reads bytes 17 to 19 as a 24-bit big-endian value, so packetData must hold
                    // at least 20 bytes. Example: 00 01 05 gives 0x000105 = 261.
                    int value1 = ((packetData[17] & 0xFF) << 16) | ((packetData[18] & 0xFF) << 8) | (packetData[19] & 0xFF);
                    // The value is stored before the next call; the message type list is taken
                    // from PushMessageDisplayManager, not decoded from this packet.
                    SPUtil.getInstance().setPushMessageDisplay1(value1);
                    LogUtils.i("value1 =" + value1);
                    List<Integer> messageTypeList = PushMessageDisplayManager.getInstance().getEnabledMessageTypes();
                    supportMessageType.setMessageTypeList(messageTypeList);

                    break;

                case 0xAA02:            //Support Max Length
                    // The record's value is used directly as the maximum text length.
                    supportMessageType.setMaxLength(packetValue);

                    break;

                case 0xAA03:                 //Support Text Encode
                    List<Integer> textEncodeList = new ArrayList<>();
                    // Only one encoding value is reported, wrapped in a list.
                    textEncodeList.add(packetValue);
                    supportMessageType.setTextEncodeList(textEncodeList);
                    break;
            }
        }
        LogUtils.i("supportMessageType =" + new Gson().toJson(supportMessageType));
        return supportMessageType;
    }

    /**
     * Builds one Convention per supported message type; every entry gets its own TextConvention
     * list, and all of them share the same maxLength and the same textEncodeList instance.
     */
    public final List<Convention> parseConventions(int offset, int flagLength, int lengthSize, byte[] data) {
        SupportMessageType supportMessageType = parseSupportMessageType(offset, flagLength, lengthSize, data);

        List<Convention> conventionList = new ArrayList<>();
        List<Integer> textEncodeList = supportMessageType.getTextEncodeList();
        int maxLength = supportMessageType.getMaxLength();

        List<Integer> messageTypeList = supportMessageType.getMessageTypeList();
        for (int i = 0; i < messageTypeList.size(); i++) {
            Convention convention = new Convention();
            convention.setMessageType(messageTypeList.get(i));

            List<Convention.TextConvention> textConventionList = buildTextConventions(fixedOne, maxLength, textEncodeList);
            convention.setTextConventionList(textConventionList);

            conventionList.add(convention);
        }
        LogUtils.i("conventions =" + new Gson().toJson(conventionList));
        return conventionList;
    }

    /**
     * Maps each record to a type index: flag 0xAA01 with value 1 gives 2, flag 0xAB02 with value 1
     * gives 1. Every other flag or value is skipped. Example: records (0xAA01, 1) and (0xAB02, 0)
     * yield [2].
     */
    public final List<Integer> parseSupportMessageTypes(int offset, int flagLength, int lengthSize, byte[] data) {


        List<DevicePacketDataInfo> packetDataInfos = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        List<Integer> messageIndexList = new ArrayList<>();
        for (int i = 0; i < packetDataInfos.size(); i++) {
            int messageIndex = 0;
            int flag = packetDataInfos.get(i).getFlag();
            int packetValue = packetDataInfos.get(i).getPacketValue();

            switch (flag) {
                case 0xAA01:
                    if (packetValue == 0x01) {
                        messageIndex = 2;
                    } else {
                        // Inside the switch, continue moves to the next loop pass, so the add at
                        // the end is skipped for this record.
                        continue;
                    }
                    break;
                case 0xAB02:
                    if (packetValue == 0x01) {
                        messageIndex = 1;
                    } else {
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            messageIndexList.add(messageIndex);
        }
        LogUtils.i("analySupportMessageType mList =" + new Gson().toJson(messageIndexList));
        return messageIndexList;
    }

    /**
     * Builds the push payload as one hex string, then converts it to bytes. Each non-empty text
     * field adds a tag, a length and its string2unicode hex, where length()/2 turns a count of hex
     * digits into a count of bytes. id and type are left out when they are -1, and vibrate is
     * always added.
     */
    public final byte[] buildMessagePacket(MessageInfo messageInfo) {
        //content need json encode and adjust
        String ellipsis = GBUtils.getInstance().string2unicode("...");
        StringBuilder messagePacketBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(messageInfo.getAppName())) {
            String packetData = GBUtils.getInstance().string2unicode(messageInfo.getAppName());
            messagePacketBuilder.append("")
                    .append(String.format("", packetData.length() / 2))
                    .append(packetData);
        }
        if (!TextUtils.isEmpty(messageInfo.getContact())) {
            String packetData = GBUtils.getInstance().string2unicode(messageInfo.getContact());
            messagePacketBuilder.append("")
                    .append(String.format("", packetData.length() / 2))
                    .append(packetData);
        }
        if (!TextUtils.isEmpty(messageInfo.getContent())) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            Gson gson = gsonBuilder.create();
            String jsonContent = gson.toJson(messageInfo.getContent());
            // Gson wraps a string in quotes, so any non-empty content is at least 3 characters
            // long; the quotes are stripped and the JSON escapes inside are kept.
            if (jsonContent.length() >= 3) {
                jsonContent = jsonContent.substring(1, jsonContent.length() - 1);
            }
            String content = GBUtils.getInstance().string2unicode(jsonContent);
            if (content.contains("") || content.contains("")) {
                content = content.replace("", "")
                        .replace("", "");
            }
            if (content.contains("")) {
                content = content.replace("", "0022");
            }

            if (!TextUtils.isEmpty(content)) {
                // A field longer than 244 bytes (488 hex digits) is cut to 238 bytes (476 hex
                // digits) and the ellipsis is added. Example: 600 hex digits become the first 476
                // followed by the ellipsis hex.
                if (content.length() > 244 * 2) {
                    content = content.substring(0, 238 * 2) + ellipsis;
                }
                messagePacketBuilder.append("")
                        .append(String.format("", content.length() / 2))
                        .append(content);
            }
        }
        if (messageInfo.getId() != -1) {
            // Example: an id of 300 is sent as 300 % 255 = 45; ids from 0 to 254 pass through
            // unchanged.
            int packetData = messageInfo.getId() % 255;
            messagePacketBuilder.append("")
                    .append(String.format("", packetData));
        }
        if (!TextUtils.isEmpty(messageInfo.getPhoneNumber())) {
            String packetData = GBUtils.getInstance().string2unicode(messageInfo.getPhoneNumber());
            messagePacketBuilder.append("")
                    .append(String.format("", packetData.length() / 2))
                    .append(packetData);
        }
        if (!TextUtils.isEmpty(messageInfo.getSourcePackage())) {
            String packetData = GBUtils.getInstance().string2unicode(messageInfo.getSourcePackage());
            messagePacketBuilder.append("")
                    .append(String.format("", packetData.length() / 2))
                    .append(packetData);
        }
        if (!TextUtils.isEmpty(messageInfo.getTitle())) {
            String packetData = GBUtils.getInstance().string2unicode(messageInfo.getTitle());
            if (!TextUtils.isEmpty(packetData)) {
                // Titles are truncated with the same 244/238-byte rule as the content.
                if (packetData.length() > 244 * 2) {
                    packetData = packetData.substring(0, 238 * 2) + ellipsis;
                }
                messagePacketBuilder.append("")
                        .append(String.format("", packetData.length() / 2))
                        .append(packetData);
            }
        }
        if (messageInfo.getType() != -1) {
            messagePacketBuilder.append("")
                    .append(String.format("", messageInfo.getType()));
        }
        // The vibrate flag is always appended, as 1 or 0.
        messagePacketBuilder.append("")
                .append(String.format("", messageInfo.getVibrate() ? 1 : 0));

        return GBUtils.getInstance().hexStringToBytes(messagePacketBuilder.toString());
    }

    /**
     * Maps a convention type to a fixed list of text types: 1 gives 4, 1, 3; 2 gives 2, 7, 1; 3
     * gives 2, 7, 3, 1; any other type gives an empty list. Each entry carries the same maxLength
     * and encoding list.
     */
    public final List<Convention.TextConvention> buildTextConventions(int type, int maxLength, List<Integer> textEncodeList) {
        List<Convention.TextConvention> textConventions = new ArrayList<>();
        switch (type) {
            case 1:
                Convention.TextConvention textConvention1 = new Convention.TextConvention();
                textConvention1.setTextType(4);
                textConvention1.setMaxLength(maxLength);
                textConvention1.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention1);

                Convention.TextConvention textConvention2 = new Convention.TextConvention();
                textConvention2.setTextType(1);
                textConvention2.setMaxLength(maxLength);
                textConvention2.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention2);

                Convention.TextConvention textConvention3 = new Convention.TextConvention();
                textConvention3.setTextType(3);
                textConvention3.setMaxLength(maxLength);
                textConvention3.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention3);
                break;
            case 2:
                Convention.TextConvention textConvention5 = new Convention.TextConvention();
                textConvention5.setTextType(2);
                textConvention5.setMaxLength(maxLength);
                textConvention5.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention5);

                Convention.TextConvention textConvention6 = new Convention.TextConvention();
                textConvention6.setTextType(7);
                textConvention6.setMaxLength(maxLength);
                textConvention6.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention6);

                Convention.TextConvention textConvention7 = new Convention.TextConvention();
                textConvention7.setTextType(1);
                textConvention7.setMaxLength(maxLength);
                textConvention7.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention7);
                break;
            case 3:
                Convention.TextConvention textConvention8 = new Convention.TextConvention();
                textConvention8.setTextType(2);
                textConvention8.setMaxLength(maxLength);
                textConvention8.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention8);

                Convention.TextConvention textConvention9 = new Convention.TextConvention();
                textConvention9.setTextType(7);
                textConvention9.setMaxLength(maxLength);
                textConvention9.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention9);

                Convention.TextConvention textConvention10 = new Convention.TextConvention();
                textConvention10.setTextType(3);
                textConvention10.setMaxLength(maxLength);
                textConvention10.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention10);

                Convention.TextConvention textConvention11 = new Convention.TextConvention();
                textConvention11.setTextType(1);
                textConvention11.setMaxLength(maxLength);
                textConvention11.setTextEncodeList(textEncodeList);
                textConventions.add(textConvention11);
                break;
        }

        return textConventions;
    }


    /**
     * Null data returns without changing any state. Otherwise the command pair is stored for later
     * reads by setNotificationConfig, the progress fields are reset, and the data is queued with
     * SubPackageSender.addSubPackage.
     */
    public final void sendData(byte[] data, int command, int subCommand) {
        if (data == null) {
            return;
        }
        sendCommand = command;
        sendSubCommand = subCommand;

        LogUtils.i("mAllSendData.length() =" + data.length);
        sendIndex = 0;
        sendInProgress = false;
        SubPackageSender.getInstance().addSubPackage(sendCommand, sendSubCommand, data);
    }

    public static Handler getHandler(MessageSender messageSender) {
        return messageSender.handler;
    }

}
