package com.misanix.parttimewzjob.bean;

/**
 * The ads answer, shaped like the banner's.
 */
public class HomeImgBean extends HomeBannerBean {
}
