/*
 * Shows saved scans in a list. A view model built from the application's shared repository loads
 * the history, and its observed list is pushed into the adapter, switching to an empty view when
 * the list is empty.
 */
package com.dormetor.enterprise.callingscanner.activity

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dormetor.enterprise.callingscanner.MyApplication
import com.dormetor.enterprise.callingscanner.R
import com.dormetor.enterprise.callingscanner.adapter.ScanHistoryAdapter
import com.dormetor.enterprise.callingscanner.database.ScanViewModel
import com.dormetor.enterprise.callingscanner.database.ScanViewModelFactory
import com.lanvivio.common.base.BaseActivity
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import kotlinx.android.synthetic.main.activity_history.*

class HistoryActivity : BaseActivity() {

    // The cast throws ClassCastException unless the app's application class is MyApplication.
    private val scanViewModel: ScanViewModel by viewModels {
        ScanViewModelFactory(
            (application as MyApplication).repository
        )
    }

    // lateinit, so initRecyclerView must run before the observer touches it, or an
    // UninitializedPropertyAccessException is thrown.
    private lateinit var mScanHistoryAdapter: ScanHistoryAdapter

    private fun initRecyclerView() {
        mScanHistoryAdapter =
            ScanHistoryAdapter()
        this@HistoryActivity.rv.adapter = mScanHistoryAdapter
        val linearLayoutManager =
            LinearLayoutManager(this@HistoryActivity)
        this@HistoryActivity.rv.layoutManager =
            linearLayoutManager
        val itemDecoration =
            DefaultItemDecoration(
                ContextCompat.getColor(
                    this@HistoryActivity,
                    R.color.color_DDDDDD
                )
            )
        this@HistoryActivity.rv.addItemDecoration(itemDecoration)
    }

    override fun initView() {
        title_2.text = "Scan History"

        initRecyclerView()

        // The result arrives asynchronously through scanResps, handled in initOberve.
        scanViewModel.getScanHistory()
    }

    override fun initOberve() {
        scanViewModel.scanResps.observe(this) { list ->
            mScanHistoryAdapter.setList(list)
            // An empty list turns on the empty view, so the screen shows view_list_empty rather
            // than a blank list.
            mScanHistoryAdapter.isUseEmpty = list.isEmpty()
            mScanHistoryAdapter.setEmptyView(R.layout.view_list_empty)
            // Redraws the whole list on each emission.
            mScanHistoryAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_history
    }
}
