/*
 * RandomSource that hands out the calling thread's ThreadLocalRandom, so concurrent callers do not
 * share one generator; each result should be used only on the thread that obtained it.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
