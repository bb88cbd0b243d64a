/*
 * Builds the URLs that NetManager requests. The route constants are relative paths that getApiUrl
 * joins onto ROOT_URL, while absolute http or https addresses pass through unchanged. The two
 * payment helpers add an order id as a final path segment. The update check and the socket config
 * each use their own host, read from a system property with a default, so neither follows
 * ROOT_URL.
 */
package com.dravadex.yunduoketang.net;

public class UrlList {

    /**
     * Read from the property yunduo.root once, at class load. Because the field is public and not
     * final, assigning it later changes every URL built afterwards. It must end with "/", since
     * getApiUrl concatenates without adding one: "user/login" is appended directly after the
     * trailing slash.
     */
    public static String ROOT_URL = System.getProperty("yunduo.root", "https://api.edu-platform.example/appApi/");


    public static String getApiUrl(String routeUrl) {
        if (routeUrl.startsWith("http://") || routeUrl.startsWith("https://")) {
            return routeUrl;
        }
        return ROOT_URL + routeUrl;
    }

    public static String getPayorderApppaynew(String orderId) {

        // PAYORDER_APPPAYNEW is declared further down, but as a compile-time constant it is
        // inlined, so declaration order does not matter. orderId is appended raw after a slash:
        // "123" yields ROOT_URL + "payOrder/appPayNew/123", and a "/" or "?" inside it would
        // change the path or start a query.
        return getApiUrl(PAYORDER_APPPAYNEW) + "/" + orderId;
    }

    public static String getPaymentAppUnionPay(String orderId) {

        // Same shape as getPayorderApppaynew, built on the union-pay route; order "7" gives
        // ROOT_URL + "payment/appUnionPay/7".
        return getApiUrl(PAYMENT_APPUNIONPAY) + "/" + orderId;
    }


    //获取APP更新版本
    public static String getUpdateAppUrl(String appId, String apiToken) {

        // Host outside ROOT_URL, set by the property yunduo.update. appId and apiToken are inserted
        // as is, so they must not contain characters that need escaping in a URL.
        return System.getProperty("yunduo.update", "http://api.fir.im/apps/latest/") + appId + "?type=android&api_token=" + apiToken;
    }


    public static String getSocketConfigUrl(long companyId) {
        // companyId is written in decimal, so 42 gives "...getdomain?companyId=42". This host is
        // not derived from ROOT_URL; the property yunduo.socket sets it.
        return System.getProperty("yunduo.socket", "https://node.edu-platform.example/api/getdomain") + "?companyId=" + companyId;

    }


    //专区
    public static final String COMPANY_QUERYCOURSEITEM = "company/queryCourseItem";

    //每日一课
    public static final String SYSTEM_QUERY_CONFIG_ITEM = "system/queryConfigItem";
    //获取广告
    public static final String GETADS = "company/getAppAds";
    //跑马灯
    public static final String COMPANY_MARQUEE = "company/marquee";
    //获取用户token
    public static final String COMPANY_GETUSERTOKEN = "company/getUserToken";
    //  答疑
    public static final String QA_QUERY_MYQA = "qa/queryMyQA";
    /**
     * These values are passed as urlRoute to NetManager methods, which resolve them through
     * getApiUrl. Like every route here, the value has no leading slash, so joining it to ROOT_URL
     * leaves a single separator, whereas a leading "/" would produce "//".
     */
    public static final String QA_QUERY_MYQA_COUNT = "qa/queryMyQuestionAnswerCount";
    public static final String QA_LOADQUESTIONLIST = "qa/loadQuestionList";
    /**
     * Routes from here to QA_GETLABEL_STATUS all sit under the qa/ prefix and differ only in their
     * last segment.
     */
    public static final String QA_QUERY_QACATEGORY = "qa/queryQACategory";
    public static final String QA_ADDQUESTION = "qa/addQuestion";
    /**
     * The path segment searchBiaoqian does not match the constant's name, so searching the code by
     * path text will not lead to this constant.
     */
    public static final String QA_QUERY_QASEARCHTAG = "qa/searchBiaoqian";
    public static final String QA_QUERY_QUESTANSWERDETAIL = "qa/queryQuestAnswerDetail";
    public static final String QA_QUERY_MYANSWERS = "qa/findMyAnswers";
    public static final String QA_ADDANSWER = "qa/addAnswer";
    public static final String QA_LOAD_FIRSTLEVEANSWER = "qa/loadFirstLevelAnswer";
    public static final String QA_LOAD_SECONDLEVEANSWER = "qa/loadSecondLevelAnswer";
    public static final String QA_QUEST_STATUS = "qa/queryQuestStatus";
    public static final String QA_DELETE_QUESTION_BYID = "qa/deleteQuestionById";
    public static final String QA_UPLOAD_QUESTION_IMAGS = "qa/uploadQuestionImgs";
    public static final String QA_GETLABEL_STATUS = "qa/getLabelStatus";

    //个人中心
    public static final String USER_SCHOOLINFO = "user/schoolInfo";
    /**
     * None of the user/ routes below carries a query string, so any parameters travel in the
     * request body or in the params map of a NetManager call.
     */
    public static final String USER_STUDENTREADSUM = "user/getStudentReadSum";
    public static final String USER_GETSTUDENT_MESSAGE = "user/getStudentMessage";
    public static final String USER_MODIFYUSER = "user/modifyUser";
    public static final String USER_MODIFYUSERHEADPIC = "user/modifyUserHeadPic";
    public static final String USER_QUERYMYCOLLECTION = "user/queryMyCollection";
    public static final String USER_QUERYMYCOURSE = "user/queryMyCourse";
    public static final String USER_QUERYMYMESSAGE = "user/queryMyMessage";
    public static final String USER_DELMESSAGE = "user/delMessage";
    public static final String USER_READMESSAGE = "user/readMessage";
    public static final String USER_CHANGE_PWD = "user/changePwd";
    public static final String USER_BIND_MOBILE = "user/bindMobile";



    //错题
    public static final String TIKU_QUERYUSERWRONG = "tiku/queryUserWrong";
    //收藏
    public static final String TIKU_QUERYUSERCOLLECT = "tiku/queryUserCollect";
    //练习记录
    public static final String TIKU_QUERYTIKULIST = "tiku/queryTikuList";
    //模拟试题列表
    public static final String TIKU_SIMULATIONLIST = "tiku/simulationList";
    //检查题库版本
    public static final String TIKU_CHECKTIKUVERSION = "tiku/checkTikuVersion";
    //答案解析
    public static final String TIKU_QUERYEXERCISEANSWERPARSING = "tiku/queryExerciseAnswerParsing";
    //上次答题
    public static final String TIKU_QUERYLASTANSWER = "tiku/queryLastAnswer";
    //上次练习
    public static final String TIKU_QUERYLASTEXERCISE = "tiku/queryLastExercise";
    //做题成绩记录
    public static final String TIKU_QUERYUSERRECORDGRADE = "tiku/queryUserRecordGrade";
    //提交试卷
    public static final String TIKU_SUBMITPAPER = "tiku/submitPaper";

    //我的班级列表
    public static final String COURSE_OPEN_COURSE = "course/getOpenClass";
    //查看课程是否过期或被限制
    public static final String COURSE_VALIDATECOURSEVALIDITY = "course/validateCourseValidity";
    //获取课程章节列表
    public static final String COURSE_GETCLASSMODULESBYCLASSID = "course/getClassModulesByClassId";
    //获取课程详情
    public static final String COURSE_QUERYCOURSEDETAIL = "course/queryCourseDetail";
    //获取课程班资料
    public static final String COURSE_CLASS_RESOURCE = "course/getClassResource";
    //获取课程老师
    public static final String COURSE_DETAIL_GET_TEACHERS = "teacher/getTeachers";
    //获取面授课程老师
    public static final String COURSE_MEET_DETAIL_GET_TEACHERS = "teacher/getMeetClassTeacher";
    //开课班级详情 点击学习进去的界面
    public static final String COURSE_GETCLASSMODULELESSONSBYMID = "course/getClassModuleLessonsBymid";
    //收藏课程
    public static final String COURSE_COLLECTION_COURSE = "course/collectionCourse";
    //取消收藏课程
    public static final String COURSE_UNCOLLECTION_COURSE = "course/unCollectionCourse";
    //历史学习记录
    public static final String Ent_GetLearnHis = "ent/getLearnHis";

    //专区信息获取  过期班的通知的
    public static final String COMPANY_GETMENUBAR = "company/getMenuBar";
    //学习中心首页教材和课程数据  学习中心页面的
    public static final String COMPANY_INDEX = "company/index";
    /**
     * A separate path from COMPANY_INDEX above, not an alias; both stay defined, and callers
     * choose one by constant.
     */
    public static final String COMPANY_INDEX_NEW = "company/indexNew";
    //login
    public static final String USER_LOGIN = "user/login";
    //通过公司域名获取公司
    public static final String COMPANY_CURRT_COMPANY = "company/getCurrtCompany";
    //通过公司ID获取公司信息
    public static final String COMPANY_CURRT_COMPANYBYID = "company/getCurrtCompanyById";
    //获取支付字符串
    public static final String PAYMENT_APPUNIONPAY = "payment/appUnionPay";
    //查看直播权限
    public static final String COURSE_CHECKLIVEPERMISSION = "course/checkLivePermission";
    //播放视频链接
    public static final String COURSE_PLAYVIDEO = "course/playVideo";
    //获取课程学习路径
    public static final String COURSE_GETCOURSEVIDEOPATH = "course/getCourseVideoPath";
    //提交学习进度
    public static final String COURSE_SUBMITSTUDYPROGRESS = "course/submitStudyProgress";
    //查询教材课程
    public static final String COURSE_QUERYCOURSEVIDEOLISTNEW = "course/queryCourseVideoListNew";
    /**
     * A distinct path from COURSE_QUERYCOURSEVIDEOLISTNEW above; the two constants are not
     * interchangeable.
     */
    public static final String COURSE_QUERYCOURSEVIDEOLIST = "course/queryCourseVideoList";
    //查看视频播放权限
    public static final String COURSE_CHECKVIDEOPERMISSION = "course/checkVideoPermission";
    //查看视频播放及课程测试
    public static final String COURSE_CHECKVIDEOPLAYANDCOURSETEST = "course/checkVideoPlayAndCourseTest";
    //查询课程包分类
    public static final String COURSEPACKAGE_QUERY_CATEGORY = "coursePackage/queryCategory";
    //查询课程包
    public static final String COURSEPACKAGE_QUERYCLASSPACKAGE = "coursePackage/queryClassPackage";
    //查询课程包
    public static final String COURSEPACKAGE_QUERYCLASSPACKAGE_NEW = "coursePackage/queryClassPackageNew";
    //查询课程包详情
    public static final String COURSEPACKAGE_PACKAGE_DETAIL = "coursePackage/classPackageDetail";
    //判断课程包是否能通过测试,测试是否需要
    public static final String COURSEPACKAGE_JUDGECANTEST = "coursePackage/judgeCanTest";
    //同步错题和收藏
    public static final String TIKU_SYNCUSERWRONG = "tiku/syncUserWrong";
    /**
     * Belongs to the preceding sync group together with TIKU_SYNCUSERWRONG and differs from it
     * only in the last segment.
     */
    public static final String TIKU_SYNCUSERCOLLECT = "tiku/syncUserCollect";
    //提交课程包测试题目
    public static final String COURSEPACKAGE_SUBMITJUJIATEST = "coursePackage/submitJujiaTest";
    //查询我的课程包
    public static final String COURSEPACKAGE_QUERYMYCLASSPACKAGE = "coursePackage/queryMyClassPackage";
    //查询我收藏的课程包
    public static final String COURSEPACKAGE_QUERYMYCOLLCLASSPACKAGE = "coursePackage/queryMyCollClassPackage";
    //收藏课程包
    public static final String COURSEPACKAGE_COLL_PACKAGE = "coursePackage/collClassPackage";
    //取消收藏课程包
    public static final String COURSEPACKAGE_DEL_COLL_PACKAGE = "coursePackage/delCollClassPackage";

    //取消订单
    public static final String ORDER_ABOLISHORDER = "order/abolishOrder";
    //根据条件查询我购买课程
    public static final String ORDER_QUERYMYORDER = "order/queryMyOrder";
    /**
     * Sits under order/, unlike the payOrder/ routes further down; the two prefixes are different
     * server paths.
     */
    public static final String ORDER_FINDGROUPNUM = "order/findGroupNum";
    //获取普通的知库列表
    public static final String ZHIKU_GETLIST = "zhiku/getList";
    //获取知库详情
    public static final String ZHIKU_GETDetail = "zhiku/getDetail";
    //开始试题，用于考试和做题
    public static final String ENT_getExamTopic = "ent/getExamTopic";
    //星标题库
    public static final String ENT_getStar = "ent/getStar";
    //学习知识点
    public static final String ENT_getCategory = "ent/getCategory";
    //知识点的部门
    public static final String ENT_getDepartment = "ent/getDepartment";
    //知识点列表
    public static final String ENT_getKnowledge = "ent/getKnowledge";
    //获取考试列表
    public static final String ENT_getExamList = "ent/getExamList";
    //学员列表
    public static final String ENT_getStudent = "ent/getStudent";
    //获取面授老师
    public static final String FIND_SPECIALLIST = "system/queryTeacher";
    //获取老师详情
    public static final String TEACHER_DETAIL = "system/queryTeacherDetail";
    //获取资讯详情
    public static final String NEWS_DETAIL = "news/queryNewsDetail";
    //获取资讯列表
    public static final String NEWS_LIST = "news/queryNewsList";
    //获取资讯分类
    public static final String NEWS_TYPE = "news/queryNewsType";
    //获取证件类型
    public static final String CARD_TYPE = "user/queryIdentityType";
    //用户互动讨论发表
    public static final String PUSH_SCOURSE_COMMENTS = "course/addOrUpadteCourseComment";
    //查询课程留言
    public static final String COURSE_COMMENTS = "course/getCourseComments";
    //课程评价维度
    public static final String COURSE_COMMENT_DIMENSION = "course/getCourseCommentDimension";
    //App选择预约直播时间
    public static final String SYSTEM_SIGNIN = "system/signIn";
    //App面授预约列表
    public static final String SYSTEM_SIGNLIST = "system/getSignList";
    //我的优惠券接口（返回数据分已使用、未使用、已过期）
    public static final String MY_COUPON = "usersIntegral/getCouponByPage";
    //获取积分充值赠送充值记录
    public static final String MY_MONEY = "usersIntegral/getRechargeHistory";
    //获取我的积分并分页
    public static final String MY_POINTS = "usersIntegral/findByPage";
    //我的积分设置优惠券和积分规则
    public static final String MY_POINTS_DESC = "usersIntegral/toItegralDesc";
    //获取积分规则配置项
    public static final String MY_POINTS_SETTING = "usersIntegral/getIntegralConfigure";
    //充值卡充值
    public static final String RECHARGE_CHARGECARD = "recharge/chargeCard";
    //获取用户反馈类型
    public static final String SYSTEM_GETSUGGESTTYPE = "system/getSuggestType";
    //用户反馈提交
    public static final String SYSTEM_SUBMITSUGGEST = "system/submitSuggest";

    //分类查看，学习目的的接口
    public static final String GET_INTEREST = "tag/getInterest";

    //分类查看的接口，也是我的课程排序的接口
    public static final String UPDATE_INTEREST = "tag/updateInterest";

    /**
     * Shares the vip/ prefix with VIP_MY and VIP_AREA declared below.
     */
    public static final String VIP_PRIVILEGE = "vip/vipPrivilege";
    //查询是否有协议
    public static final String PAYORDER_CHECKHASPROTOCAL = "payOrder/checkHasProtocal";

    //APP支付
    public static final String PAYORDER_APPPAYNEW = "payOrder/appPayNew";
    //0元订单
    public static final String PAYORDER_MAKEORDERZERO = "payOrder/makeOrderZero";
    /**
     * A different path from PAYORDER_MAKEORDERZERO above, although both sit under payOrder/.
     */
    public static final String PAYORDER_ZERO_ORDER = "payOrder/appZeroOrder";
    //订单信息
    public static final String PAYORDER_ORDER_INFO = "payOrder/orderInfo";
    //支付配置
    public static final String PAYORDER_PAY_CONFIG = "payOrder/appPayConfig";
    //微信支付
    public static final String PAYORDER_PAY_WX = "payOrder/sdkpay";

    //我的vip
    public static final String VIP_MY = "vip/myVip";
    //vip专区
    public static final String VIP_AREA = "vip/vipArea";
    //兑换优惠券
    public static final String USERSCOUPONS_EXCHANGECOUPON = "usersCoupons/exchangeCoupon";
    //用户注册
    public static final String USER_REGISTER = "user/register";
    /**
     * registerConfig is a sibling segment of user/register rather than a sub-path of it.
     */
    public static final String USER_REGISTER_CONFIG = "user/registerConfig";
    //获取手机验证码
    public static final String USER_SEND_SMS = "user/sendSms";
    //app展示广告记录
    public static final String SYSTEM_SUBMITALERTADSRECORD = "system/submitAlertAdsRecord";
    //app广告弹窗
    public static final String SYSTEM_GETALERADS = "system/getAlertAds";

    //获取当前用户
    public static final String USER_GETCURRENTUSER = "user/getCurrentUser";
    //收藏资讯等
    public static final String SYSTEM_COLLECTNEW = "system/collectNew";
    /**
     * A sibling of SYSTEM_COLLECTNEW under system/, differing only in the last segment.
     */
    public static final String SYSTEM_QUERYMYCOLLECTNEW = "system/queryMyCollectNew";

    //查询热词
    public static final String GET_HOTWORD = "company/getHotWords";
    //搜索热词加一
    public static final String HOTWORD_ADDCLICKCNT = "company/countHotWords";
    //本期直播： 获取最近有几个直播课
    public static final String SYSTEM_QUERY_RECENT_LIVE = "system/queryRecentlive";
    //推荐课程：获取为首页推荐的课程List
    public static final String RECOMMENT_COURSE = "company/getRecommentCourse";

    /*微信第三方登录的添加*/
    //微信登录配置表
    public static final String USER_WX_CONFIG = "user/wechat/config";
    //微信绑定
    public static final String USER_WX_BIND = "user/wechat/binding";
    //微信解绑
    public static final String USER_WX_UNBIND = "user/wechat/unbinding";

    //获取常用工具列表
    public static final String TOOL_LIST = "tool/getListByTag";
    //获取搜索显示列表
    public static final String TOOL_SEARCH = "tool/getListByKeyword";
    //获取工具分类
    public static final String TOOL_TYPE = "tool/getTags";
    //增加常用工具点击量
    public static final String TOOL_ADDCLICKCNT = "tool/addClickCnt";

    //获取标签分类列表
    public static final String TAG_GETLIST = "tag/getNextTagsById";
    //增加标签点击量
    public static final String TAG_ADDCLICKCNT = "tag/addClickCnt";
    //获取热门标签
    public static final String GET_HOTTAGS = "tag/getHotTags";
    //修改标签点击量
    public static final String TAG_ADDCNT = "tag/addClickCnt";

    //获取热门企业
    public static final String QIYE_TYPE = "qiye/getTags";
    //获取企业分类列表
    public static final String QIYE_LIST = "qiye/getListByTag";
    //搜索企业分类列表
    public static final String QIYE_SEARCH = "qiye/getListByKeyword";

    //课程机构老师
    public static final String COURSE_QUERY_NOT_BUY_MEET_COURESE_TEACHERS = "course/queryNotBuyMeetCourseTeachers";
    //老师可面授时间
    public static final String COURSE_FIND_TEACHER_CAN_MEET = "course/findTeacherCanMeet";
    //保存面授预约时间
    public static final String COURSE_SAVE_MEET_HOUR = "course/saveMeetHour";
    //面授课程列表
    public static final String COURSE_MEET_CONFIG = "course/queryMeetConfig";
    //通知中心
    public static final String COMPANY_LOADMENUBAR = "company/loadMenuBar";
    //查询课程
    public static final String COURSE_QUERY_COURSE = "course/queryCourse";
    //查询课程(new)
    public static final String COURSE_QUERY_COURSE_NEW = "course/queryCourseNew";
    //欢迎页
    public static final String COMPANY_WELCOME = "company/welcome";
    //查询配置的启动界面是否开启
    public static final String COMPANY_COURSE_OPEN_STATUS = "company/getStatusByFunctionCode";
    //首页聊天的信息
    public static final String COMPANY_QUERYSYSCONFIGSERVICE = "company/querySysConfigService";
    //创建订单
    public static final String PAYORDER_CREATE_ORDER = "payOrder/createAppOrder";
    //课程详情面授课程老师 显示不能购买
    public static final String COURSE_FIND_MEET_HOUR_BY_TEACHER_ID = "course/findMeetHourByTacherId";
    //课程详情面授课程时间
    public static final String COURSE_FIND_MEET_HOUR_BY_OPERATE_TIME = "course/findMeetHourByOperatTime";
    //我的预约时间
    public static final String COURSE_HAS_MEET_HOUR = "course/findStuHasMeetHour";

    //签名的规则，协议的
    public static final String COURSE_GET_SINGNPROTOCOL = "course/getSignProtocol";
    //提交签名协议
    public static final String COURSE_INSERT_PROTOCOL = "course/insertProtocol";
    //面授的协议
    public static final String COURSE_GET_PROTOCOL = "course/getProtocol";
    //查询是否支持直播
    public static final String COURSE_OPEN_COURSE_CHECK_PERMISSION = "course/checkOpenCoursePermission";
    //查询学习卡是否可用
    public static final String USER_STUDYCARD_CHECKSTUCODELIST = "studyCard/checkStudyCodeReList";


    //    点击查看课程视图
    public static final String COURSE_LESSON_DATA = "course/getLessonDataById";
    //面授教学进度
    public static final String COURSE_SCHEDULE = "course/schedule";

    //    首页直播列表
    public static final String COURSE_GETNOWLIVEING = "course/getNowLiveing";
    //    检查信息是否完善
    public static final String INFO_COMPLETE_DIALOG = "shenhai/checkInfoComplete";

    //    是否显示题库的
    public static final String TIKU_GETTIKUCONFIG = "tiku/getTikuConfig";

    //获取网校最近开课 选课中心下面的列表的
    public static final String COURSE_QUERYCOURSELIVEANDFACELIST = "course/queryCourseLiveAndFaceList";
}
