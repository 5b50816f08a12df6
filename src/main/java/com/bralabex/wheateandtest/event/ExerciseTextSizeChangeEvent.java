package com.bralabex.wheateandtest.event;

/**
 * 练习页面字体大小已修改
 */
public class ExerciseTextSizeChangeEvent {
}
