/*
 * Adapter that shows joke texts, one scrollable TextView per row, all using a shared font size.
 * Assigning list and calling setFontSize both call notifyDataSetChanged, so every visible row
 * rebinds with the current data and size.
 */
package com.dravavia.dzb.adapter

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravavia.dzb.R
import com.dravavia.dzb.model.entity.HaHaModel

/*** 笑话 */
class HahaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mList: List<HaHaModel.DataBean.JokesBean>? = null
    private var fontSize = 16

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_haha, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // list must be assigned before the RecyclerView binds or counts rows, because both paths
        // dereference it with !!.
        val bean = list!![position]
        if (holder is ViewHolder) {
            holder.content.text = bean.jokeContent
            // The float overload treats the value as sp, so the default of 16 gives 16sp text.
            holder.content.setTextSize(fontSize.toFloat())
        }
    }

    /**设置字体大小*/
    fun setFontSize(size: Int) {
        fontSize = size
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, and RecyclerView pools holders by type, so a
        // holder made for position 3 is only ever reused for position 3.
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content: TextView

        init {
            content = itemView.findViewById(R.id.content)
            //textview设置滚动条的方法
            content.setMovementMethod(ScrollingMovementMethod.getInstance())
        }
    }

    var list: List<HaHaModel.DataBean.JokesBean>?
        get() = mList
        set(list) {
            mList = list
            notifyDataSetChanged()
        }
}
