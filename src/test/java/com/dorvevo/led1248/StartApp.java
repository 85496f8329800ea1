package com.dorvevo.led1248;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dorvevo.led1248.light.device.DeviceFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.standin.LedPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start for a person (README): opens the launcher activity in Robolectric. With
 * -Dledpanel=TYPE a panel stand-in of that type is on the air: the guide page's next step opens
 * the drawer, the panel is tapped in the list, and its control page opens. Writes
 * target/screenshots/start.png; the panel's log is target/ledpanel.log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        LedPanel panel = System.getProperty(LedPanel.PROPERTY, "").isEmpty() ? null
                : LedPanel.fromSetting(RuntimeEnvironment.getApplication());
        AppHost host = AppHost.launch();
        if (panel != null) {
            PanelTestSupport.click(host.activity().findViewById(R.id.next_step));
            host.waitFor(() -> list(host) != null && list(host).getCount() > 0, "the panel is listed");
            settleDrawer(host);
            Taps.item(list(host), 0);
            host.waitFor(() -> DeviceManager.DEVICE_TYPE > 0 && page(host) != null
                    && !(page(host) instanceof com.dorvevo.led1248.main.InitFragment), "the control page opens");
            settleDrawer(host);
            host.activity().switchDeviceFragment(); // a person closes the list to see the page
            settleDrawer(host);
        }
        View root = host.activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath() + (panel == null ? "" : "; panel log: target/ledpanel.log"));
        assertTrue(out.length() > 0);
        host.close();
    }

    /** The drawer slides as it is drawn: lets it reach its end. */
    private static void settleDrawer(AppHost host) {
        View drawer = host.activity().findViewById(R.id.drawer_layout);
        for (int i = 0; i < 20; i++) {
            host.idleFor(100);
            drawer.computeScroll();
        }
    }

    private static Fragment page(AppHost host) {
        return host.activity().getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    private static ListView list(AppHost host) {
        Fragment drawer = host.activity().getSupportFragmentManager().findFragmentByTag(DeviceFragment.class.getSimpleName());
        return drawer == null || drawer.getView() == null ? null : drawer.getView().findViewById(R.id.rv);
    }
}
