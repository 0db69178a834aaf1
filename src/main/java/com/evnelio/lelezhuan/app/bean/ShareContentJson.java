/*
 * Share request data; image holds a URL unless isBase64Img marks it as Base64 text.
 */
package com.evnelio.lelezhuan.app.bean;

/**
 * 分享内容，shareTarget：weixin(好友) / weixintmline(朋友圈)
 */
public class ShareContentJson {
    public String shareTarget;
    public String title;
    public String text;
    public String image;
    public boolean isBase64Img;
}
