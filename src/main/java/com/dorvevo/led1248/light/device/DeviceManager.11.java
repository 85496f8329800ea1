package com.dorvevo.led1248.light.device;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.dorvevo.library.fastble.data.BleDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    /**
     * This base class is not Serializable, so a field added here would be left out when a subclass
     * is serialized. On a copy, such a field would be set by this class's no-arg constructor
     * instead. That constructor must stay accessible for deserialization of the subclasses to
     * work.
     */
    public abstract static class CombineProgram {
        /**
         * These are the type codes returned by getType(). CoolleduCombineProgram repeats the same
         * values, so keep the two sets in step.
         */
        public static final int GRAFFITI = 1;
        public static final int ANIMATION = 2;
        public static final int TEXT = 3;
        public static final int FRAME = 4;
        public static final int TEXT_PATTERN = 5;

        public abstract int getContentNumber();

        public abstract int getType();
    }

    public static class AnimationCombineProgram extends CombineProgram implements Serializable{
        /**
         * Keep this value fixed. Streams written with a different serialVersionUID fail to
         * deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = -4755054458587414553L;
        public AnimationItem animationItem;

        @Override
        public int getContentNumber() {
            // Requires animationItem to be set; with null this throws NullPointerException, and so
            // does toString().
            return animationItem.getContentNumber();
        }

        @Override
        public int getType() {
            return ANIMATION;
        }

        @Override
        public String toString() {
            return "AnimationCombineProgram{" +
                    "animationItem=" + animationItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class GraffitiCombineProgram extends CombineProgram implements Serializable{
        private static final long serialVersionUID = 1992398857306209669L;
        public GraffitiItem graffitiItem;

        @Override
        public int getContentNumber() {
            // Requires graffitiItem to be set; with null this throws NullPointerException, and so
            // does toString().
            return graffitiItem.getContentNumber();
        }

        @Override
        public int getType() {
            return GRAFFITI;
        }

        @Override
        public String toString() {
            return "GraffitiCombineProgram{" +
                    "graffitiItem=" + graffitiItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class ListAnimationCombineProgram implements Serializable{

        private static final long serialVersionUID = 640652197010257264L;
        public List<AnimationCombineProgram> animationCombineProgramList = new ArrayList<>();

        public ListAnimationCombineProgram() {

        }

        public ListAnimationCombineProgram(List<AnimationCombineProgram> animationCombineProgramList) {
            // Stores the caller's list itself, not a copy, so later changes to that list show
            // here. Passing null replaces the default empty list with null.
            this.animationCombineProgramList = animationCombineProgramList;
        }

        @Override
        public String toString() {
            return "ListAnimationCombineProgram{" +
                    "animationCombineProgramList=" + animationCombineProgramList +
                    '}';
        }
    }

    public static class ListGraffitiCombineProgram implements Serializable{

        private static final long serialVersionUID = -35440714535496379L;
        public List<GraffitiCombineProgram> graffitiCombineProgramList = new ArrayList<>();

        public ListGraffitiCombineProgram() {
        }

        public ListGraffitiCombineProgram(List<GraffitiCombineProgram> graffitiCombineProgramList) {
            // Stores the caller's list itself, not a copy. Passing null replaces the default empty
            // list with null.
            this.graffitiCombineProgramList = graffitiCombineProgramList;
        }

        @Override
        public String toString() {
            return "ListGraffitiCombineProgram{" +
                    "graffitiCombineProgramList=" + graffitiCombineProgramList +
                    '}';
        }
    }

    public static class Program implements Serializable, Comparable<Program> {
        private static final long serialVersionUID = -3057622637328186990L;
        public String title;
        /**
         * Has no initializer. It must be assigned before getContentNumber() or toString() is
         * called, or they throw NullPointerException.
         */
        public List<CombineProgram> combinePrograms;
        public int programType = 3;
        /**
         * This is the sort key used by compareTo. It stays -1 until assigned, so unassigned
         * programs sort before any program with a number of 0 or more.
         */
        public int selectedNumber = -1;
        public int templateType;
        public boolean isSelected = false;
        public int showCount = 1;

        /**
         * Adds up the content numbers of all parts. For example, parts reporting 3 and 5 give 8,
         * and an empty list gives 0.
         */
        public int getContentNumber() {
            int sum = 0;
            for (CombineProgram combineProgram : combinePrograms) {
                sum += combineProgram.getContentNumber();
            }
            return sum;
        }

        // Deep copy through serialization
        public Program copy() {
            // Every object reachable from this program, including the list and each item inside
            // it, must be Serializable. Otherwise writeObject throws NotSerializableException,
            // which is an IOException, so the copy comes back as null.
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream write = new ObjectOutputStream(byteOut);
                write.writeObject(this);
                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream read = new ObjectInputStream(byteIn);
                return (Program) read.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Reached only when writing or reading failed. Callers must handle a null copy.
            return null;
        }

        @Override
        public String toString() {
            return "Program{" +
                    "title='" + title + '\'' +
                    ", combinePrograms=" + combinePrograms +
                    ", contentNumber=" + getContentNumber() +
                    ", templateType=" + templateType +
                    ", showCount=" + showCount +
                    '}';
        }

        @Override
        public int compareTo(Program o) {
            // Sorts in ascending order of selectedNumber. The subtraction assumes the two values
            // are close enough that their difference fits in an int, which holds for small indices
            // such as -1 and 0 to 100.
            return this.selectedNumber - o.selectedNumber;
        }
    }

    public static class ListProgram implements Serializable {

        private static final long serialVersionUID = 1777050654026937488L;
        public List<Program> programList = new ArrayList<>();

        @Override
        public String toString() {
            return "ListProgram{" +
                    "programList=" + programList +
                    '}';
        }
    }

    /**
     * This mirrors AnimationCombineProgram for the Coolledu hierarchy. It has its own
     * serialVersionUID and base class, so the two kinds cannot stand in for each other in a list
     * or a stream.
     */
    public static class CoolleduAnimationCombineProgram extends CoolleduCombineProgram implements Serializable{
        private static final long serialVersionUID = 3759621414422133128L;
        public CoolleduAnimationItem animationItem;

        @Override
        public int getContentNumber() {
            // Requires animationItem to be set; with null this throws NullPointerException, and so
            // does toString().
            return animationItem.getContentNumber();
        }

        @Override
        public int getType() {
            return ANIMATION;
        }

        @Override
        public String toString() {
            return "CoolleduAnimationCombineProgram{" +
                    "animationItem=" + animationItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class CoolleduGraffitiCombineProgram extends CoolleduCombineProgram implements Serializable{
        private static final long serialVersionUID = 2069221289877982965L;
        public CoolleduGraffitiItem graffitiItem;

        @Override
        public int getContentNumber() {
            // Requires graffitiItem to be set; with null this throws NullPointerException, and so
            // does toString().
            return graffitiItem.getContentNumber();
        }

        @Override
        public int getType() {
            return GRAFFITI;
        }

        @Override
        public String toString() {
            return "CoolleduGraffitiCombineProgram{" +
                    "graffitiItem=" + graffitiItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class CoolleduListAnimationCombineProgram implements Serializable{

        private static final long serialVersionUID = -2484582347317018260L;
        public List<CoolleduAnimationCombineProgram> animationCombineProgramList = new ArrayList<>();

        public CoolleduListAnimationCombineProgram() {

        }

        public CoolleduListAnimationCombineProgram(List<CoolleduAnimationCombineProgram> animationCombineProgramList) {
            // Stores the caller's list itself, not a copy. Passing null replaces the default empty
            // list with null.
            this.animationCombineProgramList = animationCombineProgramList;
        }

        @Override
        public String toString() {
            return "CoolleduListAnimationCombineProgram{" +
                    "animationCombineProgramList=" + animationCombineProgramList +
                    '}';
        }
    }

    public static class CoolleduListGraffitiCombineProgram implements Serializable{

        private static final long serialVersionUID = -5134085808018741778L;
        public List<CoolleduGraffitiCombineProgram> graffitiCombineProgramList = new ArrayList<>();

        public CoolleduListGraffitiCombineProgram() {
        }

        public CoolleduListGraffitiCombineProgram(List<CoolleduGraffitiCombineProgram> graffitiCombineProgramList) {
            // Stores the caller's list itself, not a copy. Passing null replaces the default empty
            // list with null.
            this.graffitiCombineProgramList = graffitiCombineProgramList;
        }

        @Override
        public String toString() {
            return "CoolleduListGraffitiCombineProgram{" +
                    "graffitiCombineProgramList=" + graffitiCombineProgramList +
                    '}';
        }
    }

    /**
     * Like CombineProgram, this base is not Serializable. Any fields added here are not carried
     * through copy() and are reset by the no-arg constructor.
     */
    public static abstract class CoolleduCombineProgram {
        public static final int GRAFFITI = 1;
        public static final int ANIMATION = 2;
        public static final int TEXT = 3;
        public static final int FRAME = 4;
        public static final int TEXT_PATTERN = 5;

        public abstract int getContentNumber();

        public abstract int getType();
    }

    public static class CoolleduProgram implements Serializable, Comparable<CoolleduProgram> {
        private static final long serialVersionUID = -7046509120531392221L;
        public String title;
        /**
         * Has no initializer. It must be assigned before getContentNumber() or toString() is
         * called.
         */
        public List<CoolleduCombineProgram> combinePrograms;
        public int programType = 3;
        public int selectedNumber = -1;
        public int templateType;
        public boolean isSelected = false;
        public int showCount = 1;

        /**
         * This is the same sum as Program.getContentNumber(). For example, parts reporting 2 and 4
         * give 6.
         */
        public int getContentNumber() {
            int sum = 0;
            for (CoolleduCombineProgram combineProgram : combinePrograms) {
                sum += combineProgram.getContentNumber();
            }
            return sum;
        }

        // Deep copy through serialization
        public CoolleduProgram copy() {
            // Every reachable object must be Serializable. Any IOException or
            // ClassNotFoundException yields a null result.
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream write = new ObjectOutputStream(byteOut);
                write.writeObject(this);
                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream read = new ObjectInputStream(byteIn);
                return (CoolleduProgram) read.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public String toString() {
            return "CoolleduProgram{" +
                    "title='" + title + '\'' +
                    ", combinePrograms=" + combinePrograms +
                    ", contentNumber=" + getContentNumber() +
                    ", templateType=" + templateType +
                    ", showCount=" + showCount +
                    '}';
        }

        @Override
        public int compareTo(CoolleduProgram o) {
            // Sorts in ascending order of selectedNumber; the default of -1 sorts first. The
            // subtraction assumes values close enough that the difference fits in an int.
            return this.selectedNumber - o.selectedNumber;
        }
    }

    public static class ListCoolledProgram implements Serializable {

        private static final long serialVersionUID = -8677588637304587535L;
        public List<CoolleduProgram> programList = new ArrayList<>();

        @Override
        public String toString() {
            return "ListCoolledProgram{" +
                    "programList=" + programList +
                    '}';
        }
    }

    /**
     * The event classes below keep the list they are given without copying it. A later change by
     * the sender is visible to every receiver of the same event.
     */
    public static class TextDataEvent {
        public List<String> data;

        public TextDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "TextDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class BeginTransferEvent {
        public List<String> data;

        public BeginTransferEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "BeginTransferEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class Icon536DataEvent {
        public List<String> data;

        public Icon536DataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "IconDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class ModeDataEvent {
        public List<String> data;

        public ModeDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "ModeDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class BrightDataEvent {
        public List<String> data;

        public BrightDataEvent(List<String> data) {
            this.data = data;
        }

    }
    public static class SpeedDataEvent {
        public List<String> data;

        public SpeedDataEvent(List<String> data) {
            this.data = data;
        }

    }

    public static class SwitchDataEvent {
        public List<String> data;

        public SwitchDataEvent(List<String> data) {
            this.data = data;
        }

    }
    public static class DrawDataEvent {
        public List<String> data;

        public DrawDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "DrawDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class Progress32Event {
        public String progressTwo;
        public int programNumber;

        /**
         * Note the argument order: programNumber comes first, unlike the field order.
         */
        public Progress32Event(int programNumber, String progressTwo) {
            this.programNumber = programNumber;
            this.progressTwo = progressTwo;
        }

        @Override
        public String toString() {
            return "Progress32Event{" +
                    "programNumber=" + programNumber +
                    ", progressTwo='" + progressTwo + '\'' +
                    '}';
        }
    }

    public static class ProgressEvent {
        public String progress;

        public ProgressEvent(String progress) {
            this.progress = progress;
        }

        @Override
        public String toString() {
            return "ProgressEvent{" +
                    "progress='" + progress + '\'' +
                    '}';
        }
    }

    public static class CheckDeviceInfoSuccessEvent {
    }

    public static class SearchDeviceEvent {
        public BleDevice bleDevice;
        /**
         * Values for status. bleDevice may be null, for example for events that carry no device,
         * and toString() allows for that.
         */
        public static final int START_SEARCH = 1;
        public static final int ON_LE_SCAN = 2;
        public static final int SCANNING = 3;
        public static final int SCAN_FINISHED = 4;
        public int status;

        public SearchDeviceEvent(BleDevice bleDevice, int status) {
            this.bleDevice = bleDevice;
            this.status = status;
        }

        @Override
        public String toString() {
            if (bleDevice != null) {
                return "SearchDeviceEvent{" +
                        "bleDevice=" + bleDevice.getName() + ">>>>" + bleDevice.getMac() + ">>>" + bleDevice.getRssi() + ">>>>" + bleDevice.getScanRecord() +
                        "status>>>" + status +
                        '}';
            } else
                return "SearchDeviceEvent{" +
                        "status>>>" + status +
                        '}';
        }
    }

    public static class CheckConnectedDeviceEvent {
        public int number;

        public CheckConnectedDeviceEvent(int number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "CheckConnectedDeviceEvent{" +
                    "number=" + number +
                    '}';
        }
    }

    public static class CheckDeviceType {
        public int deviceType;

        public CheckDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        @Override
        public String toString() {
            return "CheckDeviceType{" +
                    "deviceType=" + deviceType +
                    '}';
        }
    }


    public static class BleDeviceConnectEvent {
        public BleDevice bleDevice;
        /**
         * Values for status. As with SearchDeviceEvent, toString() accepts a null bleDevice.
         */
        public static final int START_CONNECT = 1;
        public static final int CONNECT_SUCCESS = 2;
        public static final int CONNECT_FAILURE = 3;
        public static final int ACTIVE_DISCONNECT = 4;
        public static final int PASSWORD_VERIFY_SUCCESS = 5;
        public static final int PASSWORD_VERIFY_FAILURE = 6;

        public int status;

        public BleDeviceConnectEvent(BleDevice bleDevice, int status) {
            this.bleDevice = bleDevice;
            this.status = status;
        }

        @Override
        public String toString() {
            if (bleDevice != null) {
                return "SearchDeviceEvent{" +
                        "bleDevice=" + bleDevice.getName() + ">>>>" + bleDevice.getMac() + ">>>" + bleDevice.getRssi() + ">>>>" + bleDevice.getScanRecord() +
                        "status>>>" + status +
                        '}';
            } else
                return "SearchDeviceEvent{" +
                        "status>>>" + status +
                        '}';
        }

    }

    public static class ResponseEvent {

        /**
         * Values for response, numbered from 1. No constant uses 0, so a default int field never
         * matches one of them.
         */
        public static final int DEVICE_OVERTIME = 1;
        public static final int DEVICE_NOT_CONNECTED = 2;
        public static final int DEVICE_SEND_SUCCESS = 3;
        public static final int DEVICE_SEND_DATA_ERROR = 4;
        public static final int DEVICE_SEND_SEND_ERROR = 5;
        public static final int DEVICE_SEND_DEVICE_ERROR = 6;
        public static final int DEVICE_SEND_UNKNOWN_ERROR = 7;
        public static final int DEVICE_CLOSED = 8;

        public int response;

        public ResponseEvent(int response) {
            this.response = response;
        }

    }

    public static class TextIconEvent {
        public List<List<String>> data;

        public TextIconEvent(List<List<String>> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "TextIconEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class ConnectSuccessAddress implements Serializable {
        private static final long serialVersionUID = 8859591075828554409L;
        public List<String> addresses;

        public ConnectSuccessAddress(List<String> addresses) {
            this.addresses = addresses;
        }

        @Override
        public String toString() {
            return "ConnectSuccessAddress{" +
                    "addresses=" + addresses +
                    '}';
        }
    }

    public static class MirrorSetEvent {
        public List<String> data;

        public MirrorSetEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "MirrorSetEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class MusicDataEvent {
        public List<String> data;

        public MusicDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "MusicDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class CheckDeviceEvent {
    }

    public static class CheckPasswordResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public CheckPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            // Unlike the other events, this dereferences bleDevice, so toString() throws
            // NullPointerException when it is null.
            return "CheckPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice.getMac() +
                    '}';
        }
    }

    public static class CheckPasswordEvent {
        public String password;
        public BleDevice bleDevice;

        public CheckPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "CheckPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    public static class SetPasswordResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public SetPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "SetPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    public static class SetPasswordEvent {
        public String password;
        public BleDevice bleDevice;

        public SetPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "SetPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    /**
     * Handler owned by DeviceManager. It passes each message on to processMessage().
     */
    private static class DeviceHandler extends Handler {

        /**
         * The weak reference keeps queued or delayed messages from holding DeviceManager in
         * memory. Once it is collected, later messages are dropped.
         */
        WeakReference<DeviceManager> mService;

        public DeviceHandler(DeviceManager srv) {
            // Bound to the main looper, so processMessage() always runs on the main thread,
            // whichever thread created the handler or sent the message.
            super(Looper.getMainLooper());
            mService = new WeakReference<>(srv);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeviceManager deviceManager = mService.get();
            // The null check covers messages handled after the manager has been garbage-collected.
            if (deviceManager != null)
                deviceManager.processMessage(msg);

        }
    }

}
