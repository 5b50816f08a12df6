/*
 * Declares an empty view model that only inherits from BaseViewModel.
 */
package com.baijiayun.sihaigongkao.vm

import com.baijiayun.sihaigongkao.base.BaseViewModel

class XCViewModel : BaseViewModel()
