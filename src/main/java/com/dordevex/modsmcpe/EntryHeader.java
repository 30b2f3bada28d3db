/*
 * Parses a byte record into a name string and a value string. Each has an unsigned 16-bit length:
 * the name length is at offset 0 and the value length at offset 2. The name bytes start at offset
 * 4 and the value bytes follow them. Setters change fields without checking that lengths and
 * strings agree.
 */
package com.dordevex.modsmcpe;

public class EntryHeader extends DataRecord {
    public String name;
    public int nameLength;
    public String value;
    public int valueLength;

    public EntryHeader(DataRecord record, byte[] data) {
        super(record);

        // Masking with 0xffff makes the short unsigned, so -1 becomes 65535.
        this.nameLength = ByteUtils.readShort(data, 0x0) & 0xffff;
        this.valueLength = ByteUtils.readShort(data, 0x2) & 0xffff;
        if (4 + nameLength <= data.length) {
            byte[] nameBytes = new byte[nameLength];
            System.arraycopy(data, 0x4, nameBytes, 0, nameLength);
            name = new String(nameBytes);
        }

        // For example, with 10 data bytes, nameLength 3 and valueLength 4, the check 11 <= 10
        // fails and value stays null.
        if (4 + nameLength + valueLength <= data.length) {
            byte[] valueBytes = new byte[valueLength];
            System.arraycopy(data, 0x4 + nameLength, valueBytes, 0, valueLength);
            value = new String(valueBytes);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValueLength(int valueLength) {
        this.valueLength = valueLength;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }

    public int getValueLength() {
        return valueLength;
    }

    public String getName() {
        return name;
    }

    public int getNameLength() {
        return nameLength;
    }
}
