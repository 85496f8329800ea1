/*
 * Checks that a program list stored whole in the cache as a ListProgram is split by
 * CoolledmDataManager.getProgramInfoData into one stored Program per entry. The test writes three
 * programs, reads the info list back, and loads each entry by its fileAddressKey. It then expects
 * the old cache file to be gone and a second read to give the same three entries.
 */
package com.dorvevo.led1248.light.coolledm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The M program store: a list kept by the older versions moves to one file per program. */
@RunWith(RobolectricTestRunner.class)
public class CoolledmDataManagerTest {

    @Test
    public void olderListMovesToOneFilePerProgram() {
        List<DeviceManager.Program> programs = new ArrayList<>();
        // Types 1, 2 and 3 mark each program, so its position after the move can be checked
        // against its type.
        for (int type = 1; type <= 3; type++) {
            DeviceManager.Program program = new DeviceManager.Program();
            program.programType = type;
            program.combinePrograms = new ArrayList<>();
            programs.add(program);
        }
        DeviceManager.ListProgram old = new DeviceManager.ListProgram();
        old.programList = programs;
        // The list is written under the key that the 16 by 96 lookup below is expected to consume.
        CacheManager.writeObject(old, "ProgramFragment_DATA_KEY_FOR_1696");

        CoolledDataManager.ProgramInfoList list = CoolledmDataManager.getInstance().getProgramInfoData(16, 96);
        assertEquals(3, list.programInfoItems.size());
        for (int i = 0; i < 3; i++) {
            CoolledDataManager.ProgramInfoItem item = list.programInfoItems.get(i);
            assertEquals(i + 1, ((DeviceManager.Program) CoolledmDataManager.getData(item.fileAddressKey)).programType);
        }
        assertNotEquals(list.programInfoItems.get(0).fileAddressKey, list.programInfoItems.get(1).fileAddressKey);
        // Once the programs are moved, the old list file no longer exists in the cache.
        assertFalse(CacheManager.isCacheFileExits("ProgramFragment_DATA_KEY_FOR_1696"));
        // The second read has no old list left to move, so its three entries come from the
        // per-program files.
        assertEquals(3, CoolledmDataManager.getInstance().getProgramInfoData(16, 96).programInfoItems.size());
    }
}
