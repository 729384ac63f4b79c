/*
 * Serializable holder of download fields. downLoadState starts at 2, url and MD5 start empty
 * rather than null, and the other numbers start at 0.
 */
package com.lorrirex.dfi.model.bean;

import java.io.Serializable;

public class DownLoadBean implements Serializable {
    //    下载状态
    public int downLoadState = 2;
    //    下载链接
    public String url = "";
    //    文件大小
    public long fileSize;
    //    进度
    public int progress;
    //    MD5值
    public String MD5 = "";
    //    记录文件下载的断点
    public long breakPoints;
    //    当前版本
    public int versions;
}
