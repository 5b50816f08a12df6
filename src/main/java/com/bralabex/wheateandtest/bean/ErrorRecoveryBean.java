package com.bralabex.wheateandtest.bean;

/**
 * Answer to an error report on a question.
 */
public class ErrorRecoveryBean extends BaseBean {


}
