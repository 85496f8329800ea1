/*
 * Scans the device's audio library through MediaStore on a background executor and turns each row
 * into a SongBean. Each non-empty result is cached under SONGS_BEAN_KEYS and posted on the event
 * bus as a ScanMusicResultEvent. Constructing an instance registers it with EventAgent and starts
 * the first scan. Each RefreshMusicEvent then starts another scan. A scan that finds no songs
 * writes and posts nothing, so listeners keep the previous list.
 */
package com.dorvevo.led1248.music;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicManager {
    public static final String SONGS_BEAN_KEYS = "SONGS_BEAN_KEYS";
    public static final int M = 1048576;
    /**
     * Integer arithmetic: 3 * 1048576 = 3145728, divided by 10 gives 314572 bytes, and only files
     * larger than that pass the query.
     */
    public static final int FILTER_SIZE = 3 * M / 10;// 默认过滤掉300K以下音乐
    public static final int FILTER_DURATION = 1 * 60 * 1000;

    public static volatile MusicManager mInstance;

    /**
     * Double-checked locking: the inner null check stops a thread that waited on the lock from
     * building a second instance, and volatile publishes the fully built object.
     */
    public static MusicManager getInstance() {
        if (mInstance == null) {
            synchronized (MusicManager.class) {
                if (mInstance == null) {
                    mInstance = new MusicManager();
                }
            }
        }
        return mInstance;
    }

    public MusicManager() {
        init();
    }

    public void init() {
        EventAgent.register(this);
        scanMusic();
    }

    /**
     * After this, RefreshMusicEvent no longer triggers scans, though the object stays held in
     * mInstance.
     */
    public void release() {
        EventAgent.unregister(this);
    }

    /**
     * 刷新音乐
     */
    public static class RefreshMusicEvent {

    }

    /**
     * Delivered on the main thread, but scanMusic only submits a task, so the MediaStore query
     * does not run here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMusicEvent event) {
        scanMusic();
    }

    /**
     * 扫描音乐结果事件
     */
    public static class ScanMusicResultEvent {
        public List<SongBean> songBeans;

        public ScanMusicResultEvent(List<SongBean> songBeans) {
            this.songBeans = songBeans;
        }
    }

    /**
     * 检测SDCard
     */
    private boolean checkSDCard() {
        // Only MEDIA_MOUNTED counts as available; read-only or removed storage sends the query to
        // internal storage.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * 查询音乐
     */
    private Cursor makeSongCursor(Context context, String searchString, String[] selectionArgs) {
        String songSortOrder = MediaStore.Audio.Media.TITLE_KEY;
        // The always-true " 1=1 " lets each filter be appended with " and ", giving for example "
        // 1=1  and _size > 314572".
        StringBuffer selection = new StringBuffer(" 1=1 ");
        if (FILTER_SIZE > 0) {
            selection.append(" and _size > " + FILTER_SIZE);
        }

        // Column order here fixes the positions 0 to 6 read in getSongsForCursor, so the two must
        // change together.
        final String[] projection = new String[]{MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ALBUM_ID};

        boolean isSdCardMounted = checkSDCard();
        if (!TextUtils.isEmpty(searchString)) {
            // the search string is not applied to the selection
        }

        Cursor cursor = null;
        if (isSdCardMounted) {
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection.toString(),
                    selectionArgs, songSortOrder);
        } else {
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.INTERNAL_CONTENT_URI, projection, selection.toString(),
                    selectionArgs, songSortOrder);
        }
        return cursor;
    }

    /**
     * Reads columns by position, in projection order. A null or empty cursor yields an empty list.
     * On an exception the error is reported and the songs read so far are returned. The cursor is
     * closed in every case, so the caller must not use it afterwards.
     */
    private ArrayList<SongBean> getSongsForCursor(Cursor cursor) {
        ArrayList<SongBean> result = new ArrayList<>();
        try {
            if ((cursor != null) && (cursor.moveToFirst())) {
                do {
                    long id = cursor.getLong(0);
                    String data = cursor.getString(1);
                    String title = cursor.getString(2);
                    String artist = cursor.getString(3);
                    long duration = cursor.getLong(4);
                    long size = cursor.getInt(5);
                    long albumId = cursor.getLong(6);
                    SongBean song = new SongBean(id, data, title, artist,
                            duration, size, albumId);
                    result.add(song);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            MobclickAgent.reportError(CoolLED.getInstance(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public static class SongBean implements Serializable {
        private static final long serialVersionUID = -7962015434646418667L;
        public long id;
        public String path;
        public String title;
        public String artist;
        public long duration;
        public long size;
        public long albumId;

        @Override
        public String toString() {
            return "SongBean [id=" + id + ", path=" + path + ", title=" + title
                    + ", artist=" + artist + ", duration=" + duration
                    + ", size=" + size + ", albumId=" + albumId + "]";
        }

        public SongBean(long id, String path, String title, String artist,
                        long duration, long size, long albumId) {
            super();
            this.id = id;
            this.path = path;
            this.title = title;
            this.artist = artist;
            this.duration = duration;
            this.size = size;
            this.albumId = albumId;
        }

        /**
         * Two songs are equal when their MediaStore ids match, whatever their other fields hold.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof SongBean) {
                SongBean obj = (SongBean) o;
                return id == obj.id;
            }
            // For any other type this falls back to identity comparison.
            return super.equals(o);
        }
    }

    /**
     * Serializable wrapper, so the whole song list can be stored by CacheManager under one key.
     */
    public static class SongsBean implements Serializable {
        private static final long serialVersionUID = -686324698188307272L;
        public List<SongBean> songBeans;

        public SongsBean(List<SongBean> songBeans) {
            this.songBeans = songBeans;
        }

        @Override
        public String toString() {
            return "SongsBean [songBeans=" + songBeans + "]";
        }
    }

    private void scanMusic() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Null search string and arguments mean the query is narrowed only by the size
                // filter.
                ArrayList<SongBean> songBeans = getSongsForCursor(makeSongCursor(CoolLED.getInstance(), null, null));
                // An empty scan leaves the cache and listeners untouched rather than clearing
                // them.
                if (songBeans != null && songBeans.size() > 0) {
                    SongsBean songsBean = new SongsBean(songBeans);
                    CacheManager.writeObject(songsBean, SONGS_BEAN_KEYS);
                    EventAgent.post(new ScanMusicResultEvent(songBeans));
                }
            }
        });
    }
}
