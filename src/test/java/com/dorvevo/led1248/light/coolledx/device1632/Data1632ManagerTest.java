package com.dorvevo.led1248.light.coolledx.device1632;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorvevo.led1248.light.coolledx.CoolledxDataManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The storage the X animation lists rest on: an older single-file list moves to one file per animation. */
@RunWith(RobolectricTestRunner.class)
public class Data1632ManagerTest {

    @Test
    public void anOlderAnimationListMovesToOneFilePerAnimation() {
        DrawView.ListAnimationDatas old = new DrawView.ListAnimationDatas();
        for (int i = 1; i <= 5; i++) {
            DrawView.AnimationDatas animation = new DrawView.AnimationDatas();
            animation.speed = 100 * i;
            old.animationDatas.add(animation);
        }
        CacheManager.writeObject(old, Data1632Manager.FILE_ANIMATION_NAME_OLD);

        List<CoolledxDataManager.ProgramInfoItem> items = Data1632Manager.getInstance().getAnimationList(16, 32).programInfoItems;
        assertEquals(5, items.size());
        for (int i = 0; i < 5; i++) {   // each in a file of its own, though converted within a millisecond or two
            assertEquals(100 * (i + 1), ((DrawView.AnimationDatas) CoolledxDataManager.getData(items.get(i).fileAddressKey)).speed);
            assertEquals(CoolledxDataManager.DATA_ANIMATION, items.get(i).dataType);
        }
        assertFalse(CacheManager.isCacheFileExits(Data1632Manager.FILE_ANIMATION_NAME_OLD));
        // the next read takes the new list
        assertEquals(items, Data1632Manager.getInstance().getAnimationList(16, 32).programInfoItems);
    }
}
