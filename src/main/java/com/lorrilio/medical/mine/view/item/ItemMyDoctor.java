/*
 * Renders one followed doctor as a row and opens that doctor's detail page on tap. update stores
 * the MyDoctor wrapper and copies the doctor's photo, name, duties, section and skills into the
 * views. The click handler reads the same stored wrapper, so a tap before update, or after
 * update(null), does nothing.
 */
package com.lorrilio.medical.mine.view.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.bean.MyDoctor;
import com.lorrilio.medical.utils.AnswerJumpManager;

public class ItemMyDoctor extends BaseItem{
    @BindView(R.id.txt_doc_name)
    TextView txt_doc_name;
    @BindView(R.id.txt_doc_title)
    TextView txt_doc_title;
    @BindView(R.id.txt_doc_section)
    TextView txt_doc_section;
    @BindView(R.id.tx_doc_introduction)
    TextView tx_doc_introduction;
    @BindView(R.id.dv_doctor_avatar)
    SimpleDraweeView dv_doctor_avatar;
    private MyDoctor mMyDoctor;

    public ItemMyDoctor(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_my_doctor;
    }

    @Override
    protected void init() {

    }



    @OnClick(R.id.item_mydoctor)
    public void goToDoctorDetail()
    {
        if(mMyDoctor!=null)
        {
            // Passes the wrapped Doctor rather than the MyDoctor, with fixed zero arguments and an
            // empty string.
            AnswerJumpManager.jumpToDoctorDetail(0,(Activity) getContext(),0,mMyDoctor.getDoctor(),"");
        }
    }

    /**
     * The avatar is loaded only when an image URL is present, and the section name is set only
     * when a section is present. If either is absent, that view keeps what it showed before.
     */
    public void update(MyDoctor myDoctor) {
        mMyDoctor = myDoctor;
        if(myDoctor!=null)
        {
            Doctor doctor = myDoctor.getDoctor();
            if(doctor.getImageURL()!=null)
            {
                Uri uri = Uri.parse(doctor.getImageURL());
                dv_doctor_avatar.setImageURI(uri);
            }
            txt_doc_name.setText(doctor.getRealName());
            txt_doc_title.setText(doctor.getDuties());
            if(doctor.getSection()!=null)
            {
               txt_doc_section.setText(doctor.getSection().getSectionName());
            }
            tx_doc_introduction.setText(doctor.getSkills());
        }
    }
}
