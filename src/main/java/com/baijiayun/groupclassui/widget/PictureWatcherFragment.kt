/*
 * Shows a full-screen dialog in which the user swipes through a list of pictures in a ViewPager.
 * Each page is loaded with Glide. The picture list, start index, page-counter flag and optional
 * whiteboard URL travel in the fragment arguments and are read back through getters. The root
 * background comes from defaultBackground or, if that is unset, from an asynchronous load of the
 * whiteboard image. Tapping a picture closes the dialog. When paging is shown, the close icon also
 * closes it.
 */
package com.baijiayun.groupclassui.widget

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.baijiahulian.common.utils.DisplayUtils
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.target.SimpleTarget
import com.baijiayun.glide.request.transition.Transition
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.liveuibase.widgets.common.FullWidthImageView

import java.lang.ref.WeakReference

class PictureWatcherFragment() : BaseDialogFragment() {
    // The values go into the arguments, so a fragment the system re-creates with the no-argument
    // constructor shows the same pictures.
    constructor(pictureUrls:List<String>, position:Int, isShowPage:Boolean, whiteboardUrl:String? = null) : this() {
        arguments = Bundle().apply {
            putStringArrayList("pictureUrls", ArrayList(pictureUrls))
            putInt("position", position)
            putBoolean("isShowPage", isShowPage)
            putString("whiteboardUrl", whiteboardUrl)
        }
    }
    /**
     * Each getter reads the arguments again on every access. requireArguments throws if the
     * fragment was built without the four-argument constructor.
     */
    private val pictureUrls:List<String> get() = requireArguments().getStringArrayList("pictureUrls")!!
    private val position:Int get() = requireArguments().getInt("position")
    private val isShowPage:Boolean get() = requireArguments().getBoolean("isShowPage")
    private val whiteboardUrl:String? get() = requireArguments().getString("whiteboardUrl")
    /**
     * If this is set before initView, it is applied directly. Otherwise the whiteboard load fills
     * it, so a later initView reuses the loaded image without fetching it again.
     */
    var defaultBackground:Drawable? = null
    private var viewPager:ViewPager? = null

    override fun getLayout():Int {
        return R.layout.bjy_group_layout_picture_watcher
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-cancelable means back and outside taps do not close the dialog. Only the close icon
        // or a picture tap can close it.
        setStyle(STYLE_NO_TITLE, R.style.BJYGroupDialogStyle)
        isCancelable = false
    }

    override fun initView(view:View?) {
        if(view != null){
            // Without a preset background, load the whiteboard image as the background
            if(defaultBackground == null){
                if(!whiteboardUrl.isNullOrEmpty()){
                    // The view is held weakly, so a slow Glide callback does not keep a dismissed
                    // view alive.
                    updateWhiteboardBg(WeakReference(view))
                }
            }else{
                view.background = defaultBackground
            }
            val tvPage = view.findViewById<TextView>(R.id.tv_page)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            viewPager = view.findViewById<ViewPager>(R.id.picture_view_page)
            viewPager?.adapter = PicturePagerAdapter(pictureUrls)
            if(isShowPage){
                ivClose.visibility = View.VISIBLE
                ivClose.setOnClickListener {
                    dismissAllowingStateLoss()
                }
                tvPage.visibility = View.VISIBLE
                // The counter is 1-based. For example, position 0 of 3 pictures reads "1/3".
                tvPage.text = "${position + 1}/${pictureUrls.size}"
                viewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                    override fun onPageScrolled(position1:Int, positionOffset:Float, positionOffsetPixels:Int) {

                    }

                    override fun onPageScrollStateChanged(state:Int) {

                    }

                    override fun onPageSelected(position1:Int) {
                        tvPage.text = "${position1 + 1}/${pictureUrls.size}"
                    }
                })
            }else{
                tvPage.visibility = View.GONE
                ivClose.visibility = View.GONE
            }
            // This runs after the adapter is set, because ViewPager needs the page count. With
            // position 2, the third picture opens first.
            viewPager?.currentItem = position
        }

    }

    override fun onStart() {
        super.onStart()
        // Removing the window's own background leaves only the root view's background and the dim
        // behind it visible.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun setWindowParams(windowParams:WindowManager.LayoutParams?) {
        windowParams?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // The 0.85 dim darkens whatever is behind the full-screen window.
            dimAmount = 0.85f
            windowAnimations = R.style.BJYViewBigPicAnim
        }
    }

    private fun updateWhiteboardBg(weakReference:WeakReference<View>) {
        Glide.with(requireContext()).asBitmap().load(whiteboardUrl).into(object: SimpleTarget<Bitmap>(){
            override fun onResourceReady(resource:Bitmap, transition:Transition<in Bitmap>?) {
                // The load can finish after the fragment is detached, and then context is null.
                // Returning early avoids touching resources.
                val ctx = context ?: return
                defaultBackground = BitmapDrawable(ctx.resources, resource)
                weakReference.get()?.background = defaultBackground
            }

            override fun onLoadFailed(errorDrawable:Drawable?) {
                if(errorDrawable == null){
                    showToast(whiteboardUrl)
                }
            }
        })
    }

    override fun onDestroy() {
        // This drops the page listener, which holds tvPage, before the fragment goes away.
        viewPager?.clearOnPageChangeListeners()
        super.onDestroy()
    }

    inner class PicturePagerAdapter(private val urls:List<String>): PagerAdapter(){

        override fun getCount():Int {
           return urls.size
        }

        override fun isViewFromObject(view:View, obj:Any):Boolean {
            // instantiateItem returns a ViewHolder as the page key, so a view matches when it is
            // that holder's rootView.
            return view == (obj as ViewHolder).rootView
        }

        override fun instantiateItem(container:ViewGroup, position:Int):Any {
            val context = requireContext()
            val view = LayoutInflater.from(context).inflate(R.layout.bjy_group_item_picture_watcher, container, false)
            val holder = ViewHolder(view)

            // The source URL is passed to getScaledUrl with the screen width and height in pixels
            // before Glide loads it.
            val imageUrl = AliCloudImageUtil.getScaledUrl(urls[position], "m_mfit", DisplayUtils.getScreenWidthPixels(context), DisplayUtils.getScreenHeightPixels(context))
            Glide.with(context).load(imageUrl).into(holder.photoView)
            holder.photoView.setOnClickListener {
                // Dismissing needs an attached fragment, so a tap is ignored when fragmentManager
                // is null.
                if(fragmentManager != null) dismissAllowingStateLoss()
            }
            container.addView(holder.rootView)
            return holder
        }

        override fun destroyItem(container:ViewGroup, position:Int, obj:Any) {
            val holder = obj as ViewHolder
            // Clearing stops any pending load into the image view and releases its image before
            // the page view is removed.
            Glide.with(requireContext()).clear(holder.photoView)
            container.removeView(holder.rootView)
        }
    }

    /**
     * This pairs a page's root view with its image view, so the adapter can find both from the
     * page key.
     */
    class ViewHolder(val rootView:View){
           val photoView:FullWidthImageView = rootView.findViewById(R.id.item_photo_view)
    }

}
