/*
 * Shows a title-less, full-width prompt that tells the user about an app update and reports the
 * user's choice through an optional listener. The static showUpdateDialog helpers build and show
 * the dialog in one call. onCreate then inflates the layout binding, applies cancelability, the
 * description text and the button handlers, and sets the window size last. Both buttons notify the
 * listener first and then close the dialog, so whatever happens on confirm is up to the listener.
 */
package com.dorvevo.led1248.light;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvevo.led1248.databinding.AppUpdateDialogBinding;

public class AppUpdateDialog extends Dialog {
    
    /**
     * One flag drives both back-key cancelling and cancelling by a touch outside. It stays false
     * with the one-argument constructor, so that dialog closes only through its buttons.
     */
    boolean isCancelAble;
    String mApkUrl;
    String mUpdateDescription;
    UpdateListener mListener;
    AppUpdateDialogBinding mBinding;
    public static final String DOWNLOAD_PAGE_URL="http://downloads.example/appDownload/app/index.html";
    
    /**
     * Description and listener stay null here, so the content text shows empty and the buttons
     * only dismiss.
     */
    public AppUpdateDialog(Context context) {
        super(context);
    }
    
    public AppUpdateDialog(Context context,boolean isCancelAble,String apkUrl,String updateDescription) {
        super(context);
        this.isCancelAble=isCancelAble;
        this.mApkUrl= apkUrl;
        this.mUpdateDescription=updateDescription;
    }
    
    public AppUpdateDialog(Context context,boolean isCancelAble,String apkUrl,String updateDescription,UpdateListener updateListener) {
        super(context);
        this.isCancelAble=isCancelAble;
        this.mApkUrl= apkUrl;
        this.mUpdateDescription=updateDescription;
        this.mListener=updateListener;
    }
    
    public static AppUpdateDialog showUpdateDialog(Context context, boolean isCancelAble, String apkUrl, String updateDescription){
        AppUpdateDialog updateDialog=new AppUpdateDialog(context,isCancelAble,apkUrl,updateDescription);
        updateDialog.show();
        return updateDialog;
    }
    
    public static AppUpdateDialog showUpdateDialog(Context context, boolean isCancelAble, String apkUrl, String updateDescription, UpdateListener updateListener){
        AppUpdateDialog updateDialog=new AppUpdateDialog(context,isCancelAble,apkUrl,updateDescription,updateListener);
        updateDialog.show();
        return updateDialog;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding= AppUpdateDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        // Runs after setContentView so the layout exists. The transparent background lets the
        // layout's own shape show, and MATCH_PARENT width with WRAP_CONTENT height gives a
        // full-width dialog sized to its content.
        initWindowParams();
    }
    
    private void initView(){
        setCancelable(isCancelAble);
        setCanceledOnTouchOutside(isCancelAble);
        mBinding.contentTv.setText(mUpdateDescription);
        
        mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onCancelUpdate();
                }
                // The callback runs while the dialog is still showing, and the dialog closes even
                // if no listener was given.
                dismiss();
            }
        });
        
         mBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onConfirmUpdate();
                }
                dismiss();
            }
        });
    }
    
    private void goToUpdateWeb(String url){
        Uri uri = Uri.parse(url);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        getContext().startActivity(intent);
    }
    
    private void initWindowParams(){
        Window window = getWindow();
        if(window!=null){
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    

    /**
     * Receives which button was pressed, and each press ends with the dialog dismissed.
     */
    public interface UpdateListener{
         void onCancelUpdate();
         void onConfirmUpdate();
    }
    
}
