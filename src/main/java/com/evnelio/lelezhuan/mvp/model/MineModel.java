/*
 * Model for one menu entry: the isZhanWei flag, a target url and a jump type.
 */
package com.evnelio.lelezhuan.mvp.model;

public class MineModel {

    /**
     * 我的-菜单
     */
    public static class MineMenu {
        //占位
        public boolean isZhanWei;
        public String url;
        //1、2：app内跳转  3：QQ或系统浏览器
        public int type;
    }
}
