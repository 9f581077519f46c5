/*
 * Presenter for the wallpaper details screen, which reads and writes favorites through DaoUtils
 * and downloads, shares or applies the selected wallpaper. It gets the activity and the selection
 * from the attached IDetail view and does nothing when either is missing. Download and
 * set-wallpaper share withImage, which opens the image URL on a background thread, passes the
 * stream to a job and posts a short toast back on the UI thread. A scroll listener updates the
 * favorite checkbox whenever the list comes to rest.
 */
package com.veldedex.hdwallpapers.ui.detail

import android.app.*
import android.content.Intent
import android.os.Environment.DIRECTORY_PICTURES
import android.support.v7.widget.RecyclerView
import android.widget.Toast
import com.cherish.basekit.mvp.view.*
import com.veldedex.hdwallpapers.R
import com.veldedex.hdwallpapers.greendao.*
import java.io.*
import java.net.URL
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.activity_details.*

interface IDetail : BaseMvpView {
    fun getSelectWallPaper(): WallPaperEntity?

    fun getActivity(): Activity?
}

class DetailPresenter : BaseMvpPresenter<IDetail>() {
    fun isFav(idStr: String) = DaoUtils.isFav(idStr)

    /**
     * Does nothing without a view or a selection. True stores the whole entity, and false deletes
     * it by idStr.
     */
    fun setFav(selected: Boolean) = mvpView?.getSelectWallPaper()?.let { if (selected) DaoUtils.addFav(it) else DaoUtils.removeFav(it.idStr) }

    /**
     * Writes to the app's external Pictures folder as idStr.jpg, replacing any earlier file, and
     * returns the File so that its path fills the done message.
     */
    fun downloadWallPaper() = withImage(R.string.download_done) { activity, wallPaper, input ->
        File(activity.getExternalFilesDir(DIRECTORY_PICTURES), wallPaper.idStr + ".jpg").apply { outputStream().use { input.copyTo(it) } }
    }

    fun shareSystem() {
        val activity = mvpView?.getActivity() ?: return
        // The return inside the elvis leaves shareSystem without starting anything when no
        // wallpaper is selected.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mvpView?.getSelectWallPaper()?.img ?: return)
        activity.startActivity(Intent.createChooser(send, null))
    }

    fun setWallpaper() = withImage(R.string.wallpaper_done) { activity, _, input -> WallpaperManager.getInstance(activity).setStream(input) }

    private fun withImage(done: Int, job: (Activity, WallPaperEntity, InputStream) -> Any) {
        val activity = mvpView?.getActivity() ?: return
        val wallPaper = mvpView?.getSelectWallPaper() ?: return
        thread {
            val text = try {
                // The job's result is the format argument of the done string, so the download
                // toast reads "Saved to" followed by the path. Any exception, such as a bad URL or
                // a write failure, gives the failure text instead.
                activity.getString(done, URL(wallPaper.img).openStream().use { job(activity, wallPaper, it) })
            } catch (e: Exception) {
                activity.getString(R.string.image_failed)
            }
            activity.runOnUiThread { Toast.makeText(activity, text, Toast.LENGTH_SHORT).show() }
        }
    }
}

class DetailScrollListener(list: List<WallPaperEntity>, private val activity: DetailsActivity, pos: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The favorite state is read again only when scrolling stops, so the checkbox follows
        // whichever wallpaper getSelectWallPaper reports at that point.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        activity.getSelectWallPaper()?.let { activity.cbFavorite.isSelected = activity.mvpPresenter.isFav(it.idStr) }
    }
}
