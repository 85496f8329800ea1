package com.dorvevo.led1248.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.dorvevo.led1248.databinding.TipsDialogBinding;

/**
 * A dialog that shows one tip; a tap anywhere closes it.
 */
public class TipsDialog extends Dialog {

    private TipsDialog(Context context, int messageId) {
        super(context);
        TipsDialogBinding binding = TipsDialogBinding.inflate(LayoutInflater.from(context));
        binding.tipsTv.setTextById(messageId);
        binding.getRoot().setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
    }

    public static TipsDialog showDialog(Context context, int messageId) {
        TipsDialog dialog = new TipsDialog(context, messageId);
        dialog.show();
        return dialog;
    }
}
