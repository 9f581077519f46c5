/*
 * Full-screen pager for a list of wallpapers passed in the intent, opened at a given position.
 * Each page snaps into place in a horizontal RecyclerView. The button actions go to
 * DetailPresenter. The presenter reads back the page on screen through getSelectWallPaper and
 * reaches the activity through getActivity.
 */
package com.veldedex.hdwallpapers.ui.detail

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.cherish.basekit.mvp.factory.CreatePresenter
import com.cherish.basekit.mvp.view.MvpAppCompatActivity
import com.cherish.basekit.statusbar.ImmersionBar
import com.veldedex.hdwallpapers.R
import com.veldedex.hdwallpapers.greendao.WallPaperEntity
import com.veldedex.hdwallpapers.ui.adapter.DetailImageAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_details.*

@CreatePresenter(DetailPresenter::class)
class DetailsActivity : MvpAppCompatActivity<IDetail, DetailPresenter>(), IDetail,View.OnClickListener {

    lateinit var mAdapter: DetailImageAdapter

    lateinit var mLayoutManager:LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView. On Lollipop and later, the
        // translucent flags are cleared and the bars are drawn transparent, so content lays out
        // behind both system bars.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val clearFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.navigationBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(clearFlags)
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_details)

        ImmersionBar.with(this)
                .titleBar(titleBar)
                .init()
        // The list and start position come from the extras "wallpaper_list" and "wallpaper_pos".
        // If the list is missing, the block below is skipped and mAdapter is never set.
        val list = intent.getSerializableExtra("wallpaper_list") as ArrayList<WallPaperEntity>?
        val pos = intent.getIntExtra("wallpaper_pos", 0)




        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        btnDownload.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        btnShare.setOnClickListener(this)
        cbFavorite.setOnClickListener(this)
        btnSetWallpaper.setOnClickListener(this)
        list?.apply {
            mAdapter = DetailImageAdapter(this)
            rvDetails.layoutManager = mLayoutManager
            rvDetails.adapter=mAdapter
            // DetailScrollListener gets the list, this activity and the start position.
            rvDetails.setOnScrollListener(DetailScrollListener(this, this@DetailsActivity, pos))
            rvDetails.scrollToPosition(pos)
            // The favourite toggle starts from the presenter's stored state for the item at the
            // start position, found by idStr.
            cbFavorite.isSelected = mvpPresenter.isFav(get(pos).idStr)
            // The snap helper stops scrolling on whole pages, so one item fills the screen at a
            // time.
            PagerSnapHelper().attachToRecyclerView(rvDetails)
        }
    }


    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun getSelectWallPaper() :WallPaperEntity?{
        // With snapped full-width pages, the first visible position is the page on screen. For
        // example, after two swipes from position 3 it returns item 5.
        return mAdapter.getItem(mLayoutManager.findFirstVisibleItemPosition())
    }

    override fun getActivity(): Activity? {
        return this
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state created in onCreate.
        ImmersionBar.with(this)
                .destroy()
    }

    override fun onClick(v: View?) {

        v?.apply {
            when(id){
                R.id.btnBack -> finish()
                R.id.btnDownload-> mvpPresenter.downloadWallPaper()
                R.id.btnShare->mvpPresenter.shareSystem()
                R.id.cbFavorite->{
                    // The selected flag is flipped first, and its new value is what the presenter
                    // stores.
                    cbFavorite.isSelected = !cbFavorite.isSelected
                    mvpPresenter.setFav(cbFavorite.isSelected)
                }
                R.id.btnSetWallpaper->mvpPresenter.setWallpaper()
            }
        }
    }

}
