/*
 * Records elapsed-time samples in microseconds. Each window keeps a count and the minimum and
 * maximum. A window resets after a gap of one second or more, or at every 500th sample. Timing
 * runs through start2 and then close, which measures from the stored start through stopAndRecord;
 * close without a start only logs. DiagnosticLog.emit runs at every 50th sample.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;

public class LatencyTracker implements Closeable {
    public static final HashMap registry = new HashMap();
    public long lastSampleTime;
    public long maxValue;
    public long minValue;
    public int sampleCount;
    public long startTime;

    public LatencyTracker(String name) {
        // The minimum starts at Integer.MAX_VALUE and the maximum at Integer.MIN_VALUE, so the
        // first sample replaces both.
        this.minValue = 2147483647L;
        this.maxValue = -2147483648L;
    }

    public void start2() {
        // Microseconds since boot; a startTime of zero means start2 was not called.
        this.startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        if (this.startTime != 0) {
            stopAndRecord(this.startTime);
        } else {
            Logger2.log("Did you forget to call start()?");
        }
    }

    public void recordSample(long sample) {
        long now = SystemClock.elapsedRealtimeNanos() / 1000;
        long last = this.lastSampleTime;
        // Start over when no sample came in for a second or more.
        if (last != 0 && now - last >= 1000000) {
            this.sampleCount = 0;
            this.startTime = 0L;
            this.minValue = 2147483647L;
            this.maxValue = -2147483648L;
        }
        this.lastSampleTime = now;
        this.sampleCount++;
        this.minValue = Math.min(this.minValue, sample);
        this.maxValue = Math.max(this.maxValue, sample);
        // Samples 50, 100 and so on up to 500 emit, and sample 500 also resets the window, so the
        // count starts again from 1.
        if (this.sampleCount % 50 == 0) {
            DiagnosticLog.emit();
        }
        if (this.sampleCount % 500 == 0) {
            this.sampleCount = 0;
            this.startTime = 0L;
            this.minValue = 2147483647L;
            this.maxValue = -2147483648L;
        }
    }

    public void stopAndRecord(long start) {
        recordSample((SystemClock.elapsedRealtimeNanos() / 1000) - start);
    }
}
