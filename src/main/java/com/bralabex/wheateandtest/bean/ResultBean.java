package com.bralabex.wheateandtest.bean;

/**
 * @desc: 结果实体类
 */

public class ResultBean {
}
