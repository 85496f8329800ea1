/*
 * Plugs DptFile into Glide. The model loader accepts every DptFile and keys it by the DptFile
 * itself. The data fetcher reads the whole file into memory, XORs its first 32 bytes with 0xDA and
 * hands Glide the result as an InputStream. The factory creates loader instances for Glide, and
 * readStream reads a stream fully into a byte array.
 */
package com.dorvevo.led1248.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.dorvevo.library.commom.logger.CLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A Glide model loader from DptFile to InputStream. The stream it yields is decoded by whatever
 * decoder the request asks for, such as asGif() in DptLoadImage.
 */
public class DptModelLoader implements ModelLoader<DptFile, InputStream> {

    private static final String TAG = DptModelLoader.class.getSimpleName();

    public DptModelLoader() {
    }

    /**
     * Accepts every DptFile, so this loader serves all DptFile models.
     */
    @Override
    public boolean handles(@NonNull DptFile eptFile) {
        return true;
    }


    @Override
    public LoadData<InputStream> buildLoadData(@NonNull DptFile eptFile, int width, int height, @NonNull Options options) {
        CLog.i(TAG,"buildLoadData："+eptFile.getFile().getAbsolutePath());
        // ObjectKey compares by the DptFile's equals and hashCode, so Glide's cache reuse for a
        // file depends on how DptFile implements them.
        return new LoadData<>(new ObjectKey(eptFile), new DPtDataFetcher(eptFile));
    }




    public static class DPtDataFetcher implements DataFetcher<InputStream> {
        private DptFile file;
        public DPtDataFetcher(@NonNull DptFile model) {
            this.file = model;
        }
        /**
         * Reads the full file, rewrites bytes 0 to 31, then delivers the whole array as one
         * stream. Memory use grows with the file's size.
         */
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            CLog.i(TAG,"图片解密, file= "+ file.getFile().getAbsolutePath());
            if (file == null) return;

            try {
                InputStream is;
                byte[] buffer;
                // A file shorter than 32 bytes makes the loops below index past the array, and
                // that error is rethrown as a RuntimeException.
                byte[] readBuffer =readStream(new FileInputStream(file.getFile()));
                // 前32字节与0xDA异或还原
                buffer = new byte[32]; //定义一个缓冲字节数组
                // Each byte is XORed with 0xDA; for example, a stored 0x00 becomes 0xDA, and
                // applying the same XOR twice gives the byte back.
                for (int i = 0; i < 32; i++) {
                        buffer[i] = (byte) (readBuffer[i] ^ 0xDA);
                }
                // Copies the 32 changed bytes back over the start of readBuffer. Bytes from index
                // 32 on pass through unchanged.
                for (int i = 0; i < 32; i++) {
                    readBuffer[i] = buffer[i];
                }
                is = new ByteArrayInputStream(readBuffer);
                callback.onDataReady(is);
            } catch (FileNotFoundException e) {
                // Errors are rethrown unchecked instead of being reported through
                // callback.onLoadFailed.
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        /**
         * There is nothing to release: readStream has already closed the file stream, and the
         * returned stream only wraps an array.
         */
        @Override
        public void cleanup() {
        }
        @Override
        public void cancel() {
        }
        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device rather than from a remote source.
            return DataSource.LOCAL;
        }
    }


    /**
     * Glide calls this factory to obtain the loader. Each build returns a fresh DptModelLoader,
     * which holds no state.
     */
    public static class DptLoaderFactory implements ModelLoaderFactory<DptFile, InputStream> {

        @Override
        public void teardown() {

        }
        @NonNull
        @Override
        public ModelLoader<DptFile, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new DptModelLoader();
        }
    }

    /**
     * 将InputStream 转换成byte数组
     *
     * @param in
     * @return byte[]
     * @throws Exception
     */
    public static byte[] readStream(InputStream in) throws Exception {
        // Copies the stream into memory in 1024-byte chunks until read returns -1. An empty stream
        // yields an empty array.
        ByteArrayOutputStream outSteam = new   ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while((len = in.read(buffer)) !=  -1){
            outSteam.write(buffer, 0, len);
        }
        // Closes both streams, so the caller's stream cannot be used after this returns.
        outSteam.close();
        in.close();
        return outSteam.toByteArray();
    }




}
