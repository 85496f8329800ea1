/*
 * Wraps the bsd_folder_dialog layout, a LinearLayout root containing one RecyclerView, and exposes
 * that list as rvFolder. inflate builds the tree and calls bind, which requires the RecyclerView
 * to be present and otherwise throws a NullPointerException with its resource name.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class BsdFolderDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFolder;

    private BsdFolderDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFolder) {
        this.rootView = rootView;
        this.rvFolder = rvFolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsdFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsdFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so its layout params apply, but attaching waits for the check below; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.bsd_folder_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsdFolderDialogBinding bind(@NonNull View rootView) {
        int id = R.id.rv_folder;
        RecyclerView rvFolder = (RecyclerView) rootView.findViewById(id);
        if (rvFolder == null) {
            // getResourceName converts the numeric id into its package:type/entry name for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BsdFolderDialogBinding((LinearLayout) rootView, rvFolder);
    }
}
