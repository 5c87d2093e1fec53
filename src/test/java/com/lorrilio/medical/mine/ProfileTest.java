package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.MyProfileManagementActivity;

import org.junit.Test;

public class ProfileTest extends MineTestBase {

    private void fillAll(MyProfileManagementActivity profile) {
        type(profile, R.id.edt_profile_nickname, "小张");
        type(profile, R.id.edt_profile_name, "张三");
        type(profile, R.id.edt_profile_id, "110101198001011234");
        type(profile, R.id.edt_profile_height, "175");
        type(profile, R.id.edt_profile_weight, "68.5");
    }

    /** Edit every field and save: the server keeps them and the Mine tab shows the new name on return. */
    @Test
    public void editProfile() {
        openMineTab();
        MyProfileManagementActivity profile = openFromMine(R.id.ll_profile_manage, MyProfileManagementActivity.class);
        assertEquals(PHONE, text(profile, R.id.tx_profile_phone));
        assertEquals("138****1234", text(profile, R.id.edt_profile_nickname));
        fillAll(profile);
        profile.findViewById(R.id.rb_male).performClick();
        click(profile, R.id.btn_confirm);
        waitFor(profile::isFinishing);

        JsonObject customer = server.store().customerByToken(token);
        assertEquals("小张", customer.get("nickName").getAsString());
        assertEquals("张三", customer.get("realName").getAsString());
        assertEquals("110101198001011234", customer.get("idCard").getAsString());
        assertEquals(1, customer.get("sex").getAsInt());
        assertEquals(175, customer.get("stature").getAsInt());
        assertEquals(68.5f, customer.get("weight").getAsFloat(), 0.001);

        mainController.pause().resume();
        waitFor(() -> "小张".equals(text(mine.getView(), R.id.tx_user_name)));
    }

    /** Each empty field is named in turn, the sex last; nothing is sent until all are given. */
    @Test
    public void profileChecks() {
        openMineTab();
        MyProfileManagementActivity profile = openFromMine(R.id.ll_profile_manage, MyProfileManagementActivity.class);
        String[][] steps = {
                {String.valueOf(R.id.edt_profile_nickname), "请输入昵称"},
                {String.valueOf(R.id.edt_profile_name), "请输入姓名"},
                {String.valueOf(R.id.edt_profile_id), "请输入身份证号"},
                {String.valueOf(R.id.edt_profile_height), "请输入身高"},
                {String.valueOf(R.id.edt_profile_weight), "请输入体重"},
        };
        for (String[] step : steps) {
            fillAll(profile);
            type(profile, Integer.parseInt(step[0]), "");
            click(profile, R.id.btn_confirm);
            assertEquals(step[1], hint());
        }
        fillAll(profile);
        click(profile, R.id.btn_confirm);
        assertEquals("请选择性别", hint());
        assertFalse(profile.isFinishing());
        assertEquals("138****1234", server.store().customerByToken(token).get("nickName").getAsString());
    }
}
