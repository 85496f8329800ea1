package com.dorvevo.led1248.glide;

import com.dorvevo.led1248.CoolLED;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a picture into the cache folder on the shared executor. The file is written under a
 * temporary name and renamed when complete, so a half-written file never counts as cached.
 */
public class DptDownload {

    public interface CallBackDownloadFile {
        void onDownloadOk(String filePath);

        void onFailure(IOException e);
    }

    public static void okHttpDownloadFile(final String fileUrl, final String dir, final String name, final CallBackDownloadFile callBack) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                File file = new File(dir, name);
                File temp = new File(dir, name + ".part");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(CoolLED.serverUrl(fileUrl)).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + fileUrl);
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                    }
                    if (!temp.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    callBack.onDownloadOk(file.getAbsolutePath());
                } catch (IOException e) {
                    temp.delete();
                    callBack.onFailure(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
