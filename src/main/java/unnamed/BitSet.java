/*
 * Two bit sets behind one interface: SingleLongBitSet keeps indices 0 to 63 in one long, and
 * LongArrayBitSet keeps any non-negative index in a long array that grows. The array form is built
 * only through toLongArrayBitSet, which puts the single set's bits in its first word. shiftLeft
 * moves every set bit to a higher index; the array form does this by lowering an offset instead of
 * moving bits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface BitSet {
    void clear();

    void flip(int i);

    boolean get(int i);

    void set(int i);

    void shiftLeft(int i);

    public final class SingleLongBitSet implements BitSet {
        /**
         * Bit i is bit i of this long, so index 63 is the sign bit.
         */
        public long bits = 0L;

        public static int checkBit(int i) {
            if (i >= 0 && i <= 63) {
                return i;
            }
            throw new IllegalArgumentException(String.format("input must be between 0 and 63: %s", i));
        }

        @Override
        public void clear() {
            this.bits = 0L;
        }

        @Override
        public void flip(int i) {
            this.bits ^= 1L << checkBit(i);
        }

        @Override
        public boolean get(int i) {
            // The arithmetic shift does no harm here: only the lowest bit of the result is tested,
            // so a set bit 63 still reads as true.
            return ((this.bits >> checkBit(i)) & 1) == 1;
        }

        @Override
        public void set(int i) {
            this.bits |= 1L << checkBit(i);
        }

        @Override
        public void shiftLeft(int i) {
            // Bits shifted past index 63 are lost, and a shift of 0 leaves the set unchanged.
            this.bits <<= checkBit(i);
        }

        @Override
        public String toString() {
            return Long.toBinaryString(this.bits);
        }

        public BitSet toLongArrayBitSet() {
            return new LongArrayBitSet(this);
        }
    }

    public final class LongArrayBitSet implements BitSet {
        /**
         * Logical bit i lives in word (offset + i) / 64 at bit (offset + i) % 64; shiftLeft keeps
         * offset non-negative after each call.
         */
        public int offset;
        public long[] words;

        private LongArrayBitSet(SingleLongBitSet singleLongBitSet) {
            this.words = new long[]{singleLongBitSet.bits, 0};
        }

        public static int checkNonNegative(int i) {
            if (i >= 0) {
                return i;
            }
            throw new IllegalArgumentException(String.format("input must be a positive number: %s", i));
        }

        @Override
        public void clear() {
            Arrays.fill(this.words, 0);
        }

        @Override
        public void flip(int i) {
            checkNonNegative(i);
            int index = wordIndex(i);
            long[] current = this.words;
            current[index] = (1L << ((this.offset + i) % 64)) ^ current[index];
        }

        @Override
        public boolean get(int i) {
            checkNonNegative(i);
            int index = wordIndex(i);
            return ((1L << ((i + this.offset) % 64)) & this.words[index]) != 0;
        }

        // Grows the backing array when the bit lies beyond its current end.
        public final int wordIndex(int i) {
            // set, flip and get all pass through here, so even get can enlarge the array: with one
            // word and offset 0, get(70) grows it to two words.
            int index = (this.offset + i) / 64;
            long[] current = this.words;
            if (index > current.length - 1) {
                long[] grown = new long[index + 1];
                if (current != null) {
                    System.arraycopy(current, 0, grown, 0, current.length);
                }
                this.words = grown;
            }
            return index;
        }

        @Override
        public void set(int i) {
            checkNonNegative(i);
            int index = wordIndex(i);
            long[] current = this.words;
            current[index] = (1L << ((this.offset + i) % 64)) | current[index];
        }

        @Override
        public void shiftLeft(int i) {
            // Lowering the offset makes each stored bit read at a higher index. A negative offset
            // is repaired by adding zero words at the front: offset -3 adds one word and becomes
            // 61, so the old physical bit 0, now at 64, reads as index 3.
            this.offset -= checkNonNegative(i);
            if (this.offset < 0) {
                int extraWords = (this.offset / (-64)) + 1;
                long[] current = this.words;
                long[] grown = new long[extraWords + current.length];
                System.arraycopy(current, 0, grown, extraWords, current.length);
                this.words = grown;
                this.offset = (this.offset % 64) + 64;
            }
        }

        @Override
        public String toString() {
            int i = 0;
            StringBuilder sb = new StringBuilder("{");
            List arrayList = new ArrayList();
            // Scans every logical index the array holds, from 0 to words.length * 64 - offset - 1,
            // and prints the set ones as {1,5}.
            int length = (this.words.length * 64) - this.offset;
            for (int bit = 0; bit < length; bit++) {
                if (get(bit)) {
                    arrayList.add(bit);
                }
            }
            int size = arrayList.size();
            while (i < size) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(arrayList.get(i));
                i++;
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
