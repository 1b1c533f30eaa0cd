/*
 * Immutable-length byte array wrapper with value equality and a cached hash, so equal byte
 * contents compare equal and hash alike. It can be built from a UTF-8 string or by copying part of
 * an existing array.
 */
package app.crash.core;

import java.io.UnsupportedEncodingException;

public final class ByteSequence {

    public final byte[] data;
    public volatile int hash;

    static {
        new ByteSequence(new byte[0]);
    }
    public ByteSequence(byte[] data) {
        super();
        this.hash = 0;
        this.data = data;
    }

    public static ByteSequence fromUtf8(String str) {
        try {
            return new ByteSequence(str.getBytes("UTF-8"));
        }
        catch(UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this path is not expected to run; it
            // rethrows as unchecked.
            throw new RuntimeException("UTF-8 not supported.", e);
        }
    }

    /**
     * Copies len bytes starting at offset into a new array, so later changes to src do not affect
     * the result. Bounds are checked by System.arraycopy, which throws if the range is out of
     * range.
     */
    public static ByteSequence copyRange(byte[] src, int offset, int len) {
        byte[] copy = new byte[len];
        System.arraycopy(src, offset, copy, 0, len);
        return new ByteSequence(copy);
    }

    @Override
    public boolean equals(Object rhs) {
        boolean z = true;
        if(rhs == this) {
        }
        else {
            int mismatch = 0;
            if(!(rhs instanceof ByteSequence)) {
                z = false;
            }
            else if(this.data.length != ((ByteSequence)rhs).data.length) {
                z = false;
            }
            else {
                int i = 0;
                while(i < this.data.length) {
                    if(this.data[i] != ((ByteSequence)rhs).data[i]) {
                        mismatch = 1;
                        break;
                    }

                    ++i;
                }

                if(mismatch != 0) {
                    z = false;
                }
            }
        }

        return z;
    }

    @Override
    public int hashCode() {
        // Computed once and cached; 0 marks "not yet computed"
        if(this.hash == 0) {
            byte[] bytes = this.data;
            int length = bytes.length;
            int i = 0;
            // Seeded with the length, so arrays of different lengths with the same prefix tend to
            // differ. Example: {1} gives 1 + 1*31 = 32.
            int result = length;
            while(i < length) {
                result = bytes[i] + result * 31;
                ++i;
            }

            // A computed 0 is replaced by 1, so the cache flag stays set. Example: the empty array
            // starts and ends at 0 and becomes 1.
            if(result == 0) {
                result = 1;
            }

            this.hash = result;
        }

        return this.hash;
    }
}
