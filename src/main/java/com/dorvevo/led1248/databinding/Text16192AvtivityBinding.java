/*
 * Binds the views of the layout text_16192_avtivity to typed final fields so callers reach them
 * without repeating lookups. Both inflate methods inflate that layout and hand its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up 25 required child ids in
 * a fixed order and builds the object only when every one resolves. The first id that does not
 * resolve ends the lookup with a NullPointerException naming it. The object keeps only references,
 * so all view state still lives in the tree it was bound to.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.TextDrawView;
import com.dorvevo.led1248.widget.marquee.MarqueeTextView;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Text16192AvtivityBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and handed out through getRoot; bind casts the bound
     * root to LinearLayout to fill it, so the layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView autoColorRv;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final CheckBox chooseCb;

    @NonNull
    public final RecyclerView colorRv;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final GridView emojiGv;

    @NonNull
    public final CheckBox emojiTextCb;

    @NonNull
    public final GridView emojiTextGv;

    @NonNull
    public final CheckBox fontCb;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final RecyclerView modeRv;

    @NonNull
    public final AppRadioButton rotate180Rbtn;

    @NonNull
    public final AppRadioButton rotate270Rbtn;

    @NonNull
    public final AppRadioButton rotate360Rbtn;

    @NonNull
    public final AppRadioButton rotate90Rbtn;

    @NonNull
    public final RadioGroup rotateGroup;

    @NonNull
    public final ImageView saveInputIv;

    @NonNull
    public final ImageView saveIv;

    @NonNull
    public final AppTextView sendTv;

    @NonNull
    public final TextDrawView textDrawView;

    @NonNull
    public final MarqueeTextView textTv;

    @NonNull
    public final ImageView tipsImg;

    @NonNull
    public final AppTextView titleTv;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references as given without checking them again.
     */
    private Text16192AvtivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView autoColorRv,
            @NonNull ImageView backIv, @NonNull CheckBox chooseCb, @NonNull RecyclerView colorRv,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout controlLayout, @NonNull GridView emojiGv,
            @NonNull CheckBox emojiTextCb, @NonNull GridView emojiTextGv, @NonNull CheckBox fontCb,
            @NonNull EditText inputEt, @NonNull LinearLayout inputLayout, @NonNull RecyclerView modeRv,
            @NonNull AppRadioButton rotate180Rbtn, @NonNull AppRadioButton rotate270Rbtn,
            @NonNull AppRadioButton rotate360Rbtn, @NonNull AppRadioButton rotate90Rbtn,
            @NonNull RadioGroup rotateGroup, @NonNull ImageView saveInputIv, @NonNull ImageView saveIv,
            @NonNull AppTextView sendTv, @NonNull TextDrawView textDrawView, @NonNull MarqueeTextView textTv,
            @NonNull ImageView tipsImg, @NonNull AppTextView titleTv) {
        this.rootView = rootView;
        this.autoColorRv = autoColorRv;
        this.backIv = backIv;
        this.chooseCb = chooseCb;
        this.colorRv = colorRv;
        this.contentLayout = contentLayout;
        this.controlLayout = controlLayout;
        this.emojiGv = emojiGv;
        this.emojiTextCb = emojiTextCb;
        this.emojiTextGv = emojiTextGv;
        this.fontCb = fontCb;
        this.inputEt = inputEt;
        this.inputLayout = inputLayout;
        this.modeRv = modeRv;
        this.rotate180Rbtn = rotate180Rbtn;
        this.rotate270Rbtn = rotate270Rbtn;
        this.rotate360Rbtn = rotate360Rbtn;
        this.rotate90Rbtn = rotate90Rbtn;
        this.rotateGroup = rotateGroup;
        this.saveInputIv = saveInputIv;
        this.saveIv = saveIv;
        this.sendTv = sendTv;
        this.textDrawView = textDrawView;
        this.textTv = textTv;
        this.tipsImg = tipsImg;
        this.titleTv = titleTv;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, which is the view a caller sets as
     * content or adds to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; without a parent the inflater has no ViewGroup to build layout
     * parameters from, so layout_width and layout_height on the layout's root are not applied
     * until the caller adds the view to a container.
     */
    @NonNull
    public static Text16192AvtivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given it is used to build the root's layout parameters even if attachToParent
     * is false; attachToParent true needs a non-null parent, since parent.addView is then called
     * on it.
     */
    @NonNull
    public static Text16192AvtivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachment false so the call returns the inflated root itself rather than
        // the parent, which is the view bind must search; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.text_16192_avtivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root from any source, but the root must contain all 25 ids below and must itself
     * be a LinearLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static Text16192AvtivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view that was missing.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call, so control
        // reaches the error code below only when some required view is absent.
        missingId: {
            id = R.id.auto_color_rv;
            // findViewById searches rootView and all its descendants and returns null when no view
            // has the id; a view with the id but of an unrelated class fails instead with
            // ClassCastException at this assignment.
            RecyclerView autoColorRv = rootView.findViewById(id);
            if (autoColorRv == null) {
                break missingId;
            }

            // Lookups stop at the first gap: if auto_color_rv is found but back_iv is not, id
            // still holds R.id.back_iv when the break happens and none of the later ids are
            // checked.
            id = R.id.back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.choose_cb;
            CheckBox chooseCb = rootView.findViewById(id);
            if (chooseCb == null) {
                break missingId;
            }

            id = R.id.color_rv;
            RecyclerView colorRv = rootView.findViewById(id);
            if (colorRv == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.control_layout;
            LinearLayout controlLayout = rootView.findViewById(id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.emoji_gv;
            GridView emojiGv = rootView.findViewById(id);
            if (emojiGv == null) {
                break missingId;
            }

            id = R.id.emoji_text_cb;
            CheckBox emojiTextCb = rootView.findViewById(id);
            if (emojiTextCb == null) {
                break missingId;
            }

            id = R.id.emoji_text_gv;
            GridView emojiTextGv = rootView.findViewById(id);
            if (emojiTextGv == null) {
                break missingId;
            }

            id = R.id.font_cb;
            CheckBox fontCb = rootView.findViewById(id);
            if (fontCb == null) {
                break missingId;
            }

            id = R.id.input_et;
            EditText inputEt = rootView.findViewById(id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.input_layout;
            LinearLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.mode_rv;
            RecyclerView modeRv = rootView.findViewById(id);
            if (modeRv == null) {
                break missingId;
            }

            id = R.id.rotate_180_rbtn;
            AppRadioButton rotate180Rbtn = rootView.findViewById(id);
            if (rotate180Rbtn == null) {
                break missingId;
            }

            id = R.id.rotate_270_rbtn;
            AppRadioButton rotate270Rbtn = rootView.findViewById(id);
            if (rotate270Rbtn == null) {
                break missingId;
            }

            id = R.id.rotate_360_rbtn;
            AppRadioButton rotate360Rbtn = rootView.findViewById(id);
            if (rotate360Rbtn == null) {
                break missingId;
            }

            id = R.id.rotate_90_rbtn;
            AppRadioButton rotate90Rbtn = rootView.findViewById(id);
            if (rotate90Rbtn == null) {
                break missingId;
            }

            id = R.id.rotate_group;
            RadioGroup rotateGroup = rootView.findViewById(id);
            if (rotateGroup == null) {
                break missingId;
            }

            id = R.id.save_input_iv;
            ImageView saveInputIv = rootView.findViewById(id);
            if (saveInputIv == null) {
                break missingId;
            }

            id = R.id.save_iv;
            ImageView saveIv = rootView.findViewById(id);
            if (saveIv == null) {
                break missingId;
            }

            id = R.id.send_tv;
            AppTextView sendTv = rootView.findViewById(id);
            if (sendTv == null) {
                break missingId;
            }

            id = R.id.text_draw_view;
            TextDrawView textDrawView = rootView.findViewById(id);
            if (textDrawView == null) {
                break missingId;
            }

            id = R.id.text_tv;
            MarqueeTextView textTv = rootView.findViewById(id);
            if (textTv == null) {
                break missingId;
            }

            id = R.id.tips_img;
            ImageView tipsImg = rootView.findViewById(id);
            if (tipsImg == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppTextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null views.
            return new Text16192AvtivityBinding((LinearLayout) rootView, autoColorRv, backIv, chooseCb, colorRv,
                                                                      contentLayout, controlLayout, emojiGv, emojiTextCb, emojiTextGv, fontCb, inputEt, inputLayout, modeRv,
                                                                      rotate180Rbtn, rotate270Rbtn, rotate360Rbtn, rotate90Rbtn, rotateGroup, saveInputIv, saveIv, sendTv,
                                                                      textDrawView, textTv, tipsImg, titleTv);
        }
        // getResourceName gives the full name in package:type/entry form, so for the back_iv
        // example the message ends in id/back_iv and points at the exact id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null so callers can rely on the non-null return and on every
        // field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
