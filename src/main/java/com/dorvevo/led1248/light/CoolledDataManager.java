/*
 * Stores and loads objects by string key through CacheManager, and defines Serializable program
 * records that are saved that way. All of the cache methods are static and only delegate, so
 * callers can use them without the singleton instance, which holds no state. A ProgramInfoList
 * wraps a list of ProgramInfoItem records. Each record is identified by its cache key and ordered
 * by its selection number.
 */
package com.dorvevo.led1248.light;

import com.dorvevo.library.commom.cache.CacheManager;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CoolledDataManager {
    
    private static final String TAG = CoolledDataManager.class.getSimpleName();
    
    public volatile static CoolledDataManager mInstance;
    
    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads from each creating one.
     */
    public static CoolledDataManager getInstance(){
        if(mInstance==null){
            synchronized (CoolledDataManager.class){
                if(mInstance==null){
                    mInstance=new CoolledDataManager();
                }
            }
        }
        return mInstance;
    }
    
    /**
     * Does the same write as saveData. The boolean is passed straight back from
     * CacheManager.writeObject.
     */
    public static boolean setData(String key,Object data){
        return CacheManager.writeObject(data,key);
    }
    
    public static boolean saveData(String key,Object data){
        return CacheManager.writeObject(data, key);
    }
    
    /**
     * T is inferred from the caller's assignment with no check here, so a stored object of another
     * type fails with ClassCastException at the call site.
     */
    public static  <T> T getData(String key){
        return CacheManager.readObject(key);
    }
    
    public static boolean removeData(String key){
        return CacheManager.clearCache(key);
    }
    
    /**
     * Wraps the program list so it can be cached as one object under one key.
     */
    public static class ProgramInfoList implements Serializable {

        private static final long serialVersionUID = 7321741520251925319L;
        public List<ProgramInfoItem> programInfoItems;

        public ProgramInfoList() {}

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
     * Two items are equal when their fileAddressKey values are equal, whatever their type,
     * selection or count. hashCode uses the same key, so hash-based collections keep one entry per
     * key.
     */
    public static class ProgramInfoItem implements Serializable,Comparable<ProgramInfoItem> {

        private static final long serialVersionUID = -7319082940909692181L;

        public String fileAddressKey;//节目缓存表示
        public int programType;//节目类型
        public int selectedNumber;//选中节目的序号
        public boolean isSelected;//是否被选中
        public int showCount;//节目播放次数

        /**
         * New items start with programType -1, selectedNumber -1 (not selected) and showCount 1,
         * the same defaults used by the other constructors.
         */
        public ProgramInfoItem(String fileAddressKey) {
            this.programType = -1;
            this.selectedNumber = -1;
            this.isSelected = false;
            this.showCount=1;
            this.fileAddressKey = fileAddressKey;
        }

        public ProgramInfoItem(String fileAddressKey, int programType) {
            this.fileAddressKey = fileAddressKey;
            this.programType = programType;
            this.selectedNumber = -1;
            this.isSelected = false;
            this.showCount=1;
        }

        public ProgramInfoItem() {
            this.programType = -1;
            this.selectedNumber = -1;
            this.isSelected = false;
            this.showCount=1;
        }

        @Override
        public String toString() {
            return "ProgramInfoItem{" +
                    "fileAddressKey='" + fileAddressKey + '\'' +
                    ", programType=" + programType +
                    ", selectedNumber=" + selectedNumber +
                    ", isSelected=" + isSelected +
                    ", showCount=" + showCount +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ProgramInfoItem that = (ProgramInfoItem) o;
            return fileAddressKey.equals(that.fileAddressKey);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fileAddressKey);
        }

        @Override
        public int compareTo(ProgramInfoItem programInfoItem) {
            // Sorts ascending by selectedNumber: items numbered 2 and 5 give 2-5=-3, so 2 comes
            // first. Unselected items at -1 sort before any item numbered 0 or higher.
            return this.selectedNumber-programInfoItem.selectedNumber;
        }
    }
}
