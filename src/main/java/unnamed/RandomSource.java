/*
 * Abstract base that passes 0 to RandomBase's constructor and leaves supplying the Random to
 * subclasses.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random getRandom();

    public RandomSource() {
        super(0);
    }
}
