/*
 * Common ViewModel parent that adds nothing beyond the androidx ViewModel.
 */
package com.baijiayun.sihaigongkao.base

import androidx.lifecycle.ViewModel

open class BaseViewModel :ViewModel()
