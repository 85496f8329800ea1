package com.dorvevo.led1248.light.device;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.databinding.DeviceItemBinding;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.fastble.data.BleDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The drawer's list of scanned panels. The state of each row is kept per MAC apart from the list;
 * its numbers are those of DeviceManager.BleDeviceConnectEvent (1 connecting, 2 connected,
 * 3 failed or dropped, 4 disconnected on purpose, 5 password accepted, 6 password refused) plus
 * 7 for a row found not connected. A MAC never given a state reads 0.
 */
public class DeviceAdapter extends BaseAdapter<BleDevice> {

    public interface DeviceClickListener {
        void onDisconnectClick(BleDevice bleDevice);

        void onChangePasswordBtnClick(BleDevice bleDevice);
    }

    private DeviceClickListener mListener;
    private final Map<String, Integer> mDeviceMap = new HashMap<>();

    public DeviceAdapter(Context context) {
        super(context);
    }

    public void setDeviceClickListener(DeviceClickListener listener) {
        mListener = listener;
    }

    public void setDeviceState(String deviceMac, int state) {
        mDeviceMap.put(deviceMac, state);
        notifyDataSetChanged();
    }

    public int getDeviceState(String deviceMac) {
        Integer state = mDeviceMap.get(deviceMac);
        return state == null ? 0 : state;
    }

    /**
     * A device seen again replaces its row in place, keeping its position and state.
     */
    public void addDevice(BleDevice bleDevice) {
        List<BleDevice> data = getDataSet();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMac().equalsIgnoreCase(bleDevice.getMac())) {
                data.set(i, bleDevice);
                notifyDataSetChanged();
                return;
            }
        }
        addData(bleDevice);
        notifyDataSetChanged();
    }

    /**
     * Drops the rows of these devices together with their states.
     */
    public void removeDevices(List<BleDevice> devices) {
        for (BleDevice device : devices) {
            List<BleDevice> data = getDataSet();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getMac().equalsIgnoreCase(device.getMac())) {
                    mDeviceMap.remove(data.get(i).getMac());
                    remove(i);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The name saved for the MAC by the rename dialog, else the panel's name with its id
     * (scan record bytes 10 and 9).
     */
    private String showName(BleDevice device) {
        String alias = CoolLED.getInstance().readString(device.getMac(), null);
        if (alias != null) {
            return alias;
        }
        String name = device.getName() == null ? "" : device.getName();
        byte[] record = device.getScanRecord();
        if (record != null && record.length > 10) {
            name = name + "-" + LightUtils.getHexStringForInt(record[10] & 0xff) + LightUtils.getHexStringForInt(record[9] & 0xff);
        }
        return name;
    }

    /**
     * Panels that ask for a password after connecting, as DeviceManager checks them.
     */
    private static boolean hasPassword(BleDevice device) {
        String name = device.getName();
        if (name == null) {
            return false;
        }
        if (name.equalsIgnoreCase("CoolLEDX")) {
            return DeviceManager.DEVICE_TYPE != DeviceManager.COOLEDX_1632
                    && CoolLED.getInstance().readBoolean(DeviceManager.IS_COOLLEDX_EXCEPT_1632_PASSWORD_ENABLE, false);
        }
        return name.equalsIgnoreCase("CoolLEDS") || name.equalsIgnoreCase("CoolLEDM")
                || name.equalsIgnoreCase("CoolLEDU") || name.equalsIgnoreCase("iLedBike");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceItemBinding binding;
        if (convertView == null) {
            binding = DeviceItemBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (DeviceItemBinding) convertView.getTag();
        }
        final BleDevice device = getItem(position);
        int state = getDeviceState(device.getMac());
        boolean connected = state == DeviceManager.BleDeviceConnectEvent.CONNECT_SUCCESS || state == DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS || state == DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE;

        binding.deviceNameTv.setText(showName(device));
        binding.deviceAddressTv.setText(device.getMac());
        binding.connectingImg.setVisibility(state == DeviceManager.BleDeviceConnectEvent.START_CONNECT ? View.VISIBLE : View.INVISIBLE);
        binding.connectSuccessImg.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
        binding.disconnectImg.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
        binding.passwordIv.setVisibility(connected && hasPassword(device) ? View.VISIBLE : View.GONE);
        // 0 (no signal) .. 4 (strong), for a level-list image
        binding.signalIv.setImageLevel(Math.max(0, Math.min(4, (device.getRssi() + 100) / 10)));

        binding.disconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDisconnectClick(device);
                }
            }
        });
        binding.passwordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChangePasswordBtnClick(device);
                }
            }
        });
        return convertView;
    }
}
