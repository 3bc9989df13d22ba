/*
 * Sends an OTA image over BLE in MTU-sized packets, one per second, and blocks the caller until a
 * completion step follows the last packet or the wait times out. sendData stores the image and
 * sends section 0 on the calling thread. Each sendSection then posts the next section number to a
 * Handler on its own HandlerThread. That handler postpones a section by a second while
 * BleWriteState reports busy. The fields data, isSendDataFD and responseCode carry progress
 * between the two threads. The completion branch of sendSection releases the latches that sendData
 * waits on.
 */
package manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import ble.BleDataWriter;
import ble.BleWriteState;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 按手机MTU分包发送OTA数据，每包之间间隔1秒；设备忙时延后1秒重试。
 */
public class OtaSender {

    /**
     * Bound to the looper of the thread started in initHandler, so every section after the first
     * is written on that thread.
     */
    public Handler handler;
    public final int what = 1;
    public byte[] data = null;
    public int responseCode = 408;
    public List<CountDownLatch> latches = new ArrayList<>();
    /**
     * Set by the short final packet, or by each full packet when the image is an exact multiple of
     * the MTU, so the next section signals completion instead of sending.
     */
    public boolean isSendDataFD = false;//是否在一个流程之中，在fd命令之前发送.在fd命令之后发送一包
    public int sectionIndex = 0;

    public static OtaSender instance = null;

    public static synchronized OtaSender getInstance() {
        if (null == instance) {
            instance = new OtaSender();
        }
        return instance;
    }

    public OtaSender() {
        initHandler();
    }

    /**
     * Resets responseCode to 408 before sending, so a transfer whose completion branch never runs
     * returns 408; a null image returns 701 without sending anything.
     */
    public Response<?> sendData(byte[] data) {
        if (null == data) {
            return new Response<>(701);
        }
        this.data = data;
        responseCode = 408;
        sendSection(0);
        // One packet a second: the wait covers every packet, then the usual reply time.
        CountDownLatchUtil.getInstance().myWait(latches, data.length / SPUtil.getInstance().getPhoneMtu() + CountDownLatchUtil.WAIT_SECONDS);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        return new Response<>(responseCode);
    }

    /**
     * @param section section为第几包，从0开始
     *                前sendCount包长度为MTU，最后一包长度为lastCount
     */
    public final synchronized void sendSection(int section) {
        if (null == data) {
            return;
        }

        // The phone MTU must be above zero for these divisions. Example with MTU 100 and 250
        // bytes: sendCount 2, lastCount 50. Sections 0 and 1 send bytes 0–99 and 100–199, section
        // 2 sends bytes 200–249 and sets the flag, and section 3 reports success. With 200 bytes
        // lastCount is 0, so section 2 already finds the flag set and succeeds.
        int phoneMTU = SPUtil.getInstance().getPhoneMtu();
        int sendCount = data.length / phoneMTU;
        int lastCount = data.length % phoneMTU;
        LogUtils.e("OTA11 section  =" + section + ",sendCount = " + sendCount + "，lastCount = " + lastCount+",isSendDataFD = "+isSendDataFD);

        byte[] sendData;
        if (section < sendCount) {
            sendData = new byte[phoneMTU];
            System.arraycopy(data, phoneMTU * section, sendData, 0, phoneMTU);
            BleDataWriter.getInstance().writeData(sendData);
            if (0 == lastCount) {
                isSendDataFD=true;
            }
        } else {
            // Completion comes one scheduled step after the last packet, and clearing the flag
            // lets the next transfer start without it set.
            if (isSendDataFD) {//第二次fd，通知发送完成
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(latches);
                isSendDataFD = false;
                return;
            } else {//第一次fd，发一个长度时lastCount的一包
                isSendDataFD = true;
                if (0 == lastCount) {
                    return;
                }
            }
            //最后一次需要再发送一包
            sendData = new byte[lastCount];
            LogUtils.e("OTA22 section  =" + section + ",sendCount = " + sendCount + "，lastCount = " + lastCount+",isSendDataFD = "+isSendDataFD);
            // Here section equals sendCount, so phoneMTU * section is the start of the remainder.
            System.arraycopy(data, phoneMTU * section, sendData, 0, lastCount);
            BleDataWriter.getInstance().writeData(sendData);
        }
        scheduleSection(section);
    }

    /**
     * Posts section + 1 after one second; arg1 carries the section number to the handler thread.
     */
    public final synchronized void scheduleSection(int section) {
        Message message = new Message();
        message.what = what;
        message.arg1 = section + 1;
        handler.sendMessageDelayed(message, 1 * 1000);
    }

    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (what == msg.what) {
                    // While a BLE write is in progress, the same section is re-posted a second
                    // later rather than dropped, so packets stay in order.
                    if (BleWriteState.getInstance().isBusy()) {
                        LogUtils.i("");
                        Message message = new Message();
                        message.what = what;
                        message.arg1 = msg.arg1;
                        handler.sendMessageDelayed(message, 1 * 1000);
                        return;
                    }
                    sendSection(msg.arg1);
                }
            }
        };
    }
}
