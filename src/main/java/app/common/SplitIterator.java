/*
 * Lazily splits a character sequence at separator matches into strings, trimming characters the
 * matcher accepts from both ends of each piece. It can skip empty pieces and stops at a piece
 * limit, after which the rest of the input becomes one last piece. hasNextInternal computes a
 * piece and caches it in next; nextInternal hands it out and resets the state so the following
 * call computes afresh. The separator search casts this to NoOpListener, so the instance must be
 * one.
 */
package app.common;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.callbacks.AlbumsBuilder;
import com.google.common.base.Preconditions;

public abstract class SplitIterator implements Iterator {

    /**
     * Characters this matches are trimmed from both ends of each piece.
     */
    public final AlbumClickHandler matcher;
    /**
     * When this reaches 1, the remaining input becomes the final piece.
     */
    public int limit;
    public final boolean omitEmptyStrings;
    public String next;
    /**
     * Start of the next separator search, or -1 once the input is used up.
     */
    public int offset = 0;
    public final CharSequence toSplit;
    /**
     * Starts at 2; set to 4 while computing, to 1 once a piece is cached and to 3 at the end.
     */
    public int state = 2;

    public SplitIterator(AlbumsScrollHelper helper, CharSequence charSequence) {
        this.matcher = helper.matcher;
        this.omitEmptyStrings = helper.omitEmptyStrings;
        this.limit = helper.limit;
        this.toSplit = charSequence;
    }


    // Finds the next piece between separators, trimmed by the matcher and bounded by the limit.
    public final boolean hasNextInternal() {
        String str;
        boolean z = true;
        // State 4 is only left behind when a computation did not finish, and then every later call
        // throws.
        Preconditions.checkState(this.state != 4);
        // Through AlbumsBuilder.ordinal, ordinal 0 reports the cached piece, ordinal 2 reports the
        // end, and anything else computes a new piece.
        int ordinal = AlbumsBuilder.ordinal(this.state);
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                int start = this.offset;
                while (true) {
                    int currentOffset = this.offset;
                    if (currentOffset != -1) {
                        NoOpListener noOpListener = (NoOpListener) this;
                        // If no separator is found, the piece runs to the end of the input and
                        // offset becomes -1, which ends the loop on the next pass.
                        int end = ((AlbumClickHandler) noOpListener.splitter.separator).indexIn(noOpListener.toSplit, currentOffset);
                        CharSequence charSequence = this.toSplit;
                        if (end == -1) {
                            end = charSequence.length();
                            this.offset = -1;
                        } else {
                            this.offset = end + 1;
                        }
                        int nextOffset = this.offset;
                        // If the offset failed to move past start, it steps one character forward
                        // and becomes -1 past the end, so the same position is never searched
                        // twice.
                        if (nextOffset == start) {
                            this.offset = nextOffset + 1;
                            if (this.offset > charSequence.length()) {
                                this.offset = -1;
                            }
                        } else {
                            // Trims the front, then the back, without crossing. Example with a
                            // whitespace matcher and separator ',': " a , b" yields "a", then "b".
                            while (true) {
                                if (start >= end || !this.matcher.matches(this.toSplit.charAt(start))) {
                                    break;
                                }
                                start++;
                            }
                            while (true) {
                                if (end <= start || !this.matcher.matches(this.toSplit.charAt(end - 1))) {
                                    break;
                                }
                                end--;
                            }
                            // A piece left empty after trimming is skipped without using up the
                            // limit, and the search restarts at the new offset.
                            if (this.omitEmptyStrings && start == end) {
                                start = this.offset;
                            } else {
                                // At limit 1, the piece extends to the input's end and is trimmed
                                // only at the back. Example: limit 2 on "a,b,c" yields "a", then
                                // "b,c".
                                if (this.limit == 1) {
                                    end = this.toSplit.length();
                                    this.offset = -1;
                                    while (true) {
                                        if (end <= start || !this.matcher.matches(this.toSplit.charAt(end - 1))) {
                                            break;
                                        }
                                        end--;
                                    }
                                } else {
                                    this.limit--;
                                }
                                str = this.toSplit.subSequence(start, end).toString();
                                break;
                            }
                        }
                    } else {
                        this.state = 3;
                        str = null;
                        break;
                    }
                }
                // State 3 means no piece was found; otherwise state 1 marks the cached piece as
                // ready.
                this.next = str;
                if (this.state == 3) {
                    z = false;
                } else {
                    this.state = 1;
                }
                return z;
            }
            return false;
        }
        return true;
    }

    /**
     * Clears the cache and resets the state to 2, so each piece is returned once. Throws
     * NoSuchElementException when no piece remains.
     */
    public final Object nextInternal() {
        if (hasNextInternal()) {
            this.state = 2;
            String str = this.next;
            this.next = null;
            return str;
        }
        throw new NoSuchElementException();
    }
    public final void throwRemove() {
        throw new UnsupportedOperationException();
    }
    @Override
    public final boolean hasNext() {
        return hasNextInternal();
    }
    @Override
    public final Object next() {
        return nextInternal();
    }
    @Override
    public final void remove() {
        throwRemove();
    }


}
