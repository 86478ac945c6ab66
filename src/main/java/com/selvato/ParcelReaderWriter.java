/*
 * Writes values into an Android Parcel as a run of tagged fields and reads them back by field id.
 * Each field is a length int, an id int, then its payload: startField writes the header with a
 * zero length, and finishSection, also run by the next startField, patches in the real length.
 * Reading, seekToField walks those headers from startPosition toward endPosition, jumping by each
 * stored length, and leaves the parcel at the requested payload. startSection gives a nested
 * instance over the same parcel for a field holding its own fields.
 */
package com.selvato;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.RestrictTo;

import com.text.TextConcat;

import java.lang.reflect.Method;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelReaderWriter extends ParcelBase {

    /**
     * Store of offsets for entities in the current message section.
     */

    public final SparseIntArray offsets = new SparseIntArray();

    /**
     * Internal parcel field for messaging.
     */

    public final Parcel parcel;

    /**
     * Id of the field currently being written, or -1 before the first one.
     */

    public int markerPos = -1;

    /**
     * Exclusive end of the region this instance seeks in.
     */
    public final int endPosition;

    public final String indent;

    public final int startPosition;

    /**
     * Offset of the next field header seekToField will read.
     */
    public int cursor = 0;
    /**
     * Id from the last header seekToField read; -1 until the first one.
     */
    public int currentKey = -1;

    /**
     * Creates a ParcelReaderWriter over the parcel's data from its current position.
     *
     * @param parcel to direct the reader writer
     */

    public ParcelReaderWriter(Parcel parcel) {
        // Covers the parcel from its current position to the end of its data, with an empty indent
        // and fresh method and class maps.
        this(
                parcel,
                parcel.dataPosition(), parcel.dataSize(), "",
                new androidx.collection.ArrayMap<>(), new androidx.collection.ArrayMap<>(), new androidx.collection.ArrayMap<>());
    }

    public ParcelReaderWriter(Parcel parcel,
                              int startPosition, int endPosition, String indent,
                              androidx.collection.ArrayMap<String, Method> writeMethods,
                              androidx.collection.ArrayMap<String, Method> readMethods,
                              androidx.collection.ArrayMap<String, Class> classMap) {

        super(writeMethods, readMethods, classMap);

        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.cursor = startPosition;
        this.indent = indent;
    }

    @Override
    public void finishSection() {

        // Nothing to patch before the first startField. For example, a header at offset 100 whose
        // payload ends at 120 gets length 20, which counts the 8 header bytes, so seekToField's
        // cursor += size lands on the next header.
        if (markerPos >= 0) {
            int start = offsets.get(markerPos);
            int end = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(end - start);                        // write the field's length into its header
            // Restores the write position so later writes append after the payload.
            parcel.setDataPosition(end);
        }
    }

    @Override
    public ParcelBase startSection() {
        // The child starts at the current position. If seekToField has moved cursor, it now points
        // past the matched field, so the child ends there; otherwise, as when writing, the child
        // keeps this end. Its indent is two spaces deeper and it shares the method and class maps.
        return new ParcelReaderWriter(parcel, parcel.dataPosition(),
                cursor == startPosition ? endPosition : cursor,
                TextConcat.concat(new StringBuilder(), indent, "  "),
                writeMethods, readMethods, classMap
        );
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readBytes() {
        // A length of -1 marks a null array, as writeBytes stores it; Parcel.readByteArray then
        // reads the second length that Parcel.writeByteArray stored before the bytes.
        final int len = parcel.readInt();
        if (len < 0) return null;
        final byte[] bytes = new byte[len];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean seekToField(final int fieldId) {

        // Each field starts with its size and id; skip fields until the requested id is reached.

        while (true) {

            // Reaching the end still succeeds if the last header read was the requested field.
            if (cursor >= endPosition) {
                return currentKey == fieldId;
            }

            if (currentKey == fieldId) {
                return true;
            }

            // Ids are compared as decimal text: the initial -1 sorts before any digit, so a header
            // is read first, while currentKey 5 against fieldId 3 compares "5" with "3" and gives
            // up.
            if (
                    String.valueOf(currentKey).compareTo(String.valueOf(fieldId)) > 0
            ) {
                return false;
            }

            // After these two reads the parcel sits at this field's payload, which is where a
            // match leaves it.
            parcel.setDataPosition(cursor);
            int size = parcel.readInt();
            currentKey = parcel.readInt();
            cursor += size;
        }
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Resolves the Parcelable's class through this class's loader.
        return parcel.readParcelable(ParcelReaderWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void startField(int fieldId) {

        // Patches the previous field's length before this header is written.
        finishSection();

        markerPos = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        // Placeholder length, overwritten later by finishSection.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean b) {
        // Stored as a full int; readBoolean treats any nonzero value as true.
        parcel.writeInt(b ? 1 : 0);
    }

    @Override
    public void writeBytes(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence s) {
        TextUtils.writeToParcel(s, parcel, 0);
    }

    @Override
    public void writeInt(int v) {
        parcel.writeInt(v);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }
}
