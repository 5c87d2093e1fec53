/*
 * Holds the remote method names for the app's HTTP calls as string constants, with no logic or
 * state. Each value is a dotted jcd.medical name of the same form as the literal method strings
 * LoginModelImpl puts in its method form field and sends to USER_APP_URL, a field reached through
 * Api though not declared in it, so it is inherited through BaseApi. The constants are grouped by
 * feature: tokens, ads, subscriptions and appointments, points and payment, users and patients,
 * doctors and questions, addresses, cards, goods, shopping cart, orders and messages.
 */
package com.lorrilio.medical.http;

import com.pelvivel.basemodule.base.network.BaseApi;

/**
 * Http提交接口
 */
public class Api extends BaseApi {

    /**
     * Every constant is a static final String, so Java inlines its value into the code that reads
     * it; after changing a value, rebuild callers compiled separately or they keep sending the old
     * name.
     */
    public static final String METHOD_GET_STS_TOKEN = "jcd.medical.oss.token";//获取sts临时token

    public static final String METHOD_GET_AD_INFO_LIST = "jcd.medical.adv.homepage";//首页广告信息list

    public static final String METHOD_SUBSCRIBE_SERVICE_LIST = "jcd.medical.subscribe.service.list";//获取健康管家服务列表
    public static final String METHOD_SUBSCRIBE_ITEM_LIST = "jcd.medical.subscribe.item.list";//获取可预约项目列表

    public static final String METHOD_SUBSCRIBE_SERVICE_ITEM_LIST = "jcd.medical.subscribe.service.item.list";//我的服务Item列表
    public static final String METHOD_SUBSCRIBE_ITEM_USER_LIST = "jcd.medical.subscribe.item.user.list";//获取、查询我的预约服务列表
    /**
     * Remote names are not spelled uniformly: this one uses searchby while the next uses
     * search.by, so copy a value exactly rather than build it from parts.
     */
    public static final String METHOD_SUBSCRIBE_SERVICE_LIST_BY_STATUS = "jcd.medical.subscribe.searchby.status";//根据状态获取我的服务列表
    public static final String METHOD_SUBSCRIBE_SERVICE_APPOINTMENT_LIST_BY_TYPE = "jcd.medical.subscribe.search.by.type";//按类型获取我的预约

    public static final String METHOD_GET_APM_DATE_LIST = "jcd.medical.appointment.forecast";//获取预约日期列表
    /**
     * Booking an item from the appointment list goes to a subscribe.service.item.add method, not
     * an appointment-named one, while the date forecast above is appointment-named.
     */
    public static final String METHOD_MAKE_APPOINTMENT = "jcd.medical.subscribe.service.item.add";//对预约列表中的项目预约

    public static final String METHOD_UPDATE_APM_STATUS = "jcd.medical.appointmentstatus.update";//更新预约状态

    public static final String METHOD_SEARCH_CARD_BY_GOODS_AND_PATIENT = "jcd.medical.subscribe.search.by.patient.good";//根据服务项目和服务对象两个条件搜索符合的套餐卡列表
    public static final String METHOD_GET_APM_HISTORY_STATUS_LIST = "jcd.medical.subscribe.service.item.status.list";//获取预约记录状态变更信息

    public static final String METHOD_GET_APM_COMMENT = "jcd.medical.subscribe.service.item.appraise.get";//获取预约评分及评价
    public static final String METHOD_APM_COMMENT = "jcd.medical.subscribe.service.item.appraise.save";//保存预约评价

    public static final String METHOD_GET_POINTS = "jcd.medical.user.point.beforeconsume";//我的积分,订单下单前通过此方法获取积分信息
    public static final String METHOD_GET_POINTS_TRANSACTION = "jcd.medical.my.point.and.pointoperate";//获取我的积分，及积分操作
    public static final String METHOD_POINTS_RECHARGE_ORDER = "jcd.medical.recharge.point";//生成积分充值订单
    /**
     * The WeChat and Alipay prepay methods differ only in the provider segment of the name, so the
     * caller picks one per payment channel.
     */
    public static final String METHOD_GET_WX_PREPAY_ORDERINFO = "jcd.medical.pay.weixin.prepay.info";//微信预支付信息
    public static final String METHOD_GET_ALIPAY_PREPAY_ORDERINFO = "jcd.medical.pay.alibaba.prepay.info";//支付宝预支付信息
    public static final String METHOD_COMMENT_LIST_BY_GOODID = "jcd.medical.goodappraise.searchby.goodid";//查询商品评论

    public static final String METHOD_FEEDBACK_ADD = "jcd.medical.suggestion.add";//意见反馈

    public static final String METHOD_CUSTOMER_GET = "jcd.medical.user.get";//得到用户
    public static final String METHOD_CUSTOMER_UPDATE = "jcd.medical.user.update";//用户更新（例如用此改头像）

    public static final String METHOD_PATIENT_GET_LIST = "jcd.medical.patient.listforme";//获取患者列表
    public static final String METHOD_PATIENT_UPDATE = "jcd.medical.patient.update";//患者更新
    public static final String METHOD_PATIENT_GET = "jcd.medical.patient.get";//得到患者信息
    public static final String METHOD_PATIENT_ADD = "jcd.medical.patient.add";//增加患者
    public static final String METHOD_PATIENT_RELATION_LIST = "jcd.medical.relation.list";//得到关系列表
    public static final String METHOD_PATIENT_DELETE = "jcd.medical.patient.delete";//删除患者

    public static final String METHOD_GET_MINE_DOCTOR_LIST = "jcd.medical.user.doctor";//查询我的医生

    public static final String METHOD_DOCTOR_LIST_BY_DEPARTMENT_ID = "jcd.medical.doctor.listforanydep";//查询某个科室下的所有医生

    /**
     * Doctor listing has three entries: by department, by the chronic segment, and the plain
     * doctor.list below, which its remark ties to both the doctor-and-department query and chronic
     * recommendations.
     */
    public static final String METHOD_DOCTOR_LIST_BY_CHRONIC = "jcd.medical.doctor.list.by.chronic";//查询某个科室下的所有医生（慢病小屋）

    public static final String METHOD_TEXT_ANSWER_QUESTION = "jcd.medical.answer.add";//文字问答
    public static final String METHOD_VOICE_ANSWER_QUESTION = "jcd.medical.answer.voice.add";//音频问答

    public static final String METHOD_DOCTOR_LIST_AND_DEPARTMENT = "jcd.medical.doctor.list";//查询医生列表及科室   推荐医生列表（慢病小屋）

    public static final String METHOD_QUESTION_ADD = "jcd.medical.question.add";//提交问题
    public static final String METHOD_QUESTION_LIST_BY_DOCTOR = "jcd.medical.question.latest.getByDoctor";//某医生最新回复问题

    public static final String METHOD_QUESTION_GET = "jcd.medical.question.get";//问题
    public static final String METHOD_QUESTION_LIST_FOR_ME = "jcd.medical.user.question.listforme";//查询我的患者已回复问题

    /**
     * Five question lists follow, each its own remote method: by nursing type, by listen times, by
     * date, for the home page, and an answer-way lookup that returns formats rather than
     * questions.
     */
    public static final String METHOD_QUESTION_LIST_BY_CHRONIC = "jcd.medical.question.nursingtype.select";//查询慢病问题列表(慢病小屋)
    public static final String METHOD_QUESTION_LIST_BY_HOT_TOPIC = "jcd.medical.question.orderby.listentimes";//按收听次数查询热点问题列表(慢病小屋)
    public static final String METHOD_QUESTION_LIST_BY_DATE = "jcd.medical.question.orderBy.date";//查询最新回复问题列表(慢病小屋)
    public static final String METHOD_QUESTION_LIST_BY_HOME_PAGE = "jcd.medical.question.list.forhomepage";//查询最新回复问题列表(首页)
    public static final String METHOD_QUESTION_LIST_BY_FORMAT = "jcd.medical.answerway.get";//查询问答形式

    public static final String METHOD_ADDRESS_LIST_GET = "jcd.medical.address.listforme";//查询我的地址列表
    public static final String METHOD_ADDRESS_GET = "jcd.medical.address.getforme";//查询我的地址
    public static final String METHOD_ADDRESS_ADD = "jcd.medical.address.add";//添加地址
    public static final String METHOD_ADDRESS_DELETE = "jcd.medical.address.del";//删除地址
    public static final String METHOD_ADDRESS_UPDATE = "jcd.medical.address.update";//更新地址
    /**
     * Setting the default address has its own method rather than going through address.update.
     */
    public static final String METHOD_ADDRESS_SET_DEFAULT = "jcd.medical.default.address.set";//设置默认地址

    public static final String METHOD_CARD_LIST_GET = "jcd.medical.card.mylist";//查询我的卡列表
    /**
     * card.mylist and mycard.binded are separate methods; binding uses card.bind below.
     */
    public static final String METHOD_CARD_LIST_GET_BINDED = "jcd.medical.mycard.binded";//查询我已绑定的服务卡

    public static final String METHOD_CARD_BIND_CARD = "jcd.medical.card.bind";//绑定服务卡

    public static final String METHOD_GOOD_KIND_LIST = "jcd.medical.good.kind.list";//商品(服务)分类列表
    public static final String METHOD_GOOD_KIND_LIST_BY_CODE = "jcd.medical.sonlist.get";//商品(服务)子分类列表

    /**
     * Has no remark; its value is identical to METHOD_GOOD_LIST_SORT_DEFAULT, so both constants
     * call the same remote method.
     */
    public static final String METHOD_GOOD_LIST_BY_CODE = "jcd.medical.good.search.by.kindcode";
    public static final String METHOD_GOOD_LIST_FUZZY_QUERY = "jcd.medical.good.search.wilcard.list";//商品模糊查询

    public static final String METHOD_GOOD_BY_ID = "jcd.medical.good.get";//商品（服务）信息
    public static final String METHOD_DOCTOR_GET_BY_ID = "jcd.medical.doctor.select";//医生信息
    public static final String METHOD_MAKE_INVOICE = "jcd.medical.order.invoice.required";

    public static final String METHOD_GOOD_LIST_SORT_DEFAULT="jcd.medical.good.search.by.kindcode";//根据种类获取商品列表
    public static final String METHOD_GOOD_LIST_SORT_PRICES ="jcd.medical.good.search.orderby.price";//根据价格排序商品列表
    public static final String METHOD_GOOD_LIST_SORT_SALES_OR_PRICE ="jcd.medical.good.searchby.goodkind.orderby";// 根据种类获取商品后再按销量或价格排序


    public static final String METHOD_GET_SHOP_CAR = "jcd.medical.goodcar.get";//商品(服务)购物车详细列表信息
    /**
     * Adding goods uses increase.good.in.car, while the edit constant below holds goodcar.add; the
     * constant names and values do not line up, so choose by value.
     */
    public static final String METHOD_ADD_GOODS_TO_SHOPPING_CAR = "jcd.medical.increase.good.in.car";
    public static final String METHOD_DELETE_GOODS_FROM_SHOPPING_CAR = "jcd.medical.good.delete.from.car";//据商品id列表删除购物车中的（服务）
    public static final String METHOD_EDIT_SHOPPING_CAR = "jcd.medical.goodcar.add";//商品(服务)购物车编辑列表编辑

    /**
     * Cart checkout and immediate single-item purchase are separate order methods, order.add and
     * order.submit.Immediately.
     */
    public static final String METHOD_COMMIT_ORDER_LIST = "jcd.medical.order.add";//多件商品提交订单（商品车提交订单）
    public static final String METHOD_COMMIT_ORDER_SINGLE = "jcd.medical.order.submit.Immediately";//单件服务产品下单，此接口用于产品列表选择直接下单

    public static final String METHOD_GET_POSTAGE = "jcd.medical.postage.get";//订单商品链邮费

    /**
     * Order list, status history, detail, appraisal and status update each have their own method;
     * history is looked up by order id.
     */
    public static final String METHOD_GET_ORDER_LIST = "jcd.medical.myorder.search.by.status";//订单查询
    public static final String METHOD_GET_ORDER_STATUS_HISTORY = "jcd.medical.orderhistory.getby.orderid";//查询订单历史的状态变更
    public static final String METHOD_GET_ORDER_DETAIL = "jcd.medical.order.searchby.id";//订单详情查询
    public static final String METHOD_ADD_ORDER_COMMENTS = "jcd.medical.order.appraise.add";//订单评价提交
    public static final String METHOD_UPDATE_ORDER_STATUS = "jcd.medical.orderstatus.update";//更新订单状态

    /**
     * The constants from here to the end carry no remark; the method string is their only
     * description.
     */
    public static final String METHOD_GET_MESSAGE_LIST="jcd.medical.message.get";
    public static final String METHOD_GET_HOT_GOODS_LIST="jcd.medical.good.hot.list";

    public static final String METHOD_GET_HOSPITAL_LIST="jcd.medical.hospital.center";


    public static final String METHOD_ADD_ANSWER_LISTENER_COUNT = "jcd.medical.times.add";


}
