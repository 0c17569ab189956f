/*
 * Hosts the child MainFragment under a bottom navigation bar and keeps the shared toolbar title in
 * step with the selected tab. onViewCreated finds the views and tints the indicator drawable. It
 * then either adds a new MainFragment or reuses the one the child fragment manager already holds,
 * and calls selectTab with that pager's current item. selectTab alone sets the title text, its
 * click handler and its trailing indicator. It skips work when the requested tab equals
 * currentTab, so currentTab must be reset whenever the views are recreated.
 */
package app.dalsatix.passstore

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import toolkit.ui.theme.ThemeManager
import toolkit.ui.widget.common.CommonToolBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dalsatix.passstore.model.database.table.TagEntity
import unnamed.BaseFragment
import unnamed.DoubleTapListener
import unnamed.MainFragment
import unnamed.TagEditEvent
import unnamed.TintUtil

class MainNavFragment : BaseFragment() {

    private lateinit var navView: BottomNavigationView
    private lateinit var toolbar: CommonToolBar
    private lateinit var titleView: TextView
    private lateinit var appBar: AppBarLayout
    /**
     * Tinted with the theme accent colour in onViewCreated and drawn at the end of the title only
     * on tabs 0 and 1.
     */
    private var indicatorIcon: Drawable? = null
    private lateinit var mainFragment: MainFragment
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_main_nav
    }

    /**
     * -1 matches no tab, so the next selectTab call after a reset always runs its branch.
     */
    private var currentTab = -1
    /**
     * Reads mainFragment only when the title is clicked, so it relies on onViewCreated having
     * assigned mainFragment first.
     */
    private val tagClickListener = View.OnClickListener { mainFragment.openTagFilter() }
    /**
     * When non-null, tab 0 shows this tag's name instead of the all-tags label.
     */
    private var currentTag: TagEntity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view needs its toolbar set up again, so the first selectTab call must apply.
        currentTab = -1
        appBar = view.findViewById<AppBarLayout>(R.id.appbar)!!
        toolbar = view.findViewById<CommonToolBar>(R.id.toolbar)!!
        toolbar.title = " "
        titleView = toolbar.getTitleText()
        toolbar.setNavigationIconEnabled(false)
        toolbar.touchListeners.add(DoubleTapListener(this))
        navView = view.findViewById<BottomNavigationView>(R.id.nav_view)!!
        navView.setLabelVisibilityMode(2)
        indicatorIcon = TintUtil.tint(R.drawable.ic_group_indicator_18dp, ThemeManager.ThemeHolder.getState().accentColor)
        // True only when this fragment object kept a MainFragment from an earlier view; a pager
        // item other than 0 or 1 leaves currentTab at -1.
        if (::mainFragment.isInitialized) {
            if (mainFragment.pager.currentItem == 0) {
                selectTab(0)
            } else if (mainFragment.pager.currentItem == 1) {
                selectTab(1)
            }
        }

        // Looks up an existing child by container id before adding, so a child the manager already
        // holds is reused rather than a second one stacked into R.id.content.
        val existing = childFragmentManager.findFragmentById(R.id.content) as MainFragment?
        if (existing == null) {
            mainFragment = MainFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.content, mainFragment, "MainFragment")
                .commit()
            selectTab(0)
        } else {
            mainFragment = existing
            // A null pager falls back to tab 0; if the block above already selected this same tab,
            // the guard in selectTab makes this call return at once.
            selectTab(existing.pager?.currentItem ?: 0)
        }
    }

    /**
     * Tabs 0 and 1 make the title a clickable trigger for the tag filter with the indicator; tab 2
     * shows the settings title with no click and no icon. Any other value only updates currentTab.
     * For example, selectTab(1) followed by selectTab(1) returns at the guard the second time.
     */
    fun selectTab(tab: Int) {
        if (currentTab == tab) return
        currentTab = tab
        when (tab) {
            0 -> {
                if (currentTag != null) {
                    toolbar.setTitle(currentTag!!.getTagName())
                } else {
                    toolbar.title = getString(R.string.label_tag_all)
                }
                titleView.isClickable = true
                titleView.setOnClickListener(tagClickListener)
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, indicatorIcon, null)
            }
            1 -> {
                toolbar.title = getString(R.string.label_tag_all)
                titleView.isClickable = true
                titleView.setOnClickListener(tagClickListener)
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, indicatorIcon, null)
            }
            2 -> {
                toolbar.setTitle(getString(R.string.title_settings))
                titleView.isClickable = false
                titleView.setOnClickListener(null)
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTagEditEvent(event: TagEditEvent) {
    }

    companion object {
        /**
         * Equals the tab onViewCreated falls back to when no pager item is available.
         */
        const val defaultTab = 0
    }
}
