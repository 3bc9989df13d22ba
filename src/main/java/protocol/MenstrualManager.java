/*
 * Sends period-tracking settings and cycle data to the device and blocks each caller until the
 * matching reply arrives. Each request method resets the shared status to 408, queues its packet
 * with SubPackageSender and waits on its own latch list. onData receives incoming packets and maps
 * each reply command to that list, sets status to Response.SUCCESS and signals it, so a request
 * whose reply never came returns 408. Cycle data is built as hex text by buildCycleHex and sent
 * split into sub-packages. Device-initiated commands are passed to listeners as notifications.
 */
package protocol;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MenstrualModifyTime;
import com.yc.nadalsdk.bean.MenstrualNotify;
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
import utedo.WriteState;


public class MenstrualManager {
    public static MenstrualManager instance;
    /**
     * Passed, together with sub-command 0xAB03, when cycle data is split into sub-packages.
     */
    public final int cmdCode = 0x01E6;
    /**
     * Shared by every request, so a reply sets the status seen by whichever request is currently
     * waiting.
     */
    public int status = 408;
    /**
     * One latch list per request type, so a reply releases only the caller of its own type.
     */
    public List<CountDownLatch> notifyLatches = new ArrayList<>();
    public List<CountDownLatch> updateDataLatches = new ArrayList<>();
    public List<CountDownLatch> cycleLatches = new ArrayList<>();
    public List<CountDownLatch> modifyTimeLatches = new ArrayList<>();
    public List<CountDownLatch> capabilityLatches = new ArrayList<>();
    public Handler handler;
    public final int messageWhat = 1;
    public byte[] pendingData = null;
    /**
     * Both are reset before each cycle-data send.
     */
    public boolean sendAborted = false;
    public int sentCount = 0;
    /**
     * Synchronized lazy creation; each new instance would start its own handler thread through the
     * constructor.
     */
    public synchronized static MenstrualManager getInstance() {
        if (null == instance) {
            instance = new MenstrualManager();
        }
        return instance;
    }

    public MenstrualManager() {
        initHandler();
    }


    /**
     * @return Response
     */
    public Response<?> setModifyTime(int time) {
        status = 408;
        byte[] mInData = {};
        SubPackageSender.getInstance().addSingle(mInData);
        // 获取信号量
        CountDownLatchUtil.getInstance().myWait(modifyTimeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(modifyTimeLatches);
        return new Response<>(status);
    }


    /**
     * @param data 生理期数据
     * @return Response
     */
    public Response<?> setCapability(MenstrualCapability data) {
        status = 408;
        byte[] mInData = {};
        SubPackageSender.getInstance().addSingle(mInData);
        // 获取信号量
        CountDownLatchUtil.getInstance().myWait(capabilityLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(capabilityLatches);
        return new Response<>(status);
    }

    /**
     * @param data 生理期数据
     * @return Response
     */
    public Response<?> sendCycleData(MenstrualCycleData data) {
        byte[] cycleData = buildCycleHex(data);
        if (cycleData == null) {
            return new Response<>(701);
        }
        status = 408;
        LogUtils.i("mAllSendData.length() =" + cycleData.length);
        sendAborted = false;
        sentCount = 0;
        SubPackageSender.getInstance().addSubPackage(cmdCode, 0xAB03, cycleData);

        // 获取信号量
        CountDownLatchUtil.getInstance().myWait(cycleLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(cycleLatches);
        return new Response<>(status);
    }


    /**
     * 生理期设置通知开启状态
     *
     * @param notifyList 通知开启状态
     * @return Response
     */
    public Response<?> setNotify(List<MenstrualNotify> notifyList) {
        status = 408;
        StringBuilder allSendData = new StringBuilder();
        for (int i = 0; i < notifyList.size(); i++) {
            MenstrualNotify notify = notifyList.get(i);
            int type = notify.getNotifyAbility();
            int enable = notify.getEnable() ? 1 : 0;

            allSendData
                    .append((String.format("", type)))
                    .append("01")
                    .append((String.format("", enable)));

        }
        byte[] mInData = GBUtils.getInstance().hexStringToBytes(allSendData.toString());
        byte[] mInData1 = {};
        byte[] mAllSendData = ByteDataUtil.getInstance().copyTwoArrays(mInData1, mInData);
        SubPackageSender.getInstance().addSingle(mAllSendData);
        // 获取信号量
        CountDownLatchUtil.getInstance().myWait(notifyLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(notifyLatches);

        return new Response<>(status);
    }

    public void onData(byte[] data) {
        // Bytes 2–3 form a big-endian command, e.g. 0xAB,0x05 gives 0xAB05, which releases
        // setCapability.
        int cmd = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);
        switch (cmd) {
            case 0xAB03:// 生理周期
                int flag = (data[4] & 0xFF);
                // Only the final 0xFD acknowledgment ends the cycle-data wait; other 0xAB03
                // packets are ignored.
                if (flag == 0xFD) {
                    int bleCrc = data[5] & 0xFF;
                    LogUtils.i("SendCallData 完成 bleCrc =" + bleCrc);
                    status = Response.SUCCESS;
                    // 释放
                    CountDownLatchUtil.getInstance().mySignal(cycleLatches);
                }
                break;
            case 0xAB01:
                status = Response.SUCCESS;
                // 释放
                CountDownLatchUtil.getInstance().mySignal(notifyLatches);
                break;
            case 0xAB02:
                status = Response.SUCCESS;
                // 释放
                CountDownLatchUtil.getInstance().mySignal(updateDataLatches);
                break;

            case 0xAB04:
                status = Response.SUCCESS;
                // 释放
                CountDownLatchUtil.getInstance().mySignal(modifyTimeLatches);
                break;

            case 0xAB05:
                status = Response.SUCCESS;
                // 释放
                CountDownLatchUtil.getInstance().mySignal(capabilityLatches);
                break;


            // Device-initiated command: listeners get an empty MenstrualModifyTime object.
            case 0xAC01:
                MenstrualModifyTime modifyTime = new MenstrualModifyTime();
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.GET_APP_MENSTRUAL_MODIFY_TIME, modifyTime));
                break;
            case 0xAC02:
                // Flag 1 carries the history size at byte 5; flag 2 also carries the future size
                // at byte 6; any other value notifies an empty cycle object.
                int sizeFlag = (data[4] & 0xFF);
                MenstrualCycleData cycle = new MenstrualCycleData();
                if (sizeFlag == 0x01) {
                    int historySize = (data[5] & 0xff);
                    cycle.setHistoryCycleSize(historySize);
                } else if (sizeFlag == 0x02) {
                    int historySize = (data[5] & 0xff);
                    int futureSize = (data[6] & 0xff);
                    cycle.setHistoryCycleSize(historySize);
                    cycle.setFutureCycleSize(futureSize);
                }
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.GET_MENSTRUAL_CYCLE_DATA, cycle));
                break;

        }
    }


    /**
     * @return Response
     */
    public Response<?> notifyDeviceUpdateData(int readType) {
        status = 408;
        byte[] mInData = {};
        SubPackageSender.getInstance().addSingle(mInData);
        // 获取信号量
        CountDownLatchUtil.getInstance().myWait(updateDataLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(updateDataLatches);

        return new Response<>(status);
    }


    /**
     * Starts a named HandlerThread and binds handler to its looper. A message with what 1 that
     * arrives while WriteState reports busy is reposted 20 ms later as a new Message with the same
     * what and arg1, so the check repeats until the writer is idle. A new Message is needed
     * because the one being handled cannot be enqueued again. When the writer is not busy, nothing
     * further happens.
     */
    public final void initHandler() {
        // 创建新的线程作为工作线程
        HandlerThread mThread = new HandlerThread("HandlerThread");
        // 开启子线程
        mThread.start();
        handler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                // 匹配消息
                if (message.what == messageWhat) {
                    boolean sending = WriteState.getInstance().isBusy();
                    if (sending) {
                        LogUtils.i("");
                        Message delayedMessage = new Message();
                        delayedMessage.what = messageWhat;
                        delayedMessage.arg1 = message.arg1;
                        getHandler(MenstrualManager.this).sendMessageDelayed(delayedMessage, 20);
                    }
                }
            }
        };
    }


    /**
     * Builds hex text from five header fields (history size, future size, modify time, manual
     * menstrual days, manual cycle days), followed by six fields for each record. For example,
     * three records give 5 + 18 = 23 fields. A null or empty list yields the header only, and the
     * text is converted to bytes at the end.
     */
    public byte[] buildCycleHex(MenstrualCycleData cycleData) {
        int historySize = cycleData.getHistoryCycleSize();
        int futureSize = cycleData.getFutureCycleSize();
        List<MenstrualCycleData.MenstrualData> menstrualDataList = cycleData.getMenstrualDataList();
        int modifyTime = cycleData.getModifyTime();
        int menstrualDay = cycleData.getManualMenstrualDays();
        int cycleDay = cycleData.getManualCycleDays();
        StringBuilder allSendData = new StringBuilder();
        allSendData
                .append((String.format("", historySize)))
                .append((String.format("", futureSize)))
                .append((String.format("", modifyTime)))
                .append((String.format("", menstrualDay)))
                .append((String.format("", cycleDay)));

        if (null != menstrualDataList && menstrualDataList.size() > 0) {
            for (int i = 0; i < menstrualDataList.size(); i++) {
                MenstrualCycleData.MenstrualData menstrualData = menstrualDataList.get(i);
                int startTime = menstrualData.getMenstrualStartTime();
                int endTime = menstrualData.getMenstrualEndTime();
                int easyToPregnantStartTime = menstrualData.getEasyToPregnantStartTime();
                int easyToPregnantEndTime = menstrualData.getEasyToPregnantEndTime();
                int days = menstrualData.getCycleDays();
                // A manual record is encoded as 1 and any other as 0.
                int isManual = menstrualData.getIsManual() ? 1 : 0;
                allSendData
                        .append((String.format("", startTime)))
                        .append((String.format("", endTime)))
                        .append((String.format("", easyToPregnantStartTime)))
                        .append((String.format("", easyToPregnantEndTime)))
                        .append((String.format("", days)))
                        .append((String.format("", isManual)));

            }


        }
        LogUtils.i("setMenstrualCycleData =" + allSendData);
        return GBUtils.getInstance().hexStringToBytes(allSendData.toString());

    }

    /**
     * Static accessor used by the anonymous handler to repost to itself.
     */
    public static Handler getHandler(MenstrualManager control) {
        return control.handler;
    }


}
