package com.dabaitu.imgselect.bean;

/**
 * An image folder of the image picker, the variable of the item_img_sel_folder row. The row's
 * binding only holds it, so it carries no fields yet.
 */
public class Folder {
}
