/*
 * Parsed page answer: code plus data, a list of items, each with a title, a picture path and
 * details. Fields are filled reflectively; an absent data key leaves getData null, not an empty
 * list.
 */
package com.misanix.parttimewzjob.bean;

import java.util.List;

/**
 * One page of list items.
 */
public class HomeListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String picture;
        private String details;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getDetails() {
            return details;
        }
    }
}
