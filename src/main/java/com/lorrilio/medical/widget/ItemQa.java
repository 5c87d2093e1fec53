/*
 * A list row that shows a question with its first answer, or a single answer, including the
 * doctor's avatar and title, a text or voice reply, the date and a best-answer badge. The
 * constructor uses one of four show types to decide which separators, counts and avatars are
 * visible, and the click handlers read the same type to decide whether to navigate. The two update
 * overloads store the shown answer and doctor in fields that the click handlers and playback later
 * read. For voice replies, startFileDownload fetches the file and on completion calls startPlay.
 * startPlay reports a listen through the presenter and runs a SpeexPlayer, whose decoder callbacks
 * post animation changes to the main-thread handler.
 */
package com.lorrilio.medical.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galranex.recorder.SpeexPlayer;
import com.galranex.speex.encode.SpeexDecoder;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.record.VoicePlayClickListener;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Answer;
import com.lorrilio.medical.answer.bean.AnswerFilterEventBus;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;
import com.lorrilio.medical.utils.AnswerJumpManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ItemQa extends BaseItem implements ICommonView<EmptyBean> {
    private static final String TAG = "tokentest";
    /**
     * Show types passed to the constructor. Each one sets which separators, counts and avatars are
     * visible, and which clicks open another screen.
     */
    public static final int TYPE_HOME_PAGE = 0;
    public static final int TYPE_QUESTION_HOME_PAGE = 1;
    public static final int TYPE_QUESTION_DETAIL = 2;
    public static final int TYPE_DOCTOR_DETAIL = 3;
    @BindView(R.id.tx_question)
    TextView tx_question;
    @BindView(R.id.dv_doctor_avatar)
    SimpleDraweeView dv_doctor_avatar;
    @BindView(R.id.dv_user_avatar)
    SimpleDraweeView dv_user_avatar;
    @BindView(R.id.ll_anw)
    LinearLayout ll_anw;
    @BindView(R.id.ll_anw_time)
    LinearLayout ll_anw_time;
    @BindView(R.id.tx_date)
    TextView tx_date;
    @BindView(R.id.ll_best)
    LinearLayout ll_best;
    @BindView(R.id.tx_answer_count)
    TextView tx_answer_count;
    @BindView(R.id.tx_count)
    TextView tx_count;
    @BindView(R.id.tx_doctor_title)
    TextView tx_doctor_title;
    @BindView(R.id.tx_voice_length)
    TextView tx_voice_length;
    @BindView(R.id.handle_question_content)
    LinearLayout handle_question_content;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.txt_anwContent)
    TextView txt_anwContent;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.parting_line)
    View parting_line;
    @BindView(R.id.parting_line_detail)
    View parting_line_detail;
    @BindView(R.id.voice_volume)
    ImageView voice_volume;
    /**
     * The constructor always overwrites this default with the show type it is given.
     */
    private int mShowType = TYPE_QUESTION_HOME_PAGE;
    /**
     * mQuestion is set only by update(Question); mAnswer and mDoctor are set by both update
     * overloads, and the click handlers and startPlay read them.
     */
    private Question mQuestion;
    private Doctor mDoctor;
    private String mAnswerVoiceUrl;
    private Answer mAnswer;
    private IQaPresenter mIQaPresenter;
    /**
     * Holds at most one player; startPlay stops the current one before creating its replacement.
     */
    private SpeexPlayer mSpeexPlayer = null;
    private Handler mHandler = new Handler(Looper.getMainLooper()); // 更新语音播放动画


    /**
     * The switch touches bound views right after super returns, so BaseItem must have inflated and
     * bound the layout by then. A show type outside the four constants leaves every visibility as
     * the layout defines it, and each case sets only the views it names.
     */
    public ItemQa(Context context, int showType) {
        super(context);
        mShowType = showType;
        switch (mShowType) {
            case TYPE_HOME_PAGE:
                parting_line.setVisibility(VISIBLE);
                tx_count.setVisibility(VISIBLE);
                dv_user_avatar.setVisibility(GONE);
                break;
            case TYPE_QUESTION_HOME_PAGE:
                handle_question_content.setVisibility(VISIBLE);
                dv_user_avatar.setVisibility(GONE);
                parting_line.setVisibility(VISIBLE);
                break;
            case TYPE_QUESTION_DETAIL:
                handle_question_content.setVisibility(GONE);
                parting_line.setVisibility(GONE);
                parting_line_detail.setVisibility(VISIBLE);
                break;
            case TYPE_DOCTOR_DETAIL:
                handle_question_content.setVisibility(VISIBLE);
                dv_user_avatar.setVisibility(GONE);
                tx_doctor_title.setVisibility(GONE);
                parting_line.setVisibility(VISIBLE);
                break;
        }
    }


    @Override
    protected int setRootView() {
        return R.layout.item_type_answer;
    }

    @OnClick(R.id.item_view)
    public void onItemClick() {
        // A click opens question detail for every show type except TYPE_QUESTION_DETAIL, where it
        // does nothing. It passes mQuestion, which is whatever update(Question) last stored.
        if (TYPE_QUESTION_HOME_PAGE == mShowType || TYPE_DOCTOR_DETAIL == mShowType || mShowType == TYPE_HOME_PAGE) {
            AnswerJumpManager.jumpToQuestionDetail(0, (Activity) getContext(), mQuestion, 0);
        }

    }

    @OnClick(R.id.dv_doctor_avatar)
    public void onDoctorClick() {
        //系统用户不需要跳转
        if (mAnswer.getUserType() != 0) {
            // Navigation happens only for the question home page, question detail and home page
            // types, and only when a doctor is known; TYPE_DOCTOR_DETAIL never navigates from the
            // avatar.
            if (TYPE_QUESTION_HOME_PAGE == mShowType || TYPE_QUESTION_DETAIL == mShowType || mShowType == TYPE_HOME_PAGE) {
                if (mDoctor == null)
                    return;
                AnswerJumpManager.jumpToDoctorDetail(0, (Activity) getContext(), 0, mDoctor, "");
            }
        }

    }

    @Override
    protected void init() {
        // The context is cast to Activity, so this row must be created with an Activity context or
        // the cast throws ClassCastException. The row passes itself as the presenter's view, so
        // results come back through the ICommonView callbacks below.
        mIQaPresenter = new QaPresenterImpl((Activity) getContext(), this, QaPresenterImpl.TYPE_EMPTY);
    }

    public void update(Question question) {
        // A null question leaves the row and every stored field unchanged.
        if (question != null) {
            mQuestion = question;
            tx_question.setText(question.getContent());
            //回答数量计算，已经回答的意思，判断已回答集合

            if (question.getAnswerList() != null && question.getAnswerList().size() > 0) {
                // The count reads the size of the answer list, for example three answers give "回答数
                // 3"; a null or empty list clears the text.
                tx_count.setText("回答数 " + question.getAnswerList().size());
            } else {
                tx_count.setText("");

            }
            //有数据显示首个答案
            if (question.getAnswerList() != null && question.getAnswerList().size() > 0) {

                // 当记录大于零时，取首个回答作为显示内容
                Answer answer = question.getAnswerList().get(0);
                mAnswer = answer;
                Doctor doctor = answer.getDoctor();
                mDoctor = doctor;
                // These views are made visible again here because the no-answers branch below
                // hides them, and the same row can later show a question that has answers.
                ll_anw.setVisibility(VISIBLE);
                ll_anw_time.setVisibility(VISIBLE);
                tx_doctor_title.setVisibility(VISIBLE);
                // A reused row goes back to the default avatar first; a doctor's picture replaces it.
                dv_doctor_avatar.setBackgroundResource(R.mipmap.default_avater);
                dv_doctor_avatar.setImageURI((Uri) null);

                if (doctor != null) {
                    // Builds the title as name, duties and skills joined by "|". For example R, D
                    // and S give "R|D|S"; a null part appears as "null" through string
                    // concatenation.
                    String doctorTitle = doctor.getRealName() + "|" + doctor.getDuties() + "|" + doctor.getSkills();
                    //系统用户
                    if (mAnswer.getUserType() == 0) {
                        tx_doctor_title.setText(doctor.getRealName());
                    } else {
                        tx_doctor_title.setText(doctorTitle);
                    }
                    if (!TextUtils.isEmpty(answer.getDoctor().getImageURL())) {
                        Uri uri = Uri.parse(answer.getDoctor().getImageURL());
                        // The default background is cleared only when there is an image URL.
                        dv_doctor_avatar.setBackgroundResource(0);
                        dv_doctor_avatar.setImageURI(uri);
                    }
                } else {
                    tx_doctor_title.setVisibility(GONE);
                }

                // A null or empty voice URL selects the text layout. Any other value selects the
                // voice layout and is kept in mAnswerVoiceUrl.
                if (TextUtils.isEmpty(answer.getAnswerVoice())) {
                    ll_text.setVisibility(VISIBLE);
                    ll_voice.setVisibility(GONE);
                    tx_voice_length.setVisibility(GONE);
                    tx_answer_count.setVisibility(GONE);
                    txt_anwContent.setText(answer.getAnswerContent());

                } else {
                    mAnswerVoiceUrl = answer.getAnswerVoice();
                    ll_voice.setVisibility(VISIBLE);
                    ll_text.setVisibility(GONE);
                    tx_voice_length.setVisibility(VISIBLE);
                    //回答页面单独添加字段
                    tx_answer_count.setVisibility(VISIBLE);
                    // The play-count text is the str_answer_play_count resource formatted with the
                    // answer's play times.
                    tx_answer_count.setText(getContext().getString(R.string.str_answer_play_count, answer.getPlayTimes()));
                    // The voice length is shown as seconds followed by two apostrophes, for
                    // example 12 becomes 12''.
                    tx_voice_length.setText(answer.getVoiceSeconds() + "\'\'");
                    Log.d(TAG, "####answer.getVoiceSeconds()#########" + answer.getVoiceSeconds());
                }
                tx_date.setText(answer.getAnswerTime());
                // The badge shows only when getBestAnswer is exactly "Y"; null, "y" or any other
                // value hide it. Calling equals on the literal keeps a null value from throwing.
                ll_best.setVisibility("Y".equals(mAnswer.getBestAnswer()) ? VISIBLE : GONE);
            } else {
                // With no answers only these three views are hidden; mAnswer and mDoctor keep
                // whatever an earlier update stored.
                ll_anw.setVisibility(GONE);
                ll_anw_time.setVisibility(GONE);
                tx_doctor_title.setVisibility(GONE);
            }
        }
    }

    /**
     * Mirrors the first-answer branch of update(Question), but it does not touch mQuestion or
     * tx_count. Its text branch leaves tx_answer_count's visibility alone, and its voice branch
     * attaches a play listener.
     */
    public void update(Answer answer) {
        if (answer != null) {
            mAnswer = answer;
            Doctor doctor = answer.getDoctor();
            mDoctor = doctor;
            ll_anw.setVisibility(VISIBLE);
            ll_anw_time.setVisibility(VISIBLE);
            tx_doctor_title.setVisibility(VISIBLE);
            dv_doctor_avatar.setBackgroundResource(R.mipmap.default_avater);
            dv_doctor_avatar.setImageURI((Uri) null);
            if (doctor != null) {
                String doctorTitle = doctor.getRealName() + "|" + doctor.getDuties() + "|" + doctor.getSkills();
                if (mAnswer.getUserType() == 0) {
                    tx_doctor_title.setText(doctor.getRealName());
                } else {
                    tx_doctor_title.setText(doctorTitle);
                }
                if (!TextUtils.isEmpty(answer.getDoctor().getImageURL())) {
                    Uri uri = Uri.parse(answer.getDoctor().getImageURL());
                    dv_doctor_avatar.setBackgroundResource(0);
                    dv_doctor_avatar.setImageURI(uri);
                }
            } else {
                tx_doctor_title.setVisibility(GONE);
            }

            if (TextUtils.isEmpty(answer.getAnswerVoice())) {
                ll_text.setVisibility(VISIBLE);
                ll_voice.setVisibility(GONE);
                tx_voice_length.setVisibility(GONE);
                txt_anwContent.setText(answer.getAnswerContent());

            } else {
                mAnswerVoiceUrl = answer.getAnswerVoice();
                ll_voice.setVisibility(VISIBLE);
                ll_text.setVisibility(GONE);
                tx_voice_length.setVisibility(VISIBLE);
                tx_answer_count.setText(getContext().getString(R.string.str_answer_play_count, answer.getPlayTimes()));
                tx_voice_length.setText(answer.getVoiceSeconds() + "\'\'");
                // A new listener is built on each voice update, so a reused row plays the URL of
                // the answer it currently shows; the listener gets the icon view and the
                // main-thread handler.
                ll_voice.setOnClickListener(new VoicePlayClickListener(voice_volume, getContext(), mAnswerVoiceUrl, mHandler));
            }
            tx_date.setText(answer.getAnswerTime());

            ll_best.setVisibility("Y".equals(mAnswer.getBestAnswer()) ? VISIBLE : GONE);
        }
    }


    /**
     * ICommonView callbacks for the presenter created in init; the list result and the failure
     * message leave the row unchanged.
     */
    @Override
    public void success(List<EmptyBean> list) {


    }

    @Override
    public void success(EmptyBean object) {
        Log.d(TAG, "#########success########");
    }

    @Override
    public void onFailure(String msg) {

    }



    /**
     * Each decoder callback posts its animation change through mHandler, so the ImageView is
     * changed on the main looper whatever thread the decoder calls from.
     */
    SpeexDecoder.SpeexDecoderListener speexDecoderListener = new SpeexDecoder.SpeexDecoderListener() {
        @Override
        public void onDecoderStart() {
            Log.d(TAG, "#########onDecoderStart########");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setPlayAnima(true);
                }
            });
        }

        @Override
        public void onDecoderStopping() {
            Log.d(TAG, "#########onDecoderStopping########");
            // Publishes an AnswerFilterEventBus whose id is the refresh-question-list resource id
            // turned into a String, so subscribers must compare against the same String.valueOf
            // form.
            AnswerFilterEventBus messageEventBus = new AnswerFilterEventBus();
            messageEventBus.setId(String.valueOf(R.id.msg_id_refresh_question_list));
            EventBus.getDefault().post(messageEventBus);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setPlayAnima(false);
                }
            });
        }

        @Override
        public void onDecoderError() {
            Log.d(TAG, "#########onDecoderError########");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setPlayAnima(false);
                }
            });
        }

        @Override
        public void onDecoderStopped() {
            Log.d(TAG, "#########onDecoderStopped########");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setPlayAnima(false);
                }
            });
        }
    };

    /**
     * Starting loads the animation drawable and starts it only if it is an AnimationDrawable.
     * Stopping reads and stops the current drawable before swapping in the static icon; swapping
     * first would leave the old animation unstopped.
     */
    private void setPlayAnima(boolean isPlay) {
        if (isPlay) {
            voice_volume.setImageResource(R.drawable.voice_play_animation);
            Drawable drawable = voice_volume.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            Drawable drawable = voice_volume.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            voice_volume.setImageResource(R.mipmap.icon_play_4);
        }
    }

    private void startFileDownload(String url, final String destPath) {
        // The one-thread limit is set on the instance returned by getImpl, so it covers every
        // download started through that instance, not only this one.
        FileDownloader mFileDownloader = FileDownloader.getImpl();
        mFileDownloader.setMaxNetworkThreadCount(1);
        // The task retries automatically up to 15 times and is tagged with its URL. Only completed
        // acts, so an error or warning ends without playback.
        BaseDownloadTask task = mFileDownloader.create(url)
                .setPath(destPath)
                .setAutoRetryTimes(15)
                .setTag(url)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.d(TAG, "########completed task.getTargetFilePath()#####" + task.getTargetFilePath());
                        // Playback uses the destPath given by the caller; the task's target path
                        // is only logged.
                        startPlay(destPath);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
        // The download runs asynchronously, and startPlay runs later from the completed callback.
        task.start();
    }

    private void startPlay(String filePath) {
        // A listen is counted for the current answer before playback begins, whether or not
        // decoding later succeeds.
        if (mAnswer != null) {
            Log.d(TAG, "######### mIQaPresenter.addAnswerListenerCount########");
            mIQaPresenter.addAnswerListenerCount(mAnswer.getAnswerId());
        }
        if (mSpeexPlayer == null) {
            mSpeexPlayer = new SpeexPlayer(filePath);
            mSpeexPlayer.setSpeexDecoderListener(speexDecoderListener);
            mSpeexPlayer.startPlay();
        } else {
            // The old player is paused and stopped before it is replaced, so two players never
            // decode at once; each new player gets the shared decoder listener again.
            mSpeexPlayer.setPause(true);
            mSpeexPlayer.stopPlay();
            mSpeexPlayer = new SpeexPlayer(filePath);
            mSpeexPlayer.setSpeexDecoderListener(speexDecoderListener);
            mSpeexPlayer.startPlay();
        }

    }

}
