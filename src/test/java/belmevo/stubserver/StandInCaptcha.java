package belmevo.stubserver;

import java.util.Random;

/** Test support: makes the stand-in server's next captcha known to a test (same package as the server). */
public final class StandInCaptcha {
    private StandInCaptcha() {
    }

    /** Seeds the server's random numbers and returns the captcha text it will make next. */
    public static String next(StubServer server, long seed) {
        // This holds only while the server's next captcha is its next nextInt(10000) on this
        // Random. The result is zero-padded, for example 7 gives "0007".
        server.random.setSeed(seed);
        return String.format("%04d", new Random(seed).nextInt(10000));
    }
}
