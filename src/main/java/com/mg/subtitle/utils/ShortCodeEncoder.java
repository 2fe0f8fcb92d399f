/*
 * Turns a non-negative int into a code of base-30 digits drawn from ALPHABET. The code is padded
 * to six characters with a Z marker and random characters. Decoding reads digits until it meets
 * the marker or any character outside ALPHABET. Because the padding is random, one value can give
 * many different codes that all decode back to it.
 */
package com.mg.subtitle.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class ShortCodeEncoder {
    // 数字部分与随机填充之间的分隔标记
    private static final String PADDING_MARKER = "Z";

    // 定义编码长度
    private static final int CODE_LENGTH = 6;

    private static final String[] ALPHABET =
            {"2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X","Y"};

    /**
     * BASE is 30 while ALPHABET holds 31 entries, so Y is never produced, neither as a digit nor
     * as padding.
     */
    private static final int BASE = ALPHABET.length - 1;

    private static int decodeDigits(final String code) {
        int result = 0;
        final int length = code.length();
        final List<String> chars = Arrays.asList(ALPHABET);
        for (int i = 0; i < length; i++) {
            String c = code.substring(i, i + 1);
            if (PADDING_MARKER.equals(c) || !chars.contains(c)) {
                break;
            }
            final int digit = chars.indexOf(c);
            result = (result * BASE) + digit;
        }
        return result;
    }

    private static String randomPadding(int number) {
        String result = "";
        Random random = new Random();
        for (int i = 0; i < number; i++) {
            int index = random.nextInt(BASE);
            result += ALPHABET[index];
        }
        return result;
    }

    /**
     * Example: 100 gives count 3 and digit 10, so the digits are 5C. The gap of 4 then yields 5C,
     * Z and three random characters. A value with six digits (from 30^5 = 24,300,000) gets no
     * marker, and one with seven or more exceeds CODE_LENGTH.
     */
    public static String encode(final int value) {
        final String code = encodeDigits(value);
        final int length = code.length();
        final int gap = CODE_LENGTH - length;
        String res = "";
        if (gap > 1) {
            res = code + PADDING_MARKER + randomPadding(CODE_LENGTH - length - 1);
        } else if(gap == 1){
            res = code + PADDING_MARKER;
        } else {
            res = code;
        }
        return res;
    }

    private static String encodeDigits(final int value) {
        final int count = value / BASE;
        final int digit = value % BASE;
        String res = "";
        if (count == 0) {
            res = ALPHABET[value];
        } else {
            if (count < BASE) {
                res = ALPHABET[count] + ALPHABET[digit];
            } else {
                res = encodeDigits(count) + ALPHABET[digit];
            }
        }
        return res;
    }

    public static int decode(final String code) {
        // For a code starting 5CZ, the marker is at index 2, the prefix is 5C, and the result is 3
        // × 30 + 10 = 100. A code that begins with Z is decoded whole and yields 0.
        final int i = code.indexOf(PADDING_MARKER);
        final String temp = i > 0 ? code.substring(0, i) : code;
        return decodeDigits(temp);
    }


}
