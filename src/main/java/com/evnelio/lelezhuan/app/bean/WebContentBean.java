/*
 * Three public fields, url, title and hide, with no behavior.
 */
package com.evnelio.lelezhuan.app.bean;

/**
 * h5打开网页参数
 */
public class WebContentBean {
    public String url;
    public String title;
    public boolean hide;
}
