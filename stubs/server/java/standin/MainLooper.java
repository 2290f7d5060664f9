package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Test helper beside the stand-in server, not a stand-in: waits for callbacks that the app's code posts to the main looper, which Robolectric
 * keeps paused until the test runs it.
 */
public final class MainLooper {

    private MainLooper() {
    }

    /**
     * Runs what reached the main looper until done says so; fails after 10 s.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the main looper got no answer in 10 s");
            }
            Thread.sleep(5);
        }
    }
}
