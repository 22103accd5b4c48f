/*
 * Packs an id and the low 16 bits of a string's hashCode into one int, which getId and getHash
 * split apart again.
 */
package com.lordator.android.utils;

/**
 * int型的identifier，高16位放资源id，低16位放string的hash值。
 */
public class HashUtils {

    public static int createHash(int id, String object) {

        int result = 0;

        result |= id << 16;

        int objectCode = object.hashCode() & 0xffff;
        result |= objectCode;

        return result;
    }

    public static int getId(int code) {
        // The shift keeps the sign, so an id of 0x8000 or more comes back negative.
        return code >> 16;
    }

    public static int getHash(int code) {
        return code & 0xffff;
    }

}
