/*
 * Lets the user pick a location. loadData either locates at once or asks for location permission,
 * and the permission result leads either to locate or to a no-location state. locate stores the
 * newest last known fix from any enabled provider in mLocation and shows the province, city and
 * district fields; with no fix, those fields are hidden. The title bar's confirm button builds the
 * result from the typed fields plus mLocation and then finishes.
 */
package com.lorrilio.medical.mine.view.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

import java.util.Locale;

/**
 * 选择位置：取设备最近一次定位作为当前位置，用户确认或填写省市区、地址和地点名称后返回。
 * 结果 intent 中 "INTENT_FLAG_OBJ" 为 BDLocation（仅在取得定位时），"selectPoiInfo" 为 PoiInfo。
 */
public class LocationActivity extends BaseActivity {

    /**
     * Used only in onRequestPermissionsResult, to tell this request apart from others.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 2001;//定位权限请求码

    private TitleBar title_bar;
    private TextView txt_location_state;
    private View ll_location_region;
    private EditText edt_province;
    private EditText edt_city;
    private EditText edt_district;
    private EditText edt_address;
    private EditText edt_place_name;

    /**
     * Shared by locate, showNoLocation and confirmLocation; a non-null value is what adds the
     * BDLocation to the result.
     */
    private Location mLocation;//设备当前位置，未取得时为 null

    @Override
    protected int setRootView() {
        return R.layout.activity_location;
    }

    @Override
    protected void init() {
        title_bar = (TitleBar) findViewById(R.id.title_bar);
        txt_location_state = (TextView) findViewById(R.id.txt_location_state);
        ll_location_region = findViewById(R.id.ll_location_region);
        edt_province = (EditText) findViewById(R.id.edt_province);
        edt_city = (EditText) findViewById(R.id.edt_city);
        edt_district = (EditText) findViewById(R.id.edt_district);
        edt_address = (EditText) findViewById(R.id.edt_address);
        edt_place_name = (EditText) findViewById(R.id.edt_place_name);

        title_bar.setTitle("选择位置");
        title_bar.setRightBtnText("确定");
        title_bar.setRightBtnListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                confirmLocation();
            }
        });
    }

    @Override
    protected void loadData() {
        if (hasLocationPermission()) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSION);
        }
    }

    private boolean hasLocationPermission() {
        // Either permission is enough, so a user who grants only coarse access still reaches
        // locate.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // Rechecks the actual permission state instead of reading grantResults, which also
            // covers an empty result when the request is cancelled.
            if (hasLocationPermission()) {
                locate();
            } else {
                showNoLocation();
            }
        }
    }

    /**
     * 取各定位源中最新的一次已知位置，省市区和地址由用户填写
     */
    private void locate() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the largest timestamp; for example, a fix at time 1000 wins
                // over one at 900. Null fixes are skipped.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            newest = null;
        }
        if (newest == null) {
            showNoLocation();
            return;
        }
        mLocation = newest;
        // Locale.CHINA fixes the decimal point, so 39.9 shows as 39.900000 whatever the device
        // locale is.
        txt_location_state.setText(String.format(Locale.CHINA, "当前位置：纬度 %.6f，经度 %.6f", mLocation.getLatitude(), mLocation.getLongitude()));
        // The region fields appear only with a fix, because their values are returned only inside
        // the BDLocation.
        ll_location_region.setVisibility(View.VISIBLE);
    }

    private void showNoLocation() {
        // Cleared so that a later confirm does not return a fix from an earlier attempt.
        mLocation = null;
        txt_location_state.setText("未能获取当前位置，请填写地址");
        ll_location_region.setVisibility(View.GONE);
    }

    /**
     * 地址必填；返回 PoiInfo，取得定位时同时返回带省市区的 BDLocation
     */
    private void confirmLocation() {
        // Whitespace-only text passes this check, because TextUtils.isEmpty tests only the length.
        if (TextUtils.isEmpty(edt_address.getText())) {
            MessageUtils.showCenterToast(this, "请填写地址");
            return;
        }
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.address = edt_address.getText().toString();
        // The place name is optional and may be an empty string.
        poiInfo.name = edt_place_name.getText().toString();

        Intent data = new Intent();
        data.putExtra("selectPoiInfo", poiInfo);
        if (mLocation != null) {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(mLocation.getLatitude());
            bdLocation.setLongitude(mLocation.getLongitude());
            // Province, city and district come straight from the edit texts and may be empty;
            // without a fix they are not returned at all.
            bdLocation.setAddr(new Address(edt_province.getText().toString(),
                    edt_city.getText().toString(), edt_district.getText().toString()));
            data.putExtra("INTENT_FLAG_OBJ", bdLocation);
        }
        // RESULT_OK is set only after the address check passes; leaving the screen by going back
        // sends no result data.
        setResult(RESULT_OK, data);
        finish();
    }
}
