/*
 * Imports shared animation and graffiti files from JSON and exports the current drawing or
 * animation to such files. receiveActionSend parses the incoming file on CoolLED's executor and
 * sorts entries by dataType. It checks color type and size against DeviceManager's current device.
 * loadAnimation or loadGraffiti then decode the pixel data for that device family, store it
 * through the matching data manager or CacheManager, and post a ShareResultEvent. The export path
 * runs the other way: shareGraffiti and shareAnimation build the same JSON array, write it under
 * Downloads/CoolLED1248 and pass the path to OpenFileUtils. init must be called before any export,
 * because the export tasks read the stored Context.
 */
package com.dorvevo.led1248.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.coolledm.CoolledmDataManager;
import com.dorvevo.led1248.light.coolledu.CoolleduDataManager;
import com.dorvevo.led1248.light.coolledud.CoolledudDataManager;
import com.dorvevo.led1248.light.coolledx.device1632.Data1632Manager;
import com.dorvevo.led1248.light.coolledx.device1664.Data1664Manager;
import com.dorvevo.led1248.light.coolledx.device1696.Data1696Manager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.utils.FilePathUtils;
import com.dorvevo.led1248.utils.OpenFileUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton that converts between on-screen pixel lists and the shared JSON format. The public
 * share and receive entry points submit their work to CoolLED's executor service, so a caller on
 * the main thread does not wait for file or JSON work. Results reach the UI only as
 * ShareResultEvent posts, never as return values.
 */
public class SharedAnimationManager {
    private static final String TAG = "SharedAnimationManager";

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed instance, not a partly published one.
     */
    public volatile static SharedAnimationManager mInstance;

    public SharedAnimationManager() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static SharedAnimationManager getInstance() {

        if (mInstance == null) {

            synchronized (SharedAnimationManager.class) {

                if (mInstance == null) {
                    mInstance = new SharedAnimationManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Set only by init and read only inside the export tasks, where it is handed to OpenFileUtils;
     * the import path uses CoolLED.getInstance() as its Context instead.
     */
    private Context mContext;

    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * Entry point for a file opened or shared into the app: intents whose MIME type is null, or
     * whose action is neither VIEW nor SEND, are ignored and post no event. Parsing and loading
     * run on the executor. If the JSON array parses but holds no dataType 0 or 1 entries, nothing
     * is posted either.
     */
    public void receiveActionSend(Intent intent) {
        CLog.i(TAG, "receiveActionSend>>>");
        String action = intent.getAction();
        String type = intent.getType();
        if (type != null) {
            if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action)) {
                Uri uri = intent.getData();
                // A separate variable assigned exactly once on each branch, so the anonymous
                // Runnable below can capture it as effectively final.
                Uri finalUri;
                // VIEW intents carry the file in getData; otherwise the code falls back to
                // EXTRA_STREAM, where ACTION_SEND puts an attached file.
                if (uri == null) {
                    finalUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                } else {
                    finalUri = uri;
                }
                CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {

                        // One try covers path lookup, reading, parsing and both load calls, so any
                        // exception raised there, including one from getDrawitems or a data
                        // manager, ends as a single DATA_FORMAT_ERROR event.
                        try {

                            String filePath = FilePathUtils.getFileFromUri(CoolLED.getInstance(), finalUri);
                            CLog.i(TAG, "receiveActionSend>>>filePath>>>" + filePath);
                            String json = FileUtils.getJson(filePath);
                            CLog.i(TAG, "receiveActionSend>>>json>>>" + json);
                            // The top level must be a JSON array, matching what the export methods
                            // write; an object or primitive makes getAsJsonArray throw, which is
                            // caught below.
                            JsonElement jsonElement = JsonParser.parseString(json);
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            Iterator it = jsonArray.iterator();
                            List<ShareAnimationData> animations = new ArrayList<>();
                            List<ShareGraffitiData> graffitis = new ArrayList<>();
                            // These three values are shared by both entry kinds and overwritten by
                            // every entry, so only the last entry in the file decides whether the
                            // device check below passes for both lists.
                            int aniType = 0;
                            int pixelWidth = 0;
                            int pixelHeight = 0;
                            while (it.hasNext()) {
                                // Every array element must be a JSON object; anything else throws
                                // ClassCastException and turns the whole import into
                                // DATA_FORMAT_ERROR.
                                JsonObject jo = (JsonObject) it.next();
                                // dataType 0 is an animation and 1 is a graffiti; any other value
                                // is skipped silently. A missing key makes jo.get return null, and
                                // the following call then throws, so required keys that are absent
                                // also end as DATA_FORMAT_ERROR.
                                int dataType = jo.get("dataType").getAsInt();
                                if (dataType == 0) {
                                    ShareAnimationData shareAnimationData = new ShareAnimationData();
                                    shareAnimationData.dataType = dataType;
                                    ShareAnimationItem shareAnimationItem = new ShareAnimationItem();
                                    JsonObject data = jo.get("data").getAsJsonObject();
                                    // aniType is read from the nested data object, not from the
                                    // entry itself, and must be numeric because getAsInt throws on
                                    // non-numeric JSON.
                                    shareAnimationItem.aniType = data.get("aniType").getAsInt();
                                    shareAnimationItem.pixelWidth = data.get("pixelWidth").getAsInt();
                                    shareAnimationItem.pixelHeight = data.get("pixelHeight").getAsInt();
                                    // Remember this entry's geometry and type for the device check
                                    // after the loop.
                                    pixelWidth = shareAnimationItem.pixelWidth;
                                    pixelHeight = shareAnimationItem.pixelHeight;
                                    aniType = shareAnimationItem.aniType;
                                    shareAnimationItem.frameNum = data.get("frameNum").getAsInt();
                                    shareAnimationItem.delays = data.get("delays").getAsInt();
                                    shareAnimationItem.aniData = new ArrayList<>();

                                    // Raw pixel values are copied unchanged; their layout (packed
                                    // bit planes or RGB triples) is only interpreted later in
                                    // loadAnimation, according to the device.
                                    JsonArray array = data.get("aniData").getAsJsonArray();
                                    for (int i = 0; i < array.size(); i++) {
                                        int value = array.get(i).getAsInt();
                                        shareAnimationItem.aniData.add(value);
                                    }

                                    shareAnimationData.data = shareAnimationItem;
                                    animations.add(shareAnimationData);

                                } else if (dataType == 1) {
                                    ShareGraffitiData shareGraffitiData = new ShareGraffitiData();
                                    shareGraffitiData.dataType = dataType;

                                    ShareGraffitiItem shareGraffitiItem = new ShareGraffitiItem();
                                    JsonObject data = jo.get("data").getAsJsonObject();
                                    shareGraffitiItem.graffitiType = data.get("graffitiType").getAsInt();
                                    shareGraffitiItem.pixelWidth = data.get("pixelWidth").getAsInt();
                                    shareGraffitiItem.pixelHeight = data.get("pixelHeight").getAsInt();
                                    // Graffiti entries overwrite the same shared geometry, so a
                                    // file mixing both kinds is checked against whichever came
                                    // last.
                                    pixelWidth = shareGraffitiItem.pixelWidth;
                                    pixelHeight = shareGraffitiItem.pixelHeight;
                                    aniType = shareGraffitiItem.graffitiType;
                                    shareGraffitiItem.speed = data.get("speed").getAsInt();
                                    shareGraffitiItem.mode = data.get("mode").getAsInt();
                                    // Files without stayTime reuse the mode value as stayTime; a
                                    // file with stayTime keeps its own value.
                                    shareGraffitiItem.stayTime = data.has("stayTime")
                                            ? data.get("stayTime").getAsInt() : shareGraffitiItem.mode;
                                    shareGraffitiItem.graffitiData = new ArrayList<>();

                                    JsonArray array = data.get("graffitiData").getAsJsonArray();
                                    for (int i = 0; i < array.size(); i++) {
                                        int value = array.get(i).getAsInt();
                                        shareGraffitiItem.graffitiData.add(value);
                                    }

                                    shareGraffitiData.data = shareGraffitiItem;

                                    graffitis.add(shareGraffitiData);

                                }
                            }

                            CLog.i(TAG, "parseAnimation>>>List<ShareAnimationData>>>>" + animations.toString());
                            CLog.i(TAG, "parseGraffiti>>> List<ShareGraffitiData>>>>" + graffitis.toString());

                            // Animations and graffiti are handled independently, so a file holding
                            // both can post two events. Both checks use the same last-entry
                            // values; for a device with DEVICE_ROW 16 and DEVICE_COLUMN 32, the
                            // last entry must declare pixelWidth 32 and pixelHeight 16 and the
                            // device's color type.
                            if (animations.size() > 0) {
                                if (aniType == DeviceManager.COOL_LED_DEVICE_COLOR_TYPE
                                        && pixelWidth == DeviceManager.DEVICE_COLUMN
                                        && pixelHeight == DeviceManager.DEVICE_ROW) {
                                    loadAnimation(animations, pixelWidth, pixelHeight);
                                } else {
                                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_DO_NOT_MATCH_DEVICE));
                                }
                            }
                            if (graffitis.size() > 0) {
                                if (aniType == DeviceManager.COOL_LED_DEVICE_COLOR_TYPE
                                        && pixelWidth == DeviceManager.DEVICE_COLUMN
                                        && pixelHeight == DeviceManager.DEVICE_ROW) {

                                    loadGraffiti(graffitis, pixelWidth, pixelHeight);
                                } else {
                                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_DO_NOT_MATCH_DEVICE));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            CLog.i(TAG, "receiveActionSend>>>" + e.getMessage());
                            EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        }
                    }
                });

            }
        }
    }


    /**
     * Converts every parsed animation for the current DEVICE_TYPE and saves them together. Each
     * branch is all-or-nothing: the first animation that fails a check posts DATA_FORMAT_ERROR and
     * returns before anything is saved, discarding animations already converted. Device types
     * outside the listed groups fall through every branch and post no event.
     */
    private void loadAnimation(List<ShareAnimationData> animations, int pixelWidth, int pixelHeight) {

        CLog.i(TAG, "loadAnimation>>>datasize>>>" + animations.size());

        // CoolLEDX/CoolLEDS 1632 devices: seven-color bit-plane data is decoded and stored through
        // Data1632Manager.
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
            CLog.i(TAG, "loadAnimation1632>>>1");
            Data1632Manager.getInstance().getAnimationList(pixelHeight, pixelWidth);


            List<DrawView.AnimationDatas> animationList = new ArrayList<>();


            DrawView.AnimationDatas animationDatas;
            List<List<DrawView.DrawItem>> listDrawItems;
            List<DrawView.DrawItem> drawItems;

            for (ShareAnimationData animationData : animations) {

                ShareAnimationItem shareAnimationItem = animationData.data;
                // Decodes the packed red, green and blue planes into one pixel list per frame; an
                // empty result means the data held fewer than three full planes.
                listDrawItems = getDrawitems(shareAnimationItem.aniData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {

                    // The decoded frame count must equal the declared frameNum. For example, 16
                    // rows by 32 columns use 64 bytes per plane, so 576 values decode to 9 planes
                    // and thus 3 frames, which passes only if frameNum is 3.
                    if (listDrawItems.size() != shareAnimationItem.frameNum) {
                        CLog.i(TAG, "loadAnimation1632>>>listDrawItems.size()>>>" + listDrawItems.size());
                        CLog.i(TAG, "loadAnimation1632>>>shareAnimationItem.frameNum>>>" + shareAnimationItem.frameNum);
                        CLog.i(TAG, "loadAnimation1632>>>1");
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    // With 32 columns, 16 rows and frameNum 3, the summed item count of all frames
                    // must be 1536.
                    int length = pixelWidth * pixelHeight * shareAnimationItem.frameNum;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        CLog.i(TAG, "loadAnimation1632>>>2");
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    // The file's delays value becomes the playback speed, and each decoded pixel
                    // list becomes one frame of the stored animation.
                    animationDatas = new DrawView.AnimationDatas();
                    animationDatas.speed = shareAnimationItem.delays;
                    animationDatas.animationNumber = listDrawItems.size();

                    List<DrawView.AnimationData> animationDataList = new ArrayList<>();
                    DrawView.AnimationData oneAnimation;
                    for (int j = 0; j < listDrawItems.size(); j++) {
                        drawItems = listDrawItems.get(j);
                        oneAnimation = new DrawView.AnimationData(drawItems);
                        animationDataList.add(oneAnimation);
                    }

                    animationDatas.showData = animationDataList;

                    CLog.i(TAG, "loadAnimation1632>>>animationDatas>>>" + animationDatas.toString());

                    animationList.add(animationDatas);


                } else {
                    CLog.i(TAG, "loadAnimation1632>>>3");
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            // animationList is filled only by successful iterations, and any failure has already
            // returned, so an empty list here means the animations list itself was empty.
            if (animationList.size() > 0) {
                CLog.i(TAG, "loadAnimation1632>>>animationData>>>" + animationList.size());
                Data1632Manager.getInstance().saveShareAnimaton(pixelHeight, pixelWidth, animationList);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_ANIMATION_SUCCESS));
            } else {
                CLog.i(TAG, "loadAnimation1632>>>4");
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
            // CoolLEDX/CoolLEDS 1664 devices: the same decoding and checks as the 1632 branch,
            // saved through Data1664Manager instead.
            CLog.i(TAG, "loadAnimation1632>>>2");
            Data1664Manager.getInstance().getAnimationList(pixelHeight, pixelWidth);


            List<DrawView.AnimationDatas> animationList = new ArrayList<>();


            DrawView.AnimationDatas animationDatas;
            List<List<DrawView.DrawItem>> listDrawItems;
            List<DrawView.DrawItem> drawItems;

            for (ShareAnimationData animationData : animations) {

                ShareAnimationItem shareAnimationItem = animationData.data;
                listDrawItems = getDrawitems(shareAnimationItem.aniData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {

                    if (listDrawItems.size() != shareAnimationItem.frameNum) {
                        CLog.i(TAG, "loadAnimation1632>>>listDrawItems.size()>>>" + listDrawItems.size());
                        CLog.i(TAG, "loadAnimation1632>>>shareAnimationItem.frameNum>>>" + shareAnimationItem.frameNum);
                        CLog.i(TAG, "loadAnimation1632>>>1");
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    int length = pixelWidth * pixelHeight * shareAnimationItem.frameNum;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        CLog.i(TAG, "loadAnimation1632>>>2");
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    animationDatas = new DrawView.AnimationDatas();
                    animationDatas.speed = shareAnimationItem.delays;
                    animationDatas.animationNumber = listDrawItems.size();

                    List<DrawView.AnimationData> animationDataList = new ArrayList<>();
                    DrawView.AnimationData oneAnimation;
                    for (int j = 0; j < listDrawItems.size(); j++) {
                        drawItems = listDrawItems.get(j);
                        oneAnimation = new DrawView.AnimationData(drawItems);
                        animationDataList.add(oneAnimation);
                    }

                    animationDatas.showData = animationDataList;

                    CLog.i(TAG, "loadAnimation1632>>>animationDatas>>>" + animationDatas.toString());

                    animationList.add(animationDatas);


                } else {
                    CLog.i(TAG, "loadAnimation1632>>>3");
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (animationList.size() > 0) {
                CLog.i(TAG, "loadAnimation1632>>>animationData>>>" + animationList.size());
                Data1664Manager.getInstance().saveShareAnimaton(pixelHeight, pixelWidth, animationList);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_ANIMATION_SUCCESS));
            } else {
                CLog.i(TAG, "loadAnimation1632>>>4");
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
            // CoolLEDX/CoolLEDS 1696 devices: the same decoding and checks as the 1632 branch,
            // saved through Data1696Manager.
            CLog.i(TAG, "loadAnimation1696>>>2");
            Data1696Manager.getInstance().getAnimationList(pixelHeight, pixelWidth);

            List<DrawView.AnimationDatas> animationList = new ArrayList<>();


            DrawView.AnimationDatas animationDatas;
            List<List<DrawView.DrawItem>> listDrawItems;
            List<DrawView.DrawItem> drawItems;

            for (ShareAnimationData animationData : animations) {

                ShareAnimationItem shareAnimationItem = animationData.data;
                listDrawItems = getDrawitems(shareAnimationItem.aniData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {

                    if (listDrawItems.size() != shareAnimationItem.frameNum) {
                        CLog.i(TAG, "loadAnimation1696>>>listDrawItems.size()>>>" + listDrawItems.size());
                        CLog.i(TAG, "loadAnimation1696>>>shareAnimationItem.frameNum>>>" + shareAnimationItem.frameNum);
                        CLog.i(TAG, "loadAnimation1696>>>1");
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    int length = pixelWidth * pixelHeight * shareAnimationItem.frameNum;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        CLog.i(TAG, "loadAnimation1696>>>2");
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    animationDatas = new DrawView.AnimationDatas();
                    animationDatas.speed = shareAnimationItem.delays;
                    animationDatas.animationNumber = listDrawItems.size();

                    List<DrawView.AnimationData> animationDataList = new ArrayList<>();
                    DrawView.AnimationData oneAnimation;
                    for (int j = 0; j < listDrawItems.size(); j++) {
                        drawItems = listDrawItems.get(j);
                        oneAnimation = new DrawView.AnimationData(drawItems);
                        animationDataList.add(oneAnimation);
                    }

                    animationDatas.showData = animationDataList;

                    CLog.i(TAG, "loadAnimation1696>>>animationDatas>>>" + animationDatas.toString());

                    animationList.add(animationDatas);


                } else {
                    CLog.i(TAG, "loadAnimation1696>>>3");
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (animationList.size() > 0) {
                CLog.i(TAG, "loadAnimation1696>>>animationData>>>" + animationList.size());
                Data1696Manager.getInstance().saveShareAnimaton(pixelHeight, pixelWidth, animationList);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_ANIMATION_SUCCESS));
            } else {
                CLog.i(TAG, "loadAnimation1696>>>4");
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1632
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1696
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96
        ) {
            // CoolLEDM devices store animations as programs rather than animation lists. The
            // seven-color data is decoded as above, and each shared animation becomes its own
            // program.
            CLog.i(TAG, "loadAnimation>>>3");
            CoolledmDataManager.getInstance().getProgramInfoData(pixelHeight, pixelWidth);

            List<DeviceManager.Program> programList = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DeviceManager.Program program;
            DeviceManager.AnimationCombineProgram animationCombineProgram;

            for (ShareAnimationData animationData : animations) {

                ShareAnimationItem shareAnimationItem = animationData.data;
                listDrawItems = getDrawitems(shareAnimationItem.aniData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {

                    if (listDrawItems.size() != shareAnimationItem.frameNum) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    int length = pixelWidth * pixelHeight * shareAnimationItem.frameNum;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }


                    // programType 2 marks an animation program here, versus 1 for the graffiti
                    // programs built in loadGraffiti. Each program holds exactly one combined
                    // part.
                    program = new DeviceManager.Program();
                    program.programType = 2;
                    program.combinePrograms = new ArrayList<>();

                    animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                    animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                    animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    // The animation is placed at the top-left corner and spans the whole panel;
                    // DEVICE_COLUMN and DEVICE_ROW equal pixelWidth and pixelHeight, because
                    // receiveActionSend checked them before calling.
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                    animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                    animationCombineProgram.animationItem.animationProgramContent.speed = shareAnimationItem.delays;

                    program.combinePrograms.add(animationCombineProgram);
                    programList.add(program);


                } else {
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (programList.size() > 0) {
                CLog.i(TAG, "loadAnimation>>>programList size1>>>" + programList.size());
                CoolledmDataManager.getInstance().saveShareProgram(pixelHeight, pixelWidth, programList);
                // CoolLEDM gets its own success code so listeners can tell a saved program from a
                // saved animation list.
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_ANIMATION_SUCCESS_FOR_COOLLEDM));
            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_LESS_AND_EQUAL96
        ) {

            // CoolLEDU devices take full-color data, so aniData is read as RGB triples instead of
            // bit planes.
            CLog.i(TAG, "loadAnimation>>>4");
            CoolleduDataManager.getInstance().getProgramInfoData(pixelHeight, pixelWidth);

            List<DeviceManager.CoolleduProgram> programList = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DeviceManager.CoolleduProgram program;
            DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram;

            for (ShareAnimationData animationData : animations) {

                ShareAnimationItem shareAnimationItem = animationData.data;

                // Every w×h colors form one frame. Each frame list always has w×h items, so the
                // checks below pass once the number of color chunks equals frameNum; a 16×32 frame
                // needs 512 colors, which is 1536 values.
                listDrawItems = getAllColorDrawitems(shareAnimationItem.aniData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {

                    if (listDrawItems.size() != shareAnimationItem.frameNum) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    int length = pixelWidth * pixelHeight * shareAnimationItem.frameNum;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }


                    // Same program shape as the CoolLEDM branch, built from the CoolLEDU program
                    // types.
                    program = new DeviceManager.CoolleduProgram();
                    program.programType = 2;
                    program.combinePrograms = new ArrayList<>();

                    animationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                    animationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                    animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                    animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                    animationCombineProgram.animationItem.animationProgramContent.speed = shareAnimationItem.delays;

                    program.combinePrograms.add(animationCombineProgram);
                    programList.add(program);


                } else {
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (programList.size() > 0) {
                CoolleduDataManager.getInstance().saveShareProgram(pixelHeight, pixelWidth, programList);
                CLog.i(TAG, "loadAnimation>>>programList size1>>>" + programList.size());
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_ANIMATION_SUCCESS_FOR_COOLLEDU));
            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDUD) {

            // The CoolLEDUD device uses the same RGB decoding and program shape as CoolLEDU, but
            // is saved through CoolledudDataManager and reported with its own success code.
            CLog.i(TAG, "loadAnimation>>>5");
            CoolledudDataManager.getInstance().getProgramInfoData(pixelHeight, pixelWidth);

            List<DeviceManager.CoolleduProgram> programList = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DeviceManager.CoolleduProgram program;
            DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram;

            for (ShareAnimationData animationData : animations) {

                ShareAnimationItem shareAnimationItem = animationData.data;

                listDrawItems = getAllColorDrawitems(shareAnimationItem.aniData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {

                    if (listDrawItems.size() != shareAnimationItem.frameNum) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    int length = pixelWidth * pixelHeight * shareAnimationItem.frameNum;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }


                    program = new DeviceManager.CoolleduProgram();
                    program.programType = 2;
                    program.combinePrograms = new ArrayList<>();

                    animationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                    animationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                    animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                    animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                    animationCombineProgram.animationItem.animationProgramContent.speed = shareAnimationItem.delays;

                    program.combinePrograms.add(animationCombineProgram);
                    programList.add(program);


                } else {
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (programList.size() > 0) {
                CLog.i(TAG, "loadAnimation>>>programList size1>>>" + programList.size());
                CoolledudDataManager.getInstance().saveShareProgram(pixelHeight, pixelWidth, programList);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_ANIMATION_SUCCESS_FOR_COOLLEDUD));
            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        }

    }


    /**
     * Converts every parsed graffiti for the current DEVICE_TYPE. Each graffiti must decode to
     * exactly one full frame. As in loadAnimation, the first failure posts DATA_FORMAT_ERROR and
     * returns before anything is saved, and unlisted device types post nothing.
     */
    private void loadGraffiti(List<ShareGraffitiData> mListShareGraffitiData, int pixelWidth, int pixelHeight) {

        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {

            CLog.i(TAG, "loadGraffiti>>>1");
            // 1632 devices keep their saved drawings in CacheManager under a fixed key. A null
            // read, which covers the case where nothing was saved yet, starts from an empty list.
            DrawView.DrawListDatas drawListDatas = (DrawView.DrawListDatas) CacheManager.readObject("LIGHT_X_DRAW_DATA_KEY");


            if (drawListDatas == null) {
                drawListDatas = new DrawView.DrawListDatas();
                drawListDatas.data = new ArrayList<>();
            }

            List<DrawView.DrawListData> newDrawListDatas = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DrawView.DrawListData drawListData;
            for (ShareGraffitiData shareGraffitiData : mListShareGraffitiData) {

                // Seven-color graffiti data decodes the same way as an animation; three planes
                // give exactly one frame.
                listDrawItems = getDrawitems(shareGraffitiData.data.graffitiData, pixelWidth, pixelHeight);
                if (listDrawItems != null && listDrawItems.size() > 0) {


                    // A single frame is expected, so the item count must be w×h; for a 16×32 panel
                    // that is 512. Data holding two frames would give 1024 and be rejected.
                    int length = pixelWidth * pixelHeight;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    drawListData = new DrawView.DrawListData();
                    // Only frame 0 is stored; the length check above guarantees it is the only
                    // frame.
                    drawListData.listData = listDrawItems.get(0);
                    newDrawListDatas.add(drawListData);


                } else {

                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }
            }

            if (newDrawListDatas.size() > 0) {

                // Imported drawings are placed ahead of the existing ones, then the merged list
                // replaces the cached list under the same key.
                if (drawListDatas.data.size() > 0) {
                    newDrawListDatas.addAll(drawListDatas.data);
                }
                drawListDatas.data = newDrawListDatas;
                CacheManager.writeObject(drawListDatas, "LIGHT_X_DRAW_DATA_KEY");
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_GRAFFITI_SUCCESS));

            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {

            CLog.i(TAG, "loadGraffiti>>>2");
            // The key is built from concatenated digits, e.g. height 16 and width 64 give
            // "LIGHT_1664_DRAW_DATA_KEY", so 1664 and 1696 devices each keep a separate cached
            // list.
            String key = "LIGHT_" + pixelHeight + pixelWidth + "_DRAW_DATA_KEY";
            CLog.i(TAG, "loadGraffiti>>>key>>>" + key);
            DrawView.DrawListDatas drawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(key);


            if (drawListDatas == null) {
                drawListDatas = new DrawView.DrawListDatas();
                drawListDatas.data = new ArrayList<>();
            }

            CLog.i(TAG, "loadGraffiti>>>drawListDatasSize>>" + drawListDatas.data.size());

            List<DrawView.DrawListData> newDrawListDatas = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DrawView.DrawListData drawListData;
            for (ShareGraffitiData shareGraffitiData : mListShareGraffitiData) {

                listDrawItems = getDrawitems(shareGraffitiData.data.graffitiData, pixelWidth, pixelHeight);
                if (listDrawItems != null && listDrawItems.size() > 0) {


                    int length = pixelWidth * pixelHeight;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }

                    drawListData = new DrawView.DrawListData();
                    drawListData.listData = listDrawItems.get(0);
                    CLog.i(TAG, "loadGraffiti>>>drawListData>>" + drawListData.toString());
                    newDrawListDatas.add(drawListData);
                    CLog.i(TAG, "loadGraffiti>>>newDrawListData size1>>" + newDrawListDatas.size());


                } else {

                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }
            }

            if (newDrawListDatas.size() > 0) {

                // New drawings first, then the previously cached ones, matching the 1632 branch.
                if (drawListDatas.data.size() > 0) {
                    newDrawListDatas.addAll(drawListDatas.data);
                    CLog.i(TAG, "loadGraffiti>>>newDrawListData size2>>" + newDrawListDatas.size());
                }
                drawListDatas.data = newDrawListDatas;
                CLog.i(TAG, "loadGraffiti>>>drawListDatas size2>>" + drawListDatas.data.size());
                CacheManager.writeObject(drawListDatas, key);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_GRAFFITI_SUCCESS));

            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1696
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1632
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
        ) {

            // CoolLEDM devices, including the wider variants not handled by loadAnimation, receive
            // graffiti as programs saved through CoolledmDataManager.
            CLog.i(TAG, "loadGraffiti>>>3");
            CoolledmDataManager.getInstance().getProgramInfoData(pixelHeight, pixelWidth);

            List<DeviceManager.Program> programList = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DeviceManager.Program program;
            DeviceManager.GraffitiCombineProgram graffitiCombineProgram;

            for (ShareGraffitiData shareGraffitiData : mListShareGraffitiData) {

                ShareGraffitiItem shareGraffitiItem = shareGraffitiData.data;

                listDrawItems = getDrawitems(shareGraffitiItem.graffitiData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {


                    int length = pixelWidth * pixelHeight;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }


                    // programType 1 marks a graffiti program; each imported graffiti becomes its
                    // own program with one combined part.
                    program = new DeviceManager.Program();
                    program.programType = 1;
                    program.combinePrograms = new ArrayList<>();

                    graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                    graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                    // mode, speed and stayTime come straight from the file; stayTime may already
                    // hold the mode value if the file omitted it.
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = shareGraffitiItem.mode;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = shareGraffitiItem.speed;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = shareGraffitiItem.stayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = listDrawItems.get(0);

                    program.combinePrograms.add(graffitiCombineProgram);
                    programList.add(program);


                } else {
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (programList.size() > 0) {
                CLog.i(TAG, "loadAnimation>>>newListProgram size1>>>" + programList.size());
                CoolledmDataManager.getInstance().saveShareProgram(pixelHeight, pixelWidth, programList);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_GRAFFITI_SUCCESS_FOR_COOLLEDM));
            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
        ) {

            // CoolLEDU devices decode graffiti as RGB triples, so one graffiti needs exactly w×h
            // colors; for 16×32 that is 1536 values.
            CLog.i(TAG, "loadGraffiti>>>4");
            CoolleduDataManager.getInstance().getProgramInfoData(pixelHeight, pixelWidth);

            List<DeviceManager.CoolleduProgram> programList = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DeviceManager.CoolleduProgram program;
            DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram;

            for (ShareGraffitiData shareGraffitiData : mListShareGraffitiData) {

                ShareGraffitiItem shareGraffitiItem = shareGraffitiData.data;

                listDrawItems = getAllColorDrawitems(shareGraffitiItem.graffitiData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {


                    int length = pixelWidth * pixelHeight;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }


                    // Same program layout as the CoolLEDM graffiti branch, built from the CoolLEDU
                    // types.
                    program = new DeviceManager.CoolleduProgram();
                    program.programType = 1;
                    program.combinePrograms = new ArrayList<>();

                    graffitiCombineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                    graffitiCombineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = shareGraffitiItem.mode;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = shareGraffitiItem.speed;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = shareGraffitiItem.stayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = listDrawItems.get(0);

                    program.combinePrograms.add(graffitiCombineProgram);
                    programList.add(program);


                } else {
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (programList.size() > 0) {
                CoolleduDataManager.getInstance().saveShareProgram(pixelHeight, pixelWidth, programList);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_GRAFFITI_SUCCESS_FOR_COOLLEDU));
            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDUD) {

            // The CoolLEDUD device mirrors the CoolLEDU branch but saves through
            // CoolledudDataManager and posts its own success code.
            CLog.i(TAG, "loadGraffiti>>>4");
            CoolledudDataManager.getInstance().getProgramInfoData(pixelHeight, pixelWidth);

            List<DeviceManager.CoolleduProgram> programList = new ArrayList<>();

            List<List<DrawView.DrawItem>> listDrawItems;
            DeviceManager.CoolleduProgram program;
            DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram;

            for (ShareGraffitiData shareGraffitiData : mListShareGraffitiData) {

                ShareGraffitiItem shareGraffitiItem = shareGraffitiData.data;

                listDrawItems = getAllColorDrawitems(shareGraffitiItem.graffitiData, pixelWidth, pixelHeight);

                if (listDrawItems != null && listDrawItems.size() > 0) {


                    int length = pixelWidth * pixelHeight;// 数据总的长度

                    int totalP = 0;// 总的像素点

                    for (int j = 0; j < listDrawItems.size(); j++) {

                        totalP += listDrawItems.get(j).size();

                    }

                    if (length != totalP) {
                        EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                        return;
                    }


                    program = new DeviceManager.CoolleduProgram();
                    program.programType = 1;
                    program.combinePrograms = new ArrayList<>();

                    graffitiCombineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                    graffitiCombineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = shareGraffitiItem.mode;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = shareGraffitiItem.speed;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = shareGraffitiItem.stayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = listDrawItems.get(0);

                    program.combinePrograms.add(graffitiCombineProgram);
                    programList.add(program);


                } else {
                    EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));
                    return;
                }

            }


            if (programList.size() > 0) {
                CLog.i(TAG, "loadAnimation>>>newListProgram size1>>>" + programList.size());
                CoolledudDataManager.getInstance().saveShareProgram(pixelHeight, pixelWidth, programList);
                EventAgent.post(new ShareResultEvent(ShareResultEvent.SHARE_GRAFFITI_SUCCESS_FOR_COOLLEDUD));
            } else {
                EventAgent.post(new ShareResultEvent(ShareResultEvent.DATA_FORMAT_ERROR));

            }

        }


    }


    /**
     * Exports one drawing with explicit playback settings. drawItems must hold DEVICE_ROW ×
     * DEVICE_COLUMN items in row-major order, since both encoders index it that way.
     */
    public void shareGraffiti(List<DrawView.DrawItem> drawItems, int mode, int speed, int stayTime) {

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                String filePath = null;
                CLog.i(TAG, "shareGraffiti>>>DeviceManager.COOL_LED_DEVICE_COLOR_TYPE>>>" + DeviceManager.COOL_LED_DEVICE_COLOR_TYPE);
                // The encoding depends on the device's color type: packed bit planes for
                // seven-color devices, RGB triples for colorful ones. For any other type filePath
                // stays null and is still passed on.
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {

                    String jsonData = getGraffiti(new DrawView.DrawListData(drawItems), mode, speed, stayTime);

                    filePath = saveGraffiti(jsonData, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);

                } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_COLORFUL) {

                    String jsonData = getCoolleduGraffiti(new DrawView.DrawListData(drawItems), mode, speed, stayTime);

                    filePath = saveGraffiti(jsonData, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);

                }
                CLog.i(TAG, "shareGraffiti>>>filePath>>>" + filePath);
                // The file is handed over on the executor thread, after it has been written.
                OpenFileUtils.shareFileToThirdApp(mContext, filePath);
            }
        });
    }

    /**
     * Always uses the seven-color encoding, whatever the device's color type. mode, speed and
     * stayTime are not set, so the file carries ShareGraffitiItem's field defaults.
     */
    public void shareGraffiti(DrawView.DrawListData drawListData) {

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                String jsonData = getGraffiti(drawListData);

                String filePath = saveGraffiti(jsonData, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                CLog.i(TAG, "shareGraffiti>>>filePath>>>" + filePath);
                OpenFileUtils.shareFileToThirdApp(mContext, filePath);
            }
        });
    }


    /**
     * 保存数据到本地文件
     *
     * @param text 要保存的文本文件
     */
    private String saveGraffiti(String text, int height, int width) {

        // Returns the absolute path of the written file, or null if any step threw; callers pass
        // the result on without checking it.
        String outFileName = null;
        try {

            // Type 1 puts the graffiti code into the file name, matching the GRAFFITI constant.
            String fileName = getFileName(1, height, width);

            // All exports go to one folder under the public Downloads directory, created on first
            // use.
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + "/CoolLED1248";

            File saveFile = new File(dirPath);
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }

            saveFile = new File(dirPath + File.separator + fileName);
            // try-with-resources closes the stream even if write fails. FileOutputStream truncates
            // an existing file, so two exports of the same kind within the same second, sharing a
            // name, leave only the second.
            try (FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android; the JSON
                // holds only ASCII digits, names and punctuation.
                fileOutputStream.write(text.getBytes());
                fileOutputStream.flush();
            }
            outFileName = saveFile.getAbsolutePath();


            CLog.e(TAG, outFileName);
            CLog.i(TAG, "size>>" + saveFile.length());
        } catch (Exception e) {
            // Any failure, including a missing directory permission, is reported and swallowed;
            // outFileName then remains null.
            CoolLED.reportError(e);
        }

        return outFileName;
    }


    /**
     * Builds a one-entry JSON array for a seven-color graffiti. The entry is tagged dataType 1 and
     * stamped with the current device's color type and size, so it passes the import check on a
     * matching device.
     */
    private String getGraffiti(DrawView.DrawListData drawListData, int mode, int speed, int stayTime) {

        ListShareGraffitiData mListShareGraffitiData = new ListShareGraffitiData();
        ShareGraffitiData mShareGraffitiData = new ShareGraffitiData();

        mShareGraffitiData.dataType = 1;

        ShareGraffitiItem mShareGraffitiItem = new ShareGraffitiItem();
        mShareGraffitiItem.mode = mode;
        mShareGraffitiItem.speed = speed;
        mShareGraffitiItem.stayTime = stayTime;
        mShareGraffitiItem.graffitiType = DeviceManager.COOL_LED_DEVICE_COLOR_TYPE;
        mShareGraffitiItem.pixelHeight = DeviceManager.DEVICE_ROW;
        mShareGraffitiItem.pixelWidth = DeviceManager.DEVICE_COLUMN;

        List<Integer> allData = new ArrayList<>();
        List<Integer> byteRedData = new ArrayList<>();
        List<Integer> byteGreenData = new ArrayList<>();
        List<Integer> byteBlueData = new ArrayList<>();

        List<DrawView.DrawItem> drawItems = drawListData.listData;

        // Returns three lists (red, green, blue), each packed column by column with 8 rows per
        // byte.
        List<List<Integer>> allColorData = getRGBColorsWithAnimationForCooledXSevenColor(drawItems, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);

        byteRedData.addAll(allColorData.get(0));
        byteGreenData.addAll(allColorData.get(1));
        byteBlueData.addAll(allColorData.get(2));

        // Planes are stored red, then green, then blue; getDrawitems relies on this order when it
        // regroups planes into frames.
        allData.addAll(byteRedData);
        allData.addAll(byteGreenData);
        allData.addAll(byteBlueData);


        mShareGraffitiItem.graffitiData = allData;

        mShareGraffitiData.data = mShareGraffitiItem;

        mListShareGraffitiData.listData = new ArrayList<>();
        mListShareGraffitiData.listData.add(mShareGraffitiData);

        Gson gson = new Gson();
        // Only the list is serialized, so the file's top level is a JSON array, as
        // receiveActionSend expects.
        return gson.toJson(mListShareGraffitiData.listData);
    }

    /**
     * Builds a one-entry JSON array for a full-color graffiti, writing three 0–255 values per
     * pixel.
     */
    private String getCoolleduGraffiti(DrawView.DrawListData drawListData, int mode, int speed, int stayTime) {

        ListShareGraffitiData mListShareGraffitiData = new ListShareGraffitiData();
        ShareGraffitiData mShareGraffitiData = new ShareGraffitiData();

        mShareGraffitiData.dataType = 1;

        ShareGraffitiItem mShareGraffitiItem = new ShareGraffitiItem();
        mShareGraffitiItem.mode = mode;
        mShareGraffitiItem.speed = speed;
        mShareGraffitiItem.stayTime = stayTime;
        // Color type 2 is written as a literal, not read from DeviceManager, unlike the
        // seven-color builders.
        mShareGraffitiItem.graffitiType = 2;
        mShareGraffitiItem.pixelHeight = DeviceManager.DEVICE_ROW;
        mShareGraffitiItem.pixelWidth = DeviceManager.DEVICE_COLUMN;

        List<Integer> allData = new ArrayList<>();

        List<DrawView.DrawItem> drawItems = drawListData.listData;


        int position1;
        DrawView.DrawItem drawItem;

        // Column-major walk: for 32 columns, column 1 row 2 reads item 1 + 2 × 32 = 65 and is
        // written as triple number 1 × 16 + 2 = 18 on a 16-row panel. This matches the x = j /
        // height, y = j % height mapping in getAllColorDrawitems.
        for (int j = 0; j < DeviceManager.DEVICE_COLUMN; j++) {

            for (int i = 0; i < DeviceManager.DEVICE_ROW; i++) {

                position1 = j + i * DeviceManager.DEVICE_COLUMN;
                drawItem = drawItems.get(position1);
                CLog.i(TAG, "getCoolleduGraffiti>>>color>>>" + drawItem.color);

                int r, g, b;

                r = Color.red(drawItem.color);
                g = Color.green(drawItem.color);
                b = Color.blue(drawItem.color);


                allData.add(r);
                allData.add(g);
                allData.add(b);


            }

        }

        mShareGraffitiItem.graffitiData = allData;

        mShareGraffitiData.data = mShareGraffitiItem;

        mListShareGraffitiData.listData = new ArrayList<>();
        mListShareGraffitiData.listData.add(mShareGraffitiData);

        Gson gson = new Gson();
        return gson.toJson(mListShareGraffitiData.listData);
    }

    /**
     * Same as the four-argument getGraffiti, except that mode, speed and stayTime keep
     * ShareGraffitiItem's defaults of 247, 1 and 2.
     */
    private String getGraffiti(DrawView.DrawListData drawListData) {

        ListShareGraffitiData mListShareGraffitiData = new ListShareGraffitiData();
        ShareGraffitiData mShareGraffitiData = new ShareGraffitiData();

        mShareGraffitiData.dataType = 1;

        ShareGraffitiItem mShareGraffitiItem = new ShareGraffitiItem();
        mShareGraffitiItem.graffitiType = DeviceManager.COOL_LED_DEVICE_COLOR_TYPE;
        mShareGraffitiItem.pixelHeight = DeviceManager.DEVICE_ROW;
        mShareGraffitiItem.pixelWidth = DeviceManager.DEVICE_COLUMN;

        List<Integer> allData = new ArrayList<>();
        List<Integer> byteRedData = new ArrayList<>();
        List<Integer> byteGreenData = new ArrayList<>();
        List<Integer> byteBlueData = new ArrayList<>();

        List<DrawView.DrawItem> drawItems = drawListData.listData;

        List<List<Integer>> allColorData = getRGBColorsWithAnimationForCooledXSevenColor(drawItems, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);

        byteRedData.addAll(allColorData.get(0));
        byteGreenData.addAll(allColorData.get(1));
        byteBlueData.addAll(allColorData.get(2));

        allData.addAll(byteRedData);
        allData.addAll(byteGreenData);
        allData.addAll(byteBlueData);


        mShareGraffitiItem.graffitiData = allData;

        mShareGraffitiData.data = mShareGraffitiItem;

        mListShareGraffitiData.listData = new ArrayList<>();
        mListShareGraffitiData.listData.add(mShareGraffitiData);

        Gson gson = new Gson();
        return gson.toJson(mListShareGraffitiData.listData);
    }


    /**
     * Exports a multi-frame animation; setSpeed becomes the file's delays value. The branch on
     * color type mirrors the graffiti export, including a null filePath for any other type.
     */
    public void shareAnimation(List<DrawView.AnimationData> mListAnimationDatas, long setSpeed) {


        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                String filePath = null;
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {

                    String jsonData = getAnimationData(mListAnimationDatas, setSpeed);

                    filePath = saveAnimation(jsonData, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);

                } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_COLORFUL) {

                    String jsonData = getCoolleduAnimationData(mListAnimationDatas, setSpeed);

                    filePath = saveAnimation(jsonData, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);

                }
                CLog.i(TAG, "shareAnimation>>>filePath>>>" + filePath);
                OpenFileUtils.shareFileToThirdApp(mContext, filePath);
            }
        });


    }

    /**
     * Builds a seven-color animation entry. Every frame is packed into three planes, and the
     * planes are then regrouped by color across all frames.
     */
    private String getAnimationData(List<DrawView.AnimationData> mListAnimationDatas, long speed) {

        ListShareAnimationData mListShareAnimationData = new ListShareAnimationData();
        ShareAnimationData mShareAnimationData = new ShareAnimationData();

        mShareAnimationData.dataType = 0;

        ShareAnimationItem mShareAnimationItem = new ShareAnimationItem();
        mShareAnimationItem.aniType = DeviceManager.COOL_LED_DEVICE_COLOR_TYPE;
        mShareAnimationItem.pixelHeight = DeviceManager.DEVICE_ROW;
        mShareAnimationItem.pixelWidth = DeviceManager.DEVICE_COLUMN;
        // The long speed is narrowed to int; a Java narrowing cast keeps only the low 32 bits.
        mShareAnimationItem.delays = (int) speed;
        // frameNum records the input frame count, which the import compares against the number of
        // decoded frames.
        mShareAnimationItem.frameNum = mListAnimationDatas.size();

        List<Integer> allData = new ArrayList<>();
        List<Integer> byteRedData = new ArrayList<>();
        List<Integer> byteGreenData = new ArrayList<>();
        List<Integer> byteBlueData = new ArrayList<>();

        List<DrawView.DrawItem> drawItems;

        List<List<Integer>> allColorData;
        // Each frame adds one plane to each color list, so after three frames the red list holds
        // red planes 0, 1 and 2 in order.
        for (DrawView.AnimationData animationData : mListAnimationDatas) {

            drawItems = animationData.drawItems;
            allColorData = getRGBColorsWithAnimationForCooledXSevenColor(drawItems, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);

            byteRedData.addAll(allColorData.get(0));
            byteGreenData.addAll(allColorData.get(1));
            byteBlueData.addAll(allColorData.get(2));

        }

        // Final layout: all red planes, then all green, then all blue. For 3 frames of 16×32 that
        // is 3 × 64 = 192 values per color, 576 in total.
        allData.addAll(byteRedData);
        allData.addAll(byteGreenData);
        allData.addAll(byteBlueData);

        mShareAnimationItem.aniData = allData;

        mShareAnimationData.data = mShareAnimationItem;

        mListShareAnimationData.listData = new ArrayList<>();
        mListShareAnimationData.listData.add(mShareAnimationData);

        Gson gson = new Gson();
        return gson.toJson(mListShareAnimationData.listData);
    }

    /**
     * Builds a full-color animation entry: frames one after another, each encoded column-major as
     * RGB triples like getCoolleduGraffiti. A 16×32 frame adds 1536 values.
     */
    private String getCoolleduAnimationData(List<DrawView.AnimationData> mListAnimationDatas, long speed) {

        ListShareAnimationData mListShareAnimationData = new ListShareAnimationData();
        ShareAnimationData mShareAnimationData = new ShareAnimationData();

        mShareAnimationData.dataType = 0;

        ShareAnimationItem mShareAnimationItem = new ShareAnimationItem();
        // The color type is written as the literal 2, the same value getCoolleduGraffiti uses.
        mShareAnimationItem.aniType = 2;
        mShareAnimationItem.pixelHeight = DeviceManager.DEVICE_ROW;
        mShareAnimationItem.pixelWidth = DeviceManager.DEVICE_COLUMN;

        mShareAnimationItem.delays = (int) speed;
        mShareAnimationItem.frameNum = mListAnimationDatas.size();

        List<Integer> aniData = new ArrayList<>();

        List<DrawView.DrawItem> drawItems;

        DrawView.DrawItem drawItem;
        int position1;
        int r, g, b;

        for (DrawView.AnimationData animationData : mListAnimationDatas) {

            drawItems = animationData.drawItems;

            // Each frame's drawItems must have DEVICE_ROW × DEVICE_COLUMN entries in row-major
            // order; the loop reads them column by column.
            for (int j = 0; j < DeviceManager.DEVICE_COLUMN; j++) {

                for (int i = 0; i < DeviceManager.DEVICE_ROW; i++) {

                    position1 = j + i * DeviceManager.DEVICE_COLUMN;
                    drawItem = drawItems.get(position1);

                    r = Color.red(drawItem.color);
                    g = Color.green(drawItem.color);
                    b = Color.blue(drawItem.color);

                    aniData.add(r);
                    aniData.add(g);
                    aniData.add(b);

                }
            }

        }

        mShareAnimationItem.aniData = aniData;

        mShareAnimationData.data = mShareAnimationItem;

        mListShareAnimationData.listData = new ArrayList<>();
        mListShareAnimationData.listData.add(mShareAnimationData);

        Gson gson = new Gson();
        return gson.toJson(mListShareAnimationData.listData);
    }

    /**
     * Exports a stored animation set; this path always uses the seven-color encoding and takes its
     * delay from animationDatas.speed.
     */
    public void shareAnimation(DrawView.AnimationDatas animationDatas) {

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                String jsonData = getAnimationData(animationDatas);

                String filePath = saveAnimation(jsonData, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                CLog.i(TAG, "shareAnimation>>>filePath>>>" + filePath);
                OpenFileUtils.shareFileToThirdApp(mContext, filePath);
            }
        });

    }

    /**
     * 保存数据到本地文件
     *
     * @param text 要保存的文本文件
     */
    private String saveAnimation(String text, int height, int width) {

        // Same write logic as saveGraffiti, with type 0 in the name, matching the ANIMATION
        // constant.
        String outFileName = null;
        try {

            String fileName = getFileName(0, height, width);

            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + "/CoolLED1248";

            File saveFile = new File(dirPath);
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }

            saveFile = new File(dirPath + File.separator + fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
                fileOutputStream.write(text.getBytes());
                fileOutputStream.flush();
            }
            outFileName = saveFile.getAbsolutePath();


            CLog.e(TAG, outFileName);
            CLog.i(TAG, "size>>" + saveFile.length());
        } catch (Exception e) {
            CoolLED.reportError(e);
        }

        return outFileName;

    }

    /**
     * Same encoding as the list-based getAnimationData, but reads the frames and the speed from an
     * AnimationDatas container.
     */
    private String getAnimationData(DrawView.AnimationDatas animationDatas) {

        ListShareAnimationData mListShareAnimationData = new ListShareAnimationData();
        ShareAnimationData mShareAnimationData = new ShareAnimationData();

        mShareAnimationData.dataType = 0;

        ShareAnimationItem mShareAnimationItem = new ShareAnimationItem();
        mShareAnimationItem.aniType = DeviceManager.COOL_LED_DEVICE_COLOR_TYPE;
        mShareAnimationItem.pixelHeight = DeviceManager.DEVICE_ROW;
        mShareAnimationItem.pixelWidth = DeviceManager.DEVICE_COLUMN;
        mShareAnimationItem.delays = animationDatas.speed;
        // The frame count comes from showData, not from animationNumber, so the two must agree for
        // a file that round-trips.
        mShareAnimationItem.frameNum = animationDatas.showData.size();

        List<Integer> allData = new ArrayList<>();
        List<Integer> byteRedData = new ArrayList<>();
        List<Integer> byteGreenData = new ArrayList<>();
        List<Integer> byteBlueData = new ArrayList<>();

        List<DrawView.DrawItem> drawItems;

        List<List<Integer>> allColorData;
        for (DrawView.AnimationData animationData : animationDatas.showData) {

            drawItems = animationData.drawItems;
            allColorData = getRGBColorsWithAnimationForCooledXSevenColor(drawItems, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);

            byteRedData.addAll(allColorData.get(0));
            byteGreenData.addAll(allColorData.get(1));
            byteBlueData.addAll(allColorData.get(2));

        }

        allData.addAll(byteRedData);
        allData.addAll(byteGreenData);
        allData.addAll(byteBlueData);

        mShareAnimationItem.aniData = allData;

        mShareAnimationData.data = mShareAnimationItem;

        mListShareAnimationData.listData = new ArrayList<>();
        mListShareAnimationData.listData.add(mShareAnimationData);

        Gson gson = new Gson();
        return gson.toJson(mListShareAnimationData.listData);
    }

    /**
     * Name format: device prefix, height x width, type code, timestamp, suffix. For a 1632
     * CoolLEDX device exporting graffiti, the name is "CoolLEDX_16x32_1_" followed by the 14-digit
     * timestamp and ".jt".
     */
    public String getFileName(int type, int height, int width) {

        String fileDesc = "";

        // Devices outside the three groups (for example COOLEDUD and the wider CoolLEDM variants)
        // get an empty prefix, so their names start directly with the size.
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
            fileDesc = "CoolLEDX_";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
            fileDesc = "CoolLEDS_";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1696
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1632
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96
        ) {
            fileDesc = "CoolLEDM_";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
        ) {
            fileDesc = "CoolLEDU_";
        }

        String appendText = height + "x" + width + "_" + type + "_";
        Date now = new Date();
        // A new SimpleDateFormat is created on each call; the format class is not thread-safe, and
        // executor tasks call this method.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_PATTERN);
        String fileName = fileDesc + appendText + sdf.format(now);


        return (fileName + SUFFIX).trim();
    }


    /**
     * The timestamp has second resolution, which is why exports of the same kind within one second
     * share a name.
     */
    private String TIME_PATTERN = "yyyyMMddHHmmss";
    private String SUFFIX = ".jt";

    /**
     * Only ANIMATION (0) and GRAFFITI (1) correspond to values passed to getFileName, by
     * saveAnimation and saveGraffiti respectively.
     */
    private final int ANIMATION = 0;
    private final int GRAFFITI = 1;
    private final int TEXT = 2;
    private final int TEMPLATE = 3;
    private final int ICON = 4;

    /**
     * Decodes packed seven-color data into frames. Data is cut into planes of ceil(yCount/8) ×
     * xCount bytes. Each plane is expanded into a row-major list of "true"/"false" items, and each
     * group of red, green and blue planes is handed to Light1696Utils.getDrawListData to form one
     * frame. Fewer than three planes yields an empty list, which every caller treats as a format
     * error.
     */
    public static List<List<DrawView.DrawItem>> getDrawitems(List<Integer> data, int xCount, int yCount) {
        CLog.i(TAG, "getDrawitems>>input.size" + data.size());

        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
        List<List<DrawView.DrawItem>> drawListData = new ArrayList<>();

        // one byte per 8 rows, rounded up
        int numberPerColumn = yCount / 8 + (yCount % 8 > 0 ? 1 : 0);

        List<Integer> temp;
        // Bytes per plane; for 16 rows and 32 columns, 2 × 32 = 64.
        int eachNumber = numberPerColumn * xCount;
        // Integer division drops any trailing bytes that do not fill a whole plane, so they are
        // ignored rather than rejected.
        int size = data.size() / eachNumber;
        List<List<Integer>> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {

            temp = new ArrayList<>();

            for (int j = 0; j < eachNumber; j++) {
                temp.add(data.get((i * eachNumber) + j));
            }

            result.add(temp);
        }


        for (int i = 0; i < result.size(); i++) {
            List<DrawView.DrawItem> result1 = new ArrayList<>();

            //初始化默认
            for (int j = 0; j < xCount * yCount; j++) {
                // Every pixel starts as "false", so pixels with no bit covering them stay off.
                result1.add(new DrawView.DrawItem(String.valueOf(false)));
            }

            int x;
            int y;

            for (int j = 0; j < result.get(i).size(); j++) {

                int data1 = result.get(i).get(j);
                // Bytes run column by column, top to bottom within a column. With 2 bytes per
                // column, byte 5 is column 2, lower byte (y = 1).
                x = j / numberPerColumn;
                y = j % numberPerColumn;

                if (y < numberPerColumn - 1) {
                    for (int k = 0; k < 8; k++) {
                        // Bit k, counted from the most significant bit, is row y × 8 + k. For
                        // example 0xA0 lights rows 0 and 2 of its group and leaves the others off.
                        result1.get((y * 8 + k) * xCount + x).data = String.valueOf((data1 << k & 0x80) == 0x80);
                    }
                } else {

                    // The last byte of a column covers only the leftover rows; with 12 rows, the
                    // remainder is 4, so rows 8 to 11 use the byte's top four bits. An exact
                    // multiple of 8 uses all 8 bits.
                    int remainder = yCount % 8;
                    if (remainder == 0) {
                        remainder = 8;
                    }

                    for (int k = 0; k < remainder; k++) {
                        result1.get((y * 8 + k) * xCount + x).data = String.valueOf((data1 << k & 0x80) == 0x80);
                    }
                }


            }
            listDrawItems.add(result1);
        }


        // frames are stored as all red planes, then all green planes, then all blue planes
        int colorAnimationNumber = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);
        // With 6 planes, n is 2: frame 0 combines planes 0, 2 and 4, and frame 1 combines planes
        // 1, 3 and 5. Planes beyond a multiple of three are dropped.
        for (int i = 0; i < colorAnimationNumber; i++) {

            drawListData.add(Light1696Utils.getDrawListData(listDrawItems.get(i + colorAnimationNumber * 0), listDrawItems.get(i + colorAnimationNumber * 1),
                    listDrawItems.get(i + colorAnimationNumber * 2), xCount, yCount));
        }

        CLog.i(TAG, "newListDrawItems>>" + drawListData.size());

        return drawListData;
    }

    /**
     * Cuts a list into consecutive chunks of maxLen, the last possibly shorter; for example, 1100
     * items with maxLen 512 give chunks of 512, 512 and 76. An empty list gives no chunks, and a
     * maxLen of 0 throws ArithmeticException.
     */
    private static List<List<Integer>> splitArr(List<Integer> arr, int maxLen) {//这里传入的数组是不固定的，这里要与count这个变量一起配合使用

        int count = arr.size() % maxLen == 0 ? arr.size() / maxLen : arr.size() / maxLen + 1;//当数组余数为0时count等于商，不为0时count等于商加1
        List<List<Integer>> result = new ArrayList<>();// 存放最终拆分结果

        for (int i = 0; i < count; i++) {//自增数字和 count取值直接相关
            int index = i * maxLen;// arr的下标其实值
            List<Integer> temp = new ArrayList<>();//临时存放元素的数组
            int j = 0;
            while (j < maxLen && index < arr.size()) {
                temp.add(arr.get(index++));
                j++;
            }
            result.add(temp);
        }

        return result;

    }

    /**
     * Decodes full-color data into frames: values are read as RGB triples, every pixelWidth ×
     * pixelHeight colors form one frame, and each frame becomes a row-major list with every pixel
     * set on and colored.
     */
    public static List<List<DrawView.DrawItem>> getAllColorDrawitems(List<Integer> drawitems, int pixelWidth, int pixelHeight) {
        CLog.i(TAG, "getAllColorDrawitems>>input.size" + drawitems.size());

        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();

        List<List<Integer>> result = new ArrayList<>();

        List<Integer> colors = new ArrayList<>();

        // Stops before an incomplete triple, so 7 values yield 2 colors and the last value is
        // ignored.
        for (int i = 0; i <= drawitems.size() - 3; i += 3) {
            colors.add(Color.rgb(drawitems.get(i + 0), drawitems.get(i + 1), drawitems.get(i + 2)));
        }

        int size = pixelWidth * pixelHeight;

        // A final partial chunk still becomes a frame; only its first positions are filled.
        result = splitArr(colors, size);

        List<DrawView.DrawItem> mDrawItems;
        int x, y;
        int position1;
        for (List<Integer> drawItems1 : result) {

            //初始化默认
            mDrawItems = new ArrayList<>();
            // Every frame list always has size items, which makes the callers' total-pixel check
            // equivalent to the frame-count check.
            for (int j = 0; j < size; j++) {
                mDrawItems.add(new DrawView.DrawItem());
            }


            for (int j = 0; j < drawItems1.size(); j++) {
                // Colors are column-major: on a 16-row, 32-column panel, color 17 is column 1, row
                // 1, stored at 1 + 1 × 32 = 33.
                x = j / pixelHeight;
                y = j % pixelHeight;

                position1 = x + y * pixelWidth;

                DrawView.DrawItem drawItem = mDrawItems.get(position1);

                // Each decoded color is marked on, even black, so the color value alone decides
                // what is shown.
                drawItem.data = "true";
                drawItem.color = drawItems1.get(j);
            }

            listDrawItems.add(mDrawItems);


        }

        CLog.i(TAG, "getAllColorDrawitems>>>result>>" + listDrawItems.size());
        return listDrawItems;
    }

    /**
     * Encodes one seven-color frame into three packed planes (red, green, blue). Each pixel's
     * color name becomes on/off bits per plane, and each plane is packed into ceil(yCount/8) bytes
     * per column, top row in the high bit. This is the layout getDrawitems reads back.
     */
    public static List<List<Integer>> getRGBColorsWithAnimationForCooledXSevenColor(List<DrawView.DrawItem> listDrawItems, int xCount, int yCount) {

        CLog.i(TAG, "getRGBColorsWithAnimationForCooledXSevenColor drawItems>>>>" + listDrawItems.toString());
        List<List<String>> listList = new ArrayList<>();
        List<String> red = new ArrayList<>();
        List<String> green = new ArrayList<>();
        List<String> blue = new ArrayList<>();


        for (DrawView.DrawItem item : listDrawItems) {


            // Red is set for red, yellow, purple and white; green for green, yellow, cyan and
            // white; blue for blue, purple, cyan and white. Items with null colors, or any other
            // name, are off in all three planes.
            if (item.colors == null) {
                red.add(String.valueOf(false));
            } else {
                if (item.colors.equals(TextEmojiManager1696.RED)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                    red.add(String.valueOf(true));
                } else {
                    red.add(String.valueOf(false));
                }
            }

            if (item.colors == null) {
                green.add(String.valueOf(false));
            } else {
                if (item.colors.equals(TextEmojiManager1696.GREEN)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                    green.add(String.valueOf(true));
                } else {
                    green.add(String.valueOf(false));
                }
            }


            if (item.colors == null) {
                blue.add(String.valueOf(false));
            } else {
                if (item.colors.equals(TextEmojiManager1696.BLUE)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                    blue.add(String.valueOf(true));
                } else {
                    blue.add(String.valueOf(false));
                }
            }


        }

        List<Integer> byteList;

        listList.add(red);
        CLog.i(TAG, "red>>>>" + red.toString());
        listList.add(green);
        CLog.i(TAG, "green>>>>" + green.toString());
        listList.add(blue);
        CLog.i(TAG, "blue>>>>" + blue.toString());
        List<List<Integer>> result = new ArrayList<>();

        double total;
        String ss;
        boolean isTrue;
        int k;
        for (List<String> oneList : listList) {


            byteList = new ArrayList<>();

            // Columns are the outer loop, so each column's bytes are adjacent; for 16 rows, column
            // 3 produces plane bytes 6 and 7.
            for (int i = 0; i < xCount; i++) {

                // one byte per 8 rows, rounded up
                int numberPerColumn = yCount / 8 + (yCount % 8 > 0 ? 1 : 0);

                for (int h = 0; h < numberPerColumn; h++) {

                    int numberPerByte = 8;
                    int remainder = yCount % 8;

                    // Full bytes cover 8 rows; the last byte of a column covers only yCount % 8
                    // rows, or 8 when that is zero.
                    if (h < numberPerColumn - 1) {
                        numberPerByte = 8;
                    } else if (h == numberPerColumn - 1) {

                        if (remainder == 0) {
                            numberPerByte = 8;
                        } else {
                            numberPerByte = remainder;
                        }

                    } else {
                        numberPerByte = 0;
                    }

                    total = 0;
                    for (int j = 0; j < numberPerByte; j++) {

                        // Input items are row-major, so bit j of byte h in column i reads row h ×
                        // 8 + j; for 32 columns, column 2 row 9 is item 2 + 9 × 32 = 290.
                        k = i + (h * 8 + j) * xCount;
                        ss = oneList.get(k);

                        isTrue = Boolean.valueOf(ss);

                        if (isTrue) {
                            // The top row of a byte gets weight 128 and lower rows halve it. With
                            // 12 rows, the last byte sets only its high four bits, so row 11 alone
                            // gives 16.
                            total += 1 * Math.pow(2, 7 - j);
                        } else {
                            total += 0 * Math.pow(2, 7 - j);
                        }
                    }


                    // Each plane ends with xCount × ceil(yCount/8) values from 0 to 255; 64 for a
                    // 16×32 panel.
                    byteList.add((int) total);
                }


            }
            result.add(byteList);
        }


        CLog.i(TAG, "result>>>>" + result);

        return result;

    }

    /**
     * One entry of the shared JSON array. Gson writes field names as JSON keys, and
     * receiveActionSend reads the same keys by name, so renaming a field breaks files in both
     * directions.
     */
    public static class ShareAnimationData {

        public int dataType;
        public ShareAnimationItem data;

        public ShareAnimationData(int dataType, ShareAnimationItem data) {
            this.dataType = dataType;
            this.data = data;
        }

        public ShareAnimationData() {

        }

        @Override
        public String toString() {
            return "ShareAnimationData{" +
                    "dataType=" + dataType +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * Wrapper used while building an export; only its listData is passed to Gson, so the wrapper
     * itself never appears in a file.
     */
    public static class ListShareAnimationData {

        public List<ShareAnimationData> listData;

        public ListShareAnimationData(List<ShareAnimationData> listData) {
            this.listData = listData;
        }

        public ListShareAnimationData() {
        }

        @Override
        public String toString() {
            return "ListShareAnimationData{" +
                    "listData=" + listData +
                    '}';
        }
    }

    /**
     * Animation payload. aniData holds packed bit planes when aniType is the seven-color type, or
     * RGB triples for the colorful type; frameNum and delays are checked or used on import.
     */
    public static class ShareAnimationItem {

        /**
         * The default of 1 is overwritten by every builder in this class and by the importer.
         */
        public int aniType = 1;
        public int pixelHeight;
        public int pixelWidth;
        public int frameNum;
        public int delays;
        public List<Integer> aniData;

        public ShareAnimationItem(int aniType, int pixelHeight, int pixelWidth, int frameNum, int delays, List<Integer> aniData) {
            this.aniType = aniType;
            this.pixelHeight = pixelHeight;
            this.pixelWidth = pixelWidth;
            this.frameNum = frameNum;
            this.delays = delays;
            this.aniData = aniData;
        }

        public ShareAnimationItem() {

        }

        @Override
        public String toString() {
            return "ShareAnimationItem{" +
                    "aniType=" + aniType +
                    ", pixelHeight=" + pixelHeight +
                    ", pixelWidth=" + pixelWidth +
                    ", frameNum=" + frameNum +
                    ", delays=" + delays +
                    ", aniData=" + aniData +
                    '}';
        }
    }


    /**
     * Graffiti entry of the shared array, written with dataType 1; its field names are the JSON
     * keys read by receiveActionSend.
     */
    public static class ShareGraffitiData {

        public int dataType;
        public ShareGraffitiItem data;

        public ShareGraffitiData(int dataType, ShareGraffitiItem data) {
            this.dataType = dataType;
            this.data = data;
        }

        public ShareGraffitiData() {

        }

        @Override
        public String toString() {
            return "ShareGraffitiData{" +
                    "dataType=" + dataType +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * Graffiti counterpart of ListShareAnimationData; only listData is serialized.
     */
    public static class ListShareGraffitiData {

        public List<ShareGraffitiData> listData;

        public ListShareGraffitiData(List<ShareGraffitiData> listData) {
            this.listData = listData;
        }

        public ListShareGraffitiData() {
        }

        @Override
        public String toString() {
            return "ListShareGraffitiData{" +
                    "listData=" + listData +
                    '}';
        }
    }

    /**
     * Graffiti payload: a single frame in graffitiData, encoded like aniData, plus the playback
     * settings copied into device programs on import.
     */
    public static class ShareGraffitiItem {

        public int graffitiType = 1;
        public int pixelHeight;
        public int pixelWidth;
        /**
         * These defaults reach files written by getGraffiti(DrawListData), which does not set
         * mode, speed or stayTime.
         */
        public int mode = 247;
        public int speed = 1;
        public int stayTime = 2;

        public List<Integer> graffitiData;

        public ShareGraffitiItem(int graffitiType, int pixelHeight, int pixelWidth, int mode, int speed, int stayTime, List<Integer> graffitiData) {
            this.graffitiType = graffitiType;
            this.pixelHeight = pixelHeight;
            this.pixelWidth = pixelWidth;
            this.mode = mode;
            this.speed = speed;
            this.stayTime = stayTime;
            this.graffitiData = graffitiData;
        }

        public ShareGraffitiItem() {

        }

        @Override
        public String toString() {
            return "ShareGraffitiItem{" +
                    "graffitiType=" + graffitiType +
                    ", pixelHeight=" + pixelHeight +
                    ", pixelWidth=" + pixelWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", graffitiData=" + graffitiData +
                    '}';
        }
    }

    /**
     * Outcome posted through EventAgent for both import and export flows; value carries one of the
     * constants below, and each device family has its own success codes.
     */
    public static class ShareResultEvent {

        public static final int DATA_FORMAT_DO_NOT_MATCH_DEVICE = 1;
        public static final int DATA_FORMAT_ERROR = 2;
        /**
         * Set by the int constructor; the no-argument constructor leaves 0, which matches none of
         * the constants.
         */
        public int value;
        public static final int SHARE_ANIMATION_SUCCESS = 3;
        public static final int SHARE_GRAFFITI_SUCCESS = 4;
        public static final int SHARE_GRAFFITI_SUCCESS_FOR_COOLLEDM = 5;
        public static final int SHARE_ANIMATION_SUCCESS_FOR_COOLLEDM = 6;
        public static final int SHARE_GRAFFITI_SUCCESS_FOR_COOLLEDU = 7;
        public static final int SHARE_ANIMATION_SUCCESS_FOR_COOLLEDU = 8;
        public static final int SHARE_GRAFFITI_SUCCESS_FOR_COOLLEDUD = 9;
        public static final int SHARE_ANIMATION_SUCCESS_FOR_COOLLEDUD = 10;

        public ShareResultEvent(int value) {
            this.value = value;
        }

        public ShareResultEvent() {

        }

        @Override
        public String toString() {
            return "ShareResultEvent{" +
                    "value=" + value +
                    '}';
        }
    }

}
