/*
 * Plain holder pairing an image string with its title, both public fields.
 */
package com.lorrilio.medical.home.bean;

public class Image {
    public String image;
    public String title;
}
