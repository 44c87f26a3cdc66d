package com.app.winterfashion.winterdressphoto;

/**
 * One saved image: the absolute path of its file.
 */
public class ImgItem {

    /**
     * Absolute file path; it is null until set.
     */
    private String ab_txt_img;

    public String getAb_txt_img() {
        return ab_txt_img;
    }

    public void setAb_txt_img(String ab_txt_img) {
        this.ab_txt_img = ab_txt_img;
    }
}
