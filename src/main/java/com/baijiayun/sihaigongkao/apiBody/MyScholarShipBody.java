/*
 * Empty request body for the scholarship query; it carries no fields.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class MyScholarShipBody {
}
