package watch;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import brinotec.UuidConstants;

/**
 * Stand-in for the watch, which is a device and is not rebuilt here. It offers the watch's GATT
 * service (UUIDs from brinotec.UuidConstants), accepts the phone's connection, answers every frame
 * the phone writes with an ack (the frame's first bytes: command head, flag and, for the end packet
 * of a packet series, FD and the checksum), or with the frames set for it by answer(), and sends
 * the frames that a test or a run hands to send(). It answers from its own thread a moment after the write, as a watch does over the air.
 * The host (Robolectric's Bluetooth shadows) joins it to a connection with attach().
 */
public class StandInWatch {

    public static final String ADDRESS = "C0:4E:30:11:22:33";
    public static final String NAME = "Stand-in watch";
    public static final int ACK_LENGTH = 6;
    public static final long AIR_DELAY_MS = 20;

    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notifyCharacteristic;
    private final Handler air;
    private final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[][]> answers = new ConcurrentHashMap<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;

    public StandInWatch() {
        service = new BluetoothGattService(UuidConstants.uuidD0ff, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(UuidConstants.characteristic55ff),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCharacteristic = new BluetoothGattCharacteristic(UUID.fromString(UuidConstants.characteristic56ff),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(UuidConstants.descriptor2902),
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        service.addCharacteristic(write);
        service.addCharacteristic(notifyCharacteristic);
        HandlerThread thread = new HandlerThread("StandInWatch");
        thread.start();
        air = new Handler(thread.getLooper());
        setFeatures(0, 0);
    }

    public BluetoothGattService getService() {
        return service;
    }

    /** Frames the phone has written to the watch, oldest first. */
    public List<byte[]> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /**
     * Joins the watch to the connection gatt that the phone opened with the callback phoneCallback.
     * The host calls the returned callback for that connection; the watch then accepts the
     * connection.
     */
    public BluetoothGattCallback attach(BluetoothGatt gatt, BluetoothGattCallback phoneCallback) {
        this.gatt = gatt;
        this.phone = phoneCallback;
        later(() -> phone.onConnectionStateChange(this.gatt, BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_CONNECTED));
        return new Link();
    }

    /** Sends a frame from the watch to the phone as a notification. */
    public void send(byte[] frame) {
        later(() -> {
            notifyCharacteristic.setValue(frame);
            phone.onCharacteristicChanged(gatt, notifyCharacteristic, frame);
        });
    }

    /**
     * From now on the watch answers a written frame that begins with request with these frames
     * instead of the ack.
     */
    public void answer(byte[] request, byte[]... frames) {
        answers.put(Arrays.toString(request), frames);
    }

    /**
     * The feature words the watch answers the phone's support-ability query (head 01A5, query 1B)
     * with.
     */
    public void setFeatures(int function1, int function2) {
        answerQuery(0x01A5, 0x1B, "{\"function1\":" + function1 + ",\"function2\":" + function2 + "}");
    }

    /**
     * From now on the watch answers the query [head, AA, sub] with json: one reply packet
     * [head, AA, sub, 00, json...] and its FD end packet.
     */
    public void answerQuery(int head, int sub, String json) {
        byte[] query = {(byte) (head >> 8), (byte) head, (byte) 0xAA, (byte) sub};
        byte[] text = json.getBytes(StandardCharsets.UTF_8);
        byte[] packet = Arrays.copyOf(query, 5 + text.length);
        System.arraycopy(text, 0, packet, 5, text.length);
        byte[] end = Arrays.copyOf(query, 6);
        end[4] = (byte) 0xFD;
        answer(query, packet, end);
    }

    /** The watch leaves range. */
    public void disconnect() {
        later(() -> phone.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_DISCONNECTED));
    }

    /**
     * Runs what the watch sends on its own thread, AIR_DELAY_MS of real time after now (the
     * host's clock may stand still, so the wait is a sleep rather than a delayed message).
     */
    private void later(Runnable transmission) {
        air.post(() -> {
            try {
                Thread.sleep(AIR_DELAY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            transmission.run();
        });
    }

    private void onWrite(byte[] frame) {
        if (frame == null || frame.length == 0) {
            return;
        }
        received.add(frame);
        for (int length = frame.length; length > 0; length--) {
            byte[][] frames = answers.get(Arrays.toString(Arrays.copyOf(frame, length)));
            if (frames != null) {
                for (byte[] answer : frames) {
                    send(answer);
                }
                return;
            }
        }
        send(Arrays.copyOf(frame, Math.min(ACK_LENGTH, frame.length)));
    }

    /** The connection as the host sees it: the phone's callbacks, with the watch listening to writes. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            phone.onMtuChanged(g, mtu, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            phone.onCharacteristicWrite(g, characteristic, status);
            onWrite(value == null ? null : value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            phone.onCharacteristicChanged(g, characteristic, value);
        }
    }
}
