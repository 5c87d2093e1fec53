/*
 * Shows one card passed in through the INTENT_FLAG_OBJ extra. It displays the card's number,
 * status, kind, expiry and usage count, the linked goods item with its price and first picture,
 * and the patient the card is bound to. preCreate reads the card before init fills the views.
 * Tapping the description row opens the goods card detail for the card's item.
 */
package com.lorrilio.medical.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;

public class CardDetailActivity extends BaseActivity {

	@BindView(R.id.title_bar)TitleBar title_bar;
	@BindView(R.id.tx_card_number)TextView tx_card_number;
	@BindView(R.id.tx_card_type)TextView tx_card_type;
	@BindView(R.id.tx_card_status)TextView tx_card_status;
	@BindView(R.id.tx_good_title)TextView tx_good_title;
	@BindView(R.id.tx_card_exp)TextView tx_card_exp;
	@BindView(R.id.tx_card_times)TextView tx_card_times;
	@BindView(R.id.tx_good_price)TextView tx_good_price;
	@BindView(R.id.tx_card_patient_info)TextView tx_card_patient_info;
	@BindView(R.id.img_shop_pic)SimpleDraweeView img_shop_pic;
	@BindView(R.id.ll_card_desc)LinearLayout ll_card_desc;

	private Card mCard;

	private  final  static String TAG = "CardDetailActivity";

	@Override
	protected int setRootView() {
		return R.layout.activity_health_card_detail;
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		Intent intent = getIntent();
		if(intent != null){
			// Held for the life of the screen; the click listener below reads it again when the
			// row is tapped.
			mCard = (Card)getIntent().getSerializableExtra("INTENT_FLAG_OBJ") ;
		}

	}

	@Override
	protected void init() {
		title_bar.setTitle(R.string.title_my_card);
		// Without a card, every view keeps its layout text and the description row gets no
		// listener.
		if(this.mCard != null){
			tx_card_number.setText(mCard.getCardNumber());
			tx_card_status.setText(mCard.getStatusText());
			if(mCard.getGood() != null) {
				tx_good_title.setText(mCard.getGood().getName());
				// Example: price 99 and unit "month" give "¥ 99/month".
				tx_good_price.setText("¥ "+ mCard.getGood().getPrice() + "/" + mCard.getGood().getUnit());
				// Only the first picture is used, and only when the list is non-empty and that URL
				// is non-empty; otherwise the image keeps its default.
				if(mCard.getGood().getPictureList() != null && mCard.getGood().getPictureList().size() > 0
						&& !TextUtils.isEmpty(mCard.getGood().getPictureList().get(0).getPictureURL())) {
					Uri uri = Uri.parse(mCard.getGood().getPictureList().get(0).getPictureURL());
					img_shop_pic.setImageURI(uri);
				}
			}
			tx_card_type.setText(mCard.getCardKind());
			tx_card_exp.setText("(有效期 " + mCard.getExpdate() + ")");
			// Shows used over total uses; for example, 2 and 10 give "(2/10)".
			tx_card_times.setText("(" + mCard.getUsedTimes() + "/" + mCard.getTotalUseTimes() + ")");

			if(mCard.getPatient() != null){
				String pInfo = mCard.getPatient().getPatientName();
				// Any sex other than the male constant gets the female label. The relation name is
				// appended only when a relation is present, and two spaces separate the parts.
				if(mCard.getPatient().getPatientSex() == BaseConstants.SEX_MALE){
					pInfo += "  男";
				}else{
					pInfo += "  女";
				}
				if(mCard.getPatient().getRelation() != null){
					pInfo += "  " + mCard.getPatient().getRelation().getRelationName();
				}

				tx_card_patient_info.setText(pInfo);
			}

			ll_card_desc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the goods card detail with the appointment entrance type, using the
					// activity that owns the row.
					MallJumpManager.jumpToGoodsCardDetail(0,(Activity)v.getContext(), mCard.getGood(), BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
				}
			});
		}
	}

	@Override
	protected void loadData() {

	}

}
