package com.yc.gloryfitpro.watchface.bean;

/** A file to download: its address, a second address to try, and where to save it. */
public class RequestDownLoad {
    private String url;
    private String urlBg;
    private String path;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlBg() {
        return urlBg;
    }

    public void setUrlBg(String urlBg) {
        this.urlBg = urlBg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
