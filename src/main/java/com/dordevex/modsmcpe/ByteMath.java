package com.dordevex.modsmcpe;

public class ByteMath {
    // truncate an integer to a byte
    public static byte truncateToByte(int i) {
        return (byte) (i & 0xFF);
    }

    // truncate a long to a byte
    public static byte longToByte(long value) {
        return (byte) (value & 0xFF);
    }

    // truncate a short to a byte
    public static byte shortToByte(short value) {
        return (byte) (value & 0xFF);
    }

    // add two bytes
    public static short addBytes(byte b1, byte b2) {
        return (short) (b1 + b2);
    }

    // subtract two bytes
    public static short subtractBytes(byte b1, byte b2) {
        return (short) (b1 - b2);
    }

    public static void main(String[] args) {
        System.out.println(addBytes((byte) 0xFE, (byte) 0x01));
        System.out.println(addBytes((byte) 0xFF, (byte) 0x01));
        System.out.println(addBytes((byte) 0x7F, (byte) 0x01));
        System.out.println(addBytes((byte) 0xFF, (byte) 0xFF));
        System.out.println(subtractBytes((byte) 0xFE, (byte) 0x01));
        System.out.println(subtractBytes((byte) 0x00, (byte) 0x01));
        System.out.println(subtractBytes((byte) 0x80, (byte) 0x01));
        System.out.println(1);
    }
}
