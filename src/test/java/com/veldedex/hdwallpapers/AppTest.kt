/*
 * Robolectric tests drive the details screen through openDetails and tap. openDetails launches
 * DetailsActivity with a wallpaper list and a start position as intent extras. tap clicks a view
 * and then waits for background work to show up as a toast. AppTest builds a two-item list whose
 * second entry points at a local file URL, so download and set-wallpaper read real bytes with no
 * network. Launch takes its wallpapers and clicks from system properties and prints the resulting
 * screen state.
 */
package com.veldedex.hdwallpapers

import android.app.*
import android.content.Intent
import android.graphics.Typeface.*
import android.os.Looper.getMainLooper
import android.support.design.widget.TabLayout
import android.view.*
import android.widget.*
import com.chad.library.adapter.base.*
import com.cherish.basekit.BaseKit
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.veldedex.hdwallpapers.ext.*
import com.veldedex.hdwallpapers.greendao.*
import com.veldedex.hdwallpapers.ui.adapter.SearchHistoryConvert
import com.veldedex.hdwallpapers.ui.detail.DetailsActivity
import kotlinx.android.synthetic.main.activity_details.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.*
import java.io.File

fun openDetails(list: ArrayList<WallPaperEntity>?, pos: Int): DetailsActivity =
    Robolectric.buildActivity(DetailsActivity::class.java, Intent().putExtra("wallpaper_list", list).putExtra("wallpaper_pos", pos)).setup().get()

/**
 * Runs at most 99 rounds of idling the main looper and sleeping 20 ms, about two seconds in all.
 * It stops as soon as the toast count rises, which withImage causes once its thread finishes. If
 * no toast appears, it just returns and the caller's assertion fails.
 */
fun tap(view: View) {
    val toasts = shownToastCount()
    view.performClick()
    repeat(99) {
        shadowOf(getMainLooper()).idle()
        if (shownToastCount() > toasts) return
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The file is named b and holds the text image, matching the second entry's idStr, so the
     * download test can compare the saved bytes with it.
     */
    private val image = File(app.cacheDir, "b").apply { writeText("image") }
    private val url = "${image.toURI()}"

    /**
     * Position 1 selects entry b, the only one with a real URL. Entry a has an empty img.
     */
    private fun open() = openDetails(arrayListOf(WallPaperEntity("a", ""), WallPaperEntity("b", url)), 1)

    /**
     * App start must set mContext, register an image loader and a default refresh header, and
     * leave b unfavorited. A new SmartRefreshLayout adding exactly one child shows that the header
     * was registered.
     */
    @Test
    fun appStartSetsUpKits() = assertTrue((app as App).mContext == app && BaseKit.imageLoader != null &&
        SmartRefreshLayout(app).childCount == 1 && !DaoUtils.isFav("b"))

    @Test
    fun detailsOpenAtPosition() = open().run { assertTrue(rvDetails.adapter.itemCount == 2 && getSelectWallPaper()!!.idStr == "b") }

    @Test
    fun backFinishes() = assertTrue(open().apply { btnBack.performClick() }.isFinishing)

    @Test
    fun favoriteFlipsAndIsSaved() {
        // The first activity stores the favorite. The second, opened fresh, must read it back from
        // the database, which proves it was saved.
        open().cbFavorite.performClick()
        open().cbFavorite.run {
            assertTrue(isSelected)
            performClick()
            assertFalse(isSelected || DaoUtils.isFav("b"))
        }
    }

    @Test
    fun swipeUpdatesFavorite() {
        // Entry a is favorited before the screen opens at b. Scrolling to position 0 and idling
        // two seconds lets the scroll settle, and the listener must then select the checkbox.
        DaoUtils.addFav(WallPaperEntity("a", ""))
        open().run {
            rvDetails.smoothScrollToPosition(0)
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertTrue(cbFavorite.isSelected)
        }
    }

    @Test
    fun downloadSavesImage() {
        tap(open().btnDownload)
        val saved = File(app.getExternalFilesDir("Pictures"), "b.jpg")
        // The toast carries the saved path because the download job returns the File as the
        // string's format argument.
        assertTrue(getTextOfLatestToast() == "Saved to $saved" && saved.readBytes().contentEquals(image.readBytes()))
    }

    @Test
    fun shareOpensChooser() {
        // The chooser wraps the ACTION_SEND intent, and its text must be b's URL.
        val chooser = shadowOf(open().apply { btnShare.performClick() }).nextStartedActivity
        assertEquals(url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun setWallpaper() {
        tap(open().btnSetWallpaper)
        assertEquals("Wallpaper set", getTextOfLatestToast())
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun reflexWidthFitsTabs() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val tabs = TabLayout(activity)
        repeat(2) { tabs.addTab(tabs.newTab().setText("Tab $it")) }
        activity.setContentView(tabs)
        tabs.reflexWidth()
        shadowOf(getMainLooper()).idle()
        val tab = (tabs.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val text = (tab.getChildAt(1) as TextView).apply { measure(0, 0) }
        // The first tab must take its text's measured width with 10-pixel side margins and a bold
        // typeface. Selecting the second tab returns the first to a normal typeface.
        assertEquals(listOf(text.measuredWidth, 10, 10, BOLD), (tab.layoutParams as LinearLayout.LayoutParams).run { listOf(width, leftMargin, rightMargin, text.typeface.style) })
        tabs.getTabAt(1)!!.select()
        assertEquals(NORMAL, text.typeface.style)
    }

    @Test
    fun searchHistoryRow() {
        var clicked = -1
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, listOf("a", "b")) {
            override fun convert(helper: BaseViewHolder, item: String) = SearchHistoryConvert(helper, item)
        }
        adapter.onItemChildClickListener = { _, _, position -> clicked = position }
        // Binding position 1 fills the row with b. Clicking btnDel must then report position 1 to
        // the child click listener, giving "b 1".
        val row = adapter.createViewHolder(FrameLayout(app), 0).apply { adapter.bindViewHolder(this, 1) }.itemView
        row.findViewById<View>(R.id.btnDel)!!.performClick()
        assertEquals("b 1", "${row.findViewById<TextView>(R.id.tvTitle)!!.text} $clicked")
    }

    @Test
    fun funExtHelpers() {
        // The expected list records these values in order: the ext package's text for a null
        // receiver, true from debugConf, nothing from the call with a null argument, 5 from 2 + 3,
        // and 6 and 7. ifAll visits 6 and 7 and stops when 7 fails its test. On an empty list it
        // gives true.
        val seen = mutableListOf<Any?>((null as Any?).toString())
        debugConf { seen += BuildConfig.DEBUG }
        ifNotNull(1, null as Int?) { a, _ -> seen += a }
        ifNotNull(2, 3) { a, b -> seen += a + b }
        assertTrue(emptyList<Int>().ifAll { false } && !listOf(6, 7, 8).ifAll { seen += it; it < 7 })
        assertEquals(listOf("对象为null", true, 5, 6, 7), seen)
    }
}

@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun launch() = openDetails(ArrayList(System.getProperty("wallpapers").split(',').map { WallPaperEntity(it.substringBefore('='), it.substringAfter('=')) }), 0).run {
        for (id in System.getProperty("click", "").split(',')) findViewById<View>(resources.getIdentifier(id, "id", packageName))?.let(::tap)
        println("wallpaper: ${getSelectWallPaper()}\nfavourite: ${cbFavorite.isSelected}\ntoast: ${getTextOfLatestToast()}")
        println("started: ${shadowOf(this).nextStartedActivity}\nfinished: $isFinishing")
    }
}
