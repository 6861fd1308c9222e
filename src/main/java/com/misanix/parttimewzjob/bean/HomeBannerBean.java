/*
 * Parsed answer holding code and data.pictureList, each entry a picture path and a skip target.
 * Fields have no setters, so they are filled reflectively. Any key absent from the answer leaves
 * its field null, e.g. no data means getData returns null.
 */
package com.misanix.parttimewzjob.bean;

import java.util.List;

/**
 * A picture list answer: banner pages or ads, each a picture path and the link it opens.
 */
public class HomeBannerBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PictureListBean> pictureList;

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }
    }

    public static class PictureListBean {
        private String pictureUr;
        private String pictureSkip;

        public String getPictureUr() {
            return pictureUr;
        }

        public String getPictureSkip() {
            return pictureSkip;
        }
    }
}
