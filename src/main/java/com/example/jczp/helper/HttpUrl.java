/*
 * Supplies the server addresses and shared constants for the app. Most instance methods
 * concatenate the static BASE_URL prefix with one fixed endpoint path and return a new string. The
 * methods keep no state, so they can be called in any order on the instance from getInstance().
 * getNewsUrl and getGroupDetail also append query parameters taken from their arguments, and
 * getMapPicture targets an external map host instead of BASE_URL. The static fields hold broadcast
 * action names, request ids, countdown timings and shared string names. CAMERA_PATH and
 * CIRCLE_CITY are the only non-final values among them besides httpUrl.
 */
package com.example.jczp.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 1.  配置所有接口
 */
public class HttpUrl
{
    /**
     * Created lazily by getInstance() and public, so code can also read or replace it directly.
     * Every method reads only static constants, so any instance returns the same strings.
     */
    public static HttpUrl httpUrl;//单例

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each building one.
     */
    public static HttpUrl getInstance()
    {
        if (httpUrl == null)
        {
            synchronized (HttpUrl.class)
            {
                if (httpUrl == null)
                {
                    httpUrl = new HttpUrl();
                }
            }
        }
        return httpUrl;
    }

    /**
     * Ends with a slash. Every endpoint below is this prefix plus a path, so changing the host
     * here moves all of them at once. The system property jczp.base_url overrides it.
     */
    public static final String BASE_URL = System.getProperty("jczp.base_url", "https://talent.recruit.example/");//api后台网址地址

    /**
     * A full address on its own host, not built from BASE_URL, so the jczp.base_url override
     * leaves it untouched.
     */
    public static final String COMPANY_DOWNLOAD = "https://app.recruit.example/";//招聘企业下载地址

    /**
     * Broadcast action strings. A sender and its receivers must use the same constant, and the
     * three values are distinct so one action never matches another's receivers.
     */
    public static final String CHAT_BROADCAST = "com.zt.chat";//调整聊天界面广播

    public static final String LOCATION_FINISH = "com.zt.location";//定位成功广播

    public static final String SELECT_TITLE = "com.zt.circle";//标题选择广播

    public static final int NO_REFRESH_COUNT = 2000;//不刷新私聊满的总个数

    public static final int REFRESH_COUNT = 30;

    /**
     * The ten selection ids from here down to EVALUATE_SALARY all hold different values, so a
     * returned id compared against them matches at most one. A new id must avoid all of them.
     */
    public static final int SELECT_ADDRESS = 888;//选择地址传值id

    public static final int SELECT_HOPE_POST = 989;//选择职位传值id

    public static final int REST_ADDRESS = 999;//选择地址不感兴趣

    public static final int SELECT_ORDER_ADDRESS = 1989;//选择配送地址id

    public static final int SELECT_SEARCH = 5989;//选择搜索id

    public static final int SELECT_ADDRESS_WORK = 6989;//选择工作地址id

    public static final int PUNCH_CARD_PHOTO = 6999;//选择打卡经纬度

    public static final int EVALUATE_COMPANY = 2989;//评价企业

    public static final int INTERVIEW_EXPERIENCE = 3989;//面试体验

    public static final int EVALUATE_SALARY = 4989;//评价工资

    /**
     * Milliseconds: 1000 * 60 = 60000 in total, ticking every CODE_INTERVAL_TIME of 1000, gives 60
     * steps for the one-minute countdown.
     */
    public static final long CODE_ALL_TIME = 1000 * 60;//倒计时一分钟

    public static final long CODE_INTERVAL_TIME = 1000;//一秒变化一次


    /**
     * The profile-flow ids 2, 4, 5, 30 and 8, plus MONEY_BIND 7 and CITY_SELECT 6 below, are
     * distinct from one another. However, 30 also equals REFRESH_COUNT, so ids from this group
     * must not share one comparison with that count.
     */
    public static final int PERSON_EDIT = 2;//个人信息修改

    public static final int PERSON_EXPERIENCE_ADD = 4;//增加工作经验

    public static final int PERSON_EXPERIENCE_EDIT = 5;//修改工作经验

    public static final int PERSON_INTENTION = 30;//修改求职意向

    public static final int SELECT_HEADER = 8;//选择头像


    public static final int MONEY_BIND = 7;//绑定微信支付宝
    public static final int CITY_SELECT = 6;//选择城市

    /**
     * Example: an amount of 12.34 times 100 gives 1234, and dividing by the same factor restores
     * 12.34, so both directions must use this one constant.
     */
    public static final int PRECISION = 100;//乘以精度

    /**
     * Not final, so any code may reassign this relative path at run time, and later readers get
     * the new value.
     */
    public static String CAMERA_PATH = "/Android/data/com.example.jczp/files/download";//拍照照片地址

    /**
     * Mutable shared state that starts as an empty string and may be overwritten by any code.
     */
    public static String CIRCLE_CITY = "";//圈子选择城市

    /**
     * Text, not an int: compare it with equals, since the value is the string "0".
     */
    public static final String CIRCLE_TYPE = "0";//圈子选择类型   首页全部类型是0

    public static final int DEFAULT = 0;//设置默认值

    //推送个数更新
    public static final String normalTime = "normalTime";     //基准时间

    //推送个数更新
    public static final String postDialog = "postDialog";     //记住弹窗的次数

    /**
     * BASE_URL is fixed when HttpUrl is initialized, so jczp.base_url must be set before the class
     * is first touched. Each method below that uses it appends its path to that fixed prefix and
     * returns a new string.
     */
    public String privacyUrl()
    {
        return BASE_URL + "toPrivacyAgreement";
    }

    /**
     * Like privacyUrl, this path sits directly under BASE_URL with no folder, unlike most
     * endpoints below.
     */
    public String serviceURL()
    {
        return BASE_URL + "toEmployProtocol";
    }

    //验证码登录
    public String getCodeVerity()
    {
        // The three login paths (this one, qqLogin and wxLogin) all sit at the root. Only the
        // verification-code request goes under verifyCode/.
        return BASE_URL + "login";
    }

    //获取验证码
    public String getPhoneCode()
    {
        return BASE_URL + "verifyCode/getVerifyCode";
    }

    //qq登录
    public String getQQLogin()
    {
        return BASE_URL + "qqLogin";
    }

    //微信登录
    public String getWeiXinLogin()
    {
        return BASE_URL + "wxLogin";
    }

    //圈子类型列表
    public String getCircleType()
    {
        // Builds circle/getqueryCircleList, while getCircleTitle builds circle/queryCircleType, so
        // check the path rather than the method name when choosing between the two.
        return BASE_URL + "circle/getqueryCircleList";
    }

    //推荐列表
    public String getRecommendList()
    {
        return BASE_URL + "circle/getRecommendList";
    }

    //圈子话题
    public String getGambitList()
    {
        return BASE_URL + "circle/getPoticList";
    }


    //圈子列表
    public String getCircleTitle()
    {
        return BASE_URL + "circle/queryCircleType";
    }


    //发布信息
    public String postCircleMessage()
    {
        return BASE_URL + "circle/addThePost";
    }

    //圈子详情
    public String getCircleDetail()
    {
        return BASE_URL + "circle/queryPostParticularsList";
    }

    //资讯详情
    public String getNewDetail()
    {
        return BASE_URL + "circle/getInformationParticulars";
    }

    //资讯评论详情
    public String getCommentDetail()
    {
        return BASE_URL + "circle/getInformationCommentParticulars";
    }

    //圈子评论
    public String setCircleComment()
    {
        return BASE_URL + "circle/addUserCommentPost";
    }

    //圈子回复
    public String setCircleReply()
    {
        return BASE_URL + "circle/addUserReplyPost";
    }


    //圈子点赞
    public String setCircleZan()
    {
        return BASE_URL + "circle/userLikeOrNotLike";
    }


    //个人圈子留言消息
    public String getCircleInfo()
    {
        return BASE_URL + "circle/queryMyCircleData";
    }

    //话题详情
    public String getGambitDetail()
    {
        return BASE_URL + "circle/getTopicParticulars";
    }

    //举报
    public String setChatReport()
    {
        // Uses the circleadmin/ folder, whereas setCircleReport builds its report path under
        // circle/.
        return BASE_URL + "circleadmin/chatReport";
    }

    //圆环举报
    public String setCircleReport()
    {
        return BASE_URL + "circle/userReportPostOrComment";
    }

    //获取首页
    public String getHome()
    {
        return BASE_URL + "home/getHomeInfo";
    }

    //获取拟定职业
    public String getHaveWork()
    {
        return BASE_URL + "dict/getHavePost";
    }

    //首页头部信息
    public String getHomeInfo()
    {
        return BASE_URL + "home/getHomeUserData";
    }

    //刷一刷
    public String getFindJob()
    {
        // getNewFindJob below builds a different path in the same home/smartCover/ folder, so the
        // two methods reach separate endpoints.
        return BASE_URL + "home/smartCover/getPosts";
    }

    //新刷一刷
    public String getNewFindJob()
    {
        return BASE_URL + "home/smartCover/NewSmartCover";
    }

    //不感兴趣
    public String getNoInterest()
    {
        // Despite the method name, the path is settings/userUpdateResumeState.
        return BASE_URL + "settings/userUpdateResumeState";
    }

    //赏金流水明细
    public String getIntegralDetail()
    {
        return BASE_URL + "taskCenter/getTaskRecordList";
    }

    //系统消息
    public String getSystemMessage()
    {
        return BASE_URL + "settings/getUserInform";
    }

    //收益明细
    public String getIncomeInform()
    {
        return BASE_URL + "my/statisticalIncome";
    }

    //面试问题
    public String getNormalQuestion()
    {
        return BASE_URL + "userOperate/interviewProblem";
    }

    //修改个人资料
    public String updateUserInfo()
    {
        // The resume edits (basic info, job intention, and adding, updating and deleting
        // experience) all build paths containing user/resume/.
        return BASE_URL + "user/resume/updateUserBasicInfo";
    }

    //修改手机号
    public String updatePhone()
    {
        return BASE_URL + "settings/updateUserPhone";
    }

    //绑定QQ
    public String bindQQSet()
    {
        return BASE_URL + "settings/updateUserQq";
    }

    //微信绑定
    public String bindWeiXinSet()
    {
        return BASE_URL + "settings/updateUserWeChat";
    }

    //修改求职意向
    public String updateJobIntention()
    {
        return BASE_URL + "user/resume/updatePostHope";
    }

    //修改工作经验
    public String updateWorkExperience()
    {
        return BASE_URL + "user/resume/updateExperience";
    }

    //增加工作经验
    public String addWorkExperience()
    {
        return BASE_URL + "user/resume/insertExperience";
    }

    //删除工作经验
    public String deleteWorkExperience()
    {
        return BASE_URL + "/user/resume/deleteExperience";
    }


    //获取我的简历
    public String getMyResume()
    {
        return BASE_URL + "user/resume/getResumeInfo";
    }

    public String getMy()
    {
        // Builds exactly the same URL as getUserInfo, so both methods reach one endpoint.
        return BASE_URL + "queryUserInfo";
    }

    //获取任务列表
    public String getTaskList()
    {
        return BASE_URL + "taskCenter/getTaskList";
    }

    //我的页面信息
    public String getUserInfo()
    {
        return BASE_URL + "queryUserInfo";
    }

    //更新最后访问时间
    public String updateVisitTime()
    {
        return BASE_URL + "userOperate/updateLastAccessTime";
    }

    //删除帖子
    public String deleteCircleMessage()
    {
        return BASE_URL + "circle/deleteUserPost";
    }

    //删除评论
    public String deleteCircleComment()
    {
        return BASE_URL + "circle/deleteUserCommentPost";
    }

    //帖子分享连接
    public String getPostShare()
    {
        // Same path as getGroupShareInfo. getNewShareUrl builds a different one,
        // circle/getPostShare.
        return BASE_URL + "post/getPostShareInfo";
    }

    //新帖子分享连接
    public String getNewShareUrl()
    {
        return BASE_URL + "circle/getPostShare";
    }

    //拼团分享连接
    public String getGroupShareInfo()
    {
        return BASE_URL + "post/getPostShareInfo";
    }

    //新闻详情连接
    public String getNewsUrl(String postId)
    {
        // postId is appended unchanged, with no encoding: postId "42" yields BASE_URL +
        // "circle/skipInformationMainBody?postId=42".
        return BASE_URL + "circle/skipInformationMainBody?postId=" + postId;
    }

    //拼团详情连接
    public String getGroupDetail(String flag, String postId, String phone, String sex, String userId, String
            age, String name)
    {
        // Both start null. If decoding throws, whichever value was not yet decoded stays null, and
        // string concatenation writes the text "null" into the URL.
        String decodedName = null;
        String decodedSex = null;
        try
        {
            // Only sex and name are URL-decoded, so "a+b" becomes "a b" and "%20" becomes a space;
            // the other five arguments go in unchanged. UTF-8 support is required of every Java
            // platform, so the catch branch is not expected to run.
            decodedSex = URLDecoder.decode(sex, "UTF-8");
            decodedName = URLDecoder.decode(name, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        // The "&sex" + "=" split still joins to "&sex=". The parameters appear in argument order:
        // flag, postId, phone, sex, userId, age, name.
        return BASE_URL + "post/skipGroupBookingPost?flag=" + flag + "&postId=" + postId + "&phone=" + phone + "&sex" +
                "=" + decodedSex + "&userId=" + userId + "&age=" + age + "&name=" + decodedName;
    }

    //静态地图图片
    public String getMapPicture(String location, String label)
    {
        // Builds on the external AMap host, not BASE_URL. The location value is inserted three
        // times, as the map center, the marker position and the label position, and label opens
        // the labels field.
        return "http://restapi.amap.com/v3/staticmap?location=" + location + "&zoom=14&size=750*300&markers=mid,,A:"
                + location + "&key=YOUR_AMAP_KEY&labels=" + label + ",2,0,16,0xFFFFFF,0x008000:" + location;
    }

    //获取分享信息
    public String getShareInfo()
    {
        return BASE_URL + "userOperate/getShareInfo";
    }

    //用户点赞记录
    public String getUserLike()
    {
        return BASE_URL + "circle/getQueryUserLikeList";
    }

    //用户评论记录
    public String getUserReply()
    {
        return BASE_URL + "circle/getQueryUserReplyList";
    }

    //用户帖子记录
    public String getUserPost()
    {
        return BASE_URL + "circle/getqueryUserCircleList";
    }

    //用户帖子记录
    public String getCircleUser()
    {
        // Carries the same existing comment as getUserPost but builds a different path:
        // circle/getQueryUserCircleInfoList versus circle/getqueryUserCircleList.
        return BASE_URL + "circle/getQueryUserCircleInfoList";
    }

    //用户收藏记录
    public String getUserCollect()
    {
        return BASE_URL + "circle/getUserCollectPost";
    }

    //资讯收藏
    public String setInformCollect()
    {
        return BASE_URL + "circle/postCollect";
    }

    //首页搜索
    public String getHomeSearch()
    {
        return BASE_URL + "home/search";
    }

    //首页推荐公司
    public String getHotCompany()
    {
        return BASE_URL + "company/hot/getHotCompanysList";
    }

    //公司地图
    public String getMapCompany()
    {
        return BASE_URL + "company/map/nearbyCompany";
    }

    //热门搜索
    public String getHotSearch()
    {
        return BASE_URL + "/home/getSearch";
    }

    //城市列表
    public String getJobCity()
    {
        return BASE_URL + "city/getCityByType";
    }

    //帮助界面
    public String getServiceInfo()
    {
        return BASE_URL + "settings/getServiceUser";
    }

    //设置信息
    public String getSettingInfo()
    {
        return BASE_URL + "settings/getSettingsMessage";
    }

    //收藏或者投递
    public String setCollect()
    {
        // setCollect, getRecord, getCompanyCollector and setReport build the four paths in the
        // collectController/ folder.
        return BASE_URL + "collectController/insertRecord";
    }

    //帖子列表
    public String getRecord()
    {
        return BASE_URL + "collectController/getPostByCollectOrHistory";
    }

    //公司帖子列表
    public String getMapJob()
    {
        return BASE_URL + "post/getPostsByCompanyId";
    }

    //新的公司帖子
    public String getMapList()
    {
        // Same URL as getMapLocation below. getMapJob above uses post/getPostsByCompanyId instead.
        return BASE_URL + "company/map/getMapCompanyInfo";
    }

    //帖子信息详情
    public String getJobDetail()
    {
        return BASE_URL + "post/getPostInfoByPostId";
    }

    //帖子详情更多评论
    public String getJobComment()
    {
        return BASE_URL + "post/getAllMesByPostId";
    }

    //公司评价信息
    public String getCompanyComment()
    {
        return BASE_URL + "company/getAllMesByCompayId";
    }

    //筛选数据
    public String getHomeFiltrate()
    {
        return BASE_URL + "dict/getFiltrateList";
    }

    //首页搜索联想
    public String getHomeHint()
    {
        return BASE_URL + "home/getHintSearch";
    }

    //更新公司信息
    public String getCompanyDetail()
    {
        return BASE_URL + "company/hot/getCompanysInfo";
    }

    //更多评价
    public String getAllEvaluate()
    {
        return BASE_URL + "company/getAllCompanyMesByCompayId";
    }

    //获取更新信息
    public String getUpdateInfo()
    {
        return BASE_URL + "userOperate/getUpdateInfo";
    }

    //首页发布设置
    public String getReleasePost()
    {
        return BASE_URL + "dict/getPostsGrade";
    }

    //配置信息
    public String getDictionary()
    {
        return BASE_URL + "dict/getDictAll";
    }

    //评价企业
    public String getEvaluateCompany()
    {
        return BASE_URL + "company/getMesByCompayId";
    }

    //评价工资
    public String getEvaluateSalary()
    {
        return BASE_URL + "company/getSalaryMesByCompayId";
    }

    //面试体验
    public String getInterviewExperience()
    {
        return BASE_URL + "company/getInterviewMesByCompayId";
    }

    //退出登录
    public String getAccountLogout()
    {
        return BASE_URL + "settings/logoutTalentAccount";
    }

    //通知
    public String getMessageNotice()
    {
        return BASE_URL + "settings/getUserMessageHomePage";
    }

    //提交体验
    public String setInterviewExperience()
    {
        return BASE_URL + "company/saveInterviewMsgCompany";
    }

    //提交评价报告
    public String setEvaluateCompany()
    {
        // setUserEvaluate and addCompanyComment build this same company/saveMsgCompany URL, so all
        // three methods reach one endpoint.
        return BASE_URL + "company/saveMsgCompany";
    }

    //提交评价工资
    public String setEvaluateSalary()
    {
        return BASE_URL + "company/saveSalaryMsgCompany";
    }

    //获取面试历史
    public String getInterviewDetail()
    {
        return BASE_URL + "userOperate/myPostInfo";
    }

    //员工点赞
    public String setUserEvaluate()
    {
        return BASE_URL + "company/saveMsgCompany";
    }

    //公司评论
    public String addCompanyComment()
    {
        return BASE_URL + "company/saveMsgCompany";
    }

    //帖子评论
    public String addJobComment()
    {
        return BASE_URL + "post/saveMsgPost";
    }

    //薪酬
    public String getSalaryList()
    {
        return BASE_URL + "my/getSalaryListByUserId";
    }

    //薪酬详情
    public String getSalaryDetail()
    {
        return BASE_URL + "my/getSalaryListById";
    }

    //预约时间
    public String getPunchRemind()
    {
        return BASE_URL + "settings/getUserWorkRemindTime";
    }

    //是否离职
    public String getUserNoWork()
    {
        return BASE_URL + "settings/userResignClockIn";
    }

    //插入时间
    public String setPunchRemind()
    {
        return BASE_URL + "settings/userInsertWorkRemind";
    }

    //考勤列表
    public String getCardRecord()
    {
        return BASE_URL + "attendance/recordList";
    }

    //打卡
    public String setPunchCard()
    {
        // getCardRecord, this method and getPunchCard build the three paths in the attendance/
        // folder.
        return BASE_URL + "attendance/UserDaka";
    }

    //地图信息
    public String getMapLocation()
    {
        return BASE_URL + "company/map/getMapCompanyInfo";
    }

    /**
     * Builds settings/getCompanyUserMessageNum, in the same settings/ folder as getMessageNotice's
     * settings/getUserMessageHomePage.
     */
    public String getPushCount()
    {
        return BASE_URL + "settings/getCompanyUserMessageNum";
    }

    //签到菜单
    public String getSign()
    {
        return BASE_URL + "taskCenter/signIn";
    }

    //获取打卡信息
    public String getPunchCard()
    {
        return BASE_URL + "attendance/getAttendanceInfo";
    }

    //上传文件
    public String setPicture()
    {
        return BASE_URL + "settings/uploadFiles";
    }

    //月度收益
    public String getIncomeDate()
    {
        return BASE_URL + "my/incomeMonth";
    }

    //收益排名
    public String getIncomeLevel()
    {
        return BASE_URL + "my/incomeRanking";
    }

    //商品列表
    public String getProductList()
    {
        return BASE_URL + "taskCenter/productList";
    }

    //商品详情
    public String getProductDetail()
    {
        return BASE_URL + "taskCenter/productDetails";
    }

    //兑换记录
    public String getExchangeRecord()
    {
        return BASE_URL + "taskCenter/getProductOrderList";
    }

    //设置订单
    public String setOrderInfo()
    {
        return BASE_URL + "taskCenter/insertProductOrder";
    }

    //订单内容
    public String getOrderInfo()
    {
        return BASE_URL + "taskCenter/findOrderContent";
    }

    //奖励列表
    public String getList()
    {
        return BASE_URL + "home/getInReward";
    }

    //提交分享信息
    public String getShareData()
    {
        return BASE_URL + "userOperate/insertShareInfo";
    }

    //获得金额
    public String getMoneyBag()
    {
        return BASE_URL + "userOperate/myMoneyIndex";
    }

    //获得详情
    public String getMoneyDetail()
    {
        return BASE_URL + "userOperate/getMoneyDetail";
    }

    //获得提现
    public String getWithdraw()
    {
        return BASE_URL + "userOperate/cashOutIndex";
    }

    //分享收益提现
    public String getShareMoney()
    {
        return BASE_URL + "userOperate/shareCashOutMoney";
    }

    /**
     * getAccountListNew below builds getMoneyListNew beside this getMoneyList, and both paths
     * remain available under userOperate/.
     */
    public String getAccountList()
    {
        return BASE_URL + "userOperate/getMoneyList";
    }

    public String getAccountListNew()
    {
        return BASE_URL + "userOperate/getMoneyListNew";
    }

    /**
     * The name pairs with setBenefitExplain, yet the paths differ: this one builds
     * post/getInRewardDetail, while that one builds toInReward at the root.
     */
    public String getBenefitExplain()
    {
        return BASE_URL + "post/getInRewardDetail";
    }

    //我的推荐
    public String getMyRecommend()
    {
        return BASE_URL + "userOperate/getMyShare";
    }

    /**
     * Builds userOperate/cashOutMoney. getShareMoney builds the separate
     * userOperate/shareCashOutMoney.
     */
    public String userDrawMoney()
    {
        return BASE_URL + "userOperate/cashOutMoney";
    }

    //分享邀请首页
    public String getInviteHome()
    {
        return BASE_URL + "userOperate/getShareIndex";
    }

    public String getGroupReportList()
    {
        return BASE_URL + "home/getUserApplyList";
    }

    public String getRanking()
    {
        return BASE_URL + "userOperate/getRankingList";
    }

    public String getReturnList()
    {
        return BASE_URL + "my/returnFreeList";
    }

    public String getMemberDetail()
    {
        return BASE_URL + "my/hyInfo";
    }

    /**
     * getApplyMoneySave below pairs my/insertReturnFree with this my/getReturnFree. getReturnList
     * uses a third path, my/returnFreeList.
     */
    public String getApplyMoneyPicker()
    {
        return BASE_URL + "my/getReturnFree";
    }

    public String getApplyMoneySave()
    {
        return BASE_URL + "my/insertReturnFree";
    }

    public String getBusinessHelper()
    {
        return BASE_URL + "my/cooperation";
    }

    public String setBenefitExplain()
    {
        return BASE_URL + "toInReward";
    }

    public String getSuggest()
    {
        return BASE_URL + "my/complaintAndAdvice";
    }

    public String getCompanyCollector()
    {
        return BASE_URL + "collectController/getCollectCompanyList";
    }

    public String getSecurity()
    {
        return BASE_URL + "my/accumulationFund";
    }

    /**
     * sendPostNum, sendPost and myPostList here, plus myPostInfo from getInterviewDetail, all sit
     * under userOperate/.
     */
    public String getPostDeliverCount()
    {
        return BASE_URL + "userOperate/sendPostNum";
    }

    public String setJobApply()
    {
        return BASE_URL + "userOperate/sendPost";
    }

    public String getMyInterview()
    {
        return BASE_URL + "userOperate/myPostList";
    }

    public String getShareMoneyDetail()
    {
        return BASE_URL + "userOperate/getShareMoneyList";
    }

    /**
     * Builds collectController/insertReportRecord, a third report path alongside setChatReport and
     * setCircleReport.
     */
    public String setReport()
    {
        return BASE_URL + "collectController/insertReportRecord";
    }

    //积分规则界面
    public String getIntegralRule()
    {
        return BASE_URL + "taskCenter/toIntegrationRule";
    }

    //绑定账户
    public String bindWeiXinAli()
    {
        // Pairs with unBindWeiXinAli: this method builds userOperate/bindAccount, and that one
        // builds userOperate/removeAccount.
        return BASE_URL + "userOperate/bindAccount";
    }

    //解绑
    public String unBindWeiXinAli()
    {
        return BASE_URL + "userOperate/removeAccount";
    }

    //校验身份
    public String setRealName()
    {
        // setOtherReal below builds the alternative userOperate/certificationName path, while this
        // one uses userOperate/ocrIdCard.
        return BASE_URL + "userOperate/ocrIdCard";
    }

    //其他手段验证身份
    public String setOtherReal()
    {
        return BASE_URL + "userOperate/certificationName";
    }

}
