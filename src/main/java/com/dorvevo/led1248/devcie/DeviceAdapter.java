/*
 * Lists scanned BLE devices in a ListView and shows each one's connection state as icons, keyed by
 * MAC address in a map kept apart from the device list. Callers push state changes through
 * setDeviceState, which redraws the list. getView reads the map, treating a MAC not yet seen as
 * UN_CONNECT, and builds a display name from the advertised name plus two scan-record bytes.
 * addDevice replaces an entry with the same address or appends one, removeDevices drops devices
 * together with their state, and taps on a row's disconnect icon go to the registered
 * DeviceClickListener.
 */
package com.dorvevo.led1248.devcie;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.infrastructure.fastble.data.BleDevice;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.utils.Light1248Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceAdapter extends BaseAdapter<BleDevice> {
    /**
     * State per MAC, holding one of the four constants below. Keys are stored exactly as passed,
     * so map lookups are case-sensitive even though list matching ignores case.
     */
    private Map<String, Integer> mDeviceMap = new HashMap<>();

    public static final int CONNECTING_OR_DISCONNECTING = 0;//连接中或者断开中
    public static final int CONNECT_SUCCESS = 1;//连接成功
    public static final int CONNECT_FAILURE = 2;//连接失败
    public static final int UN_CONNECT = 3;//未连接

    private DeviceClickListener mListener;

    public DeviceAdapter(Context context){
        super(context);
    }

    public DeviceAdapter(Context context, List<BleDevice> datas){
        super(context,datas);
    }

    /**
     * Compares MACs ignoring case, so each stored device and the argument must return a non-null
     * MAC.
     */
    public boolean contains(BleDevice bleDevice){
        List<BleDevice> data = getDataSet();
        for(int i= 0; i< data.size(); i++){
            BleDevice device = data.get(i);
            if(device.getMac().equalsIgnoreCase(bleDevice.getMac())){
                return true;
            }
        }

        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and keeps its holder in the view tag; a recycled row reads
        // the holder back from that tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.device_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        final BleDevice device = getItem(position);
        final String mac = device.getMac();
        // The first time a MAC is drawn it is recorded as UN_CONNECT, so later state reads agree
        // with what the row showed.
        if(!mDeviceMap.containsKey(mac)){
            mDeviceMap.put(mac, UN_CONNECT);
        }

        int state = mDeviceMap.get(mac);
        switch (state){
            case CONNECTING_OR_DISCONNECTING:
                holder.connectingImg.setVisibility(View.VISIBLE);
                holder.connectSuccessImg.setVisibility(View.INVISIBLE);
                holder.disconnectImg.setVisibility(View.INVISIBLE);
                // The connecting animation is reloaded and restarted on every redraw while the
                // device stays in progress.
                show(holder.connectingImg);
                break;
            case CONNECT_SUCCESS:
                // Rows are recycled, so an animation left on this image by another device is
                // cleared before the icon is hidden.
                hide(holder.connectingImg);
                holder.connectingImg.setVisibility(View.INVISIBLE);
                holder.connectSuccessImg.setVisibility(View.VISIBLE);
                holder.disconnectImg.setVisibility(View.VISIBLE);
                break;
            case CONNECT_FAILURE:
            case UN_CONNECT:
                hide(holder.connectingImg);
                holder.connectingImg.setVisibility(View.INVISIBLE);
                holder.connectSuccessImg.setVisibility(View.INVISIBLE);
                holder.disconnectImg.setVisibility(View.INVISIBLE);
                break;
        }

        String name = "";
        // A name is built only for five advertised names, compared ignoring case; any other name
        // leaves the row's name empty. The suffix puts the hex text of scan-record byte 10 before
        // that of byte 9, so the scan record must hold at least 11 bytes.
        if (!TextUtils.isEmpty(device.getName()) && device.getName().equalsIgnoreCase("CoolLED")) {
            String hexDeviceNum = Light1248Utils.getHexStringForInt((device.getScanRecord()[10] & 0xff)).toUpperCase() + Light1248Utils.getHexStringForInt((device.getScanRecord()[9] & 0xff)).toUpperCase();
            name = CoolLED.getInstance().string(R.string.app_name);
            name += "-" + hexDeviceNum;
        } else if (!TextUtils.isEmpty(device.getName()) && device.getName().equalsIgnoreCase("CoolLED536")) {
            String hexDeviceNum = Light1248Utils.getHexStringForInt((device.getScanRecord()[10] & 0xff)).toUpperCase() + Light1248Utils.getHexStringForInt((device.getScanRecord()[9] & 0xff)).toUpperCase();
            name = "CoolLED536";
            name += "-" + hexDeviceNum;
        } else if (!TextUtils.isEmpty(device.getName()) && device.getName().equalsIgnoreCase("CoolLEDX")) {
            String hexDeviceNum = Light1248Utils.getHexStringForInt((device.getScanRecord()[10] & 0xff)).toUpperCase() + Light1248Utils.getHexStringForInt((device.getScanRecord()[9] & 0xff)).toUpperCase();
            name = "CoolLEDX";
            name += "-" + hexDeviceNum;
        } else if (!TextUtils.isEmpty(device.getName()) && device.getName().equalsIgnoreCase("CoolLEDA")) {
            String hexDeviceNum = Light1248Utils.getHexStringForInt((device.getScanRecord()[10] & 0xff)).toUpperCase() + Light1248Utils.getHexStringForInt((device.getScanRecord()[9] & 0xff)).toUpperCase();
            name = "CoolLEDA";
            name += "-" + hexDeviceNum;
        } else if (!TextUtils.isEmpty(device.getName()) && device.getName().equalsIgnoreCase("BVBucket")) {
            // For BVBucket the two hex texts are joined, parsed back in base 16 to one int, and
            // that int is turned into the suffix by getBVBucketStringForInt.
            String hexDeviceNum = Light1248Utils.getHexStringForInt((device.getScanRecord()[10] & 0xff)).toUpperCase() + Light1248Utils.getHexStringForInt((device.getScanRecord()[9] & 0xff));
            name = "BVBucket";
            name += "-" + Light1248Utils.getBVBucketStringForInt(Integer.parseInt(hexDeviceNum, 16)).toUpperCase();
        }
        holder.deviceNameTv.setText(name);
        holder.deviceAddressTv.setText(device.getMac());

        // The listener is replaced on each bind so a recycled row reports the device it currently
        // shows.
        holder.disconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onDisconnectClick(device);
                }
            }
        });

        return convertView;
    }

    public void setDeviceClickListener(DeviceClickListener listener){
        this.mListener = listener;
    }

    /**
     * Any int is stored; a value outside 0 to 3 matches no case in getView, so the row's icons
     * keep whatever visibility they already had.
     */
    public void setDeviceState(String address, int state){
        mDeviceMap.put(address, state);
        notifyDataSetChanged();
    }

    /**
     * Matches on the platform device's address ignoring case and returns -1 when no entry matches.
     */
    private int getDeviceIndex(String mac){
        for(int i = 0; i< getCount(); i++){
            BleDevice device = getItem(i);
            if(device.getDevice().getAddress().equalsIgnoreCase(mac)){
                return i;
            }
        }

        return -1;
    }

    /**
     * Replacing in place keeps the row's position, so a device seen again in a new scan is
     * refreshed without a duplicate row.
     */
    public void addDevice(BleDevice bleDevice){
        int index = getDeviceIndex(bleDevice.getDevice().getAddress());
        if(index >= 0){
            setItem(index,bleDevice);
        }else {
            addData(bleDevice);
        }


        notifyDataSetChanged();
    }

    /**
     * An unknown MAC reports UN_CONNECT without being added to the map.
     */
    public int getDeviceState(String mac){
        if(mDeviceMap.containsKey(mac)){
            return mDeviceMap.get(mac);
        }

        return UN_CONNECT;
    }


    /**
     * Takes the first entry whose MAC matches ignoring case and removes it together with its state
     * entry, which is keyed by that entry's own MAC; the list is redrawn even when nothing
     * matched.
     */
    private void removeDevice(String mac){
        BleDevice device = null;
        List<BleDevice> dataSet = getDataSet();
        for(BleDevice d : dataSet){
            if(d.getMac().equalsIgnoreCase(mac)){
                device = d;
                break;
            }
        }

        if(device != null){
            mDeviceMap.remove(device.getMac());
            this.remove(device);
        }

        notifyDataSetChanged();
    }


    /**
     * Each removal redraws the list on its own.
     */
    public void removeDevices(List<BleDevice> devices){
        for(BleDevice device : devices){
            removeDevice(device.getMac());
        }
    }

    static class ViewHolder{
        @BindView(R.id.connecting_img)
        ImageView connectingImg;
        @BindView(R.id.connect_success_img)
        ImageView connectSuccessImg;
        @BindView(R.id.device_name_tv)
        TextView deviceNameTv;
        @BindView(R.id.device_address_tv)
        TextView deviceAddressTv;
        @BindView(R.id.device_layout)
        LinearLayout deviceLayout;
        @BindView(R.id.disconnect_img)
        ImageView disconnectImg;


        /**
         * ButterKnife.bind fills the annotated fields from the row view through the ViewHolder
         * binding class.
         */
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    public void show(ImageView imageView){
        // A new animation object is loaded on each call.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.connecting);

        imageView.startAnimation(animation);
    }

    private void hide(ImageView imageView){
        imageView.clearAnimation();
    }

    /**
     * Implemented by the screen that owns the list to act on disconnect-icon taps.
     */
    public interface DeviceClickListener{
        void onDisconnectClick(BleDevice bleDevice);
    }
}
