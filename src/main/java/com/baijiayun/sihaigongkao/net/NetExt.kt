/*
 * Runs ViewModel network calls and turns their outcome into VmState values on a MutableLiveData,
 * then hands those states to VmResult callbacks on the UI side. launchVmRequest posts Loading,
 * runs the request, and sends either the BaseEntity or the thrown error through paresVmResult or
 * paresVmException. vmObserver maps each state to its callbacks. The baseParseResult helpers wire
 * loading dialogs and parseError's toasts for activities and fragments.
 */
package com.baijiayun.sihaigongkao.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.baijiayun.sihaigongkao.base.BaseEntity
import com.baijiayun.sihaigongkao.base.BaseViewModel
import com.baijiayun.sihaigongkao.base.BaseVmActivity
import com.baijiayun.sihaigongkao.base.BaseVmFragment
import com.baijiayun.sihaigongkao.net.exception.ApiException
import com.baijiayun.sihaigongkao.xApp
import com.example.desin.httplib.NeedReloginEvent
import com.orhanobut.logger.Logger
import com.orhanobut.logger.Printer
import com.wangxiao.baselib.util.LogUtils
import com.wangxiao.baselib.util.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Tagged logger that vmObserver uses for request error output.
 */
fun httpLog(): Printer = Logger.t("http")

/**
 * Dispatches an error by type to one of four handlers, each defaulting to a toast on the
 * application context, so callers override only the handlers they need.
 */
fun Throwable.parseError(
    codeError: (ApiException) -> Unit = {
        ToastUtil.showToast(
            xApp.getXInstance().applicationContext,
            it.msg.toString()
        )
    },
    connectError: (ConnectException) -> Unit = {
        ToastUtil.showToast(
            xApp.getXInstance().applicationContext,
            "网络错误，请检查网络！"
        )
    },
    unknownError: (UnknownHostException) -> Unit = {
        ToastUtil.showToast(
            xApp.getXInstance().applicationContext,
            "网络异常，请检查网络！"
        )
    },
    otherError: (Throwable) -> Unit = {
        ToastUtil.showToast(
            xApp.getXInstance().applicationContext,
            "服务器繁忙，请稍后重试！"
        )
    }
) {
    when (this) {
        is ApiException -> {
            when (code) {
                // Code 5001 skips codeError entirely: it logs and posts a NeedReloginEvent, using
                // the server message when present, so no toast is shown from here.
                5001 -> {
                    LogUtils.e("登录失效重新登录")
                    EventBus.getDefault()
                        .post(NeedReloginEvent(msg ?: "登录失效，请重新登录"))
                }
                else -> {
                    codeError(this)
                }

            }
        }
        is ConnectException -> connectError(this)
        is UnknownHostException -> unknownError(this)
        else -> otherError(this)
    }
}

/**
 * 真正的网络请求，负责回调loading状态
 */
fun <T> BaseViewModel.launchVmRequest(
    request: suspend () -> BaseEntity<T>,
    viewState: MutableLiveData<VmState<T>>
): Job {
    return viewModelScope.launch {
        runCatching {
            // Loading is set inside runCatching on viewModelScope's main dispatcher, so observers
            // see Loading before the request starts, and any exception from request lands in
            // onFailure.
            viewState.value = VmState.Loading
            request()
        }.onSuccess {
            // A response that arrived can still be a server-side failure, and paresVmResult
            // decides which.
            viewState.paresVmResult(it)
        }.onFailure {
            it.printStackTrace()
            viewState.paresVmException(it)
        }
    }
}

/**
 * 对返回字段的处理 成功和失败
 */
fun <T> MutableLiveData<VmState<T>>.paresVmResult(result: BaseEntity<T>) {
    // For example, a BaseEntity whose dataRight() is false with code 5001 becomes
    // Error(ApiException(msg, 5001)), which parseError later turns into a relogin event.
    value = when {
        (result.dataRight()) -> {
            VmState.Success(result.data, result.msg)
        }
        else -> {
            VmState.Error(
                ApiException(
                    result.msg,
                    result.code
                )
            )
        }
    }
}

/**
 * 对非正常(网络)的处理
 */
fun <T> MutableLiveData<VmState<T>>.paresVmException(e: Throwable) {
    // Thrown errors, including ApiException, pass through unchanged so parseError can match on
    // their type.
    value =
        VmState.Error(e)
}

/**
 * 观察请求状态，并分发到 VmResult 的各个回调
 */
fun <T> MutableLiveData<VmState<T>>.vmObserver(
    owner: LifecycleOwner,
    vmResult: VmResult<T>.() -> Unit
) {
    /**
     * 请求接口的结果回调
     */
    val result = VmResult<T>().apply(vmResult)
    // Loading fires only onLoading, while Success and Error each end with onComplete, so loading
    // UI is dismissed on both outcomes.
    observe(owner) {
        when (it) {
            is VmState.Loading -> result.onLoading.invoke()
            is VmState.Success -> {
                result.onSuccess.invoke(it.data)
                // Both success callbacks fire for every Success, in this order.
                result.onSuccessMsg.invoke(it.data,it.msg)
                result.onComplete()
            }
            is VmState.Error -> {
                httpLog().e(it.error.localizedMessage ?: "error msg null")

                result.onError.invoke(it.error)
                result.onComplete()
            }
        }
    }
}



fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T?) -> Unit): Observer<T> {
    // The returned Observer is the same instance that is registered, so callers can pass it to
    // removeObserver later.
    val wrappedObserver = Observer<T> { t -> onChanged.invoke(t) }
    observe(owner, wrappedObserver)
    return wrappedObserver
}

/**
 * Activity variant that shows a loading dialog on Loading, hides it on completion, and reports
 * errors through parseError's default toasts.
 */
fun <T> BaseVmActivity.baseParseResult(
    vmResult: VmResult<T>,
    success: (T) -> Unit
) {
    vmResult.apply {
        onLoading {
            showLoadingDialog("")
        }
        onSuccess(success)
        onComplete {
            hideLoadingDialog()
        }
        onError {
            it.parseError()
        }
    }
}

fun <T> BaseVmFragment.baseParseResult(
    vmResult: VmResult<T>,
    success: (T) -> Unit
) {
    vmResult.apply {
        (activity as? BaseVmActivity)?.run {
            onLoading {
                showLoadingDialog("")
            }
            onSuccess(success)
            onComplete {
                hideLoadingDialog()
            }
            onError {
                it.parseError()
            }
        }
    }
}
