/*
 * Shows the home screen's image list as an auto-scrolling banner with a rectangle indicator and
 * alpha page transitions. initView wires the banner to this fragment's lifecycle and attaches an
 * adapter that starts empty. loadData then reads the home data from the activity-scoped
 * TgViewModel and hands the images to the banner. For each page, the nested adapter creates a
 * full-size, center-cropped image view and loads that item's image through Coil.
 */
package com.belviren.tv.callbacks

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.tg.TgViewModel
import com.base.BaseFragment
import com.jalnenor.bindView
import com.c.data.TgImgItem
import com.google.android.material.imageview.ShapeableImageView
import com.tormedex.tvd1.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.AlphaPageTransformer

class HomeBannerFragment : BaseFragment(R.layout.fragment_tg_banner) {

    private val bannerView: Banner<TgImgItem, BannerImageAdapter<TgImgItem>> by bindView(R.id.banner)
    /**
     * Scoped to the activity, so this fragment reads the same home data as the activity and its
     * other fragments.
     */
    private val viewModel: TgViewModel by activityViewModels()
    /**
     * Created with an empty list; its items are replaced only through setDatas in loadData.
     */
    private val bannerAdapter = ImageBannerAdapter(emptyList())

    private fun getBanner(): Banner<TgImgItem, BannerImageAdapter<TgImgItem>> = bannerView

    override fun initView() {
        getBanner().addBannerLifecycleObserver(this)
        getBanner().setIndicator(RectangleIndicator(requireContext()))
        getBanner().setAdapter(bannerAdapter)
        getBanner().setPageTransformer(AlphaPageTransformer())
    }

    override fun loadData(refresh: Boolean) {
        // A missing home object counts as an empty list.
        val imageList = viewModel.home?.imageList ?: emptyList()
        // An empty list skips setDatas, so a refresh with no images keeps the banner's current
        // pages instead of clearing them.
        if (imageList.isNotEmpty()) {
            getBanner().setDatas(imageList)
        }
    }

    class ImageBannerAdapter(list: List<TgImgItem>) :
        BannerImageAdapter<TgImgItem>(list) {

        /**
         * Each page is a plain image view built in code that fills the banner, so no item layout
         * is inflated.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
            val imageView = ShapeableImageView(parent.context)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.layoutParams = layoutParams
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return BannerImageHolder(imageView)
        }

        /**
         * Runs for each page shown; position and size are not used, and the image comes only from
         * the item's imageStatic.
         */
        override fun onBindView(holder: BannerImageHolder, data: TgImgItem, position: Int, size: Int) {
            val imageView = holder.imageView
            val imageStatic = data.imageStatic
            // builds the image request for the banner item, with its group and index as parameters, and enqueues it
            val imageLoader = coil.Coil.imageLoader(imageView.context)
            val builder = coil.request.ImageRequest.Builder(imageView.context)
            builder.data(imageStatic.imageUrl())
            builder.target(imageView)
            // Coil sends these as request headers, so the group and index travel with the image
            // fetch rather than in the URL.
            builder.addHeader("group", imageStatic.imageGroup)
            builder.addHeader("imageIndex", imageStatic.imageIndex())
            // One placeholder drawable covers all three cases: a null URL, a failed load and the
            // wait while loading.
            builder.fallback(R.drawable.appd_placeholder_banner_rect)
            builder.error(R.drawable.appd_placeholder_banner_rect)
            builder.placeholder(R.drawable.appd_placeholder_banner_rect)
            imageLoader.enqueue(builder.build())
        }
    }

}
