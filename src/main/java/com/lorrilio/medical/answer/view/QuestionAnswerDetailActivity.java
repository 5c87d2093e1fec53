/*
 * Shows one question passed in the intent (the customer's phone and avatar, the question text and
 * its time) and lets the user answer it either with typed text or with a recorded voice clip,
 * depending on an intent extra. A text answer goes straight to a presenter whose callbacks are
 * this activity. A voice answer follows a longer path: it is recorded to a timestamped .wav file
 * after runtime permissions are granted, can be played back with a MediaPlayer, is uploaded
 * through ALiYunManager, and once the upload reports a URL, that URL and the counted seconds go to
 * a second presenter whose callbacks are the emptyBeanICommonView field. A Handler ticks once per
 * second while recording and presses the stop button at 60. Both answer paths end by setting
 * RESULT_OK and finishing.
 */
package com.lorrilio.medical.answer.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galranex.recorder.SpeexPlayer;
import com.galranex.recorder.SpeexRecorder;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.ALiYunManager;
import com.pelvivel.basemodule.base.utils.DateUtils;
import com.pelvivel.basemodule.base.utils.ESystem;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.utils.record.AuditRecorderConfiguration;
import com.pelvivel.basemodule.base.utils.record.ExtAudioRecorder;
import com.pelvivel.basemodule.base.utils.record.FailRecorder;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Implements ICommonView so that results of the text-answer presenter come back to this activity's
 * success and onFailure methods.
 */
public class QuestionAnswerDetailActivity extends BaseActivity implements ICommonView<EmptyBean> {
    private final static String TAG = "QuestionADetailActivity";
    /**
     * These are the values of the "INTENT_FLAG_ID" extra. For 0x01 init shows the text panel and
     * for 0x02 the record panel; for any other value it changes neither panel, so the layout's own
     * visibility stays.
     */
    public static final int ANSWER_MODEL_TEXT = 0x01;//文字回复
    public static final int ANSWER_MODEL_VOICE = 0x02;//语音回复

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.tx_phone_number)
    TextView tx_phone_number;

    @BindView(R.id.dv_doctor_avatar)
    SimpleDraweeView dv_doctor_avatar;

    @BindView(R.id.tx_question)
    TextView tx_question;

    @BindView(R.id.tx_question_date)
    TextView tx_question_date;


    /**
     * 录音相关
     */
    @BindView(R.id.btn_start_record)
    ImageView btn_start_record;
    @BindView(R.id.btn_stop_record)
    ImageView btn_stop_record;
    @BindView(R.id.btn_send_voice_answer)
    TextView btn_send_voice_answer;
    @BindView(R.id.btn_play_voice)
    TextView btn_play_voice;

    @BindView(R.id.tx_record_seconds)
    TextView tx_record_seconds;

    @BindView(R.id.tx_record_time_tips)
    TextView tx_record_time_tips;


    @BindView(R.id.etAnwser)
    EditText etAnwser;
    @BindView(R.id.ll_anw_text)
    LinearLayout ll_anw_text;
    @BindView(R.id.btn_send)
    LinearLayout btn_send;
    @BindView(R.id.handle_btn_record)
    LinearLayout handle_btn_record;
    @BindView(R.id.handle_text_answer)
    LinearLayout handle_text_answer;


    /**
     * Built once in initRecord and reused for every take; stopRecord stops and resets it so that
     * startRecord can prepare it again for the next file.
     */
    private ExtAudioRecorder recorder;
    /**
     * Reassigned each time a path is created or checked, so it only ever refers to the latest file
     * touched.
     */
    File file;

    private Question mQuestion;

    private int answerMode;

    /**
     * There are two presenters so that the two answer kinds report to different callbacks: text
     * results go to this activity, voice results go to emptyBeanICommonView, and each side shows
     * its own toasts.
     */
    private IQaPresenter iQaPresenter, iVoiceQaPresenter;

    private final int MESSAGE_COUNTDOWN = 0x01;
    /**
     * gotoRecord sets this for each new take; the play and send buttons both build their File from
     * it.
     */
    private String mRecordFilePath;
    private SpeexRecorder recorderInstance = null;
    private SpeexPlayer splayer = null;
    /**
     * Counts the seconds of the current take. gotoRecord resets it to 0, countdown raises it by
     * one per tick, and it is sent with the voice answer as the clip length.
     */
    private int mSeconds = 0;
    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity, the
     * main thread; that is why countdown may update views directly.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_COUNTDOWN:
                    countdown();
                    break;

            }
        }
    };

    /**
     * Runs once per second while recording. The label climbs to 60'' and the stop fires on that
     * same tick.
     */
    private void countdown(){
        if(mSeconds < 60) {
            // The pending tick is removed before a new one is queued, so even if countdown runs
            // twice only one tick stays queued.
            mHandler.removeMessages(MESSAGE_COUNTDOWN);
            mHandler.sendEmptyMessageDelayed(MESSAGE_COUNTDOWN, 1000);
            mSeconds ++;
            tx_record_seconds.setText(mSeconds+"''");
        }
        // Worked case: on the tick that moves mSeconds from 59 to 60, the code queues a tick and
        // then clicks stop. The stop branch calls removeMessages and cancels that queued tick, so
        // counting ends at 60.
        if(mSeconds >= 60){//满60秒停止录音
            // callOnClick goes through the bound click listener into onRecordStatus, so an
            // automatic stop resets the buttons exactly as a tap would.
            btn_stop_record.callOnClick();
        }
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, mQuestion stays null. init then leaves the question views
            // untouched, and sendAnswer and the upload callback send nothing. answerMode falls
            // back to text mode.
            mQuestion = (Question) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
            answerMode = getIntent().getIntExtra("INTENT_FLAG_ID",ANSWER_MODEL_TEXT);
        }

    }

    @Override
    protected int setRootView() {
        return R.layout.activity_qa_detail;
    }

    @Override
    protected void init() {
        // The recorder is created first so that a record tap arriving after init always finds it.
        initRecord();
        title_bar.setTitle("问答");
        iQaPresenter = new QaPresenterImpl(this, this, QaPresenterImpl.TYPE_QDETAIL);
        iVoiceQaPresenter = new QaPresenterImpl(this, emptyBeanICommonView, QaPresenterImpl.TYPE_EMPTY);
        if (mQuestion != null) {
            if(mQuestion.getCustomer()!=null) {
                tx_phone_number.setText(mQuestion.getCustomer().getPhone());
                if(!TextUtils.isEmpty(mQuestion.getCustomer().getPictureURL())) {
                    dv_doctor_avatar.setImageURI(Uri.parse(mQuestion.getCustomer().getPictureURL()));
                }
            }
            tx_question.setText(mQuestion.getContent());
            tx_question_date.setText(mQuestion.getHappenTime());
        }

        if(ANSWER_MODEL_TEXT == answerMode){
            handle_btn_record.setVisibility(View.GONE);
            handle_text_answer.setVisibility(View.VISIBLE);
        }else if(ANSWER_MODEL_VOICE == answerMode){
            handle_btn_record.setVisibility(View.VISIBLE);
            handle_text_answer.setVisibility(View.GONE);
        }

        //注册阿里云相关监听
        ALiYunManager.getInstance().registerListener(aLiYunListener);

    }

    //录音回调
    ExtAudioRecorder.RecorderListener listener = new ExtAudioRecorder.RecorderListener() {
        @Override
        public void recordFailed(FailRecorder record) {
            if (record.getType() == FailRecorder.FailType.NO_PERMISSION) {
            }
        }
    };

    /**
     * 录音配置信息
     */
    private void initRecord() {
        // The configuration routes record failures to the listener field and asks for uncompressed
        // output; this matches the .wav name that gotoRecord gives the file.
        AuditRecorderConfiguration configuration = new AuditRecorderConfiguration.
                Builder().recorderListener(listener).uncompressed(true).build();
        recorder = new ExtAudioRecorder(configuration);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ALiYunManager.getInstance().unRegisterListener(aLiYunListener);
        // Leaving ends the recording (freeing the microphone), its ticks and the player.
        mHandler.removeMessages(MESSAGE_COUNTDOWN);
        stopRecord();
        releasePlayer();
    }
    @Override
    protected void loadData() {
    }


    @Override
    public void onFailure(String msg) {
        disMissProgressDialog();
        Toast.makeText(this, getText(R.string.msg_answer_fail) + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(List<EmptyBean> list) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####" + "list");
        Toast.makeText(this, R.string.msg_answer_success, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####");
        Toast.makeText(this, R.string.msg_answer_success, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }


    @OnClick(R.id.btn_send)
    public void sendAnswer() {
        // isEmpty only rejects zero-length text, so an answer made only of spaces is still sent.
        if (TextUtils.isEmpty(etAnwser.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_answer, Toast.LENGTH_LONG).show();
        } else {
            if (mQuestion != null) {
                showProgressDialog();
                // The progress dialog opened here is closed by success or onFailure when the
                // presenter replies.
                iQaPresenter.addAnswerToQuestion(mQuestion.getQuestionId(), etAnwser.getText().toString());
            }
        }

    }

    @OnClick({ R.id.btn_start_record,R.id.btn_stop_record,R.id.btn_play_voice,R.id.btn_send_voice_answer})
    public void onRecordStatus(View v){
        switch (v.getId()){
            case R.id.btn_start_record:
                //开始录音
                requestPermissions(PERMISSIONS);
                break;
            case R.id.btn_stop_record:
                // Play and send are enabled only in this branch, so a clip can be played or sent
                // only after a take has been stopped, by a tap or at 60 seconds.
                stopRecord();
                mHandler.removeMessages(MESSAGE_COUNTDOWN);
                btn_start_record.setVisibility(View.VISIBLE);
                btn_stop_record.setVisibility(View.GONE);
                btn_send_voice_answer.setBackgroundResource(R.drawable.btn_bg_red5);
                btn_send_voice_answer.setEnabled(true);
                btn_play_voice.setBackgroundResource(R.drawable.btn_bg_light_green4);
                btn_play_voice.setEnabled(true);
                tx_record_time_tips.setText(getString(R.string.str_record_tips_start));
                break;
            case R.id.btn_play_voice:
                // Each tap toggles between start, pause and resume through startPlayVoice's three
                // cases, so one button serves all three.
                file = new File(mRecordFilePath);
                if(file.exists()) {
                    startPlayVoice(mRecordFilePath);
                }else{
                    MessageUtils.showCenterToast(this, "找不到播放文件！");
                }
                break;
            case R.id.btn_send_voice_answer:
                file = new File(mRecordFilePath);
                if(file.exists()) {
                    showProgressDialog();
                    // The upload result arrives in aLiYunListener, not here. The progress dialog
                    // stays open until the upload fails or the voice presenter replies.
                    ALiYunManager.getInstance().addUploadFile(mRecordFilePath, new File(mRecordFilePath).getName(),ALiYunManager.TYPE_ANSWER_VOICE);
                }else{
                    MessageUtils.showCenterToast(this, "找不到文件！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始录音
     */
    private void gotoRecord(){
        // The name is a timestamp down to milliseconds, so takes started in different milliseconds
        // get separate files in the answer voice directory.
        String fileName = DateUtils.Date2String(new Date(),"yyyyMMddHHmmssSSS") + ".wav";
        // The player of the last recording goes, so play starts the new one.
        releasePlayer();
        mRecordFilePath = ESystem.getAnswerVoicePath() + File.separator + fileName ;

        file = new File(mRecordFilePath);
        try {
            // If the file cannot be created, the failure is only printed and the recording still
            // starts with this path.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        btn_start_record.setVisibility(View.GONE);
        btn_stop_record.setVisibility(View.VISIBLE);
        btn_send_voice_answer.setBackgroundResource(R.drawable.btn_bg_red4);
        btn_send_voice_answer.setEnabled(false);
        btn_play_voice.setBackgroundResource(R.drawable.btn_bg_light_green3);
        btn_play_voice.setEnabled(false);
        tx_record_time_tips.setText(getString(R.string.str_record_tips_end));
        // mSeconds is reset before the first tick is queued, so the label counts from 1'' one
        // second after start.
        mSeconds = 0;
        mHandler.sendEmptyMessageDelayed(MESSAGE_COUNTDOWN, 1000);
        startRecord(mRecordFilePath);
    }

    /**
     * 停止录音
     */
    private void stopRecord(){
        // Stop comes before reset; onDestroy also calls this, so it runs whether or not a take is
        // in progress.
        recorder.stop();
        recorder.reset();
    }

    private static final int PERMISSION_REQUEST_CODE = 1020;
    /**
     * All three must be granted before gotoRecord runs: the microphone to capture, and storage to
     * write and later read the file.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public void requestPermissions(String... permissions) {
        // If even one permission is missing, all three are requested together, and the answer
        // arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        if(lacksPermissions(this,permissions)){
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }else{
            gotoRecord();
        }
    }


    public boolean lacksPermissions(Context mContext, String... permissions) {
        boolean result = false;
        // Stops at the first denied permission, since one denial is enough to return true.
        for (String permission : permissions) {
            if (lacksPermission(mContext, permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(Context mContext, String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns false as soon as one entry is denied; if no entry is denied, which includes an empty
     * array, it returns true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only this activity's own request code is handled here; any other code is passed up to
        // the superclass.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (hasAllPermissionsGranted(grantResults)) {
                    // 授权成功之后，回调。
                    gotoRecord();
                } else {
                    showMissingPermissionDialog();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The positive button opens this app's settings page and the negative button closes the
        // activity.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.tips_permission_request_title))
                .setMessage(getString(R.string.tips_permission_request_content))
                .setPositiveButton(R.string.go_and_grant_permission, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startAppSettings();
                    }
                }).setNegativeButton(R.string.deny_and_quit,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Touching outside the dialog dismisses it without finishing, so the user can tap record
        // again and be asked once more.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     *  启动应用的设置
     *
     */
    private void startAppSettings() {
        // The "package:" URI plus this package name points the details screen at this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    private ALiYunManager.ALiYunListener aLiYunListener = new ALiYunManager.ALiYunListener() {

        @Override
        public void onProgress(Object tag, long currentSize, long totalSize) {
            Log.d(TAG, "#######stsToken  .totalSize#####" + totalSize);
            Log.d(TAG, "#######stsToken  .currentSize#####" + currentSize);
        }

        @Override
        public void onSuccess(Object tag, String url) {
            Log.d(TAG, "#######onSuccess#####" + tag);
            Log.d(TAG, "#######url#####" + url);
            // Submits the uploaded URL together with mSeconds from the last take as the clip
            // length. The progress dialog shown here is closed by emptyBeanICommonView.
            if(mQuestion!=null){
                showProgressDialog();
                iVoiceQaPresenter.addVoiceAnswerToQuestion(mQuestion.getQuestionId(),url,mSeconds);
            }
        }

        @Override
        public void onFailure(Object tag, int errorCode) {
            Log.d(TAG, "#######onFailure#####" + tag);
            disMissProgressDialog();
        }
    };

    private void startRecord(String filePath) {
        // Order matters: the output file is set first, then the recorder is prepared, then
        // started.
        recorder.setOutputFile(filePath);
        recorder.prepare();
        recorder.start();
    }


    private MediaPlayer player;
    /**
     * Saved when playback is paused and used by seekTo on resume; it goes back to 0 when playback
     * completes or the player is released.
     */
    private int pausePosition;

    /**
     * 播放语音消息
     */
    private void startPlayVoice(final String filePath) {
        try {
            // Three states: player is null means nothing is loaded yet, isPlaying means playback
            // is running, and anything else means paused.
            if (player == null) {//未播放
                player = new MediaPlayer();
                player.setDataSource(this, Uri.parse(filePath));
                player.prepare();
                player.start();
                btn_play_voice.setText("暂停");
                // On completion the player is released and set to null, so the next tap starts the
                // first branch again from the beginning.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        player.release();
                        pausePosition = 0;
                        player = null;
                        btn_play_voice.setText("播放");
                    }
                });
            } else if (player.isPlaying()) {//播放中
                pausePosition = player.getCurrentPosition();
                player.pause();
                btn_play_voice.setText("播放");
            } else {//暂停中
                player.seekTo(pausePosition);
                player.start();
                btn_play_voice.setText("暂停");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A player that failed to prepare is dropped, so the next tap starts a new one.
            releasePlayer();
        }
    }

    /**
     * Also resets the position and the button label, so it is fine to call when no player exists,
     * as gotoRecord and onDestroy do.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        pausePosition = 0;
        btn_play_voice.setText("播放");
    }


    /**
     * Callbacks of the voice-answer presenter. Only the single-object success and onFailure react;
     * the list overload does nothing.
     */
    private ICommonView<EmptyBean> emptyBeanICommonView = new ICommonView<EmptyBean>(){

        @Override
        public void success(List<EmptyBean> list) {

        }

        @Override
        public void success(EmptyBean object) {
            disMissProgressDialog();
            MessageUtils.showCenterToast(QuestionAnswerDetailActivity.this,"添加语音答案成功");
            setResult(RESULT_OK);
            finish();

        }
        @Override
        public void onFailure(String msg) {
            disMissProgressDialog();
            MessageUtils.showCenterToast(QuestionAnswerDetailActivity.this,"添加语音答案失败："+msg);
        }
    };

}
