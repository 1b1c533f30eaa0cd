/*
 * Builds a session id string when constructed and stores it in a static field shared by all
 * instances. Ten bytes hold epoch seconds, milliseconds, a process-wide sequence number and the
 * process id. They are passed to l_2.m and split 12-4-4, then the first 12 characters of l_2.Ob
 * applied to the provider's mx value are added and the result is upper-cased.
 */
package app.crash.core;

import android.os.Process;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class SessionIdGenerator {

    /**
     * Shared across all instances; each construction increments it, so two ids made in the same
     * millisecond still differ in bytes 6–7.
     */
    public static final AtomicLong sequenceCounter;
    /**
     * Overwritten by every construction, so it and toString reflect the most recent generator.
     */
    public static String sessionId;

	static {
		sequenceCounter = new AtomicLong(0);
	}

    public SessionIdGenerator(j.a.a.a.a.b.u provider) {
		super();
		byte[] idBytes = new byte[10];
		long time = new Date().getTime();
		long timeSeconds = time / 1000;
		// Example: time 1,234,567 ms gives timeSeconds 1234 and timeMillis 567.
		long timeMillis = time % 1000;

		// Time to seconds (32 bits, big endian)
		byte[] secondsBytes = ByteBuffer.allocate(4).putInt(((int)timeSeconds)).order(ByteOrder.BIG_ENDIAN).array();
		idBytes[0] = secondsBytes[0];
		idBytes[1] = secondsBytes[1];
		idBytes[2] = secondsBytes[2];
		idBytes[3] = secondsBytes[3];

		// Milliseconds to 10 bit short (16 bits, big endian)
		byte[] millisBytes = SessionIdGenerator.toShortBytes(timeMillis);
		idBytes[4] = millisBytes[0];
		idBytes[5] = millisBytes[1];

		// Sequence number (16 bits, big endian)
		byte[] sequenceBytes = SessionIdGenerator.toShortBytes(SessionIdGenerator.sequenceCounter.incrementAndGet());
		idBytes[6] = sequenceBytes[0];
		idBytes[7] = sequenceBytes[1];

		// Process id (16 bits, big endian)
		byte[] pidBytes = SessionIdGenerator.toShortBytes(((short)Process.myPid()));
		idBytes[8] = pidBytes[0];
		idBytes[9] = pidBytes[1];

		// Hash
		String hashedId = j.a.a.a.a.b.l_2.Ob(provider.mx());
		String hex = j.a.a.a.a.b.l_2.m(idBytes);

		// Requires the m result to have at least 20 characters and the Ob result at least 12, or
		// substring throws.
		SessionIdGenerator.sessionId = String.format(Locale.US, "%s-%s-%s-%s", hex.substring(0, 12),
				hex.substring(12, 16),
				hex.subSequence(16, 20),
				hashedId.substring(0, 12)).toUpperCase(Locale.US);
	}

    /**
     * Truncates data to its low 16 bits. ByteBuffer's default order is big-endian, so bytes come
     * out high byte first even though order is set after putShort. Example: 300 gives {0x01,
     * 0x2C}; 70000 wraps to 4464, which gives {0x11, 0x70}.
     */
    public static byte[] toShortBytes(long data) {
        ByteBuffer buf = ByteBuffer.allocate(2);
        buf.putShort(((short)data));
        buf.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buf).position(0);
        return buf.array();
    }

    @Override
    public String toString() {
        return SessionIdGenerator.sessionId;
    }
}
