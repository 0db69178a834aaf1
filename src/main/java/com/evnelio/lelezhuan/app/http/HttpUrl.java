/*
 * Collects the endpoint URLs used by the app as interface constants, which Java makes static and
 * final. The base domains are computed through AppConfigHelper when the interface is initialised,
 * and every endpoint is concatenated from them once, so later config changes do not alter these
 * strings.
 */
package com.evnelio.lelezhuan.app.http;

import com.evnelio.lelezhuan.app.helper.AppConfigHelper;

/**
 * 接口
 */
public interface HttpUrl {


    /**
     * This is a literal constant. Reading it does not initialise the interface, so it does not
     * depend on AppConfigHelper.
     */
    String BASE_CONFIG = "https://config.example/config/appcfg.json";
    //接口域名
    String BASE_URL = AppConfigHelper.get().getReqDomain("http://api.example");
    /**
     * Same value as BASE_URL. Endpoints under /v1 and /v2 are built on BASE_URL, and the app's own
     * paths are built on this alias through BASE_URL_ALL.
     */
    String BASE_URL_DOMAIN = BASE_URL;
    /**
     * Domain for web pages, taken from AppConfigHelper's getH5Domain with this literal as its
     * argument. It is kept separate from the API domain.
     */
    String BASE_H5_DOMAIN = AppConfigHelper.get().getH5Domain("http://h5.example");
    /**
     * Prefix for most endpoints. For example LOGIN_NEW becomes the API domain followed by
     * "/app/renrenkan/login".
     */
    String BASE_URL_ALL = BASE_URL_DOMAIN + "/app/renrenkan/";
    /**
     * Built on the web-page domain, not the API domain, because it points to a static page.
     */
    String USER_XIEYI = BASE_H5_DOMAIN + "/lelezhuan/web/userProtocol/index.html";
    //1.1 登陆
    String LOGIN_NEW = BASE_URL_ALL + "login";


    //2:中间部分
    //2.1 所有应用
    String ALLAPP_NEW = BASE_URL_ALL + "allApp";
    //2.2:我的资料
    String USER_CENTER = BASE_URL_ALL + "center";
    //2.3:我的资料-编辑资料
    String USER_DATA = BASE_URL_ALL + "mydata";
    //2.4:关于我们
    String ABOUT_US = BASE_URL_ALL + "connectUs";



    //3：绑定上级
    String BIND_PARENT_NEW = BASE_URL_ALL + "goInvite";



    //4：提现
    //4.1：获取提现数据
    String APPLY_LIST_URL = BASE_URL_ALL + "applyList";
    //4.2：提现
    String APPLY_URL = BASE_URL_ALL + "apply";

    //4.3：去提现
    String TIXIAN_GO = BASE_URL_ALL + "goApply";



    //4.4://获取 分享文章包
    String SHARE_PKG_ID = BASE_URL + "/v1/app/article/share/package/get";


    //4.5: 二维码
    String BING_IMG_CODE = BASE_URL_ALL + "qrCode";
    //4.5: 短信发送
    String BIND_SEND_MSG = BASE_URL_ALL + "sendMsg";
    //4.6: 绑定手机号
    String BIND_MOBILE = BASE_URL_ALL + "bindMobile";



    //5:我的收益

    //5.1：获取我的徒弟数据
    String APPRENTICE_TOP_DATA = BASE_URL_ALL + "apprentice";
    //5.2：请求数据--收益列表
    String INCOME_LIST_URL = BASE_URL_ALL + "incomeList";



    //6：签到
    //6.1：获取签到列表
    String SIGN_DATA_NEW = BASE_URL_ALL + "signData";
    //6.2:用户签到
    String NEW_SIGN_IN = BASE_URL_ALL + "signIn";


    //7.1-随机抽取文章
    String V2_RANDOM_ART_LIST = BASE_URL_ALL + "getRandArticle";


    //8.1：领取首次分享奖励
    String USER_FIRST_SHARE_REWARD_ = BASE_URL_ALL + "receive/firstShareReward";

    //8.2：生成下载安装包
    String CREATE_APK = BASE_URL_ALL + "CreateApkNew";

    //8.3:收益分享
    String GO_BASK_INCOME = BASE_URL_ALL + "goBaskIncome";


    //9：排行

    //9.1：请求数据--排行
    String RANK = BASE_URL_ALL + "rank";


    //10:随机文章
    String RANDOM_ART_ = BASE_URL + "/v1/app/article/info/artRandInfo";



    //0：进入推荐收徒
    //0.1：请求数据--收徒分享
    String APPRENTICE_SHARE_DATA = BASE_URL_ALL + "ShareApprenticeInfo";
    //1.我的收益界面
    //1.1：请求数据--收益头部
    String INCOME_LIST_HEAD_DATA = BASE_URL_ALL + "incomeListHeaderData";
    //2.我的徒弟列表
    //2.1:请求数据--我的徒弟
    String MY_APPRENTICE_LIST = BASE_URL_ALL + "apprenticeList";
    //3:进入徒弟详情
    //3.1:徒弟详情
    String APPRENTICE_DETAIL = BASE_URL_ALL + "apprenticeDetail";

    //5.1：上报登录记录
    String UPLOAD_DEVICE_INFO = BASE_URL + "/v1/app/users/loginHistory";
    //1:领取红包
    String KOULING_REDPACK = BASE_URL_ALL + "active/getRedPack";

    //3：兼容性素材获取
    String compatiblePkgGet = BASE_URL + "/v1/app/article/compatible/package/get";

    //4:退出时随机文章
    String exitApp_art= BASE_URL + "/v1/app/article/info/artRandsInfo";


    //需要上传的Url地址
    String art_upload= BASE_URL + "/v2/app/article/update/add";
    //接口-启动页
    String START_PIC= BASE_URL_ALL + "startPic";


}
