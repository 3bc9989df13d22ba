package host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waiting, under Robolectric, for work that other threads post back to the main looper. */
public final class MainLooper {

    private MainLooper() {
    }

    /** Runs the main looper until the condition holds; fails with what when timeoutMillis pass first. */
    public static void waitFor(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() >= end) {
                fail(what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
