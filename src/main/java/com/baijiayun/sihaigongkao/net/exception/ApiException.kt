/*
 * An IOException carrying a message and a code; a null msg gives the text "null".
 */
package com.baijiayun.sihaigongkao.net.exception

import java.io.IOException

class ApiException(var msg:String?, var code:Int) :IOException(msg.toString())
