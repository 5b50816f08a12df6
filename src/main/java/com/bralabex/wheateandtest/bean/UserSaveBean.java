package com.bralabex.wheateandtest.bean;

/**
 * Answer to saving or un-saving a question.
 */
public class UserSaveBean extends BaseBean {


}
