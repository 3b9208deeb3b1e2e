package com.valtaza.imgedit;

/**
 * Editing states; MAIN is the initial state with no tool open.
 */
public enum EditMode {
    MAIN,          //初始状态
    STICKER,       //贴图
    FILTER,        //滤镜
    CROP,          //剪裁
    ROTATE,        //旋转
    ADD_TEXT,      //加字
    PAINT,         //画板
    BEAUTY,        //美颜
    COLOR_TUNE,    //画面调色
    MOSAIC;        //马赛克
}
