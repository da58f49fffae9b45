/*
 * Searches CharSequences for chars and substrings, forward or backward, optionally ignoring case
 * through CharsKt.equals. The mask-taking methods first reset arguments for set bits. They use
 * String.indexOf or String.startsWith directly when the receiver is a String and case matters, and
 * otherwise fall back to indexOf, which walks an index progression and compares the window at each
 * position.
 */
package text.search;

import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

public class StringSearch extends StringsBase {

    /**
     * Returns the first matching start in the clamped range, or -1. Forward, indices run from
     * max(startIndex, 0) up to min(endIndex, length) inclusive, so an empty other matches at the
     * first index. Backward, they run from min(startIndex, lastIndex) down to max(endIndex, 0).
     * E.g. receiver "abcab" and other "ab": forward from 1 tries 1, 2, 3 and returns 3; backward
     * from 4 misses at 4 and returns 3.
     */
    public static final int indexOf(CharSequence receiver, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
        IntProgression indices;
        if (!last) {
            startIndex = startIndex < 0 ? 0 : startIndex;
            int length;
            indices = new IntRange(startIndex, endIndex > (length = receiver.length()) ? length : endIndex);
        } else {
            int lastIndex = lastIndex(receiver);
            int from = startIndex > lastIndex ? lastIndex : startIndex;
            int to = endIndex < 0 ? 0 : endIndex;
            indices = new IntProgression(from, to, -1);
        }
        if (receiver instanceof String && other instanceof String) {
            int index = indices.getFirst();
            int lastPosition = indices.getLast();
            int step = indices.getStep();
            // An empty progression, such as a start beyond the end, skips the loop and reaches the
            // final -1.
            if (step > 0 && index <= lastPosition || step < 0 && lastPosition <= index) {
                // regionMatches returns false rather than throwing when the window runs past the
                // end, so positions near the end are simply misses.
                for (; !regionMatchesImpl((String) other, 0, (String) receiver, index, other.length(), ignoreCase); index += step) {
                    if (index == lastPosition) {
                        return -1;
                    }
                }
                return index;
            }
        } else {
            int index = indices.getFirst();
            int lastPosition = indices.getLast();
            int step = indices.getStep();
            if (step > 0 && index <= lastPosition || step < 0 && lastPosition <= index) {
                while (true) {
                    int length = other.length();
                    boolean matches;
                    check: {
                        // The window must fit inside receiver; positions where it would overrun
                        // count as misses.
                        if (index >= 0 && other.length() - length >= 0 && index <= receiver.length() - length) {
                            int offset = 0;
                            while (true) {
                                if (offset >= length) {
                                    matches = true;
                                    break check;
                                }
                                if (!CharsKt.equals(other.charAt(offset), receiver.charAt(index + offset), ignoreCase)) {
                                    break;
                                }
                                offset++;
                            }
                        }
                        matches = false;
                    }
                    if (matches) {
                        return index;
                    }
                    // Stops after testing the progression's last index, so index never steps past
                    // it.
                    if (index == lastPosition) {
                        return -1;
                    }
                    index += step;
                }
            }
        }
        return -1;
    }

    // mask bit 2 resets startIndex to 0, bit 4 turns ignoreCase off
    public static int indexOfChar(CharSequence receiver, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // A case-sensitive String search goes straight to String.indexOf, which treats a negative
        // start as 0 and returns -1 when the start is past the end.
        if (!ignoreCase && receiver instanceof String) {
            startIndex = ((String) receiver).indexOf(c, startIndex);
        } else {
            char[] chars = {c};
            if (ignoreCase || !(receiver instanceof String)) {
                // Otherwise scans from max(startIndex, 0) to the last index using CharsKt.equals;
                // an empty receiver or a start past the end gives -1. E.g. "Hello" with 'L',
                // ignoring case, from 0 returns 2.
                startIndex = startIndex < 0 ? 0 : startIndex;
                IntProgression indices = new IntRange(startIndex, lastIndex(receiver));
                int lastPosition = indices.getLast();
                int step = indices.getStep();
                boolean hasNext = step > 0 ? startIndex <= lastPosition : startIndex >= lastPosition;
                if (!hasNext) {
                    startIndex = lastPosition;
                }
                while (hasNext) {
                    int next;
                    if (startIndex == lastPosition) {
                        if (!hasNext) {
                            throw new NoSuchElementException();
                        }
                        next = startIndex;
                        hasNext = false;
                    } else {
                        next = step + startIndex;
                    }
                    char charAt = receiver.charAt(startIndex);
                    int i = 0;
                    boolean found;
                    while (true) {
                        if (i >= 1) {
                            found = false;
                            break;
                        }
                        if (CharsKt.equals(chars[i], charAt, ignoreCase)) {
                            found = true;
                            break;
                        }
                        i++;
                    }
                    if (found) {
                        return startIndex;
                    }
                    startIndex = next;
                }
                startIndex = -1;
                return startIndex;
            }
            char single = ArraysKt.single(chars);
            startIndex = ((String) receiver).indexOf(single, startIndex);
        }
        return startIndex;
    }

    // mask bit 2 resets startIndex to 0, bit 4 turns ignoreCase off
    public static int indexOfString(CharSequence receiver, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // Uses String.indexOf when case matters and the receiver is a String; otherwise searches
        // forward up to the receiver's length through indexOf.
        return !ignoreCase && receiver instanceof String ? ((String) receiver).indexOf(other, startIndex) : indexOf(receiver, other, startIndex, receiver.length(), ignoreCase, false);
    }


    /**
     * Mask bit 2 forces a case-sensitive check; the case-insensitive check compares the first
     * prefix.length() characters and is false when string is shorter.
     */
    public static boolean startsWith(String string, String prefix, boolean ignoreCase, int mask) {
        boolean ignoreCase2 = !((mask & 2) != 0) ? ignoreCase : false;

        return !ignoreCase2 ? string.startsWith(prefix) : regionMatchesImpl(string, 0, prefix, 0, prefix.length(), ignoreCase2);
    }

    // mask bit 2 makes the whole string the result when the delimiter is missing
    public static String substringAfterLast(String string, char delimiter, String missingDelimiterValue, int mask) {
        String result;
        if ((mask & 2) != 0) {
            result = string;
        } else {
            result = missingDelimiterValue;
        }

        // Searches backward from the last character. E.g. "a/b/c" with '/' finds index 3 and
        // returns "c", and a trailing delimiter gives an empty string.
        int index = string.lastIndexOf(delimiter, lastIndex(string));
        if (index != -1) {
            index++;
            result = string.substring(index, string.length());
        }
        return result;
    }

    /**
     * An empty sequence gives -1, which makes the ranges built from it empty.
     */
    public static final int lastIndex(CharSequence charSequence) {
        return charSequence.length() - 1;
    }

    /**
     * Delegates to String.regionMatches, which returns false instead of throwing when an offset or
     * length falls outside either string.
     */
    public static final boolean regionMatchesImpl(String string, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        return !ignoreCase ? string.regionMatches(thisOffset, other, otherOffset, length) : string.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

}
