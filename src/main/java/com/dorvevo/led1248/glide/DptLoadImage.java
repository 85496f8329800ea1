/*
 * Loads GIF images from a URL into Android views, keeping each file in a folder under the app's
 * cache directory. When the file is missing it downloads it with DptDownload, then decodes it with
 * Glide through a DptFile wrapper. One load overload shows the GIF in an ImageView. The other
 * pulls every frame out of Glide's decoder, converts each frame to DrawItem lists with a converter
 * picked by DeviceManager.DEVICE_TYPE, and hands the result to a DrawView. Converted frames and
 * the first-frame delay are kept in two static maps keyed by the full URL, so a repeated call for
 * the same URL skips disk, download and decoding.
 */
package com.dorvevo.led1248.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
import com.dorvevo.library.commom.logger.CLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DptLoadImage {


    /**
     * Name of the subfolder that holds downloaded files. getFile and both load methods build their
     * path from it under the internal cache, while getEptCachePath uses it under the external
     * cache instead.
     */
    private static final String DPT_CACHE_DIR = "coolled1248imagechache";
    private static final String TAG = DptLoadImage.class.getSimpleName();
    /**
     * In-memory cache of converted frames, with one inner list per GIF frame, keyed by the full
     * URL string. The shown code only adds entries, so it grows for the life of the process and is
     * shared by every caller.
     */
    private static  Map<String,List<List<DrawItem>>>  imageDataMap = new HashMap<>();
    /**
     * Holds the first frame's delay for each URL in imageDataMap. Both maps are filled together,
     * so a key present in one is present in the other.
     */
    private static  Map<String,Integer>  speedDataMap = new HashMap<>();


    /**
     * True only when the cached file for this URL already exists on disk. It never starts a
     * download.
     */
    public static   boolean isLoadSuccess(Context context, final String fileUrl){
        return getFile(context,fileUrl)!=null;
    }


    /**
     * Returns the cached file wrapped in DptFile, or null when nothing has been downloaded for
     * this URL yet. It creates the cache folder as a side effect.
     */
    public static   DptFile getFile(Context context, final String fileUrl){
        String cachePath = context.getCacheDir().getAbsolutePath();
        File appCacheDir = new File(cachePath + File.separator + DPT_CACHE_DIR);
        if (!appCacheDir.exists()) {
            CLog.i(TAG,"不存在缓存文件夹，进行创建");
            appCacheDir.mkdir();
        }
        String name = fileUrl.substring(fileUrl.lastIndexOf("/"));
        File cacheFile = new File(appCacheDir, name);
        if (cacheFile.exists()) {
            return  new DptFile(cacheFile);
        }
        return null;
    }

    /**
     * Shows the GIF for fileUrl in imageView, either from the cache file or after a download.
     * defaultResource is shown in the meantime, and erroResource on any failure.
     */
    public static void load(final String fileUrl, final int defaultResource, final int erroResource, final ImageView imageView) {
        Context context = imageView.getContext();
        String cachePath = context.getCacheDir().getAbsolutePath();
        File appCacheDir = new File(cachePath + File.separator + DPT_CACHE_DIR);
        if (!appCacheDir.exists()) {
            CLog.i(TAG,"不存在缓存文件夹，进行创建");
            appCacheDir.mkdir();
        }
        String name;
        try {
            // This sits inside the try, so a URL without "/" ends in the error image instead of
            // throwing to the caller.
            name = fileUrl.substring(fileUrl.lastIndexOf("/"));
            File cacheFile = new File(appCacheDir, name);
            if (cacheFile.exists()) {
                // Passing DptFile as the model routes the load through DptModelLoader, which turns
                // the file into an input stream for Glide's GIF decoder.
                Glide.with(context).asGif().load( new DptFile(cacheFile)).placeholder(defaultResource).into(imageView);
            } else {
                imageView.setImageResource(defaultResource);
                // The file is saved under the same folder and name that the existence check above
                // uses, so the next call for this URL takes the cache branch.
                DptDownload.okHttpDownloadFile(fileUrl, appCacheDir.getAbsolutePath(), name, new DptDownload.CallBackDownloadFile() {
                    @Override
                    public void onDownloadOk(String filePath) {
                        // imageView.post runs the Glide call on the view's UI thread, which
                        // Glide's into(ImageView) requires.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(context).asGif().load( new DptFile(new File(filePath))).into(imageView);
                            }
                        });
                    }
                    @Override
                    public void onFailure(IOException e) {
                        showErrorImage(erroResource,imageView);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorImage(erroResource,imageView);
        }
    }




    /**
     * Works like the ImageView overload, but the GIF ends up as per-frame DrawItem lists in
     * drawView. imageView only shows placeholder or error images and is hidden once drawView has
     * data. Lookup order is the memory map, then the cache file, then a download.
     */
    public static void load(final String fileUrl, final int defaultResource, final int erroResource, final ImageView imageView , DrawView drawView) {
        Context context = imageView.getContext();
        String cachePath ;
        File appCacheDir ;
        String name;
        //先去找缓存
        try {
            // On a memory hit there is no file access or decoding: the stored frames and delay go
            // straight to drawView.
            if(imageDataMap.containsKey(fileUrl)){
                CLog.i(TAG,"imageDataMap.containsKey(imgUrl)>>>1>>>"+fileUrl);
                drawView.setListData(imageDataMap.get(fileUrl),  speedDataMap.get(fileUrl));
                imageView.setVisibility(View.INVISIBLE);
            } else {
                CLog.i(TAG,"imageDataMap.notContainsKey(imgUrl)>>>2>>>"+fileUrl);
                cachePath = context.getCacheDir().getAbsolutePath();
                appCacheDir = new File(cachePath + File.separator + DPT_CACHE_DIR);
                if (!appCacheDir.exists()) {
                    CLog.i(TAG,"不存在缓存文件夹，进行创建");
                    appCacheDir.mkdir();
                }
                name = fileUrl.substring(fileUrl.lastIndexOf("/"));
                File cacheFile = new File(appCacheDir, name);
                if (cacheFile.exists()) {
                    // A SimpleTarget is used because the decoded GifDrawable is never displayed;
                    // it is only taken apart for its frames.
                    Glide.with(context).asGif().load( new DptFile(cacheFile)).placeholder(defaultResource).into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            try {
                                List<List<DrawItem>> list = new ArrayList<>();
                                List<Bitmap>[] bitmaps=new List[]{new ArrayList<>()};

                                Drawable.ConstantState constantState=resource.getConstantState();
                                Class<?> drawableClass=constantState.getClass();
                                // Reflection reads Glide's private fields "frameLoader" and then
                                // "gifDecoder". If either name is missing, the exception lands in
                                // the catch below, so drawView is never filled and imageView
                                // shows the error image.
                                Field frameLoaderField = drawableClass.getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                Object frameLoader=frameLoaderField.get(constantState);
                                Class frameLoaderClass = frameLoader.getClass();
                                Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                StandardGifDecoder gifDecoder= (StandardGifDecoder) gifDecoderField.get(frameLoader);
                                // Only the first frame's delay is kept, and it is used as the
                                // speed for the whole animation. Frames with other delays still
                                // play at this one value.
                                int speed=gifDecoder.getDelay(0);
                                // Glide has already advanced the decoder to frame 0, so it is reset
                                // and advance() runs before each getNextFrame(). With 5 frames the
                                // list ends up holding frames 0 to 4 in order.
                                gifDecoder.resetFrameIndex();
                                for (int i = 0; i <gifDecoder.getFrameCount(); i++) {
                                    gifDecoder.advance();
                                    bitmaps[0].add(gifDecoder.getNextFrame());
                                }
                                CLog.i(TAG,"getDrawItemsFromGif>>>>bitmaps.size>>>"+bitmaps[0].size());
                                // Each bitmap becomes one entry of list, so list.size() equals the
                                // GIF's frame count.
                                for (Bitmap bitmap : bitmaps[0]) {
                                    CLog.i(TAG,"bitmap>>width>>>height>>>"+bitmap.getWidth()+">>>"+bitmap.getHeight());

                                    // Types 20 to 25 and 29 to 32 take the CoolLEDU converter. Every
                                    // other type, 26 to 28 included, takes the 32128 converter.
                                    if(DeviceManager.DEVICE_TYPE==20
                                            ||DeviceManager.DEVICE_TYPE==21
                                            ||DeviceManager.DEVICE_TYPE==29
                                            ||DeviceManager.DEVICE_TYPE==22
                                            ||DeviceManager.DEVICE_TYPE==23
                                            ||DeviceManager.DEVICE_TYPE==30
                                            ||DeviceManager.DEVICE_TYPE==25
                                            ||DeviceManager.DEVICE_TYPE==31
                                            ||DeviceManager.DEVICE_TYPE==32
                                            ||DeviceManager.DEVICE_TYPE==24){

                                        list.add(TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap));
                                    }else {
                                        list.add(TextEmojiManager32128.getDrawItemsFromBitmap(bitmap));
                                    }
                                }
                                //缓存
                                imageDataMap.put(fileUrl,list);
                                // Both maps are written before drawView is updated, so any later
                                // call with the same URL takes the memory branch at the top.
                                speedDataMap.put(fileUrl,speed);

                                drawView.setListData(list,speed);
                                // Hiding imageView leaves drawView as the visible output.
                                imageView.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErrorImage(erroResource,imageView);
                            }
                        }
                    });
                } else {
                    // The view is made visible again because an earlier memory or decode hit may
                    // have hidden it. Without this, the default image would not be seen during the
                    // download.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(defaultResource);
                    DptDownload.okHttpDownloadFile(fileUrl, appCacheDir.getAbsolutePath(), name, new DptDownload.CallBackDownloadFile() {
                        @Override
                        public void onDownloadOk(String filePath) {
                            // The whole decode runs inside post, so the Glide request starts on
                            // the UI thread.
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(context).asGif().load(  new DptFile(new File(filePath))).into(new SimpleTarget<GifDrawable>() {
                                        @Override
                                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                            try{
                                                List<List<DrawItem>> list = new ArrayList<>();
                                                List<Bitmap>[] bitmaps=new List[]{new ArrayList<>()};

                                                Drawable.ConstantState constantState=resource.getConstantState();
                                                Class<?> drawableClass=constantState.getClass();
                                                // Same reflective path as the disk-cache branch. A
                                                // missing field here is handled in the
                                                // same way.
                                                Field frameLoaderField = drawableClass.getDeclaredField("frameLoader");
                                                frameLoaderField.setAccessible(true);
                                                Object frameLoader=frameLoaderField.get(constantState);
                                                Class frameLoaderClass = frameLoader.getClass();
                                                Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                                                gifDecoderField.setAccessible(true);
                                                StandardGifDecoder gifDecoder= (StandardGifDecoder) gifDecoderField.get(frameLoader);
                                                // Uses the same single-delay speed as the disk-cache
                                                // branch, and the log line records it.
                                                int speed=gifDecoder.getDelay(0);
                                                CLog.i(TAG,"Speed>>>"+speed);

                                                // Reset, then advance() before getNextFrame() again,
                                                // so the list starts at frame 0.
                                                gifDecoder.resetFrameIndex();
                                                for (int i = 0; i <gifDecoder.getFrameCount(); i++) {
                                                    gifDecoder.advance();
                                                    bitmaps[0].add(gifDecoder.getNextFrame());
                                                }
                                                CLog.i(TAG,"getDrawItemsFromGif>>>>bitmaps.size>>>"+bitmaps[0].size());
                                                // The device-type rule here matches the disk-cache
                                                // branch, so a change to either list has to be made
                                                // in both places.
                                                for (Bitmap bitmap : bitmaps[0]) {
                                                    CLog.i(TAG,"bitmap>>width>>>height>>>"+bitmap.getWidth()+">>>"+bitmap.getHeight());
                                                    if(DeviceManager.DEVICE_TYPE==20
                                                            ||DeviceManager.DEVICE_TYPE==21
                                                            ||DeviceManager.DEVICE_TYPE==29
                                                            ||DeviceManager.DEVICE_TYPE==22
                                                            ||DeviceManager.DEVICE_TYPE==23
                                                            ||DeviceManager.DEVICE_TYPE==30
                                                            ||DeviceManager.DEVICE_TYPE==25
                                                            ||DeviceManager.DEVICE_TYPE==31
                                                            ||DeviceManager.DEVICE_TYPE==32
                                                            ||DeviceManager.DEVICE_TYPE==24){
                                                        list.add(TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap));
                                                    }else {
                                                        list.add(TextEmojiManager32128.getDrawItemsFromBitmap(bitmap));
                                                    }
                                                }
                                                //缓存
                                                imageDataMap.put(fileUrl,list);
                                                // From here on, this download branch stores and
                                                // shows results exactly like the disk-cache branch.
                                                speedDataMap.put(fileUrl,speed);

                                                drawView.setListData(list,speed);
                                                imageView.setVisibility(View.INVISIBLE);

                                            }catch (Exception e){
                                                e.printStackTrace();
                                                showErrorImage(erroResource,imageView);
                                            }



                                        }
                                    });
                                }
                            });
                        }
                        @Override
                        public void onFailure(IOException e) {
                            // On a download failure, imageView keeps the default image until the
                            // posted error image replaces it. drawView is not touched.
                            showErrorImage(erroResource,imageView);
                        }
                    });
                }
            }

        } catch (Exception e) {
            // Catches synchronous errors, such as a URL without "/". Errors inside the
            // asynchronous callbacks are handled by their own catch blocks.
            e.printStackTrace();
            showErrorImage(erroResource,imageView);
        }


    }


    /**
     * Posts the Glide load of erroResource to the view, so download and decode callbacks on any
     * thread can call it.
     */
    private static void showErrorImage(int erroResource,final ImageView imageView) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(imageView.getContext()).load(erroResource).into(imageView);
            }
        });
    }


    /**
     * Returns the folder under the external cache directory, not the internal one used by getFile
     * and load, and does not create it.
     */
    public static File getEptCachePath(Context context){
        // getExternalCacheDir can return null when external storage is unavailable, and this line
        // then throws.
        String cachePath = context.getExternalCacheDir().getAbsolutePath();
        File appCacheDir = new File(cachePath + File.separator + DPT_CACHE_DIR);
        return  appCacheDir;
    }


}
