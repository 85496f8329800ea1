/*
 * Checks the program list's selection rules and its storage without any screen. Selection runs on
 * a bare CoolleduProgramAdapter whose listener collects refusal messages. Storage goes through the
 * CoolleduDataManager and CoolledudDataManager singletons, with lists kept per panel height and
 * width. Because those singletons keep their state between tests, each storage test uses its own
 * sizes (16 × 96, 12 × 36), and the first test clears its list at the end.
 */
package com.dorvevo.led1248.light.coolledu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.CoolledDataManager.ProgramInfoItem;
import com.dorvevo.led1248.light.CoolledDataManager.ProgramInfoList;
import com.dorvevo.led1248.light.coolledud.CoolledudDataManager;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules the U program list rests on: at most nine selected, in click order; lists stored per panel size. */
@RunWith(RobolectricTestRunner.class)
public class CoolleduListRulesTest {

    @Test
    public void atMostNineProgramsAreSelectedAndNumberedInClickOrder() {
        CoolleduProgramAdapter adapter = new CoolleduProgramAdapter();
        for (int i = 0; i < 10; i++) adapter.addData(new ProgramInfoItem("p" + i, 3));
        List<String> errors = new ArrayList<>();
        adapter.setOnItemClickListener(new CoolleduProgramAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onChooseError(String errorMsg) {
                errors.add(errorMsg);
            }
        });
        // Clicks from the last item to the first: item 9 gets number 1, item 8 number 2, and so on
        // down to item 1 with number 9. The tenth click, on item 0, is refused and reported once
        // through onChooseError.
        for (int i = 9; i >= 0; i--) adapter.setClickIndex(i);
        assertEquals(1, errors.size());                      // the tenth is refused
        assertFalse(adapter.getItem(0).isSelected);
        assertEquals(1, adapter.getItem(9).selectedNumber);
        assertEquals(9, adapter.getItem(1).selectedNumber);
        // Item 5 held number 5; clicking it again deselects it. Every later number moves down by
        // one, so item 4 goes from 6 to 5 and item 1 from 9 to 8.
        adapter.setClickIndex(5);                            // deselecting closes the gap
        assertEquals(-1, adapter.getItem(5).selectedNumber);
        assertEquals(5, adapter.getItem(4).selectedNumber);
        assertEquals(8, adapter.getItem(1).selectedNumber);
    }

    @Test
    public void listsAreKeptPerPanelSize() {
        CoolleduDataManager data = CoolleduDataManager.getInstance();
        CoolleduProgram program = new CoolleduProgram();
        program.programType = 2;
        program.combinePrograms = new ArrayList<>();
        // saveProgram stores the program and returns the key that the list item points to.
        String key = data.saveProgram(program);
        ProgramInfoList list = new ProgramInfoList();
        list.programInfoItems = new ArrayList<>();
        ProgramInfoItem item = new ProgramInfoItem(key);   // no type yet
        item.showCount = 0;
        list.programInfoItems.add(item);
        // The list is stored under the 16 × 96 size, and the call must report success.
        assertTrue(data.saveProgramInfoList(16, 96, list));

        ProgramInfoList read = data.getProgramInfoData(16, 96);
        assertEquals(1, read.programInfoItems.size());
        // The item was saved without a type, so 2 can only come from looking up the program behind
        // its key when the list is read.
        assertEquals(2, read.programInfoItems.get(0).programType);   // read from the stored program
        // A count saved as 0 reads back raised to 1.
        assertEquals(1, read.programInfoItems.get(0).showCount);     // shown at least once
        // Lists of another size are kept apart: the 32 × 96 list sees nothing of the 16 × 96 save.
        assertTrue(data.getProgramInfoData(32, 96).programInfoItems.isEmpty());
        assertTrue(data.clearAllProgramInfoList(16, 96));
        assertTrue(data.getProgramInfoData(16, 96).programInfoItems.isEmpty());
    }

    /** A shared list of several programs is saved in one go: each entry keeps its own program (U and UD stores). */
    @Test
    public void aSharedListKeepsEachProgram() {
        // Pass 0 uses the U manager at 16 × 96 and pass 1 the UD manager at 12 × 36. Both passes
        // save the same three programs, with types 1, 2 and 3.
        for (int store = 0; store < 2; store++) {
            List<CoolleduProgram> shared = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                CoolleduProgram program = new CoolleduProgram();
                program.programType = type;
                program.combinePrograms = new ArrayList<>();
                shared.add(program);
            }
            ProgramInfoList list;
            if (store == 0) {
                CoolleduDataManager.getInstance().getProgramInfoData(16, 96);
                CoolleduDataManager.getInstance().saveShareProgram(16, 96, shared);
                list = CoolleduDataManager.getInstance().getProgramInfoData(16, 96);
            } else {
                CoolledudDataManager.getInstance().getProgramInfoData(12, 36);
                CoolledudDataManager.getInstance().saveShareProgram(12, 36, shared);
                list = CoolledudDataManager.getInstance().getProgramInfoData(12, 36);
            }
            for (int i = 0; i < 3; i++) {
                // Entry i must resolve through CoolledDataManager.getData to the program of type i
                // + 1, so both the order and each entry's own key survive the one-go save.
                assertEquals(i + 1, ((CoolleduProgram) CoolledDataManager.getData(list.programInfoItems.get(i).fileAddressKey)).programType);
            }
        }
    }
}
