/*
 * Dialog anchored at the bottom of the screen, with a close control and one checkbox that reads
 * and writes the rhythm flag of the LocalMusicManager singleton. Each showDialog call creates a
 * new instance. onCreate sets the content view first, then binds the views and styles the window.
 */
package com.dorvevo.led1248.music;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class MusicSettingDialog extends Dialog {

    public static final String MUSIC_RHYTHM_STATUS = "MUSIC_RHYTHM_STATUS";

    @BindView(R.id.music_setting_dialog_colse_bt)
    AppTextView musicSettingDialogColseBt;
    @BindView(R.id.music_rhythm_checkbox)
    CheckBox musicRhythmCheckbox;

    public MusicSettingDialog(@NonNull Activity context) {
        super(context);
    }

    public static void showDialog(Activity activity) {
        new MusicSettingDialog(activity).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_setting);
        // The content view has to be set before binding, since the lookups run against the
        // dialog's window.
        ButterKnife.bind(this);
        initWindowParams();
        setCanceledOnTouchOutside(true);
        musicSettingDialogColseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The starting state is set before the listener is attached, so it is not written back
        // through setIsRhythm.
        musicRhythmCheckbox.setChecked(LocalMusicManager.getInstance().IS_RHYTHM);
        musicRhythmCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LocalMusicManager.getInstance().setIsRhythm(b);
            }
        });
    }

    private void initWindowParams() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
            // is as tall as its content.
            window.setLayout(-1, -2);
        }
    }
}
