package com.dorvevo.led1248.light.coolledx.device1632;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text editor of a 16x32 X panel whose scan record gives colour type 2. */
@RunWith(RobolectricTestRunner.class)
public class TextActivity1632Test {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
        DeviceManager.COOL_LED_DEVICE_COLOR_TYPE = DeviceManager.COOL_LED_SEVEN;
    }

    /** Such a panel gets no text data, so the preview stays blank and the editor goes on. */
    @Test
    public void aTextOnAColourTypeTwoPanelKeepsTheEditor() {
        app = PanelTestSupport.start(3);
        DeviceManager.COOL_LED_DEVICE_COLOR_TYPE = DeviceManager.COOL_LED_COLORFUL;
        waitFor(() -> app.page(Device1632Fragment.class) != null && app.page(Device1632Fragment.class).isResumed(), "the 16x32 page shows");
        click(app.activity.findViewById(R.id.add_tv));
        TextActivity1632 editor = app.next(TextActivity1632.class);
        click(editor.findViewById(R.id.input_et));
        ((EditText) editor.findViewById(R.id.input_et)).setText("AB");
        click(editor.findViewById(R.id.save_input_iv));
        PanelTestSupport.settle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.send_tv).getVisibility());
    }
}
