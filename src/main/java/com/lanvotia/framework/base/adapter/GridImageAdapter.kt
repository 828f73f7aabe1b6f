/*
 * Image picker grid adapter that keeps an empty LocalMedia at the end of its list as the add
 * button and caps the shown rows at selectMax. setDataList rebuilds the list from picker results
 * and re-adds that slot. convert shows either the add button, which opens the picker, or a rounded
 * thumbnail with a delete button. Deleting a row, from delete or that button, inserts the row that
 * was hidden when the list still reaches the cap.
 */
package com.lanvotia.framework.base.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvotia.framework.R
import com.lanvotia.framework.databinding.SelectImageItemBinding
import com.lanvotia.framework.exception.dp
import com.lanvotia.framework.utils.GlideUtils
import com.lanvotia.framework.utils.PictureSelectorUtils
import com.luck.picture.lib.entity.LocalMedia

class GridImageAdapter(
    private val mutableList: MutableList<LocalMedia> = mutableListOf(LocalMedia())
) : BaseRvAdapter<LocalMedia, BaseViewHolder>(R.layout.select_image_item, mutableList) {

    /**
     * Most images the picker may return, and also the largest number of rows shown.
     */
    var selectMax = 9

    private val TYPE_CAMERA = 1
    private val TYPE_PICTURE = 2

    fun delete(position: Int) {
        try {
            if (position != RecyclerView.NO_POSITION && mutableList.size > position) {
                mutableList.removeAt(position)
                notifyItemRemoved(position)
                // A full grid showed selectMax rows and still does: the hidden add slot comes in
                // last.
                if (mutableList.size >= selectMax) notifyItemInserted(selectMax - 1)
                // Rebinds every row from the removed position on, so their data matches the
                // shifted list.
                notifyItemRangeChanged(position, mutableList.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getUrlList(): MutableList<String> {
        val urlList = mutableListOf<String>()
        mutableList.forEach {
            PictureSelectorUtils.getPath(it).apply {
                if (this.isNotEmpty()) {
                    urlList.add(this)
                }
            }
        }
        return urlList
    }

    fun setDataList(list: List<LocalMedia>?) {
        mutableList.clear()
        if (list != null) {
            mutableList.addAll(list)
        }
        // The empty item appended after the picks is the add slot; a null list leaves only that
        // slot.
        mutableList.add(LocalMedia())
        notifyDataSetChanged()
    }

    override fun remove(position: Int) {
        if (position < mutableList.size) {
            mutableList.removeAt(position)
        }
    }

    override fun getDefItemCount(): Int {
        // Example: 9 picks plus the add slot make 10 items, and with selectMax 9 only 9 rows show,
        // so the slot is hidden.
        return if (super.getDefItemCount() <= selectMax) super.getDefItemCount() else selectMax
    }

    override fun getDefItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    /**
     * 判断最后一个Item是否添加按钮
     */
    private fun isShowAddItem(position: Int): Boolean {
        // Example with selectMax 9: 3 picks plus the slot give size 4, so position 3 is the add
        // slot, while position 8 is always a picture row.
        return if (position == selectMax - 1) {
            false
        } else if (position != mutableList.size - 1) {
            false
        } else {
            true
        }
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val binding = SelectImageItemBinding.bind(holder.itemView)
        // These empty listeners clear whatever a recycled holder had; each branch below then sets
        // a real listener on only one of the two views.
        binding.addIv.setOnClickListener(View.OnClickListener {

        })
        binding.ivDel.setOnClickListener(View.OnClickListener {

        })
        // An empty path counts too: 8 picks plus the slot give size 9, so the slot at position 8
        // is typed as a picture but still shows the add button.
        if (holder.itemViewType == TYPE_CAMERA || TextUtils.isEmpty(item.path)) {
            binding.addIv.setImageResource(R.mipmap.add_seletor_image_icon)
            binding.addIv.setBackgroundResource(R.drawable.gray_corners_6_f6f6f8)
            binding.addIv.setOnClickListener {
                val list = mutableList.subList(0, mutableList.size - 1)
                PictureSelectorUtils.onSelectorPicture(selectMax, false, false, list, false, true,
                    { selectList ->
                        setDataList(selectList)
                    })
            }
            binding.ivDel.setVisibility(View.INVISIBLE)
        } else {
            //删除
            binding.ivDel.setVisibility(View.VISIBLE)
            binding.ivDel.setOnClickListener {
                // Read at click time, since rows may have shifted after this holder was bound.
                val index = holder.adapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                mutableList.removeAt(index)
                notifyItemRemoved(index)
                if (mutableList.size >= selectMax) notifyItemInserted(selectMax - 1)
            }
            if (TextUtils.isEmpty(item.path)) return
            GlideUtils.loadRoundImage(
                holder.itemView.context,
                PictureSelectorUtils.getPath(item),
                binding.addIv,
                6.dp
            )
        }
    }
}
