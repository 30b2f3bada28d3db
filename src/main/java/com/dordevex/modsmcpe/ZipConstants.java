/*
 * Groups ZIP record signatures, byte sizes, encoding names, file-mode strings and numeric limits
 * as interface constants. Primitive and String constants with literal values are inlined into the
 * code that uses them at compile time. FILE_ENCODING and FILE_SEPARATOR, by contrast, are read
 * from system properties when the interface is initialized.
 */
package com.dordevex.modsmcpe;

/**
 * This interface contains constants used by the library. These constants are not suited to be
 * edited by outside applications as the whole library relies on these constants.
 */
public interface ZipConstants {

	/**
	 * Each SIZE_ constant holds the number in its name; suffixed variants such as SIZE_12_B have
	 * the same value as the unsuffixed one and differ only in name.
	 */
	public static final int SIZE_24 = 24;
	public static final long DATA_DESCRIPTOR_SIGNATURE = 0x08074B50;
	public static final int SIZE_1 = 1;
	public static final int SIZE_12 = 12;
	public static final int SIZE_2 = 2;
	public static final int SIZE_34 = 34;
	public static final String ZIP4J_NAME = "Zip4j";
	public static final int SIZE_38 = 38;
	/**
	 * 65536 is one more than MAX_UNSIGNED_SHORT, which is the number of values a 16-bit unsigned
	 * field can hold.
	 */
	public static final int SIZE_64K = 65536;
	public static final int SIZE_12_B = 12;
	public static final int NO_COMPRESSION = 0;
	public static final int SIZE_16 = 16;
	public static final int SIZE_10 = 10;
	public static final int SIZE_18 = 18;
	public static final String CP850_ENCODING = "Cp850";
	public static final int SIZE_30 = 30;
	public static final int SIZE_34_B = 34;
	public static final int SIZE_12_C = 12;
	public static final int SIZE_1_B = 1;
	public static final int SIZE_22 = 22;
	public static final int SIZE_36 = 36;
	public static final long ZIP64_END_LOCATOR_SIGNATURE = 0x07064B50;
	public static final String OFFSET_CENTRAL_DIR_KEY = "offsetCentralDir";
	public static final int SIZE_50 = 50;
	public static final String PATH_SEPARATOR = "/";
	public static final int AES_EXTRA_ID = 39169;
	public static final int SIZE_16_B = 16;
	public static final int SIZE_8 = 8;
	/**
	 * READ_WRITE_MODE and READ_MODE match the mode strings that java.io.RandomAccessFile accepts.
	 */
	public static final String READ_WRITE_MODE = "rw";
	public static final int SIZE_46 = 46;
	public static final int SIZE_22_B = 22;
	public static final int SIZE_28 = 28;
	public static final int SIZE_10_B = 10;
	public static final String READ_MODE = "r";
	public static final int SIZE_6 = 6;
	public static final int BUFFER_SIZE = 4096;
	public static final int SIZE_20 = 20;
	public static final long ARCHIVE_EXTRA_DATA_SIGNATURE = 0x08064B50;
	public static final int SIZE_1_C = 1;
	public static final int SIZE_38_B = 38;
	public static final int SIZE_1_D = 1;
	public static final String TURKISH_ENCODING = "windows-1254";
	public static final int SIZE_32 = 32;
	public static final long CENTRAL_HEADER_SIGNATURE = 0x02014B50;
	public static final int SIZE_14 = 14;
	public static final int SIZE_2_B = 2;
	public static final int SIZE_2_C = 2;
	public static final int SIZE_20_B = 20;
	public static final int SIZE_4 = 4;
	public static final int SIZE_4_B = 4;
	public static final int SIZE_10_C = 10;
	public static final int SIZE_28_B = 28;
	public static final int SIZE_8_B = 8;
	public static final int SIZE_18_B = 18;
	public static final int SIZE_26 = 26;
	public static final int SIZE_22_C = 22;
	/**
	 * 2^32 - 1 is the largest unsigned 32-bit value; it must be a long because it exceeds
	 * Integer.MAX_VALUE.
	 */
	public static final long MAX_UNSIGNED_INT = 4294967295L;
	public static final int SIZE_14_B = 14;
	public static final int SIZE_6_B = 6;
	public static final long END_OF_CENTRAL_DIR_SIGNATURE = 0x06054B50;
	public static final int SIZE_16_C = 16;
	public static final int SIZE_32_B = 32;
	public static final int SIZE_4_C = 4;
	public static final long ZIP64_END_SIGNATURE = 0x06064B50;
	/**
	 * Holds the same value as DATA_DESCRIPTOR_SIGNATURE under a second name.
	 */
	public static final long DATA_DESCRIPTOR_SIGNATURE_B = 0x08074B50;
	public static final String VERSION_STRING = "1.3.2";
	/**
	 * 0xFFFF is 65535, the largest unsigned 16-bit value.
	 */
	public static final int MAX_UNSIGNED_SHORT = 0xFFFF;
	public static final int SIZE_42 = 42;
	public static final int SIZE_8_C = 8;
	public static final long DIGITAL_SIGNATURE_SIGNATURE = 0x05054B50;
	public static final int SIZE_30_B = 30;
	public static final int SIZE_3 = 3;
	public static final int SIZE_18_C = 18;
	public static final int SIZE_10_D = 10;
	public static final String UTF8_ENCODING = "UTF8";
	public static final long LOCAL_FILE_HEADER_SIGNATURE = 0x04034B50;
	public static final int SIZE_12_D = 12;
	public static final int SIZE_16_D = 16;
	public static final int SIZE_33 = 33;
	public static final int SIZE_48 = 48;
	public static final int SIZE_35 = 35;
	public static final int SIZE_16_E = 16;
	public static final int SIZE_8_D = 8;
	/**
	 * 2048 is 1 << 11, so flags & UTF8_FLAG isolates bit 11.
	 */
	public static final int UTF8_FLAG = 2048;

	/**
	 * System.getProperty returns null for an unset property, so these two may be null; they are
	 * not compile-time constants.
	 */
	public static final String FILE_ENCODING = System.getProperty("file.encoding");
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

}
