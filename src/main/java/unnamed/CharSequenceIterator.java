/*
 * Walks a CharSequence as a java.text.CharacterIterator over indices 0 to endIndex, with one
 * mutable cursor in position that the move methods shift and current reads. When the cursor sits
 * at endIndex, or a move would leave the range, the methods return 65535, the
 * CharacterIterator.DONE value.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int endIndex;
    public int position;
    public final CharSequence text;

    /**
     * endIndex is not checked against the text, so it must not exceed text.length() or charAt will
     * throw.
     */
    public CharSequenceIterator(CharSequence charSequence, int i) {
        this.text = charSequence;
        this.endIndex = i;
        this.position = 0;
    }

    @Override
    public final Object clone() {
        try {
            // CharacterIterator extends Cloneable, so this shallow copy shares text but gets its
            // own position.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int i = this.position;
        if (i == this.endIndex) {
            return 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char first() {
        this.position = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.position;
    }

    @Override
    public final char last() {
        int i = this.endIndex;
        // An empty range leaves position at 0 and reports DONE.
        if (i == 0) {
            this.position = i;
            return 65535;
        }
        int i2 = i - 1;
        this.position = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char next() {
        int i = this.position + 1;
        this.position = i;
        int i2 = this.endIndex;
        // Clamps at the end: with endIndex 3 and position 2, next sets position to 3 and returns
        // DONE, and later calls stay at 3.
        if (i >= i2) {
            this.position = i2;
            return 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char previous() {
        int i = this.position;
        if (i <= 0) {
            return 65535;
        }
        int i2 = i - 1;
        this.position = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char setIndex(int i) {
        // endIndex itself is accepted, and current then yields DONE; any other out-of-range value
        // leaves position unchanged.
        if (i > this.endIndex || i < 0) {
            hg.v("invalid position");
            return 0;
        }
        this.position = i;
        return current();
    }
}
