/*
 * Holds the program-list data types and a lazily created singleton, and sends saving, reading and
 * removing of objects by file key through CacheManager. ProgramInfoItem pairs a file key with one
 * of the DATA_ constants. ProgramInfoList wraps a list of such items, so both can be written as
 * Serializable objects. newKey hands out strictly increasing clock-based keys for new files.
 */
package com.dorvevo.led1248.light.coolledx;

import com.dorvevo.library.commom.cache.CacheManager;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CoolledxDataManager {
    /**
     * Values stored in ProgramInfoItem.dataType to say what kind of content the keyed file holds.
     */
    public static final int DATA_TEXT = 0x01;
    public static final int DATA_GRAFFITI = 0x02;
    public static final int DATA_ANIMATION = 0x03;

    private final static String TAG = CoolledxDataManager.class.getSimpleName();


    public static class ProgramInfoItem implements Serializable {
        private static final long serialVersionUID = -6289153664348923920L;
        public String fileAddressKey;
        public int dataType;

        public ProgramInfoItem() {

        }

        public ProgramInfoItem(String fileAddressKey, int dataType) {
            this.fileAddressKey = fileAddressKey;
            this.dataType = dataType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ProgramInfoItem that = (ProgramInfoItem) o;
            // Two items are equal only when both the type and the key match; hashCode uses the
            // same two fields, so items behave consistently in sets and maps.
            return dataType == that.dataType && fileAddressKey.equals(that.fileAddressKey);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fileAddressKey, dataType);
        }

        @Override
        public String toString() {
            return "ProgramInfoItem{" +
                    "fileAddressKey='" + fileAddressKey + '\'' +
                    ", dataType=" + dataType +
                    '}';
        }
    }

    public static class ProgramInfoList implements Serializable {
        private static final long serialVersionUID = -3312610983175146340L;
        public List<ProgramInfoItem> programInfoItems;

        public ProgramInfoList() {
        }

        public ProgramInfoList(List<ProgramInfoItem> programInfoItems) {
            this.programInfoItems = programInfoItems;
        }

        @Override
        public String toString() {
            return "ProgramInfoList{" +
                    "programInfoItems=" + programInfoItems +
                    '}';
        }
    }


    /**
     * volatile lets the double-checked lock below publish a fully built instance to other threads.
     */
    public static volatile CoolledxDataManager mInstance;

    public static CoolledxDataManager getInstance() {
        if (mInstance == null) {
            synchronized (CoolledxDataManager.class) {
                if (mInstance == null) {
                    mInstance = new CoolledxDataManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Returns CacheManager's success flag for clearing the given key.
     */
    public static boolean removeData(String fileKey) {
        return CacheManager.clearCache(fileKey);
    }

    /**
     * setData and saveData both call the same CacheManager write and return its success flag.
     */
    public static boolean setData(String fileKey, Object data) {
        return CacheManager.writeObject(data, fileKey);
    }

    public static boolean saveData(String fileKey, Object data) {
        return CacheManager.writeObject(data, fileKey);
    }

    private static long mLastKey;

    /**
     * A file key from the clock that no earlier call returned. Items saved in one loop (an older
     * list converted, several animations shared) fall in one millisecond and would share a file.
     */
    public static synchronized String newKey() {
        // Takes the clock time unless it is not past the last key. Example: a last key of 1000
        // with the clock at 1000 gives 1001; a later clock of 1005 gives 1005. synchronized keeps
        // two threads from reading the same mLastKey.
        mLastKey = Math.max(mLastKey + 1, System.currentTimeMillis());
        return String.valueOf(mLastKey);
    }

    /**
     * The result type is chosen by the caller's assignment, with no check here.
     */
    public static <T> T getData(String fileKey) {
        return CacheManager.readObject(fileKey);
    }

}
