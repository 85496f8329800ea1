/*
 * Backs the device list. The base adapter's data set holds the scanned Bluetooth LE devices, and a
 * separate map links each MAC string to one of the four state constants; each row is drawn from
 * both. Callers change rows through addDevice, removeDevices and setDeviceState, and each of these
 * refreshes the list. getView then sets the spinner, connected icon and disconnect button to match
 * the state, and builds the label from the device name and two scan-record bytes.
 */
package com.dorvevo.led1248.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.infrastructure.fastble.data.BleDevice;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.ToolUtils.Light1248Utils;
import com.dorvevo.led1248.adapter.BaseAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceAdapter extends BaseAdapter<BleDevice> {
    // 设备列表中正在连接的设备 或者 正在断开连接的设备
    public static final int CONNECTING_OR_DISCONNECTING = 0;
    // 设备列表中正在显示已经连接了的状态
    public static final int CONNECT_SUCCESS = 1;
    // 设备列表中正在显示连接失败的状态
    public static final int CONNECT_FAILURE = 2;
    // 设备列表中正在显示未连接的设备
    public static final int UN_CONNECT = 3;

    private DeviceClickListener mListener;
    /**
     * Keys are MAC strings exactly as passed in. A MAC with no entry reads as UN_CONNECT, and
     * getView adds that entry the first time it draws the device.
     */
    private Map<String, Integer> mDeviceMap = new HashMap<>();  //连接状态


    public void setDeviceClickListener(DeviceClickListener listener) {
        mListener = listener;
    }

    public DeviceAdapter(Context context) {
        super(context);
    }

    public DeviceAdapter(Context context, List<BleDevice>list) {
        super(context, list);
    }

    /**
     * Compares MACs ignoring case, so "aa:bb" and "AA:BB" count as the same device.
     */
    public boolean contains(BleDevice bleDevice) {
        for (BleDevice device : getDataSet()) {
            if (device.getMac().equalsIgnoreCase(bleDevice.getMac()))
                return true;
        }

        return false;
    }

    public void setDeviceState(String deviceMac, int state) {
        mDeviceMap.put(deviceMac, state);

        //更新适配器
        notifyDataSetChanged();
    }

    public int getDeviceState(String deviceMac) {
        if (mDeviceMap.containsKey(deviceMac))
            return mDeviceMap.get(deviceMac);

        return UN_CONNECT;
    }

    /**
     * Returns the first position whose platform device address equals mac ignoring case, or -1 if
     * there is none.
     */
    private int getDeviceIndex(String mac) {
        int index = -1;
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getDevice().getAddress().equalsIgnoreCase(mac)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * A rescan of a listed device replaces its entry at the same position. The row keeps its
     * place, and its state entry is left as it was.
     */
    public void addDevice(BleDevice bleDevice) {
        int index = getDeviceIndex(bleDevice.getDevice().getAddress());

        // 如果已存在，那么就替换
        if (index >= 0) {
            setItem(index, bleDevice);
        } else {
            addData(bleDevice);
        }
        //刷新列表
        notifyDataSetChanged();
    }

    // 将某个被设备断开了 或者 连接失败的设备 移除出设备列表
    private void removeDevice(String mac) {
        // Only the first matching entry is removed, and its map entry goes with it, so a device
        // scanned again later starts as UN_CONNECT.
        BleDevice bleDeviceTemp = null;
        for (BleDevice bleDevice : getDataSet()) {
            if (bleDevice.getMac().equalsIgnoreCase(mac)) {
                bleDeviceTemp = bleDevice;
                break;
            }

        }
        if (null != bleDeviceTemp) {
            mDeviceMap.remove(bleDeviceTemp.getMac());
            remove(bleDeviceTemp);
        }

        notifyDataSetChanged();
    }

    /**
     * Each removal refreshes the list on its own, so removing n devices gives n refreshes.
     */
    public void removeDevices(List<BleDevice> devices) {
        for (BleDevice device : devices) {
            removeDevice(device.getMac());
        }
    }

    /**
     * Starts the connecting animation. hide() stops it when the row leaves the connecting state,
     * so a recycled view does not keep spinning.
     */
    public void show(ImageView deviceImg) {
        deviceImg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.connecting));
    }

    private void hide(ImageView deviceImg) {
        deviceImg.clearAnimation();
    }


    /**
     * Caches a row's views. It is stored as the row view's tag, so recycled rows skip the lookups.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated only when the list has none to recycle; a recycled view brings its
        // holder back through its tag.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.ble_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final BleDevice device = getItem(position);

        final String mac = device.getMac();

        if (!mDeviceMap.containsKey(mac)) {
            mDeviceMap.put(mac, UN_CONNECT);
        }

        // Every branch sets every visibility, because a recycled row still shows what its previous
        // device needed. CONNECT_FAILURE and UN_CONNECT look the same.
        switch (mDeviceMap.get(mac)) {
            case CONNECTING_OR_DISCONNECTING:
                viewHolder.connectingImg.setVisibility(View.VISIBLE);
                viewHolder.connectSuccessImg.setVisibility(View.INVISIBLE);
                viewHolder.disconnectImg.setVisibility(View.INVISIBLE);
                show(viewHolder.connectingImg);
                break;
            case CONNECT_SUCCESS:
                hide(viewHolder.connectingImg);
                viewHolder.connectingImg.setVisibility(View.INVISIBLE);
                viewHolder.connectSuccessImg.setVisibility(View.VISIBLE);
                viewHolder.disconnectImg.setVisibility(View.VISIBLE);
                break;
            case CONNECT_FAILURE:
            case UN_CONNECT:
                hide(viewHolder.connectingImg);
                viewHolder.connectingImg.setVisibility(View.INVISIBLE);
                viewHolder.connectSuccessImg.setVisibility(View.INVISIBLE);
                viewHolder.disconnectImg.setVisibility(View.INVISIBLE);
                break;
        }
        String showName = "";
        // A label is the name, a dash, then the hex text of scan-record byte 10 followed by byte
        // 9. The mask first turns each signed byte into 0..255. A name that matches none of the
        // four checks leaves the label empty.
        if (device.getName().equalsIgnoreCase("CoolLED")) {
            // For this name the prefix is the app_name string instead of the device name.
            showName = CoolLED.getInstance().string(R.string.app_name) + "-" + Light1248Utils.getHexStringForInt(device.getScanRecord()[10] & 0xff) + Light1248Utils.getHexStringForInt(device.getScanRecord()[9] & 0xff);

        } else if (device.getName().equalsIgnoreCase("CoolLED536")) {
            showName = "CoolLED536" + "-" + Light1248Utils.getHexStringForInt(device.getScanRecord()[10] & 0xff) + Light1248Utils.getHexStringForInt(device.getScanRecord()[9] & 0xff);
        } else if (device.getName().equalsIgnoreCase("CoolLEDX")) {
            showName = "CoolLEDX" + "-" + Light1248Utils.getHexStringForInt(device.getScanRecord()[10] & 0xff) + Light1248Utils.getHexStringForInt(device.getScanRecord()[9] & 0xff);
        } else if (device.getName().equalsIgnoreCase("BVBucket")) {
            String value = Light1248Utils.getHexStringForInt(device.getScanRecord()[10] & 0xff) + Light1248Utils.getHexStringForInt(device.getScanRecord()[9] & 0xff);
            // Here the joined hex text is read back as a number, so a text of "1234" is shown as
            // 4660.
            int showValue = Integer.parseInt(value, 16);
            showName = "BVBucket" + "-" + showValue;
        }
        viewHolder.deviceNameTv.setText(showName);
        viewHolder.deviceAddressTv.setText(device.getMac());
        // A new listener is set on each draw, so a recycled button acts on the device now in this
        // row. With no listener set, taps do nothing.
        viewHolder.disconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onDisconnectClick(device);
                }
            }
        });
        return convertView;
    }

    public interface DeviceClickListener {
        void onDisconnectClick(BleDevice bleDevice);
    }
}
