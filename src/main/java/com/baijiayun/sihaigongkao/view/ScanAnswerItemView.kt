/*
 * A view for one question of a scanned answer sheet. It shows the question number and lays out the
 * options in a four-column grid. setData creates the option adapter on the first call and
 * afterwards passes new data to that same adapter, so the view can be reused for other questions.
 */
package com.baijiayun.sihaigongkao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.adapter.KnowsFastOptionAdapter
import com.baijiayun.sihaigongkao.bean.FastBeginBean

/**
 * 扫答题卡中某一小题视图
 */
class ScanAnswerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var mAdapter: KnowsFastOptionAdapter? = null
    private lateinit var tv_serial_num:TextView
    private lateinit var rv_option:RecyclerView

    init {
        // Inflating with this as root attaches the layout's children to this frame, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.item_knows_fast, this)
        tv_serial_num = findViewById(R.id.tv_serial_num)
        rv_option = findViewById(R.id.rv_option)
        rv_option.layoutManager = GridLayoutManager(context, 4)
    }

    fun setData(bean: FastBeginBean){
        tv_serial_num.text = bean.ques_num
        val ques_model = bean.ques_model
        // The local copy lets the null check smart-cast the mutable property.
        val adapter = mAdapter
        // Only the first call builds the adapter; later calls reuse it through setItemData.
        if (adapter == null) {
            mAdapter = KnowsFastOptionAdapter(ques_model, bean.option).also {
                rv_option.adapter = it
            }
        } else {
            adapter.setItemData(ques_model, bean.option)
        }
    }
}
