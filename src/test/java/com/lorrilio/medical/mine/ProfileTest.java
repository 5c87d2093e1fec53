/*
 * Tests the profile screen reached from the Mine tab: saving every field to the server's customer
 * record, the order of the empty-field hints, and an avatar chosen from the gallery and from the
 * camera, then cropped and uploaded. MediaLibrary is a content provider registered under
 * MediaStore's authority for the avatar test. MediaStore.scanFile reaches its call method, which
 * records a path and returns a numbered content uri. Its query and openFile map that uri back to
 * the recorded path. The choose and crop helpers take the intents the screen started for result
 * and build the answers the host apps would return.
 */
package com.lorrilio.medical.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.MyProfileManagementActivity;

import com.pelvivel.basemodule.base.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ProfileTest extends MineTestBase {

    /**
     * Gives all five text fields valid values but leaves sex unchosen, which the last step of
     * profileChecks relies on.
     */
    private void fillAll(MyProfileManagementActivity profile) {
        type(profile, R.id.edt_profile_nickname, "小张");
        type(profile, R.id.edt_profile_name, "张三");
        type(profile, R.id.edt_profile_id, "110101198001011234");
        type(profile, R.id.edt_profile_height, "175");
        type(profile, R.id.edt_profile_weight, "68.5");
    }

    /** Edit every field (a decimal height is rounded) and save: the server keeps them and the Mine tab shows the new name on return. */
    @Test
    public void editProfile() {
        openMineTab();
        MyProfileManagementActivity profile = openFromMine(R.id.ll_profile_manage, MyProfileManagementActivity.class);
        // The phone field shows the login number, and the nickname starts as the masked number.
        assertEquals(PHONE, text(profile, R.id.tx_profile_phone));
        assertEquals("138****1234", text(profile, R.id.edt_profile_nickname));
        fillAll(profile);
        // Overrides the filled height, so the server's rounding of a decimal shows up in the
        // stored stature.
        type(profile, R.id.edt_profile_height, "175.5");
        profile.findViewById(R.id.rb_male).performClick();
        click(profile, R.id.btn_confirm);
        waitFor(profile::isFinishing);

        JsonObject customer = server.store().customerByToken(token);
        assertEquals("小张", customer.get("nickName").getAsString());
        assertEquals("张三", customer.get("realName").getAsString());
        assertEquals("110101198001011234", customer.get("idCard").getAsString());
        assertEquals(1, customer.get("sex").getAsInt());
        // 175.5 is stored as the whole number 176.
        assertEquals(176, customer.get("stature").getAsInt());
        assertEquals(68.5f, customer.get("weight").getAsFloat(), 0.001);

        // Pausing and resuming the main screen makes the Mine tab show the saved nickname.
        returnTo(main);
        waitFor(() -> "小张".equals(text(mine.getView(), R.id.tx_user_name)));
    }

    /** Each empty field is named in turn, the sex last; nothing is sent until all are given. */
    @Test
    public void profileChecks() {
        openMineTab();
        MyProfileManagementActivity profile = openFromMine(R.id.ll_profile_manage, MyProfileManagementActivity.class);
        // Each step pairs a field id, kept as text so it fits a String array, with the hint its
        // emptiness should produce.
        String[][] steps = {
                {String.valueOf(R.id.edt_profile_nickname), "请输入昵称"},
                {String.valueOf(R.id.edt_profile_name), "请输入姓名"},
                {String.valueOf(R.id.edt_profile_id), "请输入身份证号"},
                {String.valueOf(R.id.edt_profile_height), "请输入身高"},
                {String.valueOf(R.id.edt_profile_weight), "请输入体重"},
        };
        // Each round refills all fields and empties only one, so the hint can name that field
        // alone; the third round, for example, clears the id card and expects its hint.
        for (String[] step : steps) {
            fillAll(profile);
            type(profile, Integer.parseInt(step[0]), "");
            click(profile, R.id.btn_confirm);
            assertEquals(step[1], hint());
        }
        fillAll(profile);
        click(profile, R.id.btn_confirm);
        // With all text given and no sex chosen, the last hint asks for the sex.
        assertEquals("请选择性别", hint());
        assertFalse(profile.isFinishing());
        // The stored nickname is still the masked default, so no save reached the server.
        assertEquals("138****1234", server.store().customerByToken(token).get("nickName").getAsString());
    }

    /**
     * The host's media library (Robolectric's has no scanner): the files it scanned, each under a
     * content uri whose _data is the file's path. The camera intent's file uri is scanned on start.
     */
    public static class MediaLibrary extends ContentProvider {
        /**
         * Static, so the list outlives provider instances; the avatar test clears it before
         * registering. The path at index i belongs to the uri with id i + 1.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name is ignored; every call records arg as a new path.
            paths.add(arg);
            Bundle out = new Bundle();
            // The id is the list size after the add, so the first scanned file gets id 1.
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size()));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Turns the uri's id back into its path (id 1 reads paths.get(0)) and returns it as
            // the single _data column.
            cursor.addRow(new Object[]{paths.get((int) ContentUris.parseId(uri) - 1)});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The recorded file is opened read-only for whoever reads the uri's content.
            return ParcelFileDescriptor.open(new File(paths.get((int) ContentUris.parseId(uri) - 1)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be set up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update change nothing and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The host's camera, gallery and crop apps, as the results they return. */
    private Intent choose(MyProfileManagementActivity profile, int button) {
        click(profile, R.id.dv_user_avatar);
        // The avatar opens a dialog; the chosen button starts the camera or gallery intent that is
        // returned here.
        click(ShadowDialog.getLatestDialog().findViewById(button));
        return shadowOf(profile).getNextStartedActivityForResult().intent;
    }

    private Intent crop(MyProfileManagementActivity profile, String expectedPath) {
        // The crop intent is the next one started for result, and it must point at the photo just
        // taken or picked.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(expectedPath, crop.getData().getPath());
        // The same intent, now carrying a 150 by 150 copy of the photo in its data extra, is
        // delivered back as the crop's result.
        return crop.putExtra("data", Bitmap.createScaledBitmap(BitmapFactory.decodeFile(expectedPath), 150, 150, false));
    }

    /** A photo of one colour, as the camera or the gallery stores it. */
    private static byte[] photo(int color) {
        // An 8 by 8 bitmap filled with one colour, so any pixel read later shows that colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The colour the avatar view shows: its decoded picture's, not the grey placeholder's. */
    private static int shown(MyProfileManagementActivity profile) {
        SimpleDraweeView avatar = (SimpleDraweeView) profile.findViewById(R.id.dv_user_avatar);
        // The grey placeholder is not a BitmapDrawable, so this check fails until a decoded
        // picture is shown.
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * The avatar from the gallery, then again from the camera: each is cropped, shown and saved;
     * on save the last one goes to the object store and its URL becomes the picture. Pictures are
     * decoded for real (the suite runs in native graphics, as the start does).
     */
    @Test
    public void avatarFromGalleryOrCameraIsUploaded() throws Exception {
        MediaLibrary.paths.clear();
        // Registered before the screens open, so MediaStore calls made while the test runs reach
        // this provider.
        Robolectric.setupContentProvider(MediaLibrary.class, MediaStore.AUTHORITY);
        openMineTab();
        MyProfileManagementActivity profile = openFromMine(R.id.ll_profile_manage, MyProfileManagementActivity.class);

        Intent gallery = choose(profile, R.id.btn_galary);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File galleryPhoto = new File(profile.getExternalFilesDir(null), "IMG_0007.jpg");
        Files.write(galleryPhoto.toPath(), photo(Color.RED));
        // Scanning yields the content uri a gallery would return; the screen resolves it back to
        // the file's path for the crop.
        Uri picked = MediaStore.scanFile(profile.getContentResolver(), galleryPhoto);
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = crop(profile, galleryPhoto.getPath());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, crop);
        assertEquals(Color.RED, shown(profile));

        Intent camera = choose(profile, R.id.btn_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(FileUtils.getCiwongRoot(), "image.jpg");
        Files.write(shot.toPath(), photo(Color.BLUE));
        // The camera returns no data, so the screen reads image.jpg from the app root, which the
        // test has already written.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        crop = crop(profile, shot.getPath());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, crop);
        assertEquals(Color.BLUE, shown(profile));

        fillAll(profile);
        profile.findViewById(R.id.rb_female).performClick();
        click(profile, R.id.btn_confirm);
        waitFor(profile::isFinishing);
        String url = server.store().customerByToken(token).get("pictureURL").getAsString();
        // The assertion message is the url itself, so a failure shows what was stored.
        assertTrue(url, url.matches(".*/avatar/\\d+\\.jpg"));
        // The upload's file name is the URL's last segment, and the file under the app root with
        // that name must match the bytes the URL serves.
        File saved = new File(FileUtils.getCiwongRoot(), url.substring(url.lastIndexOf('/') + 1));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }

        returnTo(main);
        // The Mine tab shows the uploaded URL as its avatar.
        waitFor(() -> Uri.parse(url).equals(((SimpleDraweeView) mine.getView().findViewById(R.id.dv_user_avatar)).getImageUri()));
    }
}
