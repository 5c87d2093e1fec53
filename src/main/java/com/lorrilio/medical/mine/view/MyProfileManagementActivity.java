/*
 * Shows the Customer passed in the intent in editable profile fields, checks the edits, and saves
 * them through the presenter, which answers through the success and onFailure callbacks. A new
 * avatar takes several steps: the chooser dialog starts the camera or gallery, onActivityResult
 * passes the image to a crop activity, and the cropped bitmap is shown and written to a file whose
 * path is kept in imagePath. On save, if imagePath is set, the file is first uploaded on a network
 * thread through ALiYunManager. The listener's onSuccess then stores the returned URL and calls
 * updateProfile, so the profile is sent only after the upload. The listener is registered in init
 * and removed in onDestroy.
 */
package com.lorrilio.medical.mine.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.StringUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.ALiYunManager;
import com.pelvivel.basemodule.base.utils.DisplayUtils;
import com.pelvivel.basemodule.base.utils.FileUtils;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.utils.ThreadTask;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;

import java.io.File;
import java.util.List;

/**
 * @Describe 个人信息页面
 */
public class MyProfileManagementActivity extends BaseActivity implements ICommonView<EmptyBean> {

    /**
     * These view fields are assigned by MyProfileManagementActivity_ViewBinding from the layout
     * ids, and its unbind sets them back to null.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.dv_user_avatar)
    SimpleDraweeView dv_user_avatar;
    @BindView(R.id.edt_profile_nickname)
    EditText edt_profile_nickname;
    @BindView(R.id.tx_profile_phone)
    TextView tx_profile_phone;
    @BindView(R.id.edt_profile_name)
    EditText edt_profile_name;
    @BindView(R.id.edt_profile_id)
    EditText edt_profile_id;
    @BindView(R.id.edt_profile_height)
    EditText edt_profile_height;
    @BindView(R.id.edt_profile_weight)
    EditText edt_profile_weight;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;

    /**
     * Holds the Customer read from the INTENT_FLAG_OBJ extra. saveData writes the edits into this
     * same object, and success returns it under the same key. When it is null, loadData leaves the
     * fields empty and saveData checks the input but sends nothing.
     */
    Customer mCustomer;

    private IMinePresenter mMinePresenter;
    /**
     * Request code for the crop activity. It differs from CHOOSE_PICTURE (0) and TAKE_PICTURE (1),
     * so onActivityResult can tell the three results apart.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    private static final String TAG = "ProfileManageActivity";

    /**
     * Set first to the camera's output file, then overwritten by startPhotoZoom with whatever uri
     * is being cropped. Being static, it is shared by every instance of this activity.
     */
    protected static Uri tempUri;
    /* 从相册中选择 */
    protected static final int CHOOSE_PICTURE = 0;
    /* 请求码 照相机获取 */
    protected static final int TAKE_PICTURE = 1;


    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the extra was put as a Customer. A missing extra leaves mCustomer
            // null.
            mCustomer = (Customer) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_profile_detail;
    }

    @Override
    protected void init() {

        title_bar.setTitle(R.string.lbl_profile_manage);

        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //TODO 男或女
            }
        });

        // TYPE_CALLBACK_EMPTY together with this as the ICommonView means results come back
        // through success(EmptyBean), success(List) or onFailure below.
        mMinePresenter = new MinePresenterImpl(MyProfileManagementActivity.this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this);

        // Registers on the shared ALiYunManager instance. onDestroy unregisters the same listener,
        // so upload callbacks stop reaching a destroyed screen.
        ALiYunManager.getInstance().registerListener(aLiYunListener);
    }

    @Override
    protected void loadData() {
        if (mCustomer != null) {
            // Only a non-empty URL is parsed, so a customer without a picture keeps the view's
            // default image.
            if (!TextUtils.isEmpty(mCustomer.getPictureURL())) {
                Uri uri = Uri.parse(mCustomer.getPictureURL());
                dv_user_avatar.setImageURI(uri);
            }
            edt_profile_nickname.setText(mCustomer.getNickName());
            tx_profile_phone.setText(mCustomer.getPhone());
            edt_profile_name.setText(mCustomer.getRealName());
            edt_profile_id.setText(mCustomer.getIdCard());
            // Concatenation turns the number into text. saveData reads both back with
            // Float.parseFloat, and a decimal height is rounded to whole centimetres.
            edt_profile_height.setText(mCustomer.getStature() + "");
            edt_profile_weight.setText(mCustomer.getWeight() + "");
            // The null check comes first. A value that matches neither constant leaves no button
            // checked, and saveData then refuses to save until one is picked.
            if (mCustomer.getSex() != null) {
                if (mCustomer.getSex() == BaseConstants.SEX_MALE) {
                    //获取男
                    rg_sex.check(R.id.rb_male);
                } else if (mCustomer.getSex() == BaseConstants.SEX_FEMALE) {
                    //获取女
                    rg_sex.check(R.id.rb_female);
                }
            }
        }
    }

    /**
     * 缓存头像图片路径
     */
    String imagePath;

    /**
     * 保存个人信息
     */
    @OnClick(R.id.btn_confirm)
    public void saveData() {
        // Checks run in field order. The first empty field shows its tip and stops the save, and
        // the sex choice is checked last, in the final else.
        if (TextUtils.isEmpty(edt_profile_nickname.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_profile_nickname, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(edt_profile_name.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_profile_name, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(edt_profile_id.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_profile_id, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(edt_profile_height.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_profile_height_m, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(edt_profile_weight.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_profile_weight_m, Toast.LENGTH_LONG).show();
        } else if (R.id.rb_male == rg_sex.getCheckedRadioButtonId() || R.id.rb_female == rg_sex.getCheckedRadioButtonId()) {
            if (mCustomer != null) {
                mCustomer.setNickName(edt_profile_nickname.getText().toString());
                mCustomer.setRealName(edt_profile_name.getText().toString());
                mCustomer.setIdCard(edt_profile_id.getText().toString());
                if (R.id.rb_male == rg_sex.getCheckedRadioButtonId()) {
                    mCustomer.setSex(BaseConstants.SEX_MALE);
                } else if (R.id.rb_female == rg_sex.getCheckedRadioButtonId()) {
                    mCustomer.setSex(BaseConstants.SEX_FEMALE);
                }
                // A height such as "170.5" is rounded, to 171.
                mCustomer.setStature(Math.round(Float.parseFloat(edt_profile_height.getText().toString())));
                // Weight keeps its decimals, e.g. "65.5" becomes 65.5f. Text that is not a number
                // makes Float.parseFloat throw NumberFormatException.
                mCustomer.setWeight(Float.parseFloat(edt_profile_weight.getText().toString()));

                // The dialog is dismissed in success, in onFailure, or in the upload listener's
                // onFailure.
                showProgressDialog();
                // With no new avatar, the profile is sent at once. Otherwise only the upload
                // starts here, and aLiYunListener.onSuccess sends the profile with the new URL.
                if (StringUtils.isEmpty(imagePath)) {
                    mMinePresenter.updateProfile(mCustomer);
                } else {
                    //上传用户头像
                    ThreadTask.getInstance().executorNetThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "#####filePath to be upload#########" + imagePath);
                            // The name is the saved file's name, built in savePicture from the
                            // current time in milliseconds.
                            ALiYunManager.getInstance().addUploadFile(imagePath, new File(imagePath).getName(), ALiYunManager.TYPE_AVATAR);
                        }
                    }, Thread.MAX_PRIORITY);
                }

            }
        } else {
            MessageUtils.getCenterToast(this, R.string.tip_profile_sex, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 设置图片
     */
    @OnClick(R.id.dv_user_avatar)
    public void selectPicture() {

        showChoosePicDialog();
    }

    /**
     * Builds a bottom-anchored, screen-wide dialog with three buttons. Each button dismisses it
     * before doing anything else, and ViewOnClickListener's avertRepeatOnClick is the hook each
     * button overrides.
     */
    private void showChoosePicDialog() {
        final Dialog dialog = new Dialog(this, R.style.half_tran_dialog_style);
        final LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_select_picture, null);
        TextView btn_camera = (TextView) view.findViewById(R.id.btn_camera);
        TextView btn_galary = (TextView) view.findViewById(R.id.btn_galary);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);

        btn_camera.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // 在这里指定了拍照存储的路径为根目录
                // 文件夹下的image.jpg照片
                tempUri = Uri.fromFile(new File(FileUtils.getCiwongRootFolder(),
                        "image.jpg"));
                // 指定Action为MediaStore.ACTION_IMAGE_CAPTURE，即拍照
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                // 开启一个带有返回值的Activity，请求码为TAKE_PICTURE
                startActivityForResult(openCameraIntent, TAKE_PICTURE);
            }
        });

        btn_galary.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent openAlbumIntent = new Intent(
                        Intent.ACTION_GET_CONTENT);
                openAlbumIntent.setType("image/*");
                //用startActivityForResult方法，待会儿重写onActivityResult()方法，拿到图片做裁剪操作
                startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);

            }
        });

        btn_cancel.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(view);

        // The BOTTOM gravity and a width equal to the screen width make the dialog span the bottom
        // edge. The attributes must be set back on the window to take effect.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        lp.width = DisplayUtils.getScreenWidth(getApplicationContext());

        dialog.getWindow().setAttributes(lp);

        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick or crop, are ignored, and
        // imagePath keeps any earlier value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData());
                    break;

                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);
                    break;
                // Because the crop intent sets return-data, the cropped bitmap arrives inside this
                // intent's extras.
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 裁剪图片方法实现
     */
    protected void startPhotoZoom(Uri uri) {
        // A null uri is only logged, and the method still goes on to build the crop intent.
        if (uri == null) {
            Log.i(TAG, "The uri is not exist.");
        } else {
            Log.d(TAG, "####uri:" + uri.getPath());
        }

        Intent intent = new Intent("com.android.camera.action.CROP");

        // On KITKAT and later, the uri is turned into a file path by FileUtils.getPath and passed
        // as a file uri. Older versions pass the uri unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String url = FileUtils.getPath(this, uri);
            intent.setDataAndType(Uri.fromFile(new File(url)), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }

        // This overwrites the shared static tempUri with the uri now being cropped.
        this.tempUri = uri; //保存uri

        //下面这个crop = true是设置在开启的Intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // A 1:1 aspect with outputX and outputY of 150 gives a 150×150 square.
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data asks the crop activity to return the bitmap in the result's "data" extra,
        // which setImageToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * 裁剪后保存到图片
     */
    protected void setImageToView(Intent data) {
        // This shows the cropped bitmap and stores it on disk through savePicture. The upload itself
        // waits until saveData.
        Bundle extras = data.getExtras();

        if (extras != null) {
            // Reads the bitmap under the "data" key set by the crop intent's return-data option.
            Bitmap photo = extras.getParcelable("data");
            // 把得到的图片绑定在控件上显示
            Log.d(TAG, "####photo size:" + photo.getByteCount());

            // The preview is set right away, even though nothing is uploaded until the user
            // confirms.
            dv_user_avatar.setImageBitmap(photo);

            // 保存头像照片
            savePicture(photo);
        }
    }

    /**
     * 保存图片
     * @param bitmap
     */
    private void savePicture(Bitmap bitmap) {

        // 保存到本地
        imagePath = FileUtils.savePhoto(bitmap, FileUtils.getCiwongRoot(),
                String.valueOf(System.currentTimeMillis()));

        Log.d(TAG, "imagePath:" + imagePath);
    }

    /**
     * 成功后回调方法
     * @param list
     */
    @Override
    public void success(List<EmptyBean> list) {
        // The same steps as success(EmptyBean): dismiss, show a toast, hand the updated mCustomer
        // back with RESULT_OK, and finish.
        disMissProgressDialog();
        Log.d(TAG, "######success#####list");

        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        // The caller receives the edited Customer under the same INTENT_FLAG_OBJ key that
        // preCreate read.
        intent.putExtra("INTENT_FLAG_OBJ", mCustomer);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 成功后回调方法
     * @param bean
     */
    @Override
    public void success(EmptyBean bean) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####");

        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.putExtra("INTENT_FLAG_OBJ", mCustomer);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // Failure keeps the screen open with the edits in place, so the user can retry. The toast
        // shows the fail text followed by the presenter's message.
        disMissProgressDialog();
        Toast.makeText(this, getText(R.string.msg_save_fail) + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerListener in init.
        ALiYunManager.getInstance().unRegisterListener(aLiYunListener);
    }


    /**
     * 阿里云异步上传图片回调
     */
    private ALiYunManager.ALiYunListener aLiYunListener = new ALiYunManager.ALiYunListener() {
        @Override
        public void onProgress(Object tag, long currentSize, long totalSize) {
            // Progress is only logged, and the progress dialog shows no percentage.
            Log.d(TAG, "#######stsToken  .totalSize#####" + totalSize);
            Log.d(TAG, "#######stsToken  .currentSize#####" + currentSize);
        }

        @Override
        public void onSuccess(Object tag, String url) {
            Log.d(TAG, "#######onSuccess#####" + tag);
            Log.d(TAG, "#######url#####" + url);
            // The URL is stored on mCustomer before updateProfile, so the saved profile, and the
            // Customer later returned by success, carry the new avatar.
            mCustomer.setPictureURL(url);
            mMinePresenter.updateProfile(mCustomer);
        }

        @Override
        public void onFailure(Object tag, int errorCode) {
            Log.d(TAG, "#######onFailure#####" + tag);
            disMissProgressDialog();
            // The toast appends the tag's text rather than errorCode, and the screen stays open.
            Toast.makeText(MyProfileManagementActivity.this, getText(R.string.msg_save_fail) + tag.toString(), Toast.LENGTH_LONG).show();
        }
    };

}
