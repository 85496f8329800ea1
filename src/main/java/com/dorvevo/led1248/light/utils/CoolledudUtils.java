package com.dorvevo.led1248.light.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames for the UD panels (iLedBike): the U panels' commands and the drive state, 1c with the
 * state to set it and 1e to ask for it; the panel answers 1c/1e and its state.
 */
public class CoolledudUtils extends CoolledUUtils {

    public static List<String> setDriveState(int driveState) {
        return getCommand("1c", driveState);
    }

    public static List<String> getDriveState() {
        List<String> data = new ArrayList<>();
        data.add("1e");
        return getSendDataWithInfo(data);
    }
}
